/*
 * Handles taps on two items of a list dialog by comparing the tapped item's text with string
 * resources. For each matching item it builds an Intent from an action, a MIME type and text
 * extras, with placeholders in resource templates replaced, and launches it through a chooser. It
 * then gets an instance from a reflected helper and passes it a decoded string. Any Exception on
 * that path goes to a static reflected reporting method. String literals are stored encoded and
 * rebuilt at use by two private decoders that share static scratch fields under locks, and the
 * dialog is dismissed at the end.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.afollestad.materialdialogs.MaterialDialog;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingLeft;
import o.notifyMessageChannelReady;

import tgio.rncryptor.R;

/**
 * Implements MaterialDialog.ListCallback, so the dialog calls onSelection for each tapped item;
 * only the fragment is per instance, while the key words and counters are static and shared.
 */
class SettingsFragmentDialogListener implements MaterialDialog.ListCallback {

    // Key words of the block cipher used by decryptString
    private static char keyWord0 = '\u0e33';
    private static char keyWord1 = '\u8414';
    private static char keyWord2 = '\u71cd';
    private static char keyWord3 = '\u4d59';
    // Character offset removed by decodeShifted
    private static int shiftOffset = 98;
    /**
     * These two counters are updated alternately at the end of onSelection and kept in 0 to 127 by
     * the modulo. With branchCounter at 1, a successful second item sets branchState to (1 + 105)
     * % 128 = 106, and dismissal then sets branchCounter to (106 + 21) % 128 = 127.
     */
    private static int branchState;
    private static int branchCounter = 1;

    /**
     * Supplies every string resource read here and launches the chooser, so it must be attached to
     * its host when a selection arrives.
     */
    final SettingsFragment settingsFragment;

