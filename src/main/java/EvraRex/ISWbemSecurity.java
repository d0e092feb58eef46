package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

/**
 * Security settings.
 * 
 * @com.compose.interface         "{B54D66E6-2287-11D2-8B33-00600806D9B6}" EvraRex.ISWbemSecurity
 */

public class ISWbemSecurity extends DispatchPtr
{
	public int getTypeInfoToken()
	{
		// Always 0 for this proxy.
		return 0;
	}

	public int getGuidToken()
	{
		// The token is fixed when iidToken is initialized, once per class load.
		return iidToken;
	}

	public ISWbemSecurity()
	    throws COMException
	{
	}

	public ISWbemSecurity(String path)
		throws COMException
	{
		super(path);
	}

	public ISWbemSecurity(IUnknown unk)
	    throws COMException
	{
		super(unk);
	}

	public ISWbemSecurity(GUID clsid)
		throws COMException
	{
	    super(clsid);
	}

	/**
	 * The WMI impersonation level that was used to connect to the 
	 * server that returned the collection which contains the security object.
	 */  
	public int getImpersonationLevel() throws COMException
	{
		// A non-Integer value throws ClassCastException, and a null one throws
		// NullPointerException on unboxing.
		return ((Integer) get("ImpersonationLevel")).intValue();
	}

	/**
	 * The WMI impersonation level that was used to connect to the 
	 * server that returned the collection which contains the security object.
	 */  
	public void setImpersonationLevel(int ImpersonationLevel) throws COMException
	{
		// The int is boxed because put takes an Object.
		put("ImpersonationLevel", new Integer(ImpersonationLevel));
	}

	/**
	 * The WMI authentication level that was used to connect to the 
	 * server that returned the collection which contains the security object.
	 */  
	public int getAuthenticationLevel() throws COMException
	{
		return ((Integer) get("AuthenticationLevel")).intValue();
	}

	/**
	 * The WMI authentication level that was used to connect to the 
	 * server that returned the collection which contains the security object.
	 */  
	public void setAuthenticationLevel(int AuthenticationLevel) throws COMException
	{
		put("AuthenticationLevel", new Integer(AuthenticationLevel));
	}

	/**
	 * The privileges that apply to the user on the currently connected server. The returned object is specific to the type of object (either ISWbemServicesEx or ISWbemObjectEx) from which the ISWbemSecurity was retrieved.
	 */  
	public ISWbemPrivilegeSet getPrivileges() throws COMException
	{
		// Each call builds a new ISWbemPrivilegeSet wrapper around the returned pointer.
		return new ISWbemPrivilegeSet((DispatchPtr) get("Privileges"));
	}

    public static final GUID proxyIID = new GUID("{B54D66E6-2287-11D2-8B33-00600806D9B6}");
	public static final byte[] cafebabe =
	{
		23, (byte) 248, 65, (byte) 206, (byte) 202, 82, (byte) 130, 127, (byte) 177, (byte) 238, (byte) 231, 120, 11, (byte) 153, 123, (byte) 241,
		120, (byte) 195, 33, (byte) 161, 11, (byte) 210, (byte) 251, 45, 34, (byte) 252, 115, (byte) 129, (byte) 240, 118, (byte) 212, (byte) 248
	};
	/**
	 * The qualified name avoids an illegal forward reference to cachedClass. cachedClass must stay
	 * without an initializer, or it would be reset to null after this assignment.
	 */
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemSecurity.cachedClass != null? ISWbemSecurity.cachedClass: (ISWbemSecurity.cachedClass = classForName("EvraRex.ISWbemSecurity")));
	/* package */ static Class cachedClass;
	/* package */ static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException e)
		{
			// This is rethrown as an unchecked Error so it can propagate out of the static field
			// initializer.
			throw(new NoClassDefFoundError(e.getMessage()));
		}
	}
}
