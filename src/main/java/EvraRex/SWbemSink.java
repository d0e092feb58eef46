package EvraRex;

import com.compose.oleja.GUID;

public interface SWbemSink {

	/**
	 * This CLSID is not ISWbemSink.proxyIID, the interface IID, so do not swap one for the other.
	 */
	public static final GUID      clsID             = new GUID("{75718C9A-F029-11D1-A1AC-00C04FB6C223}");
	public static final String    progID            = "EvraRex.SWbemSink.1";

}
