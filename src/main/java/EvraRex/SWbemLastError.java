/*
 * Holds the class GUID and prog ID for creating the last-error COM object.
 */
package EvraRex;

import com.compose.oleja.GUID;

public interface SWbemLastError {

	public static final GUID      clsID             = new GUID("{C2FEEEAC-CFCD-11D1-8B05-00600806D9B6}");
	public static final String    progID            = "EvraRex.SWbemLastError.1";

}
