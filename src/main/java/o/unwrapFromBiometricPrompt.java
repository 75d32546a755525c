/*
 * Produces a 22-character random identifier from a random UUID. The UUID's 16 bytes go into a
 * 17-byte array, and the first byte is also copied to the last slot. The first byte's high four
 * bits are then replaced by 0111 before the array is Base64-encoded and truncated.
 */
package o;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class unwrapFromBiometricPrompt
{
    private static final byte VERSION_BITS;
    private static final byte LOW_NIBBLE;
    
    public String asBinder() {
        final byte[] array = new byte[17];
        final byte[] uuidBytes = uuidBytes(UUID.randomUUID(), array);
        // A first byte of 0xA5 stays as 0xA5 at index 16 and becomes 0x75 at index 0.
        final byte first = uuidBytes[16] = uuidBytes[0];
        uuidBytes[0] = (byte)((first & unwrapFromBiometricPrompt.LOW_NIBBLE) | unwrapFromBiometricPrompt.VERSION_BITS);
        return encodeBase64(uuidBytes);
    }
    
    private static String encodeBase64(final byte[] array) {
        // Flags 11 combine NO_PADDING, NO_WRAP and URL_SAFE, so 17 bytes encode to 23 characters.
        // Keeping 22 of them keeps 132 bits: all of the first 16 bytes plus the top four bits of
        // the last byte.
        final byte[] encoded = Base64.encode(array, 11);
        return new String(encoded, Charset.defaultCharset()).substring(0, 22);
    }
    
    private static byte[] uuidBytes(final UUID uuid, final byte[] array) {
        final ByteBuffer buffer = ByteBuffer.wrap(array);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        // buffer.array() returns the array that was wrapped, so the caller's array is filled in
        // place.
        return buffer.array();
    }
    
    static {
        // These parse to 0x70 and 0x0F.
        VERSION_BITS = Byte.parseByte("01110000", 2);
        LOW_NIBBLE = Byte.parseByte("00001111", 2);
    }
}
