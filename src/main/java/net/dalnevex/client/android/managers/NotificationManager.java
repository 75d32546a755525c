/*
 * Singleton front for the app's notifications. Settings per identifier live in a private
 * SharedPreferences file under prefixed keys: sound_ plus the identifier, and
 * do_not_disturb_until_ plus the identifier. The default plan uses one fixed key. Notifications
 * are built through getNotificationBuilder, which registers the channel first on Android 8 and
 * later. The ongoing call notification is posted under a fixed id, and it is the one kind that
 * hideChatNotificationIfPrivate leaves in place.
 */
package net.dalnevex.client.android.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Date;
import java.util.Locale;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.CallActivity;
import net.dalnevex.client.android.models.NotificationPlan;

/**
 * The app's notifications: notification sounds and do-not-disturb times per conversation or
 * identity (kept in preferences), the default notification plan, the ongoing-call notification
 * and the notification channels.
 */
public class NotificationManager {
    private static final String PREFERENCES = "notification_manager";
    private static final String KEY_SOUND = "sound_";
    private static final String KEY_DO_NOT_DISTURB_UNTIL = "do_not_disturb_until_";
    private static final String KEY_DEFAULT_PLAN = "default_notification_plan";
    private static final String CALL_CHANNEL_ID = "active_call_channel_id";
    /**
     * A fixed id means each call's notification replaces the previous one instead of adding a
     * second.
     */
    private static final int ACTIVE_CALL_NOTIFICATION_ID = 8338;

    public enum NotificationSound {
        UNKNOWN, DEFAULT, SYSTEM, SILENT;

        public String getAssetString() {
            // Lower-case constant name, so DEFAULT gives "default".
            return name().toLowerCase(Locale.US);
        }

        public String getNameString() {
            String name = name().toLowerCase(Locale.US);
            // Only the first letter is capitalised: SILENT gives "Silent".
            return Character.toUpperCase(name.charAt(0)) + name.substring(1);
        }
    }

    /** When chat message notifications are shown (DURING_CALL also while a call is going on). */
    public enum ChatMessageNotificationBehaviour {
        DURING_CALL, NOT_DURING_CALL, NEVER;

        public String getString() {
            // Lower-case constant name, so NOT_DURING_CALL gives "not_during_call".
            return name().toLowerCase(Locale.US);
        }
    }

    private static NotificationManager instance;

    /**
     * Lazily created under the class lock. The instance keeps no state of its own, because every
     * setting lives in preferences.
     */
    public static synchronized NotificationManager getInstance() {
        if (instance == null) {
            instance = new NotificationManager();
        }
        return instance;
    }

    private static SharedPreferences preferences() {
        // Looked up on every call from the app context. SharedPreferences caches the file, so
        // repeated look-ups do not reread it.
        return CnxComBaseApp.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static NotificationCompat.Builder getNotificationBuilder(String channelId, String name, String description,
                                                                    int importance, Context context) {
        // On Android 8 and later the channel is created before each builder. For an existing id
        // the system keeps the channel and only lets the name and description change, so a
        // different importance passed later has no effect. Older versions ignore name, description
        // and importance here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            context.getSystemService(android.app.NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(context, channelId);
    }

    public NotificationSound getNotificationSound(String identifier) {
        String sound = preferences().getString(KEY_SOUND + identifier, null);
        // No stored value means DEFAULT. A stored value is the constant name written by
        // setNotificationSound and is read back with valueOf, which throws for any other string.
        return sound == null ? NotificationSound.DEFAULT : NotificationSound.valueOf(sound);
    }

    public void setNotificationSound(NotificationSound notificationSound, String identifier) {
        // The key is sound_ followed by the identifier, so identifier "x" uses the key sound_x.
        preferences().edit().putString(KEY_SOUND + identifier, notificationSound.name()).apply();
    }

    /** @return until when notifications of the conversation are muted, or null when they are not */
    public Date getDoNotDisturbUntilTime(String identifier) {
        // An unset key reads as 0. That value, and any stored time at or before now, gives null,
        // so an expired mute needs no clean-up.
        long until = preferences().getLong(KEY_DO_NOT_DISTURB_UNTIL + identifier, 0L);
        return until > System.currentTimeMillis() ? new Date(until) : null;
    }

    public void setDefaultNotificationPlan(NotificationPlan notificationPlan) {
        // A null plan writes a null string, which SharedPreferences treats as removing the key.
        preferences().edit().putString(KEY_DEFAULT_PLAN, notificationPlan == null ? null : notificationPlan.getIdentifier()).apply();
    }

    /** A call is going on while the audio is in communication mode (set by the call's audio manager). */
    public boolean isInCall() {
        AudioManager audioManager = (AudioManager) CnxComBaseApp.getContext().getSystemService(Context.AUDIO_SERVICE);
        // A missing audio service counts as not being in a call. Only communication mode counts,
        // not the other audio modes.
        return audioManager != null && audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION;
    }

    public void showActiveCallNotification(String name) {
        Context context = CnxComBaseApp.getContext();
        Intent intent = new Intent(context, CallActivity.class);
        // The intent is launched from outside an activity, hence NEW_TASK. SINGLE_TOP reuses a
        // CallActivity already on top of its task instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The call's name is used as channel name, channel description and title. LOW importance
        // shows the notification without sound, and setOngoing keeps the user from swiping it
        // away.
        Notification notification = getNotificationBuilder(CALL_CHANNEL_ID, name, name,
                NotificationManagerCompat.IMPORTANCE_LOW, context)
                .setOngoing(true)
                .setSmallIcon(android.R.drawable.sym_call_outgoing)
                .setContentTitle(name)
                .setContentIntent(android.app.PendingIntent.getActivity(context, 0, intent,
                        android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE))
                .build();
        // Posting again with the same id updates the shown notification in place.
        NotificationManagerCompat.from(context).notify(ACTIVE_CALL_NOTIFICATION_ID, notification);
    }

    /** In private mode the chat notifications (all but the ongoing ones) are taken down. */
    public void hideChatNotificationIfPrivate() {
        Context context = CnxComBaseApp.getContext();
        android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
        // getActiveNotifications lists only this app's notifications. Each one without
        // FLAG_ONGOING_EVENT is cancelled, whatever its channel, so the ongoing call notification
        // remains.
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if ((notification.getNotification().flags & Notification.FLAG_ONGOING_EVENT) == 0) {
                // Cancelling by both tag and id also removes notifications that were posted with a
                // tag.
                manager.cancel(notification.getTag(), notification.getId());
            }
        }
    }
}
