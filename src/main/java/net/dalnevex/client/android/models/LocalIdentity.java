/*
 * Holds one local account's fixed UserIdentity alongside its mutable notification, do-not-disturb,
 * peer-to-peer, preview, keyboard and privacy settings. The identity is final and set once in the
 * constructor; every setting starts unset and is filled in by callers through its setter. Nothing
 * here checks or derives values, so each reader must handle the defaults.
 */
package net.dalnevex.client.android.models;

import net.dalnevex.client.android.managers.NotificationManager;

/**
 * An identity (account) of the local user with its own notification and privacy settings.
 */
public class LocalIdentity {

    /**
     * Final, so one LocalIdentity stays bound to one account.
     */
    private final UserIdentity userIdentity;
    /**
     * Starts null, as do the sound and plan fields below, until a setter assigns them; readers
     * must check for null.
     */
    private NotificationManager.ChatMessageNotificationBehaviour chatMessageNotificationBehaviour;
    private NotificationManager.NotificationSound notificationSound;
    private NotificationPlan notificationPlan;
    /**
     * Starts at 0, and the class never compares it to the clock, so callers decide what the time
     * means.
     */
    private long doNotDisturbUntilTime;
    /**
     * This flag and the three below all start false.
     */
    private boolean enablePeerToPeer;
    private boolean hideHeadsUpNotifications;
    private boolean hideMessagePreview;
    private boolean useSecureKeyboard;
    /**
     * Starts null until set.
     */
    private String privacyIdentifier;

    public LocalIdentity(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }

    public UserIdentity getUserIdentity() {
        return userIdentity;
    }

    public NotificationManager.ChatMessageNotificationBehaviour getChatMessageNotificationBehaviour() {
        return chatMessageNotificationBehaviour;
    }

    public void setChatMessageNotificationBehaviour(NotificationManager.ChatMessageNotificationBehaviour chatMessageNotificationBehaviour) {
        this.chatMessageNotificationBehaviour = chatMessageNotificationBehaviour;
    }

    public NotificationManager.NotificationSound getNotificationSound() {
        return notificationSound;
    }

    public void setNotificationSound(NotificationManager.NotificationSound notificationSound) {
        this.notificationSound = notificationSound;
    }

    public NotificationPlan getNotificationPlan() {
        return notificationPlan;
    }

    public void setNotificationPlan(NotificationPlan notificationPlan) {
        this.notificationPlan = notificationPlan;
    }

    public long getDoNotDisturbUntilTime() {
        return doNotDisturbUntilTime;
    }

    public void setDoNotDisturbUntilTime(long doNotDisturbUntilTime) {
        this.doNotDisturbUntilTime = doNotDisturbUntilTime;
    }

    public boolean isEnablePeerToPeer() {
        return enablePeerToPeer;
    }

    public void setEnablePeerToPeer(boolean enablePeerToPeer) {
        this.enablePeerToPeer = enablePeerToPeer;
    }

    public boolean isHideHeadsUpNotifications() {
        return hideHeadsUpNotifications;
    }

    public void setHideHeadsUpNotifications(boolean hideHeadsUpNotifications) {
        this.hideHeadsUpNotifications = hideHeadsUpNotifications;
    }

    public boolean isHideMessagePreview() {
        return hideMessagePreview;
    }

    public void setHideMessagePreview(boolean hideMessagePreview) {
        this.hideMessagePreview = hideMessagePreview;
    }

    public boolean isUseSecureKeyboard() {
        return useSecureKeyboard;
    }

    public void setUseSecureKeyboard(boolean useSecureKeyboard) {
        this.useSecureKeyboard = useSecureKeyboard;
    }

    public String getPrivacyIdentifier() {
        return privacyIdentifier;
    }

    public void setPrivacyIdentifier(String privacyIdentifier) {
        this.privacyIdentifier = privacyIdentifier;
    }
}
