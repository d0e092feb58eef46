/*
 * Lists seven authentication levels as consecutive ints from 0 to 6, with Default at 0, so any
 * value outside 0..6 matches none of them.
 */
package EvraRex;

public interface WbemAuthenticationLevelEnum {

	public static final int wbemAuthenticationLevelDefault		= 0x0	;
	public static final int wbemAuthenticationLevelNone			= 0x1	;
	public static final int wbemAuthenticationLevelConnect		= 0x2	;
	public static final int wbemAuthenticationLevelCall			= 0x3	;
	public static final int wbemAuthenticationLevelPkt			= 0x4	;
	public static final int wbemAuthenticationLevelPktIntegrity	= 0x5	;
	public static final int wbemAuthenticationLevelPktPrivacy	= 0x6	;

}
