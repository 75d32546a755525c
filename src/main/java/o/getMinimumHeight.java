/*
 * Turns a text value into an immutable triple of mark shape, fill and position codes.
 * INotificationSideChannel(String) trims and normalizes the input and returns null for null or
 * empty text. Otherwise it splits the text into a keyword set and hands that to fromValues, which
 * matches the set against fixed keyword groups. The static initializer sets stringKey before
 * building the keyword sets, because decode mixes that key into every string it produces, so that
 * call must stay first.
 */
package o;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.google.common.collect.ImmutableSet;

import java.util.Set;
import java.util.regex.Pattern;

final class getMinimumHeight {
    private static long stringKey;
    // rolling state values advanced on each branch
    private static int stateA = 1;
    private static final Pattern SPLIT_PATTERN;
    /**
     * Keywords that stand alone: one decoded string and "none"; any match ends parsing with fill
     * 0.
     */
    private static final ImmutableSet<String> STANDALONE_VALUES;
    private static final ImmutableSet<String> SHAPE_VALUES;
    private static final ImmutableSet<String> FILL_VALUES;
    private static final ImmutableSet<String> POSITION_VALUES;
    private static int stateB;
    /**
     * Mark shape code: -1 unset, 0 for "none", 2 dot, 3 sesame, 1 circle or no match. cancel holds
     * the fill code and asInterface the position code.
     */
    public final int asBinder;
    public final int cancel;
    public final int asInterface;

    static {
        INotificationSideChannel();
        SPLIT_PATTERN = Pattern.compile("");
        STANDALONE_VALUES = ImmutableSet.onTransact(decode((byte) KeyEvent.getModifierMetaStateMask() + 31700,
                new char[]{}).intern(), "none");
        SHAPE_VALUES = ImmutableSet.cancel("dot", "sesame", "circle");
        FILL_VALUES = ImmutableSet.onTransact("filled", "open");
        POSITION_VALUES = ImmutableSet.cancel("after", "before", "outside");
        int next = stateA + 29;
        stateB = next % 128;
        if (next % 2 != 0) {
            // always throws a NullPointerException
            ((getMinimumHeight) null).baseHashCode();
        }
    }

    private getMinimumHeight(int markShape, int markFill, int position) {
        this.asBinder = markShape;
        this.cancel = markFill;
        this.asInterface = position;
    }

    public static getMinimumHeight INotificationSideChannel(String value) {
        stateA = (stateB + 37) % 128;
        if (value != null) {
            String normalized = SlicedContent$Builder.asInterface(value.trim());
            // Input that is empty after trimming and normalization returns null.
            if (normalized.isEmpty()) {
                stateA = (stateB + 89) % 128;
                return null;
            }
            return fromValues(ImmutableSet.INotificationSideChannel(TextUtils.split(normalized, SPLIT_PATTERN)));
        }
        return null;
    }

