/*
 * Looks up a color resource by name and returns its value. It builds the name from an optional
 * prefix, the title and a decoded separator, and gets the resource type from decodeChars. The
 * package comes from a no-argument method called by reflection on the app context. All three go to
 * Resources.getIdentifier and then Resources.getColor. Two static counters, stateCursor and
 * seedIndex, change on every call and pick the decoding branches, so the order of calls from any
 * thread affects later results.
 */
package net.dalnevex.client.android.utils;

import android.content.Context;
import android.content.res.Resources;

import net.dalnevex.client.android.CnxComBaseApp;

public class ColorUtil {
    // Counters of the string decoding; they select the decoding branches.
    private static int stateCursor = 1;
    /**
     * Starts at 0 and takes turns with stateCursor, each value being worked out from the other
     * modulo 128 so it stays in the range 0 to 127.
     */
    private static int seedIndex;
    /**
     * Mixed into each decoded char as i times this value, after being set by initKeys.
     */
    private static long keyLong;
    private static char[] keyChars;
    /**
     * Source bytes for decodeString and for the single-byte arguments chosen in getColor, assigned
     * once in the static block.
     */
    private static final byte[] dataBytes;
    private static int cipherOffset;

    /**
     * A null, empty or all-blank prefix leaves the title unchanged. Otherwise the name becomes the
     * trimmed prefix, then a decoded one-char separator, then the title, so "  brand " and
     * "primary" give "brand", the separator and "primary".
     */
    public static int getColor(String colorBeginning, String title) {
        stateCursor = (seedIndex + 81) % 128;
        Context context = CnxComBaseApp.getContext();
        Resources resources = context.getResources();
        int id = 0;
        if (!(colorBeginning == null) && colorBeginning.trim().length() > 0) {
            title = colorBeginning.trim() + decodeChars(0, '\uebfb', 1).intern() + title;
            stateCursor = (seedIndex + 77) % 128;
        }
        String type = decodeChars(1, '\udd41', 5).intern();
        stateCursor = (seedIndex + 71) % 128;
        String packageName;
        try {
            // The same byte is passed as all three arguments of decodeString, here and in the
            // second call on this line.
            byte v=(byte) (dataBytes[5] - 1);
            packageName = (String) Class.forName(decodeString(v, v, v)).getMethod(decodeString(dataBytes[38], dataBytes[38], dataBytes[38])).invoke(context);
        } catch (Throwable e) {
        	Throwable t=e.getCause();
        	if(t!=null){
        		throw ColorUtil.<RuntimeException>sneakyThrow(t);
        	}else{
        		throw ColorUtil.<RuntimeException>sneakyThrow(e);
        	}
        }

        // getIdentifier returns 0 when no resource has this name, type and package, and that case
        // is handled below instead of calling getColor.
        id = resources.getIdentifier(title, type, packageName);
        if (id == 0) {
            int step = seedIndex + 93;
            stateCursor = step % 128;
            return step % 2 == 0 ? 1 : 0;
        }
        return resources.getColor(id);
    }

    /**
     * Works like the two-argument form without a prefix. The parity of seedIndex + 115 chooses
     * which dataBytes entries feed decodeString to get the package name.
     */
    public static int getColor(String title) {
        Context context = CnxComBaseApp.getContext();
        Resources resources = context.getResources();
        String type = decodeChars(1, '\udd41', 5).intern();

        int step = seedIndex + 115;
        stateCursor = step % 128;
        String packageName;
        try {
            if (step % 2 == 0) {
                byte v = dataBytes[4];
                packageName = (String) Class.forName(decodeString(v, v, v)).getMethod(decodeString(dataBytes[123], dataBytes[123], dataBytes[123])).invoke(context);
            } else {
                byte v = (byte) (dataBytes[5] - 1);
                packageName = (String) Class.forName(decodeString(v, v, v)).getMethod(decodeString(dataBytes[38], dataBytes[38], dataBytes[38])).invoke(context);
            }
        } catch (Throwable e) {
        	Throwable t=e.getCause();
        	if(t!=null){
        		throw ColorUtil.<RuntimeException>sneakyThrow(t);
        	}else{
        		throw ColorUtil.<RuntimeException>sneakyThrow(e);
        	}
        }

        int id = resources.getIdentifier(title, type, packageName);
        if (id == 0) {
            stateCursor = (seedIndex + 73) % 128;
            // A missing resource gives 0, which callers cannot tell apart from a fully transparent
            // black color.
            return 0;
        }
        int color = resources.getColor(id);
        seedIndex = (stateCursor + 49) % 128;
        return color;
    }

