/*
 * A UI-thread task queued by ChatActivity$13 that hands a finished document message, its sender,
 * its recipient and its group to ChatActivity.access$5900 under a decoded name. It does nothing if
 * the activity is finishing or destroyed by the time it runs. decode builds the name from
 * CardView's output, holding CardView's lock while it uses that class's static fields.
 */
package net.dalnevex.client.android.activities;

import android.os.SystemClock;

import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.CardView;

class ChatActivity$13$3 implements Runnable {
    /**
     * The queuing task, through which the activity is reached.
     */
    final ChatActivity$13 outer;                           //inner class instance
    final ChatMessageInfo message;
    final UserIdentity sender;
    final UserIdentity recipient;
    /**
     * May be null when the bundle held no group.
     */
    final GroupChatInfo group;

    ChatActivity$13$3(ChatActivity$13 task, ChatMessageInfo message, UserIdentity sender, UserIdentity recipient, GroupChatInfo group) {
        outer = task;
        this.message = message;
        this.sender = sender;
        this.recipient = recipient;
        this.group = group;
    }

    @Override
    public void run() {
        // Parity of counter + 65 picks the branch. With counter 1, next is 66, which is even, so
        // the else branch runs and counterE becomes 66.
        int next = counter + 65;
        counterE = next % 128;
        if (next % 2 != 0) {
            boolean finishing = outer.chatActivity.isFinishing();
            int unused = 97 / 0;
            if (finishing) {
                return;
            }
        } else if (outer.chatActivity.isFinishing()) {
            return;
        }
        // The activity's state is checked again here because this runs later than the check made
        // before queuing.
        if (!outer.chatActivity.isDestroyed()) {
            int nextE = counterE + 49;
            counter = nextE % 128;
            // Long.compare returns -1, 0 or 1, so any thread time above -1 gives decode a length
            // argument of 0.
            ChatActivity.access$5900(outer.chatActivity,
                    decode(1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), new char[]{}).intern(),
                    new Object[]{message, sender, recipient, group},
                    new Class[]{ChatMessageInfo.class, UserIdentity.class, UserIdentity.class, GroupChatInfo.class});
            int nextAfter = counter + 39;
            counterE = nextAfter % 128;
        }
    }

    private static long seedLong = -4837147223282017892L;
    private static int counter = 1;
    private static int counterE = 0;

    // Decodes an obfuscated string constant.
    private static String decode(int length, char[] text) {
        synchronized (CardView.asInterface) {
            // The first four chars of the array returned here act as the key for the remaining
            // chars.
            char[] decoded = CardView.onTransact(seedLong, text, length);
            CardView.asBinder = 4;
            // Each char from index 4 onward is XORed with key[i % 4] and (i - 4) * seedLong, then
            // cut to 16 bits. At i = 5 this uses key[1] and multiplier 1.
            while (CardView.asBinder < decoded.length) {
                CardView.cancel = CardView.asBinder - 4;
                decoded[CardView.asBinder] = (char) (decoded[CardView.asBinder] ^
                        decoded[CardView.asBinder % 4] ^
                        CardView.cancel * seedLong);
                ++CardView.asBinder;
            }
            // The four key chars are dropped, so decoded needs at least four chars or this
            // constructor throws.
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
