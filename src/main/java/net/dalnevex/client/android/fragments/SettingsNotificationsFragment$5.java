/*
 * On each click, passes the NotificationSoundFragment class to the navigator of the
 * SettingsNotificationsFragment given at construction; the navigator is read at click time, not
 * stored.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

/** Opens NotificationSoundFragment to pick the default notification sound. */
class SettingsNotificationsFragment$5 implements View.OnClickListener {
    final SettingsNotificationsFragment fragment;

    SettingsNotificationsFragment$5(SettingsNotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.navigator.onTransact(NotificationSoundFragment.class);
    }
}
