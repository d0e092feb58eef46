/*
 * Wraps a COM dispatch object as a typed Java proxy. Each accessor passes a fixed property name to
 * the inherited get or put and casts the result, and the two SetAs methods call invoke with their
 * own name. Keys and Security_ come back as DispatchPtr values and are rewrapped in their own
 * proxy classes. Loading the class registers its interface GUID with IdentityManager, and the
 * token from that registration is what getGuidToken reports.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

public class ISWbemObjectPath
	extends DispatchPtr
{
	public static final GUID proxyIID = new GUID("{5791BC27-CE9C-11D1-97BF-0000F81E849C}");
	public static final byte[] cafebabe = new byte[32];
	/**
	 * Initializers run in text order, so proxyIID is already set here. cachedClass is still null
	 * at this point, so classForName loads this class and stores it before registration.
	 */
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemObjectPath.cachedClass != null ? ISWbemObjectPath.cachedClass : (cachedClass = classForName("EvraRex.ISWbemObjectPath")));

	public int getTypeInfoToken()
	{
		return 0;
	}

	public int getGuidToken()
	{
		return iidToken;
	}

/* construction */
	public ISWbemObjectPath()
		throws COMException
	{
	}

	public ISWbemObjectPath(String progId)
		throws COMException
	{
		super(progId);
	}

	public ISWbemObjectPath(IUnknown pIUnk)
		throws COMException
	{
		super(pIUnk);
	}

	public ISWbemObjectPath(GUID clsid)
		throws COMException
	{
		super(clsid);
	}

	public String getPath()
		throws COMException
	{
		// The String getters cast whatever get returns, so a null passes through as null and any
		// other type throws ClassCastException.
		return (String)get("Path");
	}

	public void setPath(
			String rhs)
		throws COMException
	{
		put("Path", rhs);
	}

	public String getRelPath()
		throws COMException
	{
		return (String)get("RelPath");
	}

	public void setRelPath(
			String rhs)
		throws COMException
	{
		put("RelPath", rhs);
	}

	public String getServer()
		throws COMException
	{
		return (String)get("Server");
	}

	public void setServer(
			String rhs)
		throws COMException
	{
		put("Server", rhs);
	}

	public String getNamespace()
		throws COMException
	{
		return (String)get("Namespace");
	}

	public void setNamespace(
			String rhs)
		throws COMException
	{
		put("Namespace", rhs);
	}

	public String getParentNamespace()
		throws COMException
	{
		return (String)get("ParentNamespace");
	}

	public String getDisplayName()
		throws COMException
	{
		return (String)get("DisplayName");
	}

	public void setDisplayName(
			String rhs)
		throws COMException
	{
		put("DisplayName", rhs);
	}

	public String _getClass()
		throws COMException
	{
		return (String)get("Class");
	}

	public void setClass(
			String rhs)
		throws COMException
	{
		put("Class", rhs);
	}

	public boolean getIsClass()
		throws COMException
	{
		// Unboxing the Boolean means a null value throws NullPointerException rather than reading
		// as false.
		return ((Boolean)get("IsClass")).booleanValue();
	}

	public void SetAsClass()
		throws COMException
	{
		invoke("SetAsClass");
	}

	public boolean getIsSingleton()
		throws COMException
	{
		return ((Boolean)get("IsSingleton")).booleanValue();
	}

	public void SetAsSingleton()
		throws COMException
	{
		invoke("SetAsSingleton");
	}

	public ISWbemNamedValueSet getKeys()
		throws COMException
	{
		// The value read from Keys must be a DispatchPtr for the cast to succeed before it is
		// wrapped in the named value set proxy.
		return new ISWbemNamedValueSet((DispatchPtr)get("Keys"));
	}

	public ISWbemSecurity getSecurity_()
		throws COMException
	{
		return new ISWbemSecurity((DispatchPtr)get("Security_"));
	}

	public String getLocale()
		throws COMException
	{
		return (String)get("Locale");
	}

	public void setLocale(
			String rhs)
		throws COMException
	{
		put("Locale", rhs);
	}

	public String getAuthority()
		throws COMException
	{
		return (String)get("Authority");
	}

	public void setAuthority(
			String rhs)
		throws COMException
	{
		put("Authority", rhs);
	}

	/**
	 * Declared without an initializer, so the value stored during the iidToken initializer is not
	 * overwritten when static initialization reaches this line.
	 */
	static Class cachedClass;
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, which is
	 * what allows this to be called from a static field initializer.
	 */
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
