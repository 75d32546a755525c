/*
 * Responds to a click by assembling a Bundle through a chain of reflectively loaded objects and
 * passing it to the enclosing fragment's mainFragmentListener through getInterfaceDescriptor. Each
 * reflective call returns an object that becomes the receiver of the next call. An outer chain
 * gets a string pair and a true flag. An inner chain gets the fragment's File (or null when none
 * is set), the SELECT_FOLDER ordinal, a string pair and a title, and the inner result is folded
 * into the outer chain under its own key. Keys come from decode, which shares index fields of
 * getMaxCardElevation under a lock, and any failure is rethrown through sneakyThrow.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.Serializable;

import o.getMaxCardElevation;
import o.lambda$new$1;

/**
 * Click listener bound to one MoveCopyFileFragment; apart from that reference its only state is
 * static and shared by every instance.
 */
class MoveCopyFileFragment$4 implements View.OnClickListener
{
    /**
     * Holds the latest seed reduced modulo 128, so it stays in 0..127 while the seed is
     * non-negative; it starts at 1 before any click.
     */
    private static int branchState = 1;
    /**
     * Lookup table that decode indexes with each key value shifted by n; each entry it reads has
     * charOffset subtracted before becoming an output character.
     */
    private static char[] charTable;
    /**
     * Base value for the click counter; onClick adds 117 to it, and the parity of that sum picks
     * which form of the listener null check runs. At its default of 0 the sum is 117, which is
     * odd, so the else-if test is taken.
     */
    private static int branchSeed;
    /**
     * Consulted by decode only when useByteKeys is false; it then selects the char-array branch
     * over the int-array branch.
     */
    private static boolean useCharKeys = true;
    /**
     * Starts true, so decode takes its byte-array branch first; the callers in this listener pass
     * a byte array and null for both other arrays, which matches that branch.
     */
    private static boolean useByteKeys = true;
    /**
     * Subtracted from every table entry that decode reads; it is assigned 35 in the second static
     * block.
     */
    private static int charOffset;

    static {
        // Static blocks run in textual order during class initialisation, so both charTable and
        // charOffset are set before the first decode call.
        charTable = new char[]{};
    }

    /**
     * Enclosing fragment, read for its listener, its selected File and a string resource on each
     * click.
     */
    final MoveCopyFileFragment this$0;

    static {
        charOffset = 35;
    }

