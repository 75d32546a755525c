/*
 * Handles a GoogleApiClient's connect and suspend callbacks. Each one builds two strings with
 * decode and passes them to a static onTransact(String, String) method on a class looked up at run
 * time. The Bundle and the suspend cause are not used. Two static counters are updated around each
 * call. decode keeps its length and loop position in shared static fields of getMaxCardElevation,
 * and it locks that class's shared object while it uses them.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import com.google.android.gms.common.api.GoogleApiClient;
import o.getMaxCardElevation;

class ShareLocationFragment$3 implements GoogleApiClient.ConnectionCallbacks {
    /**
     * index and counter are always set to a sum modulo 128, so they stay within 0..127 and each
     * feeds the next update of the other.
     */
    private static int index = 0;
    private static int counter = 1;
    /**
     * These two flags choose which input array decode reads; both start true and nothing here
     * changes them, so the byte array is the one used.
     */
    private static boolean useByteIndices = true;
    private static char[] charTable = {};
    /**
     * Subtracted from every table character that decode looks up.
     */
    private static int charShift = 132;
    private static boolean useCharIndices = true;
    final ShareLocationFragment fragment;

    ShareLocationFragment$3(final ShareLocationFragment this$0) {
        this.fragment = this$0;
    }

    @Override
    public void onConnected(final Bundle bundle) {
        try {
            // With counter at its starting value of 1, index becomes (1 + 87) % 128 = 88.
            final int step = counter + 87;
            index = step % 128;
            // intern returns the canonical pooled instance of the built string.
            final String s = decode(new byte[0], null, 127 + (ViewConfiguration.getFadingEdgeLength() >> 16), null).intern();
            final String s2 = decode(new byte[0], null, 126 - TextUtils.lastIndexOf((CharSequence)"", '0', 0, 0), null).intern();
            try {
                ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 + Color.green(0), 41 - android.os.Process.getGidForName(""), (char)ExpandableListView.getPackedPositionType(0L))).getMethod("onTransact", String.class, String.class).invoke(null, s, s2);
            }
            catch (Throwable obj) {
                // Unwraps the InvocationTargetException from invoke so the target's own exception
                // propagates; a failure with no cause, such as a missing method, is thrown
                // unchanged.
                final Throwable cause = obj.getCause();
                if (cause == null) {
                    throw obj;
                }
                throw cause;
            }
            // Continuing the example, 88 + 91 = 179, and 179 % 128 sets counter to 51.
            final int step2 = index + 91;
            counter = step2 % 128;
            if (step2 % 2 == 0) {
                ((ShareLocationFragment$3) null).superHashCode();
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onConnectionSuspended(final int n) {
        try {
            // The suspend path uses its own step of 103, so the counter sequence depends on which
            // callbacks ran before.
            final int step = counter + 103;
            index = step % 128;
            final String s = decode(new byte[0], null, 126 - TextUtils.lastIndexOf((CharSequence)"", '0', 0), null).intern();
            final String s2 = decode(new byte[0], null, 127 - Color.green(0), null).intern();
            try {
                final float maxVolume = AudioTrack.getMaxVolume();
                ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 42 + (ViewConfiguration.getEdgeSlop() >> 16), (char)Color.argb(0, 0, 0, 0))).getMethod("onTransact", String.class, String.class).invoke(null, s, s2);
            }
            catch (Throwable obj) {
                final Throwable cause = obj.getCause();
                if (cause == null) {
                    throw obj;
                }
                throw cause;
            }
            // Only index is updated here; counter keeps the value it had when this callback was
            // entered.
            final int step2 = counter + 25;
            index = step2 % 128;
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds a string by looking up each index, in reverse order, in the shifted character table.
    private static String decode(final byte[] array, final int[] array2, final int n, final char[] array3) {
        // The output length and loop position live in static fields shared by every caller, so the
        // lock stops concurrent decodes from overwriting each other's position.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            // The chosen array's length is also stored in asBinder and bounds the loop below; a
            // zero-length array gives an empty result without reading charTable.
            final char[] result = useByteIndices ? new char[getMaxCardElevation.asBinder = array.length] : useCharIndices ? new char[getMaxCardElevation.asBinder = array3.length] : new char[getMaxCardElevation.asBinder = array2.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                // Byte elements are shifted by +n before the table lookup, while char and int
                // elements are shifted by -n; for a length of 3, position 0 reads element 2.
                result[getMaxCardElevation.asInterface] = (char)(charTable[useByteIndices ? (array[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] + n) : (useCharIndices ? (array3[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - n) : (array2[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - n))] - charShift);
                ++getMaxCardElevation.asInterface;
            }
            return new String(result);
        }
    }

    /**
     * Throws t unchanged while the compiler treats it as unchecked; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
