/*
 * Proxies one COM qualifier. Its value is read and written as an untyped object, and three
 * propagation and override flags are writable booleans. Name, IsLocal and IsAmended are read-only.
 * Each boolean is unboxed on read and boxed on write through the inherited get and put.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;
import com.compose.oleja.ObjectRef;

public class ISWbemQualifier
	extends DispatchPtr
{
	public static final GUID proxyIID = new GUID("{79B05932-D3B7-11D1-8B06-00600806D9B6}");
	public static final byte[] cafebabe = new byte[32];
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemQualifier.cachedClass != null ? ISWbemQualifier.cachedClass : (cachedClass = classForName("EvraRex.ISWbemQualifier")));

	public int getTypeInfoToken()
	{
		return 0;
	}

	public int getGuidToken()
	{
		return iidToken;
	}

/* construction */
	public ISWbemQualifier()
		throws COMException
	{
	}

	public ISWbemQualifier(String progId)
		throws COMException
	{
		super(progId);
	}

	public ISWbemQualifier(IUnknown pIUnk)
		throws COMException
	{
		super(pIUnk);
	}

	public ISWbemQualifier(GUID clsid)
		throws COMException
	{
		super(clsid);
	}

	public Object getValue()
		throws COMException
	{
		// Returns whatever get yields without a cast, so the caller must test its type.
		return get("Value");
	}

	public void setValue(
			ObjectRef rhs)
		throws COMException
	{
		// Hands the ObjectRef directly to put.
		put("Value", rhs);
	}

	public String getName()
		throws COMException
	{
		return (String)get("Name");
	}

	public boolean getIsLocal()
		throws COMException
	{
		return ((Boolean)get("IsLocal")).booleanValue();
	}

	public boolean getPropagatesToSubclass()
		throws COMException
	{
		// Unboxing means a null or non-Boolean result throws instead of reading as false.
		return ((Boolean)get("PropagatesToSubclass")).booleanValue();
	}

	public void setPropagatesToSubclass(
			boolean rhs)
		throws COMException
	{
		// The primitive is boxed into a Boolean because put takes an Object.
		put("PropagatesToSubclass", new Boolean(rhs));
	}

	public boolean getPropagatesToInstance()
		throws COMException
	{
		return ((Boolean)get("PropagatesToInstance")).booleanValue();
	}

	public void setPropagatesToInstance(
			boolean rhs)
		throws COMException
	{
		put("PropagatesToInstance", new Boolean(rhs));
	}

	public boolean getIsOverridable()
		throws COMException
	{
		return ((Boolean)get("IsOverridable")).booleanValue();
	}

	public void setIsOverridable(
			boolean rhs)
		throws COMException
	{
		put("IsOverridable", new Boolean(rhs));
	}

	public boolean getIsAmended()
		throws COMException
	{
		// Has no matching setter, so this flag can only be read through this proxy.
		return ((Boolean)get("IsAmended")).booleanValue();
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
