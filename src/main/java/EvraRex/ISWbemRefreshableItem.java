/*
 * Wraps a COM dispatch interface for one refreshable WMI item. Each getter reads a named property
 * through the inherited get and converts or wraps the result, and Remove calls the named method
 * through invokeN. Loading the class registers its interface GUID with IdentityManager, and
 * getGuidToken reports the resulting token.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

/**
 * Encapsulates an object or object collection that is refreshable.
 * 
 * @com.compose.interface         "{5AD4BF92-DAAB-11D3-B38F-00105A1F473A}" EvraRex.ISWbemRefreshableItem
 */

public class ISWbemRefreshableItem extends DispatchPtr
{
	public int getTypeInfoToken()
	{
		return 0;
	}
	
	public int getGuidToken()
	{
		return iidToken;
	}
	
	public ISWbemRefreshableItem()
	    throws COMException
	{
	}

	public ISWbemRefreshableItem(String path)
		throws COMException
	{
		super(path);
	}

	public ISWbemRefreshableItem(IUnknown unk)
	    throws COMException
	{
		super(unk);
	}

	public ISWbemRefreshableItem(GUID clsid)
		throws COMException
	{
	    super(clsid);
	}

	public int getIndex() throws COMException
	{
		// The property must arrive as an Integer: a null value throws NullPointerException at
		// intValue, and any other type throws ClassCastException.
		return ((Integer) get("Index")).intValue();
	}

	public ISWbemRefresher getRefresher() throws COMException
	{
		return new ISWbemRefresher((DispatchPtr) get("Refresher"));
	}

	public boolean getIsSet() throws COMException
	{
		return ((Boolean) get("IsSet")).booleanValue();
	}

	/**
	  * Returns the "Object" property.
	  */
	public ISWbemObjectEx _getObject() throws COMException
	{
		return new ISWbemObjectEx((DispatchPtr) get("Object"));
	}

	public ISWbemObjectSet getObjectSet() throws COMException
	{
		return new ISWbemObjectSet((DispatchPtr) get("ObjectSet"));
	}

	public void Remove(int lFlags) throws COMException
	{
		// The count 1 must match the length of the argument array, so both change together.
		invokeN("Remove", new Object[]{new Integer(lFlags)}, 1, false);
	}

    public static final GUID proxyIID = new GUID("{5AD4BF92-DAAB-11D3-B38F-00105A1F473A}");
	public static final byte[] cafebabe =
	{
		23, (byte) 248, 65, (byte) 206, (byte) 202, 82, (byte) 130, 127, (byte) 177, (byte) 238, (byte) 231, 120, 11, (byte) 153, 123, (byte) 241,
		10, (byte) 143, 124, (byte) 147, (byte) 215, 126, (byte) 134, (byte) 234, 9, 4, (byte) 255, 69, 0, (byte) 190, (byte) 132, (byte) 228,
		9, (byte) 155, (byte) 204, (byte) 204, 6, 51, (byte) 222, (byte) 210
	};
	/**
	 * cachedClass is declared without an initializer, so the class stored inside this expression
	 * stays cached after static initialization finishes.
	 */
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemRefreshableItem.cachedClass != null? ISWbemRefreshableItem.cachedClass: (ISWbemRefreshableItem.cachedClass = classForName("EvraRex.ISWbemRefreshableItem")));
	/* package */ static Class cachedClass;
	/* package */ static Class classForName(String s)
	{
		// A static field initializer cannot throw a checked exception, so ClassNotFoundException
		// is rethrown as NoClassDefFoundError.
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
