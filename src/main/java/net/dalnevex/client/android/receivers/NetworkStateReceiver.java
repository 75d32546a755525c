/*
 * Reacts to connectivity broadcasts. When the NetworkInfo extra reports CONNECTED and the user is
 * logged in, it starts XmppConnectionService, and otherwise, if a boolean extra is true, it stops
 * that service. The extra keys and log text come from decryptString, which XORs each encoded char
 * with a key stream advanced by KeyMixer and with the static masks.
 */
package net.dalnevex.client.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.services.XmppConnectionService;
import net.dalnevex.client.android.utils.LogUtil;

import crypto.KeyMixer;

/**
 * The type Network state receiver.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private static char charMask = '\u9c4c';
    /**
     * intMask and longMask are private and never assigned in this class, so they stay 0 and leave
     * the XOR in decryptString unchanged.
     */
    private static int intMask;
    private static long longMask;

    private String thisFile = decryptString(new char[]{}, '\0',
            new char[]{}, new char[]{}, 0).intern();


    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logD(thisFile, decryptString(new char[]{}, '\u8e4a',
                new char[]{},
                new char[]{}, -1064786841).intern());
        // Broadcasts without extras are ignored entirely.
        if (intent.getExtras() != null) {
            NetworkInfo ni = (NetworkInfo) intent.getExtras().get(decryptString(new char[]{}, '\0',
                    new char[]{}, new char[]{}, 37123348).intern());
            // A null NetworkInfo, or any state other than CONNECTED, falls through to the stop
            // check.
            if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
                LogUtil.logI(thisFile, decryptString(new char[]{}, '\0',
                        new char[]{},
                        new char[]{}, 0).intern() + ni.getTypeName() + decryptString(new char[]{}, '\0',
                        new char[]{}, new char[]{}, 0).intern());
                if (APIManager.isloggedIn()) {
                    context.startService(new Intent(context, XmppConnectionService.class));
                }
            } else if (intent.getBooleanExtra(decryptString(new char[]{}, '\u8dcc',
                    new char[]{}, new char[]{}, 0).intern(), Boolean.FALSE)) {
                LogUtil.logD(thisFile, decryptString(new char[]{}, '\u6ad2',
                        new char[]{}, new char[]{},
                        330063405).intern());
                context.stopService(new Intent(context, XmppConnectionService.class));
            }
        }
    }

    /**
     * Decodes an obfuscated string constant with a key stream advanced per character.
     */
    private static String decryptString(char[] keyState, char keyMask, char[] encoded, char[] counter, int offset) {
        // Both arrays are cloned because KeyMixer.mix works on state and counterState in place,
        // which keeps the arrays passed in untouched.
        char[] state = (char[]) keyState.clone();
        char[] counterState = (char[]) counter.clone();
        state[0] = (char) (keyMask ^ state[0]);
        // The offset is cut to its low 16 bits before being added, and char arithmetic wraps on
        // overflow.
        counterState[2] += (char) offset;
        int length = encoded.length;
        char[] decoded = new char[length];

        for (int index = 0; index < length; index++) {
            KeyMixer.mix(state, counterState, index);
            // The key char used is rotated by one, so index 0 reads state[3] and index 1 reads
            // state[0].
            decoded[index] = (char) (int) (encoded[index] ^ state[(index + 3) % 4] ^ longMask ^ intMask ^ charMask);
        }

        return new String(decoded);
    }
}
