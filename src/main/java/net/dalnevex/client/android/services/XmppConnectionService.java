/*
 * Runs the client's XMPP connection inside an Android service that owns one background thread with
 * its own Looper. startService and onStartCommand read intent extras to decide whether the service
 * runs in the foreground, with a wake lock and an ongoing notification, and then call start. start
 * either spawns the connection thread or, if it is already running, posts a server ping to it.
 * That thread prepares a Looper, publishes its Handler in mTHandler, connects through
 * XmppConnectionManager and then loops. stop posts the disconnect onto that same thread, so
 * connect, ping and teardown all run there, while mActive, mTHandler and mThread change under
 * mActiveLock.
 */
package net.dalnevex.client.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.DummyActivity;
import net.dalnevex.client.android.extra.XmppConnectionServiceWakeLock;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.NotificationManager;
import net.dalnevex.client.android.managers.XmppConnectionManager;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;

public class XmppConnectionService extends Service {

    /**
     * Key that decodeString multiplies by each character index, keeping the low 16 bits, when it
     * decodes entries of encodedChars.
     */
    private static long decodeKey = 3998409463932332827L;

    private static char[] encodedChars = { };

    private static final String TAG = "XmppConnectionService";

    /**
     * Public action names and bundle keys for intents and broadcasts about messages, chat states
     * and login; none of them is read in this class.
     */
    public static final String RECEIVED_CHAT_STATE = "net.dalnevex.client.android.received.chat_state";

    public static final String SEND_CHAT_STATE = "net.dalnevex.client.android.send.chat_state";

    public static final String BUNDLE_CHAT_MESSAGE = "b_chat_message";

    public static final String BUNDLE_CHAT_STATE = "b_chat_state";

    public static final String BUNDLE_CHAT_STATE_GROUP_CHAT_INFO = "b_chat_state_group_chat_info";

    public static final String BUNDLE_CHAT_STATE_RECIPIENT = "b_chat_state_recipient";

    public static final String NEW_MESSAGE = "net.dalnevex.client.android.newmessage";

    public static final String SEND_MESSAGE = "net.dalnevex.client.android.sendmessage";

    public static final String READ_MESSAGE = "net.dalnevex.client.android.readmessage";

    public static final String XMPP_LOGIN_SUCCESSFUL = "net.dalnevex.client.android.xmpp_login_successful";

    public static final String CHANNEL_ID = "xmpp_server_connection_channel_id";

    /**
     * Created lazily on the connection thread by initConnection and set back to null by the
     * teardown that stop posts.
     */
    private XmppConnectionManager mConnection;

    // Whether or not the service has been started.

    private Boolean mActive = false;

    // An object for locking/synchronizing on

    private final Object mActiveLock = new Object();

    /**
     * Written only on the connection thread once its Looper is prepared, so a null value means the
     * thread is not yet ready to accept posted work.
     */
    private Handler mTHandler; // Thread handler

    private Thread mThread; // The thread

    private XmppConnectionServiceWakeLock serviceWakeLock;

    /**
     * Mirrors the last value passed to updateServiceForeground.
     */
    private boolean foreground;

