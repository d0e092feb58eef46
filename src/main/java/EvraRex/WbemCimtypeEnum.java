/*
 * Maps each type name to an int code, and the codes do not follow the order of the names. For 16
 * and 32 bits the unsigned code is the signed one plus 0x10 (Sint16 is 0x2, Uint16 is 0x12), but
 * Sint8 is 0x10 and Uint8 is 0x11.
 */
package EvraRex;

public interface WbemCimtypeEnum {
	public static final int
	wbemCimtypeSint8        = 0x10  ,
  	wbemCimtypeUint8        = 0x11  ,
  	wbemCimtypeSint16       = 0x2   ,
  	wbemCimtypeUint16       = 0x12  ,
  	wbemCimtypeSint32       = 0x3   ,
  	wbemCimtypeUint32       = 0x13  ,
  	wbemCimtypeSint64       = 0x14  ,
  	wbemCimtypeUint64       = 0x15  ,
  	wbemCimtypeReal32       = 0x4   ,
  	wbemCimtypeReal64       = 0x5   ,
  	wbemCimtypeBoolean      = 0xb   ,
  	wbemCimtypeString       = 0x8   ,
  	wbemCimtypeDatetime     = 0x65  ,
  	wbemCimtypeReference    = 0x66  ,
  	wbemCimtypeChar16       = 0x67  ,
  	wbemCimtypeObject       = 0xd   ;
}
