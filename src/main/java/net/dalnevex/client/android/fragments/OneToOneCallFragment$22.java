/*
 * Countdown timer that writes the remaining time into the fragment's countdown view on every tick
 * and puts a fixed decoded text there when the count ends. It keeps its own millisecond counter,
 * which starts from the fragment's countdown seconds and drops by 1000 each tick, rather than
 * using the millisUntilFinished value the framework passes.
 */
package net.dalnevex.client.android.fragments;

import android.os.CountDownTimer;

import net.dalnevex.client.android.utils.DateUtil;

import decoder.CharCipher;

class OneToOneCallFragment$22 extends CountDownTimer {
    private static long cipherKey = -7678861875739873427L;
    int remainingMiliSeconds;
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$22(OneToOneCallFragment oneToOneCallFragment, long j, long j2) {
        super(j, j2);
        this.this$0 = oneToOneCallFragment;
        // Example: 30 countdown seconds gives 30000 here, so the first tick shows 29000 formatted
        // by DateUtil.
        this.remainingMiliSeconds = OneToOneCallFragment.getCountdownSeconds(this.this$0) * 1000;
    }

    public void onTick(long millisUntilFinished) {
        if (this.this$0.isAdded()) {
            this.remainingMiliSeconds -= 1000;
            OneToOneCallFragment.getCountdownView(this.this$0).setText(DateUtil.getFormatterTimeString(this.remainingMiliSeconds));
            return;
        }
        // A detached fragment makes the timer cancel itself, so no further ticks and no onFinish
        // call arrive.
        cancel();
    }

    public void onFinish() {
        if (this.this$0.isAdded()) {
            OneToOneCallFragment.getCountdownView(this.this$0).setText(decode(new char[]{}).intern());
        }
    }

    // Decodes an encrypted string; the first four characters of the result are key material.
    private static String decode(char[] chars) {
        char[] decoded = CharCipher.decode(cipherKey, chars);
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * cipherKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}
