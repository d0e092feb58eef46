/*
 * Proxies a COM dispatch collection of methods. Count gives its size, Item looks up one entry by
 * name and flags and wraps it as ISWbemMethod, and _NewEnum exposes the entries as a Java
 * Enumeration. Registration on class load follows the same pattern as the other proxies here.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

import java.util.Enumeration;

public class ISWbemMethodSet extends DispatchPtr {
    public static final GUID proxyIID = new GUID("{C93BA292-D955-11D1-8B09-00600806D9B6}");
    public static final byte[] cafebabe = {
        (byte) 23, (byte) 248, (byte) 65, (byte) 206, (byte) 202, (byte) 82, (byte) 130, (byte) 127, (byte) 177, (byte) 238, (byte) 231, (byte) 120, (byte) 11, (byte) 153, (byte) 123, (byte) 241,
        (byte) 111, (byte) 186, (byte) 9, (byte) 197, (byte) 137, (byte) 240, (byte) 28, (byte) 99, (byte) 155, (byte) 118, (byte) 183, (byte) 120, (byte) 91, (byte) 137, (byte) 56, (byte) 122
    };
    public static final int iidToken;
    static Class cachedClass;

    // Registers this proxy class for its interface ID.
    static {
        // cachedClass is null at this point, so the class is resolved by name and then stored.
        Class cls = cachedClass;
        if (cls == null) {
            cls = findClass("EvraRex.ISWbemMethodSet");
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

    public ISWbemMethodSet() throws COMException {
    }

    public ISWbemMethodSet(String addr) throws COMException {
        super(addr);
    }

    public ISWbemMethodSet(IUnknown raw) throws COMException {
        super(raw);
    }

    public ISWbemMethodSet(GUID clsid) throws COMException {
        super(clsid);
    }

    public Enumeration get_NewEnum() throws COMException {
        // The _NewEnum property is cast to IUnknown and wrapped in the library's Enumeration
        // class. That class is named in full because the java.util.Enumeration import holds the
        // short name, and it is assignable to the declared java.util.Enumeration return type.
        return new com.compose.oleja.Enumeration((IUnknown) get("_NewEnum"));
    }

    public ISWbemMethod Item(String strName, int iFlags) throws COMException {
        // The name and the boxed flags form a two-entry array with count 2, and the result is
        // wrapped as ISWbemMethod.
        return new ISWbemMethod((DispatchPtr) invokeN("Item", new Object[]{strName, new Integer(iFlags)}, 2));
    }

    public int getCount() throws COMException {
        // The Integer result is unboxed, so a null reply throws NullPointerException.
        return ((Integer) get("Count")).intValue();
    }

    static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
