/*
 * Click handler that, while a call session exists, sends a JSON message to the remote user, then
 * applies action 13 to the session. The payload carries the call reference, the remote device GUID
 * when one is set, and this device's GUID, wrapped with a fixed field. It goes out through the
 * four-argument onAction with the remote and local identities. Afterwards the video button is
 * reset to unselected with the filled-video icon, and the remote identity is forwarded through
 * access$600.
 */
package net.dalnevex.client.android.activities;

import android.text.TextUtils;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;

import support.PairCipher;

import org.json.JSONObject;

class CallActivity$3 implements View.OnClickListener {
    private static char fourthKey = '\u9d1b';
    private static char thirdKey = '\ue5a5';
    private static char firstKey = '\u2988';
    private static char secondKey = '\u15f3';
    final /* synthetic */ CallActivity this$0;

    CallActivity$3(CallActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        JSONObject payloadObject;
        if (CallActivity.access$100(this.this$0) != null) {
            try {
                JSONObject decodeMessage = new JSONObject();
                payloadObject = new JSONObject();
                payloadObject.put(decode(new char[]{}).intern(), CallActivity.access$100(this.this$0).getCallReferenceValue());
                // The remote GUID is included only when it is non-empty, so the payload has either
                // two or three entries.
                if (!TextUtils.isEmpty(CallActivity.access$100(this.this$0).getRemoteDeviceGuid())) {
                    payloadObject.put(decode(new char[]{}).intern(), CallActivity.access$100(this.this$0).getRemoteDeviceGuid());
                }
                payloadObject.put(decode(new char[]{}).intern(), AppManager.getDeviceGUID());
                decodeMessage.put(decode(new char[]{}).intern(), decode(new char[]{}).intern());
                decodeMessage.put(decode(new char[]{}).intern(), payloadObject);
                // Steps run in this order: message, action 13, button reset, access$600.
                this.this$0.onAction(1, decodeMessage, CallActivity.access$100(this.this$0).getRemoteUserIdentity(), CallActivity.access$100(this.this$0).getLocalUserIdentity());
                this.this$0.onAction(13, CallActivity.access$100(this.this$0));
                CallActivity.access$700(this.this$0).setSelected(false);
                CallActivity.access$700(this.this$0).setText(this.this$0.getString(R.string.icon_filled_video));
                CallActivity.access$600(this.this$0, decode(new char[]{}).intern(), new Object[]{CallActivity.access$100(this.this$0).getRemoteUserIdentity()}, new Class[]{UserIdentity.class});
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
    }

    // Decodes an obfuscated string literal two characters at a time; the first decoded char is the length.
    private static String decode(char[] encoded) {
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        // Input is consumed two chars at a time, each pair transformed in place by PairCipher with
        // the four static keys, so the array length must be even.
        for (int i = 0; i < encoded.length; i += 2) {
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            PairCipher.decode(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        // Only decoded[0] chars starting at index 1 are kept, so anything after them is dropped.
        return new String(decoded, 1, decoded[0]);
    }
}
