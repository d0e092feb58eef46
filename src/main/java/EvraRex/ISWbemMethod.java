/*
 * Proxies a COM dispatch object that describes one method. Its name and origin come back as
 * strings. Its input and output parameter objects and its qualifier set are read as properties and
 * wrapped in typed proxies. Class loading registers the proxy type with IdentityManager under
 * proxyIID, and getGuidToken returns that token.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

public class ISWbemMethod extends DispatchPtr {
    public static final GUID proxyIID = new GUID("{422E8E90-D955-11D1-8B09-00600806D9B6}");
    public static final byte[] cafebabe = {
        (byte) 23, (byte) 248, (byte) 65, (byte) 206, (byte) 202, (byte) 82, (byte) 130, (byte) 127, (byte) 177, (byte) 238, (byte) 231, (byte) 120, (byte) 11, (byte) 153, (byte) 123, (byte) 241,
        (byte) 111, (byte) 186, (byte) 9, (byte) 197, (byte) 137, (byte) 240, (byte) 28, (byte) 99, (byte) 232, (byte) 163, (byte) 173, (byte) 88, (byte) 144, (byte) 66, (byte) 234, (byte) 14
    };
    public static final int iidToken;
    static Class cachedClass;

    // Registers this proxy class for its interface ID.
    static {
        // cachedClass is null here, so findClass resolves the class before it is registered.
        Class cls = cachedClass;
        if (cls == null) {
            cls = findClass("EvraRex.ISWbemMethod");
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

    public ISWbemMethod() throws COMException {
    }

    public ISWbemMethod(String addr) throws COMException {
        super(addr);
    }

    public ISWbemMethod(IUnknown raw) throws COMException {
        super(raw);
    }

    public ISWbemMethod(GUID clsid) throws COMException {
        super(clsid);
    }

    public String getName() throws COMException {
        // The Name property is cast to String, so a non-string result throws ClassCastException.
        return (String) get("Name");
    }

    public String getOrigin() throws COMException {
        return (String) get("Origin");
    }

    public ISWbemObject getInParameters() throws COMException {
        // InParameters and OutParameters both arrive as dispatch pointers and are wrapped as
        // ISWbemObject in the same way.
        return new ISWbemObject((DispatchPtr) get("InParameters"));
    }

    public ISWbemObject getOutParameters() throws COMException {
        return new ISWbemObject((DispatchPtr) get("OutParameters"));
    }

    public ISWbemQualifierSet getQualifiers_() throws COMException {
        return new ISWbemQualifierSet((DispatchPtr) get("Qualifiers_"));
    }

    /**
     * Rethrows a failed lookup as NoClassDefFoundError carrying only the original message.
     */
    static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
