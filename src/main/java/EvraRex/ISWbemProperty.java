/*
 * Proxies one COM property of an object. The value is read and written as an untyped object, and
 * name, origin, CIM type code and the local and array flags are read-only properties fetched by
 * name. getQualifiers_ hands back the property's qualifier set wrapped as ISWbemQualifierSet.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;
import com.compose.oleja.ObjectRef;

public class ISWbemProperty
	extends DispatchPtr
{
	public static final GUID proxyIID = new GUID("{1A388F98-D4BA-11D1-8B09-00600806D9B6}");
	public static final byte[] cafebabe = new byte[32];
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemProperty.cachedClass != null ? ISWbemProperty.cachedClass : (cachedClass = classForName("EvraRex.ISWbemProperty")));

	public int getTypeInfoToken()
	{
		return 0;
	}

	public int getGuidToken()
	{
		return iidToken;
	}

/* construction */
	public ISWbemProperty()
		throws COMException
	{
	}

	public ISWbemProperty(String progId)
		throws COMException
	{
		super(progId);
	}

	public ISWbemProperty(IUnknown pIUnk)
		throws COMException
	{
		super(pIUnk);
	}

	public ISWbemProperty(GUID clsid)
		throws COMException
	{
		super(clsid);
	}

	public Object getValue()
		throws COMException
	{
		// Returns the raw result of get without a cast, so callers must check its runtime type
		// themselves.
		return get("Value");
	}

	public void setValue(
			ObjectRef rhs)
		throws COMException
	{
		// The ObjectRef is handed to put as is, and it is not converted first.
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

	public String getOrigin()
		throws COMException
	{
		return (String)get("Origin");
	}

	public int getCIMType()
		throws COMException
	{
		// Returns the type code as the raw int the dispatch layer gives, with no mapping applied
		// here.
		return ((Integer)get("CIMType")).intValue();
	}

	public ISWbemQualifierSet getQualifiers_()
		throws COMException
	{
		// The Qualifiers_ value must be a DispatchPtr for the wrap to succeed.
		return new ISWbemQualifierSet((DispatchPtr)get("Qualifiers_"));
	}

	public boolean getIsArray()
		throws COMException
	{
		return ((Boolean)get("IsArray")).booleanValue();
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
