/*
 * Holds the class GUID and prog ID for creating the named-value-set COM object.
 */
package EvraRex;

import com.compose.oleja.GUID;

public interface SWbemNamedValueSet {

	public static final GUID     clsID   = new GUID("{9AED384E-CE8B-11D1-8B05-00600806D9B6}");
	public static final String   progID  = "EvraRex.SWbemNamedValueSet.1";

}
