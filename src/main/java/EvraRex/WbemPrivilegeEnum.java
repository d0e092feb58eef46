/*
 * Numbers privileges as ints that run without gaps from 0x1 to 0x1b, 27 constants in all, with
 * none at 0. Because the run is unbroken, a value v is one of them exactly when 1 <= v <= 27, and
 * v - 1 can index a 27-element array.
 */
package EvraRex;

public interface WbemPrivilegeEnum {
	/**
	 * The numbering starts at 1, not 0, so a zero int, such as a default field value, never names
	 * a privilege.
	 */
	public static final int wbemPrivilegeCreateToken            = 0x1 ;
	public static final int wbemPrivilegePrimaryToken           = 0x2 ;
	public static final int wbemPrivilegeLockMemory             = 0x3 ;
	public static final int wbemPrivilegeIncreaseQuota          = 0x4 ;
	public static final int wbemPrivilegeMachineAccount         = 0x5 ;
	public static final int wbemPrivilegeTcb                    = 0x6 ;
	public static final int wbemPrivilegeSecurity               = 0x7 ;
	public static final int wbemPrivilegeTakeOwnership          = 0x8 ;
	public static final int wbemPrivilegeLoadDriver             = 0x9 ;
	public static final int wbemPrivilegeSystemProfile          = 0xa ;
	public static final int wbemPrivilegeSystemtime             = 0xb ;
	public static final int wbemPrivilegeProfileSingleProcess   = 0xc ;
	public static final int wbemPrivilegeIncreaseBasePriority   = 0xd ;
	public static final int wbemPrivilegeCreatePagefile         = 0xe ;
	public static final int wbemPrivilegeCreatePermanent        = 0xf ;
	/**
	 * Hex goes from 0xf to 0x10 here, which is 15 to 16 in decimal, so the sequence stays unbroken
	 * across the change to two hex digits.
	 */
	public static final int wbemPrivilegeBackup                 = 0x10;
	public static final int wbemPrivilegeRestore                = 0x11;
	public static final int wbemPrivilegeShutdown               = 0x12;
	public static final int wbemPrivilegeDebug                  = 0x13;
	public static final int wbemPrivilegeAudit                  = 0x14;
	public static final int wbemPrivilegeSystemEnvironment      = 0x15;
	public static final int wbemPrivilegeChangeNotify           = 0x16;
	public static final int wbemPrivilegeRemoteShutdown         = 0x17;
	public static final int wbemPrivilegeUndock                 = 0x18;
	public static final int wbemPrivilegeSyncAgent              = 0x19;
	public static final int wbemPrivilegeEnableDelegation       = 0x1a;
	public static final int wbemPrivilegeManageVolume           = 0x1b;
}
