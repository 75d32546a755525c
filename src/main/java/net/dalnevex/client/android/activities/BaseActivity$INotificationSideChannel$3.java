/*
 * A broadcast receiver for BaseActivity.INotificationSideChannel acts only when the intent's
 * action equals a decoded string and a decoded boolean extra is true. It then calls access$5800 on
 * the channel and unregisters the receiver from channel.asBinder. Strings are decoded by a
 * 16-round loop over char pairs keyed by four static chars, with getContentPaddingLeft.onTransact
 * as a shared index guarded by getContentPaddingLeft.cancel.
 */
package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import o.getContentPaddingLeft;

class BaseActivity$INotificationSideChannel$3 extends BroadcastReceiver {
    /**
     * keyA and key3 feed the update of the second char of a pair, and keyB and keyC feed the
     * update of the first.
     */
    private static char key3 = '\u272d';
    private static int sequence = 1;
    private static char keyC = '\ub27a';
    private static char keyB = '\u2e35';
    private static int tempCounter;
    private static char keyA = '\u7fb1';

    final BaseActivity.INotificationSideChannel channel;

    BaseActivity$INotificationSideChannel$3(BaseActivity.INotificationSideChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int next = sequence + 113;
        tempCounter = next % 128;
        int parity = next % 2;
        // getAction() is dereferenced directly, so the intent must carry an action. The length
        // (myPid() >> 22) + 45 is 45 for any pid below 4194304.
        if ((intent.getAction().equals(decryptString((android.os.Process.myPid() >> 22) + 45, new char[]{}).intern()) ? 0 : 1) == 0) {
            int next2 = sequence + 103;
            tempCounter = next2 % 128;
            int parity2 = next2 % 2;
            // The extra name length is 8 - (-1) = 9, and a missing extra counts as false.
            if ((intent.getBooleanExtra(decryptString(8 - TextUtils.indexOf("", '0'), new char[]{}).intern(), false) ? 60 : 79) != 79) {
                BaseActivity.INotificationSideChannel.access$5800(this.channel);
                // Unregistering after the handler means no later broadcast reaches this receiver
                // once a match has been handled.
                this.channel.asBinder.unregisterReceiver(BaseActivity.INotificationSideChannel.onTransact(this.channel));
                int next3 = tempCounter + 97;
                sequence = next3 % 128;
                int parity3 = next3 % 2;
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(int count, char[] block) {
        String result;
        synchronized (getContentPaddingLeft.cancel) {
            char[] output = new char[block.length];
            getContentPaddingLeft.onTransact = 0;
            char[] pair = new char[2];
            while (getContentPaddingLeft.onTransact < block.length) {
                pair[0] = block[getContentPaddingLeft.onTransact];
                pair[1] = block[getContentPaddingLeft.onTransact + 1];
                // sum starts at 58224 and drops by 40503 per round; the compound -= casts back to
                // char, so each update wraps modulo 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, this is (p0 + sum) ^ ((p0 << 4) + keyA) ^ ((p0
                    // >>> 5) + key3).
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + key3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyB ^ (pair[1] >>> 5) + keyC;
                    sum -= 40503;
                }
                output[getContentPaddingLeft.onTransact] = pair[0];
                output[getContentPaddingLeft.onTransact + 1] = pair[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // block must have an even length and count must not exceed it.
            result = new String(output, 0, count);
        }
        return result;
    }
}
