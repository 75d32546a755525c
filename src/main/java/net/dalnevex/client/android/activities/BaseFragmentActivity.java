/*
 * Base activity for the app's screens that handles shared lifecycle work: a foreground flag, the
 * active-activity count and the activity transition timer on the application object, and two local
 * broadcast receivers registered in onCreate and removed in onDestroy. On resume it starts the
 * XMPP connection service, sends the user to the code lock screen or starts a login, and checks
 * privacy mode and the unsafe-environment flag. Login runs in the nested AsyncTask, which logs in
 * off the main thread and then, on the main thread, handles forced update, block or expiry,
 * push-token registration, the intro screen, server info messages and configuration-change
 * dialogs. Log tags, preference keys, intent actions and the permission name are built at run time
 * by private decode helpers whose keys are set in static initializers.
 */
package net.dalnevex.client.android.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import net.dalnevex.client.android.BuildConfig;
import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.async.tasks.Delegate;
import net.dalnevex.client.android.call.AddPartyActivity;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.data.controllers.FolderShortcutsDataController;
import net.dalnevex.client.android.data.controllers.GroupChatDataController;
import net.dalnevex.client.android.data.controllers.LocationShareMemberDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.ConnectivityManager;
import net.dalnevex.client.android.managers.EventTrackingManager;
import net.dalnevex.client.android.managers.NotificationManager;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.CallRecording;
import net.dalnevex.client.android.models.InfoMessage;
import net.dalnevex.client.android.services.XmppConnectionService;
import net.dalnevex.client.android.services.job.intentservice.ProcessCallRecordingJobIntentService;
import net.dalnevex.client.android.smackx.CustomXmppServicePingAlarmManager;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PermissionsUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;
import net.dalnevex.client.android.utils.XmppUtils;

import cipher.BlockCipher;
import cipher.CharCipher;
import cipher.PairCipher;

