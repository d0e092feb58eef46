package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

/**
 * Manages WMI services.
 * 
 * @com.compose.interface         "{76A6415C-CB41-11D1-8B02-00600806D9B6}" EvraRex.ISWbemServices
 */

public class ISWbemServices extends DispatchPtr
{
	public int getTypeInfoToken()
	{
		// Always 0 for this proxy.
		return 0;
	}
	
	public int getGuidToken()
	{
		// The value comes from the single registration done when iidToken is initialized.
		return iidToken;
	}
	
	public ISWbemServices()
	    throws COMException
	{
	}

	public ISWbemServices(String path)
		throws COMException
	{
		super(path);
	}

	public ISWbemServices(IUnknown unk)
	    throws COMException
	{
		super(unk);
	}

	public ISWbemServices(GUID clsid)
		throws COMException
	{
	    super(clsid);
	}

	/*
	 * Gets a WMI object from WMI and places it in a ISWbemObject.
	 */
	public ISWbemObject Get(String strObjectPath, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException
	{
		// Arguments are positional: path, then flags, then the named value set. The count 3 must
		// equal the array length.
		return new ISWbemObject((DispatchPtr) invokeN("Get", new Object[]{strObjectPath, new Integer(iFlags), objWbemNamedValueSet}, 3));
	}

	/*
	 * Gets a WMI object from WMI and places it in a ISWbemObjectSink object.
	 */
	public void GetAsync(DispatchPtr objWbemSink, String strObjectPath, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException
	{
		// Async variants add the sink first and the async context last, so their count is the sync
		// count plus 2. For example, Get passes 3 and GetAsync passes 5. Every call whose result
		// is discarded passes false as the last argument.
		invokeN("GetAsync", new Object[]{objWbemSink, strObjectPath, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 5, false);
	}

	/*
	 * Deletes a WMI object.
	 */
	public void Delete(String strObjectPath, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException
	{
		// Nothing is returned, so false is passed and no result is read.
		invokeN("Delete", new Object[]{strObjectPath, new Integer(iFlags), objWbemNamedValueSet}, 3, false);
	}

	/*
	 * Deletes a WMI object. Information is returned through an ISWbemObjectSink object.
	 */
	public void DeleteAsync(DispatchPtr objWbemSink, String strObjectPath, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException
	{
		invokeN("DeleteAsync", new Object[]{objWbemSink, strObjectPath, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 5, false);
	}

	/*
	 * Returns a collection of objects whose __CLASS property is strClass.
	 */
	public ISWbemObjectSet InstancesOf(String strClass, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException
	{
		// iFlags is boxed to Integer to fit the Object array.
		return new ISWbemObjectSet((DispatchPtr) invokeN("InstancesOf", new Object[]{strClass, new Integer(iFlags), objWbemNamedValueSet}, 3));
	}

	/*
	 * Returns a collection of objects whose __CLASS property is strClass. Information is returned asynchronously through an ISWbemObjectSink object.
	 */
	public void InstancesOfAsync(DispatchPtr objWbemSink, String strClass, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException
	{
		invokeN("InstancesOfAsync", new Object[]{objWbemSink, strClass, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 5, false);
	}

	/*
	 * Returns a collection of objects whose __SUPERCLASS property is strSuperClass.
	 */
	public ISWbemObjectSet SubclassesOf(String strSuperclass, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException
	{
		return new ISWbemObjectSet((DispatchPtr) invokeN("SubclassesOf", new Object[]{strSuperclass, new Integer(iFlags), objWbemNamedValueSet}, 3));
	}

	/*
	 * Returns a collection of objects whose __SUPERCLASS property is strSuperClass. Information is returned asynchronously through an ISWbemObjectSink object.
	 */
	public void SubclassesOfAsync(DispatchPtr objWbemSink, String strSuperclass, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException
	{
		invokeN("SubclassesOfAsync", new Object[]{objWbemSink, strSuperclass, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 5, false);
	}

	/*
	 * Executes an WMI Query Language (WQL) statement.
	 */
	public ISWbemObjectSet ExecQuery(String strQuery, String strQueryLanguage, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException
	{
		// strQuery comes first and strQueryLanguage second. Both are Strings, so swapping them
		// compiles but sends them in the wrong positions.
		return new ISWbemObjectSet((DispatchPtr) invokeN("ExecQuery", new Object[]{strQuery, strQueryLanguage, new Integer(iFlags), objWbemNamedValueSet}, 4));
	}

	/*
	 * Executes an WMI Query Language (WQL) statement. The result is returned via an ISWbemObjectSink object.
	 */
	public void ExecQueryAsync(DispatchPtr objWbemSink, String strQuery, String strQueryLanguage, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException
	{
		// ExecQuery passes 4 arguments, so this passes 6.
		invokeN("ExecQueryAsync", new Object[]{objWbemSink, strQuery, strQueryLanguage, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 6, false);
	}

	/*
	 * Returns the objects associated with the given object.
	 */
	public ISWbemObjectSet AssociatorsOf(String strObjectPath, String strAssocClass, String strResultClass, String strResultRole, String strRole, boolean bClassesOnly, boolean bSchemaOnly, String strRequiredAssocQualifier, String strRequiredQualifier, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException
	{
		// There are 11 arguments. The two booleans are boxed. The five leading String parameters
		// can be swapped without a compile error, so the array order must follow the parameter
		// list exactly.
		return new ISWbemObjectSet((DispatchPtr) invokeN("AssociatorsOf", new Object[]{strObjectPath, strAssocClass, strResultClass, strResultRole, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredAssocQualifier, strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet}, 11));
	}

	/*
	 * Returns the objects associated with the given object. The result is returned via an ISWbemObjectSink object.
	 */
	public void AssociatorsOfAsync(DispatchPtr objWbemSink, String strObjectPath, String strAssocClass, String strResultClass, String strResultRole, String strRole, boolean bClassesOnly, boolean bSchemaOnly, String strRequiredAssocQualifier, String strRequiredQualifier, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException
	{
		// The count is 13, which is AssociatorsOf's 11 plus the sink and the context.
		invokeN("AssociatorsOfAsync", new Object[]{objWbemSink, strObjectPath, strAssocClass, strResultClass, strResultRole, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredAssocQualifier, strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 13, false);
	}

	/*
	 * Returns the association objects that refer to the given object.
	 */
	public ISWbemObjectSet ReferencesTo(String strObjectPath, String strResultClass, String strRole, boolean bClassesOnly, boolean bSchemaOnly, String strRequiredQualifier, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException
	{
		// There are 8 arguments, and ReferencesToAsync adds the sink and context for 10.
		return new ISWbemObjectSet((DispatchPtr) invokeN("ReferencesTo", new Object[]{strObjectPath, strResultClass, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet}, 8));
	}

	/*
	 * Returns the association objects that refer to the given object. The result is returned via an ISWbemObjectSink object.
	 */
	public void ReferencesToAsync(DispatchPtr objWbemSink, String strObjectPath, String strResultClass, String strRole, boolean bClassesOnly, boolean bSchemaOnly, String strRequiredQualifier, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException
	{
		invokeN("ReferencesToAsync", new Object[]{objWbemSink, strObjectPath, strResultClass, strRole, new Boolean(bClassesOnly), new Boolean(bSchemaOnly), strRequiredQualifier, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 10, false);
	}

	/*
	 * Executes an event notification query and returns the event source.
	 */
	public ISWbemEventSource ExecNotificationQuery(String strQuery, String strQueryLanguage, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException
	{
		// The result is wrapped as an ISWbemEventSource, not an object set.
		return new ISWbemEventSource((DispatchPtr) invokeN("ExecNotificationQuery", new Object[]{strQuery, strQueryLanguage, new Integer(iFlags), objWbemNamedValueSet}, 4));
	}

	/*
	 * Executes an event notification query. Events are returned via an ISWbemObjectSink object.
	 */
	public void ExecNotificationQueryAsync(DispatchPtr objWbemSink, String strQuery, String strQueryLanguage, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException
	{
		invokeN("ExecNotificationQueryAsync", new Object[]{objWbemSink, strQuery, strQueryLanguage, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 6, false);
	}

	/*
	 * Executes a method that exists for a given WMI class or object.
	 */
	public ISWbemObject ExecMethod(String strObjectPath, String strMethodName, DispatchPtr objWbemInParameters, int iFlags, DispatchPtr objWbemNamedValueSet) throws COMException
	{
		// Here the in-parameters object comes before iFlags and the named value set follows it,
		// whereas Get and ExecQuery put iFlags before their only set. Both are DispatchPtr, so
		// swapping them still compiles.
		return new ISWbemObject((DispatchPtr) invokeN("ExecMethod", new Object[]{strObjectPath, strMethodName, objWbemInParameters, new Integer(iFlags), objWbemNamedValueSet}, 5));
	}

	/*
	 * Executes a method that exists for a given WMI class or object.
	 */
	public void ExecMethodAsync(DispatchPtr objWbemSink, String strObjectPath, String strMethodName, DispatchPtr objWbemInParameters, int iFlags, DispatchPtr objWbemNamedValueSet, DispatchPtr objWbemAsyncContext) throws COMException
	{
		// The count is 7, which is ExecMethod's 5 plus the sink and the context.
		invokeN("ExecMethodAsync", new Object[]{objWbemSink, strObjectPath, strMethodName, objWbemInParameters, new Integer(iFlags), objWbemNamedValueSet, objWbemAsyncContext}, 7, false);
	}

	/*
	 * Returns an ISWbemSecurity object associated with the current object.
	 * Use this property to return an ISWbemSecurity object used to set impersonation and authentication levels and get and put privileges that apply to the current user on the currently connected server.
	 */  
	public ISWbemSecurity getSecurity_() throws COMException
	{
		// The property name ends in an underscore, and the getter name keeps it.
		return new ISWbemSecurity((DispatchPtr) get("Security_"));
	}

    public static final GUID proxyIID = new GUID("{76A6415C-CB41-11D1-8B02-00600806D9B6}");
	public static final byte[] cafebabe =
	{
		23, (byte) 248, 65, (byte) 206, (byte) 202, 82, (byte) 130, 127, (byte) 177, (byte) 238, (byte) 231, 120, 11, (byte) 153, 123, (byte) 241,
		(byte) 129, (byte) 136, (byte) 195, 103, 12, 95, 1, 62, 90, (byte) 249, (byte) 250, (byte) 240, 103, (byte) 183, (byte) 248, 50
	};
	/**
	 * The qualified name avoids an illegal forward reference to cachedClass. An initializer on
	 * cachedClass would reset it to null after this runs.
	 */
	public static final int iidToken = IdentityManager.registerProxy(proxyIID, ISWbemServices.cachedClass != null? ISWbemServices.cachedClass: (ISWbemServices.cachedClass = classForName("EvraRex.ISWbemServices")));
	/* package */ static Class cachedClass;
	/* package */ static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException e)
		{
			// Static initializers cannot throw checked exceptions, so the failure is rethrown as
			// an Error.
			throw(new NoClassDefFoundError(e.getMessage()));
		}
	}
}
