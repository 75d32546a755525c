/*
 * Click handler that, while a call session exists, flips a boolean flag stored in CallActivity. It
 * sends action 2 when the flag turns on and 3 when it turns off, and sets the access$500 button's
 * selection and crossed-mic icon to match. It then forwards the new value through access$600 with
 * the primitive boolean type.
 */
package net.dalnevex.client.android.activities;

import android.view.View;

import net.dalnevex.client.android.R;

class CallActivity$2 implements View.OnClickListener {
    private static long stringKey = 1727596842888995048L;
    final /* synthetic */ CallActivity this$0;

    CallActivity$2(CallActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (CallActivity.access$100(this.this$0) != null) {
            CallActivity.access$402(this.this$0, !CallActivity.access$400(this.this$0));
            if (CallActivity.access$400(this.this$0)) {
                this.this$0.onAction(2, CallActivity.access$100(this.this$0));
                CallActivity.access$500(this.this$0).setSelected(true);
                CallActivity.access$500(this.this$0).setText(this.this$0.getString(R.string.icon_empty_cross_mic));
            } else {
                this.this$0.onAction(3, CallActivity.access$100(this.this$0));
                CallActivity.access$500(this.this$0).setSelected(false);
                CallActivity.access$500(this.this$0).setText(this.this$0.getString(R.string.icon_filled_cross_mic));
            }
            CallActivity.access$600(this.this$0,
                    decode(new char[]{}).intern(), new Object[]{CallActivity.access$400(this.this$0)},
                    new Class[]{boolean.class});
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(char[] encoded) {
        // The first element serves as a per-string key and is dropped. Each later char is XORed
        // with its index times that key and with stringKey, keeping the low 16 bits.
        char first = encoded[0];
        char[] result = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {
            result[i - 1] = (char) (int) (encoded[i] ^ i * first ^ stringKey);
        }
        return new String(result);
    }
}
