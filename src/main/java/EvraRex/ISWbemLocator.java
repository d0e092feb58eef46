/*
 * Proxies a COM dispatch object that opens a services connection. ConnectServer sends server,
 * namespace, credentials, locale, authority, flags and a named-value set in one eight-argument
 * call and wraps the result as ISWbemServices. Security_ is read as a property and wrapped as
 * ISWbemSecurity. The class registers itself with IdentityManager when it loads.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

public class ISWbemLocator extends DispatchPtr {
    public static final GUID proxyIID = new GUID("{76A6415B-CB41-11D1-8B02-00600806D9B6}");
    public static final byte[] cafebabe = {
        (byte) 23, (byte) 248, (byte) 65, (byte) 206, (byte) 202, (byte) 82, (byte) 130, (byte) 127, (byte) 177, (byte) 238, (byte) 231, (byte) 120, (byte) 11, (byte) 153, (byte) 123, (byte) 241,
        (byte) 227, (byte) 20, (byte) 33, (byte) 57, (byte) 155, (byte) 250, (byte) 243, (byte) 7, (byte) 11, (byte) 207, (byte) 105, (byte) 151, (byte) 177, (byte) 82, (byte) 250, (byte) 234
    };
    public static final int iidToken;
    static Class cachedClass;

    // Registers this proxy class for its interface ID.
    static {
        // cachedClass starts null, so this lookup always runs once during class initialization.
        Class cls = cachedClass;
        if (cls == null) {
            cls = findClass("EvraRex.ISWbemLocator");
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

    public ISWbemLocator() throws COMException {
    }

    public ISWbemLocator(String addr) throws COMException {
        super(addr);
    }

    public ISWbemLocator(IUnknown raw) throws COMException {
        super(raw);
    }

    public ISWbemLocator(GUID clsid) throws COMException {
        super(clsid);
    }

    public ISWbemServices ConnectServer(String objServer, String objNamespace, String objUser, String objPassword, String objLocale, String objAuthority, int iSecurityFlags, DispatchPtr objwbemNamedValueSet) throws COMException {
        // The six strings pass through as given and only the security flags are boxed. The count 8
        // must match the array length, so a new parameter changes both.
        return new ISWbemServices((DispatchPtr) invokeN("ConnectServer", new Object[]{objServer, objNamespace, objUser, objPassword, objLocale, objAuthority, new Integer(iSecurityFlags), objwbemNamedValueSet}, 8));
    }

    public ISWbemSecurity getSecurity_() throws COMException {
        // Read with get because Security_ is a property rather than a method.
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
