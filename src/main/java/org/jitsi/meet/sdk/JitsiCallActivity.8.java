package org.jitsi.meet.sdk;
import android.content.res.Resources;
import java.util.HashMap;
import net.dalnevex.client.android.activities.BaseActivity;
import net.dalnevex.client.android.call.models.JitsiCallSession;

import o.CustomTabsSession;
import o.TrustedWebUtils;
import o.launchAsTrustedWebActivity;

public class JitsiCallActivity extends BaseActivity
        implements JitsiMeetActivityInterface {


    private static int INotificationSideChannel;
    private static long asBinder;
    private static char cancel_4;
    private final HashMap<String, JitsiCallSession> callsHashMap;

    private static int onTransact;
    private static int INotificationSideChannel$Stub;
    private static int[] asInterface;

    // Decodes an int-packed string with an 18-entry round-key block cipher.
    private static String onTransact(int length, int[] input) {

        // The loop counter and block halves live in shared static fields of TrustedWebUtils, so
        // concurrent calls would overwrite each other without this lock.
        synchronized (TrustedWebUtils.asBinder){
                char[] v = new char[4];
            // Each input int carries two chars, so the output holds twice as many chars as there
            // are ints. The loop reads ints in pairs, so an odd input length throws.
            char[] result = new char[input.length << 1];
            // The round keys are worked on in a clone, so the shared table stays unchanged between
            // calls.
            int[] keys = asInterface.clone();

            for (TrustedWebUtils.INotificationSideChannel = 0; TrustedWebUtils.INotificationSideChannel < input.length; TrustedWebUtils.INotificationSideChannel += 2){
                v[0] = (char) (input[TrustedWebUtils.INotificationSideChannel] >> 16);
                v[1] = (char) input[TrustedWebUtils.INotificationSideChannel];
                v[2] = (char) (input[TrustedWebUtils.INotificationSideChannel+1] >> 16);
                v[3] = (char) input[TrustedWebUtils.INotificationSideChannel+1];
                TrustedWebUtils.onTransact = (v[0] << 16) + v[1];
                TrustedWebUtils.cancel = (v[2] << 16) + v[3];
                TrustedWebUtils.asInterface(keys);
                // There are 16 rounds using keys[0] to keys[15]. keys[16] and keys[17] are applied
                // once afterwards.
                for (int i=0; i<16; i++){
                    TrustedWebUtils.onTransact ^= keys[i];
                    TrustedWebUtils.cancel ^= TrustedWebUtils.onTransact(TrustedWebUtils.onTransact);
                    int tmp = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = tmp;
                }
                // This swap undoes the swap made at the end of the last round.
                int tmp = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = tmp;
                TrustedWebUtils.cancel ^= keys[16];
                TrustedWebUtils.onTransact ^= keys[17];
                int temp = TrustedWebUtils.onTransact;
                int temp2 = TrustedWebUtils.cancel;
                v[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                v[1] = (char) TrustedWebUtils.onTransact;
                v[2] = (char) (TrustedWebUtils.cancel >>> 16);
                v[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(keys);
                result[TrustedWebUtils.INotificationSideChannel<<1] = v[0];
                result[(TrustedWebUtils.INotificationSideChannel<<1)+1] = v[1];
                result[(TrustedWebUtils.INotificationSideChannel<<1)+2] = v[2];
                result[(TrustedWebUtils.INotificationSideChannel<<1)+3] = v[3];
            }
            // length trims padding and must not exceed input.length * 2.
            return new String(result, 0, length);
        }
    }
    @Override
    public Resources getResources() {
        onTransact = (INotificationSideChannel$Stub + 29) % 128;


        Resources resources  = CustomTabsSession.asBinder(super.getResources());
        onTransact = (INotificationSideChannel$Stub + 99) % 128;
        if (((INotificationSideChannel$Stub + 99) % 2 != 0 ? '(' : 27) != 27) {
            try {
                int i = 17 / 0;
                return resources;

            } catch (Throwable th) {
                throw th;

            }
        } else {
            return resources;
        }
    }

    // Decodes a char string with a rolling linear-congruential keystream.
    private static String cancel(char[] encArray, char[] decArray, int mode, char[] data, char str_data) {

        // The counter and the running value are shared static fields, so calls must not overlap.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel){
            // Both arrays are cloned, so the caller's arrays are never changed by the XOR and add
            // below.
            char[] decData = (char[])decArray.clone();
            char[] defData = (char[])encArray.clone();

            decData[0] ^= str_data;
            defData[2] += mode;
            char[] widened_data = new char[data.length];

            for (launchAsTrustedWebActivity.onTransact = 0; launchAsTrustedWebActivity.onTransact < widened_data.length; launchAsTrustedWebActivity.onTransact++){

                // The indexes cycle mod 4. At step 0, v is 2 and w is 3; at step 1, v is 3 and w
                // is 0.
                int v = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int w = (launchAsTrustedWebActivity.onTransact + 3) % 4;

                // The largest sum is 65535 * 32718 + 65535 = 2,144,239,665, which is below
                // Integer.MAX_VALUE, so the int arithmetic never overflows.
                launchAsTrustedWebActivity.asInterface = (char)((decData[(launchAsTrustedWebActivity.onTransact) % 4] * 32718 + defData[v]) % 65535);
                defData[w] = (char)((decData[w] * 32718 + defData[v]) / 65535);
                decData[w] = launchAsTrustedWebActivity.asInterface;
                widened_data[launchAsTrustedWebActivity.onTransact] = (char) (decData[w] ^ data[launchAsTrustedWebActivity.onTransact] ^ asBinder ^ INotificationSideChannel ^ cancel_4);

            }
            return new String(widened_data);
        }
    }

    /**
     * Both decoders read these fields, so this must run before either one is called.
     */
    static void asInterface() {
        asInterface = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        cancel_4 = '\0';
        asBinder = 0L;
        INotificationSideChannel = -1860187198;
    }


}
