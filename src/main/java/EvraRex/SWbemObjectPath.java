package EvraRex;

import com.compose.oleja.GUID;

public interface SWbemObjectPath {

	/**
	 * progID is built with new String, so == against a literal is false.
	 */
	public static final GUID      clsID             = new GUID("{5791BC26-CE9C-11D1-97BF-0000F81E849C}");
	public static final String    progID            = new String("EvraRex.SWbemObjectPath.1");

}
