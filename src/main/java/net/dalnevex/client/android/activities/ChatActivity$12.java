/*
 * A broadcast receiver tied to a ChatActivity. When the activity is neither finishing nor
 * destroyed and the intent's action matches a decoded string, it reads a string extra and an
 * ArrayList extra and passes both to ChatActivity.access$5900 under a decoded name. The extra keys
 * and the action are built by decrypt. decrypt works on static fields of
 * launchAsTrustedWebActivity under that class's lock. The static counters change on every call and
 * decide which of two equivalent early-exit branches runs.
 */
package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import o.launchAsTrustedWebActivity;

class ChatActivity$12 extends BroadcastReceiver {
    /**
     * The activity this receiver reports to; every check and call in onReceive goes through it.
     */
    final ChatActivity chatActivity;                           //inner class instance

    ChatActivity$12(ChatActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The parity of counter + 91 picks the branch, and both branches return early while the
        // activity is finishing. For example, counter 0 gives 91, which is odd, so the else branch
        // runs and counterB becomes 91.
        int next = counter + 91;
        counterB = next % 128;
        if (next % 2 == 0) {
            boolean finishing = chatActivity.isFinishing();
            int length = ((Object[]) null).length;
            if (finishing) {
                return;
            }
        } else if (chatActivity.isFinishing()) {
            return;
        }

        // The null check on intent comes before its action is read. equals is called on the
        // decoded string, so a null action simply fails to match.
        if (!chatActivity.isDestroyed() && intent != null && decrypt(new char[]{}, new char[]{},
                Drawable.resolveOpacity(0, 0) - 2127661408,
                new char[]{}, (char) (Color.alpha(0) + 6617)).intern()
                .equals(intent.getAction())) {
            int nextB = counterB + 61;
            counter = nextB % 128;
            String stringExtra = intent.getStringExtra(decrypt(new char[]{}, new char[]{},
                    TextUtils.lastIndexOf("", '0') - 1953147224,
                    new char[]{},
                    (char) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 58693)).intern());
            // The extra is cast straight to ArrayList, so a value of any other Serializable type
            // throws ClassCastException here.
            ArrayList arrayList = (ArrayList) intent.getSerializableExtra(decrypt(new char[]{}, new char[]{},
                    TextUtils.indexOf("", '0') + 936375450,
                    new char[]{},
                    (char) (28739 - View.MeasureSpec.getMode(0))).intern());
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The Class array must match the Object array in length and order: here String for
            // stringExtra and ArrayList for arrayList.
            ChatActivity.access$5900(chatActivity,
                    decrypt(new char[]{}, new char[]{},
                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1734032897,
                            new char[]{}, (char) TextUtils.indexOf("", "", 0, 0)).intern(),
                    new Object[]{stringExtra, arrayList},
                    new Class[]{String.class, ArrayList.class});
        }
    }

    private static long seedB;
    private static int seedA = -478858742;
    private static char mask;
    private static int counter = 0;
    private static int counterB = 1;

    // Decodes an obfuscated string constant.
    private static String decrypt(char[] keyA, char[] keyB, int numeric, char[] encoded, char numericChar) {
        // The loop index and the intermediate char are static fields of
        // launchAsTrustedWebActivity. The lock stops concurrent decodes from overwriting each
        // other's index.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Both key arrays are cloned, so the caller's arrays are never changed. The loop reads
            // indices 0 to 3 of each, so both need at least four elements whenever encoded is
            // non-empty.
            char[] byKey1 = keyB.clone();
            char[] byKey2 = keyA.clone();
            byKey1[0] = (char) (numericChar ^ byKey1[0]);
            byKey2[2] += (char) numeric;
            char[] out = new char[encoded.length];

            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < out.length) {
                // Four state slots are used in rotation. For index 5, slot 1 is the multiplier
                // source, second is 3 and third is 0.
                int second = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int third = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                launchAsTrustedWebActivity.asInterface = (char) ((byKey1[launchAsTrustedWebActivity.onTransact % 4] * 32718
                        + byKey2[second]) % 65535);
                // The quotient by 65535 is carried into byKey2 while the remainder, held in
                // asInterface, replaces byKey1, so each step feeds the next.
                byKey2[third] = (char) ((byKey1[third] * 32718 + byKey2[second]) / 65535);
                byKey1[third] = launchAsTrustedWebActivity.asInterface;

                // The XOR is computed in long because seedB is long, and the cast keeps only the
                // low 16 bits.
                out[launchAsTrustedWebActivity.onTransact] =
                        (char) (byKey1[third] ^
                                encoded[launchAsTrustedWebActivity.onTransact] ^
                                seedB ^
                                seedA ^
                                mask);
                launchAsTrustedWebActivity.onTransact++;
            }
            return new String(out);
        }
    }
}
