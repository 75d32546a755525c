/*
 * Encrypts a string or JSON object into Base64 text, and decrypts such text back into a
 * JSONObject, with a key made by hashing a caller-supplied string. The string-keyed overloads turn
 * the key source into a SecretKey through asBinder(String), then hand off to the SecretKey
 * overloads. Each transform step reflectively calls methods on a class whose name, like the method
 * names, decodeName rebuilds from the static byte table; scramble builds the name strings passed
 * in. Output is a 12-byte IV followed by the transformed bytes, and cancel splits its input at
 * that same 12-byte boundary.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Base64;

import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class setImageRotate {
    /**
     * decodeName reads this table from index 35 minus its tableIndex argument onward, and the call
     * sites read indices 4, 17, 18, 33 and 39 to seed it, so it must hold at least 40 bytes.
     */
    public static final byte[] asInterface;
    public static final int INotificationSideChannel;

    // Builds a reflected class or method name from the encoded byte table
    private static String decodeName(short base, short length, short tableIndex) {
        // The first output byte is 106 minus base, and each later byte is the previous one plus a
        // table byte minus 10, so the result always has length + 4 bytes; with length 0 it has 4.
        int index = 35 - tableIndex;
        byte[] table = asInterface;
        int value = 106 - base;
        int size = length + 4;
        byte[] result = new byte[size];
        int last = size - 1;
        int pos = 0;
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor puts each byte into the low 8 bits of a char with a zero
                // high byte, so no charset decoding happens.
                return new String(result, 0);
            }
            pos++;
            value = value + table[index] - 10;
            index++;
        }
    }

    /**
     * The JSON is serialized with toString, so its field order follows JSONObject's own
     * serialization.
     */
    public static String asInterface(JSONObject request, String keySource) {
        return asBinder(request, asBinder(keySource));
    }

    public static String asInterface(String plaintext, String keySource) {
        return INotificationSideChannel(plaintext, asBinder(keySource));
    }

    public static JSONObject cancel(String base64, String keySource) {
        return cancel(base64, asBinder(keySource));
    }

    public static String asBinder(JSONObject request, SecretKey key) {
        return INotificationSideChannel(request.toString(), key);
    }

    /**
     * Builds a fresh instance for every call, sets it up with mode 1, the key and a random IV,
     * then runs the plaintext through it in one call.
     */
    public static String INotificationSideChannel(String plaintext, SecretKey key) {
        try {
            byte[] plaintextBytes = plaintext.getBytes(StandardCharsets.UTF_8);
            // On a running device the uptime is positive, so the sign term is 1 and the shift
            // becomes 1212641432; with a touch slop below 256 the char is 21504, the same seeds
            // MARKER uses.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String marker = scramble(new char[]{}, new char[]{},
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1212641431,
                    new char[]{},
                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 21504)).intern();

            Object instance;
            try {
                byte typeBase = (byte) (asInterface[17] - 1);
                byte typeLength = asInterface[4];
                // The class lookup is repeated with identical arguments in every block below, so
                // each block resolves the same class.
                Class<?> type = Class.forName(decodeName(typeBase, typeLength, (byte) (typeLength + 3)));
                byte methodBase = (byte) -asInterface[39];
                byte methodLength = asInterface[33];
                instance = type.getMethod(decodeName(methodBase, methodLength, (byte) (methodLength << 2)), String.class).invoke(null, marker);
            } catch (Throwable e) {
                // Reflection wraps failures of the invoked method, so the cause is rethrown to
                // give callers the underlying exception rather than the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Fresh random IV for each message
            byte[] iv = new byte[12];
            // A new IV per message means encrypting the same plaintext twice yields different
            // output.
            new SecureRandom().nextBytes(iv);
            IvParameterSpec parameterSpec = new IvParameterSpec(iv);
            try {
                byte typeBase = (byte) (asInterface[17] - 1);
                byte typeLength = asInterface[4];
                Class<?> type = Class.forName(decodeName(typeBase, typeLength, (byte) (typeLength + 3)));
                byte methodBase = asInterface[17];
                // The setup call must run before the byte[] call below, which reads the state it
                // leaves on the shared instance.
                type.getMethod(decodeName(methodBase, (byte) (methodBase - 1), asInterface[18]), int.class, Key.class, AlgorithmParameterSpec.class).invoke(instance, 1, key, parameterSpec);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            byte[] ciphertext;
            try {
                byte typeBase = (byte) (asInterface[17] - 1);
                byte typeLength = asInterface[4];
                Class<?> type = Class.forName(decodeName(typeBase, typeLength, (byte) (typeLength + 3)));
                byte methodBase = (byte) (asInterface[33] - 1);
                byte methodLength = (byte) -asInterface[39];
                ciphertext = (byte[]) type.getMethod(decodeName(methodBase, methodLength, (byte) (methodLength - 3)), byte[].class).invoke(instance, new Object[]{plaintextBytes});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Combine IV and ciphertext
            byte[] combined = new byte[12 + ciphertext.length];
            System.arraycopy(iv, 0, combined, 0, 12);
            System.arraycopy(ciphertext, 0, combined, 12, ciphertext.length);

            // Output is standard padded Base64 of the IV followed by the ciphertext, the exact
            // layout cancel reads.
            return java.util.Base64.getEncoder().encodeToString(combined);
        } catch (Throwable thr) {
            // rethrow always throws, so this throw statement is only there to satisfy the
            // compiler.
            throw rethrow(thr);
        }
    }

    /**
     * Reverses INotificationSideChannel: splits the decoded bytes into a 12-byte IV and the rest,
     * sets up a new instance with mode 2, runs the bytes through it and parses the result as JSON.
     */
    public static JSONObject cancel(String base64, SecretKey key) {
        try {
            byte[] combined = java.util.Base64.getDecoder().decode(base64);

            byte[] iv = new byte[12];
            // Input that decodes to fewer than 12 bytes makes arraycopy throw, and that exception
            // reaches the caller unchanged.
            System.arraycopy(combined, 0, iv, 0, 12);

            byte[] ciphertext = new byte[combined.length - 12];
            System.arraycopy(combined, 12, ciphertext, 0, ciphertext.length);

            long uptimeMillis = SystemClock.uptimeMillis();
            String marker = scramble(new char[]{}, new char[]{},
                    1212641433 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    new char[]{},
                    (char) (21504 - Drawable.resolveOpacity(0, 0))).intern();

            Object instance;
            try {
                byte typeBase = (byte) (asInterface[17] - 1);
                byte typeLength = asInterface[4];
                Class<?> type = Class.forName(decodeName(typeBase, typeLength, (byte) (typeLength + 3)));
                byte methodBase = (byte) -asInterface[39];
                byte methodLength = asInterface[33];
                instance = type.getMethod(decodeName(methodBase, methodLength, (byte) (methodLength << 2)), String.class).invoke(null, marker);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The IV read from the input is used with a 128-bit tag length.
            GCMParameterSpec parameterSpec = new GCMParameterSpec(128, iv);
            try {
                byte typeBase = (byte) (asInterface[17] - 1);
                byte typeLength = asInterface[4];
                Class<?> type = Class.forName(decodeName(typeBase, typeLength, (byte) (typeLength + 3)));
                byte methodBase = asInterface[17];
                type.getMethod(decodeName(methodBase, (byte) (methodBase - 1), asInterface[18]), int.class, Key.class, AlgorithmParameterSpec.class).invoke(instance, 2, key, parameterSpec);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            byte[] decryptedBytes;
            try {
                byte typeBase = (byte) (asInterface[17] - 1);
                byte typeLength = asInterface[4];
                Class<?> type = Class.forName(decodeName(typeBase, typeLength, (byte) (typeLength + 3)));
                byte methodBase = (byte) (asInterface[33] - 1);
                byte methodLength = (byte) -asInterface[39];
                decryptedBytes = (byte[]) type.getMethod(decodeName(methodBase, methodLength, (byte) (methodLength - 3)), byte[].class).invoke(instance, new Object[]{ciphertext});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String plaintext = new String(decryptedBytes, StandardCharsets.UTF_8);
            // Throws if the decrypted text is not a JSON object.
            return new JSONObject(plaintext);
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Built once during class initialization from the same seed values that the transform methods
     * produce at run time.
     */
    private static final String MARKER;

    /**
     * These three are mixed into every char scramble emits and must be set before its first call.
     */
    private static long offset;
    private static char xorChar;
    private static int xorInt;

    // Decodes an obfuscated string from the given seed arrays
    private static String scramble(char[] pattern, char[] master, int shift, char[] encoded, char xorKey) {
        // The loop counter and scratch value live in static fields of launchAsTrustedWebActivity,
        // so calls hold its lock to keep concurrent decodes from overwriting each other's state.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Cloning leaves the caller's arrays unchanged across the in-place updates below.
            master = master.clone();
            pattern = pattern.clone();

            master[0] ^= xorKey;

            pattern[2] += (char) shift;

            char[] workingCopy = new char[encoded.length];

            for (launchAsTrustedWebActivity.onTransact = 0; launchAsTrustedWebActivity.onTransact < encoded.length; launchAsTrustedWebActivity.onTransact++) {
                // Slots rotate through four positions; at step 0 the previous slot is 2 and the
                // current one 3, at step 1 they are 3 and 0.
                int previousIndex = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int currentIndex = (launchAsTrustedWebActivity.onTransact + 3) % 4;

                // The remainder of the product-plus-carry modulo 65535 becomes the new state word,
                // while the quotient on the next line is stored as the carry.
                launchAsTrustedWebActivity.asInterface = (char) ((master[launchAsTrustedWebActivity.onTransact % 4] * 32718 + pattern[previousIndex]) % 65535);

                pattern[currentIndex] = (char) ((master[currentIndex] * 32718 + pattern[previousIndex]) / 65535);

                master[currentIndex] = launchAsTrustedWebActivity.asInterface;

                // With offset and xorInt both 0 after initTables, only the state word, the encoded
                // char and xorChar affect the output.
                workingCopy[launchAsTrustedWebActivity.onTransact] = (char) (int) (master[currentIndex] ^ encoded[launchAsTrustedWebActivity.onTransact] ^ offset ^ xorInt ^ xorChar);
            }

            return new String(workingCopy);
        }
    }

    /**
     * Hashes the key source with a digest named by scramble and keeps the first 32 bytes as raw
     * key material, tagged with a second scrambled algorithm name.
     */
    public static SecretKey asBinder(String keySource) {
        try {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            MessageDigest digest = MessageDigest.getInstance(scramble(new char[]{}, new char[]{},
                    -1711188992 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    new char[]{},
                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
            // getBytes() uses the platform default charset, so the key depends on that charset for
            // non-ASCII key sources.
            byte[] keyBytes = digest.digest(keySource.getBytes());
            byte[] keyMaterial = new byte[32];
            // A digest shorter than 32 bytes would make this copy throw.
            System.arraycopy(keyBytes, 0, keyMaterial, 0, 32);
            return new SecretKeySpec(keyMaterial, scramble(new char[]{}, new char[]{},
                    TextUtils.indexOf("", "", 0) + 947831363,
                    new char[]{},
                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 42075)).intern());
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    static void initTables() {
        xorChar = (char) 57352;
        offset = 0L;

        xorInt = 0;
    }

    /**
     * The unchecked cast to the erased type T lets checked exceptions leave methods that do not
     * declare them, with no wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Must come before MARKER is built, because scramble reads the fields initTables sets.
        initTables();

        // Encoded byte table used to build reflected names
        asInterface = new byte[]{};

        INotificationSideChannel = 129;

        MARKER = scramble(new char[]{}, new char[]{},
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1212641432,
                new char[]{},
                (char) (Color.alpha(0) + 21504)).intern();
    }
}
