/*
 * Listens for a broadcast carrying a connection-state code and updates the chat overview's status
 * view and label to match. onReceive checks the intent's action against a string from decode,
 * reads an int extra, and maps it through the switch table in ChatOverviewFragment$9. It then
 * either shows the status view with a fixed resource text, or hides it and takes the text from the
 * fragment. decode turns pairs of chars into text with the four static key chars, holding a lock
 * while it uses a shared static index.
 */
package net.dalnevex.client.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewConfiguration;

import net.dalnevex.client.android.managers.XmppConnectionManager;

import o.getContentPaddingLeft;

class ChatOverviewFragment$3 extends BroadcastReceiver {
    /**
     * keyPart0 to keyPart3 form the key for decode; keyPart0 and keyPart1 update the first char of
     * each pair, keyPart2 and keyPart3 the second.
     */
    private static char keyPart1 = '\u360f';
    /**
     * counter is never reassigned here, so every counter + n below is a constant; only
     * counterState is written.
     */
    private static int counter = 1;
    private static char keyPart0 = '\u2fc8';
    private static char keyPart2 = '\u3338';
    private static char keyPart3 = '\uc712';
    private static int counterState;
    final /* synthetic */ ChatOverviewFragment this$0;

    ChatOverviewFragment$3(ChatOverviewFragment chatOverviewFragment) {
        this.this$0 = chatOverviewFragment;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored before any decoding happens.
        if (intent == null) {
            return;
        }
        // With counter fixed at 1, i is 106, which is even, so expectedAction comes from the else
        // branch.
        int i = counter + 105;
        counterState = i % 128;
        String expectedAction;
        if (i % 2 != 0) {
            expectedAction = decode(71 / (android.os.Process.myTid() >> 3), new char[]{}).intern();
        } else {
            expectedAction = decode((android.os.Process.myTid() >> 22) + 40, new char[]{}).intern();
        }
        // Intents with another action, or none, return without touching the views.
        if (!expectedAction.equals(intent.getAction())) {
            return;
        }
        // A missing extra yields 0, which is passed to byCode like any other code.
        int code = intent.getIntExtra(decode(39 - (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{}).intern(), 0);
        // 1 = UPDATING, 2 = CONNECTING, 3 = NORMAL
        int state = ChatOverviewFragment$9.$SwitchMap$net$dalnevex$client$android$managers$XmppConnectionManager$ConnectionUIState[XmppConnectionManager.ConnectionUIState.byCode(code).ordinal()];
        // Ordinals the switch table does not list read as 0 and match none of the branches, so the
        // views are left unchanged.
        if (state == 1) {
            ChatOverviewFragment.asInterface(this.this$0).setVisibility(View.VISIBLE);
            ChatOverviewFragment.access$5900(this.this$0).setText(this.this$0.getString(2131954608));
            return;
        }
        int i2 = counter + 5;
        counterState = i2 % 128;
        int i3 = i2 % 2;
        if (state == 2) {
            ChatOverviewFragment.asInterface(this.this$0).setVisibility(View.VISIBLE);
            ChatOverviewFragment.access$5900(this.this$0).setText(this.this$0.getString(2131952308));
            return;
        }
        int i4 = counter + 103;
        counterState = i4 % 128;
        // counter + 103 is 104, which is even, so the test used is state != 3 and only NORMAL
        // reaches the hide step.
        if (i4 % 2 != 0 ? state != 4 : state != 3) {
            return;
        }
        ChatOverviewFragment.asInterface(this.this$0).setVisibility(View.GONE);
        // In the normal state the view is hidden and the label text comes from the fragment itself
        // rather than from a fixed resource.
        ChatOverviewFragment.access$5900(this.this$0).setText(ChatOverviewFragment.onTransact(this.this$0));
    }

    // Decrypts pairs of chars with a TEA-style cipher and keeps the first length chars.
    private static String decode(int length, char[] encoded) {
        // The lock serializes callers because the running index lives in the static field
        // getContentPaddingLeft.onTransact, which every caller shares.
        synchronized (getContentPaddingLeft.cancel) {
            char[] decoded = new char[encoded.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            // encoded is read two chars at a time, so its length must be even or the second read
            // goes past its end.
            while (getContentPaddingLeft.onTransact < encoded.length) {
                block[0] = encoded[getContentPaddingLeft.onTransact];
                block[1] = encoded[getContentPaddingLeft.onTransact + 1];
                int round = 0;
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; each round
                // undoes one mixing step on the second char, then the first, and the char casts
                // cut all arithmetic to 16 bits.
                int sum = 58224;
                while (round < 16) {
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ ((block[0] << 4) + keyPart2) ^ ((block[0] >>> 5) + keyPart3)));
                    block[0] = (char) (block[0] - ((block[1] + sum) ^ ((block[1] << 4) + keyPart0) ^ ((block[1] >>> 5) + keyPart1)));
                    sum += -40503;
                    round++;
                }
                decoded[getContentPaddingLeft.onTransact] = block[0];
                decoded[getContentPaddingLeft.onTransact + 1] = block[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // Only the first length chars are returned, so length must not exceed encoded.length.
            return new String(decoded, 0, length);
        }
    }
}
