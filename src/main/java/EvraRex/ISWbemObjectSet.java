/*
 * Proxies a COM collection whose members come back as ISWbemObject wrappers. get_NewEnum exposes
 * the collection as a Java enumeration, Item looks one member up by path string and flags, and
 * Count and Security_ are read by property name. The GUID registration at class load works the
 * same way as in the other proxies of this package.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

import java.util.Enumeration;

public class ISWbemObjectSet
	extends DispatchPtr
{
	public static final GUID proxyIID = new GUID("{76A6415F-CB41-11D1-8B02-00600806D9B6}");
	public static final byte[] cafebabe = new byte[32];
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemObjectSet.cachedClass != null ? ISWbemObjectSet.cachedClass : (cachedClass = classForName("EvraRex.ISWbemObjectSet")));

	public int getTypeInfoToken()
	{
		return 0;
	}

	public int getGuidToken()
	{
		return iidToken;
	}

/* construction */
	public ISWbemObjectSet()
		throws COMException
	{
	}

	public ISWbemObjectSet(String progId)
		throws COMException
	{
		super(progId);
	}

	public ISWbemObjectSet(IUnknown pIUnk)
		throws COMException
	{
		super(pIUnk);
	}

	public ISWbemObjectSet(GUID clsid)
		throws COMException
	{
		super(clsid);
	}

	public Enumeration get_NewEnum()
		throws COMException
	{
		// The library Enumeration is written out in full because java.util.Enumeration is imported
		// under the same simple name, and the object is returned through the java.util interface.
		return new com.compose.oleja.Enumeration((IUnknown)get("_NewEnum"));
	}

	public ISWbemObject Item(
			String strObjectPath,
			int iFlags)
		throws COMException
	{
		// The flags are boxed into an Integer and 2 is passed as the argument count, matching the
		// array length.
		return new ISWbemObject((DispatchPtr)invokeN("Item", new Object[] {strObjectPath, new Integer(iFlags)}, 2));
	}

	public int getCount()
		throws COMException
	{
		return ((Integer)get("Count")).intValue();
	}

	public ISWbemSecurity getSecurity_()
		throws COMException
	{
		return new ISWbemSecurity((DispatchPtr)get("Security_"));
	}

	static Class cachedClass;
	static Class classForName(
			String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
