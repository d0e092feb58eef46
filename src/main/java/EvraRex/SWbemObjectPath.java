/*
 * Holds the class GUID and prog ID for creating the object-path COM object.
 */
package EvraRex;

import com.compose.oleja.GUID;

public interface SWbemObjectPath {

	public static final GUID      clsID             = new GUID("{5791BC26-CE9C-11D1-97BF-0000F81E849C}");
	public static final String    progID            = "EvraRex.SWbemObjectPath.1";

}
