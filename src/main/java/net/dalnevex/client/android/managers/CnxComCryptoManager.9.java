package net.dalnevex.client.android.managers;

import android.content.Context;
import android.util.Base64;

import com.tozny.crypto.android.AesCbcWithIntegrity;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileInputStream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.jar.JarFile;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.extra.DeCryptor;
import net.dalnevex.client.android.extra.EnCryptor;
import net.dalnevex.client.android.utils.LogUtil;

import protection.ClassTable;
import protection.DecryptingInputStream;
import protection.KeyMatrix;
import protection.KeyScrambler;
import protection.NativeLibraryLoader;

/**
 * This class is responsible to provide the encryption keys that are used by the application and to generate proper encrypted output that is needed
 * by the application to either save encrypted stuff to disk or use as a parameter for API calls
 * ALL THE ARGUMENTS TO THE METHODS OF THIS CLASS MUST BE NON-NULL
 */
public class CnxComCryptoManager {
    private static CnxComCryptoManager instance;
    private static long charKey;
    private static char[] encodedChars;
    private static byte cipherKeyByte;
    private static byte xorKeyByte;
    private static long cipherKeyLong;
    private static int flowState;
    private static final byte[] stringTable;
    private static int decodeMask;
    private static int flowSeed;

    /**
     * Generates a strong encryption key. This method utilizes multiple sources of data (including external ones and some hard coded ones)
     * to generate a strong key for encrypting/decrypting data stored securely on the device or used in API calls
     *
     * @param context the context
     * @return the encryption key as string
     */
    public static String generateEncryptionKey(Context context) {
        try {
            StringBuilder keyBuffer = new StringBuilder();
            // The password is partOne, then the native key derived from the device salt, then the
            // resource string. Changing the order or any part changes the derived keys, and data
            // encrypted earlier can no longer be read.
            String partOne = AppManager.generateEncryptionKeyPart(), partTwo = getEncryptionKey(AppManager.generateDeviceSpecificSalt());

            keyBuffer.append(partOne);
            keyBuffer.append(partTwo);

            String s = context.getString(R.string.key);
            byte first = stringTable[39];
            if (s.startsWith(decodeString(first, (short) (first | 0x1aa), stringTable[0]))) {
                int state = flowSeed + 103;
                flowState = state % 128;
                if (state % 2 != 0) {
                    s = decodeObfuscatedString(s.substring(4)).intern();
                    int length = ((Object[]) null).length;
                } else {
                    s = decodeObfuscatedString(s.substring(4)).intern();
                }
            }

            keyBuffer.append(s);

            String partThree = AppManager.generateDeviceSpecificSalt();
            AesCbcWithIntegrity.SecretKeys result = null;

            // The same device salt also serves as the key derivation salt, encoded with the
            // platform default charset, with 1000 iterations. Salt, charset and count must all
            // stay fixed for keys to match across runs.
            result = AesCbcWithIntegrity.generateKeyFromPassword(keyBuffer.toString(), partThree.getBytes(), 1000);

            if (result == null) {
                throw new GeneralSecurityException(decodeString((byte) (stringTable[1652] + 1), 1761, stringTable[1601]));
            }

            // The returned string is the library's text form of the derived keys.
            String key = result.toString();
            int state = flowSeed + 111;
            flowState = state % 128;
            return key;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hashes with the same digest and charset as generateSHA256Hash but returns Base64 without
     * line breaks. Any failure is logged and yields null instead of an exception.
     */
    public static String hashPrefKey(String k) {
        int state = flowSeed + 57;
        flowState = state % 128;
        String eKey;
        try {
            MessageDigest digest = MessageDigest.getInstance(decodeString(stringTable[17], 1414, (byte) -stringTable[873]));
            byte[] bytes = k.getBytes(decodeString(stringTable[70], 1609, (byte) -stringTable[368]));
            digest.update(bytes, 0, bytes.length);
            eKey = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            String tag = decodeString((byte) -stringTable[773], 275, (byte) -stringTable[448]);
            LogUtil.logW(tag, decodeString(stringTable[89], 297, stringTable[392]), e);
            return null;
        }

        int next = flowSeed + 55;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((CnxComCryptoManager) null).superHashCode();
        }
        return eKey;
    }

    /**
     * Text encrypted here must be decrypted through decryptText with the same key.
     */
    public static String encryptText(String text, String key) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        String encrypted = new EnCryptor().encrypt(text, key);
        int state = flowState + 57;
        flowSeed = state % 128;
        return encrypted;
    }

