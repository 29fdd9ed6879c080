/*
 * Three named int constants, 0x7f080000 to 0x7f080002, sharing the 0x7f08 high half.
 */
package cn.altelio.deliver;

public final class RawIds {

	public static final int fail = 0x7f080000;

	public static final int music = 0x7f080001;

	public static final int success = 0x7f080002;
}
