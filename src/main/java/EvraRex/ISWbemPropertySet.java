/*
 * Proxies a COM collection of ISWbemProperty entries keyed by name. Item finds an entry, Add
 * creates one, and Remove deletes one, each also passing an int flags value. get_NewEnum and Count
 * expose the collection for iteration and sizing.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

import java.util.Enumeration;

public class ISWbemPropertySet
	extends DispatchPtr
{
	public static final GUID proxyIID = new GUID("{DEA0A7B2-D4BA-11D1-8B09-00600806D9B6}");
	public static final byte[] cafebabe = new byte[32];
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemPropertySet.cachedClass != null ? ISWbemPropertySet.cachedClass : (cachedClass = classForName("EvraRex.ISWbemPropertySet")));

	public int getTypeInfoToken()
	{
		return 0;
	}

	public int getGuidToken()
	{
		return iidToken;
	}

/* construction */
	public ISWbemPropertySet()
		throws COMException
	{
	}

	public ISWbemPropertySet(String progId)
		throws COMException
	{
		super(progId);
	}

	public ISWbemPropertySet(IUnknown pIUnk)
		throws COMException
	{
		super(pIUnk);
	}

	public ISWbemPropertySet(GUID clsid)
		throws COMException
	{
		super(clsid);
	}

	public Enumeration get_NewEnum()
		throws COMException
	{
		return new com.compose.oleja.Enumeration((IUnknown)get("_NewEnum"));
	}

	public ISWbemProperty Item(
			String strName,
			int iFlags)
		throws COMException
	{
		// The name goes first and the boxed flags second, and the count of 2 matches the array.
		return new ISWbemProperty((DispatchPtr)invokeN("Item", new Object[] {strName, new Integer(iFlags)}, 2));
	}

	public int getCount()
		throws COMException
	{
		return ((Integer)get("Count")).intValue();
	}

	public ISWbemProperty Add(
			String strName,
			int iCIMType,
			boolean bIsArray,
			int iFlags)
		throws COMException
	{
		// The arguments are sent in the order name, CIM type code, array flag and flags, with the
		// count of 4 matching the array length. Reordering them would send values to the wrong
		// positions.
		return new ISWbemProperty((DispatchPtr)invokeN("Add", new Object[] {strName, new Integer(iCIMType), new Boolean(bIsArray), new Integer(iFlags)}, 4));
	}

	public void Remove(
			String strName,
			int iFlags)
		throws COMException
	{
		// Passes an extra false argument and ignores any result, as the other Remove wrappers in
		// this package do.
		invokeN("Remove", new Object[] {strName, new Integer(iFlags)}, 2, false);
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
