/*
 * Registers a broadcast receiver and calls a callback when a received broadcast matches a decoded
 * action and, for one action, a decoded reason extra. The constructor builds the intent filter,
 * setOnPowerButtonPressedListener creates the receiver, start registers it and stop unregisters it
 * and drops the context, so they must be called in that order. Every string constant is produced
 * at run time by one of two decoders. Static counters, shared by all instances, advance on each
 * call and choose code paths by their parity.
 */
package net.dalnevex.client.android.extra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import net.dalnevex.client.android.utils.LogUtil;

import o.BlockCipher;

public class PowerKeyListener {
	static final String TAG = "PowerKeyListener";
    // path-selection counters; sState stays odd and sNextState stays even
    private static int sState = 1;
    private static int sNextState;
    private static int[] sKey = {};
    private Context mContext;
    private IntentFilter mFilter;
    private InnerRecevier mRecevier;
    private OnPowerButtonPressedListener mListener;

    public PowerKeyListener(Context context) {
        this.mContext = context;
        this.mFilter = new IntentFilter();
        // These three actions decide which broadcasts reach the receiver. onReceive then tests the
        // action against strings it decodes itself.
        this.mFilter.addAction(decryptString(42, new int[]{}).intern());
        this.mFilter.addAction(decryptString(32, new int[]{}).intern());
        this.mFilter.addAction(decryptString(31, new int[]{}).intern());
    }

    /**
     * Must come before startPowerButtonListener, which returns without registering while no
     * receiver exists. Each call builds a new receiver holding the given listener.
     */
    public void setOnPowerButtonPressedListener(OnPowerButtonPressedListener listener) {
        this.mListener = listener;
        this.mRecevier = new InnerRecevier(this.mListener);
        sNextState = (sState + 43) % 128;
    }

    public void startPowerButtonListener() {
        // With sNextState at 44, next is 85, which is odd, so the first branch runs and sState
        // becomes 85.
        int next = sNextState + 41;
        sState = next % 128;
        if (next % 2 != 0) {
            if (this.mRecevier == null) {
                return;
            }
        } else {
            // unreachable while the counter parity holds; throws a NullPointerException
            int length = ((Object[]) null).length;
            if (this.mRecevier == null) {
                return;
            }
        }
        // From here, broadcasts matching any of the filter's actions are delivered to
        // InnerRecevier.onReceive.
        this.mContext.registerReceiver(this.mRecevier, this.mFilter);
        sNextState = (sState + 105) % 128;
    }

    public void stopPowerButtonListener() {
        if (this.mRecevier != null) {
            sState = (sNextState + 41) % 128;
            // Unregistering happens before the context is cleared because it needs the context.
            // Clearing the receiver's listener stops any further callbacks through it.
            this.mContext.unregisterReceiver(this.mRecevier);
            this.mContext = null;
            this.mRecevier.mListener = null;
            // the context is gone, so the receiver goes too: a second stop or a later start does nothing
            this.mRecevier = null;
            sNextState = (sState + 111) % 128;
        }
    }

    /**
     * Turns each pair of ints into four chars, passes each block of four through
     * BlockCipher.processBlock with a copy of sKey, and returns the first length chars. For
     * example, two ints give four chars and a length of 3 keeps the first three. data must have an
     * even count, because data[i + 1] is read.
     */
    private static String decryptString(int length, int[] data) {
        int next = sState + 69;
        sNextState = next % 128;
        char[] block;
        char[] result;
        int[] key;
        if (next % 2 == 0) {
            block = new char[4];
            result = new char[data.length << 1];
            key = sKey.clone();
        } else {
            block = new char[2];
            result = new char[data.length - 1];
            key = sKey.clone();
        }
        sState = (sNextState + 97) % 128;
        // each pair of ints holds four chars, deciphered in place
        for (int i = 0; i < data.length; i += 2) {
            sNextState = (sState + 41) % 128;
            // Each int is split into its high and low 16 bits, so 0x00120034 gives 0x0012 and then
            // 0x0034.
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher.processBlock(block, key, false);
            int pos = i << 1;
            result[pos] = block[0];
            result[pos + 1] = block[1];
            result[pos + 2] = block[2];
            result[pos + 3] = block[3];
        }
        return new String(result, 0, length);
    }

