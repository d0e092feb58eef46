/*
 * Holds the class GUID and prog ID for creating the locator COM object.
 */
package EvraRex;

import com.compose.oleja.GUID;

public interface SWbemLocator {

	public static final GUID     clsID   = new GUID("{76A64158-CB41-11D1-8B02-00600806D9B6}");
	public static final String   progID  = "EvraRex.SWbemLocator.1";

}