/**
 * Abstract, so each screen extends it and gets this lifecycle handling; subclasses can override
 * the empty hooks isCallInProgress, requestCallingPermissions and setupSipAccount.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * Kept apart from CAMERA_PERMISSION_REQUEST_CODE so permission results can be told apart;
     * onRequestPermissionsResult in this class acts only on the camera code.
     */
    final public static int CALLING_PERMISSIONS_REQUEST_CODE = 0x50; // code 80
    /**
     * Passed to ActivityCompat.requestPermissions by bindFaceRecognizerService and matched again
     * in onRequestPermissionsResult, so both places must keep using this constant.
     */
    public final static int CAMERA_PERMISSION_REQUEST_CODE = 0x7547;
    
    /**
     * Set to true in {@link #onStop()} and back to false in {@link #onStart()}.
     */
    public boolean isInBackground;
    /**
     * For the activities that use privacy mode: when privacy is enabled and activated, binds the face recognizer
     * service on a background thread, or requests the missing permission first.
     */
    protected void bindFaceRecognizerService() {
        // Only these six activity types take part in privacy mode; any other subclass returns
        // without doing anything.
        if (this instanceof MainActivity || this instanceof ChatActivity || this instanceof AddPartyActivity || this instanceof PDFViewActivity || this instanceof SendContentActivity || this instanceof VideoPlayerActivity) {
            // Privacy must be both enabled and activated; either one alone is not enough to bind
            // the service.
            if (PrivacyFeatureManager.getInstance().isPrivacyEnabled() && PrivacyFeatureManager.getInstance().isPrivacyActivated()) {
                if (PermissionsUtil.hasCameraPermission(CnxComBaseApp.getContext())) {
                    // Binding runs on the shared thread pool, so it never blocks the main thread
                    // that calls this from onResume.
                    ThreadPoolManager.getInstance().execute(() -> PrivacyFeatureManager.getInstance().bindFaceRecognizerService());
                } else {
                    try {
                        // The permission name comes from decodeText, whose three arguments are
                        // derived from the lengths of resource strings and the package name, so
                        // renaming the package or editing those strings changes the requested
                        // permission; the answer arrives in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(this, new String[]{decodeText(
                                getResources().getString(
                                        R.string.contact_groups_rename_group_btn_rename
                                ).substring(0, 6).length() + 107,
                                (char) (getPackageName().length() - 22),
                                getResources().getString(
                                        R.string.settings_notifications_plan_default_5_to_9_name
                                ).substring(3, 4).length() + 24
                        ).intern()}, CAMERA_PERMISSION_REQUEST_CODE);
                    } catch (Exception ex) {
                        // substring can throw StringIndexOutOfBoundsException if a resource string
                        // is shorter than expected; any such failure is logged and the permission
                        // request is skipped.
                        LogUtil.printStackTrace(ex);
                    }
                }
            }
        }
    }

    /**
     * Binds the face recognizer service once the requested permission was granted, otherwise shows an info dialog
     * about the missing permission.
     *
     * @param requestCode  The permission request code.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the requested permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The superclass call comes first so fragments of this activity still receive their own
        // permission results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result that arrives while the activity is finishing or destroyed is ignored, since
        // neither the bind nor a dialog is useful then.
        if (!isFinishing() && !isDestroyed()) {
            if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
                // One permission was requested, so only the first entry matters; an empty array,
                // as when the request is cancelled, is treated as a denial and shows the dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ThreadPoolManager.getInstance().execute(() -> PrivacyFeatureManager.getInstance().bindFaceRecognizerService());
                } else {
                    UserInterfaceManager.showInfoDialog(getString(R.string.permissions_required_title), getString(R.string.privacy_activation_permission_error_msg), this);
                }
            }
        }
    }
    
    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy, so it only
     * hears broadcasts sent inside this process while the activity exists.
     */
    private BroadcastReceiver callInProgressStateReceiver = new BroadcastReceiver() {
        /**
         * Passes the call state of the received broadcast on to {@link #isCallInProgress(boolean)}.
         * @param context Context, receives the current context of the receiver
         * @param receivedIntent Intent, the received intent from the broadcaster
         */
        @Override
        public void onReceive(Context context, Intent receivedIntent) {
            // The expected action is decoded again on every broadcast and compared with the
            // intent's action; a null action never matches because equals is called on the decoded
            // string.
            if (!isFinishing() && !isDestroyed() && receivedIntent != null && decodeCallAction(new char[]{}).intern().equals(receivedIntent.getAction())) {
                // The boolean extra is read under the same decoded name as the action; if the
                // extra is missing the hook receives false.
                isCallInProgress(receivedIntent.getBooleanExtra(decodeCallAction(new char[]{}).intern(), false));
                // isInBackground is false between onStart and onStop, so privacy mode is resumed
                // only while the activity is visible.
                if (!isInBackground) {
                    // resume privacy mode, but only if no call is going on
                    if (!NotificationManager.getInstance().isInCall()) {
                        PrivacyFeatureManager.getInstance().resumeFaceRecognizerService();
                    }
                }
            }
        }
        
        // These four key characters are passed to PairCipher.transformPair in reverse order, D, C,
        // B, A, for every pair.
        private static final char cipherCharA = 0x3860;
        private static final char cipherCharB = 0xd77a;
        private static final char cipherCharC = 0xbc9d;
        private static final char cipherCharD = 0x374b;
        
        // Decodes two characters at a time, then treats the first decoded character as the length
        // of the result. For example, a six-character input whose first decoded value is 3 yields
        // decoded characters 1 to 3, and the last two are dropped.
        private String decodeCallAction(char[] cipherText) {
            char[] decodeCallKeyData = new char[cipherText.length];
            char[] pair = new char[2];
            int counter = 0;
            while (counter < cipherText.length) {
                // decode two characters at a time
                pair[0] = cipherText[counter];
                // Reading counter+1 requires an even input length; an odd length throws
                // ArrayIndexOutOfBoundsException on the last step.
                pair[1] = cipherText[counter+1];
                // The decoded values are read back from the same pair array, so each pair is
                // transformed in place before it is copied out.
                PairCipher.transformPair(pair, cipherCharD, cipherCharC, cipherCharB, cipherCharA);
                decodeCallKeyData[counter] = pair[0];
                decodeCallKeyData[counter+1] = pair[1];
                counter += 2;
            }
            // the first decoded character holds the length of the text
            int decodedMessageLength = decodeCallKeyData[0];
            // The length taken from the first character must not exceed the characters after it,
            // otherwise the String constructor throws.
            return new String(decodeCallKeyData,1,decodedMessageLength);
        }
    };
    
    // Hook for subclasses; does nothing by default.
    protected void isCallInProgress(boolean callInProgress) {
    }
    
    /**
     * Empty hook; this class never calls it, so any calling-permission request lives in
     * subclasses.
     */
    protected void requestCallingPermissions() {
    }
    
    /**
     * Empty hook that the login task calls after a login when PSTN calling is enabled and
     * push-token registration was requested.
     */
    protected void setupSipAccount() {
    }
    
    /**
     * Does nothing once the activity is finishing or destroyed, so no call screen is started from
     * a screen that is closing.
     */
    protected void reorderActiveCallToFront() {
        if (!isFinishing() && !isDestroyed()) {
            Intent cap = new Intent(this, CallActivity.class);
            // REORDER_TO_FRONT brings an existing CallActivity in the task to the front instead of
            // stacking a new one, and EXCLUDE_FROM_RECENTS keeps it out of the recent-apps list.
            cap.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            this.startActivity(cap);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The debug tag and the suffix appended to the class name both come from decodeText, with
        // arguments taken from the target SDK version, resource strings and the package name.
        LogUtil.logD(
                decodeText(
                        getApplicationInfo().targetSdkVersion - 28 ,
                        (char) (getResources().getString(
                                R.string.chat_message_action_menu_info
                        ).substring(0, 4).length() + 0x7a6d),
                        getPackageName().codePointAt(19) - 91
                ).intern(),
                
                getClass().getName() +
                        decodeText(
                                getResources().getString(
                                        R.string.tone_photon_torpedo_m4a
                                ).substring(0, 7).codePointAt(4) - 81,
                                (char) (getResources().getString(
                                        R.string.call_remaining_seconds
                                ).substring(1, 2).codePointAt(0) + 0xbb23),
                                getPackageName().length() - 7
                        ).intern()
        );
        
        EventTrackingManager.getInstance().onCreate(this);
        // Each onCreate raises the app-wide count and the matching onDestroy lowers it, so the
        // count stays balanced only if both run.
        AppManager.getInstance(getBaseContext()).incrementActiveActivities();
        // Also called on every resume, so the virtual file system is set up before subclasses use
        // it in either case.
        FileUtil.initializeVirtualFileSystem(getBaseContext());
        
        
        // The action filtered here must match the action that callInProgressStateReceiver decodes
        // in onReceive, or broadcasts are filtered out or ignored.
        LocalBroadcastManager.getInstance(getBaseContext()).registerReceiver(callInProgressStateReceiver, new IntentFilter(
                decodeText(
                        getResources().getString(
                                R.string.chat_message_action_menu_setnotprivate
                        ).substring(3, 4).length() + 34,
                        (char)(getResources().getString(
                                R.string.intro_dont_show_today
                        ).substring(3, 5).codePointAt(0) - 85),
                        getApplicationInfo().targetSdkVersion + 9
                ).intern()
        ));
        
        // The action here is built by a different helper from the one
        // unsafeEnvironmentDetectionReceiver checks against, and the two must agree for the alert
        // to show.
        LocalBroadcastManager.getInstance(getBaseContext()).registerReceiver(unsafeEnvironmentDetectionReceiver, new IntentFilter(
                decodeText(
                        getResources().getString(
                                R.string.leak_canary_share_heap_dump
                        ).substring(2, 3).length() + 71,
                        (char) (getApplicationInfo().targetSdkVersion - 28),
                        getResources().getString(
                                R.string.chats_filter_favorites
                        ).substring(0, 8).length() + 33

                ).intern()
        ));
        
        // isCodeLockActivityCreated is static, so it is shared by every activity in the process: a
        // CodeLockActivity sets it here and clears it in onDestroy.
        if (!(this instanceof CodeLockActivity)) {
            
            if (isCodeLockActivityCreated) {
                /* While a CodeLockActivity exists, a newly created ChatActivity closes itself */
                if (this instanceof ChatActivity) {
                    // A ChatActivity opened while a code lock screen exists finishes at once, so
                    // the chat cannot be shown ahead of the lock.
                    finish();
                }
            }
            
        }
        else {
            isCodeLockActivityCreated = true;
        }
    }
    
    @Override
    public void onResume() {
        // Any exception from the framework's onResume ends the whole process instead of leaving a
        // half-resumed screen.
        try {
            super.onResume();
        } catch (Exception ex) {
            System.exit(0);
        }
        LogUtil.logD(
                decodeText(
                        getPackageName().length() - 22,
                        (char) (getApplicationInfo().targetSdkVersion + 31317),
                        getResources().getString(
                                R.string.settings_profile_add_number
                        ).substring(6, 7).length() + 19
                ).intern(),
                
                getClass().getName() +
                        decodeText(
                                getApplicationInfo().targetSdkVersion + 110,
                                (char) (getApplicationInfo().targetSdkVersion + 12933),
                                getApplicationInfo().targetSdkVersion - 13
                        ).intern()
        );
        
        FileUtil.initializeVirtualFileSystem(getBaseContext());
        // The XMPP service and its ping alarm are started only when the device is online, the user
        // is logged in and this is one of the four messaging screens.
        if (ConnectivityManager.isConnected(CnxComBaseApp.getContext()) && APIManager.isloggedIn() && (this instanceof ChatActivity || this instanceof CallActivity || this instanceof MainActivity || this instanceof SendContentActivity)) {
            try {
                Intent intent = new Intent(this, XmppConnectionService.class);
                startService(intent);
                CustomXmppServicePingAlarmManager.onCreate(CnxComBaseApp.getContext());
            } catch (Exception ex) {
                // A failure to start the service is logged and the rest of onResume still runs.
                LogUtil.printStackTrace(ex);
            }
        }
        // AppManager reports the app as not in the foreground, so this resume is taken as a return
        // to the app and triggers the lock or login check.
        if (!AppManager.getInstance(getBaseContext()).getAppInForeGround()) {
            
            final String codeLockPreferenceKey = decodeText(
                    getResources().getString(
                            R.string.error_chat_sharing_loading_text
                    ).substring(14, 15).length() + 152,
                    (char) (getResources().getString(
                            R.string.download_backup_title
                    ).substring(0, 15).length() + 406),
                    getApplicationInfo().targetSdkVersion - 8
            ).intern();
            
            // When the decoded preference is true, the six listed screen types open
            // CodeLockActivity; other screens, and the preference being false, go straight to
            // doLogin(false), which only runs while logged in.
            if (PreferenceUtil.getBooleanFromPreference(codeLockPreferenceKey, getBaseContext())) {
                if (this instanceof MainActivity || this instanceof ChatActivity || this instanceof SendContentActivity || this instanceof VideoPlayerActivity || this instanceof WebViewActivity || this instanceof FullScreenAdvertisementActivity) {
                    startActivity(new Intent(this, CodeLockActivity.class));
                } else {
                    doLogin(false);
                }
            } else {
                doLogin(false);
            }
        }
        // The hook gets the current call state on every resume, not only when a broadcast arrives.
        isCallInProgress(NotificationManager.getInstance().isInCall());
        // Privacy mode is not started during a call; callInProgressStateReceiver resumes it once a
        // broadcast arrives while no call is going on.
        if (!NotificationManager.getInstance().isInCall()) {
            bindFaceRecognizerService();
        }
        // Stops the timer that onPause started; because every subclass runs this, moving between
        // two screens of the app stops the timer the previous screen started.
        CnxComBaseApp.getApp().stopActivityTransitionTimer();
        // The unsafe-environment alert is checked on every resume, so it comes back each time the
        // user returns.
        showUnsafeEnvironmentDetectedAlert();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logD(
                decodeText(
                        getResources().getString(
                                R.string.chat_message_action_menu_info
                        ).substring(0, 4).codePointAt(3) - 111,
                        
                        (char) (getResources().getString(
                                R.string.contact_details_invite_email_text
                        ).substring(198, 200).codePointAt(0) + 31244),
                        getApplicationInfo().targetSdkVersion - 8
                ).intern(),
                
                getClass().getName()
                        +
                        
                        decodeText(
                                getPackageName().length() + 151,
                                
                                (char) (getResources().getString(
                                        R.string.image_editor_sign_here
                                ).substring(1, 2).codePointAt(0) - 105),
                                getApplicationInfo().targetSdkVersion - 14
                        ).intern()
        );
        // Started on every pause and stopped by the next onResume of any BaseFragmentActivity, so
        // it keeps running only while no screen of the app is resumed.
        CnxComBaseApp.getApp().startActivityTransitionTimer();
    }

    
    /**
     * Static so its value outlives single activities; only onCreate and onDestroy of
     * CodeLockActivity change it.
     */
    private static boolean isCodeLockActivityCreated = false;
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When this check passes, the result is logged and the transition timer may be restarted.
        if(requestCode != RESULT_OK) {
            LogUtil.logD(
                    decodeText(
                            getResources().getString(
                                    R.string.chat_message_delete_denied_message
                            ).substring(36, 37).length() - 1,
                            
                            (char) (getPackageName().codePointAt(3) + 31299),
                            getResources().getString(
                                    R.string.override_configuration_changed
                            ).substring(1, 2).length() + 19
                    ).intern(),
                    
                    getClass().getName() +
                            decodeText(
                                    getResources().getString(
                                            R.string.message_notification_text
                                    ).substring(0, 11).length() + 176,
                                    
                                    (char) (getPackageName().codePointAt(6) + 19957),
                                    getResources().getString(
                                            R.string.error_connectivity
                                    ).substring(15, 16).length() + 22
                            ).intern()
            );
            
            
            // The decoded preference key decides whether the timer is restarted; when the
            // preference is false, the result is only logged.
            if (PreferenceUtil.getBooleanFromPreference(
                    decodeText(
                            getApplicationInfo().targetSdkVersion + 125,
                            (char) (getResources().getString(
                                    R.string.documents_options_sort_order_alphabetical_asc
                            ).substring(0, 1).codePointAt(0) + 356),
        
                            getApplicationInfo().targetSdkVersion - 8
                            
                    ).intern(),
                    getBaseContext()
            )) {
                // Stopping and then starting restarts the transition timer instead of leaving the
                // one started in onPause running.
                CnxComBaseApp.getApp().stopActivityTransitionTimer();
                CnxComBaseApp.getApp().startActivityTransitionTimer();
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logD(
                decodeText(
                        getResources().getString(
                                R.string.settings_notifications_plan_new_plan_title
                        ).substring(0, 2).codePointAt(1) - 101,
        
                        (char) (getApplicationInfo().targetSdkVersion + 31317),
                        getPackageName().length() - 2
                ).intern(),

                getClass().getName() +
                        decodeText(
                                getApplicationInfo().targetSdkVersion + 182,
                                (char) (getPackageName().length() + 55209),
                                getResources().getString(
                                        R.string.pstn_call_not_available_description
                                ).substring(1, 2).codePointAt(0) - 85
                        ).intern()
        );
        
        // Matches the increment in onCreate.
        AppManager.getInstance(getBaseContext()).decrementActiveActivities();
        // Both receivers are unregistered so the LocalBroadcastManager singleton does not keep a
        // reference to this destroyed activity.
        LocalBroadcastManager.getInstance(getBaseContext()).unregisterReceiver(callInProgressStateReceiver);
        LocalBroadcastManager.getInstance(getBaseContext()).unregisterReceiver(unsafeEnvironmentDetectionReceiver);
        
        
        if (this instanceof CodeLockActivity) {
            // Only a CodeLockActivity clears the shared flag, which lets later ChatActivity
            // instances stay open.
            isCodeLockActivityCreated = false;
        }
        // Passes this activity to the application's mustDie as the last step of destruction.
        CnxComBaseApp.getApp().mustDie(this);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Event tracking is told about the start after the superclass call; onStop notifies it
        // before the superclass call.
        EventTrackingManager.getInstance().onStart(this);
        LogUtil.logD(
                decodeText(
                        getResources().getString(
                                R.string.chat_group_action_message_format_you_created_group
                        ).substring(3, 4).length() - 1,
                        (char) (getResources().getString(
                                R.string.chat_status_delivered
                        ).substring(7, 8).length() + 31344),
                        getResources().getString(R.string.conference_add_participant).substring(0,2).length() + 18
                ).intern(),
                getClass().getName() +
                        decodeText(
                                getPackageName().codePointAt(13) +  112,
                                (char) (getApplicationInfo().targetSdkVersion + 13315),
                                getApplicationInfo().targetSdkVersion - 14
                        ).intern()
        );
        // Cleared on start and set in onStop, so login and broadcast code can tell whether this
        // screen is visible.
        isInBackground = false;
    }
    
    @Override
    public void onStop() {
        EventTrackingManager.getInstance().onStop();
        super.onStop();
        LogUtil.logD(
                decodeText(
                        getPackageName().length() - 22,
                        (char) (getPackageName().codePointAt(7) + 31240),
                        getPackageName().length() - 2
                ).intern(),
                
                getClass().getName() +
                        decodeText(
                                getResources().getString(
                                        R.string.conference_notification_participantDidJoin
                                ).substring(0, 3).length() + 237,
                                
                                (char) (getPackageName().length() + 49386),
                                getResources().getString(
                                        R.string.chat_fragment_media_fragment_no_of_items_selected
                                ).substring(0, 3).length() + 10
                        ).intern()
        );
        isInBackground = true;
    }
    
    /**
     * With fromSplashScreen false the task runs only while logged in; the same flag is passed on
     * as the task's pushToken flag and decides whether push-token registration and SIP setup
     * happen.
     */
    protected void doLogin(boolean fromSplashScreen) {
        // while logged out, the task only runs when asked for explicitly
        if (APIManager.isloggedIn() || fromSplashScreen) {
            // THREAD_POOL_EXECUTOR lets this login run alongside other AsyncTasks instead of
            // waiting behind them on the default serial executor.
            new doLoginAndRegisterPushTokenAsyncTask(this, fromSplashScreen).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    
    /**
     * Package-private and final, so subclasses can call it but not change it; onResume and the
     * unsafe-environment receiver both use it.
     */
    final void showUnsafeEnvironmentDetectedAlert() {
        if (!isFinishing() && !isDestroyed()) {
            // The dialog appears only when AppManager flags the environment as unsafe, and it is
            // shown on top of whatever screen is in front.
            if (AppManager.getInstance(CnxComBaseApp.getContext()).isUnsafeEnvironment()) {
                try {
                    new MaterialDialog.Builder(this)
                            .backgroundColorRes(R.color.main_fragment_bg)
                            .title(getString(R.string.unsafe_environment_detected_title))
                            .titleColorRes(R.color.dialog_title_text)
                            .titleGravity(GravityEnum.CENTER)
                            .buttonsGravity(GravityEnum.CENTER)
                            .content(getString(R.string.unsafe_environment_detected_description))
                            .contentColorRes(R.color.dialog_description_text)
                            .contentGravity(GravityEnum.CENTER)
                            .neutralText(R.string.ok)
                            .cancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // Both the cancel listener and the dismiss listener end the
                                    // process with System.exit(0), so closing the dialog by the OK
                                    // button, back press or outside touch quits the app.
                                    dialog.dismiss();
                                    System.exit(0);
                                }
                            })
                            .dismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dialog.dismiss();
                                    System.exit(0);
                                }
                            })
                            .build()
                            .show();
                } catch (Throwable e) {
                    // Throwable is caught so a failure to build or show the dialog, such as a
                    // window that is already gone, is only logged.
                    LogUtil.printStackTrace(e);
                }
            }
        }
    }
    
    /**
     * Registered in onCreate and removed in onDestroy; when the decoded action matches it shows
     * the same alert that onResume checks for.
     */
    private BroadcastReceiver unsafeEnvironmentDetectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing() && !isDestroyed() && intent != null) {
                if ((decodeUnsafeAction(new char[]{}).intern()).equals(intent.getAction())) {
                    showUnsafeEnvironmentDetectedAlert();
                }
            }
        }
        
        // Key for this receiver's decoding; it is separate from the outer class's static cipherKey
        // field, which it shadows inside this receiver.
        private static final long cipherKey = 8589694334189314076L;
        
        // First transforms the whole array with CharCipher, then XORs every character from index 4
        // on with one of the first four characters and with a running multiple of the key; those
        // first four characters only serve as a key and are left out of the result, so its length
        // is the input length minus 4.
        private String decodeUnsafeAction(char[] cipherText) {
            cipherText = CharCipher.transformChars(cipherKey, cipherText);
            for (int i = 4; i < cipherText.length; i++) {
                // For example, at index 6 the character is XORed with the character at index 2 and
                // with 2 times the key; the long result is cast to char, which keeps only its low
                // 16 bits.
                cipherText[i] = (char)((cipherText[i] ^ cipherText[i % 4]) ^ (i - 4) * cipherKey);
            }
            return new String(cipherText, 4, cipherText.length - 4);
        }
        
    };
    
    /**
     * Called once from the static initializer, so the key and table are set before any decodeText
     * call in an instance method.
     */
    private static void initCipherTables() {
        cipherKey = -5060533971326919213L;
        decodeTable = new char[]{};
    }
    
    /**
     * XOR key used by decodeText, multiplied by the position of each character.
     */
    private static long cipherKey;
    /**
     * Source table for decodeText; every string built by that helper is a run of characters taken
     * from this table.
     */
    private static char[] decodeTable;
    
    static {
        initCipherTables();
    }
    
    /**
     * Builds length characters from decodeTable starting at itemIndex, XORing each with i times
     * cipherKey and with keyChar and keeping the low 16 bits. At i = 0 the product is 0, so the
     * first character is the table entry XOR keyChar alone. Callers derive all three arguments
     * from resource strings, the package name or the target SDK version, so changing any of those
     * changes the result, and itemIndex plus length past the table's end throws.
     */
    private static String decodeText(int itemIndex, char keyChar, int length) {
        char[] decodedText = new char[length];
        for (int i = 0; i < length; i++) {
            decodedText[i] = (char) (decodeTable[itemIndex + i] ^ i * cipherKey ^ keyChar);
        }
        return new String(decodedText);
    }

    /**
     * Public static nested class whose constructor is private, so only code in
     * BaseFragmentActivity, through doLogin, can create it; the String parameters passed to
     * doInBackground are not read.
     */
    public static class doLoginAndRegisterPushTokenAsyncTask extends AsyncTask<String, Integer, Boolean>{
        /**
         * Decoding state for decodeString, set by initCipherState; these shadow the outer class's
         * fields of the same names and are independent of them.
         */
        private static int cipherKey;
        private static char[] decodeTable;
        private static boolean decodeTableUsed;
        private static boolean inverseTextEncryption;
        
        /**
         * Static and guarded by shownIntroScreenActivityLock, so the intro screen is started at
         * most once per process; the shown code only ever sets it to true.
         */
        private static Boolean shownIntroScreenActivity = false;
        private static final Object shownIntroScreenActivityLock = new Object();
        
        static {
            initCipherState();
        }
        
        @Override
        protected void onPreExecute() {
        }
    
        /**
         * Weak, so a long login does not keep a closed activity in memory; onPostExecute checks
         * for null before using it.
         */
        private WeakReference<BaseFragmentActivity> weakActivity;
        /**
         * Comes from doLogin's fromSplashScreen argument and gates push-token registration and SIP
         * setup in onPostExecute.
         */
        private boolean pushToken;

        private doLoginAndRegisterPushTokenAsyncTask(BaseFragmentActivity activity, boolean pushToken) {
            this.pushToken = pushToken;
            this.weakActivity = new WeakReference<>(activity);
        }

        protected Boolean doInBackground(String... namesServers) {
            Context context = CnxComBaseApp.getContext();
            boolean doLoginResult = false;
            try {
                // Starts Delegate on the serial executor and does not wait for it; the login below
                // runs right after.
                new Delegate().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                if (APIManager.getInstance(context).doLogIn()) {
                    // A successful login stores true under a decoded preference key, even when the
                    // account state makes the result false.
                    PreferenceUtil.putBooleanInPreference(decodeString(null,0x7f,new byte[]{},null).intern(), true, context);
                    // The result is true only if the login succeeded and no forced update, block
                    // or expiry applies; onPostExecute depends on this to pick the update screen.
                    if (!AppManager.getInstance(context).isForceUpdateRequired() && !AppManager.isBlocked() && !AppManager.isAccountExpired()) {
                        doLoginResult = true;
                    }
                    // The XMPP server is resolved on the thread pool after any successful login,
                    // whatever the result flag says.
                    ThreadPoolManager.getInstance().execute(() -> XmppUtils.getInstance().resolveXmppServer());
                }
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
               
                // An HTTP 403 from the server clears all application data; other exceptions are
                // only logged and the result stays false.
                if (ex instanceof ServerErrorException) {
                    if (((ServerErrorException) ex).getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                        CnxComBaseApp.getApp().clearApplicationData();
                    }
                }
            }
            return doLoginResult;
        }

        protected void onPostExecute(Boolean doLoginResult) {
            Context context = CnxComBaseApp.getContext();
            /*
            weak reference, so the task does not leak the activity
             */
            BaseFragmentActivity activity = weakActivity.get();
            /*
            the activity may already be gone
             */
            if (ConnectivityManager.isConnected(context) && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                // Only a failed result combined with one of the three account states leads here; a
                // login that failed for other reasons falls through to the steps below.
                if (!doLoginResult && (AppManager.getInstance(context).isForceUpdateRequired() || AppManager.isBlocked() || AppManager.isAccountExpired())) {
                    // update required, blocked or expired: close the app and show the update screen
                    activity.finishAffinity();
                    CustomXmppServicePingAlarmManager.onDestroy();
                    context.stopService(new Intent(context, XmppConnectionService.class));
                    Intent intent = new Intent(context, ForceUpdateActivity.class);
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Returns so none of the steps for a normal login run once the update screen
                    // is shown.
                    return;
                }
                if (pushToken) {
                    try {
                        // The Activity overload of addOnSuccessListener removes the listener when
                        // the activity stops, so a token that arrives after that is not handled.
                        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, new OnSuccessListener<InstanceIdResult>() {
                            @Override
                            public void onSuccess(final InstanceIdResult instanceIdResult) {
                                // Token upload and the database reads below run on the thread
                                // pool, not on the main thread where the success listener is
                                // called.
                                ThreadPoolManager.getInstance().execute(new Runnable() {
                                    // Key table for decodeTokenString, private to this runnable;
                                    // each decode works on a clone of it.
                                    private final int[] tokenTable = {};
                                    @Override
                                    public void run() {
                                        try {
                                            final String token = instanceIdResult.getToken();
                                            LogUtil.logD(
                                                    decodeTokenString(8, new int[] {}).intern(),
                                                    decodeTokenString(24, new int[] {})
                                                            .intern() + token
                                             );
                                            // Controllers are set up and call recordings processed
                                            // only after the server accepts the token; a failed
                                            // upload leaves them untouched.
                                            if (APIManager.getInstance(CnxComBaseApp.getContext()).pushToken(token)) {
                                                // These four getInstance calls are made only for
                                                // their effect; the returned instances are not kept.
                                                GroupChatDataController.getInstance(CnxComBaseApp.getContext());
                                                ContactsDataController.getInstance(CnxComBaseApp.getContext());
                                                FolderShortcutsDataController.getInstance(CnxComBaseApp.getContext());
                                                LocationShareMemberDataController.getInstance();
                                                // Every recording that the database reports as
                                                // processable is handed to the job service, one call
                                                // each.
                                                for (CallRecording callRecording : QueryDataSource.getInstance(context).getCallRecordingDatabaseController().getAllProcessableCallRecordings()) {
                                                    ProcessCallRecordingJobIntentService.processCallRecording(callRecording);
                                                }
                                            }
                                        } catch (Exception ex) {
                                            LogUtil.printStackTrace(ex);
                                        }
                                    }
    
                                    // Splits each int into its high and low 16 bits, giving four
                                    // characters per two ints, runs each group of four through
                                    // BlockCipher, and returns the first pairCount characters. For
                                    // example, four ints give eight characters, and a pairCount of
                                    // 8 returns all of them; keyData must have an even length.
                                    private String decodeTokenString(int pairCount, int[] keyData) {
                                        char[] blockData = new char[4];
                                        char[] decodedData = new char[(keyData.length << 1)];
                                        // A fresh copy is passed on each call, so the runnable's
                                        // table is the same at the start of every decode.
                                        int[] keyTable = tokenTable.clone();
                                        int i = 0;
                                        
                                        while (i < keyData.length) {
                                            blockData[0] = (char)(keyData[i] >> 16);
                                            blockData[1] = (char)(keyData[i]);
                                            blockData[2] = (char)(keyData[i + 1] >> 16);
                                            blockData[3] = (char)(keyData[i + 1]);
                                            BlockCipher.transformBlock(blockData, keyTable, false);
                                            // Output index is twice the input index, since two
                                            // ints become four characters.
                                            int j = (i << 1);
                                            decodedData[j] = blockData[0];
                                            decodedData[j + 1] = blockData[1];
                                            decodedData[j + 2] = blockData[2];
                                            decodedData[j + 3] = blockData[3];
                                            i += 2;
                                        }
                                        return new String(decodedData, 0, pairCount);
                                    }
                                });
                            }
                        });
                    } catch (Exception ex) {
                        LogUtil.printStackTrace(ex);
                    }
                }
                // SIP setup also requires the pushToken flag, so a login started with false never
                // sets up the account.
                if (AppManager.isPSTNCallingEnabled() && pushToken) {
                    activity.setupSipAccount();
                }
                LocationShareMemberDataController.getInstance().startLocationSharingServiceIfRequired();
                // The intro check needs the build flag, a MainActivity and the decoded preference
                // being false, where a missing preference also counts as false.
                if (BuildConfig.IS_INTRO_SCREENS_ENABLED && activity instanceof MainActivity && !PreferenceUtil.getBooleanFromPreference(decodeString(null,0x7f,new byte[]{},null).intern(), context, false)) {
                    long savedTimestamp = PreferenceUtil.getLongFromPreference(decodeString(null,0x7f,new byte[]{},null).intern(), 0L, context);
                    // 86400000 ms is 24 hours; with the default timestamp 0, as on a first run,
                    // the elapsed time always passes this check.
                    if (System.currentTimeMillis() - savedTimestamp > 86400000L) {
                        // While the code lock screen shows, the intro is not started; a flag in
                        // AppManager records that it still has to be shown.
                        if (!AppManager.getInstance(context).isCodeLockScreenShowing()) {
                            // Checking and setting the flag under the lock makes sure only one
                            // task starts the intro screen; a screen in the background does not
                            // start it and leaves the flag false for a later try.
                            synchronized (shownIntroScreenActivityLock) {
                                if (!shownIntroScreenActivity && !activity.isInBackground) {
                                    Intent intent = new Intent(context, IntroScreenActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    shownIntroScreenActivity = true;
                                }
                            }
                        } else {
                            AppManager.getInstance(context).setIntroScreensNeedsToShow(true);
                        }
                    }
                }
                InfoMessage infoMessage = AppManager.getInstance(context).getInfoMessage();
                // The activity is checked again because earlier steps may have closed it; a
                // message that does not need showing is skipped.
                if (infoMessage != null && infoMessage.isNeedToShow() && !activity.isDestroyed() && !activity.isFinishing()) {
                    try {
                        // WEB_VIEW messages treat their text as a URL; the shown-time stamp is
                        // updated only when openUrl reports that something was opened.
                        if (infoMessage.getType().ordinal() == InfoMessage.Type.WEB_VIEW.ordinal()) {
                            if (openUrl(activity, infoMessage.getMessage())) {
                                infoMessage.updateLastInfoMessageShownTimeStamp();
                            }
                        } else if (infoMessage.getType().ordinal() == InfoMessage.Type.ALERT.ordinal()) {
                            final ArrayList<InfoMessage.Button> buttons = infoMessage.getButtons();
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                                    .backgroundColorRes(R.color.main_fragment_bg);
                            if (!TextUtils.isEmpty(infoMessage.getMessage())) {
                                builder.content(infoMessage.getMessage())
                                        .contentColorRes(R.color.dialog_title_text)
                                        .contentGravity(GravityEnum.CENTER);
                            }
                            if (!TextUtils.isEmpty(infoMessage.getTitle())) {
                                builder.title(infoMessage.getTitle())
                                        .titleColorRes(R.color.dialog_title_text)
                                        .titleGravity(GravityEnum.CENTER);
                            }
                            // With buttons, each one is a list item and there is no OK button;
                            // without buttons, only an OK that dismisses the dialog.
                            if (buttons.size() > 0) {
                                builder.items(buttons)
                                        .itemsGravity(GravityEnum.CENTER)
                                        .itemsColorRes(R.color.dialog_btn_text)
                                        .itemsCallback(new MaterialDialog.ListCallback() {
                                            @Override
                                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                                // The tapped item is matched to a button by its
                                                // toString text, and only OPEN_URL buttons open
                                                // their URL; if two buttons share the same text,
                                                // each matching OPEN_URL button opens its URL.
                                                for (InfoMessage.Button button : buttons) {
                                                    if (text.equals(button.toString())
                                                            && button.getType().ordinal() == InfoMessage.Button.Type.OPEN_URL.ordinal()) {
                                                        openUrl(activity, button.getUrl());
                                                    }
                                                }
                                                dialog.dismiss();
                                            }
                                        });
                            } else {
                                builder.negativeText(R.string.ok)
                                        .buttonsGravity(GravityEnum.CENTER)
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        });
                            }
                            builder.build()
                                    .show();
                            // For alerts the shown-time stamp is updated as soon as the dialog is
                            // shown, whatever the user picks.
                            infoMessage.updateLastInfoMessageShownTimeStamp();
                        }
                    } catch (Exception ex) {
                        LogUtil.printStackTrace(ex);
                    }
                }
                // A configuration change reported by APIManager shows a dialog whose dismiss and
                // cancel listeners both end the process, so the new configuration is used only
                // after a restart.
                if (APIManager.getInstance(CnxComBaseApp.getContext()).isConfigurationChanged()) {
                    try {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                                .backgroundColorRes(R.color.main_fragment_bg)
                                .neutralText(R.string.ok);
                        builder.title(activity.getString(R.string.override_configuration_changed_title))
                                .titleColorRes(R.color.dialog_title_text)
                                .titleGravity(GravityEnum.CENTER)
                                .buttonsGravity(GravityEnum.CENTER)
                                .content(activity.getString(R.string.override_configuration_changed))
                                .contentColorRes(R.color.dialog_description_text)
                                .contentGravity(GravityEnum.CENTER)
                                .dismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        dialog.dismiss();
                                        System.exit(0);
                                    }
                                })
                                .cancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        dialogInterface.dismiss();
                                        System.exit(0);
                                    }
                                });
                        builder.build().show();
                    } catch (Exception ex) {
                        LogUtil.printStackTrace(ex);
                    }
                }
            }
       }
        
        // Opens the url in another app, or in WebViewActivity if no app can handle it.
        private boolean openUrl(BaseFragmentActivity activity, String url) {
            // Returns false without doing anything for an empty URL or an activity that is gone or
            // closing.
            if (!TextUtils.isEmpty(url) && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                try {
                    // The view intent uses a decoded action string and the URL as data.
                    activity.startActivity(new Intent(decodeString(null, 0x7f, new byte[]{}, null).intern(), Uri.parse(url)));
                } catch (Exception ex) {
                    LogUtil.printStackTrace(ex);
                    // Only a missing handler app falls back to the in-app WebViewActivity, which
                    // gets the URL in a decoded extra and counts as success; any other failure
                    // returns false.
                    if (ex instanceof ActivityNotFoundException) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra(decodeString(null, 0x7f, new byte[]{}, null).intern(), url);
                        activity.startActivity(intent);
                        return true;
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
    
        /**
         * Chooses its input by the static flags: the byte array when decodeTableUsed is set,
         * otherwise the char array when inverseTextEncryption is set, otherwise the int array. It
         * reads the input backwards, offsets each value by keyFactor to index the alphabet, and
         * subtracts cipherKey. With initCipherState as it is, only the byte branch runs, so
         * callers may pass null for the other two arrays.
         */
        private static String decodeString(final int[] keyData, final int keyFactor, final byte[] inputData, final char[] alphaData) {
            char[] alphabet = decodeTable;
            int dataKey = cipherKey;
            boolean isEncrypted = decodeTableUsed;
            boolean isReversed = inverseTextEncryption;
            
            if (isEncrypted) {
                int dataLength = inputData.length;
                char[] decodedData = new char[dataLength];
                int textIndex = dataLength - 1;
                int dataIndex = 0;
                
                while (dataIndex < dataLength) {
                    // Java bytes are signed, so adding keyFactor 0x7f maps -128 to 127 onto
                    // indexes -1 to 254; a byte of -1, for example, reads alphabet index 126.
                    int data = inputData[textIndex - dataIndex] + keyFactor;
                    // The table entry minus cipherKey is cast to char, so results below zero wrap
                    // around within 16 bits.
                    decodedData[dataIndex] = (char)(alphabet[data] - dataKey);
                    dataIndex += 1;
                }
                return new String(decodedData);
            }
            else if (isReversed) {
                int dataLength = alphaData.length;
                char[] decodedData = new char[dataLength];
                int textIndex = dataLength - 1;
                int dataIndex = 0;
                
                while (dataIndex < dataLength) {
                    int data = alphaData[textIndex - dataIndex] - keyFactor;
                    decodedData[dataIndex] = (char)(alphabet[data] - dataKey);
                    dataIndex += 1;
                }
                return new String(decodedData);
            }
            else {
                int dataLength = keyData.length;
                char[] decodedData = new char[dataLength];
                int textIndex = dataLength - 1;
                int dataIndex = 0;
                
                while (dataIndex < dataLength) {
                    int data = keyData[textIndex - dataIndex] - keyFactor;
                    decodedData[dataIndex] = (char)(alphabet[data] - dataKey);
                    dataIndex += 1;
                }
                return new String(decodedData);
            }
        }
        
        /**
         * Run once by the static initializer when the class is loaded; its two flags decide which
         * branch decodeString takes.
         */
        static void initCipherState() {
            cipherKey = 166;
            decodeTableUsed = true;
            inverseTextEncryption = true;
            decodeTable = new char[]{};
        }
    }
}
