/*
 * Proxies a COM collection of privileges keyed by integer id. Item, Add and Remove identify an
 * entry by that id. AddAsString adds an entry by name instead, and DeleteAll clears the set. Add,
 * Item and AddAsString return ISWbemPrivilege wrappers around the dispatch pointer the call
 * yields.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

import java.util.Enumeration;

public class ISWbemPrivilegeSet
	extends DispatchPtr
{
	public static final GUID proxyIID = new GUID("{26EE67BF-5804-11D2-8B4A-00600806D9B6}");
	public static final byte[] cafebabe = new byte[40];
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemPrivilegeSet.cachedClass != null ? ISWbemPrivilegeSet.cachedClass : (cachedClass = classForName("EvraRex.ISWbemPrivilegeSet")));

	public int getTypeInfoToken()
	{
		return 0;
	}

	public int getGuidToken()
	{
		return iidToken;
	}

/* construction */
	public ISWbemPrivilegeSet()
		throws COMException
	{
	}

	public ISWbemPrivilegeSet(String progId)
		throws COMException
	{
		super(progId);
	}

	public ISWbemPrivilegeSet(IUnknown pIUnk)
		throws COMException
	{
		super(pIUnk);
	}

	public ISWbemPrivilegeSet(GUID clsid)
		throws COMException
	{
		super(clsid);
	}

	public Enumeration get_NewEnum()
		throws COMException
	{
		// Wraps the _NewEnum value, which must be an IUnknown, in the library Enumeration.
		return new com.compose.oleja.Enumeration((IUnknown)get("_NewEnum"));
	}

	public ISWbemPrivilege Item(
			int iId)
		throws COMException
	{
		// Looks the privilege up by its id, a WbemPrivilegeEnum value, unlike the name-keyed Item
		// methods of the other sets.
		return new ISWbemPrivilege((DispatchPtr)invokeN("Item", new Object[] {new Integer(iId)}, 1));
	}

	public int getCount()
		throws COMException
	{
		return ((Integer)get("Count")).intValue();
	}

	public ISWbemPrivilege Add(
			int iId,
			boolean bIsEnabled)
		throws COMException
	{
		// The id and enabled flag are boxed in that order, and the count of 2 matches the array
		// length.
		return new ISWbemPrivilege((DispatchPtr)invokeN("Add", new Object[] {new Integer(iId), new Boolean(bIsEnabled)}, 2));
	}

	public void Remove(
			int iId)
		throws COMException
	{
		// Unlike Item and Add, this passes an extra false argument to invokeN, and the call's
		// return value is ignored.
		invokeN("Remove", new Object[] {new Integer(iId)}, 1, false);
	}

	public void DeleteAll()
		throws COMException
	{
		// Called with no arguments, so no argument array is built.
		invoke("DeleteAll");
	}

	public ISWbemPrivilege AddAsString(
			String strName,
			boolean bIsEnabled)
		throws COMException
	{
		// Takes the same enabled flag as Add but identifies the privilege by name string instead
		// of id.
		return new ISWbemPrivilege((DispatchPtr)invokeN("AddAsString", new Object[] {strName, new Boolean(bIsEnabled)}, 2));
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
