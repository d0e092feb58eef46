/*
 * Wraps a COM dispatch interface for a collection of refreshable WMI items. Add and AddEnum pass a
 * services object, a path or class name, flags and a context through invokeN, and wrap the
 * returned pointer as an ISWbemRefreshableItem. Item fetches one entry by index. Refresh and
 * DeleteAll act on the whole collection, and Remove acts on a single entry. Class loading
 * registers the interface GUID and keeps the token that getGuidToken returns.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

/**
 * A collection of refreshable items.
 * 
 * @com.compose.interface         "{14D8250E-D9C2-11D3-B38F-00105A1F473A}" EvraRex.ISWbemRefresher
 */

public class ISWbemRefresher extends DispatchPtr
{
	public int getTypeInfoToken()
	{
		return 0;
	}
	
	public int getGuidToken()
	{
		return iidToken;
	}
	
	public ISWbemRefresher()
	    throws COMException
	{
	}

	public ISWbemRefresher(String path)
		throws COMException
	{
		super(path);
	}

	public ISWbemRefresher(IUnknown unk)
	    throws COMException
	{
		super(unk);
	}

	public ISWbemRefresher(GUID clsid)
		throws COMException
	{
	    super(clsid);
	}

	public java.util.Enumeration get_NewEnum() throws COMException
	{
		// The _NewEnum property is cast to IUnknown, and the library's Enumeration class adapts it
		// to java.util.Enumeration.
		return new com.compose.oleja.Enumeration((IUnknown) get("_NewEnum"));
	}

	public ISWbemRefreshableItem Item(int Index) throws COMException
	{
		// The invokeN result is cast to DispatchPtr before it is wrapped, so a returned value of
		// any other type fails with ClassCastException.
		return new ISWbemRefreshableItem((DispatchPtr) invokeN("Item", new Object[]{new Integer(Index)}, 1));
	}

	public int getCount() throws COMException
	{
		return ((Integer) get("Count")).intValue();
	}

	public ISWbemRefreshableItem Add(ISWbemServicesEx pWbemServices, String objectPath, int lFlags, DispatchPtr pContext) throws COMException
	{
		// The arguments go in the order services, path, flags, context. The trailing 4 is the
		// argument count and must change with the array.
		return new ISWbemRefreshableItem((DispatchPtr) invokeN("Add", new Object[]{pWbemServices, objectPath, new Integer(lFlags), pContext}, 4));
	}

	public ISWbemRefreshableItem AddEnum(ISWbemServicesEx pWbemServices, String className, int lFlags, DispatchPtr pContext) throws COMException
	{
		return new ISWbemRefreshableItem((DispatchPtr) invokeN("AddEnum", new Object[]{pWbemServices, className, new Integer(lFlags), pContext}, 4));
	}

	public void Remove(int Index, int lFlags) throws COMException
	{
		invokeN("Remove", new Object[]{new Integer(Index), new Integer(lFlags)}, 2, false);
	}

	public void Refresh(int lFlags) throws COMException
	{
		invokeN("Refresh", new Object[]{new Integer(lFlags)}, 1, false);
	}

	public boolean getAutoReconnect() throws COMException
	{
		return ((Boolean) get("AutoReconnect")).booleanValue();
	}

	public void setAutoReconnect(boolean AutoReconnect) throws COMException
	{
		put("AutoReconnect", new Boolean(AutoReconnect));
	}

	public void DeleteAll() throws COMException
	{
		invoke("DeleteAll");
	}

    public static final GUID proxyIID = new GUID("{14D8250E-D9C2-11D3-B38F-00105A1F473A}");
	public static final byte[] cafebabe =
	{
		23, (byte) 248, 65, (byte) 206, (byte) 202, 82, (byte) 130, 127, (byte) 177, (byte) 238, (byte) 231, 120, 11, (byte) 153, 123, (byte) 241,
		10, (byte) 143, 124, (byte) 147, (byte) 215, 126, (byte) 134, (byte) 234, (byte) 96, 31, 49, 95, (byte) 226, 7, 38, (byte) 157
	};
	/**
	 * cachedClass has no initializer of its own, so the class assigned here is not reset
	 * afterwards.
	 */
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemRefresher.cachedClass != null? ISWbemRefresher.cachedClass: (ISWbemRefresher.cachedClass = classForName("EvraRex.ISWbemRefresher")));
	/* package */ static Class cachedClass;
	/* package */ static Class classForName(String s)
	{
		// ClassNotFoundException is checked and cannot escape the static initializer of iidToken,
		// so it is rethrown as NoClassDefFoundError.
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException e)
		{
			throw(new NoClassDefFoundError(e.getMessage()));
		}
	}
}
