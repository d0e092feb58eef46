/*
 * Wraps one named entry behind a dispatch interface, reading its name and value and writing its
 * value through property calls inherited from DispatchPtr. Loading the class registers its
 * interface GUID together with the class itself, and the token that comes back is what
 * getGuidToken reports.
 */
package EvraRex;

public class ISWbemNamedValue extends com.compose.oleja.DispatchPtr
{
	public final static com.compose.oleja.GUID proxyIID = new com.compose.oleja.GUID("{76A64164-CB41-11D1-8B02-00600806D9B6}");
	public final static byte[] cafebabe =
	{
		(byte) 0x17, (byte) 0xf8, (byte) 0x41, (byte) 0xce, (byte) 0xca, (byte) 0x52, (byte) 0x82, (byte) 0x7f, (byte) 0xb1,
		(byte) 0xee, (byte) 0xe7, (byte) 0x78, (byte) 0x0b, (byte) 0x99, (byte) 0x7b, (byte) 0xf1, (byte) 0x76, (byte) 0xf4,
		(byte) 0x4d, (byte) 0x20, (byte) 0xce, (byte) 0x95, (byte) 0xb2, (byte) 0x0c, (byte) 0xc8, (byte) 0x7c, (byte) 0x21,
		(byte) 0xf0, (byte) 0x9a, (byte) 0xc0, (byte) 0xa7, (byte) 0x8f
	};
	/**
	 * Class.forName on this class while it is still initializing returns at once for the same
	 * thread, so the lookup does not rerun this initializer.
	 */
	public final static int iidToken = com.compose.oleja.IdentityManager.registerProxy (proxyIID, (ISWbemNamedValue.ISWbemNamedValueClass == null ? (ISWbemNamedValue.ISWbemNamedValueClass = loadClass ("EvraRex.ISWbemNamedValue")) : ISWbemNamedValue.ISWbemNamedValueClass));

	public int getTypeInfoToken () { return 0; }
	public int getGuidToken() { return iidToken; }
	public ISWbemNamedValue() throws com.compose.oleja.COMException { super(); }
	public ISWbemNamedValue (final String progId) throws com.compose.oleja.COMException { super(progId); }
	public ISWbemNamedValue (final com.compose.oleja.IUnknown iUnknown) throws com.compose.oleja.COMException { super(iUnknown); }
	public ISWbemNamedValue (final com.compose.oleja.GUID guid) throws com.compose.oleja.COMException { super(guid); }
	public Object getValue () throws com.compose.oleja.COMException { return get ("Value"); }
	public void setValue (final com.compose.oleja.ObjectRef objectRef) throws com.compose.oleja.COMException { put ("Value", objectRef); }
	/**
	 * Throws ClassCastException if the Name property comes back as anything other than a String; a
	 * null result stays null.
	 */
	public String getName () throws com.compose.oleja.COMException { return (String) get ("Name"); }
	/**
	 * A static field initializer may not throw a checked exception, so a missing class becomes an
	 * Error that propagates out of class initialization.
	 */
	static java.lang.Class loadClass (String className) { try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }
	static Class ISWbemNamedValueClass;
}
