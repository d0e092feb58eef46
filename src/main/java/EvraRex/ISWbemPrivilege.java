/*
 * Proxies a single COM privilege entry. Its enabled flag can be read and written, while its name,
 * display name and numeric identifier are read-only properties fetched by name. Booleans and ints
 * cross the dispatch layer as boxed objects in both directions.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

public class ISWbemPrivilege
	extends DispatchPtr
{
	public static final GUID proxyIID = new GUID("{26EE67BD-5804-11D2-8B4A-00600806D9B6}");
	public static final byte[] cafebabe = new byte[32];
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemPrivilege.cachedClass != null ? ISWbemPrivilege.cachedClass : (cachedClass = classForName("EvraRex.ISWbemPrivilege")));

	public int getTypeInfoToken()
	{
		return 0;
	}

	public int getGuidToken()
	{
		return iidToken;
	}

/* construction */
	public ISWbemPrivilege()
		throws COMException
	{
	}

	public ISWbemPrivilege(String progId)
		throws COMException
	{
		super(progId);
	}

	public ISWbemPrivilege(IUnknown pIUnk)
		throws COMException
	{
		super(pIUnk);
	}

	public ISWbemPrivilege(GUID clsid)
		throws COMException
	{
		super(clsid);
	}

	public boolean getIsEnabled()
		throws COMException
	{
		// Unboxing means a null or non-Boolean value fails with an exception instead of reading as
		// false.
		return ((Boolean)get("IsEnabled")).booleanValue();
	}

	public void setIsEnabled(
			boolean rhs)
		throws COMException
	{
		// put takes an Object, so the primitive is boxed into a Boolean before it is sent.
		put("IsEnabled", new Boolean(rhs));
	}

	public String getName()
		throws COMException
	{
		return (String)get("Name");
	}

	public String getDisplayName()
		throws COMException
	{
		return (String)get("DisplayName");
	}

	public int getIdentifier()
		throws COMException
	{
		// The value must arrive as an Integer, or the cast throws ClassCastException.
		return ((Integer)get("Identifier")).intValue();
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