    /**
     * Starts the service normally and, if that throws (Android 8+ can refuse background service
     * starts), retries as a foreground-service start with both extras forced to true.
     */
    public static void startService(final boolean startForeground, final Context context) {
        final Intent intent = new Intent(context, XmppConnectionService.class);
        // The caller's flag goes under the key that the fallback path also sets, so a forced
        // foreground start always carries true for it.
        intent.putExtra(decodeString(259, '\u6fac', 24).intern(), startForeground);
        try {
            context.startService(intent);
        } catch (final Exception e) {
            intent.putExtra(decodeString(259, '\u6fac', 24).intern(), true);
            intent.putExtra(decodeString(283, '\0', 35).intern(), true);
            // Below API 26 there is no startForegroundService, so a failed start is simply
            // dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CnxComBaseApp.getContext().startForegroundService(intent);
            }
        }
    }

    /* (non-Javadoc)
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        // Binding is not supported; callers drive the service only through startService intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Tag and message are decoded at run time with arguments computed from resource string
        // characters, the package name and targetSdkVersion, so changing those resources or the
        // package name changes the decoded text.
        LogUtil.logD(decodeString(getResources().getString(R.string.documents_options_new_dir_option_name).substring(0, 2).codePointAt(1) - 101, (char)(3823 + getPackageName().codePointAt(17)), getResources().getString(R.string.sounds_system_title).substring(0, 6).codePointAt(3) - 95).intern(), decodeString(getApplicationInfo().targetSdkVersion - 7, (char)(44891 + getResources().getString(R.string.backup_error_decryptionError).substring(6, 7).length()), getApplicationInfo().targetSdkVersion - 18).intern());
        AppManager.getInstance(getBaseContext()).incrementActiveServices();
        // The virtual file system is initialised before any connection work can run.
        FileUtil.initializeVirtualFileSystem(getBaseContext());
        boolean blocked = false;
        // Despite its name, blocked ends up true only when no forced update is required and
        // AppManager reports the app as not blocked.
        if (!AppManager.getInstance(getBaseContext()).isForceUpdateRequired()) {
            if (!AppManager.isBlocked()) {
                blocked = true;
            }
        }
        if (blocked) {
            // The service stays alive only if the account has also not expired; the wake lock is
            // created only on this path, so updateServiceForeground must tolerate a null
            // serviceWakeLock.
            if (!AppManager.isAccountExpired()) {
                serviceWakeLock = new XmppConnectionServiceWakeLock((PowerManager) getSystemService(decodeString(getApplicationInfo().targetSdkVersion + 3, (char)(54546 + getResources().getString(R.string.conseccontact_details_app_button_title).substring(0, 6).length()), getResources().getString(R.string.chats_delete_msg).substring(11, 13).codePointAt(0) - 96).intern()));
                return;
            }
        }
        // Reached when a forced update is required, the app is blocked or the account has expired,
        // so the service ends right after creation.
        stopSelf();
    }

    /**
     * Runs on the connection thread before Looper.loop, so connect happens on the same thread that
     * later handles pings and teardown.
     */
    private void initConnection() {
        LogUtil.logD(decodeString(getResources().getString(R.string.call_encryption_negotiating).substring(9, 10).length() - 1, (char)(3922 + getResources().getString(R.string.leak_canary_toast_heap_dump).substring(7, 8).length()), getApplicationInfo().targetSdkVersion - 7).intern(), decodeString(31 + getResources().getString(R.string.chat_group_info_privacy_section).substring(0, 5).length(), (char)(61999 + getResources().getString(R.string.error_incorrect_password).substring(0, 19).codePointAt(2)), getResources().getString(R.string.chat_new_group_name_textfield_placeholder).substring(0, 2).codePointAt(1) - 98).intern());
        // Reuses an existing manager, so a thread restarted after a failed connect keeps the same
        // XmppConnectionManager.
        if (mConnection == null) {
            mConnection = new XmppConnectionManager(this);
        }
        try {
            mConnection.connect();
        } catch (final Exception e) {
            LogUtil.logD(decodeString(getPackageName().length() - 22, (char)(3920 + getResources().getString(R.string.location_share_for_1w).substring(0, 3).length()), getResources().getString(R.string.documents_screen_copy_item_destination_btn_label).substring(7, 9).codePointAt(1) - 80).intern(), decodeString(51 + getResources().getString(R.string.leak_canary_share_heap_dump).substring(2, 3).length(), (char)(getPackageName().codePointAt(2) - 101), getResources().getString(R.string.login_failure_user_blocked_description).substring(31, 32).codePointAt(0) - 13).intern());
            LogUtil.printStackTrace(e);
            // A failed connect ends the service; onDestroy then calls stop, which posts the
            // teardown to this thread's Handler.
            stopSelf();
        }
    }

    public void start() {
        LogUtil.logD(decodeString(-32 + getResources().getString(R.string.sync_contacts_ready_subtitle).substring(0, 20).codePointAt(7), (char)(3919 + getResources().getString(R.string.settings_backup_last_backup_date_format).substring(21, 25).length()), -1 + getPackageName().length()).intern(), decodeString(112 + getApplicationInfo().targetSdkVersion, (char)(58618 + getResources().getString(R.string.documents_media_dir_display_name).substring(0, 4).length()), 5 + getApplicationInfo().targetSdkVersion).intern());
        // The check and the set of mActive happen together under the lock, so two quick start
        // calls cannot both spawn a thread.
        synchronized (mActiveLock) {
            if (!mActive) {
                LogUtil.logD(decodeString(getResources().getString(R.string.chat_private_info_contact_section).substring(1, 5).length() - 4, (char)(3822 + getResources().getString(R.string.error_chat_failed_unlock_title).substring(13, 14).codePointAt(0)), getResources().getString(R.string.contact_edit_add_address).substring(0, 4).codePointAt(2) - 44).intern(), decodeString(124 + getResources().getString(R.string.location_share_type_selector_section_continuous_5m100m).substring(0, 12).codePointAt(8), (char)(12169 + getResources().getString(R.string.device_scan_instruction).substring(68, 71).length()), 11 + getApplicationInfo().targetSdkVersion).intern());
                mActive = true;
                // A dead thread is replaced with a new one, while a live thread is never started
                // twice.
                if (mThread == null || !mThread.isAlive()) {
                    mThread = new Thread(new Runnable() {

                        /*
                         * (non-Javadoc)
                         * @see java.lang.Runnable#run()
                         */
                        @Override
                        public void run() {
                            // The connection runs on its own looper thread
                            try {
                                // The Looper must be prepared before new Handler(), which binds
                                // the Handler to this thread's Looper.
                                Looper.prepare();
                                // Rechecked under the lock because stop may have cleared mActive
                                // before mTHandler existed; in that case the thread exits without
                                // connecting.
                                synchronized (mActiveLock) {
                                    if (!mActive) {
                                        return; // stopped before the handler was set
                                    }
                                    mTHandler = new Handler();
                                }
                                initConnection();
                                // Blocks until teardown calls quit on this Looper, after which run
                                // returns and the thread ends.
                                Looper.loop();
                            } catch (final Exception e) {
                                LogUtil.printStackTrace(e);
                            }
                        }
                    });
                    mThread.start();
                }
            } else if (mThread != null && mThread.isAlive()) {
                // Already running: ping the server on the connection thread
                if (mTHandler != null) {
                    mTHandler.post(new Runnable() {
                        // These fields are static, so their values carry over between the separate
                        // runnables posted by each ping.
                        private static int offset = 230;
                        private static boolean flag = true;
                        private static int index;
                        private static boolean useInts = true;
                        private static int counter = 1;

                        private static char[] chars = { };

                        /*
                         * (non-Javadoc)
                         * @see java.lang.Runnable#run()
                         */
                        @Override
                        public void run() {
                            // With index at its initial 0, counter becomes 119 % 128 = 119;
                            // selector is then 119 + 85 = 204, index becomes 76, and the even
                            // branch picks the first tag and message.
                            int next = index + 119;
                            counter = next % 128;
                            // A null connection skips both the log and the ping, for example after
                            // teardown has cleared it.
                            if (mConnection != null) {
                                int selector = counter + 85;
                                index = selector % 128;
                                String tag;
                                String message;
                                if (selector % 2 == 0) {
                                    tag = decodeChars(127, new byte[]{ }, null, null).intern();
                                    message = decodeChars(127, new byte[]{ }, null, null);
                                } else {
                                    tag = decodeChars(123, new byte[]{ }, null, null).intern();
                                    message = decodeChars(47, new byte[]{ }, null, null);
                                }
                                LogUtil.logD(tag, message.intern());
                                mConnection.pingServer();
                            }
                        }

                        // Decodes an obfuscated string from the character table
                        private static String decodeChars(final int shift, final byte[] data, final int[] ds, final char[] cs) {
                            // flag starts true and nothing shown reassigns it, so only the
                            // byte-array path at the end runs.
                            if (!flag) {
                                if (useInts) {
                                    int dataLength = cs.length;
                                    char[] dataChars = new char[dataLength];
                                    for (int i = 0; i < dataLength; i++) {
                                        dataChars[i] = (char)(chars[cs[dataLength - 1 - i] - shift] - offset);
                                    }
                                    return new String(dataChars);
                                }

                                int dataLength = ds.length;
                                char[] dataChars = new char[dataLength];
                                int i = 0;
                                while (i < dataLength) {
                                    int step = counter + 31;
                                    index = step % 128;
                                    if (step % 2 == 0) {
                                        dataChars[i] = (char)(chars[ds[dataLength - 1 - i] - shift] - offset);
                                        i++;
                                    } else {
                                        dataChars[i] =
                                        (char)(chars[ds[(dataLength >> 0) - i] << shift] - offset);
                                        i += 15;
                                    }
                                }
                                return new String(dataChars);
                            }

                            int step = counter + 83;
                            index = step % 128;
                            int dataLength = data.length;
                            char[] dataChars = new char[dataLength];
                            for (int i = 0; i < dataLength; i++) {
                                // Reads data from its last byte back to its first, adds shift to
                                // each byte to index chars, and subtracts offset from the
                                // looked-up character.
                                dataChars[i] = (char)(chars[data[dataLength - 1 - i] + shift] - offset);
                            }

                            return new String(dataChars);
                        }
                    });
                }
            }
        }
    }

    public void stop() {
        LogUtil.logD(decodeString(getResources().getString(R.string.download_backup_description).substring(8, 9).length() - 1, (char)(3901 + getPackageName().length()), getApplicationInfo().targetSdkVersion - 7).intern(), decodeString(184 + getApplicationInfo().targetSdkVersion, (char)(-22 + getPackageName().length()), getResources().getString(R.string.days_ago).substring(8, 10).codePointAt(1) - 97).intern());
        // The handler is copied under the lock so the check and the post below use the same value
        // even if the thread changes mTHandler.
        Handler handler;
        synchronized (mActiveLock) {
            handler = mTHandler;
            if (handler == null) {
                // Only cleared here when no Handler exists yet; the thread then sees false at its
                // own check and returns before connecting.
                mActive = false; // the thread, not yet looping, sees this and ends
            }
        }
        if (handler != null) {
            // Tear down the connection on its own thread
            handler.post(new Runnable() {

                /*
                 * (non-Javadoc)
                 * @see java.lang.Runnable#run()
                 */
                @Override
                public void run() {
                    // The whole teardown is guarded by mConnection being non-null, so a second
                    // posted stop does nothing.
                    synchronized (mActiveLock) {
                        if (mConnection != null) {
                            try {
                                // Disconnect runs on the connection thread, the same thread that
                                // ran connect, and an exception is logged without stopping the
                                // rest of the cleanup.
                                mConnection.disconnect();
                            } catch (final Exception e) {
                                LogUtil.printStackTrace(e);
                            }

                            mConnection = null;
                            mActive = false;

                            // quit lets Looper.loop in the thread's run return once this runnable
                            // finishes, and interrupt wakes the thread if it is blocked.
                            mTHandler.getLooper().quit();
                            mThread.interrupt();

                            mTHandler = null;
                            mThread = null;

                            // The static connection and login states are reset so that other
                            // components see the client as disconnected and logged out.
                            XmppConnectionManager.setsConnectionState(XmppConnectionManager.ConnectionState.DISCONNECTED);
                            XmppConnectionManager.setsLoggedInState(XmppConnectionManager.LoggedInState.LOGGED_OUT);

                            updateServiceForeground(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * true acquires the wake lock, if one exists, with 3 × 60000 = 180000 and shows the ongoing
     * notification; false releases the lock and leaves the foreground, with stopForeground(true)
     * also removing the notification.
     */
    public void updateServiceForeground(boolean foreground) {
        LogUtil.logD(decodeString(getResources().getString(R.string.tiny_recorder_ptt_hint).substring(60, 61).length() - 1, (char)(3808 + getResources().getString(R.string.contact_edit_use_address_book_description).substring(3, 4).codePointAt(0)), -1 + getPackageName().length()).intern(), decodeString(108 + getPackageName().codePointAt(1), (char)(53947 + getResources().getString(R.string.identity_verify_picker).substring(24, 26).codePointAt(1)), 23 + getResources().getString(R.string.chat_remote_delete).substring(5, 6).length()).intern() + foreground + decodeString(240 + getResources().getString(R.string.transfer_credits_error_sender_throttled).substring(97, 99).length(), (char)(-28 + getApplicationInfo().targetSdkVersion), getResources().getString(R.string.chat_message_audio).substring(0, 5).length() - 4).intern());
        this.foreground = foreground;
        if (foreground) {
            if (serviceWakeLock != null) {
                serviceWakeLock.acquire(3 * 60000);
            }
            startForeground();
        } else {
            if (serviceWakeLock != null) {
                serviceWakeLock.release();
            }
            stopForeground(true);
        }
    }

    public boolean getForeground() {
        return foreground;
    }

    /**
     * Extras decide the foreground state before start is called, and every path ends in start
     * returning START_STICKY, so the system may recreate the service with a null intent.
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {

        LogUtil.logD(decodeString(getResources().getString(R.string.contact_details_section_numbers).substring(0, 3).codePointAt(1) - 117, (char)(3922 + getResources().getString(R.string.chat_message_chat_captured_by_you).substring(3, 4).length()), 19 + getResources().getString(R.string.documents_root_recents_section_title).substring(11, 13).length()).intern(), decodeString(236 + getResources().getString(R.string.conseclock_screen_lockdown_message_format).substring(0, 7).length(), (char)(-2 + getResources().getString(R.string.chat_new_messages_count).substring(0, 2).length()), getApplicationInfo().targetSdkVersion - 12).intern());
        // When intent is null, just start the connection
        if (intent != null) {
            // Two boolean flags, each false when absent from the intent, are read under decoded
            // keys.
            boolean restart = intent.getBooleanExtra(decodeString(231 + getApplicationInfo().targetSdkVersion, (char)(28560 + getApplicationInfo().targetSdkVersion), getResources().getString(R.string.fifteen_sec).substring(0, 5).codePointAt(1) - 29).intern(), false);
            boolean powerButton = intent.getBooleanExtra(decodeString(178 + getResources().getString(R.string.settings_hide_app_disable_notifications).substring(10, 12).codePointAt(1), (char)(getPackageName().codePointAt(2) - 101), getResources().getString(R.string.onboarding_register_msisdn_description).substring(77, 79).codePointAt(1) - 79).intern(), false);

            // Foreground changes are made only when the third decoded extra is absent; when it is
            // present, the code goes straight to start.
            if (!intent.hasExtra(decodeString(217 + getResources().getString(R.string.settings_profile_add_number_footer).substring(9, 10).codePointAt(0), (char)(getResources().getString(R.string.location_share_notification_you_started_sharing_until).substring(5, 7).codePointAt(0) - 116), 23 + getResources().getString(R.string.settings_profile_user_id_title).substring(6, 7).length()).intern())) {
                if (restart) {
                    if (powerButton) {

                        // With both flags true, the service goes foreground even if the connection
                        // is already active.
                        updateServiceForeground(true);
                    } else if (!mActive) {
                        // With restart true, powerButton false and the service inactive, a
                        // foregrounded app only starts the connection, while a backgrounded app
                        // first goes foreground.
                        boolean appInForeground = AppManager.getInstance(getBaseContext()).getAppInForeGround();
                        if (appInForeground) {
                            start();
                            return START_STICKY;
                        } else {
                            updateServiceForeground(true);
                        }
                    }
                } else {
                    // restart false or absent leaves the foreground and releases the wake lock.
                    updateServiceForeground(false);
                }
            }
        }

        start();
        return START_STICKY; // Run until explicitly stopped.
    }

    @Override
    public void onDestroy() {
        LogUtil.logD(decodeString(getResources().getString(R.string.backup_list_scheduled_backup_display_name_format).substring(0, 5).codePointAt(2) - 32, (char)(3891 + getResources().getString(R.string.chat_shareable_subtitle).substring(9, 10).codePointAt(0)), getResources().getString(R.string.location_share_notification_you_started_sharing_until).substring(5, 7).codePointAt(0) - 95).intern(), decodeString(341 + getResources().getString(R.string.contact_edit_use_address_book_description).substring(3, 4).length(), (char)(getResources().getString(R.string.chat_info_media_attachments_screen_title).substring(0, 4).length() - 4), getPackageName().length() - 11).intern());
        // stop posts the teardown when the connection thread has a Handler; otherwise it clears
        // mActive so a thread that has not started looping ends itself.
        stop();
        super.onDestroy();
    }

    private void startForeground() {
        LogUtil.logD(decodeString(getApplicationInfo().targetSdkVersion - 28, (char)(3921 + getResources().getString(R.string.contact_new_options_alert_addressbook).substring(0, 2).length()), 20 + getResources().getString(R.string.verification_fragment_verify_code_edt_hint).substring(12, 13).length()).intern(), decodeString(243 + getResources().getString(R.string.conseconboarding_tos_url).substring(0, 26).codePointAt(14), (char)(11298 + getApplicationInfo().targetSdkVersion), getResources().getString(R.string.push_to_talk_notification_channel_name).substring(0, 12).codePointAt(4) - 15).intern());
        String name = getString(R.string.server_connection_notification_channel_name);
        String description = getString(R.string.server_connection_notification_channel_description);
        // The channel is registered at low importance, so the ongoing notification shows without
        // sound.
        NotificationCompat.Builder builder = NotificationManager.getNotificationBuilder(decodeString(342 + getApplicationInfo().targetSdkVersion, (char)(29118 + getApplicationInfo().targetSdkVersion), 11 + getPackageName().length()).intern(), name, description, NotificationManagerCompat.IMPORTANCE_LOW, getBaseContext());
        builder.setOngoing(true)
                .setSmallIcon(R.drawable.ic_notif)
                .setContentTitle(getString(R.string.server_connection_checking_new_message_notification))
                .setColor(getResources().getColor(R.color.notification_bg));

        // The fixed id 8337 lets later startForeground calls replace the same notification instead
        // of adding another.
        startForeground(8337, builder.build());

    }

    /**
     * Runs when the user removes the app's task; the service relaunches DummyActivity rather than
     * stopping.
     */
    @Override
    public void onTaskRemoved(final Intent rootIntent) {
        LogUtil.logD(decodeString(getPackageName().codePointAt(10) - 105, (char)(3922 + getResources().getString(R.string.error_call_setup_timeout).substring(3, 4).length()), getResources().getString(R.string.chat_private_info_attachments_section).substring(3, 4).length() + 20).intern(), decodeString(375 + getApplicationInfo().targetSdkVersion, (char)(-22 + getPackageName().length()), getPackageName().codePointAt(13) - 99).intern());
        final Intent launchIntent = new Intent(this, DummyActivity.class);
        // NEW_TASK is required because the activity is started from a service context and not from
        // an activity.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }

    // Decodes an obfuscated string from encodedChars
    private static String decodeString(int offset, char mask, int length) {
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (((long) mask) ^ ((((long) encodedChars[offset + index]) ^ (((long) index) * decodeKey)) & 65535));
        }
        return new String(result);
    }
}
