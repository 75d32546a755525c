/*
 * Reacts to a pick in a MaterialDialog list by matching the picked text against three string
 * resources. On a match it writes that resource to labelView and passes the matching
 * ContactsSyncingPreference to a static onTransact method, on a class returned by
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel. Non-empty text that matches none of
 * them gets a label formatted from two resource strings with a pattern rebuilt by decodeString,
 * and the preference DEFAULT. The static counters branchSeed and branchState advance on each pick,
 * and their parity chooses between paired paths that set the same label and preference.
 * decodeString keeps its cursor and running character in static fields of getContentPaddingBottom,
 * so it runs under a lock on getContentPaddingBottom.cancelAll.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.models.ContactsSyncingPreference;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.combineArrayExtra;
import o.getContentPaddingBottom;

class OptionSelectionCallback implements MaterialDialog.ListCallback {
    private static int branchState;
    /**
     * Fallback table that decodeString reads only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Biases added inside decodeString: charBias to the first character, indexBias to every table
     * position and lengthBias to the requested length.
     */
    private static int charBias = 281746868;
    private static int indexBias = 207274239;
    private static int branchSeed = 1;
    private static int lengthBias = 107;
    /**
     * Signed byte table that decodeString reads from a high index down toward the start, one value
     * per character after the first.
     */
    private static byte[] encodedBytes = {-74, 79, -14, 13, -3, 8, -83, 79, -13, 12, 0};
    /**
     * The fragment supplies the resource strings to compare and format, and labelView receives the
     * chosen label.
     */
    final SettingsOptionsFragment settingsFragment;
    final TextView labelView;

    OptionSelectionCallback(SettingsOptionsFragment settingsFragment, TextView labelView) {
        this.settingsFragment = settingsFragment;
        this.labelView = labelView;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        try {
            // With branchSeed 1, counter is 64, so branchState becomes 64.
            int counter = branchSeed + 63;
            branchState = counter % 128;
            int parity = counter % 2;
            // TextUtils.isEmpty is true for null as well as an empty string, so such an item
            // leaves both the label and the stored preference unchanged.
            if (!TextUtils.isEmpty(text)) {
                // Matching uses the resource string for the current locale, and the label is then
                // set from the resource id rather than from the passed text.
                if (text.equals(settingsFragment.getString(2131952496))) {
                    labelView.setText(2131952496);
                    ContactsSyncingPreference preference = ContactsSyncingPreference.ALL;
                    // Stores the chosen preference through a reflectively resolved class
                    try {
                        // The cancel arguments here are constant, 5437 - 0, 28 - 0 and char 0, and
                        // invoke with a null receiver calls onTransact as a static method.
                        Object[] args = {preference};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                - View.MeasureSpec.getMode(0), 28 - View.combineMeasuredStates(0, 0),
                                (char) TextUtils.getTrimmedLength("")))
                                .getMethod("onTransact", ContactsSyncingPreference.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps whatever onTransact throws as the cause of its own
                        // exception, so the cause is rethrown to surface the real error; a lookup
                        // failure such as a missing method has no cause and is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else if (text.equals(settingsFragment.getString(2131952495))) {
                    // Reads branchSeed and writes branchState; with branchSeed 1 the step is 124,
                    // which is even, so the second path runs.
                    int step = branchSeed + 123;
                    branchState = step % 128;
                    if (step % 2 != 0) {
                        labelView.setText(2131952495);
                        // getMirror('0') returns '0' (48) because the digit has no mirror, so 5485
                        // - 48 gives 5437, as in the other calls.
                        ContactsSyncingPreference preference = ContactsSyncingPreference.ADDRESS_BOOK;
                        try {
                            Object[] args = {preference};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5485
                                    - AndroidCharacter.getMirror('0'),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 28,
                                    (char) (-16777216 - Color.rgb(0, 0, 0))))
                                    .getMethod("onTransact", ContactsSyncingPreference.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int unused = 50 / 0;
                    } else {
                        labelView.setText(2131952495);
                        ContactsSyncingPreference preference = ContactsSyncingPreference.ADDRESS_BOOK;
                        try {
                            Object[] args = {preference};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                    - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    28 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) KeyEvent.normalizeMetaState(0)))
                                    .getMethod("onTransact", ContactsSyncingPreference.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                } else if (text.equals(settingsFragment.getString(2131952498))) {
                    // This branch reads branchState and writes branchSeed, the reverse of the
                    // ADDRESS_BOOK branch; with branchState 64 the step is 129, which is odd, so
                    // the first path runs and branchSeed becomes 1.
                    int step = branchState + 65;
                    branchSeed = step % 128;
                    if (step % 2 != 0) {
                        labelView.setText(2131952498);
                        ContactsSyncingPreference preference = ContactsSyncingPreference.LOCAL_ONLY;
                        try {
                            // getPackedPositionChild(0L) is -1 because position 0 is packed as a
                            // group, so the size comes to 28 and the call uses 5437, 28 and char
                            // 0.
                            Object[] args = {preference};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("", "",
                                    0) + 5437, ExpandableListView.getPackedPositionChild(0L) + 29,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("onTransact", ContactsSyncingPreference.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        labelView.setText(2131952498);
                        ContactsSyncingPreference preference = ContactsSyncingPreference.LOCAL_ONLY;
                        try {
                            // indexOf of '0' in an empty string is -1, so 5436 - (-1) gives 5437
                            // again.
                            Object[] args = {preference};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5436
                                    - TextUtils.indexOf("", '0', 0, 0), View.resolveSizeAndState(0, 0, 0) + 28,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod("onTransact", ContactsSyncingPreference.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int unused = 96 / 0;
                    }
                } else {
                    // A flag read through combineArrayExtra.asBinder() chooses which string joins
                    // resource 2131952497: the LOCAL_ONLY label 2131952498 when true, or the ALL
                    // label 2131952496 when false.
                    if (combineArrayExtra.asBinder().INotificationSideChannel$Stub()) {
                        int step = branchState + 19;
                        branchSeed = step % 128;
                        int stepParity = step % 2;
                        TextView textView = labelView;
                        Object[] formatArgs = {settingsFragment.getString(2131952497),
                                settingsFragment.getString(2131952498)};
                        // Pattern request for decodeString: axisFromString("") returns -1, so
                        // startIndex is -207274239, which indexBias cancels to table position 0.
                        int firstChar = -281746831 - TextUtils.getOffsetBefore("", 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // lengthSeed is the sign of the zoom timeout minus 97, that is -96 for a
                        // positive timeout, so decodeString builds -96 + 107 = 11 characters.
                        int lengthSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 97;
                        byte xorKey = (byte) TextUtils.getOffsetAfter("", 0);
                        int startIndex = MotionEvent.axisFromString("") - 207274238;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // String.format fills the interned pattern with the two resource strings,
                        // in the order they appear in formatArgs.
                        textView.setText(String.format(decodeString(firstChar, lengthSeed, xorKey, startIndex,
                                (short) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .intern(), formatArgs));
                    } else {
                        TextView textView = labelView;
                        Object[] formatArgs = {settingsFragment.getString(2131952497),
                                settingsFragment.getString(2131952496)};
                        // Same request as the other path: first value -281746831 - 0, length -96 +
                        // 107 = 11, xorKey 0, table position 0 and addend 0.
                        textView.setText(String.format(decodeString(-281746831
                                - ExpandableListView.getPackedPositionGroup(0L),
                                -96 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (byte) View.MeasureSpec.getMode(0), Color.argb(0, 0, 0, 0) - 207274239,
                                (short) (TextUtils.lastIndexOf("", '0', 0) + 1)).intern(), formatArgs));
                        // Here the counter advances after the label is set, whereas the other path
                        // advances it first.
                        int step = branchSeed + 21;
                        branchState = step % 128;
                        int stepParity = step % 2;
                    }
                    // Reached after either formatting path, so any unmatched non-empty text stores
                    // DEFAULT.
                    ContactsSyncingPreference preference = ContactsSyncingPreference.DEFAULT;
                    try {
                        Object[] args = {preference};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // A positive CPU time gives a sign of 1, so the index is 5437 and matches
                        // the other branches.
                        int index = 5438 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        int size = (ViewConfiguration.getFadingEdgeLength() >> 16) + 28;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(index, size,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                .getMethod("onTransact", ContactsSyncingPreference.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable undeclared) {
            // ListCallback.onSelection declares no checked exceptions, so every throwable,
            // including the causes unwrapped above, leaves through sneakyThrow; that method never
            // returns normally.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rebuilds a string one character at a time. The first character is firstChar + charBias, and
     * each later character is the previous one plus a table value adjusted by addend and xorKey.
     * The length is lengthSeed + lengthBias, or is read from the table when that sum is -1.
     */
    private static String decodeString(int firstChar, int lengthSeed, byte xorKey, int startIndex, short addend) {
        String result;
        // The cursor, key and running character are shared static fields, so concurrent calls
        // without this lock would overwrite each other's progress.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + lengthBias;
            // A length of -1 means the real length is stored in the table itself
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (encodedBytes != null) {
                    // The length entry sits at indexBias + startIndex and is wrapped to a signed
                    // byte after lengthBias is added.
                    length = (byte) (encodedBytes[indexBias + startIndex] + lengthBias);
                } else {
                    length = (short) (encodedShorts[indexBias + startIndex] + lengthBias);
                }
            }
            // A zero or negative length skips decoding and yields an empty string.
            if (length > 0) {
                // The cursor starts at the highest slot needed and moves down. For length 11 at
                // position 0 it reads slots 9 through 0, which gives ten values for the ten
                // characters after the first. When the length came from the table, the extra 1
                // keeps the reads above the length slot.
                getContentPaddingBottom.INotificationSideChannel = startIndex + length - 2 + indexBias
                        + (lengthFromTable ? 1 : 0);
                getContentPaddingBottom.onTransact = xorKey;
                // The first character comes from firstChar and charBias alone, without a table
                // read.
                getContentPaddingBottom.asInterface = (char) (firstChar + charBias);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                // asBinder counts the characters already appended, so it starts at 1 and the loop
                // adds length - 1 more.
                getContentPaddingBottom.asBinder = 1;
                while (getContentPaddingBottom.asBinder < length) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[getContentPaddingBottom.INotificationSideChannel--];
                        // The table value plus addend is cut to a signed byte, XORed with xorKey
                        // and added to the previous character, and the char cast keeps the sum
                        // within 16 bits.
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((byte) (value + addend) ^ getContentPaddingBottom.onTransact));
                    } else {
                        // The short table is used in the same way, but it is cut to 16 bits
                        // instead of 8.
                        short value = encodedShorts[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((short) (value + addend) ^ getContentPaddingBottom.onTransact));
                    }
                    builder.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * The generic cast is erased, so a checked throwable is rethrown without being declared; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
