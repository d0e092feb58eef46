/*
 * Declares the four callbacks an event sink receives and gives each a numeric id. The interface
 * also carries its own GUID, which differs from ISWbemSink.proxyIID, and a map shared by every
 * user of the interface.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.GUID;

import java.util.HashMap;

public interface ISWbemSinkEvents {
	public static final GUID proxyIID = new GUID("{75718CA0-F029-11D1-A1AC-00C04FB6C223}");
	public static final HashMap mthsMap = new HashMap();
	public static final byte[] cafebabe = new byte[] {
		(byte) 0x17, (byte) 0xf8, (byte) 0x41, (byte) 0xce, (byte) 0xca, (byte) 0x52,
		(byte) 0x82, (byte) 0x7f, (byte) 0xb1, (byte) 0xee, (byte) 0xe7, (byte) 0x78,
		(byte) 0x0b, (byte) 0x99, (byte) 0x7b, (byte) 0xf1, (byte) 0x8a, (byte) 0x0e,
		(byte) 0x56, (byte) 0x41, (byte) 0xba, (byte) 0xb5, (byte) 0x25, (byte) 0x8e,
		(byte) 0xbc, (byte) 0x5f, (byte) 0x12, (byte) 0x71, (byte) 0x80, (byte) 0x7d,
		(byte) 0xd6, (byte) 0x36 
	};

	/**
	 * Ids run from 1 to 4 in the order the callbacks are declared below, and none is 0.
	 */
	public static final int idOnObjectReady	= 1;
	public static final int idOnCompleted	= 2;
	public static final int idOnProgress	= 3;
	public static final int idOnObjectPut	= 4;

	public void  OnObjectReady( Object objWbemAsyncContext,ISWbemObject objWbemObject,ISWbemNamedValueSet objWbemAsyncResult) throws COMException;
	/**
	 * iHResult is a plain int, so it can be compared directly with wbemNoErr (0) or with the
	 * negative WbemErrorEnum codes.
	 */
	public void  OnCompleted( Object objWbemAsyncContext,int iHResult,ISWbemObject objWbemErrorObject,ISWbemNamedValueSet objWbemAsyncResult) throws COMException;
	public void  OnProgress( Object objWbemAsyncContext,int iUpperBound,int iCurrent,String strMessage,ISWbemNamedValueSet objWbemAsyncResult) throws COMException;
	public void  OnObjectPut( Object objWbemAsyncContext,ISWbemObjectPath objWbemObjectPath,ISWbemNamedValueSet objWbemAsyncResult) throws COMException;
}
