/*
 * Holds the class GUID and prog ID for creating the refresher COM object.
 */
package EvraRex;

import com.compose.oleja.GUID;

public interface SWbemRefresher {

	public static final GUID     clsID   = new GUID("{D269BF5C-D9C1-11D3-B38F-00105A1F473A}");
	public static final String   progID  = "EvraRex.SWbemRefresher.1";

}
