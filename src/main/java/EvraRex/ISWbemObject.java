/*
 * Wraps one managed object behind a dispatch interface and forwards each operation on it by name
 * through the inherited DispatchPtr. Paired methods come in two forms: the plain one returns the
 * call's result rewrapped as ISWbemObjectPath, ISWbemObjectSet or ISWbemObject, while the Async_
 * form takes extra sink and context pointers, returns nothing and passes false to invokeN. Every
 * int and boolean argument is boxed, and each array keeps the positional order the remote method
 * expects. Class loading registers the interface GUID with this class for getGuidToken.
 */
package EvraRex;

public class ISWbemObject extends com.compose.oleja.DispatchPtr
{
	/**
	 * Must stay declared above iidToken, whose initializer reads it by simple name; Java rejects
	 * such a forward reference.
	 */
	public final static com.compose.oleja.GUID proxyIID = new com.compose.oleja.GUID("{76A6415A-CB41-11D1-8B02-00600806D9B6}");
	public final static byte[] cafebabe =
	{
		(byte) 0x17, (byte) 0xf8, (byte) 0x41, (byte) 0xce, (byte) 0xca, (byte) 0x52, (byte) 0x82, (byte) 0x7f,
		(byte) 0xb1, (byte) 0xee, (byte) 0xe7, (byte) 0x78, (byte) 0x0b, (byte) 0x99, (byte) 0x7b, (byte) 0xf1,
		(byte) 0x60, (byte) 0xf6, (byte) 0xb2, (byte) 0x44, (byte) 0x7a, (byte) 0xf2, (byte) 0x74, (byte) 0x3c,
		(byte) 0x8a, (byte) 0x5e, (byte) 0x8d, (byte) 0x3d, (byte) 0xf9, (byte) 0x5e, (byte) 0x35, (byte) 0xb0
	};
	/**
	 * The ternary fills ISWbemObjectClass on first use and reuses it otherwise; during this
	 * initializer the field is still null, so loadClass runs once.
	 */
	public final static int iidToken = com.compose.oleja.IdentityManager.registerProxy (proxyIID, (ISWbemObject.ISWbemObjectClass == null ? (ISWbemObject.ISWbemObjectClass = loadClass ("EvraRex.ISWbemObject")) : ISWbemObject.ISWbemObjectClass));
	/**
	 * Fixed at 0, whereas getGuidToken returns the registered token.
	 */
	public int getTypeInfoToken () { return 0; }
	public int getGuidToken() { return iidToken; }
	public ISWbemObject() throws com.compose.oleja.COMException { super(); }
	public ISWbemObject (final String progId) throws com.compose.oleja.COMException { super(progId); }
	/**
	 * This is the constructor every wrapping method below reaches, which compiles only because
	 * DispatchPtr is an IUnknown.
	 */
	public ISWbemObject (final com.compose.oleja.IUnknown iUnknown) throws com.compose.oleja.COMException { super(iUnknown); }
	public ISWbemObject (final com.compose.oleja.GUID guid) throws com.compose.oleja.COMException { super(guid); }
	/**
	 * Sends the flag, then the named-value-set pointer, in that order; the dispatch result must be
	 * a DispatchPtr or the cast throws ClassCastException, and it is wrapped as an object path.
	 */
	public ISWbemObjectPath Put_ (final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObjectPath ((com.compose.oleja.DispatchPtr) invokeN ("Put_", new Object[] { new Integer (iFlags), objWbemNamedValueSet }, 2)); }
	/**
	 * The sink goes first and the context last; with false passed to invokeN and a void return,
	 * any result of the call is dropped here.
	 */
	public void PutAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("PutAsync_", new Object[] { objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 4, false); }
	/**
	 * Same argument order as Put_, but the result is discarded.
	 */
	public void Delete_ (final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { invokeN ("Delete_", new Object[] { new Integer(iFlags), objWbemNamedValueSet }, 2, false); }
	public void DeleteAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("DeleteAsync_", new Object[] { objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 4, false); }
	/**
	 * Returns a set wrapper rather than a single object; Subclasses_ below follows the same
	 * pattern with a different method name.
	 */
	public ISWbemObjectSet Instances_ (final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObjectSet ((com.compose.oleja.DispatchPtr) invokeN ("Instances_", new Object[] { new Integer(iFlags), objWbemNamedValueSet }, 2)); }
	public void InstancesAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("InstancesAsync_", new Object[] { objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 4, false); }
	public ISWbemObjectSet Subclasses_ (final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObjectSet ((com.compose.oleja.DispatchPtr) invokeN ("Subclasses_", new Object[] { new Integer(iFlags), objWbemNamedValueSet }, 2)); }
	public void SubclassesAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("SubclassesAsync_", new Object[] { objWbemSink, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 4, false); }
	/**
	 * The ten arguments are positional: four class and role strings, the two booleans boxed at
	 * positions five and six, two qualifier strings, the flag and the named value set; reordering
	 * them would pass values to the wrong remote parameters, since nothing is matched by name.
	 */
	public ISWbemObjectSet Associators_ (final String strAssocClass, final String strResultClass, final String strResultRole, final String strRole, final boolean bClassesOnly, final boolean bSchemaOnly, final String strRequiredAssocQualifier, final String strRequiredQualifier, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObjectSet ((com.compose.oleja.DispatchPtr) invokeN ("Associators_", new Object[] { strAssocClass, strResultClass, strResultRole, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredAssocQualifier, strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet }, 10)); }
	/**
	 * Mirrors Associators_ with the sink prepended and the async context appended, giving twelve
	 * arguments.
	 */
	public void AssociatorsAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final String strAssocClass, final String strResultClass, final String strResultRole, final String strRole, final boolean bClassesOnly, final boolean bSchemaOnly, final String strRequiredAssocQualifier, final String strRequiredQualifier, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("AssociatorsAsync_", new Object[] { objWbemSink, strAssocClass, strResultClass, strResultRole, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredAssocQualifier, strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 12, false); }
	/**
	 * Seven arguments: two strings, two boxed booleans, one qualifier string, the flag and the
	 * named value set.
	 */
	public ISWbemObjectSet References_ (final String strResultClass, final String strRole, final boolean bClassesOnly, final boolean bSchemaOnly, final String strRequiredQualifier, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObjectSet ((com.compose.oleja.DispatchPtr) invokeN ("References_", new Object[] { strResultClass, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet }, 7)); }
	public void ReferencesAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final String strResultClass, final String strRole, final boolean bClassesOnly, final boolean bSchemaOnly, final String strRequiredQualifier, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("ReferencesAsync_", new Object[] { objWbemSink, strResultClass, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 9, false); }
	/**
	 * The in-parameters pointer sits between the method name and the flag; the output comes back
	 * wrapped as a new ISWbemObject.
	 */
	public ISWbemObject ExecMethod_ (final String strMethodName, final com.compose.oleja.DispatchPtr objWbemInParameters, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet) throws com.compose.oleja.COMException { return new ISWbemObject ((com.compose.oleja.DispatchPtr) invokeN ("ExecMethod_", new Object[] { strMethodName, objWbemInParameters, new Integer(iFlags), objWbemNamedValueSet }, 4)); }
	public void ExecMethodAsync_ (final com.compose.oleja.DispatchPtr objWbemSink, final String strMethodName, final com.compose.oleja.DispatchPtr objWbemInParameters, final int iFlags, final com.compose.oleja.DispatchPtr objWbemNamedValueSet, final com.compose.oleja.DispatchPtr objWbemAsyncContext) throws com.compose.oleja.COMException { invokeN ("ExecMethodAsync_", new Object[] { objWbemSink, strMethodName, objWbemInParameters, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext }, 6, false); }
	/**
	 * Uses the zero-argument invoke, since Clone_ takes no parameters; the returned pointer gets
	 * its own wrapper.
	 */
	public ISWbemObject Clone_ () throws com.compose.oleja.COMException { return new ISWbemObject ((com.compose.oleja.DispatchPtr) invoke ("Clone_")); }
	/**
	 * The result is cast straight to String, so any other type throws ClassCastException.
	 */
	public String GetObjectText_ (final int iFlags) throws com.compose.oleja.COMException { return (String) invokeN ("GetObjectText_", new Object[] { new Integer(iFlags) }, 1); }
	public ISWbemObject SpawnDerivedClass_ (final int iFlags) throws com.compose.oleja.COMException { return new ISWbemObject ((com.compose.oleja.DispatchPtr) invokeN ("SpawnDerivedClass_", new Object[] { new Integer(iFlags) }, 1)); }
	/**
	 * SpawnDerivedClass_ and SpawnInstance_ differ only in the remote method name; both wrap the
	 * result as ISWbemObject.
	 */
	public ISWbemObject SpawnInstance_ (final int iFlags) throws com.compose.oleja.COMException { return new ISWbemObject ((com.compose.oleja.DispatchPtr) invokeN ("SpawnInstance_", new Object[] { new Integer(iFlags) }, 1)); }
	/**
	 * Unboxes a Boolean result; null throws NullPointerException and any other type
	 * ClassCastException.
	 */
	public boolean CompareTo_ (final com.compose.oleja.DispatchPtr objWbemObject, final int iFlags) throws com.compose.oleja.COMException { return ((Boolean) invokeN ("CompareTo_", new Object[] { objWbemObject, new Integer(iFlags) }, 2)).booleanValue(); }
	public ISWbemQualifierSet getQualifiers_ () throws com.compose.oleja.COMException { return new ISWbemQualifierSet ((com.compose.oleja.DispatchPtr) get ("Qualifiers_")); }
	public ISWbemPropertySet getProperties_ () throws com.compose.oleja.COMException { return new ISWbemPropertySet ((com.compose.oleja.DispatchPtr) get ("Properties_")); }
	public ISWbemMethodSet getMethods_ () throws com.compose.oleja.COMException { return new ISWbemMethodSet ((com.compose.oleja.DispatchPtr) get ("Methods_")); }
	/**
	 * Unlike the other getters, Derivation_ is returned unwrapped and untyped.
	 */
	public Object getDerivation_ () throws com.compose.oleja.COMException { return get ("Derivation_"); }
	public ISWbemObjectPath getPath_ () throws com.compose.oleja.COMException { return new ISWbemObjectPath ((com.compose.oleja.DispatchPtr) get ("Path_")); }
	public ISWbemSecurity getSecurity_ () throws com.compose.oleja.COMException { return new ISWbemSecurity ((com.compose.oleja.DispatchPtr) get ("Security_")); }
	/**
	 * Turns the checked ClassNotFoundException into an Error, because iidToken's initializer
	 * cannot throw checked exceptions; only the message is kept, not the original exception as a
	 * cause.
	 */
	static java.lang.Class loadClass (String className) { try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }
	/**
	 * No initializer here, so the Class stored during iidToken's initialization survives.
	 */
	static Class ISWbemObjectClass;
}
