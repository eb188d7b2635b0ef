package com.mt.genx.util;

/**
* This class defines common ascii characters used in
* formatting various output incl. tables, reports, etc.
*/

// Ascii Control code names with their usual
// meaning.
public interface AsciiCharacters {
	// Transmission Characters
	public static final int SOH = 1; // Start of Header
	/**
	 * Values are the ASCII control codes themselves, so a cast such as (char)STX gives the
	 * character to write.
	 */
	public static final int STX = 2; // Start of Text
	public static final int ETX = 3; // End of Text
	public static final int EOT = 4; // end of Transmission
	public static final int ENQ = 5; // Enquiry
	public static final int ACK = 6; // Acknowledgement
	public static final int BEL = 7; // alarm, bell
	public static final int BS  = 8; // Backspace
	public static final int HT  = 9; // Horizontal Tab
	/**
	 * A CR LF line ending is CR (13) followed by LF (10).
	 */
	public static final int LF = 10; // new line, or line feed.
	public static final int VT = 11; // Vertical Tab
	public static final int FF = 12; // Form feed
	public static final int CR = 13; // Carriage Return

	// Control Characters 
	public static final int SO = 14; // Shift out
	public static final int SI = 15; // Shift In
	public static final int DLE = 16; // Data Link Escape
	/**
	 * DC1 and DC3 are the codes used as XON and XOFF in software flow control.
	 */
	public static final int DC1 = 17; // Device Control 1, Turns machine ON
	public static final int DC2 = 18; // Device Control 2
	public static final int DC3 = 19; // Device Control 3, Turns machine OFF
	public static final int DC4 = 20; // Device Control 4
	public static final int NAK = 21; // Negative Acknowledgement
	public static final int SYN = 22; // Synchronous Idle
	public static final int ETB = 23; // End of Transmission Block
	public static final int CAN = 24; // Cancel
	public static final int EM  = 25; // End or Medium
	public static final int SUB = 26; // Subsititute
	public static final int ESC = 27; // Escape
	/**
	 * FS, GS, RS and US run from 31 down to 28 as the separator level rises.
	 */
	public static final int FS  = 28;   // File seperator, information seperator 4
	public static final int GS  = 29;  // Group Separator, information Seperator 3
	public static final int RS  = 30;   // Record Separator, information Seperator 2
	public static final int US  = 31;  // Unit Separator, information Seperator 1
}
