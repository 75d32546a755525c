/*
 * Reacts to clicks in the file list of SelectFileListNavigationFragment. onItemClicked ignores
 * clicks while the fragment is not added. It then makes a reflective static call with the host
 * activity, sending any Exception to a second static call, and acts only on files that exist. For
 * a non-directory in SELECT_FILE mode, it passes the fragment's two identities, chat info and the
 * file to a reflective static method, then sends the listener a small bundle built by a reflective
 * chain. For a directory, when a listener is set, it fills a Bundle with folder and fragment
 * state, wraps it with flags and four no_anim values into a second chain, and delivers the result.
 * decodeChars and decodeInts produce the keys under shared locks.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import net.dalnevex.client.android.adapters.FilesListAdapter;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;
import o.getContentPaddingTop;
import o.lambda$new$1;

import one.socializer.android.R;

class SelectFileListNavigationFragment$4 implements FilesListAdapter.FilesListAdapterListener
{
    /**
     * decodeChars xors this into every character. Only its low 16 bits reach the output, because
     * each result is cut to char.
     */
    private static long key;
    /**
     * Round keys that decodeInts copies on each call. Entries 0 to 15 feed the sixteen rounds and
     * entries 16 and 17 the final xors.
     */
    private static int[] keys;
    /**
     * counter and seed are step values, each set from the other as (other + n) % 128 at different
     * points in this class.
     */
    private static int counter;
    private static int seed;
    /**
     * Fragment whose attachment, mode, identities, chat info and listener are read on every click.
     */
    final SelectFileListNavigationFragment fragment;
    
    static {
        SelectFileListNavigationFragment$4.key = -8004723228353826959L;
        SelectFileListNavigationFragment$4.keys = new int[] {};
        SelectFileListNavigationFragment$4.counter = 1;
        SelectFileListNavigationFragment$4.seed = 0;
    }
    
    SelectFileListNavigationFragment$4(final SelectFileListNavigationFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * The fragment's state is read fresh on each click; nothing from earlier clicks is cached.
     */
    @Override
    public void onItemClicked(final File file, final int position) {
        try {
            // counter gets (seed + 17) % 128, and the sum's parity picks one of two isAdded
            // checks. Both paths stop when the fragment is not added, before getActivity is used.
            final int next = SelectFileListNavigationFragment$4.seed + 17;
            SelectFileListNavigationFragment$4.counter = next % 128;
            if (next % 2 == 0) {
                final boolean added = this.fragment.isAdded();
                try {
                    ((SelectFileListNavigationFragment$4) null).superHashCode();
                }
                catch (Throwable e) {
                    throw e;
                }
                if (!added) {
                    return;
                }
            }
            else if ((this.fragment.isAdded() ? 0 : 1) == 1) {
                return;
            }
            try {
                final FragmentActivity activity = this.fragment.getActivity();
                try {
                    final Object[] args = { activity };
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185
                            - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            11 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                            .getMethod("INotificationSideChannel", Activity.class).invoke(null, args);
                }
                catch (Throwable e) {
                    // invoke wraps exceptions from the target method; rethrowing the cause lets
                    // the surrounding catch see the real exception type.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            catch (Exception ex) {
                try {
                    final Object[] args = { ex };
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16), 42 - View.MeasureSpec.getMode(0),
                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The 85/20 choice is only a null test. A null or missing file ends the click here,
            // and no branch handles it.
            if ((file != null ? 85 : 20) != 20 && file.exists()) {
                // The 0/1 choice is a test for a non-directory. Non-directories go to selection;
                // directories go to the else branch that builds the folder bundle.
                if ((file.isDirectory() ? 0 : 1) != 0) {
                    // Selection happens only in SELECT_FILE mode, and a non-directory click in any
                    // other mode does nothing further. cancelAll(fragment) must not return null,
                    // or equals throws NullPointerException.
                    if (SelectFileListNavigationFragment.cancelAll(this.fragment)
                            .equals(SelectFileListNavigationFragment.Type.SELECT_FILE)) {
                        final UserIdentity firstIdentity = SelectFileListNavigationFragment.asBinder(this.fragment);
                        final UserIdentity secondIdentity = SelectFileListNavigationFragment.INotificationSideChannel$Stub(this.fragment);
                        final GroupChatInfo chatInfo = SelectFileListNavigationFragment.INotificationSideChannel(this.fragment);
                        try {
                            // Slots follow the (UserIdentity, UserIdentity, GroupChatInfo, File)
                            // signature looked up below. The two identities come from two
                            // different accessors, asBinder and INotificationSideChannel$Stub.
                            final Object[] args = new Object[4];
                            args[3] = file;
                            args[2] = chatInfo;
                            args[1] = secondIdentity;
                            args[0] = firstIdentity;
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10901
                                    - View.combineMeasuredStates(0, 0), 51 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (51325 - (ViewConfiguration.getTapTimeout() >> 16))))
                                    .getMethod("asBinder", UserIdentity.class, UserIdentity.class, GroupChatInfo.class,
                                    File.class).invoke(null, args);
                        }
                        catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The listener is told only after the static call returns normally; an
                        // exception from that call propagates and skips the bundle.
                        if (this.fragment.mainFragmentListener != null) {
                            final MainFragment.asBinder listener = this.fragment.mainFragmentListener;
                            Object builder;
                            try {
                                // A new builder comes from a no-argument constructor, and each
                                // call below runs on the previous call's result.
                                builder = ((Class) lambda$new$1.asInterface((char) (-1 - android.os.Process.getGidForName("")),
                                        206 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        51 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getDeclaredConstructor(null).newInstance(null);
                            }
                            catch (Throwable e) {
                                final Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The first key's length is 5 - TextUtils.indexOf("", '0'), which is 5
                            // - (-1) = 6, so decodeInts keeps the first six output characters. The
                            // value is decoded with decodeChars.
                            final String firstKey = decodeInts(5 - TextUtils.indexOf("", '0'),
                                    new int[] {}).intern();
                            final String firstValue = decodeChars(32956 - android.os.Process.getGidForName(""),
                                    new char[] {}).intern();
                            Object builderWithString;
                            try {
                                final Object[] args = new Object[2];
                                args[1] = firstValue;
                                args[0] = firstKey;
                                final char selector = (char) View.MeasureSpec.getMode(0);
                                final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                builderWithString = ((Class) lambda$new$1.asInterface(selector,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 206,
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 51))
                                        .getMethod("INotificationSideChannel", String.class, String.class)
                                        .invoke(builder, args);
                            }
                            catch (Throwable e) {
                                final Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // TextUtils.indexOf("", '0', 0, 0) is -1, so the factor is 3067. This
                            // key is paired with true through the (String, boolean) overload.
                            final String secondKey = decodeChars(TextUtils.indexOf("", '0', 0, 0) + 3068,
                                    new char[] {}).intern();
                            Object builderWithFlag;
                            try {
                                final Object[] args = new Object[2];
                                args[1] = true;
                                args[0] = secondKey;
                                builderWithFlag = ((Class) lambda$new$1.asInterface((char) Color.alpha(0),
                                        206 - View.resolveSizeAndState(0, 0, 0),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 51))
                                        .getMethod("onTransact", String.class, boolean.class).invoke(builderWithString, args);
                            }
                            catch (Throwable e) {
                                final Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Bundle bundle;
                            try {
                                // The no-argument cancel() closes the chain, and its result is
                                // cast to Bundle before delivery, so any other type throws
                                // ClassCastException.
                                bundle = (Bundle) ((Class) lambda$new$1.asInterface((char) (KeyEvent.getMaxKeyCode()
                                        >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 206,
                                        51 - Gravity.getAbsoluteGravity(0, 0))).getMethod("cancel", null)
                                        .invoke(builderWithFlag, null);
                            }
                            catch (Throwable e) {
                                final Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            listener.getInterfaceDescriptor(bundle);
                        }
                    }
                }
                else if (this.fragment.mainFragmentListener != null) {
                    // In the directory branch, this Bundle is filled directly: the file's name and
                    // absolute path, the fragment's INotificationSideChannel$Default value, the
                    // File itself, an int one above notify's result and the mode ordinal.
                    final Bundle bundle = new Bundle();
                    bundle.putString(decodeChars(Color.rgb(0, 0, 0) + 16842027,
                            new char[] {}).intern(), file.getName());
                    final float complexToFloat = TypedValue.complexToFloat(0);
                    bundle.putString(decodeChars(24371 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            new char[] {}).intern(), file.getAbsolutePath());
                    final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    bundle.putSerializable(decodeInts(9
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            new int[] {}).intern(),
                            SelectFileListNavigationFragment.INotificationSideChannel$Default(this.fragment));
                    bundle.putSerializable(decodeChars(51853 - (android.os.Process.myTid() >> 22),
                            new char[] {}).intern(), file);
                    // The stored int is notify(fragment) + 1; for example, a result of 2 stores 3.
                    bundle.putInt(decodeChars(Color.alpha(0) + 15727, new char[] {}).intern(),
                            SelectFileListNavigationFragment.notify(this.fragment) + 1);
                    // The mode travels as an ordinal, so reordering
                    // SelectFileListNavigationFragment.Type changes the stored value.
                    bundle.putInt(decodeChars(TextUtils.indexOf("", '0', 0) + 13568,
                            new char[] {}).intern(), SelectFileListNavigationFragment.cancelAll(this.fragment).ordinal());
                    // The 74/69 choice is a null test. The first identity is stored only when
                    // present, so whoever reads the bundle has to allow for the key being absent.
                    if ((SelectFileListNavigationFragment.asBinder(this.fragment) != null ? 74 : 69) == 74) {
                        // The step's parity picks the factor for this key. An even step uses 22051
                        // - Color.red(0) = 22051; an odd step uses Color.red(1) * 29262, which is
                        // 0 because Color.red(1) is 0. The stored value is the same in both cases.
                        final int step = SelectFileListNavigationFragment$4.counter + 81;
                        SelectFileListNavigationFragment$4.seed = step % 128;
                        bundle.putParcelable(((step % 2 != 0 ? 0 : 1) != 0
                                ? decodeChars(22051 - Color.red(0), new char[] {})
                                : decodeChars(Color.red(1) * 29262, new char[] {})).intern(),
                                SelectFileListNavigationFragment.asBinder(this.fragment));
                    }
                    // The second identity follows the same rule and is stored only when its
                    // accessor returns non-null.
                    if (SelectFileListNavigationFragment.INotificationSideChannel$Stub(this.fragment) != null) {
                        bundle.putParcelable(decodeChars(ExpandableListView.getPackedPositionGroup(0L) + 12967,
                                new char[] {}).intern(),
                                SelectFileListNavigationFragment.INotificationSideChannel$Stub(this.fragment));
                    }
                    // The 0/1 choice is a null test on the chat info; after storing it, counter
                    // moves to (seed + 107) % 128.
                    if ((SelectFileListNavigationFragment.INotificationSideChannel(this.fragment) != null ? 0 : 1) == 0) {
                        final float complexToFloat1 = TypedValue.complexToFloat(0);
                        bundle.putParcelable(decodeChars((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1)
                                + 40637, new char[] {}).intern(),
                                SelectFileListNavigationFragment.INotificationSideChannel(this.fragment));
                        final int step = SelectFileListNavigationFragment$4.seed + 107;
                        SelectFileListNavigationFragment$4.counter = step % 128;
                        final int parity = step % 2;
                    }
                    // This captured reference receives the final bundle, and the null check at the
                    // top of this branch is the only one made.
                    final MainFragment.asBinder listener = this.fragment.mainFragmentListener;
                    Object builder;
                    try {
                        // A second builder is created the same way as in the selection branch,
                        // separate from the Bundle above.
                        final char selector = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        builder = ((Class) lambda$new$1.asInterface(selector,
                                207 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                Color.green(0) + 51)).getDeclaredConstructor(null).newInstance(null);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    final float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The first flag is false and the next is true, each set through the (String,
                    // boolean) overload under its own key.
                    final String firstKey = decodeChars(3067 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1),
                            new char[] {}).intern();
                    Object builderWithFirstFlag;
                    try {
                        final Object[] args = new Object[2];
                        args[1] = false;
                        args[0] = firstKey;
                        builderWithFirstFlag = ((Class) lambda$new$1.asInterface((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                TextUtils.lastIndexOf("", '0', 0) + 207, View.MeasureSpec.getMode(0) + 51))
                                .getMethod("onTransact", String.class, boolean.class).invoke(builder, args);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    final String secondKey = decodeInts(17 - View.MeasureSpec.getSize(0),
                            new int[] {}).intern();
                    Object builderWithSecondFlag;
                    try {
                        final Object[] args = new Object[2];
                        args[1] = true;
                        args[0] = secondKey;
                        builderWithSecondFlag = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                MotionEvent.axisFromString("") + 207, 51 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                .getMethod("onTransact", String.class, boolean.class).invoke(builderWithFirstFlag, args);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // This string pair is set next. Its key and value come from two decodeInts
                    // calls with different lengths, and each call truncates its own output.
                    final String thirdKey = decodeInts((ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                            new int[] {}).intern();
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    final String thirdValue = decodeInts(12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            new int[] {}).intern();
                    Object builderWithString;
                    try {
                        final Object[] args = new Object[2];
                        args[1] = thirdValue;
                        args[0] = thirdKey;
                        builderWithString = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getEdgeSlop() >> 16),
                                AndroidCharacter.getMirror('0') + 158,
                                51 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("INotificationSideChannel", String.class, String.class).invoke(builderWithSecondFlag, args);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The next four calls each store R.anim.no_anim under a different key through
                    // the (String, int) overload, so every one of those four settings gets the
                    // same resource id.
                    final String fourthKey = decodeInts((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9,
                            new int[] {}).intern();
                    Object builderWithAnim1;
                    try {
                        final Object[] args = new Object[2];
                        args[1] = R.anim.no_anim;
                        args[0] = fourthKey;
                        final float length = PointF.length(0.0F, 0.0F);
                        final char selector = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        final int classIndex = View.resolveSizeAndState(0, 0, 0) + 206;
                        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        builderWithAnim1 = ((Class) lambda$new$1.asInterface(selector, classIndex,
                                52 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                .getMethod("onTransact", String.class, int.class).invoke(builderWithString, args);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    final String fifthKey = decodeChars(44953 - ExpandableListView.getPackedPositionType(0L),
                            new char[] {}).intern();
                    Object builderWithAnim2;
                    try {
                        final Object[] args = new Object[2];
                        args[1] = R.anim.no_anim;
                        args[0] = fifthKey;
                        final long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        builderWithAnim2 = ((Class) lambda$new$1.asInterface((char) ((elapsedRealtime1 < 0L ? -1
                                : elapsedRealtime1 == 0L ? 0 : 1) - 1), 206 - Drawable.resolveOpacity(0, 0),
                                51 - TextUtils.indexOf("", "", 0))).getMethod("onTransact", String.class, int.class)
                                .invoke(builderWithAnim1, args);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    final String sixthKey = decodeInts(-16777206 - Color.rgb(0, 0, 0),
                            new int[] {}).intern();
                    Object builderWithAnim3;
                    try {
                        final Object[] args = new Object[2];
                        args[1] = R.anim.no_anim;
                        args[0] = sixthKey;
                        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        builderWithAnim3 = ((Class) lambda$new$1.asInterface((char) (packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1), TextUtils.indexOf("", "") + 206,
                                ExpandableListView.getPackedPositionType(0L) + 51))
                                .getMethod("onTransact", String.class, int.class).invoke(builderWithAnim2, args);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    final String seventhKey = decodeChars(Color.red(0) + 4643,
                            new char[] {}).intern();
                    Object builderWithAnim4;
                    try {
                        final Object[] args = new Object[2];
                        args[1] = R.anim.no_anim;
                        args[0] = seventhKey;
                        builderWithAnim4 = ((Class) lambda$new$1.asInterface((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                205 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 51))
                                .getMethod("onTransact", String.class, int.class).invoke(builderWithAnim3, args);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    final String eighthKey = decodeInts(15 - View.MeasureSpec.getSize(0),
                            new int[] {}).intern();
                    Object builderWithBundle;
                    try {
                        // The folder Bundle is attached under the eighth key through the (String,
                        // Parcelable) overload, which Bundle satisfies because it is Parcelable.
                        final Object[] args = new Object[2];
                        args[1] = bundle;
                        args[0] = eighthKey;
                        builderWithBundle = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                TextUtils.getOffsetBefore("", 0) + 206,
                                51 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(builderWithAnim4, args);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Bundle navigationArgs;
                    try {
                        final char selector = (char) ExpandableListView.getPackedPositionType(0L);
                        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        final float length = PointF.length(0.0F, 0.0F);
                        // The closing cancel() returns navigationArgs, an outer Bundle that holds
                        // the folder Bundle. The listener receives this outer Bundle, not the one
                        // built above.
                        navigationArgs = (Bundle) ((Class) lambda$new$1.asInterface(selector,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 205,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 51)).getMethod("cancel", null)
                                .invoke(builderWithBundle, null);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    listener.getInterfaceDescriptor(navigationArgs);
                }
            }
        }
        catch (Throwable undeclared) {
            // onItemClicked declares no checked exceptions, so rethrow passes every throwable on
            // as it is, without wrapping it.
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Arrow clicks only move seed to (counter + 13) % 128 and have no other effect in this class.
     */
    @Override
    public void onArrowClicked(final File file, final int position) {
        final int step = SelectFileListNavigationFragment$4.counter + 13;
        SelectFileListNavigationFragment$4.seed = step % 128;
        final int parity = step % 2;
    }
    
    // Decodes an obfuscated string stored as chars.
    private static String decodeChars(final int factor, final char[] array) {
        String result;
        // The loop index and factor live in static fields of getContentPaddingTop, so the lock on
        // its cancel object keeps concurrent decodes apart.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = factor;
            // The output has exactly as many characters as the input, and an empty array gives an
            // empty string.
            final char[] array2 = new char[array.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < array.length) {
                // Character i is array[i] xor (i * factor) xor key, cut to its low 16 bits. For
                // example, leaving key aside, with i = 2, factor 3 and array[2] = 100, the result
                // is 100 xor 6 = 98. The product may overflow int, but only its low bits matter.
                array2[getContentPaddingTop.INotificationSideChannel] = (char) (int) (array[getContentPaddingTop.INotificationSideChannel]
                        ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact
                        ^ SelectFileListNavigationFragment$4.key);
                ++getContentPaddingTop.INotificationSideChannel;
            }
            result = new String(array2);
        }
        return result;
    }
    
    // Decodes an obfuscated string stored as int blocks with the round keys.
    private static String decodeInts(final int length, final int[] array) {
        String result;
        // Block halves, the block index and the key schedule state are static fields of
        // TrustedWebUtils, so the lock on its asBinder object keeps concurrent decodes apart.
        synchronized (TrustedWebUtils.asBinder) {
            final char[] array2 = new char[4];
            // Each input int yields two characters. The loop reads index i and i + 1 together, so
            // the input needs an even number of ints.
            final char[] array3 = new char[array.length << 1];
            // The rounds work on a fresh clone of keys for each call.
            final int[] array4 = SelectFileListNavigationFragment$4.keys.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            while (TrustedWebUtils.INotificationSideChannel < array.length) {
                // Each int is split into its high and low 16-bit halves and then joined again. The
                // joined values equal array[i] and array[i + 1], which form the left and right
                // halves of the block.
                array2[0] = (char) (array[TrustedWebUtils.INotificationSideChannel] >> 16);
                array2[1] = (char) array[TrustedWebUtils.INotificationSideChannel];
                array2[2] = (char) (array[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                array2[3] = (char) array[TrustedWebUtils.INotificationSideChannel + 1];
                TrustedWebUtils.onTransact = (array2[0] << 16) + array2[1];
                TrustedWebUtils.cancel = (array2[2] << 16) + array2[3];
                TrustedWebUtils.asInterface(array4);
                int i = 0;
                // In each of the sixteen rounds, the left half is xored with round key i and
                // passed through TrustedWebUtils.onTransact. That result is xored into the right
                // half, and then the halves swap.
                while (i < 16) {
                    TrustedWebUtils.cancel = (TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= array4[i]) ^ TrustedWebUtils.cancel);
                    final int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                    ++i;
                }
                // This swap undoes the last round's swap, and then entries 16 and 17 are xored
                // into the right and left halves.
                final int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel ^= array4[16];
                TrustedWebUtils.onTransact ^= array4[17];
                final int left = TrustedWebUtils.onTransact;
                final int right = TrustedWebUtils.cancel;
                // The block becomes four characters: the high and low halves of the left value,
                // then those of the right.
                array2[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                array2[1] = (char) TrustedWebUtils.onTransact;
                array2[2] = (char) (TrustedWebUtils.cancel >>> 16);
                array2[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(array4);
                // The output index is twice the int index, and the int index rises by 2, so each
                // block fills the next four slots; ints 2 and 3 land in characters 4 to 7.
                array3[TrustedWebUtils.INotificationSideChannel << 1] = array2[0];
                array3[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = array2[1];
                array3[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = array2[2];
                array3[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = array2[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Only the first length characters are kept, so trailing characters are dropped.
            // length must not exceed twice the int count, or the String constructor throws.
            result = new String(array3, 0, length);
        }
        return result;
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable leaves the method without being
        // declared, while the caller writes throw rethrow(e).
        throw (T) thrown;
    }
    
    /**
     * Calls Object's hashCode on this instance, skipping any override further down.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
