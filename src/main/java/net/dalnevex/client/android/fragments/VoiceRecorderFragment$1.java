/*
 * When the fragment has a mainFragmentListener, a click builds a Bundle in three run-time steps
 * and passes it to the listener's getInterfaceDescriptor. First an object of a looked-up class is
 * created with its no-argument constructor. Next a two-String method is called on it with two
 * strings produced by decrypt. Finally a no-argument method on that result returns the Bundle. Two
 * static counters are advanced around this work and are shared by every instance.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import o.getContentPaddingLeft;
import o.lambda$new$1;

class VoiceRecorderFragment$1 implements View.OnClickListener {
    /**
     * The four char keys are set once in the static initializer and read only by decrypt.
     */
    private static char keyC;
    /**
     * counter and flag feed each other: a click sets flag to (counter + 45) % 128, and when the
     * listener is present counter becomes (flag + 27) % 128. Starting from 0, flag becomes 45 and
     * counter 72.
     */
    private static int counter;
    private static char keyA;
    private static char keyD;
    private static int flag;
    private static char keyB;
    final VoiceRecorderFragment fragment;

    static {
        VoiceRecorderFragment$1.flag = 1;
        VoiceRecorderFragment$1.keyA = '\u60f0';
        VoiceRecorderFragment$1.keyB = '\uee9b';
        VoiceRecorderFragment$1.keyC = '\ubffd';
        VoiceRecorderFragment$1.keyD = '\ud1d3';
    }

    VoiceRecorderFragment$1(VoiceRecorderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            int sum = VoiceRecorderFragment$1.counter + 45;
            VoiceRecorderFragment$1.flag = sum % 128;
            int parity = sum % 2;

            if(this.fragment.mainFragmentListener != null) {
                MainFragment.asBinder listener = this.fragment.mainFragmentListener;
                Object helper;
                try {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // A new instance is created on every click; a class without an accessible
                    // no-argument constructor fails here.
                    helper = ((Class) lambda$new$1.asInterface((char) ((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            206 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            52 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                            .getDeclaredConstructor().newInstance();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // intern() returns the canonical pooled instance of each decoded string.
                String first = decrypt(TextUtils.indexOf("", '0') + 7, new char[]{}).intern();
                String second = decrypt(6 - ExpandableListView.getPackedPositionGroup(0L), new char[]{}).intern();

                Object configured;
                try {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The method is looked up on the resolved class but invoked on helper, so
                    // helper must be an instance of that class; the returned object is the target
                    // of the next call.
                    configured = ((Class) lambda$new$1.asInterface((char) ((elapsedCpuTime < 0L ? -1
                            : elapsedCpuTime == 0L ? 0 : 1) - 1), TextUtils.getTrimmedLength("") + 206,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 51))
                            .getMethod("INotificationSideChannel", String.class, String.class)
                            .invoke(helper, first, second);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                Bundle bundle;
                try {
                    // A result that is not a Bundle throws ClassCastException, while a null result
                    // passes the cast and reaches the listener as null.
                    bundle = (Bundle) ((Class) lambda$new$1.asInterface((char) (android.os.Process.getThreadPriority(0)
                            + 20 >> 6), Color.rgb(0, 0, 0) + 16777422, Color.alpha(0) + 51)).getMethod("cancel")
                            .invoke(configured);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                listener.getInterfaceDescriptor(bundle);

                int next = VoiceRecorderFragment$1.flag + 27;
                VoiceRecorderFragment$1.counter = next % 128;
                int nextParity = next % 2;
            }
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // decodes pairs of chars in 16 rounds with the four static keys
    private static String decrypt(int length, char[] data) {
        String result;
        // The read position is a static field of getContentPaddingLeft, so the whole loop holds
        // the lock on getContentPaddingLeft.cancel to keep concurrent callers from moving it.
        synchronized (getContentPaddingLeft.cancel) {
            char[] out = new char[data.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            // data is consumed two chars at a time, so an odd length would read past its end on
            // the last pair.
            while (getContentPaddingLeft.onTransact < data.length) {
                block[0] = data[getContentPaddingLeft.onTransact];
                block[1] = data[getContentPaddingLeft.onTransact + 1];
                int delta = 58224;
                for (int round = 0; round < 16; round++) {
                    // Because + binds tighter than ^, each step subtracts ((x + delta) ^ ((x << 4)
                    // + key) ^ ((x >>> 5) + key)); the compound assignment narrows back to char,
                    // so the arithmetic wraps modulo 65536.
                    block[1] -= block[0] + delta ^ (block[0] << 4) + VoiceRecorderFragment$1.keyC ^ (block[0] >>> 5) + VoiceRecorderFragment$1.keyD;
                    block[0] -= block[1] + delta ^ (block[1] << 4) + VoiceRecorderFragment$1.keyB ^ (block[1] >>> 5) + VoiceRecorderFragment$1.keyA;
                    // delta starts at 58224 and drops by 40503 each round, so the second round
                    // uses 17721.
                    delta -= 40503;
                }
                out[getContentPaddingLeft.onTransact] = block[0];
                out[getContentPaddingLeft.onTransact + 1] = block[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // The result keeps only the first length decoded chars.
            result = new String(out, 0, length);
        }
        return result;
    }

    /**
     * The same unchanged rethrow as in the other listeners, which lets the checked exceptions of
     * the reflective calls leave onClick.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