    SettingsFragmentDialogListener(SettingsFragment settingsFragment){
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        try {
            // This labeled block lets the second item's failure handler jump straight to
            // dismissal, skipping that branch's counter update.
            selection:
            {
                if (settingsFragment.getString(2131952426).equals(text.toString())) {
                    try {
                        Intent intent = new Intent(decryptString(26 - Color.red(0),
                                new char[]{}).intern());
                        intent.setType(decryptString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10,
                                new char[]{}).intern());
                        final String[] extra = { "" };
                        // A zero complex value gives a fraction of 0, so the sign term adds
                        // nothing and this extra name decodes at length 26.
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        intent.putExtra(decryptString(26 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                new char[]{}).intern(), extra);
                        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // The reversal flag is false, and the offset is 191 plus the sign of
                        // convertQuartSecToDecDegrees(0), which is 0, so the net shift per
                        // character is 191 - 98 = 93.
                        String extraName = decodeShifted(false,
                                (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 191,
                                9 - TextUtils.indexOf("", "", 0, 0),
                                new char[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28).intern();
                        // replaceAll treats the decoded pattern as a regular expression, while the
                        // replace calls further down match literal text.
                        String template = settingsFragment.getString(2131952427);
                        // getMaxVolume() returns 1.0, so the pattern decodes at length 7, the same
                        // length as 7 - Color.alpha(0) below.
                        float maxVolume = AudioTrack.getMaxVolume();
                        intent.putExtra(extraName,
                                template.replaceAll(decryptString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6,
                                        new char[]{}).intern(), settingsFragment.getString(R.string.app_name)));
                        // The third extra is built in three passes over one resource: two literal
                        // placeholders are each replaced by the same resource string, then the
                        // pattern match is replaced by the app name.
                        intent.putExtra(decryptString(25 - Color.red(0),
                                new char[]{}).intern(),
                                settingsFragment.getString(2131952428)
                                        .replace(decodeShifted(false, (ViewConfiguration.getFadingEdgeLength() >> 16) + 197,
                                                15 - TextUtils.indexOf("", '0'),
                                                new char[]{},
                                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 33).intern(),
                                                settingsFragment.getString(2131951728))
                                        .replace(decryptString(32 - (ViewConfiguration.getScrollBarSize() >> 8),
                                                new char[]{}).intern(), settingsFragment.getString(2131951728))
                                        .replaceAll(decryptString(7 - Color.alpha(0),
                                                new char[]{}).intern(), settingsFragment.getString(R.string.app_name)));

                        // createChooser makes the system show a picker titled by this resource.
                        // ActivityNotFoundException from startActivity lands in the catch below
                        // before any reflected call runs.
                        settingsFragment.startActivity(Intent.createChooser(intent, settingsFragment.getString(2131954233)));

                        // Obtain the helper instance and pass it a decoded value through reflection
                        Object instance;
                        try {
                            // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216 as an int, so this
                            // argument is 6225, the value the second branch also passes.
                            int classId = Color.rgb(0, 0, 0) + 16783441;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // cancel turns three arguments into a Class. Its static no-argument
                            // method INotificationSideChannel is invoked with a null receiver, and
                            // the result becomes the receiver of the asInterface call below.
                            instance = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                    28 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) Drawable.resolveOpacity(0, 0))).getMethod("INotificationSideChannel", null)
                                    .invoke(null, null);
                        } catch (Throwable t) {
                            // Method.invoke wraps an exception from the called method in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // real error. A throwable with no cause, such as
                            // NoSuchMethodException, is rethrown as is. An Exception then reaches
                            // the catch below, while an Error goes to the outermost handler.
                            Throwable t2 = t.getCause();
                            if (t2 != null) {
                                throw t2;
                            }
                            throw t;
                        }
                        String s = decryptString(TextUtils.indexOf("", '0', 0) + 6,
                                new char[]{}).intern();
                        try {
                            Object[] args = { s };
                            // getMirror('0') returns '0' (48), since a digit has no mirrored form,
                            // giving 6273 - 48 = 6225 again.
                            int classId = 6273 - AndroidCharacter.getMirror('0');
                            int classLength = 27 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            - 1))).getMethod("asInterface", String.class).invoke(instance, args);
                        } catch (Throwable t) {
                            Throwable t2 = t.getCause();
                            if (t2 != null) {
                                throw t2;
                            }
                            throw t;
                        }
                    } catch (Exception e) {
                        // The caught exception is passed to a static asBinder(Throwable) on
                        // another reflected class, and the dialog is still dismissed afterwards.
                        // If this call fails too, the error leaves onSelection through sneakyThrow
                        // without dismissal.
                        try {
                            Object[] args = { e };
                            // resolveSize(0, 0) returns 0 for an unspecified measure spec, so this
                            // is 12209, matching the second branch, where
                            // getPackedPositionType(0L) is 0.
                            int classId = 12209 - View.resolveSize(0, 0);
                            int classLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable t2 = t.getCause();
                            if (t2 != null) {
                                throw t2;
                            }
                            throw t;
                        }
                    }
                } else if (settingsFragment.getString(2131952429).equals(text.toString())) {
                    try {
                        Intent intent = new Intent(decryptString(26 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                new char[]{}).intern());
                        intent.setType(decryptString(10 - (KeyEvent.getMaxKeyCode() >> 16),
                                new char[]{}).intern());
                        // getMirror('0') is 48, so the extra name decodes at length 25.
                        String extraName = decryptString(AndroidCharacter.getMirror('0') - 23,
                                new char[]{}).intern();
                        String partial = settingsFragment.getString(2131952430)
                                .replace(decodeShifted(false, 197 - (android.os.Process.myTid() >> 22),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 16,
                                        new char[]{}, 33 - View.MeasureSpec.getSize(0))
                                        .intern(), settingsFragment.getString(2131951728));
                        // Scroll friction is positive, so this literal decodes at length 32, as
                        // does the matching one in the first branch.
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        String replaced = partial.replace(decryptString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 31,
                                new char[]{}).intern(), settingsFragment.getString(2131951728));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        intent.putExtra(extraName,
                                replaced.replaceAll(decryptString((elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 6,
                                        new char[]{}).intern(), settingsFragment.getString(R.string.app_name)));

                        settingsFragment.startActivity(Intent.createChooser(intent, settingsFragment.getString(2131954233)));

                        // Obtain the helper instance and pass it a decoded value through reflection
                        Object instance;
                        try {
                            instance = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop()
                                    >> 16) + 6225, 27 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16)))
                                    .getMethod("INotificationSideChannel", null).invoke(null, null);
                        } catch (Throwable t) {
                            Throwable t2 = t.getCause();
                            if (t2 != null) {
                                throw t2;
                            }
                            throw t;
                        }
                        // TextUtils.indexOf on an empty string returns -1, so this decodes at
                        // length 2 - (-1) = 3.
                        String s = decryptString(2 - TextUtils.indexOf("", '0'),
                                new char[]{}).intern();
                        try {
                            Object[] args = { s };
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.MeasureSpec.makeMeasureSpec(0,
                                    0) + 6225, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 27,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("asInterface", String.class).invoke(instance, args);
                        } catch (Throwable t) {
                            Throwable t2 = t.getCause();
                            if (t2 != null) {
                                throw t2;
                            }
                            throw t;
                        }
                    } catch (Exception e) {
                        try {
                            Object[] args = { e };
                            int classId = ExpandableListView.getPackedPositionType(0L) + 12209;
                            int classLength = 42 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                    (char) (-1
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                            // Once the failure is reported, control leaves the labeled block and
                            // goes straight to dismissal.
                            break selection;
                        } catch (Throwable t) {
                            Throwable t2 = t.getCause();
                            if (t2 != null) {
                                throw t2;
                            }
                            throw t;
                        }
                    }
                    int next = branchCounter + 105;
                    branchState = next % 128;
                    int parity = next % 2;
                }
            }

            // Runs for any selection that does not throw out of the block, including unmatched
            // text and reported failures.
            dialog.dismiss();
            int next = branchState + 21;
            branchCounter = next % 128;
            int parity = next % 2;
        } catch (Throwable thrown) {
            // The type parameter is inferred as RuntimeException here, so any Throwable, checked
            // or not, leaves onSelection unwrapped even though the interface method declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encrypted string constant with a 16-round block cipher over character pairs
    private static String decryptString(int length, char[] encrypted) {
        String result;
        // The input index is the static field getContentPaddingLeft.onTransact, reset to 0 on
        // entry. The lock keeps concurrent callers from moving each other's index.
        synchronized (getContentPaddingLeft.cancel) {
            char[] decoded = new char[encrypted.length];
            getContentPaddingLeft.onTransact = 0;
            char[] pair = new char[2];
            // Characters are read in pairs, so the input length must be even, or the second read
            // runs past the end and throws.
            while (getContentPaddingLeft.onTransact < encrypted.length) {
                pair[0] = encrypted[getContentPaddingLeft.onTransact];
                pair[1] = encrypted[getContentPaddingLeft.onTransact + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, each subtrahend is three sums XORed together.
                    // Each char result is truncated to 16 bits, while sum drops by 40503 per round
                    // and is 58224 - 2 × 40503 = -22782 from the third round on.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyWord0 ^ (pair[0] >>> 5) + keyWord1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyWord2 ^ (pair[1] >>> 5) + keyWord3;
                    sum -= 40503;
                }
                decoded[getContentPaddingLeft.onTransact] = pair[0];
                decoded[getContentPaddingLeft.onTransact + 1] = pair[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // Only the first length characters are kept, so length must not exceed the input
            // length.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    // Decodes a string constant by shifting characters, rotating and optionally reversing them
    private static String decodeShifted(boolean reverse, int offset, int rotation, char[] encoded, int length) {
        String result;
        // Uses the same locking as decryptString, because the loop index and current character are
        // static fields of notifyMessageChannelReady.
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] decoded = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = encoded[notifyMessageChannelReady.onTransact];
                // Each character gains offset and loses shiftOffset, wrapping at 16 bits. With
                // offset 197, every character rises by 99.
                decoded[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel
                        + offset);
                decoded[notifyMessageChannelReady.onTransact] -= shiftOffset;
                notifyMessageChannelReady.onTransact++;
            }
            // Rotates left, moving the first rotation characters to the end: "abcde" with rotation
            // 2 becomes "cdeab". Rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - notifyMessageChannelReady.asBinder,
                        notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, decoded, 0,
                        length - notifyMessageChannelReady.asBinder);
            }
            // Every call in this class passes false, so this branch is not taken here.
            if (reverse) {
                char[] reversed = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    reversed[notifyMessageChannelReady.onTransact] = decoded[length - notifyMessageChannelReady.onTransact - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
