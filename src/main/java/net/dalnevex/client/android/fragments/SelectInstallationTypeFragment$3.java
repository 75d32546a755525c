/*
 * Handles a click on the installation-type screen. If the owning fragment has a listener, it picks
 * one of four destination fragment classes and builds a Bundle for it, which it passes to that
 * listener. The destination comes from up to three reflectively invoked boolean checks tried in a
 * fixed order; the first check that returns true chooses the destination, and if none does, a
 * fallback is used. Each path runs the same chain of reflective builder calls, where each call's
 * return value is the receiver of the next, and ends with a cancel call that yields the Bundle.
 * The strings fed to the chain come from decryptA and decryptB, which each lock a shared static
 * object while they use a shared static index. The static counters proxyState and cancelState are
 * stepped alternately along the way and are shared by every instance.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.bindSessionToPostMessageService;
import o.lambda$new$1;
import o.launchAsTrustedWebActivity;

import one.socializer.android.R;

/**
 * Holds only the captured fragment as instance state. Every other field is static, so all
 * instances of this listener, and all concurrent clicks, read and write the same counters and the
 * same decoding inputs.
 */
class SelectInstallationTypeFragment$3 implements View.OnClickListener {
    /**
     * One of two step counters. Each step sets one counter to the other plus a constant, modulo
     * 128. Because both start non-negative and the constants are small, both stay in the range
     * 0..127 and their sums cannot overflow an int.
     */
    private static int proxyState;
    /**
     * Starts at 1 while proxyState starts at 0. The first counter step overwrites it from
     * proxyState, so this starting value matters only if another method of this class reads it
     * before any click.
     */
    private static int cancelState = 1;
    /**
     * Source table for decryptA. A call reads positions i through i + i2 - 1, so i + i2 must not
     * exceed the table length, or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] keyChars = {};
    /**
     * Per-position multiplier in decryptA. Position j XORs in j * keyLong, and only the low 16
     * bits of that product survive the cast to char. Position 0 therefore adds nothing, and the
     * output there depends only on the table entry and c.
     */
    private static long keyLong = 1722027628924422267L;
    /**
     * XORed into every character decryptB produces, together with the low 16 bits of flag and of
     * seedLong. A change here alters all of decryptB's output at once.
     */
    private static char salt = '\0';
    /**
     * decryptB casts this to char, so only its low 16 bits affect the output. Changing only the
     * upper 48 bits has no effect.
     */
    private static long seedLong = 5780533465833483732L;
    /**
     * Like seedLong, it enters decryptB only through a char cast, so only its low 16 bits reach
     * the XOR mask applied to each output character.
     */
    private static int flag = 0;

    /**
     * The owning fragment. Its mainFragmentListener is read on every click rather than captured
     * here, so a listener set or cleared after this object was created is still seen.
     */
    final SelectInstallationTypeFragment fragment;

    /**
     * Stores the fragment without a null check. A null fragment would surface only at the first
     * click, as a NullPointerException when mainFragmentListener is read.
     */
    SelectInstallationTypeFragment$3(SelectInstallationTypeFragment selectInstallationTypeFragment) {
        this.fragment = selectInstallationTypeFragment;
    }

