/*
 * Runs an action on the chat screen only if it is not finishing or destroyed, passing along one
 * message with its sender, recipient and group. The action is picked by a method name that decode
 * builds from an int array and hands to ChatActivity.invokeMethod. decode pushes pairs of ints
 * through a sixteen-round mix that uses a cloned key table and helper routines of TrustedWebUtils.
 * It keeps its working values in static fields of that class, so it runs only while holding the
 * lock on TrustedWebUtils.asBinder.
 */
package net.dalnevex.client.android.activities;

import android.view.ViewConfiguration;

import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.TrustedWebUtils;

class ChatActivity$11$4$1 implements Runnable
{
    /**
     * Each step in run sets one counter from the other plus a constant, mod 128, so both stay
     * within 0 to 127.
     */
    private static int counter;
    private static int state = 1;
    /**
     * decode works on a clone of this table, so whatever TrustedWebUtils.asInterface does to its
     * argument reaches only the copy.
     */
    private static int[] table = {};
    final ChatActivity$11$4 outer;
    final ChatMessageInfo message;
    final UserIdentity recepient;
    final UserIdentity sender;
    final GroupChatInfo group;

    ChatActivity$11$4$1(final ChatActivity$11$4 outer, final ChatMessageInfo message, final UserIdentity sender, final UserIdentity recepient, final GroupChatInfo group) {
        this.outer = outer;
        this.message = message;
        this.sender = sender;
        this.recepient = recepient;
        this.group = group;
    }

    @Override
    public void run() {
        int n;
        // A finishing or destroyed activity makes run return before anything is decoded or
        // invoked.
        if (this.outer.this0.this$0.isFinishing()) {
            n = 1;
        }
        else {
            n = 0;
        }
        if (n != 0) {
            return;
        }
        counter = (state + 11) % 128;
        int n4;
        if (this.outer.this0.this$0.isDestroyed()) {
            n4 = 1;
        }
        else {
            n4 = 0;
        }
        if (n4 != 0) {
            return;
        }
        state = (counter + 21) % 128;
        final ChatActivity chatActivity = this.outer.this0.this$0;
        // The requested length is 17 plus getScrollBarFadeDuration shifted right by 16.
        final String intern = decode(17 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), new int[] {}).intern();
        // These values must match parameterTypes one for one and in order, or invokeMethod will
        // not find the intended method.
        final Object[] argument = { this.message, this.sender, this.recepient, this.group };
        final Class[] parameterTypes = { ChatMessageInfo.class, UserIdentity.class, UserIdentity.class, GroupChatInfo.class };
        ChatActivity.invokeMethod(chatActivity, intern, argument, parameterTypes);
    }

    private static String decode(final int n, final int[] p1) {
        synchronized (TrustedWebUtils.asBinder) {
            final char[] array = new char[4];
            final char[] array2 = new char[p1.length << 1];
            final int[] clone = ChatActivity$11$4$1.table.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            // Each pass reads two ints, splits each into two 16-bit chars, and writes four chars,
            // so the index moves on by 2.
            while (TrustedWebUtils.INotificationSideChannel < p1.length) {
                array[0] = (char)(p1[TrustedWebUtils.INotificationSideChannel] >> 16);
                array[1] = (char)p1[TrustedWebUtils.INotificationSideChannel];
                array[2] = (char)(p1[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                array[3] = (char)p1[TrustedWebUtils.INotificationSideChannel + 1];
                TrustedWebUtils.onTransact = (array[0] << 16) + array[1];
                TrustedWebUtils.cancel = (array[2] << 16) + array[3];
                TrustedWebUtils.asInterface(clone);
                // Each round XORs the left half with clone[i], mixes the right half with
                // TrustedWebUtils.onTransact of the left, then swaps the two halves.
                for (int i = 0; i < 16; ++i) {
                    TrustedWebUtils.onTransact ^= clone[i];
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact) ^ TrustedWebUtils.cancel;
                    final int n2 = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = n2;
                }
                // The swap from the last round is undone, then clone[16] and clone[17] are folded
                // into the halves.
                final int n3 = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                final int n4 = n3 ^ clone[16];
                TrustedWebUtils.cancel = n4;
                TrustedWebUtils.onTransact ^= clone[17];
                array[0] = (char)(TrustedWebUtils.onTransact >>> 16);
                array[1] = (char)TrustedWebUtils.onTransact;
                array[2] = (char)(TrustedWebUtils.cancel >>> 16);
                array[3] = (char)TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(clone);
                array2[TrustedWebUtils.INotificationSideChannel << 1] = array[0];
                array2[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = array[1];
                array2[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = array[2];
                array2[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = array[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Only the first n chars are kept, which drops any padding from the last block.
            return new String(array2, 0, n);
        }
    }
}
