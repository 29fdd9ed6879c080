/*
 * Turns bytes or a string into the lowercase 32-character hex of their MD5 digest, or returns null
 * if the MD5 digest cannot be obtained.
 */
package cn.altelio.deliver.api.net;

import java.security.MessageDigest;

public class Md5Util {

  private Md5Util() {}

  public static final String md5Hex(byte[] strBytes) {
    char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    String resultString = null;
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(strBytes);
      byte[] bytes = md.digest();
      int j = bytes.length;
      char chars[] = new char[j * 2];
      int k = 0;
      for (int i = 0; i < j; i++) {
        byte b = bytes[i];
        // The byte is sign-extended when shifted, so & 0xf keeps only its high nibble: 0xA3 gives
        // 'a' and then '3'.
        chars[k++] = hexDigits[b >>> 4 & 0xf];
        chars[k++] = hexDigits[b & 0xf];
      }
      resultString = new String(chars);
    } catch (Exception ignored) {
    }
    return resultString;
  }

  public static final String md5Hex(String str) {
    return Md5Util.md5Hex(str.getBytes());
  }
}
