/*
 * Two named int constants, 0x7f070000 and 0x7f070001, sharing the 0x7f07 high half.
 */
package cn.altelio.deliver;

public final class XmlIds {

	public static final int file_paths = 0x7f070000;

	public static final int provider_paths = 0x7f070001;
}
