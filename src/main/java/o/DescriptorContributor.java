/*
 * Declares lookups that resolve, attach and collect descriptor-like objects, plus static helpers
 * that stand in for calls with default arguments. access$collect fills omitted arguments from a
 * bitmask before delegating to collect. access$register passes each argument to displayHash.cancel
 * with a label, then calls collectKeys. buildString produces the second label from a character
 * table while holding a shared lock.
 */
package o;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface DescriptorContributor {
    KeyFrames resolve(CLKey descriptor, applyParameters scopeContext);

    void attach(CLKey scopeDescriptor, applyParameters descriptor);

    Collection<getPercentX> collect(parseGenerate name, Function1<? super CLKey, Boolean> location);

    Collection<? extends Keys> collectKeys(CLKey thisDescriptor, applyParameters superDescriptors);

    final class DefaultCalls {
        /**
         * Source table for buildString: callers select a slice by offset and length, so offset
         * plus length must stay within its size or arraycopy throws.
         */
        private static char[] encodedChars = {'\u00f2', '\u00ef', '\u00f1', '\u00f2', '\u00ec', '\u00f7', '\u00e4',
                '\u00e6'};

        /**
         * Bit 1 of mask replaces generate with parseGenerate.asBinder, and bit 2 replaces pools
         * with a value from parseMotionProperties.onTransact_3, so mask 3 ignores both passed
         * arguments. Any non-null marker is rejected before defaults are applied.
         */
        public static Collection access$collect(DescriptorContributor json, parseGenerate generate, Function1 pools, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContributedDescriptors");
            }
            if ((mask & 1) != 0) {
                generate = parseGenerate.asBinder;
            }
            if ((mask & 2) != 0) {
                pools = parseMotionProperties.onTransact_3.asBinder();
            }
            return json.collect(generate, pools);
        }

        public static void access$register(DescriptorContributor json, CLKey key, applyParameters parameters) {
            displayHash.cancel(key, "name");
            displayHash.cancel(parameters, buildString(null, new int[]{0, 8, 131, 2}, true).intern());
            // The collection returned by collectKeys is discarded here.
            json.collectKeys(key, parameters);
        }

        // Decodes an obfuscated string from the character table.
        private static String buildString(byte[] flags, int[] params, boolean reverse) {
            String result;
            // The loop index lives in the shared field getCardBackgroundColor.asBinder, so every
            // step runs under this lock to keep concurrent calls from overwriting each other's
            // index.
            synchronized (getCardBackgroundColor.cancel) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] data = new char[length];
                System.arraycopy(table, offset, data, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    getCardBackgroundColor.asBinder = 0;
                    char previous = '\0';
                    while (getCardBackgroundColor.asBinder < length) {
                        if (flags[getCardBackgroundColor.asBinder] == 1) {
                            // Each output char is the input char doubled, plus one when its flag
                            // is 1, minus the previously produced char, so every step depends on
                            // the one before it.
                            decoded[getCardBackgroundColor.asBinder] = (char) ((data[getCardBackgroundColor.asBinder] << 1)
                                    + 1 - previous);
                        } else {
                            decoded[getCardBackgroundColor.asBinder] = (char) ((data[getCardBackgroundColor.asBinder] << 1)
                                    - previous);
                        }
                        previous = decoded[getCardBackgroundColor.asBinder];
                        getCardBackgroundColor.asBinder++;
                    }
                    data = decoded;
                }
                // Rotates left by rotation places: for abcde with rotation 2, copy[2..5] lands at
                // the front and copy[0..2] at the end, giving cdeab. A rotation above length makes
                // arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(data, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, data, remaining, rotation);
                    System.arraycopy(copy, rotation, data, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    getCardBackgroundColor.asBinder = 0;
                    while (getCardBackgroundColor.asBinder < length) {
                        reversed[getCardBackgroundColor.asBinder] = data[length - getCardBackgroundColor.asBinder - 1];
                        getCardBackgroundColor.asBinder++;
                    }
                    data = reversed;
                }
                // Subtracts shift, read again as params[2], from every char; a zero or negative
                // shift leaves the data unchanged.
                if (shift > 0) {
                    getCardBackgroundColor.asBinder = 0;
                    while (getCardBackgroundColor.asBinder < length) {
                        data[getCardBackgroundColor.asBinder] = (char) (data[getCardBackgroundColor.asBinder] - params[2]);
                        getCardBackgroundColor.asBinder++;
                    }
                }
                result = new String(data);
            }
            return result;
        }
    }
}
