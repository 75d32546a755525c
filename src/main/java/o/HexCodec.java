/*
 * Converts 64-bit values to big-endian bytes and to 16 lowercase hex characters, using lookup
 * tables built once when the class loads. writeLongHex splits a value into eight bytes, most
 * significant first, and writeByteHex turns each byte into two characters from HEX_CHARS.
 */
package o;

import java.util.Arrays;

final class HexCodec {

  private static final char[] HEX_CHARS = createHexChars();
  private static final byte[] HEX_VALUES = createHexValues();

  /**
   * Builds a 512-entry table: index b gives the high-nibble digit of byte b, and index b | 0x100
   * gives its low-nibble digit. For example, 0xA7 gives 'a' at 0xA7 and '7' at 0x1A7.
   */
  private static char[] createHexChars() {
    char[] result = new char[512];
    for (int i = 0; i < 256; i++) {
      result[i] = "0123456789abcdef".charAt(i >>> 4);
      result[i | 0x100] = "0123456789abcdef".charAt(i & 0xF);
    }
    return result;
  }

  /**
   * Maps an ASCII code to its hex value; every slot outside the lowercase digits and a-f holds -1,
   * so uppercase letters get -1 too.
   */
  private static byte[] createHexValues() {
    byte[] values = new byte[128];
    Arrays.fill(values, (byte) -1);
    for (byte index = 0; index < 16; index++) {
      values["0123456789abcdef".charAt(index)] = index;
    }
    return values;
  }

  /**
   * Writes {@code value} as big endian to {@code bytes[offset..offset + 7]}.
   */
  static void writeLong(long value, byte[] bytes, int offset) {
    getUninterruptibly.asBinder(bytes.length >= offset + 8, "array too small");
    // Writes the lowest byte last, so 0x0102030405060708 becomes 01 02 ... 08.
    bytes[offset + 7] = (byte) ((value >> 0) & 0xFF);
    bytes[offset + 6] = (byte) ((value >> 8) & 0xFF);
    bytes[offset + 5] = (byte) ((value >> 16) & 0xFF);
    bytes[offset + 4] = (byte) ((value >> 24) & 0xFF);
    bytes[offset + 3] = (byte) ((value >> 32) & 0xFF);
    bytes[offset + 2] = (byte) ((value >> 40) & 0xFF);
    bytes[offset + 1] = (byte) ((value >> 48) & 0xFF);
    bytes[offset + 0] = (byte) ((value >> 56) & 0xFF);
  }

  /**
   * Writes {@code value} as lowercase hex characters to {@code chars[offset..offset + 15]}.
   */
  static void writeLongHex(long value, char[] chars, int offset) {
    writeByteHex((byte) ((value >> 56) & 0xFF), chars, offset);
    writeByteHex((byte) ((value >> 48) & 0xFF), chars, offset + 2);
    writeByteHex((byte) ((value >> 40) & 0xFF), chars, offset + 4);
    writeByteHex((byte) ((value >> 32) & 0xFF), chars, offset + 6);
    writeByteHex((byte) ((value >> 24) & 0xFF), chars, offset + 8);
    writeByteHex((byte) ((value >> 16) & 0xFF), chars, offset + 10);
    writeByteHex((byte) ((value >> 8) & 0xFF), chars, offset + 12);
    writeByteHex((byte) ((value >> 0) & 0xFF), chars, offset + 14);
  }

  private static void writeByteHex(byte b, char[] chars, int offset) {
    // Masking turns a negative byte into 0..255 before it is used as an index, so (byte) 0xF0,
    // which is -16, becomes 240.
    int unsignedByte = b & 0xff;
    chars[offset] = HEX_CHARS[unsignedByte];
    chars[offset + 1] = HEX_CHARS[unsignedByte | 0x100];
  }
}
