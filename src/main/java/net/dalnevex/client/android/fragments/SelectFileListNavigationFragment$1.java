/*
 * Handles a click by building a request Bundle through reflection and handing it to the host
 * fragment's mainFragmentListener. onClick stops when no listener is set. It then runs a first
 * chain of reflective calls that records the NEW_FOLDER type ordinal and the File from
 * SelectFileListNavigationFragment.asInterface under decoded string keys. A second chain adds that
 * result, a string pair and a true flag, and its final call yields the Bundle passed to
 * getInterfaceDescriptor. decode builds every key from the static tables under a shared lock, and
 * rethrow lets any throwable leave onClick unchanged.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.Serializable;

import o.getContentPaddingBottom;
import o.lambda$new$1;

class SelectFileListNavigationFragment$1 implements View.OnClickListener
{
    /**
     * Table that decode reads only while byteKeys is null; entries are taken as shorts, so the
     * shift and xor work on 16-bit values.
     */
    private static short[] shortKeys;
    /**
     * Table that decode reads whenever it is non-null, at index key + position for a table length
     * and then backwards for the characters.
     */
    private static byte[] byteKeys;
    /**
     * decode adds this to its lengthOffset argument; a sum of -1 means the length is read from the
     * table, so an offset of -65 plus 64 switches to the table.
     */
    private static int lengthBase;
    /**
     * decode adds this to every position before indexing, so a position argument of -1440315983
     * lands on table index 0.
     */
    private static int key;
    /**
     * Step value that onClick reads to recompute index as (counter + n) % 128.
     */
    private static int counter;
    private static int index;
    /**
     * decode adds this to its base argument to form the first character of each decoded string.
     */
    private static int seed;
    /**
     * Fragment whose listener and file accessor onClick reads on every click, so each request uses
     * the fragment's state at click time.
     */
    final SelectFileListNavigationFragment fragment;
    
    static {
        SelectFileListNavigationFragment$1.shortKeys = null;
        SelectFileListNavigationFragment$1.byteKeys = new byte[] {};
        SelectFileListNavigationFragment$1.lengthBase = 64;
        SelectFileListNavigationFragment$1.key = 1440315983;
        SelectFileListNavigationFragment$1.counter = 1;
        SelectFileListNavigationFragment$1.index = 0;
        SelectFileListNavigationFragment$1.seed = 335504430;
    }
    
    SelectFileListNavigationFragment$1(final SelectFileListNavigationFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Both parity branches below end the click when mainFragmentListener is null, so no chain is
     * built without a receiver.
     */
    @Override
    public void onClick(final View view) {
        try {
            // index gets (counter + 95) % 128, and the parity of the sum picks which of the two
            // listener checks runs.
            final int next = SelectFileListNavigationFragment$1.counter + 95;
            SelectFileListNavigationFragment$1.index = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                final MainFragment.asBinder listener = this.fragment.mainFragmentListener;
                try {
                    ((SelectFileListNavigationFragment$1) null).superHashCode();
                }
                catch (Throwable e) {
                    throw e;
                }
                if (listener == null) {
                    return;
                }
            }
            else if (this.fragment.mainFragmentListener == null) {
                return;
            }
            Object builder;
            try {
                // The first builder is made with the no-argument constructor of the Class that
                // lambda$new$1.asInterface returns. Each selector argument is a constant shifted
                // by a platform call on empty or zero input; for example,
                // TextUtils.lastIndexOf("", '0') is -1, so the first argument is char 0.
                builder = ((Class) lambda$new$1.asInterface((char) (TextUtils.lastIndexOf("", '0') + 1),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 207, 51 - (KeyEvent.getMaxKeyCode() >> 16)))
                        .getDeclaredConstructor(null).newInstance(null);
            }
            catch (Throwable e) {
                // Reflective constructors and Method.invoke wrap an exception thrown inside the
                // target. Rethrowing its cause surfaces the original exception, and a throwable
                // that has no cause is rethrown as it is.
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            final int firstBase = -335504314 - TextUtils.getTrimmedLength("");
            final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The packed position for group 0 is 0, so the length offset here is -65, which
            // becomes -1 after lengthBase and makes decode take the string length from the table.
            // intern() gives one canonical String per key across clicks.
            final String firstKey = decode(firstBase,
                    -65 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (byte) (TextUtils.indexOf("", '0') + 1), -1440315983 - (ViewConfiguration.getTapTimeout() >> 16),
                    (short) TextUtils.getOffsetAfter("", 0)).intern();
            // The type travels as the enum ordinal. Reordering the
            // RenameOrNewFileFolderFragment.Type constants therefore changes the int this request
            // carries.
            final int ordinal = RenameOrNewFileFolderFragment.Type.NEW_FOLDER.ordinal();
            Object builderWithType;
            try {
                // Slot 0 holds the key and slot 1 the value, matching the (String, int) parameter
                // order of the method looked up below.
                final Object[] args = new Object[2];
                args[1] = ordinal;
                args[0] = firstKey;
                final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                builderWithType = ((Class) lambda$new$1.asInterface((char) ((elapsedRealtimeNanos < 0L ? -1
                        : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 206, TextUtils.indexOf("", '0', 0) + 52))
                        .getMethod("onTransact", String.class, int.class).invoke(builder, args);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The second key labels the File. The File goes through the (String, Serializable)
            // overload, which File satisfies because it implements Serializable.
            final String secondKey = decode(-335504328 - KeyEvent.normalizeMetaState(0),
                    -66 - MotionEvent.axisFromString(""), (byte) (android.os.Process.myTid() >> 22),
                    -1440315980 - ImageFormat.getBitsPerPixel(0),
                    (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask())).intern();
            final File file = SelectFileListNavigationFragment.asInterface(this.fragment);
            Object builderWithFile;
            try {
                final Object[] args = new Object[2];
                args[1] = file;
                args[0] = secondKey;
                final char selector = (char) View.MeasureSpec.getSize(0);
                final long uptimeMillis = SystemClock.uptimeMillis();
                // Each chained call runs on the previous call's result, so builderWithType is the
                // receiver here and the order of the steps cannot change.
                builderWithFile = ((Class) lambda$new$1.asInterface(selector,
                        207 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        51 - View.MeasureSpec.getMode(0))).getMethod("asBinder", String.class, Serializable.class)
                        .invoke(builderWithType, args);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object innerArgs;
            try {
                final char selector = (char) Color.alpha(0);
                final int classIndex = 206 - KeyEvent.normalizeMetaState(0);
                final float maxVolume = AudioTrack.getMaxVolume();
                // The no-argument cancel() closes the first chain. Its result is attached to the
                // second chain later through a (String, Bundle) method, so invoke accepts it only
                // if it is a Bundle or null.
                innerArgs = ((Class) lambda$new$1.asInterface(selector, classIndex,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50))
                        .getMethod("cancel", null).invoke(builderWithFile, null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // This captured reference, not a later read of the field, receives the finished bundle
            // at the end of the method.
            final MainFragment.asBinder listener = this.fragment.mainFragmentListener;
            Object outerBuilder;
            try {
                final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The second chain starts from a new instance made with a no-argument constructor,
                // separate from the first builder.
                outerBuilder = ((Class) lambda$new$1.asInterface((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 205,
                        TextUtils.indexOf("", "", 0, 0) + 51)).getDeclaredConstructor(null).newInstance(null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            final int thirdBase = -335504334 - ExpandableListView.getPackedPositionChild(0L);
            final int thirdOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 65;
            final byte thirdXor = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            final float minVolume = AudioTrack.getMinVolume();
            // The third and fourth keys form a String-to-String pair. They are both decoded before
            // the call, and each decode takes the shared lock separately.
            final String thirdKey = decode(thirdBase, thirdOffset, thirdXor,
                    -1440315975 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (short) Color.blue(0)).intern();
            final int fourthBase = -335504316 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            final int fourthOffset = -65 - (ViewConfiguration.getLongPressTimeout() >> 16);
            final byte fourthXor = (byte) Drawable.resolveOpacity(0, 0);
            final int fourthPosition = Color.green(0) - 1440315969;
            final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            final String fourthKey = decode(fourthBase, fourthOffset, fourthXor, fourthPosition,
                    (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1))
                    .intern();
            Object outerWithString;
            try {
                final Object[] args = new Object[2];
                args[1] = fourthKey;
                args[0] = thirdKey;
                outerWithString = ((Class) lambda$new$1.asInterface((char) Gravity.getAbsoluteGravity(0, 0),
                        206 - TextUtils.getOffsetAfter("", 0), -16777165 - Color.rgb(0, 0, 0)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(outerBuilder, args);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The fifth key is paired with true through the (String, boolean) overload below.
            final String fifthKey = decode(-335504333 - Color.argb(0, 0, 0, 0),
                    -65 - (android.os.Process.myTid() >> 22), (byte) Color.red(0),
                    TextUtils.lastIndexOf("", '0', 0, 0) - 1440315943,
                    (short) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
            Object outerWithFlag;
            try {
                final Object[] args = new Object[2];
                args[1] = true;
                args[0] = fifthKey;
                outerWithFlag = ((Class) lambda$new$1.asInterface((char) Color.argb(0, 0, 0, 0),
                        206 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 51))
                        .getMethod("onTransact", String.class, boolean.class).invoke(outerWithString, args);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The sixth key labels innerArgs, the finished first chain, so the request nests the
            // folder data inside the outer bundle.
            final String sixthKey = decode((android.os.Process.getThreadPriority(0) + 20 >> 6) - 335504328,
                    MotionEvent.axisFromString("") - 64, (byte) (-1 - TextUtils.indexOf("", '0')),
                    -1440315927 - View.combineMeasuredStates(0, 0),
                    (short) ExpandableListView.getPackedPositionType(0L)).intern();
            Object outerWithArgs;
            try {
                final Object[] args = new Object[2];
                args[1] = innerArgs;
                args[0] = sixthKey;
                final char selector = (char) View.resolveSizeAndState(0, 0, 0);
                final int classIndex = KeyEvent.normalizeMetaState(0) + 206;
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                outerWithArgs = ((Class) lambda$new$1.asInterface(selector, classIndex,
                        52 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                        .getMethod("cancel", String.class, Bundle.class).invoke(outerWithFlag, args);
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
                // The last cancel() closes the second chain. Its result is cast to Bundle, so any
                // other return type throws ClassCastException before the listener is called.
                bundle = (Bundle) ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getTapTimeout() >> 16),
                        206 - Drawable.resolveOpacity(0, 0), 50 - ExpandableListView.getPackedPositionChild(0L)))
                        .getMethod("cancel", null).invoke(outerWithArgs, null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Delivery happens only after every reflective step has succeeded; a failure at any
            // step skips it. The lines after this only move the step value.
            listener.getInterfaceDescriptor(bundle);
            final int after = SelectFileListNavigationFragment$1.counter + 27;
            SelectFileListNavigationFragment$1.index = after % 128;
            final int parity = after % 2;
        }
        catch (Throwable undeclared) {
            // View.OnClickListener.onClick declares no checked exceptions, so rethrow passes every
            // throwable on as it is, without wrapping it.
            throw rethrow(undeclared);
        }
    }
    
    // Decodes an obfuscated string from the key tables.
    private static String decode(final int base, final int lengthOffset, final byte xorKey, final int position, final short shift) {
        String result;
        // The position, xor value, previous character and loop count all live in static fields of
        // getContentPaddingBottom. The lock on cancelAll keeps concurrent decodes from overwriting
        // each other's state.
        synchronized (getContentPaddingBottom.cancelAll) {
            final StringBuilder sb = new StringBuilder();
            // A length of -1 selects the table-stored length. Any other value of zero or below
            // produces an empty string, and a positive value is used directly.
            int length = lengthOffset + SelectFileListNavigationFragment$1.lengthBase;
            final int none = 0;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            }
            else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (SelectFileListNavigationFragment$1.byteKeys != null) {
                    // The length is the table entry plus lengthBase, narrowed to byte (or short in
                    // the short-table path), so large sums wrap.
                    length = (byte) (SelectFileListNavigationFragment$1.byteKeys[SelectFileListNavigationFragment$1.key + position]
                            + SelectFileListNavigationFragment$1.lengthBase);
                }
                else {
                    length = (short) (SelectFileListNavigationFragment$1.shortKeys[SelectFileListNavigationFragment$1.key + position]
                            + SelectFileListNavigationFragment$1.lengthBase);
                }
            }
            if (length > 0) {
                // This is the index where the backward walk starts. With a table length L, reads
                // run from key + position + L - 1 down to key + position + 1, which skips the
                // length entry. With a direct length they run from key + position + L - 2 down to
                // key + position, one read for each character after the first.
                getContentPaddingBottom.INotificationSideChannel = position + length - 2
                        + SelectFileListNavigationFragment$1.key + (fromTable != 0 ? 1 : none);
                getContentPaddingBottom.onTransact = xorKey;
                // The first character comes from base + seed alone, with no table read, so a
                // length of 1 yields just this character.
                getContentPaddingBottom.asInterface = (char) (base + SelectFileListNavigationFragment$1.seed);
                sb.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                // Each later character is the previous one plus ((entry + shift) narrowed, xor
                // xorKey), cut to char. For example, a previous character of 100, entry 3, shift 2
                // and xor 0 give 105.
                while (getContentPaddingBottom.asBinder < length) {
                    if (SelectFileListNavigationFragment$1.byteKeys != null) {
                        final byte value = SelectFileListNavigationFragment$1.byteKeys[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((byte) (value + shift) ^ getContentPaddingBottom.onTransact));
                    }
                    else {
                        final short value = SelectFileListNavigationFragment$1.shortKeys[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((short) (value + shift) ^ getContentPaddingBottom.onTransact));
                    }
                    sb.append(getContentPaddingBottom.asInterface);
                    // Each character is built on the one before it, so a wrong entry shifts every
                    // character that follows.
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the compiler allows a checked throwable here while the JVM
        // throws the original object. The RuntimeException return type lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
    
    /**
     * Calls Object's hashCode on this instance, skipping any override further down.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
