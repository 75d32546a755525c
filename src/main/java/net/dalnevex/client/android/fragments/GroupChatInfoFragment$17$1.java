/*
 * Runnable, posted to the fragment's handler by GroupChatInfoFragment$17, that writes the chat's
 * notification sound name and do-not-disturb end time into two views. It touches the views only
 * while the fragment is still added, so a result that arrives after the fragment was removed is
 * dropped.
 */
package net.dalnevex.client.android.fragments;

import java.util.Date;

import net.dalnevex.client.android.managers.NotificationManager;
import net.dalnevex.client.android.utils.DateUtil;

class GroupChatInfoFragment$17$1
        implements Runnable {
    final GroupChatInfoFragment$17 this$1;
    final NotificationManager.NotificationSound val$notificationSound;
    final Date val$doNotDisturbTime;

    GroupChatInfoFragment$17$1(GroupChatInfoFragment$17 paramOuter, NotificationManager.NotificationSound paramNotificationSound, Date paramDate) {
        this.this$1 = paramOuter;
        this.val$notificationSound = paramNotificationSound;
        this.val$doNotDisturbTime = paramDate;
    }

    public void run() {
        if (this.this$1.fragment.isAdded()) {
            // A null sound leaves the sound label's current text in place.
            if (this.val$notificationSound != null) {
                GroupChatInfoFragment.access$700(this.this$1.fragment).setText(this.val$notificationSound.getNameString());
            }
            // A null time, or one not later than now, counts as no active do-not-disturb, and the
            // label keeps its text.
            if ((this.val$doNotDisturbTime != null) && (this.val$doNotDisturbTime.getTime() > System.currentTimeMillis())) {
                GroupChatInfoFragment.access$800(this.this$1.fragment).setText(DateUtil.getDoNotDisturbFormattedString(this.val$doNotDisturbTime));
            }
        }
    }
}