    public static abstract interface OnPowerButtonPressedListener {
        public abstract void onPowerButtonPressed();
    }

    /**
     * Handles the filtered broadcasts and calls the listener. Its strings are decoded from the
     * shared sData table by xorString.
     */
    static class InnerRecevier
            extends BroadcastReceiver {
        private static long sMultiplier = -5393211036484888681L;
        // path-selection counters; sReceiverState stays odd and sReceiverNextState stays even
        private static int sReceiverState = 1;
        private static int sReceiverNextState;
        private static char[] sData = {};
        /**
         * These are decoded once per receiver, but onReceive decodes its own copies instead of
         * reading these fields.
         */
        final String SYSTEM_DIALOG_REASON_KEY = xorString(0, '\u952a', 6).intern();
        final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = xorString(6, '\0', 13).intern();
        final String SYSTEM_DIALOG_REASON_DREAM = xorString(19, '\u01aa', 5).intern();
        OnPowerButtonPressedListener mListener;

        public InnerRecevier(OnPowerButtonPressedListener listener) {
            this.mListener = listener;
        }

        /**
         * Output char i is sData[offset + i] XOR (i * sMultiplier) XOR key, cut to 16 bits by the
         * cast. At i = 0 the middle term is zero, so the char is just sData[offset] ^ key. offset
         * + length must not pass the end of sData.
         */
        private static String xorString(int offset, char key, int length) {
            int next = sReceiverNextState + 15;
            sReceiverState = next % 128;
            char[] chars;
            int i;
            if (next % 2 == 0) {
                chars = new char[length];
                i = 1;
            } else {
                chars = new char[length];
                i = 0;
            }
            while (i < length) {
                sReceiverNextState = (sReceiverState + 71) % 128;
                chars[i] = (char) (int) (sData[offset + i] ^ i * sMultiplier ^ key);
                i++;
                sReceiverState = (sReceiverNextState + 73) % 128;
            }
            return new String(chars);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            sReceiverNextState = (sReceiverState + 37) % 128;
            String action = intent.getAction();
            // Only for this action is the reason extra read. A null reason skips logging and the
            // callback.
            if (action.equals(xorString(24, '\u19bd', 42).intern())) {
                sReceiverNextState = (sReceiverState + 103) % 128;
                String reason = intent.getStringExtra(xorString(0, '\u952a', 6).intern());
                if (reason != null) {
                    LogUtil.logD(xorString(66, '\0', 16).intern(),
                            xorString(82, '\0', 7).intern() + action + xorString(89, '\u9e47', 8).intern() + reason);
                    if (this.mListener != null) {
                        int next = sReceiverState + 73;
                        sReceiverNextState = next % 128;
                        boolean matches;
                        // The decoded string the reason is compared against depends on the
                        // counter's parity at this call.
                        if (next % 2 == 0) {
                            matches = reason.equals(xorString(19, '\u01aa', 5).intern());
                        } else {
                            matches = reason.equals(xorString(103, '\u01aa', 2).intern());
                        }
                        if (matches) {
                            int step = sReceiverNextState + 101;
                            sReceiverState = step % 128;
                            if (step % 2 == 0) {
                                this.mListener.onPowerButtonPressed();
                                ((InnerRecevier) null).superHashCode();
                            } else {
                                this.mListener.onPowerButtonPressed();
                            }
                        }
                    }
                }
            }
            // This check is separate from the one above, not an else, so it runs even after the
            // first block has handled the broadcast. A match calls the listener without looking at
            // any extra.
            if (action.equals(xorString(97, '\u0a42', 32).intern())) {
                if (this.mListener != null) {
                    this.mListener.onPowerButtonPressed();
                }
            } else {
                action.equals(xorString(129, '\u7d91', 31).intern());
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
