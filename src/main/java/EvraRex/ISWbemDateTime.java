/*
 * Wraps a COM dispatch object that holds a date-time value and exposes each named property as a
 * typed getter and setter, plus four conversion calls. Every accessor passes a property name to
 * the inherited get or put. Java primitives are boxed on the way in, and the returned Object is
 * cast and unboxed on the way out. Loading the class runs a static initializer that registers it
 * with IdentityManager under proxyIID, and getGuidToken reports the token that comes back. Each
 * numeric component, from Year through UTC, has a paired ...Specified flag property with its own
 * accessors.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

import java.util.Date;

public class ISWbemDateTime extends DispatchPtr {
    public static final GUID proxyIID = new GUID("{5E97458A-CF77-11D3-B38F-00105A1F473A}");
    public static final byte[] cafebabe = {
        (byte) 23, (byte) 248, (byte) 65, (byte) 206, (byte) 202, (byte) 82, (byte) 130, (byte) 127, (byte) 177, (byte) 238, (byte) 231, (byte) 120, (byte) 11, (byte) 153, (byte) 123, (byte) 241, (byte) 19, (byte) 244, (byte) 135, (byte) 65, (byte) 55, (byte) 168, (byte) 169, (byte) 148, (byte) 129, (byte) 26, (byte) 61, (byte) 58, (byte) 10, (byte) 33, (byte) 162, (byte) 37
    };
    /**
     * Assigned exactly once, in the static initializer, from the registration call, and returned
     * unchanged by getGuidToken.
     */
    public static final int iidToken;
    static Class cachedClass;

    // Registers this proxy class for its interface ID.
    static {
        // cachedClass is still null when this initializer runs, so the class is resolved by name
        // here and then stored. If the lookup fails, findClass throws NoClassDefFoundError.
        // Because that is an Error, it leaves class initialization unwrapped and the class cannot
        // be used.
        Class cls = cachedClass;
        if (cls == null) {
            cls = findClass("EvraRex.ISWbemDateTime");
            cachedClass = cls;
        }
        iidToken = IdentityManager.registerProxy(proxyIID, cls);
    }

    /**
     * Reports zero as the type-info token; only the interface token comes from registration.
     */
    public int getTypeInfoToken() {
        return 0;
    }

    public int getGuidToken() {
        return iidToken;
    }

    public ISWbemDateTime() throws COMException {
    }

    public ISWbemDateTime(String addr) throws COMException {
        super(addr);
    }

    public ISWbemDateTime(IUnknown raw) throws COMException {
        super(raw);
    }

    public ISWbemDateTime(GUID clsid) throws COMException {
        super(clsid);
    }

    public String getValue() throws COMException {
        // The property arrives as Object and is cast to String, so a result of any other runtime
        // type throws ClassCastException.
        return (String) get("Value");
    }

    public void setValue(String val) throws COMException {
        put("Value", val);
    }

    public int getYear() throws COMException {
        // A null result passes the cast and then throws NullPointerException at intValue, while a
        // non-Integer throws ClassCastException. The other int and boolean getters in this class
        // behave the same way.
        return ((Integer) get("Year")).intValue();
    }

    public void setYear(int val) throws COMException {
        // The int is boxed because put takes an object value. The Specified flag is a separate
        // property that this setter does not touch.
        put("Year", new Integer(val));
    }

    public boolean getYearSpecified() throws COMException {
        // The Boolean result is unboxed, so null gives NullPointerException rather than false.
        return ((Boolean) get("YearSpecified")).booleanValue();
    }

    public void setYearSpecified(boolean val) throws COMException {
        put("YearSpecified", new Boolean(val));
    }

    public int getMonth() throws COMException {
        return ((Integer) get("Month")).intValue();
    }

    public void setMonth(int val) throws COMException {
        put("Month", new Integer(val));
    }

    public boolean getMonthSpecified() throws COMException {
        return ((Boolean) get("MonthSpecified")).booleanValue();
    }

    public void setMonthSpecified(boolean val) throws COMException {
        put("MonthSpecified", new Boolean(val));
    }

    public int getDay() throws COMException {
        return ((Integer) get("Day")).intValue();
    }

    public void setDay(int val) throws COMException {
        put("Day", new Integer(val));
    }

    public boolean getDaySpecified() throws COMException {
        return ((Boolean) get("DaySpecified")).booleanValue();
    }

    public void setDaySpecified(boolean val) throws COMException {
        put("DaySpecified", new Boolean(val));
    }

    public int getHours() throws COMException {
        return ((Integer) get("Hours")).intValue();
    }

    public void setHours(int val) throws COMException {
        put("Hours", new Integer(val));
    }

    public boolean getHoursSpecified() throws COMException {
        return ((Boolean) get("HoursSpecified")).booleanValue();
    }

    public void setHoursSpecified(boolean val) throws COMException {
        put("HoursSpecified", new Boolean(val));
    }

    public int getMinutes() throws COMException {
        return ((Integer) get("Minutes")).intValue();
    }

    public void setMinutes(int val) throws COMException {
        put("Minutes", new Integer(val));
    }

    public boolean getMinutesSpecified() throws COMException {
        return ((Boolean) get("MinutesSpecified")).booleanValue();
    }

    public void setMinutesSpecified(boolean val) throws COMException {
        put("MinutesSpecified", new Boolean(val));
    }

    public int getSeconds() throws COMException {
        return ((Integer) get("Seconds")).intValue();
    }

    public void setSeconds(int val) throws COMException {
        put("Seconds", new Integer(val));
    }

    public boolean getSecondsSpecified() throws COMException {
        return ((Boolean) get("SecondsSpecified")).booleanValue();
    }

    public void setSecondsSpecified(boolean val) throws COMException {
        put("SecondsSpecified", new Boolean(val));
    }

    public int getMicroseconds() throws COMException {
        return ((Integer) get("Microseconds")).intValue();
    }

    public void setMicroseconds(int val) throws COMException {
        put("Microseconds", new Integer(val));
    }

    public boolean getMicrosecondsSpecified() throws COMException {
        return ((Boolean) get("MicrosecondsSpecified")).booleanValue();
    }

    public void setMicrosecondsSpecified(boolean val) throws COMException {
        put("MicrosecondsSpecified", new Boolean(val));
    }

    public int getUTC() throws COMException {
        // UTC is read as an int like the date fields and is unboxed the same way.
        return ((Integer) get("UTC")).intValue();
    }

    public void setUTC(int val) throws COMException {
        put("UTC", new Integer(val));
    }

    public boolean getUTCSpecified() throws COMException {
        return ((Boolean) get("UTCSpecified")).booleanValue();
    }

    public void setUTCSpecified(boolean val) throws COMException {
        put("UTCSpecified", new Boolean(val));
    }

    public boolean getIsInterval() throws COMException {
        // IsInterval has no Specified companion, unlike the numeric components.
        return ((Boolean) get("IsInterval")).booleanValue();
    }

    public void setIsInterval(boolean val) throws COMException {
        put("IsInterval", new Boolean(val));
    }

    public Date GetVarDate(boolean bIsLocal) throws COMException {
        // The boxed flag is the only argument, and the count 1 matches the array length. The
        // result is cast to java.util.Date.
        return (Date) invokeN("GetVarDate", new Object[]{new Boolean(bIsLocal)}, 1);
    }

    public void SetVarDate(Date d, boolean bIsLocal) throws COMException {
        // Calls with no return value use the four-argument invokeN form with a trailing false and
        // ignore its result. The count 2 must match the two-element array.
        invokeN("SetVarDate", new Object[]{d, new Boolean(bIsLocal)}, 2, false);
    }

    public String GetFileTime(boolean bIsLocal) throws COMException {
        // The FileTime result is cast to String, so the caller receives text that it must parse
        // itself.
        return (String) invokeN("GetFileTime", new Object[]{new Boolean(bIsLocal)}, 1);
    }

    public void SetFileTime(String fileTime, boolean bIsLocal) throws COMException {
        // The string goes through as given, ahead of the boxed flag, in a two-entry array.
        invokeN("SetFileTime", new Object[]{fileTime, new Boolean(bIsLocal)}, 2, false);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError and keeps only its
     * message, so the static initializer can call this without declaring a checked exception.
     */
    static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
