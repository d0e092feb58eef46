/*
 * Holds the class GUID and prog ID for creating the date-time COM object.
 */
package EvraRex;

import com.compose.oleja.GUID;

public interface SWbemDateTime {
	public static final GUID     clsID   = new GUID("{47DFBE54-CF76-11D3-B38F-00105A1F473A}");
	public static final String   progID  = "EvraRex.SWbemDateTime.1";
}