    /**
     * Stores the fragment reference; no work is done until onClick.
     */
    MoveCopyFileFragment$4(final MoveCopyFileFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Everything in the body sits inside one try, so any checked or unchecked throwable from
     * reflection reaches sneakyThrow and leaves onClick undeclared.
     */
    @Override
    public void onClick(final View view) {
        try {
            // Reads branchSeed without writing it; only branchState is updated here.
            final int seed = branchSeed + 117;
            branchState = seed % 128;
            // Both arms apply the same rule: when mainFragmentListener is null the click returns
            // before any object is built.
            if (seed % 2 == 0) {
                final MainFragment.asBinder mainFragmentListener = this.this$0.mainFragmentListener;
                int listenerCheck;
                ((MoveCopyFileFragment$4) null).hashCode();
                // The null test is turned into one of two int codes, and only 86 lets the
                // even-parity path continue.
                listenerCheck = mainFragmentListener != null ? 86 : 52;
                if (listenerCheck != 86) {
                    return;
                }
            } else if ((this.this$0.mainFragmentListener != null ? 10 : 48) != 10) {
                return;
            }
            // The argument builders are resolved at runtime through lambda$new$1.asInterface
            if (this.this$0.asBinder != null) {
                // The listener is read once here, so the same reference receives the Bundle even
                // if the field changes while the chain is built.
                final MainFragment.asBinder mainFragmentListener = this.this$0.mainFragmentListener;
                Object outerBuilder;
                try {
                    // Each lookup argument is derived from a platform call on fixed input. A cast
                    // to char keeps the low 16 bits of the shifted value.
                    final char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    // Addition binds tighter than the shift, so this is (priority + 20) >> 6. For
                    // priorities in -20..19 the sum is 0..39, which shifts to 0 and gives 206.
                    final int classStart = 206 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The three-way comparison maps the fraction to -1, 0 or 1, so the third
                    // argument is 50, 51 or 52. A null parameter-type array selects the
                    // no-argument constructor, and a null argument array calls it with no
                    // arguments.
                    outerBuilder = ((Class<?>) lambda$new$1.asInterface(classKey, classStart,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 51))
                            .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                } catch (Throwable t) {
                    // Reflection wraps an exception thrown by the called code in
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // failure. The wrapper itself is thrown only when it carries no cause.
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                // intern returns the pooled instance, so equal keys decoded on later clicks share
                // one String object.
                final String outerStringKey = decode(new byte[0], null,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null).intern();
                final byte[] outerValueBytes = {};
                // The sign of the timeout is folded to -1, 0 or 1, so n becomes 129, 128 or 127.
                final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                final String outerStringValue = decode(outerValueBytes, null,
                        128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), null).intern();
                Object outerWithString;
                try {
                    // The filling order of args does not matter; invoke binds them by position,
                    // key first and value second.
                    final Object[] args = new Object[2];
                    args[1] = outerStringValue;
                    args[0] = outerStringKey;
                    // myPid shifted right by 22 leaves only the high bits of the process id.
                    final char classKey = (char) (android.os.Process.myPid() >> 22);
                    final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The receiver is outerBuilder, and the returned object becomes the receiver
                    // of the flag step.
                    outerWithString = ((Class<?>) lambda$new$1.asInterface(classKey,
                            205 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            51 - TextUtils.getTrimmedLength("")))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(outerBuilder, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                final String flagKey = decode(new byte[0], null,
                        127 - (ViewConfiguration.getLongPressTimeout() >> 16), null).intern();
                Object outerWithFlag;
                try {
                    final Object[] args = new Object[2];
                    // The literal is boxed to Boolean; invoke unboxes it to match the
                    // boolean.class parameter.
                    args[1] = true;
                    args[0] = flagKey;
                    // The shift leaves only the high bits of the slop value before the char cast.
                    final char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // Here the sign of elapsedRealtimeNanos is subtracted from 207, so the second
                    // argument is 206 when the clock is positive.
                    outerWithFlag = ((Class<?>) lambda$new$1.asInterface(classKey,
                            207 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            51 - TextUtils.getOffsetAfter("", 0)))
                            .getMethod("onTransact", String.class, boolean.class).invoke(outerWithString, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                // This key is decoded before the inner chain starts but is used only in the final
                // outer step, where it labels the inner result.
                final String innerArgsKey = decode(new byte[0], null, TextUtils.indexOf("", "") + 127, null).intern();
                Object innerBuilder;
                try {
                    // A fresh inner object is built with its no-argument constructor, independent
                    // of the outer chain built so far.
                    innerBuilder = ((Class<?>) lambda$new$1.asInterface((char) Color.alpha(0),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 206,
                            TextUtils.indexOf("", '0', 0, 0) + 52))
                            .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                final String fileKey = decode(new byte[0], null, View.getDefaultSize(0, 0) + 127, null).intern();
                // The enclosing if has already checked that this File is non-null, so a real file
                // always reaches the inner chain on this path.
                final File selectedFile = this.this$0.asBinder;
                Object innerWithFile;
                try {
                    final Object[] args = new Object[2];
                    args[1] = selectedFile;
                    args[0] = fileKey;
                    // Passing a File works because the looked-up method takes Serializable, which
                    // java.io.File implements.
                    innerWithFile = ((Class<?>) lambda$new$1.asInterface((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            TextUtils.indexOf("", "") + 206, (KeyEvent.getMaxKeyCode() >> 16) + 51))
                            .getMethod("asBinder", String.class, Serializable.class).invoke(innerBuilder, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                final String typeKey = decode(new byte[0], null,
                        127 - (ViewConfiguration.getTapTimeout() >> 16), null).intern();
                // The ordinal is taken at call time and boxed to Integer, which invoke unboxes for
                // the int.class parameter.
                final int selectFolder = SelectFileListNavigationFragment.Type.SELECT_FOLDER.ordinal();
                Object innerWithType;
                try {
                    final Object[] args = new Object[2];
                    args[1] = selectFolder;
                    args[0] = typeKey;
                    innerWithType = ((Class<?>) lambda$new$1.asInterface((char) (MotionEvent.axisFromString("") + 1),
                            206 - KeyEvent.normalizeMetaState(0), (ViewConfiguration.getTouchSlop() >> 8) + 51))
                            .getMethod("onTransact", String.class, int.class).invoke(innerWithFile, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                final byte[] innerKeyBytes = {};
                // Only the sign of the converted value is used, giving n as 126, 127 or 128.
                final double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                final String innerStringKey = decode(innerKeyBytes, null,
                        (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 127, null).intern();
                final String innerStringValue = decode(new byte[0], null,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 128, null).intern();
                Object innerWithString;
                try {
                    final Object[] args = new Object[2];
                    args[1] = innerStringValue;
                    args[0] = innerStringKey;
                    // The string-pair step is applied to the result of the type step, continuing
                    // the inner chain in order.
                    innerWithString = ((Class<?>) lambda$new$1.asInterface((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                            Color.blue(0) + 206, 51 - KeyEvent.normalizeMetaState(0)))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(innerWithType, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                final String titleKey = decode(new byte[0], null, 127 - TextUtils.getTrimmedLength(""), null).intern();
                // The title comes from a string resource of the enclosing fragment, resolved on
                // each click against its current configuration.
                final String title = this.this$0.getString(2131952708);
                Object innerWithTitle;
                try {
                    final Object[] args = new Object[2];
                    args[1] = title;
                    args[0] = titleKey;
                    final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    final float length = PointF.length(0.0F, 0.0F);
                    // The receiver is innerWithString, so the title is added after the other inner
                    // string pair.
                    innerWithTitle = ((Class<?>) lambda$new$1.asInterface(
                            (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1),
                            206 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (android.os.Process.myTid() >> 22) + 51))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(innerWithString, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                Object innerArgs;
                try {
                    // The no-argument cancel on the finished inner chain yields innerArgs, which
                    // the next step passes where a Bundle parameter is declared. If the object is
                    // not a Bundle, invoke throws IllegalArgumentException.
                    innerArgs = ((Class<?>) lambda$new$1.asInterface((char) TextUtils.getCapsMode("", 0, 0),
                            205 - ExpandableListView.getPackedPositionChild(0L), 51 - Color.green(0)))
                            .getMethod("cancel", (Class<?>[]) null).invoke(innerWithTitle, (Object[]) null);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                Object outerWithInner;
                try {
                    final Object[] args = new Object[2];
                    args[1] = innerArgs;
                    args[0] = innerArgsKey;
                    final float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The receiver is outerWithFlag, not outerWithString, so the inner result
                    // joins the outer chain after both outer steps.
                    outerWithInner = ((Class<?>) lambda$new$1.asInterface(
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                            TextUtils.indexOf("", '0') + 207,
                            51 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                            .getMethod("cancel", String.class, Bundle.class).invoke(outerWithFlag, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                Bundle bundle;
                try {
                    // A final no-argument cancel produces the object cast to Bundle; a different
                    // type would fail here with ClassCastException.
                    bundle = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) View.resolveSize(0, 0),
                            206 - (android.os.Process.myTid() >> 22), 51 - View.getDefaultSize(0, 0)))
                            .getMethod("cancel", (Class<?>[]) null).invoke(outerWithInner, (Object[]) null);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                // The finished Bundle is the only thing passed to the listener on this path.
                mainFragmentListener.getInterfaceDescriptor(bundle);
            } else {
                // Path taken when the fragment has no File set. The steps and their order match
                // the branch above, except for the file argument and the counter update at the
                // end.
                final MainFragment.asBinder mainFragmentListener = this.this$0.mainFragmentListener;
                Object outerBuilder;
                try {
                    // These arguments use different platform calls from the branch above. The
                    // shifted timeouts add nothing while they are below 65536, which leaves 206
                    // and 51.
                    outerBuilder = ((Class<?>) lambda$new$1.asInterface((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            206 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            51 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                            .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                // resolveOpacity and getGidForName only feed n here; the decoded strings pair up
                // the same way as in the other branch.
                final String outerStringKey = decode(new byte[0], null, 127 - Drawable.resolveOpacity(0, 0), null).intern();
                final String outerStringValue = decode(new byte[0], null,
                        android.os.Process.getGidForName("") + 128, null).intern();
                Object outerWithString;
                try {
                    final Object[] args = new Object[2];
                    args[1] = outerStringValue;
                    args[0] = outerStringKey;
                    outerWithString = ((Class<?>) lambda$new$1.asInterface((char) Color.alpha(0), 206 - Color.green(0),
                            51 - ExpandableListView.getPackedPositionType(0L)))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(outerBuilder, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                final String flagKey = decode(new byte[0], null,
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null).intern();
                Object outerWithFlag;
                try {
                    final Object[] args = new Object[2];
                    args[1] = true;
                    args[0] = flagKey;
                    // getPackedPositionChild gives the child index packed in the position, and -1
                    // minus it forms the char argument.
                    final char classKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    outerWithFlag = ((Class<?>) lambda$new$1.asInterface(classKey,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 206,
                            ExpandableListView.getPackedPositionGroup(0L) + 51))
                            .getMethod("onTransact", String.class, boolean.class).invoke(outerWithString, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                // As in the other branch, the outer key for the inner result is decoded ahead of
                // the inner chain that it labels.
                final String innerArgsKey = decode(new byte[0], null,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null).intern();
                Object innerBuilder;
                try {
                    // Shifting the drawing cache size right by 24 leaves its top byte, which is
                    // subtracted from 51.
                    innerBuilder = ((Class<?>) lambda$new$1.asInterface((char) (ViewConfiguration.getTouchSlop() >> 8),
                            206 - KeyEvent.normalizeMetaState(0),
                            51 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                            .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                final String fileKey = decode(new byte[0], null, 127 - TextUtils.getOffsetAfter("", 0), null).intern();
                Object innerWithFile;
                try {
                    final Object[] args = new Object[2];
                    // The file slot is set explicitly to null, so the receiving method is still
                    // called with a Serializable-typed null.
                    args[1] = null;
                    args[0] = fileKey;
                    innerWithFile = ((Class<?>) lambda$new$1.asInterface((char) View.combineMeasuredStates(0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 206,
                            51 - View.MeasureSpec.getSize(0)))
                            .getMethod("asBinder", String.class, Serializable.class).invoke(innerBuilder, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                final String typeKey = decode(new byte[0], null,
                        127 - (ViewConfiguration.getEdgeSlop() >> 16), null).intern();
                // The folder-selection ordinal is passed on both paths, whether or not a File is
                // present.
                final int selectFolder = SelectFileListNavigationFragment.Type.SELECT_FOLDER.ordinal();
                Object innerWithType;
                try {
                    final Object[] args = new Object[2];
                    args[1] = selectFolder;
                    args[0] = typeKey;
                    innerWithType = ((Class<?>) lambda$new$1.asInterface((char) KeyEvent.keyCodeFromString(""),
                            TextUtils.getTrimmedLength("") + 206, TextUtils.lastIndexOf("", '0', 0) + 52))
                            .getMethod("onTransact", String.class, int.class).invoke(innerWithFile, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                final String innerStringKey = decode(new byte[0], null,
                        126 - TextUtils.lastIndexOf("", '0', 0, 0), null).intern();
                final String innerStringValue = decode(new byte[0], null,
                        126 - TextUtils.lastIndexOf("", '0', 0), null).intern();
                Object innerWithString;
                try {
                    final Object[] args = new Object[2];
                    args[1] = innerStringValue;
                    args[0] = innerStringKey;
                    final char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // currentThreadTimeMillis is compared with -1 rather than 0, so a normal
                    // positive reading gives 1 and the third argument becomes 51.
                    innerWithString = ((Class<?>) lambda$new$1.asInterface(classKey,
                            207 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            52 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(innerWithType, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                final byte[] titleKeyBytes = {};
                // Only the sign of the maximum volume matters; a positive value makes n 127.
                final float maxVolume = AudioTrack.getMaxVolume();
                final String titleKey = decode(titleKeyBytes, null,
                        128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null).intern();
                final String title = this.this$0.getString(2131952708);
                Object innerWithTitle;
                try {
                    final Object[] args = new Object[2];
                    args[1] = title;
                    args[0] = titleKey;
                    final float length = PointF.length(0.0F, 0.0F);
                    final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // A positive elapsed CPU time gives 1, so the second argument becomes 206.
                    innerWithTitle = ((Class<?>) lambda$new$1.asInterface((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 205,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 52))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(innerWithString, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                Object innerArgs;
                try {
                    innerArgs = ((Class<?>) lambda$new$1.asInterface((char) View.combineMeasuredStates(0, 0),
                            206 - TextUtils.getCapsMode("", 0, 0), 50 - android.os.Process.getGidForName("")))
                            .getMethod("cancel", (Class<?>[]) null).invoke(innerWithTitle, (Object[]) null);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                Object outerWithInner;
                try {
                    final Object[] args = new Object[2];
                    args[1] = innerArgs;
                    args[0] = innerArgsKey;
                    // The byte cast keeps only the low 8 bits of the meta-state mask, as a signed
                    // value, before 1 is added.
                    final char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    final int classStart = 206 - (android.os.Process.myPid() >> 22);
                    final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    outerWithInner = ((Class<?>) lambda$new$1.asInterface(classKey, classStart,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 50))
                            .getMethod("cancel", String.class, Bundle.class).invoke(outerWithFlag, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                Bundle bundle;
                try {
                    // The outer chain is finished the same way as on the other path, with its
                    // result cast to Bundle.
                    bundle = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) KeyEvent.keyCodeFromString(""),
                            ExpandableListView.getPackedPositionGroup(0L) + 206, 51 - Color.red(0)))
                            .getMethod("cancel", (Class<?>[]) null).invoke(outerWithInner, (Object[]) null);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                // Unlike the other path, the listener here gets a Bundle built with no File.
                mainFragmentListener.getInterfaceDescriptor(bundle);
                // The counter update runs only on this path and only after the listener call
                // returns normally. It writes branchState from branchSeed + 31 and leaves
                // branchSeed unchanged.
                final int nextSeed = branchSeed + 31;
                branchState = nextSeed % 128;
            }
        } catch (Throwable t) {
            // The throw keyword needs an expression, so sneakyThrow is declared to return
            // RuntimeException; in practice it throws before returning.
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string by reversing the key array and mapping it through the character table.
    private static String decode(final byte[] array, final int[] array2, final int n, final char[] array3) {
        // The length and loop index live in static fields of getMaxCardElevation, so the lock
        // keeps concurrent decode calls from overwriting each other's position.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            if (MoveCopyFileFragment$4.useByteKeys) {
                // getMaxCardElevation.asBinder holds the array length and serves as the loop
                // bound, while asInterface is the running index and is reset to 0 first.
                final char[] value = new char[getMaxCardElevation.asBinder = array.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // The key array is read in reverse: for a three-element array, output position
                    // 0 reads element 2 and position 2 reads element 0. The byte key plus n
                    // selects the table entry.
                    value[getMaxCardElevation.asInterface] = (char)(MoveCopyFileFragment$4.charTable[array[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] + n] - MoveCopyFileFragment$4.charOffset);
                    ++getMaxCardElevation.asInterface;
                }
                return new String(value);
            }
            // The char-key branch works like the byte branch but subtracts n from each key instead
            // of adding it.
            if (MoveCopyFileFragment$4.useCharKeys) {
                final char[] value2 = new char[getMaxCardElevation.asBinder = array3.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    value2[getMaxCardElevation.asInterface] = (char)(MoveCopyFileFragment$4.charTable[array3[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - n] - MoveCopyFileFragment$4.charOffset);
                    ++getMaxCardElevation.asInterface;
                }
                return new String(value2);
            }
            // Reached only when both flags are false. It uses the int array with n subtracted, in
            // the same reversed order.
            final char[] value3 = new char[getMaxCardElevation.asBinder = array2.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                value3[getMaxCardElevation.asInterface] = (char)(MoveCopyFileFragment$4.charTable[array2[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - n] - MoveCopyFileFragment$4.charOffset);
                ++getMaxCardElevation.asInterface;
            }
            return new String(value3);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // with its own type and stack trace. At the call site T is inferred as RuntimeException,
        // so callers need no throws clause.
        throw (T) thrown;
    }
}
