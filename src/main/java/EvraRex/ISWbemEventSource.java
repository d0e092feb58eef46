/*
 * Wraps a COM dispatch object that yields events. NextEvent passes a timeout argument and wraps
 * the returned dispatch pointer as ISWbemObject. The Security_ property is read with get and
 * wrapped as ISWbemSecurity. Loading the class registers it with IdentityManager and stores the
 * token for getGuidToken.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

public class ISWbemEventSource extends DispatchPtr {
    public static final GUID proxyIID = new GUID("{27D54D92-0EBE-11D2-8B22-00600806D9B6}");
    public static final byte[] cafebabe = {
        (byte) 23, (byte) 248, (byte) 65, (byte) 206, (byte) 202, (byte) 82, (byte) 130, (byte) 127, (byte) 177, (byte) 238, (byte) 231, (byte) 120, (byte) 11, (byte) 153, (byte) 123, (byte) 241,
        (byte) 22, (byte) 39, (byte) 137, (byte) 26, (byte) 168, (byte) 207, (byte) 11, (byte) 42, (byte) 206, (byte) 128, (byte) 192, (byte) 159, (byte) 56, (byte) 253, (byte) 233, (byte) 184
    };
    public static final int iidToken;
    static Class cachedClass;

    // Registers this proxy class for its interface ID.
    static {
        // cachedClass is null at this point, so findClass always does the lookup here and the
        // result is kept.
        Class cls = cachedClass;
        if (cls == null) {
            cls = findClass("EvraRex.ISWbemEventSource");
            cachedClass = cls;
        }
        iidToken = IdentityManager.registerProxy(proxyIID, cls);
    }

    public int getTypeInfoToken() {
        return 0;
    }

    public int getGuidToken() {
        return iidToken;
    }

    public ISWbemEventSource() throws COMException {
    }

    public ISWbemEventSource(String addr) throws COMException {
        super(addr);
    }

    public ISWbemEventSource(IUnknown raw) throws COMException {
        super(raw);
    }

    public ISWbemEventSource(GUID clsid) throws COMException {
        super(clsid);
    }

    public ISWbemObject NextEvent(int iTimeoutMs) throws COMException {
        // The timeout is boxed as the only argument, with count 1. The result is cast to
        // DispatchPtr before wrapping, so a non-dispatch result throws ClassCastException.
        return new ISWbemObject((DispatchPtr) invokeN("NextEvent", new Object[]{new Integer(iTimeoutMs)}, 1));
    }

    public ISWbemSecurity getSecurity_() throws COMException {
        // Security_ is a property, so it is read with get rather than invoked.
        return new ISWbemSecurity((DispatchPtr) get("Security_"));
    }

    static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
