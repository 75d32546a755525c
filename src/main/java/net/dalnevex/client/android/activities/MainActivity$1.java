/*
 * Receives broadcasts for a MainActivity and, while that activity is neither finishing nor
 * destroyed, picks one of three actions by comparing the intent's action string. One action shows
 * a title and message pair from string resources through a reflectively invoked static method.
 * Another reads a CallHistoryModelInfo from the extras, checks its privacy identifier through a
 * reflected instance, and hands matching records to MainActivity.asInterface. The third runs a
 * reflected check on the base context and shows a second title and message when that check returns
 * false. The static counters index and offset are rewritten on each pass, and their parity picks
 * between branch variants; decode shares static scratch fields on CardView under a lock.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.dalnevex.client.android.models.CallHistoryModelInfo;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class MainActivity$1 extends BroadcastReceiver {
    /**
     * XOR key mixed into every decoded character after the first four, scaled by that character's
     * position minus four.
     */
    private static long decodeKey = -8062637455678789476L;
    /**
     * index and offset are static, so all instances share them, and each update stores a sum
     * modulo 128, keeping both in 0..127.
     */
    private static int index;
    private static int offset = 1;
    /**
     * Activity whose lifecycle state is checked before any work, and whose resources and methods
     * each branch uses.
     */
    final MainActivity mainActivity;

    MainActivity$1(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable reaches the caller unchanged;
        // the RuntimeException return type lets callers write throw rethrow(x) to end a path.
        throw (T) thrown;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Example: index 0 gives i = 29, so offset becomes 29; the remainder i1 is not read
            // afterwards.
            int i = index + 29;
            offset = i % 128;
            int i1 = i % 2;
            String action = intent.getAction();
            dispatch:
            {
                // Both lifecycle checks run before any branch uses the action, so a broadcast that
                // arrives during teardown does nothing beyond the counter updates.
                if (!this.mainActivity.isFinishing()) {
                    int i2 = offset + 1;
                    index = i2 % 128;
                    int i3 = i2 % 2;
                    if (!this.mainActivity.isDestroyed()) {
                        // action.equals is called directly on the action here, so this comparison
                        // requires a non-null action.
                        if (action.equals(MainActivity.onTransact)) {
                            int i4 = offset + 11;
                            index = i4 % 128;
                            int i5 = i4 % 2;
                            // These resource ids select the title and message shown by the
                            // reflected asBinder call below.
                            String title = this.mainActivity.getString(2131952804);
                            String message = this.mainActivity.getString(2131952803);
                            MainActivity mainActivity = this.mainActivity;
                            try {
                                // Argument order must match the looked-up signature (String,
                                // String, Activity): title first, message second, activity third.
                                Object[] args = new Object[3];
                                args[2] = mainActivity;
                                args[1] = message;
                                args[0] = title;
                                int i6 = 8574 - (ViewConfiguration.getScrollBarSize() >> 8);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i6,
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 8,
                                        (char) (AndroidCharacter.getMirror('0') + 37230)))
                                        .getMethod("asBinder", String.class, String.class, Activity.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException. Rethrowing getCause() surfaces the
                                // target's own exception, and the wrapper itself is rethrown only
                                // when it has no cause.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else if (action.equals(MainActivity.cancel)) {
                            int i4 = index + 79;
                            offset = i4 % 128;
                            Bundle bundleExtra;
                            if (i4 % 2 == 0) {
                                bundleExtra = intent.getExtras();
                                int i6 = 74 / 0;
                                if (bundleExtra == null) {
                                    break dispatch;
                                }
                            } else {
                                // A missing Bundle exits the dispatch block with break, which
                                // jumps past all remaining branches to the counter update after
                                // the block.
                                bundleExtra = intent.getExtras();
                                if (bundleExtra == null) {
                                    break dispatch;
                                }
                            }
                            // Only intents carrying the key held in MainActivity.asInterface go
                            // further, and a null parcelable under that key is also ignored.
                            if (bundleExtra.containsKey(MainActivity.asInterface)) {
                                CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) bundleExtra.getParcelable(MainActivity.asInterface);
                                if (callHistoryModelInfo != null) {
                                    Object instance;
                                    try {
                                        // The static no-argument method cancel, invoked with a
                                        // null receiver, supplies the object whose method checks
                                        // the identifier next.
                                        instance = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7745
                                                - android.os.Process.getGidForName(""),
                                                AndroidCharacter.getMirror('0') - 21,
                                                (char) (KeyEvent.getDeadChar(0, 0) + 53525))).getMethod("cancel", null)
                                                .invoke(null, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // The privacy identifier is passed as the single String
                                    // argument, and the reflected method's Boolean result is
                                    // unboxed into matches.
                                    String privacyIdentifier = callHistoryModelInfo.getPrivacyIdentifier();
                                    boolean matches;
                                    try {
                                        Object[] args = {privacyIdentifier};
                                        matches = ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746
                                                - Drawable.resolveOpacity(0, 0), AndroidCharacter.getMirror('0') - 21,
                                                (char) (53525 - TextUtils.indexOf("", "", 0))))
                                                .getMethod("INotificationSideChannel$Default", String.class)
                                                .invoke(instance, args)).booleanValue();
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // Only a true result forwards the record. args and types are
                                    // parallel arrays, so each type entry describes the argument
                                    // at the same index.
                                    if (matches) {
                                        MainActivity mainActivity = this.mainActivity;
                                        Object[] args = {callHistoryModelInfo};
                                        Class[] types = {CallHistoryModelInfo.class};
                                        MainActivity.asInterface(mainActivity,
                                                decode(Color.green(0), new char[]{}).intern(), args, types);
                                    }
                                }
                            }
                        } else if (decode(android.os.Process.myPid() >> 22, new char[]{}).intern().equals(action)) {
                            // This branch runs when the action equals the decoded constant, and it
                            // checks a condition on the activity's base context through the
                            // reflected static cancel(Context).
                            Context baseContext = this.mainActivity.getBaseContext();
                            boolean granted;
                            try {
                                Object[] args = {baseContext};
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                // The result is cast straight to Boolean and auto-unboxed, so the
                                // reflected method must return a non-null Boolean.
                                granted = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6102
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        34 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) (34123 - MotionEvent.axisFromString(""))))
                                        .getMethod("cancel", Context.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Only a false result shows the second title and message pair, using
                            // the same asBinder call shape as the first branch.
                            if (!granted) {
                                String title = this.mainActivity.getString(2131952845);
                                String message = this.mainActivity.getString(2131952844);
                                MainActivity mainActivity2 = this.mainActivity;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = mainActivity2;
                                    args[1] = message;
                                    args[0] = title;
                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("",
                                            "") + 8574, TextUtils.indexOf("", "", 0) + 8,
                                            (char) (37278 - View.getDefaultSize(0, 0))))
                                            .getMethod("asBinder", String.class, String.class, Activity.class)
                                            .invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                        }
                    }
                }
            }
            // This counter update runs after every path out of the dispatch block, including the
            // early breaks; an even sum returns normally.
            int i14 = offset + 57;
            index = i14 % 128;
            if (i14 % 2 == 0) {
                return;
            }
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            // Every throwable from the body, checked or not, leaves onReceive unchanged through
            // rethrow.
            throw rethrow(th);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(int seed, char[] data) {
        String result;
        // CardView's static fields serve as the loop index and the step counter, so the lock keeps
        // concurrent decode calls from overwriting each other's progress.
        synchronized (CardView.asInterface) {
            // CardView.onTransact produces the working array from the key, the data and the seed.
            // Its first four characters act as a repeating key and are dropped from the result.
            char[] chars = CardView.onTransact(decodeKey, data, seed);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each character from index 4 on is XORed with chars[index % 4] and with (index -
                // 4) * decodeKey cut to 16 bits. Example: at index 6 the mask is chars[2] ^ (2 *
                // decodeKey); at index 4 the step term is zero, which leaves chars[4] ^ chars[0].
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * decodeKey);
                CardView.asBinder++;
            }
            // Skipping the four key characters means an array of length 4 yields an empty string;
            // a shorter array gives a negative count, which the String constructor rejects with an
            // exception.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
