/*
 * Looks up the notification sound and the do-not-disturb end time for the chat whose guid comes
 * from the fragment's access$100 object. It then hands both values to GroupChatInfoFragment$17$1
 * through the fragment's handler, so the views are written on that handler's thread rather than on
 * this one.
 */
package net.dalnevex.client.android.fragments;

import java.util.Date;

import net.dalnevex.client.android.managers.NotificationManager;

class GroupChatInfoFragment$17
        implements Runnable {
    final GroupChatInfoFragment fragment;

    GroupChatInfoFragment$17(GroupChatInfoFragment paramFragment) {
        this.fragment = paramFragment;
    }

    public void run() {
        String str = GroupChatInfoFragment.access$100(this.fragment).getGuid();
        NotificationManager.NotificationSound localNotificationSound = NotificationManager.getInstance().getNotificationSound(str);
        Date localDate = NotificationManager.getInstance().getDoNotDisturbUntilTime(str);
        this.fragment.handler.post(new GroupChatInfoFragment$17$1(this, localNotificationSound, localDate));
    }
}
