package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;
import o.getCardBackgroundColor;
import o.lambda$new$1;

import one.socializer.android.R;

class ChatMessageTimestampsInfoOverlayFragment$8$5 implements MaterialDialog.SingleButtonCallback {
    /**
     * Static counters; each update sets one to the other plus a constant, modulo 128, so both stay
     * in 0..127.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Character table that decodeString reads its slices from.
     */
    private static char[] encodedChars = {};
    /**
     * Key material for decryptString, cloned before each call.
     */
    private static int[] keySchedule = {};
    final ChatMessageTimestampsInfoOverlayFragment$8 this$1;

    ChatMessageTimestampsInfoOverlayFragment$8$5(ChatMessageTimestampsInfoOverlayFragment$8 chatMessageTimestampsInfoOverlayFragment$8) {
        this.this$1 = chatMessageTimestampsInfoOverlayFragment$8;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        try {
            int step = counterB + 59;
            counterA = step % 128;
            // Labeled block: breaking out of it skips the contact handling and continues at the
            // counter update after the block.
            listenerCheck: {
                Parcelable contact;
                // The 88/72 ternary selects only on the parity of step. Both branches parse the
                // contact; they differ in how the lookup arguments are computed and how the
                // listener is tested.
                if ((step % 2 != 0 ? 88 : 72) != 72) {
                    // asBinder is dereferenced directly, so the fragment must hold a message when
                    // the button is pressed.
                    String contactJsonString = this.this$1.this$0.asBinder.getContactJsonString();
                    try {
                        Object[] args = {contactJsonString};
                        // lastIndexOf("", '0', 0) returns -1, so the first argument is 12769. A
                        // positive uptime makes the second 1 + 49 = 50, and keyCodeFromString("")
                        // gives a char of 0.
                        int lookupStart = 12768 - TextUtils.lastIndexOf("", '0', 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        contact = (Parcelable) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupStart, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 49, (char) KeyEvent.keyCodeFromString(""))).getMethod("onTransact", String.class).invoke(null, args);
                    } catch (Throwable e) {
                        // The invoked method's own exception is unwrapped and rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The listener is read from the fragment at click time; a null listener leaves
                    // through the labeled block.
                    MainFragment.asBinder mainFragmentListener = this.this$1.this$0.mainFragmentListener;
                    int listenerFlag;
                    try {
                        int trap = 54 / 0;
                        listenerFlag = mainFragmentListener != null ? 12 : 89;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (listenerFlag == 89) {
                        break listenerCheck;
                    }
                } else {
                    // Same parse as the other branch, reading the contact JSON from the current
                    // message.
                    String contactJsonString = this.this$1.this$0.asBinder.getContactJsonString();
                    try {
                        Object[] args = {contactJsonString};
                        // Color.blue(0) is 0 and elapsedRealtime is positive, so the arguments are
                        // 12769 and 51 - 1 = 50. A packed child position has its type bit set and
                        // is negative, so the char is -1 + 1 = 0, the same triple as the other
                        // branch.
                        int lookupStart = 12769 - Color.blue(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        contact = (Parcelable) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupStart, 51 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))).getMethod("onTransact", String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The listener is checked after parsing, so a missing listener still costs one
                    // parse but skips everything below.
                    if (this.this$1.this$0.mainFragmentListener == null) {
                        break listenerCheck;
                    }
                }
                // A null parse result leaves the listener uncalled, and control falls through to
                // the counter update.
                if (contact != null) {
                    Bundle bundle = new Bundle();
                    // The Bundle gets two entries: the contact under a key from decodeString, and
                    // a boolean true under a key from decryptString.
                    bundle.putParcelable(decodeString(new byte[0], new int[0], false).intern(), contact);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime is positive, so the length argument to decryptString is 1 +
                    // 2 = 3.
                    bundle.putBoolean(decryptString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2, new int[0]).intern(), true);
                    // Captured before the chain, so this same reference receives the finished
                    // Bundle.
                    MainFragment.asBinder mainFragmentListener = this.this$1.this$0.mainFragmentListener;
                    Object builder;
                    try {
                        char lookupChar = (char) Color.alpha(0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float maxVolume = AudioTrack.getMaxVolume();
                        // A fresh builder is created through its no-arg constructor; every later
                        // call in the chain resolves its class through lambda$new$1.asInterface.
                        builder = ((Class) lambda$new$1.asInterface(lookupChar, 207 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50)).getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // indexOf("", '0', 0) returns -1, so the key length passed is 5 + 1 = 6.
                    String firstKey = decryptString(5 - TextUtils.indexOf("", '0', 0), new int[0]).intern();
                    String firstValue = decodeString(new byte[0], new int[0], false).intern();
                    Object builderStep1;
                    try {
                        Object[] args = new Object[2];
                        args[1] = firstValue;
                        args[0] = firstKey;
                        // First link, a (String, String) call on the new builder; the object it
                        // returns is the receiver of the next call.
                        builderStep1 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getLongPressTimeout() >> 16), ExpandableListView.getPackedPositionChild(0L) + 207, 51 - View.resolveSizeAndState(0, 0, 0))).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // A positive uptime makes this key length 11 - 1 = 10.
                    String secondKey = decryptString(11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), new int[0]).intern();
                    Object builderStep2;
                    try {
                        Object[] args = new Object[2];
                        // The next four links each pair a key with one animation resource id, in
                        // the order in_from_right, out_to_left, in_from_left, out_to_right. Each
                        // link is invoked on the previous link's result, so reordering them
                        // changes which object receives each key.
                        args[1] = R.anim.in_from_right;
                        args[0] = secondKey;
                        // indexOf("", '0') + 1 is 0 and Color.green(0) is 0, so this lookup uses a
                        // char of 0 and 206.
                        builderStep2 = ((Class) lambda$new$1.asInterface((char) (TextUtils.indexOf("", '0') + 1), Color.green(0) + 206, 51 - View.MeasureSpec.getSize(0))).getMethod("onTransact", String.class, int.class).invoke(builderStep1, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String thirdKey = decryptString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9, new int[0]).intern();
                    Object builderStep3;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.out_to_left;
                        args[0] = thirdKey;
                        char lookupChar = (char) ExpandableListView.getPackedPositionGroup(0L);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // A packed group position of group 0 is 0L, so its sign term is 0.
                        // getOffsetAfter("", 0) is 0, so the arguments are 206 and 51.
                        builderStep3 = ((Class) lambda$new$1.asInterface(lookupChar, 206 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 51 - TextUtils.getOffsetAfter("", 0))).getMethod("onTransact", String.class, int.class).invoke(builderStep2, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String fourthKey = decryptString(14 - (ViewConfiguration.getLongPressTimeout() >> 16), new int[0]).intern();
                    Object builderStep4;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.in_from_left;
                        args[0] = fourthKey;
                        // getOffsetAfter("", 0) is 0, so the second lookup argument is 206.
                        builderStep4 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 206 - TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 51)).getMethod("onTransact", String.class, int.class).invoke(builderStep3, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String fifthKey = decryptString((ViewConfiguration.getLongPressTimeout() >> 16) + 13, new int[0]).intern();
                    Object builderStep5;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.out_to_right;
                        args[0] = fifthKey;
                        char lookupChar = (char) View.MeasureSpec.getSize(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // elapsedRealtimeNanos is positive, so the third argument is 52 - 1 = 51,
                        // the same as in the neighbouring links.
                        builderStep5 = ((Class) lambda$new$1.asInterface(lookupChar, 206 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 52 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))).getMethod("onTransact", String.class, int.class).invoke(builderStep4, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // resolveOpacity(0, 0) returns 0 because both opacities are equal, so the key
                    // length is 17.
                    String sixthKey = decryptString(17 - Drawable.resolveOpacity(0, 0), new int[0]).intern();
                    Object builderStep6;
                    try {
                        Object[] args = new Object[2];
                        // A (String, boolean) link that sets its key to true.
                        args[1] = true;
                        args[0] = sixthKey;
                        char lookupChar = (char) KeyEvent.getDeadChar(0, 0);
                        int lookupStart = 206 - (android.os.Process.myTid() >> 22);
                        long realtimeNow = SystemClock.elapsedRealtime();
                        builderStep6 = ((Class) lambda$new$1.asInterface(lookupChar, lookupStart, 52 - (realtimeNow < 0L ? -1 : realtimeNow == 0L ? 0 : 1))).getMethod("onTransact", String.class, boolean.class).invoke(builderStep5, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String seventhKey = decodeString(new byte[0], new int[0], true).intern();
                    Object builderStep7;
                    try {
                        Object[] args = new Object[2];
                        // The same Bundle instance goes into two consecutive (String, Bundle)
                        // links, each under a key from decodeString with reversal on.
                        args[1] = bundle;
                        args[0] = seventhKey;
                        builderStep7 = ((Class) lambda$new$1.asInterface((char) ExpandableListView.getPackedPositionType(0L), 206 - View.MeasureSpec.makeMeasureSpec(0, 0), View.resolveSize(0, 0) + 51)).getMethod("cancel", String.class, Bundle.class).invoke(builderStep6, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String eighthKey = decodeString(new byte[0], new int[0], true).intern();
                    Object builderStep8;
                    try {
                        Object[] args = new Object[2];
                        args[1] = bundle;
                        args[0] = eighthKey;
                        builderStep8 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getFadingEdgeLength() >> 16) + 206, 50 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("cancel", String.class, Bundle.class).invoke(builderStep7, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Bundle arguments;
                    try {
                        // The final no-arg cancel() on the last link's result produces the Bundle
                        // for the listener; a result that is not a Bundle fails the cast.
                        arguments = (Bundle) ((Class) lambda$new$1.asInterface((char) Color.argb(0, 0, 0, 0), 205 - (byte) KeyEvent.getModifierMetaStateMask(), 51 - View.resolveSize(0, 0))).getMethod("cancel", null).invoke(builderStep8, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // This call is the only effect that leaves the method; every step above builds
                    // its argument.
                    mainFragmentListener.getInterfaceDescriptor(arguments);
                }
            }
            // The counter update runs whether or not the labeled block was left early.
            int exitStep = counterB + 51;
            counterA = exitStep % 128;
            if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int trap = 1 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from reflection leave onClick without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(byte[] flags, int[] params, boolean reverse) {
        // Reads offset, length, shift and rotation from params[0..3], copies that slice of
        // encodedChars and transforms it in a fixed order: a running-difference pass if flags is
        // non-null, a left rotation, an optional reversal, then subtraction of shift.
        String str;
        // The loop index is the shared static getCardBackgroundColor.asBinder, so the lock on
        // getCardBackgroundColor.cancel keeps concurrent decodes from disturbing each other's
        // index.
        synchronized (getCardBackgroundColor.cancel) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ChatMessageTimestampsInfoOverlayFragment$8$5.encodedChars;
            char[] chars = new char[length];
            // Throws if offset plus length runs past the end of encodedChars.
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                // Each output char is twice the input plus the flag bit minus the previous output.
                // Example: input [5, 2] with flags [0, 1] gives 10, then 2*2+1-10, which wraps as
                // a char.
                while (getCardBackgroundColor.asBinder < length) {
                    if (flags[getCardBackgroundColor.asBinder] == 1) {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1 - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            // Moves the first rotation chars to the end: with length 4 and rotation 1, "abcd"
            // becomes "bcda".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal comes after rotation, so their order affects the result.
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    // Subtracts params[2], the same value as shift, from each char; results below
                    // zero wrap when cast back to char.
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            str = new String(chars);
        }
        return str;
    }

    // Decrypts an obfuscated string with a 16-round Feistel cipher over the key schedule.
    private static String decryptString(int length, int[] data) {
        // Each pair of ints in data forms one block, split into two 32-bit halves held in
        // TrustedWebUtils.onTransact and TrustedWebUtils.cancel. The block goes through 16 rounds
        // keyed by key[0..15], then final XORs with key[16] and key[17], and is written out as
        // four chars. The result keeps the first length of the 2 * data.length chars produced, so
        // data needs an even length and length can be at most twice data.length.
        String str;
        // Block index and halves are static fields of TrustedWebUtils, so the lock keeps
        // concurrent calls from mixing their blocks.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            // Cloned so that whatever TrustedWebUtils.asInterface does to key before and after
            // each block never reaches keySchedule itself.
            int[] key = (int[]) keySchedule.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            while (TrustedWebUtils.INotificationSideChannel < data.length) {
                // Each int is split into high and low 16-bit chars and then rejoined, so
                // onTransact ends up equal to data[i] and cancel to data[i + 1].
                block[0] = (char) (data[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) data[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (data[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) data[TrustedWebUtils.INotificationSideChannel + 1];
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                TrustedWebUtils.asInterface(key);
                for (int round = 0; round < 16; round++) {
                    // One round XORs the left half with key[round], XORs the round function
                    // TrustedWebUtils.onTransact of that value into the right half, then swaps the
                    // halves.
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= key[round]) ^ TrustedWebUtils.cancel;
                    int left = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = left;
                }
                // The swap from the last round is undone first; then the right half is XORed with
                // key[16] and the left with key[17].
                int left = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = left;
                TrustedWebUtils.cancel = left ^ key[16];
                TrustedWebUtils.onTransact ^= key[17];
                int leftHalf = TrustedWebUtils.onTransact;
                int rightHalf = TrustedWebUtils.cancel;
                // >>> keeps sign bits out of the high chars. The block is written to
                // output[2i..2i+3], and i advances by 2 per block, so the second block (i = 2)
                // fills output[4..7].
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(key);
                output[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Only the first length chars are kept; for example, two ints give four chars, and a
            // length of 3 keeps three of them.
            str = new String(output, 0, length);
        }
        return str;
    }

    /**
     * Throws the given Throwable unchanged through an erased cast, so callers can rethrow checked
     * exceptions without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
