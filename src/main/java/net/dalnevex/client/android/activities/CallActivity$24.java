/*
 * Power-button listener that stops an incoming call's ringing. Under the activity's monitor it
 * requires that the access$1600 object and the current session exist, the session is incoming with
 * last status code 3, and the local device is ringing. It then stops ringing and turns the speaker
 * off. The key press is logged before the check in every case.
 */
package net.dalnevex.client.android.activities;

import net.dalnevex.client.android.extra.PowerKeyListener;
import net.dalnevex.client.android.utils.LogUtil;

import support.CharCipher;

class CallActivity$24 implements PowerKeyListener.OnPowerButtonPressedListener {
    private static long stringKey = -7449675239879736568L;
    final /* synthetic */ CallActivity this$0;

    CallActivity$24(CallActivity this$0) {
        this.this$0 = this$0;
    }

    public void onPowerButtonPressed() {
        LogUtil.logD(decode(new char[]{}).intern(), decode(new char[]{}).intern());
        synchronized (this.this$0) {
            if (!(CallActivity.access$1600(this.this$0) == null || CallActivity.access$100(this.this$0) == null || !CallActivity.access$100(this.this$0).isIncoming() || CallActivity.access$100(this.this$0).getLastStatusCode() != 3 || !CallActivity.access$1600(this.this$0).isLocalDeviceRinging())) {
                CallActivity.access$1600(this.this$0).stopRinging();
                CallActivity.access$1600(this.this$0).turnSpeakerOn(false);
            }
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(char[] encoded) {
        // CharCipher first transforms the input with stringKey. Each char from index 4 onward is
        // then XORed with decoded[i % 4] and with (i - 4) times stringKey, and the first four
        // chars are left out of the result.
        char[] decoded = CharCipher.decode(stringKey, encoded);
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * stringKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}
