/*
 * Wraps a managed object behind a dispatch interface with the same forwarding calls as
 * ISWbemObject plus refresh, system-property access and text import and export, each sent by name
 * through the inherited DispatchPtr. It extends DispatchPtr directly rather than ISWbemObject, so
 * an instance cannot be passed where an ISWbemObject is declared, and methods that produce an
 * object, such as Clone_, return ISWbemObject wrappers rather than this type. Plain calls rewrap
 * their dispatch results; Async_ variants take a sink and context, return void and pass false to
 * invokeN. Loading the class registers its GUID with this class for getGuidToken.
 */
package EvraRex;

public class ISWbemObjectEx extends com.compose.oleja.DispatchPtr
{
	/**
	 * Read by simple name in iidToken's initializer, so it must stay declared above it; Java
	 * rejects the forward reference otherwise.
	 */
	public final static com.compose.oleja.GUID proxyIID = new com.compose.oleja.GUID("{269AD56A-8A67-4129-BC8C-0506DCFE9880}");
	public final static byte[] cafebabe =
	{
		(byte) 0x17, (byte) 0xf8, (byte) 0x41, (byte) 0xce, (byte) 0xca, (byte) 0x52, (byte) 0x82, (byte) 0x7f,
		(byte) 0xb1, (byte) 0xee, (byte) 0xe7, (byte) 0x78, (byte) 0x0b, (byte) 0x99, (byte) 0x7b, (byte) 0xf1,
		(byte) 0x60, (byte) 0xf6, (byte) 0xb2, (byte) 0x44, (byte) 0x7a, (byte) 0xf2, (byte) 0x74, (byte) 0x3c,
		(byte) 0xfb, (byte) 0x6c, (byte) 0x0e, (byte) 0xfc, (byte) 0x3a, (byte) 0x8a, (byte) 0x89, (byte) 0x0c
	};
	/**
	 * Evaluated once per class load; because ISWbemObjectExClass is still null here, loadClass
	 * looks the class up by its own name, and Class.forName returns the class already being
	 * initialized on this thread instead of starting over.
	 */
	public final static int iidToken = com.compose.oleja.IdentityManager.registerProxy (proxyIID, (ISWbemObjectEx.ISWbemObjectExClass == null ? (ISWbemObjectEx.ISWbemObjectExClass = loadClass ("EvraRex.ISWbemObjectEx")) : ISWbemObjectEx.ISWbemObjectExClass));
	public int getTypeInfoToken () { return 0; }
	/**
	 * Gives the token obtained at registration; getTypeInfoToken, by contrast, is fixed at 0.
	 */
	public int getGuidToken() { return iidToken; }
	public ISWbemObjectEx() throws com.compose.oleja.COMException { super(); }
	public ISWbemObjectEx (final String progId) throws com.compose.oleja.COMException { super(progId); }
	public ISWbemObjectEx (final com.compose.oleja.IUnknown iUnknown) throws com.compose.oleja.COMException { super(iUnknown); }
	public ISWbemObjectEx (final com.compose.oleja.GUID guid) throws com.compose.oleja.COMException { super(guid); }
	/**
	 * Boxes the flag and sends it before the named-value-set pointer; the result must be a
	 * DispatchPtr or the cast throws ClassCastException, and it is wrapped as an object path.
	 */
	public ISWbemObjectPath Put_ (final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObjectPath ((com.compose.oleja.DispatchPtr) invokeN ("Put_", new Object[] { new Integer (iFlags), objWbemNamedValueSet }, 2)); }
	/**
	 * The sink leads and the async context trails the same two arguments Put_ takes; with false
	 * passed and a void return, no result reaches the caller.
	 */
	public void PutAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("PutAsync_", new Object[] { objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 4, false); }
	/**
	 * Same two arguments as Put_, but with the false form of invokeN and nothing returned.
	 */
	public void Delete_ (final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { invokeN ("Delete_", new Object[] { new Integer(iFlags), objWbemNamedValueSet }, 2, false); }
	public void DeleteAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("DeleteAsync_", new Object[] { objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 4, false); }
	/**
	 * Wraps the result as an object set; Subclasses_ below differs only in the remote method name.
	 */
	public ISWbemObjectSet Instances_ (final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObjectSet ((com.compose.oleja.DispatchPtr) invokeN ("Instances_", new Object[] { new Integer(iFlags), objWbemNamedValueSet }, 2)); }
	public void InstancesAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("InstancesAsync_", new Object[] { objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 4, false); }
	public ISWbemObjectSet Subclasses_ (final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObjectSet ((com.compose.oleja.DispatchPtr) invokeN ("Subclasses_", new Object[] { new Integer(iFlags), objWbemNamedValueSet }, 2)); }
	public void SubclassesAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("SubclassesAsync_", new Object[] { objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 4, false); }
	/**
	 * Arguments are positional, not named: four class and role strings, the two booleans boxed at
	 * positions five and six, two qualifier strings, the flag and the named value set, ten in all
	 * to match the count passed.
	 */
	public ISWbemObjectSet Associators_ (final String strAssocClass, final String strResultClass, final String strResultRole, final String strRole, final boolean bClassesOnly, final boolean bSchemaOnly, final String strRequiredAssocQualifier, final String strRequiredQualifier, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObjectSet ((com.compose.oleja.DispatchPtr) invokeN ("Associators_", new Object[] { strAssocClass, strResultClass, strResultRole, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredAssocQualifier, strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet }, 10)); }
	/**
	 * Associators_ with the sink prepended and the async context appended, so twelve arguments.
	 */
	public void AssociatorsAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final String strAssocClass, final String strResultClass, final String strResultRole, final String strRole, final boolean bClassesOnly, final boolean bSchemaOnly, final String strRequiredAssocQualifier, final String strRequiredQualifier, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("AssociatorsAsync_", new Object[] { objWbemSink, strAssocClass, strResultClass, strResultRole, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredAssocQualifier, strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 12, false); }
	/**
	 * Seven arguments: result class, role, two boxed booleans, one required qualifier, flag and
	 * named value set.
	 */
	public ISWbemObjectSet References_ (final String strResultClass, final String strRole, final boolean bClassesOnly, final boolean bSchemaOnly, final String strRequiredQualifier, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObjectSet ((com.compose.oleja.DispatchPtr) invokeN ("References_", new Object[] { strResultClass, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet }, 7)); }
	public void ReferencesAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final String strResultClass, final String strRole, final boolean bClassesOnly, final boolean bSchemaOnly, final String strRequiredQualifier, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("ReferencesAsync_", new Object[] { objWbemSink, strResultClass, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 9, false); }
	/**
	 * Returns an ISWbemObject, not an ISWbemObjectEx, holding the call's output; the in-parameters
	 * sit between the method name and the flag.
	 */
	public ISWbemObject ExecMethod_ (final String strMethodName, final com.compose.oleja.DispatchPtr objWbemInParameters, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObject ((com.compose.oleja.DispatchPtr) invokeN ("ExecMethod_", new Object[] { strMethodName, objWbemInParameters, new Integer(iFlags), objWbemNamedValueSet }, 4)); }
	public void ExecMethodAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final String strMethodName, final com.compose.oleja.DispatchPtr objWbemInParameters, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("ExecMethodAsync_", new Object[] { objWbemSink, strMethodName, objWbemInParameters, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 6, false); }
	/**
	 * Clone_ takes no parameters, so the zero-argument invoke is used; the result comes back typed
	 * as ISWbemObject.
	 */
	public ISWbemObject Clone_ () throws com.compose.oleja.COMException { return new ISWbemObject ((com.compose.oleja.DispatchPtr) invoke ("Clone_")); }
	/**
	 * Casts the result to String, so a null stays null and any other type throws
	 * ClassCastException.
	 */
	public String GetObjectText_ (final int iFlags) throws com.compose.oleja.COMException { return (String) invokeN ("GetObjectText_", new Object[] { new Integer(iFlags) }, 1); }
	public ISWbemObject SpawnDerivedClass_ (final int iFlags) throws com.compose.oleja.COMException { return new ISWbemObject ((com.compose.oleja.DispatchPtr) invokeN ("SpawnDerivedClass_", new Object[] { new Integer(iFlags) }, 1)); }
	public ISWbemObject SpawnInstance_ (final int iFlags) throws com.compose.oleja.COMException { return new ISWbemObject ((com.compose.oleja.DispatchPtr) invokeN ("SpawnInstance_", new Object[] { new Integer(iFlags) }, 1)); }
	/**
	 * Unboxes a Boolean; null gives NullPointerException and a non-Boolean result
	 * ClassCastException.
	 */
	public boolean CompareTo_ (final com.compose.oleja.DispatchPtr objWbemObject, final int iFlags) throws com.compose.oleja.COMException { return ((Boolean) invokeN ("CompareTo_", new Object[] { objWbemObject, new Integer(iFlags) }, 2)).booleanValue(); }
	public ISWbemQualifierSet getQualifiers_ () throws com.compose.oleja.COMException { return new ISWbemQualifierSet ((com.compose.oleja.DispatchPtr) get ("Qualifiers_")); }
	public ISWbemPropertySet getProperties_ () throws com.compose.oleja.COMException { return new ISWbemPropertySet ((com.compose.oleja.DispatchPtr) get ("Properties_")); }
	public ISWbemMethodSet getMethods_ () throws com.compose.oleja.COMException { return new ISWbemMethodSet ((com.compose.oleja.DispatchPtr) get ("Methods_")); }
	/**
	 * Returned as a raw Object, unlike the getters around it, which wrap their results.
	 */
	public Object getDerivation_ () throws com.compose.oleja.COMException { return get ("Derivation_"); }
	public ISWbemObjectPath getPath_ () throws com.compose.oleja.COMException { return new ISWbemObjectPath ((com.compose.oleja.DispatchPtr) get ("Path_")); }
	public ISWbemSecurity getSecurity_ () throws com.compose.oleja.COMException { return new ISWbemSecurity ((com.compose.oleja.DispatchPtr) get ("Security_")); }
	/**
	 * Returns nothing; the flag goes before the named value set, and the false form of invokeN is
	 * used.
	 */
	public void Refresh_ (final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { invokeN ("Refresh_", new Object[] { new Integer(iFlags), objWbemNamedValueSet }, 2, false); }
	/**
	 * Wraps the SystemProperties_ property in the same ISWbemPropertySet type getProperties_ uses,
	 * so both are read through one wrapper class.
	 */
	public ISWbemPropertySet getSystemProperties_ () throws com.compose.oleja.COMException { return new ISWbemPropertySet ((com.compose.oleja.DispatchPtr) get ("SystemProperties_")); }
	/**
	 * Three positional arguments: the text format code, the flag and the named value set; the
	 * result is cast to String.
	 */
	public String GetText_ (final int iObjectTextFormat, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return (String) invokeN ("GetText_", new Object[] { new Integer(iObjectTextFormat), new Integer(iFlags), objWbemNamedValueSet }, 3); }
	/**
	 * Takes the text first and then the format, flag and named value set in the same order
	 * GetText_ uses; the false form of invokeN is used and nothing is returned.
	 */
	public void SetFromText_ (final String strText, final int iObjectTextFormat, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { invokeN ("SetFromText_", new Object[] { strText, new Integer(iObjectTextFormat), new Integer(iFlags), objWbemNamedValueSet }, 4, false); }
	/**
	 * A static field initializer cannot throw checked exceptions, so ClassNotFoundException
	 * becomes NoClassDefFoundError, an Error that propagates out of class initialization
	 * unwrapped; only its message is kept.
	 */
	static java.lang.Class loadClass (String className) { try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }
	/**
	 * Left without an initializer so the Class assigned during iidToken's initialization is not
	 * overwritten afterwards.
	 */
	static Class ISWbemObjectExClass;
}