    /**
     * Produces its effect as a single call to the fragment's listener with a finished Bundle, or
     * does nothing when there is no listener. Exactly one destination path runs per click, and
     * each path returns straight after the listener call.
     */
    @Override
    public void onClick(View view) {
        // Wraps the whole body so that any throwable, including checked exceptions unwrapped from
        // reflective calls, leaves through sneakyThrow. The onClick signature cannot declare them.
        try {
            // First counter step. With proxyState 0, i is 45, so cancelState becomes 45, and
            // because 45 is odd the first arm below runs. With proxyState 1, i is 46 and the
            // second arm runs.
            int i = proxyState + 45;
            cancelState = i % 128;
            // The 95/41 pair only encodes parity. An odd i yields 41, which differs from 95, so
            // the test is true and the first arm runs. An even i yields 95 and sends control to
            // the second arm.
            if ((i % 2 == 0 ? 95 : 41) != 95) {
                // A non-null listener gives 68, so the test is false and the click goes on. A null
                // listener gives 86, the test is true, and the method returns without building
                // anything.
                if ((this.fragment.mainFragmentListener != null ? 68 : 86) != 68) {
                    return;
                }
            } else {
                // Second-parity arm. It copies the listener into a local before the same null test
                // the first arm makes.
                MainFragment.asBinder mainFragmentListener = this.fragment.mainFragmentListener;
                try {
                    ((SelectInstallationTypeFragment$3) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                // Without a listener there is nowhere to send the Bundle, so this arm also stops
                // here. Both arms leave the counters as already updated.
                if (mainFragmentListener == null) {
                    return;
                }
            }
            // Second counter step, taken from the value just written. With cancelState 45, i1 is
            // 74 and proxyState becomes 74. An even i1 makes the test below pick the first arm,
            // and an odd one picks the second.
            int i1 = cancelState + 29;
            proxyState = i1 % 128;
            int i2;
            // Labelled block for the first destination. Breaking out of l1 skips all of that
            // destination's building code and falls to the second check. Reaching its end means
            // the first destination was sent, and the method returns.
            l1: {
                if ((i1 % 2 != 0 ? 67 : 70) != 67) {
                    boolean booleanValue;
                    try {
                        // Loads a class through
                        // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel from three
                        // computed arguments. It then calls that class's no-argument method named
                        // unsubscribe with a null receiver, which works only for a static method.
                        // The result is unboxed, so a null return throws NullPointerException.
                        booleanValue = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                - TextUtils.indexOf("", "", 0), 28 - View.MeasureSpec.getMode(0),
                                (char) View.MeasureSpec.getMode(0))).getMethod("unsubscribe", null).invoke(null, null);
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause shows callers the
                        // original error. Failures raised by reflection itself usually carry no
                        // cause and are rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A false result abandons the first destination and continues after the
                    // labelled block, at the getDescription check.
                    if (!booleanValue) {
                        break l1;
                    }
                } else {
                    boolean booleanValue;
                    try {
                        // Other parity arm of the same first check. It calls the method named
                        // unsubscribe in the same way, with its class arguments built from
                        // different platform calls.
                        booleanValue = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.combineMeasuredStates(0,
                                0) + 5437, 28 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("unsubscribe", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((SelectInstallationTypeFragment$3) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    // As in the other arm, only a true result goes on to build the first
                    // destination. False continues with the second check.
                    if (!booleanValue) {
                        break l1;
                    }
                }
                // A fresh Bundle for this click. It is passed as a Parcelable value later in the
                // chain, and this method puts no entries into it directly.
                Bundle bundle = new Bundle();
                // The listener is read again here and used at the end without another null test.
                // The path relies on the earlier check still holding.
                MainFragment.asBinder mainFragmentListener = this.fragment.mainFragmentListener;
                Object builder1;
                try {
                    // Starts the argument chain. The no-argument constructor of a reflectively
                    // chosen class makes the first object. Every later step calls a method on the
                    // previous step's result and keeps what it returns, so the steps must run in
                    // this order.
                    builder1 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                            206 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            51 - (ViewConfiguration.getTouchSlop() >> 8))).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Produces the first string argument with decryptA from a character seed, a start
                // offset into keyChars and a length. Interning makes equal decoded strings share
                // one String instance.
                String key = decryptA((char) TextUtils.getOffsetAfter("", 0), MotionEvent.axisFromString("") + 1,
                        View.resolveSize(0, 0) + 16).intern();
                Object builder2;
                try {
                    Object[] args = new Object[2];
                    args[1] = false;
                    args[0] = key;
                    // Calls onTransact(String, boolean) with the first string and false. The order
                    // of the args array must match the parameter types given to getMethod, or
                    // invoke fails with IllegalArgumentException.
                    builder2 = ((Class) lambda$new$1.asInterface((char) (android.os.Process.myPid() >> 22),
                            206 - (KeyEvent.getMaxKeyCode() >> 16), ImageFormat.getBitsPerPixel(0) + 52))
                            .getMethod("onTransact", String.class, boolean.class).invoke(builder1, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char c = (char) (54088 - ImageFormat.getBitsPerPixel(0));
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // The second string comes from decryptA with a different seed, offset and length.
                // The sign tests on platform values feed the offset instead of a literal.
                String key1 = decryptA(c,
                        16 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        ExpandableListView.getPackedPositionChild(0L) + 18).intern();
                Object builder3;
                try {
                    Object[] args = new Object[2];
                    args[1] = true;
                    args[0] = key1;
                    // Same onTransact(String, boolean) signature as before, this time with true
                    // and called on the object the previous step returned.
                    builder3 = ((Class) lambda$new$1.asInterface((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                            Color.rgb(0, 0, 0) + 16777422, View.MeasureSpec.getSize(0) + 51))
                            .getMethod("onTransact", String.class, boolean.class).invoke(builder2, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // decryptB builds this string from three char arrays, an int and a char. The next
                // string is built the same way, and the two travel together in one call.
                String key2 = decryptB(new char[]{},
                        new char[]{}, KeyEvent.getDeadChar(0, 0),
                        new char[]{},
                        (char) (KeyEvent.getDeadChar(0, 0) + 41598)).intern();
                char[] chars = {};
                char[] chars1 = {};
                int indexOf = TextUtils.indexOf("", "");
                char[] chars2 = {};
                float minVolume = AudioTrack.getMinVolume();
                String key3 = decryptB(chars, chars1, indexOf, chars2,
                        (char) (16432 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern();
                Object builder4;
                try {
                    Object[] args = new Object[2];
                    args[1] = key3;
                    args[0] = key2;
                    // Calls INotificationSideChannel(String, String) on the third object with the
                    // two strings from decryptB, in the order the args array fixes. The return
                    // value becomes the next receiver.
                    builder4 = ((Class) lambda$new$1.asInterface((char) Color.argb(0, 0, 0, 0), Color.alpha(0) + 206,
                            TextUtils.lastIndexOf("", '0', 0) + 52))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder3, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Fifth string from decryptA. It and the three strings that follow are each paired
                // with one animation resource id.
                String key4 = decryptA((char) Color.red(0), 33 - KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 9).intern();
                Object builder5;
                try {
                    Object[] args = new Object[2];
                    // Animation ids from R.anim go in as int arguments. The four calls in this
                    // stretch pair out_to_left, out_to_right, in_from_right and in_from_left each
                    // with its own decoded string.
                    args[1] = R.anim.out_to_left;
                    args[0] = key4;
                    char c1 = (char) (android.os.Process.myPid() >> 22);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The sign of SystemClock.uptimeMillis, plus 205, forms one argument for
                    // choosing the class. The counterpart calls in the other steps use other
                    // platform values in the same position.
                    builder5 = ((Class) lambda$new$1.asInterface(c1,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 205,
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 51))
                            .getMethod("onTransact", String.class, int.class).invoke(builder4, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Sixth string from decryptA. It is paired with out_to_right through the same
                // onTransact(String, int) signature.
                String key5 = decryptA((char) (TextUtils.getOffsetAfter("", 0) + 54937),
                        TextUtils.lastIndexOf("", '0') + 43, TextUtils.indexOf("", "") + 13).intern();
                Object builder6;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.out_to_right;
                    args[0] = key5;
                    char c1 = (char) TextUtils.indexOf("", "");
                    float minVolume1 = AudioTrack.getMinVolume();
                    builder6 = ((Class) lambda$new$1.asInterface(c1,
                            (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 206,
                            KeyEvent.normalizeMetaState(0) + 51)).getMethod("onTransact", String.class, int.class)
                            .invoke(builder5, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Seventh string from decryptB. It is paired with in_from_right on the object
                // returned by the out_to_right step.
                String key6 = decryptB(new char[]{},
                        new char[]{}, -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                        new char[]{}, (char) (android.os.Process.myTid() >> 22)).intern();
                Object builder7;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.in_from_right;
                    args[0] = key6;
                    builder7 = ((Class) lambda$new$1.asInterface((char) KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 206,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 51))
                            .getMethod("onTransact", String.class, int.class).invoke(builder6, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char c1 = (char) View.combineMeasuredStates(0, 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Eighth string from decryptA. The sign of the global-action key timeout feeds its
                // offset.
                String key7 = decryptA(c1,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 54,
                        TextUtils.indexOf("", "", 0, 0) + 14).intern();
                Object builder8;
                try {
                    Object[] args = new Object[2];
                    // in_from_left is the last of the four animation ids on this path. The next
                    // step switches from an int value to a class name.
                    args[1] = R.anim.in_from_left;
                    args[0] = key7;
                    char c2 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    float minVolume1 = AudioTrack.getMinVolume();
                    builder8 = ((Class) lambda$new$1.asInterface(c2,
                            (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 206,
                            51 - TextUtils.indexOf("", "", 0, 0))).getMethod("onTransact", String.class, int.class)
                            .invoke(builder7, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key8 = decryptB(new char[]{},
                        new char[]{}, Drawable.resolveOpacity(0, 0),
                        new char[]{},
                        (char) (1026 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern();
                // The fully qualified name of EmailPreCheckFragment is the value sent on this
                // path. This is the destination chosen when the unsubscribe check returned true.
                String name = EmailPreCheckFragment.class.getName();
                Object builder9;
                try {
                    Object[] args = new Object[2];
                    args[1] = name;
                    args[0] = key8;
                    // The class name goes in through INotificationSideChannel(String, String),
                    // like the earlier string pair, with the decryptB string first.
                    builder9 = ((Class) lambda$new$1.asInterface((char) (KeyEvent.getMaxKeyCode() >> 16),
                            206 - View.MeasureSpec.getSize(0), 51 - KeyEvent.keyCodeFromString("")))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder8, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key9 = decryptB(new char[]{},
                        new char[]{},
                        -1364169958 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        new char[]{},
                        (char) (17427 - View.resolveSize(0, 0))).intern();
                Object builder10;
                try {
                    Object[] args = new Object[2];
                    // The empty Bundle made at the start of this path is handed over as a
                    // Parcelable, through an overload of INotificationSideChannel that takes a
                    // Parcelable second argument.
                    args[1] = bundle;
                    args[0] = key9;
                    builder10 = ((Class) lambda$new$1.asInterface((char) KeyEvent.getDeadChar(0, 0),
                            Gravity.getAbsoluteGravity(0, 0) + 206, 51 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                            .getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(builder9, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Bundle bundle1;
                try {
                    char c2 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    int i3 = 206 - (android.os.Process.myPid() >> 22);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // cancel() on the last object returns the finished Bundle. The cast throws
                    // ClassCastException if the call returns any other type.
                    bundle1 = (Bundle) ((Class) lambda$new$1.asInterface(c2, i3,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 50)).getMethod("cancel", null)
                            .invoke(builder10, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The listener receives the built Bundle. This is this path's only effect outside
                // this object.
                mainFragmentListener.INotificationSideChannel$Stub$Proxy(bundle1);
                // Counter step before leaving. With cancelState 45, i2 is 130 and proxyState
                // becomes 2. The parity computed next is not used for any branch.
                i2 = cancelState + 85;
                proxyState = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            boolean booleanValue;
            try {
                // Second check, reached only when unsubscribe returned false. It calls the static
                // no-argument method getDescription on a class chosen the same way and unboxes the
                // Boolean result.
                booleanValue = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5436
                        - TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 28,
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("getDescription", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // True selects the PhoneNumberRegistrationFragment destination. False falls through to
            // the third check.
            if (booleanValue) {
                // This path repeats the first path's step order: create an object, apply two
                // boolean strings, a string pair, four animation ids, the class name and the
                // Bundle, then call cancel.
                Bundle bundle = new Bundle();
                MainFragment.asBinder mainFragmentListener = this.fragment.mainFragmentListener;
                Object builder1;
                try {
                    // Its own first builder object, made with a no-argument constructor, exactly
                    // as in the first path.
                    builder1 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            TextUtils.indexOf("", "", 0, 0) + 206, View.resolveSizeAndState(0, 0, 0) + 51))
                            .getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char c = (char) View.resolveSizeAndState(0, 0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The compare-with-minus-one expression on currentThreadTimeMillis yields -1, 0 or
                // 1. Subtracting 1 gives the offset passed to decryptA.
                String key = decryptA(c,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                        AndroidCharacter.getMirror('0') - 32).intern();
                Object builder2;
                try {
                    Object[] args = new Object[2];
                    args[1] = false;
                    args[0] = key;
                    char c1 = (char) Drawable.resolveOpacity(0, 0);
                    int i3 = ExpandableListView.getPackedPositionType(0L) + 206;
                    long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                    // Calls onTransact with the first string and false, on the object created just
                    // above.
                    builder2 = ((Class) lambda$new$1.asInterface(c1, i3,
                            52 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1)))
                            .getMethod("onTransact", String.class, boolean.class).invoke(builder1, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char c1 = (char) (54089 - TextUtils.indexOf("", ""));
                int i3 = Color.blue(0) + 16;
                float length = PointF.length(0.0F, 0.0F);
                // The sign of PointF.length(0, 0) feeds the length argument. For these inputs the
                // length is 0, so the term contributes 0 and the length is 17.
                String key1 = decryptA(c1, i3, 17 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
                Object builder3;
                try {
                    Object[] args = new Object[2];
                    args[1] = true;
                    args[0] = key1;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The sign of elapsedRealtime, minus 1, becomes the char argument for choosing
                    // the class.
                    builder3 = ((Class) lambda$new$1.asInterface((char) ((elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1) - 1), View.getDefaultSize(0, 0) + 206,
                            51 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                            .getMethod("onTransact", String.class, boolean.class).invoke(builder2, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char[] chars = {};
                char[] chars1 = {};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i4 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                char[] chars2 = {};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The string pair for the INotificationSideChannel(String, String) call is built
                // from two decryptB calls with separate seeds.
                String key2 = decryptB(chars, chars1, i4, chars2,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 41597)).intern();
                String key3 = decryptB(new char[]{},
                        new char[]{}, TextUtils.indexOf("", "", 0),
                        new char[]{},
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 16432)).intern();
                Object builder4;
                try {
                    Object[] args = new Object[2];
                    args[1] = key3;
                    args[0] = key2;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // Sends the two strings from decryptB on this path, in the same order as the
                    // first path.
                    builder4 = ((Class) lambda$new$1.asInterface((char) ((elapsedRealtimeNanos < 0L ? -1
                            : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                            206 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            50 - TextUtils.indexOf("", '0', 0, 0)))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder3, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char c2 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float complexToFloat = TypedValue.complexToFloat(0);
                String key4 = decryptA(c2, 33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        9 - (android.os.Process.myTid() >> 22)).intern();
                Object builder5;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.out_to_left;
                    args[0] = key4;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Calls onTransact(String, int) with out_to_left. The sign of uptimeMillis
                    // shapes the char argument for choosing the class.
                    builder5 = ((Class) lambda$new$1.asInterface((char) (1
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            206 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            51 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                            .getMethod("onTransact", String.class, int.class).invoke(builder4, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The sign of elapsedRealtimeNanos shifts the seed character passed to decryptA.
                String key5 = decryptA((char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                        + 54936), 42 - TextUtils.indexOf("", "", 0, 0),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13).intern();
                Object builder6;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.out_to_right;
                    args[0] = key5;
                    // Calls onTransact(String, int) with out_to_right on the object returned by
                    // the previous step.
                    builder6 = ((Class) lambda$new$1.asInterface((char) (android.os.Process.myTid() >> 22),
                            TextUtils.getOffsetBefore("", 0) + 206, 51 - (KeyEvent.getMaxKeyCode() >> 16)))
                            .getMethod("onTransact", String.class, int.class).invoke(builder5, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key6 = decryptB(new char[]{},
                        new char[]{}, KeyEvent.getMaxKeyCode() >> 16,
                        new char[]{}, (char) TextUtils.getOffsetBefore("", 0)).intern();
                Object builder7;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.in_from_right;
                    args[0] = key6;
                    // Calls onTransact(String, int) with in_from_right. Touch-slop and scroll-bar
                    // sizes shifted right feed the class arguments.
                    builder7 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getTouchSlop() >> 8),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 206,
                            51 - (ViewConfiguration.getTouchSlop() >> 8)))
                            .getMethod("onTransact", String.class, int.class).invoke(builder6, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key7 = decryptA((char) TextUtils.indexOf("", "", 0, 0),
                        ExpandableListView.getPackedPositionChild(0L) + 56,
                        (byte) KeyEvent.getModifierMetaStateMask() + 15).intern();
                Object builder8;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.in_from_left;
                    args[0] = key7;
                    long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                    // Calls onTransact(String, int) with in_from_left, the last animation id
                    // before the class name.
                    builder8 = ((Class) lambda$new$1.asInterface((char) ((currentThreadTimeMillis1 < -1L ? -1
                            : currentThreadTimeMillis1 == -1L ? 0 : 1) - 1), (KeyEvent.getMaxKeyCode() >> 16) + 206,
                            ExpandableListView.getPackedPositionGroup(0L) + 51))
                            .getMethod("onTransact", String.class, int.class).invoke(builder7, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key8 = decryptB(new char[]{},
                        new char[]{}, ViewConfiguration.getScrollBarSize() >> 8,
                        new char[]{},
                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1026)).intern();
                // This path sends the name of PhoneNumberRegistrationFragment.
                String name = PhoneNumberRegistrationFragment.class.getName();
                Object builder9;
                try {
                    Object[] args = new Object[2];
                    args[1] = name;
                    args[0] = key8;
                    builder9 = ((Class) lambda$new$1.asInterface((char) (ImageFormat.getBitsPerPixel(0) + 1),
                            206 - TextUtils.getOffsetAfter("", 0), Drawable.resolveOpacity(0, 0) + 51))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder8, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key9 = decryptB(new char[]{},
                        new char[]{},
                        -1364169958 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        new char[]{},
                        (char) (KeyEvent.getDeadChar(0, 0) + 17427)).intern();
                Object builder10;
                try {
                    Object[] args = new Object[2];
                    args[1] = bundle;
                    args[0] = key9;
                    char c3 = (char) ExpandableListView.getPackedPositionGroup(0L);
                    int i5 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 206;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The empty Bundle is passed through the Parcelable overload, with the string
                    // from decryptB as the first argument.
                    builder10 = ((Class) lambda$new$1.asInterface(c3, i5,
                            50 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                            .getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(builder9, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Bundle bundle1;
                try {
                    // Obtains the finished Bundle from cancel(), which the listener call below
                    // consumes.
                    bundle1 = (Bundle) ((Class) lambda$new$1.asInterface((char) View.getDefaultSize(0, 0),
                            206 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            51 - ExpandableListView.getPackedPositionType(0L))).getMethod("cancel", null)
                            .invoke(builder10, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Hands the Bundle to the listener.
                mainFragmentListener.INotificationSideChannel$Stub$Proxy(bundle1);
                // Returns without a further counter step, unlike the first path, so the next click
                // starts from the values written at the top.
                return;
            }
            boolean booleanValue1;
            try {
                // Third check, reached only when both unsubscribe and getDescription returned
                // false. It calls the static no-argument method getRoot.
                booleanValue1 = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getTapTimeout()
                        >> 16) + 5437, 28 - View.resolveSizeAndState(0, 0, 0),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("getRoot", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // True selects NickNameRegistrationFragment. False leaves only the fallback
            // destination.
            if (booleanValue1) {
                Bundle bundle = new Bundle();
                MainFragment.asBinder mainFragmentListener = this.fragment.mainFragmentListener;
                Object builder1;
                try {
                    // The first object of this path's chain, from a no-argument constructor.
                    builder1 = ((Class) lambda$new$1.asInterface((char) Color.blue(0),
                            206 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 51)).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Both the seed and the offset for decryptA come from sign tests here. The packed
                // position for group 0 feeds the offset.
                String key = decryptA((char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                        16 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
                Object builder2;
                try {
                    Object[] args = new Object[2];
                    args[1] = false;
                    args[0] = key;
                    // Calls onTransact with false, like the first step of every other path.
                    builder2 = ((Class) lambda$new$1.asInterface((char) Color.green(0),
                            205 - (byte) KeyEvent.getModifierMetaStateMask(), KeyEvent.keyCodeFromString("") + 51))
                            .getMethod("onTransact", String.class, boolean.class).invoke(builder1, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char c = (char) (54089 - (android.os.Process.myPid() >> 22));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                String key1 = decryptA(c, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 18).intern();
                Object builder3;
                try {
                    Object[] args = new Object[2];
                    args[1] = true;
                    args[0] = key1;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // Calls onTransact with true, on the object the false step returned.
                    builder3 = ((Class) lambda$new$1.asInterface((char) ((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 206,
                            View.MeasureSpec.getMode(0) + 51)).getMethod("onTransact", String.class, boolean.class)
                            .invoke(builder2, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key2 = decryptB(new char[]{},
                        new char[]{},
                        ViewConfiguration.getLongPressTimeout() >> 16,
                        new char[]{},
                        (char) (41598 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern();
                String key3 = decryptB(new char[]{},
                        new char[]{}, android.os.Process.myTid() >> 22,
                        new char[]{},
                        (char) (View.MeasureSpec.getSize(0) + 16432)).intern();
                Object builder4;
                try {
                    Object[] args = new Object[2];
                    args[1] = key3;
                    args[0] = key2;
                    // Sends this path's decryptB string pair.
                    builder4 = ((Class) lambda$new$1.asInterface((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                            ExpandableListView.getPackedPositionChild(0L) + 207,
                            50 - android.os.Process.getGidForName("")))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder3, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key4 = decryptA((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 33,
                        android.os.Process.getGidForName("") + 10).intern();
                Object builder5;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.out_to_left;
                    args[0] = key4;
                    // Calls onTransact(String, int) with out_to_left.
                    builder5 = ((Class) lambda$new$1.asInterface((char) KeyEvent.keyCodeFromString(""),
                            206 - TextUtils.indexOf("", "", 0, 0), Color.red(0) + 51))
                            .getMethod("onTransact", String.class, int.class).invoke(builder4, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key5 = decryptA((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54937),
                        TextUtils.getOffsetBefore("", 0) + 42, 13 - (android.os.Process.myTid() >> 22)).intern();
                Object builder6;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.out_to_right;
                    args[0] = key5;
                    // Calls onTransact(String, int) with out_to_right. Color.rgb(0, 0, 0) is
                    // opaque black, 0xFF000000, which is -16777216 as an int, so adding 16777422
                    // gives 206.
                    builder6 = ((Class) lambda$new$1.asInterface((char) View.resolveSizeAndState(0, 0, 0),
                            Color.rgb(0, 0, 0) + 16777422, TextUtils.indexOf("", '0', 0) + 52))
                            .getMethod("onTransact", String.class, int.class).invoke(builder5, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char[] chars = {};
                char[] chars1 = {};
                long uptimeMillis = SystemClock.uptimeMillis();
                String key6 = decryptB(chars, chars1, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                        new char[]{}, (char) (android.os.Process.myTid() >> 22)).intern();
                Object builder7;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.in_from_right;
                    args[0] = key6;
                    // Calls onTransact(String, int) with in_from_right.
                    builder7 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            TextUtils.indexOf("", "", 0, 0) + 206, 50 - ExpandableListView.getPackedPositionChild(0L)))
                            .getMethod("onTransact", String.class, int.class).invoke(builder6, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char c1 = (char) Color.alpha(0);
                float length = PointF.length(0.0F, 0.0F);
                String key7 = decryptA(c1, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 55,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 14).intern();
                Object builder8;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.in_from_left;
                    args[0] = key7;
                    char c2 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    // Shifting the thread priority plus 20 right by 6 gives one term of an
                    // argument for choosing the class. The sign of the packed child position gives
                    // another.
                    int i3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 206;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    builder8 = ((Class) lambda$new$1.asInterface(c2, i3,
                            50 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                            .getMethod("onTransact", String.class, int.class).invoke(builder7, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key8 = decryptB(new char[]{},
                        new char[]{}, ViewConfiguration.getWindowTouchSlop() >> 8,
                        new char[]{},
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 1026)).intern();
                // This path sends the name of NickNameRegistrationFragment.
                String name = NickNameRegistrationFragment.class.getName();
                Object builder9;
                try {
                    Object[] args = new Object[2];
                    args[1] = name;
                    args[0] = key8;
                    char c2 = (char) ExpandableListView.getPackedPositionType(0L);
                    int i3 = 205 - ImageFormat.getBitsPerPixel(0);
                    long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                    builder9 = ((Class) lambda$new$1.asInterface(c2, i3,
                            52 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1)))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder8, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key9 = decryptB(new char[]{},
                        new char[]{},
                        -1364169958 - (KeyEvent.getMaxKeyCode() >> 16),
                        new char[]{},
                        (char) (Drawable.resolveOpacity(0, 0) + 17427)).intern();
                Object builder10;
                try {
                    Object[] args = new Object[2];
                    args[1] = bundle;
                    args[0] = key9;
                    // The Bundle goes in through the Parcelable overload as the last value before
                    // the chain is closed.
                    builder10 = ((Class) lambda$new$1.asInterface((char) Color.green(0), 206 - KeyEvent.getDeadChar(0, 0),
                            50 - TextUtils.lastIndexOf("", '0', 0)))
                            .getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(builder9, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Bundle bundle1;
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    // The sign of AudioTrack.getMinVolume becomes the char argument for choosing
                    // the class. cancel() then returns the Bundle.
                    bundle1 = (Bundle) ((Class) lambda$new$1.asInterface((char) (minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1), 206 - Color.red(0),
                            51 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("cancel", null)
                            .invoke(builder10, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Hands the Bundle to the listener.
                mainFragmentListener.INotificationSideChannel$Stub$Proxy(bundle1);
                // Returns straight away, again without a counter step.
                return;
            }
            // Fallback path, reached when all three checks returned false. It uses the same step
            // order, with SelectInstallationRegistrationTypeFragment as the destination.
            Bundle bundle = new Bundle();
            MainFragment.asBinder mainFragmentListener = this.fragment.mainFragmentListener;
            Object builder1;
            try {
                // Color.rgb(0, 0, 0) is -16777216, so subtracting it from -16777216 gives a char
                // argument of 0 for the class choice.
                builder1 = ((Class) lambda$new$1.asInterface((char) (-16777216 - Color.rgb(0, 0, 0)),
                        206 - KeyEvent.normalizeMetaState(0), 51 - Color.blue(0))).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The first string on this path comes from decryptA with a zero measured-state term as
            // its offset.
            String key = decryptA((char) View.resolveSizeAndState(0, 0, 0), View.combineMeasuredStates(0, 0),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 16).intern();
            Object builder2;
            try {
                Object[] args = new Object[2];
                args[1] = false;
                args[0] = key;
                char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                int i3 = (ViewConfiguration.getTouchSlop() >> 8) + 206;
                float complexToFloat = TypedValue.complexToFloat(0);
                builder2 = ((Class) lambda$new$1.asInterface(c, i3,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 51))
                        .getMethod("onTransact", String.class, boolean.class).invoke(builder1, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // MotionEvent.axisFromString supplies a term of the seed character, and its result
            // shifts the seed passed to decryptA.
            char c = (char) (MotionEvent.axisFromString("") + 54090);
            float length = PointF.length(0.0F, 0.0F);
            String key1 = decryptA(c, 16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 17).intern();
            Object builder3;
            try {
                Object[] args = new Object[2];
                args[1] = true;
                args[0] = key1;
                char c1 = (char) (android.os.Process.myPid() >> 22);
                int i3 = TextUtils.getTrimmedLength("") + 206;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                builder3 = ((Class) lambda$new$1.asInterface(c1, i3,
                        52 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                        .getMethod("onTransact", String.class, boolean.class).invoke(builder2, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] chars = {};
            char[] chars1 = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // As on the other paths, two decryptB calls produce the string pair sent in one call.
            String key2 = decryptB(chars, chars1,
                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                    new char[]{},
                    (char) (Color.green(0) + 41598)).intern();
            char[] chars2 = {};
            char[] chars3 = {};
            float length1 = PointF.length(0.0F, 0.0F);
            int i3 = length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1;
            char[] chars4 = {};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String key3 = decryptB(chars2, chars3, i3, chars4,
                    (char) (16432 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))).intern();
            Object builder4;
            try {
                Object[] args = new Object[2];
                args[1] = key3;
                args[0] = key2;
                // Sends the string pair on the fallback path.
                builder4 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        KeyEvent.keyCodeFromString("") + 206, 51 - TextUtils.getOffsetAfter("", 0)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder3, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char c1 = (char) ExpandableListView.getPackedPositionGroup(0L);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String key4 = decryptA(c1, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 33,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 9).intern();
            Object builder5;
            try {
                Object[] args = new Object[2];
                args[1] = R.anim.out_to_left;
                args[0] = key4;
                char c2 = (char) View.resolveSizeAndState(0, 0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                builder5 = ((Class) lambda$new$1.asInterface(c2, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 205,
                        50 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("onTransact", String.class, int.class)
                        .invoke(builder4, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            float minVolume = AudioTrack.getMinVolume();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Sign tests on the minimum volume and the scroll friction adjust the seed and offset
            // passed to decryptA.
            String key5 = decryptA((char) (54937 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                    43 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    TextUtils.indexOf("", "", 0) + 13).intern();
            Object builder6;
            try {
                Object[] args = new Object[2];
                args[1] = R.anim.out_to_right;
                args[0] = key5;
                builder6 = ((Class) lambda$new$1.asInterface((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                        206 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 51))
                        .getMethod("onTransact", String.class, int.class).invoke(builder5, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] chars5 = {};
            char[] chars6 = {};
            float maxVolume = AudioTrack.getMaxVolume();
            // The sign of the maximum volume, minus 1, forms the int argument that decryptB adds
            // into its second working array.
            String key6 = decryptB(chars5, chars6, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                    new char[]{}, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
            Object builder7;
            try {
                Object[] args = new Object[2];
                args[1] = R.anim.in_from_right;
                args[0] = key6;
                builder7 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 206, 50 - TextUtils.lastIndexOf("", '0')))
                        .getMethod("onTransact", String.class, int.class).invoke(builder6, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String key7 = decryptA((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    54 - TextUtils.indexOf("", '0', 0), 14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))
                    .intern();
            Object builder8;
            try {
                Object[] args = new Object[2];
                args[1] = R.anim.in_from_left;
                args[0] = key7;
                char c2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int i4 = TextUtils.lastIndexOf("", '0', 0) + 207;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                builder8 = ((Class) lambda$new$1.asInterface(c2, i4,
                        52 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                        .getMethod("onTransact", String.class, int.class).invoke(builder7, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String key8 = decryptB(new char[]{},
                    new char[]{}, android.os.Process.myTid() >> 22,
                    new char[]{}, (char) (1026 - TextUtils.indexOf("", "", 0, 0)))
                    .intern();
            // The fallback destination's class name.
            String name = SelectInstallationRegistrationTypeFragment.class.getName();
            Object builder9;
            try {
                Object[] args = new Object[2];
                args[1] = name;
                args[0] = key8;
                builder9 = ((Class) lambda$new$1.asInterface((char) KeyEvent.normalizeMetaState(0),
                        206 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 51))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder8, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String key9 = decryptB(new char[]{},
                    new char[]{}, -1364169958 - TextUtils.indexOf("", "", 0),
                    new char[]{},
                    (char) (TextUtils.indexOf("", '0', 0) + 17428)).intern();
            Object builder10;
            try {
                Object[] args = new Object[2];
                args[1] = bundle;
                args[0] = key9;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The last Parcelable step on this path. Its result is the receiver for cancel().
                builder10 = ((Class) lambda$new$1.asInterface((char) ((elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1) - 1), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 206,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 51))
                        .getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(builder9, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Bundle bundle1;
            try {
                // -16777165 minus Color.rgb(0, 0, 0), which is -16777216, gives 51, the same value
                // other steps reach through other platform calls.
                bundle1 = (Bundle) ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getEdgeSlop() >> 16),
                        206 - (ViewConfiguration.getFadingEdgeLength() >> 16), -16777165 - Color.rgb(0, 0, 0)))
                        .getMethod("cancel", null).invoke(builder10, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Hands the fallback Bundle to the listener.
            mainFragmentListener.INotificationSideChannel$Stub$Proxy(bundle1);
            // Final counter step. With cancelState 45, i2 is 54 and proxyState becomes 54.
            i2 = cancelState + 9;
            proxyState = i2 % 128;
            int i4 = i2 % 2;
        } catch (Throwable undeclared) {
            // Throws whatever the body raised, checked or not, without wrapping. Callers see the
            // original exception type.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the shared key table.
    private static String decryptA(char c, int i, int i2) {
        String str;
        // Locks on a shared static object because the loop index lives in the static field
        // bindSessionToPostMessageService.asBinder. Without the lock, two threads decoding at once
        // would corrupt each other's index.
        synchronized (bindSessionToPostMessageService.cancel) {
            // The output length is i2. Zero yields an empty string, and a negative value throws
            // NegativeArraySizeException.
            char[] cArr = new char[i2];
            // Resets the shared index before each use, because the field keeps its last value
            // between calls.
            bindSessionToPostMessageService.asBinder = 0;
            while (bindSessionToPostMessageService.asBinder < i2) {
                // For index j, the output char is keyChars[i + j] XOR (j * keyLong) XOR c,
                // computed in long and truncated to 16 bits. At j = 0 the product term is zero.
                cArr[bindSessionToPostMessageService.asBinder] = (char) (keyChars[bindSessionToPostMessageService.asBinder + i] ^ (((long) bindSessionToPostMessageService.asBinder) * keyLong) ^ c);
                bindSessionToPostMessageService.asBinder++;
            }
            // Builds the String from the filled buffer before the lock is released.
            str = new String(cArr);
        }
        return str;
    }

    // Decodes an obfuscated string from the given character tables.
    private static String decryptB(char[] cArr, char[] cArr2, int i, char[] cArr3, char c) {
        String str;
        // Locks on a shared static object because the loop index
        // launchAsTrustedWebActivity.onTransact and the temporary
        // launchAsTrustedWebActivity.asInterface are static fields that other callers also use.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Clones both state arrays so that mixing never changes the caller's arrays. Both must
            // have at least four elements, since indices 0 through 3 are read and written.
            char[] cArr4 = (char[]) cArr2.clone();
            char[] cArr5 = (char[]) cArr.clone();
            // The char parameter c is XORed only into the first element of the first working
            // array, which seeds the mixing.
            cArr4[0] = (char) (cArr4[0] ^ c);
            // The int parameter is added, truncated to a char, into element 2 of the second
            // working array.
            cArr5[2] = (char) (cArr5[2] + ((char) i));
            // The output has one character per element of cArr3. An empty cArr3 gives an empty
            // string, but the first two arrays are still accessed before the loop.
            int length = cArr3.length;
            char[] cArr6 = new char[length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < length) {
                // Index pattern by step: n = 0 uses i2 = 2 and i3 = 3, and n = 1 uses i2 = 3 and
                // i3 = 0, cycling with period four.
                int i2 = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int i3 = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // A multiply-with-carry step in int arithmetic. The largest product, 65535 * 32718
                // = 2144174130, plus a carry of at most 65535, stays below Integer.MAX_VALUE, so
                // it cannot overflow.
                launchAsTrustedWebActivity.asInterface = (char) (((cArr4[launchAsTrustedWebActivity.onTransact % 4] * ((char) 32718)) + cArr5[i2]) % ((char) 65535));
                // The carry for the next step is the quotient of the same kind of sum. It is
                // computed from element i3, which may differ from element n % 4 used just above.
                cArr5[i3] = (char) (((cArr4[i3] * ((char) 32718)) + cArr5[i2]) / ((char) 65535));
                // The new value replaces element i3, which the output character reads next.
                cArr4[i3] = launchAsTrustedWebActivity.asInterface;
                // Each output char is the new state value XOR the cArr3 element, XOR the low 16
                // bits of seedLong and flag, XOR salt.
                cArr6[launchAsTrustedWebActivity.onTransact] = (char) (((char) ((cArr4[i3] ^ cArr3[launchAsTrustedWebActivity.onTransact]) ^ ((char) seedLong))) ^ (((char) flag) ^ salt));
                launchAsTrustedWebActivity.onTransact++;
            }
            // Creates the String while still holding the lock, so the buffer is complete.
            str = new String(cArr6);
        }
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }

    /**
     * Returns the hash code from Object's implementation for this instance, reached through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
