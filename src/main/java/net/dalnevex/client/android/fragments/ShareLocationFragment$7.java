/*
 * Handles a failed GoogleApiClient connection without reading the ConnectionResult. The parity of
 * a static counter picks one of two branches. Each branch decrypts two strings and passes them to
 * a static onTransact(String, String) method on a class looked up at run time. decrypt keeps its
 * position in a static field of getContentPaddingLeft and holds that class's shared lock while it
 * runs.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.google.android.gms.common.ConnectionResult;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import com.google.android.gms.common.api.GoogleApiClient;
import o.getContentPaddingLeft;

class ShareLocationFragment$7 implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * The four key characters used in every decrypt round; they are never reassigned.
     */
    private static char keyA = '\u290d';
    private static char keyB = '\ub9fa';
    private static char keyC = '\u12b5';
    private static char keyD = '\u0b83';
    /**
     * Like the counters of the connection callbacks, these stay within 0..127 because each is set
     * modulo 128.
     */
    private static int counterB = 0;
    private static int counterA = 1;
    final ShareLocationFragment fragment;

    ShareLocationFragment$7(final ShareLocationFragment this$0) {
        this.fragment = this$0;
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        try {
            // With counterA starting at 1, step is 74, which is even, so the first call takes this
            // branch and sets counterB to 74.
            final int step = counterA + 73;
            counterB = step % 128;
            if (step % 2 == 0) {
                final String s = decrypt(20 - android.os.Process.getGidForName(""), new char[0]).intern();
                final String s2 = decrypt(36 - (ViewConfiguration.getLongPressTimeout() >> 16), new char[0]).intern();
                try {
                    ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - Color.red(0), 42 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char)(TextUtils.indexOf("", '0') + 1))).getMethod("onTransact", String.class, String.class).invoke(null, s, s2);
                }
                catch (Throwable obj) {
                    // Throws the target method's own exception rather than invoke's wrapper; a
                    // failure with no cause is thrown unchanged.
                    final Throwable cause = obj.getCause();
                    if (cause == null) {
                        throw obj;
                    }
                    throw cause;
                }
            }
            else {
                final String s = decrypt(19 / android.os.Process.getGidForName(""), new char[0]).intern();
                final String s2 = decrypt(20 << ViewConfiguration.getLongPressTimeout() / 78, new char[0]).intern();
                try {
                    final float scrollFriction = ViewConfiguration.getScrollFriction();
                    ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), 42 + (android.os.Process.myTid() >> 22), (char)(ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("onTransact", String.class, String.class).invoke(null, s, s2);
                }
                catch (Throwable obj) {
                    final Throwable cause = obj.getCause();
                    if (cause == null) {
                        throw obj;
                    }
                    throw cause;
                }
            }
            // Following on, 74 + 37 = 111 sets counterA to 111 for the next failure.
            final int step2 = counterB + 37;
            counterA = step2 % 128;
            if (step2 % 2 == 0) {
                ((ShareLocationFragment$7) null).superHashCode();
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decrypts the character pairs in 16 rounds with the four key characters and keeps the first n characters.
    private static String decrypt(final int n, final char[] array) {
        // Locked because the read position getContentPaddingLeft.onTransact is a static field
        // shared by all callers.
        synchronized (getContentPaddingLeft.cancel) {
            // n2 is the first round value and n3 is added after each round, so the second round
            // uses 58224 - 40503 = 17721.
            final int n2 = 58224;
            final int n3 = -40503;
            final char[] array2 = new char[array.length];
            getContentPaddingLeft.onTransact = 0;
            final char[] array3 = new char[2];
            // Characters are consumed in pairs, so an odd-length input makes array[pos + 1] go out
            // of bounds.
            while (getContentPaddingLeft.onTransact < array.length) {
                array3[0] = array[getContentPaddingLeft.onTransact];
                array3[1] = array[getContentPaddingLeft.onTransact + 1];
                for (int i = n2, j = 0; j < 16; ++j, i += n3) {
                    // The second character is undone first, using the first, and then the first is
                    // undone using the updated second; char arithmetic wraps modulo 65536.
                    array3[1] -= (((array3[0] << 4) + keyA) ^ (array3[0] + i) ^ ((array3[0] >>> 5) + keyB));
                    array3[0] -= (((array3[1] << 4) + keyC) ^ (array3[1] + i) ^ ((array3[1] >>> 5) + keyD));
                }
                array2[getContentPaddingLeft.onTransact] = array3[0];
                array2[getContentPaddingLeft.onTransact + 1] = array3[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // n must lie between 0 and array.length, or String throws an index exception; any
            // characters after n are dropped.
            return new String(array2, 0, n);
        }
    }

    /**
     * Rethrows t as unchecked so checked exceptions need no declaration; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