    /**
     * Fills length chars starting at index 0 or 1, depending on the parity of stateCursor + 123.
     * For example, stateCursor 1 gives 124, which is even, so decoding starts at 0. seedIndex does
     * not change inside the loop, so every pass takes the same branch. The XOR branch sets each
     * char to keyChars[offset + i] ^ (i * keyLong) ^ variant, cut down to 16 bits, so offset +
     * length must stay within keyChars.
     */
    private static String decodeChars(int offset, char variant, int length) {
        int step = stateCursor + 123;
        seedIndex = step % 128;
    	char[] buffer = new char[length];
        int i = step % 2 != 0 ? 1 : 0;
        while (i < length) {
            int branch = seedIndex + 111;
            stateCursor = branch % 128;
            if (branch % 2 != 0) {
                buffer[i] = (char)(keyChars[offset + i] ^ (i * keyLong) ^ variant);
                ++i;
            } else {
                buffer[i] = (char)((keyChars[offset % i] ^ i * keyLong) * variant);
                i += 24;
            }
        }

        String result = new String(buffer);
        seedIndex = (stateCursor + 19) % 128;
        return result;
    }

    /**
     * The parity of seedIndex + 85 chooses a start index, a first value and a buffer size. After
     * that, each byte is the previous value minus source[idx] minus 8, read at a rising idx, until
     * pos reaches endIndex. In the odd branch, docTypeLen 1 gives size 23 and endIndex 22, so all
     * 23 bytes are filled, and scrambleRate 3 makes the first byte 103 - 18 = 85.
     */
    private static String decodeString(byte docTypeLen, byte endVal, int scrambleRate) {
        int step = seedIndex + 85;
        stateCursor = step % 128;
        byte[] source = dataBytes;
    	byte[] buffer;
    	int endIndex;
    	int idx;
        int value;
    	if (step % 2 == 0) {
            idx = 73 >> (74 >>> endVal);
            value = 78 % (38 - scrambleRate);
            int size = docTypeLen * 84 + 117;
            buffer = new byte[size];
            endIndex = size + 90;
            if (source == null) {
                value = idx + -endIndex - 8;
            }
    	} else {
            idx = 25 - endVal * 22;
            value = 103 - scrambleRate * 6;
            int size = docTypeLen * 9 + 14;
            buffer = new byte[size];
            endIndex = size - 1;
            if (source == null) {
                value = idx + -endIndex - 8;
            }
    	}

        int pos = 0;
        while (true) {
            buffer[pos] = (byte) value;
            idx++;
            if (pos == endIndex) {
                // The String(byte[], int) constructor with hibyte 0 makes each char the byte's low
                // 8 bits, so no charset is involved.
                String result = new String(buffer, 0);
                stateCursor = (seedIndex + 113) % 128;
                return result;
            }
            pos++;
            value = value + -source[idx] - 8;
        }
    }

    /**
     * Must run before any decoding because decodeChars reads keyLong and keyChars, which is why
     * the static block calls it first.
     */
    static void initKeys() {
        keyLong = 4125812284477812116L;

        keyChars = new char[0]
            ;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is rethrown
     * unchanged. The RuntimeException return type lets callers write throw in front of the call so
     * the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Keys are set up first, and the final dataBytes field must be assigned in this block,
        // which runs once before any method of the class can be used.
        initKeys();
        dataBytes = new byte[0];
        
        cipherOffset = 222;
        int step = seedIndex + 33;
        stateCursor = step % 128;
        if (step % 2 == 0) {
            // throws a NullPointerException on this branch
            ((ColorUtil) null).hashCode();
        }

    }
}
