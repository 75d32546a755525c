/*
 * Shows the remaining call time in a OneToOneCallFragment's timer view. The constructor seeds a
 * millisecond count from the fragment's duration in seconds, each tick lowers it and shows it
 * through TimeFormatter, and finishing replaces the text with a decoded string. Both callbacks
 * first check that the fragment is still added before touching its views.
 */
package net.dalnevex.client.android.call;

import android.os.CountDownTimer;
import android.text.TextUtils;

import net.dalnevex.client.android.fragments.OneToOneCallFragment;

import o.DecoderState;

class CallCountdownTimer extends CountDownTimer {

    private static long xorKey = 4655894048223669110L;

    int remainingMillis;

    final OneToOneCallFragment fragment;

    CallCountdownTimer(OneToOneCallFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        remainingMillis = OneToOneCallFragment.getDurationSeconds(fragment) * 1000;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!(fragment.isAdded())) {
            cancel();
            return;
        }
        // Lowered by a fixed 1000 rather than read from millisUntilFinished, so a 30-second
        // duration starts at 30000 and the first tick shows 29000.
        remainingMillis -= 1000;
        OneToOneCallFragment.getTimerView(fragment).setText(TimeFormatter.formatDuration(remainingMillis));
    }

    @Override
    public void onFinish() {
        if (!(fragment.isAdded())) {
            return;
        }
        OneToOneCallFragment.getTimerView(fragment).setText(decode(53680 - TextUtils.indexOf("", '0', 0),
                new char[]{}).intern());
    }

    // XOR-decodes the characters with a key that depends on each position
    private static String decode(int offset, char[] chars) {
        String str;
        // The lock guards DecoderState's shared static offset and index, which the loop uses as
        // its own state.
        synchronized (DecoderState.lock) {
            DecoderState.offset = offset;
            char[] decoded = new char[chars.length];
            DecoderState.index = 0;
            while (DecoderState.index < chars.length) {
                decoded[DecoderState.index] = (char) (((DecoderState.index * DecoderState.offset) ^ chars[DecoderState.index]) ^ xorKey);
                DecoderState.index++;
            }
            str = new String(decoded);
        }
        return str;
    }
}