    public static String decryptText(String text, String key) {
        String decrypted = new DeCryptor().decrypt(text, key);
        int state = flowSeed + 113;
        flowState = state % 128;
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return decrypted;
    }

    /**
     * Returns the SHA-256 hash of the given string
     *
     * @param clearText the text to hash
     * @return the SHA-256 hash in string format
     */
    public static String generateSHA256Hash(String clearText) {
        try {
            MessageDigest digester;
            digester = MessageDigest.getInstance(decodeString(stringTable[17], 1414, (byte) -stringTable[873]));
            digester.update(clearText.getBytes(decodeString(stringTable[70], 1609, (byte) -stringTable[368])));
            byte[] digest = digester.digest();
            // BigInteger with signum 1 reads the digest as unsigned, so the hex text never has a
            // minus sign. Uppercasing makes all three generateSHA256Hash overloads return the same
            // form for the same bytes.
            String hex = String.format(decodeString(stringTable[213], 965, (byte) -stringTable[368]), new BigInteger(1, digest));
            String hashedText = hex.toUpperCase();

            int state = flowSeed + 87;
            flowState = state % 128;
            if (state % 2 != 0) {
                ((CnxComCryptoManager) null).superHashCode();
            }
            return hashedText;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the SHA-256 hash of the file
     *
     * @param file the file
     * @return the hash in string format
     */
    public static String generateSHA256Hash(File file) {
        try {
            byte[] buffer = new byte[AppManager.BUFFER_SIZE];
            MessageDigest digester = MessageDigest.getInstance(decodeString(stringTable[17], 1414, (byte) -stringTable[873]));
            BufferedInputStream dis = new BufferedInputStream(new FileInputStream(file));
            int state = flowSeed + 91;
            flowState = state % 128;
            int numRead;

            // The loop ends when read returns 0 or -1.
            while ((numRead = dis.read(buffer)) > 0) {
                int step = flowSeed + 109;
                flowState = step % 128;
                digester.update(buffer, 0, numRead);
            }

            dis.close();
            byte[] digest = digester.digest();
            String hex = String.format(decodeString(stringTable[213], 965, (byte) -stringTable[368]), new BigInteger(1, digest));
            return hex.toUpperCase();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the SHA-256 hash of the file
     *
     * @param file the file
     * @return the hash in string format
     */
    public static String generateSHA256Hash(java.io.File file) throws IOException, NoSuchAlgorithmException {

        byte[] buffer = new byte[AppManager.BUFFER_SIZE];
        MessageDigest digester = MessageDigest.getInstance(decodeString(stringTable[17], 1414, (byte) -stringTable[873]));
        BufferedInputStream dis = new BufferedInputStream(new java.io.FileInputStream(file));
        int numRead;

        while ((numRead = dis.read(buffer)) > 0) {
            flowSeed = (flowState + 49) % 128;
            digester.update(buffer, 0, numRead);
            flowSeed = (flowState + 113) % 128;
        }

        dis.close();
        byte[] digest = digester.digest();
        String hex = String.format(decodeString(stringTable[213], 965, (byte) -stringTable[368]), new BigInteger(1, digest));
        String hashedText = hex.toUpperCase();

        return hashedText;
    }

    /**
     * Decodes the Base64 input, reverses its bytes and XORs each of them with the key byte.
     */
    private static String decodeObfuscatedString(String encoded) {
        // Output byte i is input byte n-1-i XOR xorKeyByte, so [a, b, c] decodes to [c^k, b^k,
        // a^k]. initXorKey must have run before this.
        int state = flowState + 115;
        flowSeed = state % 128;
        String decoded;
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            byte[] reversed = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                reversed[i] = (byte) (bytes[bytes.length - i - 1] ^ xorKeyByte);
            }
            decoded = new String(reversed, decodeString(stringTable[70], 1609, (byte) -stringTable[368]));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        int next = flowState + 7;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int value = 10 / 0;
        }
        return decoded;
    }

    /**
     * Wraps the given input stream in a {@link DecryptingInputStream} to be able to decrypt as reading happens
     *
     * @param inputStream the source stream
     * @return the new stream that is going to decrypt data as data is getting read
     */
    private static InputStream wrapDecryptingStream(InputStream inputStream, int keyIndex, byte[] material, int seed) {
        // The material is cloned so that scrambling, which works on the array in place, leaves the
        // caller's bytes unchanged. initCipherKeys must have set cipherKeyByte and cipherKeyLong
        // first.
        byte[] key = material.clone();
        KeyScrambler.scramble(key, cipherKeyByte, cipherKeyLong);
        byte[][] matrix = KeyMatrix.generate(seed);
        InputStream stream = new DecryptingInputStream(inputStream, keyIndex, key, matrix);
        int state = flowState + 13;
        flowSeed = state % 128;
        return stream;
    }

    /**
     * Locates a native library through the class loader and reads the 32-bit big-endian value
     * that directly follows its ELF header.
     *
     * @return the value in int
     */
    private static int readNativeLibraryVersion(String library, String lookupName) {
        try {
            int state = flowSeed + 67;
            flowState = state % 128;
            Method m = ClassLoader.class.getDeclaredMethod(
                    decodeString((byte) -stringTable[33], (short) stringTable[39], stringTable[74]), String.class);
            m.setAccessible(true);
            ClassLoader cl = ((Class<?>) ClassTable.get(4, 0, '\0')).getClassLoader();
            String path = (String) m.invoke(cl, lookupName);
            // A null path means the class loader found nothing under lookupName, and the library
            // name is appended to the message.
            if (path == null) {
                throw new IllegalArgumentException(
                        decodeString(stringTable[654], (short) (decodeMask | 0x7b4), stringTable[702]) + library);
            }
            InputStream is;
            if (path.contains(decodeString(stringTable[429], 1728, (byte) (decodeMask | 0x19)))) {
                // Archive paths have the form archive!entry. Splitting at the last '!' keeps any
                // earlier '!' inside the archive path.
                int i = path.lastIndexOf('!');
                String jarPath = path.substring(0, i);
                path = path.substring(i + 1, path.length());
                if (path.startsWith(decodeString(stringTable[706], 1537, (byte) (decodeMask | 0x19)))) {
                    int step = flowSeed + 69;
                    flowState = step % 128;
                    // When the entry starts with the decoded prefix, its first character is
                    // removed before the jar lookup.
                    path = path.substring(1);
                    int after = flowSeed + 35;
                    flowState = after % 128;
                }
                JarFile jf = new JarFile(jarPath);
                is = jf.getInputStream(jf.getEntry(path));
            } else {
                java.io.File f = new java.io.File(path);
                is = new java.io.FileInputStream(f);
            }
            is.skip(4);
            // ELF class byte: 1 means 32-bit offsets, otherwise 64-bit
            int cpo;
            if (is.read() == 1) {
                int step = flowSeed + 89;
                flowState = step % 128;
                cpo = 4;
            } else {
                int step = flowSeed + 65;
                flowState = step % 128;
                cpo = 8;
            }
            // Together with the four magic bytes and the class byte already read, this skip
            // reaches the end of the ELF header. For 32-bit files that is 5 + 4+19+4+4+4+12 = 52
            // bytes, and for 64-bit files 5 + 8+19+8+8+4+12 = 64, because three header fields
            // widen from 4 to 8 bytes.
            is.skip(cpo + 19 + cpo + cpo + 4 + 2 + 2 + 2 + 2 + 2 + 2);

            // The four bytes after the header are combined most significant first, whatever byte
            // order the ELF file itself declares.
            int number = (is.read() << 24);
            number |= (is.read() << 16);
            number |= (is.read() << 8);
            number |= is.read();
            is.close();
            return number;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String decodeChars(int offset, char key, int length) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            int state = flowState + 13;
            flowSeed = state % 128;
            if (state % 2 != 0) {
                // Each char is the encoded char XOR i times charKey XOR key, so the position
                // matters as well as the key.
                chars[i] = (char) (int) (encodedChars[offset + i] ^ i * charKey ^ key);
                i++;
                continue;
            }
            chars[i] = (char) (int) (encodedChars[offset >> i] + (i + charKey) ^ key);
            i += 35;
        }
        String decoded = new String(chars);
        int next = flowSeed + 57;
        flowState = next % 128;
        return decoded;
    }

    public static native String getEncryptionKey(String salt);

    public static native String getContactsSyncingSalt();

    public static native String getDeviceFingerprintQrCodePassword();

    public static native String getAddNewDeviceEncryptionKeySalt();

    public static native String getNewCallSignalingSalt();

    public static native String getProfileImageURLSalt();

    public static native String getFRModelSalt();

    /**
     * Each output byte is the previous one minus the next table entry minus one, starting from
     * start + 18 and reading stringTable from index 2079 - offset. With start 2 and next entries 5
     * and 3, the bytes are 20, 14, 10. The length is 92 - lengthOffset and must be at least one.
     */
    private static String decodeString(byte start, int offset, int lengthOffset) {
        int state = flowState + 69;
        flowSeed = state % 128;
        byte[] table = stringTable;
        int value = start + 18;
        int index = 2078 - offset;
        int length = 92 - lengthOffset;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos = -1;
        if (table == null) {
            value = value + -index - 1;
        }
        while (true) {
            pos++;
            index++;
            bytes[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor maps each byte to a char in 0..255 with no charset, so a
                // byte of -1 becomes char 255.
                String decoded = new String(bytes, 0);
                int next = flowSeed + 77;
                flowState = next % 128;
                if (next % 2 != 0) {
                    int check = 71 / 0;
                }
                return decoded;
            }
            value = value + -table[index] - 1;
        }
    }

    /**
     * Which cipherKeyByte is set depends on the parity of flowSeed + 21, so it follows the state
     * updates made before this call. cipherKeyLong is the same on both paths.
     */
    static void initCipherKeys() {
        int state = flowSeed + 21;
        flowState = state % 128;
        if (state % 2 == 0) {
            cipherKeyLong = -7725846509021973921L;
            cipherKeyByte = -78;
        } else {
            cipherKeyLong = -7725846509021973921L;
            cipherKeyByte = 88;
        }
        int next = flowState + 89;
        flowSeed = next % 128;
    }

    /**
     * xorKeyByte likewise follows the parity of flowSeed + 63.
     */
    static void initXorKey() {
        int state = flowSeed + 63;
        flowState = state % 128;
        if (state % 2 == 0) {
            xorKeyByte = -58;
        } else {
            xorKeyByte = 90;
        }
        int next = flowState + 85;
        flowSeed = next % 128;
    }

    /**
     * Loads the native key library, either through the runtime when no packaged copy matches,
     * or by decrypting the packaged copy and registering its native methods.
     */
    private static void loadNativeKeys(String libraryName) {
        try {
            int state = flowState + 71;
            flowSeed = state % 128;
            String signature = decodeChars(32, '\u04c1', 20).intern();
            String[] paths = {"lib/arm64-v8a/libkeys.so"};
            int[] versions = {-1623884701};
            // Arrays.binarySearch needs versions sorted ascending. A version missing from the
            // table gives a negative index, so this lookup throws rather than picking a path.
            String path = paths[Arrays.binarySearch(versions, readNativeLibraryVersion("keys", "d"))];
            if (path == null) {
                Object runtime;
                try {
                    runtime = Runtime.class.getMethod(decodeString((byte) -stringTable[873], 1745, stringTable[911]), (Class<?>[]) null)
                            .invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown and callers see the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Runtime.class.getMethod(decodeString((byte) (decodeMask | 0x18), 1728, stringTable[74]), String.class)
                            .invoke(runtime, new Object[]{libraryName});
                } catch (Throwable e) {
                    // As above, the wrapped cause is rethrown in place of the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = flowSeed + 33;
                flowState = next % 128;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            InputStream stream = new BufferedInputStream(CnxComCryptoManager.class.getClassLoader()
                    .getResourceAsStream(path));
            // The first five bytes of the packaged resource are skipped before decryption starts.
            stream.skip(5L);
            InputStream decrypting = wrapDecryptingStream(stream, 4,
                    new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, -512194786);
            byte[] libraryBytes = new byte[10008];
            decrypting.read(libraryBytes);
            decrypting.close();
            NativeLibraryLoader.defineLibrary(path, libraryBytes);
            // The array holds seven groups of four entries, as many as the native methods declared
            // in this class, and each group starts with this class. In the third slot the fourth
            // group has its own string, where the others reuse signature.
            NativeLibraryLoader.registerNatives(path,
                    new Object[]{CnxComCryptoManager.class, decodeChars(0, '\0', 32).intern(), signature, decodeChars(52, '\u43f6', 95).intern(),
                    CnxComCryptoManager.class, decodeChars(147, '\u1189', 22).intern(), signature, decodeChars(169, '\0', 85).intern(),
                    CnxComCryptoManager.class, decodeChars(254, '\0', 34).intern(), signature, decodeChars(288, '\0', 97).intern(),
                    CnxComCryptoManager.class, decodeChars(385, '\u4dfc', 16).intern(), decodeChars(401, '\0', 38).intern(),
                    decodeChars(439, '\u9348', 79).intern(), CnxComCryptoManager.class, decodeChars(518, '\u5ad9', 14).intern(), signature,
                    decodeChars(532, '\0', 77).intern(), CnxComCryptoManager.class, decodeChars(609, '\ucb03', 23).intern(), signature,
                    decodeChars(632, '\uc99c', 86).intern(), CnxComCryptoManager.class, decodeChars(718, '\0', 22).intern(), signature,
                    decodeChars(740, '\u9528', 85).intern()});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

}
