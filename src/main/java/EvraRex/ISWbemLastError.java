/*
 * Proxies a COM dispatch object whose members cover saving, deleting, listing instances,
 * subclasses, associators and references, running methods, cloning, spawning, comparing and
 * reading its qualifier, property and method collections. Each call packs its arguments into an
 * array for invokeN with a matching count, boxing ints and booleans. Calls that return a value
 * cast the result and wrap dispatch results in the matching typed proxy. Each Async_ variant takes
 * a sink first and an async context last, uses the four-argument invokeN form with false, and
 * returns nothing. Registration on class load follows the same pattern as the other proxies in the
 * package.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

public class ISWbemLastError extends DispatchPtr {
    public static final GUID proxyIID = new GUID("{D962DB84-D4BB-11D1-8B09-00600806D9B6}");
    public static final byte[] cafebabe = {
        (byte) 23, (byte) 248, (byte) 65, (byte) 206, (byte) 202, (byte) 82, (byte) 130, (byte) 127, (byte) 177, (byte) 238, (byte) 231, (byte) 120, (byte) 11, (byte) 153, (byte) 123, (byte) 241,
        (byte) 233, (byte) 129, (byte) 115, (byte) 183, (byte) 69, (byte) 16, (byte) 194, (byte) 174, (byte) 143, (byte) 19, (byte) 52, (byte) 68, (byte) 160, (byte) 184, (byte) 39, (byte) 176
    };
    public static final int iidToken;
    static Class cachedClass;

    // Registers this proxy class for its interface ID.
    static {
        // cachedClass is null when the initializer runs, so the class is looked up by name and
        // cached before registration.
        Class cls = cachedClass;
        if (cls == null) {
            cls = findClass("EvraRex.ISWbemLastError");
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

    public ISWbemLastError() throws COMException {
    }

    public ISWbemLastError(String addr) throws COMException {
        super(addr);
    }

    public ISWbemLastError(IUnknown raw) throws COMException {
        super(raw);
    }

    public ISWbemLastError(GUID clsid) throws COMException {
        super(clsid);
    }

    public ISWbemObjectPath Put_(int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException {
        // The flags are boxed ahead of the named-value set, giving count 2, and the result is
        // wrapped as ISWbemObjectPath.
        return new ISWbemObjectPath((DispatchPtr) invokeN("Put_", new Object[]{new Integer(iFlags), objWbemNamedValueSet}, 2));
    }

    public void PutAsync_(DispatchPtr objWbemSink, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException {
        // Takes the same arguments as Put_ with the sink added in front and the context at the
        // end, four in all, so the count is 4.
        invokeN("PutAsync_", new Object[]{objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 4, false);
    }

    public void Delete_(int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException {
        // Unlike Put_, this synchronous call returns nothing, so it uses the form with the
        // trailing false.
        invokeN("Delete_", new Object[]{new Integer(iFlags), objWbemNamedValueSet}, 2, false);
    }

    public void DeleteAsync_(DispatchPtr objWbemSink, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException {
        invokeN("DeleteAsync_", new Object[]{objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 4, false);
    }

    public ISWbemObjectSet Instances_(int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException {
        // Instances_ and Subclasses_ take the same two arguments and both wrap their result as
        // ISWbemObjectSet.
        return new ISWbemObjectSet((DispatchPtr) invokeN("Instances_", new Object[]{new Integer(iFlags), objWbemNamedValueSet}, 2));
    }

    public void InstancesAsync_(DispatchPtr objWbemSink, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException {
        invokeN("InstancesAsync_", new Object[]{objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 4, false);
    }

    public ISWbemObjectSet Subclasses_(int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException {
        return new ISWbemObjectSet((DispatchPtr) invokeN("Subclasses_", new Object[]{new Integer(iFlags), objWbemNamedValueSet}, 2));
    }

    public void SubclassesAsync_(DispatchPtr objWbemSink, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException {
        invokeN("SubclassesAsync_", new Object[]{objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 4, false);
    }

    public ISWbemObjectSet Associators_(String strAssocClass, String strResultClass, String strResultRole, String strRole, boolean bClassesOnly, boolean bSchemaOnly, String strRequiredAssocQualifier, String strRequiredQualifier, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException {
        // Ten arguments go in declared order: the two booleans are boxed at positions five and six
        // and iFlags at position nine. Adding or reordering a parameter means changing both the
        // array and the count 10.
        return new ISWbemObjectSet((DispatchPtr) invokeN("Associators_", new Object[]{strAssocClass, strResultClass, strResultRole, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredAssocQualifier, strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet}, 10));
    }

    public void AssociatorsAsync_(DispatchPtr objWbemSink, String strAssocClass, String strResultClass, String strResultRole, String strRole, boolean bClassesOnly, boolean bSchemaOnly, String strRequiredAssocQualifier, String strRequiredQualifier, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException {
        // The async form adds the sink first and the context last, giving twelve entries and the
        // count 12.
        invokeN("AssociatorsAsync_", new Object[]{objWbemSink, strAssocClass, strResultClass, strResultRole, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredAssocQualifier, strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 12, false);
    }

    public ISWbemObjectSet References_(String strResultClass, String strRole, boolean bClassesOnly, boolean bSchemaOnly, String strRequiredQualifier, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException {
        // Seven arguments, so the count is 7. The three strings and the named-value set pass
        // through unboxed.
        return new ISWbemObjectSet((DispatchPtr) invokeN("References_", new Object[]{strResultClass, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet}, 7));
    }

    public void ReferencesAsync_(DispatchPtr objWbemSink, String strResultClass, String strRole, boolean bClassesOnly, boolean bSchemaOnly, String strRequiredQualifier, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException {
        // Adding the sink and context to the seven References_ arguments makes nine entries.
        invokeN("ReferencesAsync_", new Object[]{objWbemSink, strResultClass, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 9, false);
    }

    public ISWbemObject ExecMethod_(String strMethodName, DispatchPtr objWbemInParameters, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException {
        // The method name and input-parameter object pass through unchanged, and the result is
        // wrapped as ISWbemObject.
        return new ISWbemObject((DispatchPtr) invokeN("ExecMethod_", new Object[]{strMethodName, objWbemInParameters, new Integer(iFlags), objWbemNamedValueSet}, 4));
    }

    public void ExecMethodAsync_(DispatchPtr objWbemSink, String strMethodName, DispatchPtr objWbemInParameters, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException {
        invokeN("ExecMethodAsync_", new Object[]{objWbemSink, strMethodName, objWbemInParameters, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 6, false);
    }

    public ISWbemObject Clone_() throws COMException {
        // Takes no arguments, so it uses the plain invoke form rather than invokeN.
        return new ISWbemObject((DispatchPtr) invoke("Clone_"));
    }

    public String GetObjectText_(int iFlags) throws COMException {
        return (String) invokeN("GetObjectText_", new Object[]{new Integer(iFlags)}, 1);
    }

    public ISWbemObject SpawnDerivedClass_(int iFlags) throws COMException {
        return new ISWbemObject((DispatchPtr) invokeN("SpawnDerivedClass_", new Object[]{new Integer(iFlags)}, 1));
    }

    public ISWbemObject SpawnInstance_(int iFlags) throws COMException {
        return new ISWbemObject((DispatchPtr) invokeN("SpawnInstance_", new Object[]{new Integer(iFlags)}, 1));
    }

    public boolean CompareTo_(DispatchPtr objWbemObject, int iFlags) throws COMException {
        // The Boolean result is unboxed, so a null reply throws NullPointerException.
        return ((Boolean) invokeN("CompareTo_", new Object[]{objWbemObject, new Integer(iFlags)}, 2)).booleanValue();
    }

    public ISWbemQualifierSet getQualifiers_() throws COMException {
        // The collections are read as properties with get and wrapped in their set proxies.
        return new ISWbemQualifierSet((DispatchPtr) get("Qualifiers_"));
    }

    public ISWbemPropertySet getProperties_() throws COMException {
        return new ISWbemPropertySet((DispatchPtr) get("Properties_"));
    }

    public ISWbemMethodSet getMethods_() throws COMException {
        return new ISWbemMethodSet((DispatchPtr) get("Methods_"));
    }

    public Object getDerivation_() throws COMException {
        // Returned as the raw Object without a cast, so the caller must check its runtime type.
        return get("Derivation_");
    }

    public ISWbemObjectPath getPath_() throws COMException {
        return new ISWbemObjectPath((DispatchPtr) get("Path_"));
    }

    public ISWbemSecurity getSecurity_() throws COMException {
        return new ISWbemSecurity((DispatchPtr) get("Security_"));
    }

    /**
     * Wraps the checked lookup failure as NoClassDefFoundError and keeps only its message.
     */
    static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
