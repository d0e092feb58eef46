/*
 * Two text-format selectors, numbered 1 and 2; no constant is 0.
 */
package EvraRex;

public interface WbemObjectTextFormatEnum {

	public static final int wbemObjectTextFormatCIMDTD20   = 0x1;
	public static final int wbemObjectTextFormatWMIDTD20   = 0x2;
}
