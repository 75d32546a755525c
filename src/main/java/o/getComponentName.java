/*
 * Loads compiled XML resources through hidden resource internals reached by reflection, and
 * decrypts assets that start with a marker header. cancel resolves an id to a string file path,
 * then loadCachedParser looks in a small ring cache whose arrays belong to the wrapped
 * ResourcesImpl. On a miss, openXmlBlock reads the asset, decrypts it with asInterface if needed,
 * and wraps the bytes in a block object that yields the returned parser. The static block must
 * resolve every reflective handle before any instance exists, and each member name it needs is
 * rebuilt by decode from the byte table.
 */
package o;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.DisplayAdjustments;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class getComponentName extends createMockSessionForTesting {
    /**
     * Source table for decode, which rebuilds names and message fragments from it as running
     * differences; single entries are also passed to decode as small numeric arguments.
     */
    public static final byte[] asInterface = {
        32, 36, 107, -16, -82, -3, 11, 13, 71, -1, -11, -70, -17, -12, 6, -4, 5, 17, 0, 71, -39, 7, 38, -1, -11, -70, -11, 12, -12, 5, 8, 7, 56, -51, -10, 3, -4, 17, -7, -4, 72, -66, 15, -12, 71, -40, -19, 3, 44, -40, -1, 14, -6, -68, -10, 5, 4, 79, -86, 13, 3, 78, -82, -3, 11, 13, 71, 44, -28, 0, -3, 5, 3, 14, -19, 3, 44, -40, -1, 14, -6, 39, -33, -1, 9, -12, 35, -19, -16, 1, 51, -28, 0, -3, 5, 3, 14, -19, 3, 44, -40, -1, 14, -6, 36, -35, 12, 1, -17, 44, -28, 0, -3, 5, 3, 14, -19, 3, 44, -40, -1, 14, -6, 42, -42, 2, 6, 4, 6, -12, 1, 13, -7, 34, -31, 3, 47, -48, 2, 16, -13, 4, -13, 50, -35, -8, 5, 6, 13, -22, 46, -22, -13, 4, 11, 8, -14, 11, -16, 41, -15, -15, 1, 16, -11, 44, -28, 0, -3, 5, 3, 14, -19, 3, 44, -40, -1, 14, -6, -6, -33, -1, 9, 71, 13, -22, 12, -4, 3, 4, -13, 32, -9, -9, -7, 18, 4, -13, 51, -42, 3, 10, -1, 4, -12, 5, 19, -17, 13, -4, 3, -11, 12, -12, 5, 8, 7, 56, -51, -10, 3, -4, 17, -7, -4, 72, -66, 15, -12, 71, -17, -48, 2, 16, -13, 41, -18, -11, 15, -4, 4, -11, -71, -8, 85, -76, 1, -3, 86, -84, 23, -9, 5, 7, 13, 3, -80, 15, -12, 6, -4, 5, 17, 0, 71, -39, 7, 38, -1, -11, -70, 4, -13, 50, -35, -8, 5, 6, 13, -22, 58, -33, -4, -9, 4, 1, 9, 10, -7, -4, 3, -7, -1, -2, 16
    };
    /**
     * Because this is zero, each asBinder | n expression equals n, and the (short) asBinder and
     * (byte) asBinder arguments are zero.
     */
    public static final int asBinder = 0;

    /**
     * Reflective handles set once by the static block and shared by every instance; nothing
     * reassigns them afterwards.
     */
    private static Method getValueMethod;
    private static Method getMetricsMethod;
    private static Method getConfigurationMethod;
    private static Method getAdjustmentsMethod;

    /**
     * openAssetMethod is called on getAssets() with a cookie and path and returns an InputStream;
     * blockConstructor wraps raw bytes, newParserMethod turns a block into an XmlResourceParser,
     * and closeBlockMethod releases an evicted block.
     */
    private static Method openAssetMethod;
    private static Constructor blockConstructor;
    private static Method newParserMethod;
    private static Method closeBlockMethod;

    /**
     * cacheIndex is an int read and written on this as the ring position; the other three give
     * parallel cache arrays matched slot by slot.
     */
    private static Field cacheIndex;
    private static Field cachedBlocksField;
    private static Field cachedBlockIdsField;
    private static Field cachedBlockFilesField;

    // Leading bytes that mark an encrypted XML asset
    static byte[] encryptedHeader = {
        -56, -49, -59, -21
    };

    static {
        verifyState();
        // Any lookup failure is rethrown unchecked from the static initializer, so class
        // initialization fails with ExceptionInInitializerError.
        try {
            String valueMethodName = decode((short) (asBinder | 185), asInterface[16], asInterface[8]);
            // The parameter list is fixed to (int, TypedValue, boolean), matching how asBinder
            // invokes this handle.
            getValueMethod = ResourcesImpl.class.getDeclaredMethod(
                valueMethodName, int.class, TypedValue.class, boolean.class);
            getMetricsMethod = ResourcesImpl.class.getDeclaredMethod(
                decode((short) (asBinder | 137), asInterface[51], asInterface[8]));
            getConfigurationMethod = ResourcesImpl.class.getDeclaredMethod(
                decode((short) (asBinder | 192), asInterface[7], asInterface[8]));
            getAdjustmentsMethod = ResourcesImpl.class.getDeclaredMethod(
                decode((short) (asBinder | 267), asInterface[195], asInterface[8]));
            // setAccessible is needed because getDeclaredMethod also finds non-public members,
            // which invoke would otherwise refuse.
            getValueMethod.setAccessible(true);
            getMetricsMethod.setAccessible(true);
            getConfigurationMethod.setAccessible(true);
            getAdjustmentsMethod.setAccessible(true);

            Class<?> assetsClass = Class.forName(decode((short) (asBinder | 207), (byte) (asBinder | 29), (byte) (asBinder | 65)));
            openAssetMethod = assetsClass.getDeclaredMethod(
                decode((short) (asBinder | 126), asInterface[84], asInterface[57]), new Class[]{int.class, String.class});

            // The negated table entry is the decode key, and the same value plus three is its
            // length.
            short blockKey = (short) -asInterface[149];
            Class<?> blockClass = Class.forName(decode(blockKey, (byte) (blockKey + 3), (byte) (asBinder | 65)));
            // openXmlBlock uses this byte[] constructor to wrap the decrypted data.
            blockConstructor = blockClass.getDeclaredConstructor(byte[].class);
            newParserMethod = blockClass.getDeclaredMethod(decode((short) (asBinder | 153), asInterface[14], asInterface[61]));
            closeBlockMethod = blockClass.getDeclaredMethod(decode((short) (asBinder | 287), asInterface[125], (byte) (asInterface[125] | 65)));
            blockConstructor.setAccessible(true);

            cacheIndex = ResourcesImpl.class.getDeclaredField(
                decode((short) -asInterface[4], (byte) (asBinder | 21), (byte) (asBinder | 77)));
            cachedBlocksField = ResourcesImpl.class.getDeclaredField(
                decode((short) (asBinder | 161), asInterface[7], (byte) (asInterface[7] | 64)));
            cachedBlockIdsField = ResourcesImpl.class.getDeclaredField(
                decode((short) (asBinder | 105), asInterface[206], (byte) (asBinder | 77)));
            cachedBlockFilesField = ResourcesImpl.class.getDeclaredField(
                decode((short) (asBinder | 63), asInterface[17], (byte) (asBinder | 77)));
            cacheIndex.setAccessible(true);
            cachedBlocksField.setAccessible(true);
            cachedBlockIdsField.setAccessible(true);
            cachedBlockFilesField.setAccessible(true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * XORed into every decrypted byte; the byte cast in asInterface keeps only its low eight bits.
     */
    public long cancel = 92257240L;
    /**
     * Serializes cancel, so two threads never fill the shared cachedValue at the same time.
     */
    private final Object lock = new Object();
    /**
     * Reused across lookups to avoid allocating; cancel recreates it if it is null.
     */
    private TypedValue cachedValue = new TypedValue();
    /**
     * Field.get returns the impl's own array references, so slot updates here change the impl's
     * cache too.
     */
    private Object[] cachedBlocks;
    private int[] cachedBlockIds;
    private String[] cachedBlockFiles;

    getComponentName(ResourcesImpl impl) {
        super(
            impl.getAssets(),
            getDisplayMetrics(impl),
            getConfiguration(impl),
            getDisplayAdjustments(impl)
        );
        INotificationSideChannel = impl;
        try {
            // These reads need the reflective fields from the static block and must follow super,
            // which has to come first.
            cachedBlocks = (Object[]) cachedBlocksField.get(impl);
            cachedBlockIds = (int[]) cachedBlockIdsField.get(impl);
            cachedBlockFiles = (String[]) cachedBlockFilesField.get(impl);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This and the next two helpers are static because their results are needed inside the super
     * call, before the instance exists.
     */
    private static DisplayMetrics getDisplayMetrics(ResourcesImpl impl) {
        try {
            return (DisplayMetrics) getMetricsMethod.invoke(impl);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Configuration getConfiguration(ResourcesImpl impl) {
        try {
            return (Configuration) getConfigurationMethod.invoke(impl);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static DisplayAdjustments getDisplayAdjustments(ResourcesImpl impl) {
        try {
            return (DisplayAdjustments) getAdjustmentsMethod.invoke(impl);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void asBinder(int id, TypedValue outValue, boolean resolve) {
        try {
            getValueMethod.invoke(this, id, outValue, resolve);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Resolves id into the shared TypedValue and requires a string result, which is the file path.
     * For example, an id that resolves to a non-string type throws NotFoundException naming the id
     * and the type in hex.
     */
    @Override
    XmlResourceParser cancel(int id, String name) {
        synchronized (lock) {
            TypedValue value = cachedValue;
            if (value == null) {
                value = new TypedValue();
                cachedValue = value;
            }
            asBinder(id, value, true);
            if (value.type != TypedValue.TYPE_STRING) {
                throw new Resources.NotFoundException(new StringBuilder(decode((short) asInterface[30], asInterface[27], asInterface[143]))
                    .append(Integer.toHexString(id))
                    .append(decode((short) asBinder, asInterface[14], (byte) asBinder))
                    .append(Integer.toHexString(value.type))
                    .append(decode((short) (asBinder | 238), asInterface[201], (byte) asBinder))
                    .toString());
            }
            // assetCookie selects the asset source holding the file; resourceId later serves as
            // the decryption key.
            return loadCachedParser(value.string.toString(), id, value.assetCookie, name, value.resourceId);
        }
    }

    private XmlResourceParser loadCachedParser(String file, int id, int assetCookie, String type, int resourceId) {
        // An id of zero skips the cache entirely and reaches the final NotFoundException.
        if (id != 0) {
            try {
                // Locks on the impl's array object, so any other code that locks the same array is
                // excluded while slots change.
                synchronized (cachedBlocks) {
                    final int[] ids = cachedBlockIds;
                    final String[] names = cachedBlockFiles;
                    final Object[] cached = cachedBlocks;
                    final int count = names.length;
                    for (int i = 0; i < count; i++) {
                        // A hit needs both the same cookie and an equal path; null slots never
                        // match.
                        if (ids[i] == assetCookie && names[i] != null && names[i].equals(file)) {
                            return (XmlResourceParser) newParserMethod.invoke(cached[i]);
                        }
                    }
                    final Object block = openXmlBlock(resourceId, assetCookie, file);
                    if (block != null) {
                        int pos = cacheIndex.getInt(this);
                        // Round-robin eviction: with four slots and a stored index of 3, the new
                        // index is (3 + 1) % 4 = 0, so slot 0 is replaced.
                        pos = (pos + 1) % count;
                        cacheIndex.setInt(this, pos);
                        final Object oldBlock = cached[pos];
                        if (oldBlock != null) {
                            // The evicted block is closed before its slot is overwritten.
                            closeBlockMethod.invoke(oldBlock);
                        }
                        ids[pos] = assetCookie;
                        names[pos] = file;
                        cached[pos] = block;
                        return (XmlResourceParser) newParserMethod.invoke(block);
                    }
                }
            } catch (Exception e) {
                // Every failure, including ArithmeticException from % count when the arrays are
                // empty, becomes NotFoundException naming file, type and hex id, with the cause
                // attached.
                final Resources.NotFoundException rnf = new Resources.NotFoundException(new StringBuilder(decode((short) (asBinder | 176), asInterface[125], asInterface[22]))
                    .append(file)
                    .append(decode((short) (asBinder | 49), asInterface[27], (byte) asBinder))
                    .append(type)
                    .append(decode((short) (asBinder | 252), asInterface[7], (byte) asBinder))
                    .append(Integer.toHexString(id))
                    .toString());
                rnf.initCause(e);
                throw rnf;
            }
        }
        throw new Resources.NotFoundException(new StringBuilder(decode((short) (asBinder | 176), asInterface[125], asInterface[22]))
            .append(file)
            .append(decode((short) (asBinder | 49), asInterface[27], (byte) asBinder))
            .append(type)
            .append(decode((short) (asBinder | 252), asInterface[7], (byte) asBinder))
            .append(Integer.toHexString(id))
            .toString());
    }

    /**
     * Returns a new block built from the asset bytes, decrypted when the header is present; any
     * failure surfaces as RuntimeException.
     */
    private Object openXmlBlock(int resourceId, int assetCookie, String name) {
        try {
            InputStream stream = (InputStream) openAssetMethod.invoke(getAssets(), new Object[]{assetCookie, name});
            // Assets without the header are reopened from the start and used as they are
            boolean encrypted = true;
            // Compares one byte per step and stops at the first mismatch; when all header bytes
            // match, the stream is left just past them, so readAll gets the seed followed by the
            // payload.
            for (int i = 0; i < encryptedHeader.length && encrypted; i++) {
                if ((byte) stream.read() != encryptedHeader[i]) {
                    stream.close();
                    encrypted = false;
                    // Bytes already consumed cannot be pushed back, so the asset is opened again
                    // to read it whole.
                    stream = (InputStream) openAssetMethod.invoke(getAssets(), new Object[]{assetCookie, name});
                }
            }
            byte[] data = readAll(stream);
            stream.close();
            if (encrypted) {
                data = asInterface(data, resourceId, name);
            }
            return blockConstructor.newInstance(new Object[]{data});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads 16 KiB chunks until read reports end of stream with a negative count; an empty stream
     * gives an empty array.
     */
    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        while (true) {
            int read = input.read(buffer, 0, buffer.length);
            if (read < 0) {
                break;
            }
            output.write(buffer, 0, read);
        }
        output.flush();
        return output.toByteArray();
    }

    /**
     * Precondition: data holds at least four bytes, otherwise the result size is negative and
     * allocation throws. mix = key XOR seed; for key 5 and seed 3, mix is 6, so at i = 2 the
     * output is data[6] ^ 12 ^ the low byte of cancel. i * mix may overflow, but only its low byte
     * matters.
     */
    public byte[] asInterface(byte[] data, int key, String name) {
        byte[] result = new byte[data.length - 4];
        // The first four bytes hold a seed that is mixed with the key
        int mix = key ^ readInt(data, 0);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (data[i + 4] ^ i * mix ^ cancel);
        }
        return result;
    }

    // Little-endian 32-bit value at the given offset
    private static int readInt(byte[] data, int offset) {
        // Example: bytes 01 02 00 00 give 0x0201, which is 513.
        int value = data[offset] & 0xFF;
        value |= (data[offset + 1] & 0xFF) << 8;
        value |= (data[offset + 2] & 0xFF) << 16;
        value |= (data[offset + 3] & 0xFF) << 24;
        return value;
    }

    /**
     * Builds length + 3 bytes: the first is offset + 32, and each later one is the previous minus
     * the table byte at key + 4 onward, plus 2. A previous value of 100 and a table byte of -3
     * give 105.
     */
    private static String decode(int key, short length, byte offset) {
        final byte[] data = asInterface;
        final int last = length + 2;
        final byte[] dest = new byte[length + 3];
        int index = key + 4;
        int value = offset + 32;
        dest[0] = (byte) value;
        for (int i = 1; i <= last; i++) {
            value = value - data[index] + 2;
            index++;
            dest[i] = (byte) value;
        }
        // With a high byte of 0, this String constructor maps each byte to the char with the same
        // low eight bits.
        return new String(dest, 0);
    }

    static void verifyState() {
    }
}
