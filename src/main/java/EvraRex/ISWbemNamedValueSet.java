/*
 * Wraps a collection of named values behind a dispatch interface, forwarding each operation by
 * name through the inherited DispatchPtr. Lookups and additions hand back the returned dispatch
 * pointer rewrapped as ISWbemNamedValue through its IUnknown constructor, and Clone rewraps its
 * result as a new set. Class loading registers the interface GUID with this class, and the
 * resulting token is what getGuidToken reports.
 */
package EvraRex;

public class ISWbemNamedValueSet extends com.compose.oleja.DispatchPtr
{
	public final static com.compose.oleja.GUID proxyIID = new com.compose.oleja.GUID("{CF2376EA-CE8C-11D1-8B05-00600806D9B6}");
	public final static byte[] cafebabe =
	{
		(byte) 0x17, (byte) 0xf8, (byte) 0x41, (byte) 0xce, (byte) 0xca, (byte) 0x52, (byte) 0x82, (byte) 0x7f,
		(byte) 0xb1, (byte) 0xee, (byte) 0xe7, (byte) 0x78, (byte) 0x0b, (byte) 0x99, (byte) 0x7b, (byte) 0xf1,
		(byte) 0x76, (byte) 0xf4, (byte) 0x4d, (byte) 0x20, (byte) 0xce, (byte) 0x95, (byte) 0xb2, (byte) 0x0c,
		(byte) 0x7a, (byte) 0xd9, (byte) 0x0d, (byte) 0x9e, (byte) 0x16, (byte) 0x46, (byte) 0x2d, (byte) 0x58,
		(byte) 0x79, (byte) 0x30, (byte) 0x4c, (byte) 0x10, (byte) 0x45, (byte) 0xc0, (byte) 0xc7, (byte) 0x87
	};
	public final static int iidToken = com.compose.oleja.IdentityManager.registerProxy (proxyIID, (ISWbemNamedValueSet.ISWbemNamedValueSetClass == null ? (ISWbemNamedValueSet.ISWbemNamedValueSetClass = loadClass ("EvraRex.ISWbemNamedValueSet")) : ISWbemNamedValueSet.ISWbemNamedValueSetClass));
	public int getTypeInfoToken () { return 0; }
	public int getGuidToken() { return iidToken; }
	public ISWbemNamedValueSet() throws com.compose.oleja.COMException { super(); }
	public ISWbemNamedValueSet (final String progId) throws com.compose.oleja.COMException { super(progId); }
	public ISWbemNamedValueSet (final com.compose.oleja.IUnknown iUnknown) throws com.compose.oleja.COMException { super(iUnknown); }
	public ISWbemNamedValueSet (final com.compose.oleja.GUID guid) throws com.compose.oleja.COMException { super(guid); }
	/**
	 * The _NewEnum property is cast to IUnknown and wrapped in the library's Enumeration, which
	 * the return type shows is a java.util.Enumeration.
	 */
	public java.util.Enumeration get_NewEnum () throws com.compose.oleja.COMException { return new com.compose.oleja.Enumeration ((com.compose.oleja.IUnknown) get ("_NewEnum")); }
	/**
	 * The int flag is boxed so both arguments travel in one Object array; the count 2 matches its
	 * length, and a result that is not a DispatchPtr throws ClassCastException.
	 */
	public ISWbemNamedValue Item (final String strName, final int iFlags) throws com.compose.oleja.COMException { return new ISWbemNamedValue ((com.compose.oleja.DispatchPtr) invokeN ("Item", new Object[] { strName, new Integer (iFlags) }, 2)); }
	/**
	 * Unboxes the Count property, so a null result throws NullPointerException and a non-Integer
	 * one ClassCastException.
	 */
	public int getCount () throws com.compose.oleja.COMException { return ((Integer) get ("Count")).intValue (); }
	public ISWbemNamedValue Add (final String strName, final com.compose.oleja.ObjectRef objectRef, final int iFlags) throws com.compose.oleja.COMException { return new ISWbemNamedValue ((com.compose.oleja.DispatchPtr) invokeN ("Add", new Object[] { strName, objectRef, new Integer(iFlags) }, 3)); }
	/**
	 * Unlike DeleteAll, this passes false as a fourth argument to invokeN; its result is not used.
	 */
	public void Remove (final String strName, final int iFlags) throws com.compose.oleja.COMException { invokeN ("Remove", new Object[] { strName, new Integer(iFlags) }, 2, false); }
	public ISWbemNamedValueSet Clone () throws com.compose.oleja.COMException { return new ISWbemNamedValueSet ((com.compose.oleja.DispatchPtr) invoke ("Clone")); }
	public void DeleteAll () throws com.compose.oleja.COMException { invoke ("DeleteAll"); }
	static java.lang.Class loadClass (String className) { try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }
	static Class ISWbemNamedValueSetClass;
}
