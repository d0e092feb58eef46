/*
 * Proxies a COM collection of ISWbemQualifier entries keyed by name. Item looks an entry up, Add
 * creates one with its value and propagation flags, and Remove deletes one, each also taking an
 * int flags value. Count and get_NewEnum allow sizing and iteration.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;
import com.compose.oleja.ObjectRef;

import java.util.Enumeration;

public class ISWbemQualifierSet
	extends DispatchPtr
{
	public static final GUID proxyIID = new GUID("{9B16ED16-D3DF-11D1-8B08-00600806D9B6}");
	public static final byte[] cafebabe = new byte[40];
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemQualifierSet.cachedClass != null ? ISWbemQualifierSet.cachedClass : (cachedClass = classForName("EvraRex.ISWbemQualifierSet")));

	public int getTypeInfoToken()
	{
		return 0;
	}

	public int getGuidToken()
	{
		return iidToken;
	}

/* construction */
	public ISWbemQualifierSet()
		throws COMException
	{
	}

	public ISWbemQualifierSet(String progId)
		throws COMException
	{
		super(progId);
	}

	public ISWbemQualifierSet(IUnknown pIUnk)
		throws COMException
	{
		super(pIUnk);
	}

	public ISWbemQualifierSet(GUID clsid)
		throws COMException
	{
		super(clsid);
	}

	public Enumeration get_NewEnum()
		throws COMException
	{
		return new com.compose.oleja.Enumeration((IUnknown)get("_NewEnum"));
	}

	public ISWbemQualifier Item(
			String strName,
			int iFlags)
		throws COMException
	{
		// Any result that is not a DispatchPtr fails the cast before it can be wrapped.
		return new ISWbemQualifier((DispatchPtr)invokeN("Item", new Object[] {strName, new Integer(iFlags)}, 2));
	}

	public int getCount()
		throws COMException
	{
		return ((Integer)get("Count")).intValue();
	}

	public ISWbemQualifier Add(
			String strName,
			ObjectRef varVal,
			boolean bPropagatesToSubclass,
			boolean bPropagatesToInstance,
			boolean bIsOverridable,
			int iFlags)
		throws COMException
	{
		// Sends six arguments in this fixed order: name, value, subclass propagation, instance
		// propagation, overridable and flags. The count of 6 must stay equal to the array length
		// if an argument is added or removed.
		return new ISWbemQualifier((DispatchPtr)invokeN("Add", new Object[] {strName, varVal, new Boolean(bPropagatesToSubclass), new Boolean(bPropagatesToInstance), new Boolean(bIsOverridable), new Integer(iFlags)}, 6));
	}

	public void Remove(
			String strName,
			int iFlags)
		throws COMException
	{
		// Passes an extra false argument to invokeN and discards the result.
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