    private static getMinimumHeight fromValues(ImmutableSet<String> values) {
        stateA = (stateB + 101) % 128;
        // Position is picked from the keywords also in POSITION_VALUES, with "outside" passed as
        // the fallback argument.
        String positionValue = getFingerprintCallback.onTransact(
                isSupportedCombination.INotificationSideChannel(POSITION_VALUES, values), "outside");
        int positionHash = positionValue.hashCode();
        int positionIndex;
        // Hash tests mirror a string switch: the hash narrows the candidate and equals confirms
        // it, since distinct strings can share a hash code.
        if (positionHash == -1392885889) {
            positionIndex = positionValue.equals("before") ? 2 : -1;
        } else if (positionHash == -1106037339) {
            positionIndex = positionValue.equals("outside") ? 1 : -1;
        } else if (positionHash == 92734940 && positionValue.equals("after")) {
            stateA = (stateB + 7) % 128;
            positionIndex = 0;
        } else {
            positionIndex = -1;
        }
        // "after" maps to 2 and "outside" to -2. Any other index takes the last branch, where
        // position is 0 when stateB + 15 is even and 1 otherwise.
        int position;
        if (positionIndex == 0) {
            position = 2;
        } else if (positionIndex == 1) {
            position = -2;
        } else {
            int next = stateB + 15;
            stateA = next % 128;
            position = next % 2 == 0 ? 0 : 1;
        }
        Set<String> standalone = isSupportedCombination.INotificationSideChannel(STANDALONE_VALUES, values);
        // A standalone keyword returns at once: fill is 0 and shape stays -1 unless the keyword is
        // "none", which sets 0. Fill and shape keywords are then not examined.
        if (!standalone.isEmpty()) {
            int next = stateB + 13;
            stateA = next % 128;
            String keyword = standalone.iterator().next();
            int keywordHash = keyword.hashCode();
            if (next % 2 == 0) {
                // always throws a NullPointerException
                ((getMinimumHeight) null).baseHashCode();
            }
            int shape = -1;
            if (keywordHash == 3005871) {
                float complexToFloat = TypedValue.complexToFloat(0);
                keyword.equals(decode(31699 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        new char[]{}).intern());
            } else {
                int nextCheck = stateA + 79;
                stateB = nextCheck % 128;
                if (nextCheck % 2 != 0) {
                    // always throws a NullPointerException
                    int unused = ((Object[]) null).length;
                }
                if (keywordHash == 3387192 && keyword.equals("none")) {
                    shape = 0;
                }
            }
            return new getMinimumHeight(shape, 0, position);
        }
        Set<String> fills = isSupportedCombination.INotificationSideChannel(FILL_VALUES, values);
        Set<String> shapes = isSupportedCombination.INotificationSideChannel(SHAPE_VALUES, values);
        // With neither fill nor shape keywords the mark is unset: shape -1 and fill 0.
        if (fills.isEmpty() && shapes.isEmpty()) {
            return new getMinimumHeight(-1, 0, position);
        }
        // "open" gives fill 2. The fallback "filled" and every other value give 1, the first hash
        // test deciding without an equals check.
        String fillValue = getFingerprintCallback.onTransact(fills, "filled");
        int fillHash = fillValue.hashCode();
        int fill;
        if (fillHash != -1274499742) {
            stateA = (stateB + 95) % 128;
            fill = fillHash == 3417674 && fillValue.equals("open") ? 2 : 1;
        } else {
            fill = 1;
        }
        // Shape mapping: "dot" (index 0) becomes 2, "sesame" (index 1) becomes 3, and "circle" or
        // no match becomes 1. Example: fillValue "open" with shapeValue "dot" yields fill 2 and
        // shape 2.
        String shapeValue = getFingerprintCallback.onTransact(shapes, "circle");
        int shapeHash = shapeValue.hashCode();
        int shapeIndex = -1;
        if (shapeHash != -1360216880) {
            stateB = (stateA + 101) % 128;
            if (shapeHash != -905816648) {
                if (shapeHash == 99657 && shapeValue.equals("dot")) {
                    stateB = (stateA + 83) % 128;
                    shapeIndex = 0;
                }
            } else if (shapeValue.equals("sesame")) {
                stateA = (stateB + 51) % 128;
                shapeIndex = 1;
            }
        } else if (shapeValue.equals("circle")) {
            stateA = (stateB + 55) % 128;
            shapeIndex = 2;
        }
        int markShape = shapeIndex == 0 ? 2 : shapeIndex == 1 ? 3 : 1;
        return new getMinimumHeight(markShape, fill, position);
    }

    /**
     * Each output char is encoded[i] XOR i * seed XOR stringKey, cut to its low 16 bits. The
     * getContentPaddingTop lock covers the static index and seed fields so concurrent decodes
     * cannot corrupt each other.
     */
    private static String decode(int seed, char[] encoded) {
        String result;
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = seed;
            char[] decoded = new char[encoded.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < encoded.length) {
                decoded[getContentPaddingTop.INotificationSideChannel] = (char) (encoded[getContentPaddingTop.INotificationSideChannel]
                        ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact
                        ^ stringKey);
                getContentPaddingTop.INotificationSideChannel++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Sets the key that decode mixes in; it must run before any decode call.
     */
    static void INotificationSideChannel() {
        stringKey = 8573116891760358053L;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
