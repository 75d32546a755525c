/*
 * Receives Firebase Cloud Messaging callbacks and turns each data message into an app action:
 * logging, log upload, contact refresh, starting the XMPP service, storing an ad identifier, or
 * queuing call signaling. onMessageReceived reads two payload values under keys produced by
 * decodeString, picks an action from the first, and dispatches on it. Action 6 hands the payload
 * to a SignalingTask on the thread pool. handleSignalingMessage reaches processSignaling, which
 * logs in, checks a per-identity token and forwards a rebuilt stanza to XmppConnectionManager.
 * onDeletedMessages restarts the XMPP service in the background, and onNewToken uploads refreshed
 * push tokens while logged in.
 */
package net.dalnevex.client.android.services;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.CnxComCryptoManager;
import net.dalnevex.client.android.managers.DataManager;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.managers.XmppConnectionManager;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;

import tasks.SignalingTask;

import org.json.JSONObject;

/**
 * Every string this service compares, logs or uses as a map or JSON key comes from decodeString,
 * so renaming a key means changing decodeString arguments rather than a literal.
 */
public class FirebaseMessagingListenerService extends FirebaseMessagingService {
    private static final String TAG = "FirebaseMessagingListenerService";
    // step counters updated throughout the class; they do not affect any result
    private static int stepCounter = 1;
    private static int lastStep;
    /**
     * Multiplied by the character index inside decodeString; the long product is mixed into each
     * character before the cast to char keeps its low 16 bits.
     */
    private static long xorKey = -8676633736693444598L;
    /**
     * Shared table read by every decodeString call from position offset through offset + length -
     * 1, so each call needs offset + length to stay within its length.
     */
    private static char[] encodedChars = { };

    // decodes a string from encodedChars with a position-dependent XOR key
    private static String decodeString(int offset, char key, int length) {
        int localStep = stepCounter + 85;
        lastStep = localStep % 128;
        int localLast = localStep % 2;
        // A negative length makes this allocation throw NegativeArraySizeException before any
        // character is read.
        char[] result = new char[length];
        int stepNext = lastStep + 69;
        stepCounter = stepNext % 128;
        int remainder = stepNext % 2;
        int i = 0;
        boolean cond = i < length;
        while (cond) {
            // At i = 0 the product is 0, so the first character is just encodedChars[offset] ^
            // key; later characters also mix in i * xorKey.
            long idxAdj = (i*xorKey);
            long keyHash = idxAdj;
            // XOR is its own inverse, so the same key and index mask both encodes and decodes one
            // character.
            result[i] = (char) ((int)encodedChars[offset + i] ^ key ^ keyHash);
            i++;
            int last = lastStep;
            int loopMod = last + 75;
            int modLoop = loopMod % 128;
            last = loopMod;
            stepCounter = modLoop;
            int loopRem = last % 2;
            cond = i < length;
        }
        String r = new String(result);

        return r;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        lastStep = ((stepCounter + 17) % 128);

        // Used as the log tag for every later message in this method; its arguments, like most
        // below, come from resource strings, the package name and targetSdkVersion, so editing
        // those resources or the package changes what is decoded.
        String messageType = decodeString(getResources().getString(R.string.document_scanner_permissions_message).substring(2, 3).codePointAt(0) + 0, (char) (getResources().getString(R.string.favorites_remove).substring(6, 7).length() + 51492), getApplicationInfo().targetSdkVersion - 17).intern();
        // The sender is only logged here and is not used to choose an action.
        String from = remoteMessage.getFrom();

        Map<String, String> data = remoteMessage.getData();

        LogUtil.logD(decodeString(getPackageName().length() - 22, (char) (getResources().getString(R.string.chat_colors_sent_background).substring(5, 6).codePointAt(0) - 114), getPackageName().length() + 10).intern(), from);
        // The base context is what actions 3 and 6 pass on to XmppConnectionService and
        // SignalingTask.
        Context context = getBaseContext();

        if (data != null) {
            LogUtil.logD(messageType, decodeString(getApplicationInfo().targetSdkVersion + 15, (char) (getResources().getString(R.string.error_chat_sharing_loading_file).substring(11, 12).length() - 1), getApplicationInfo().targetSdkVersion - 22).intern() + data.toString());

            // This value selects the action; the second value is only written to the log, by
            // actions 0 and 1.
            String jsonDataString = data.get(decodeString(getResources().getString(R.string.location_send_share_option_share).substring(0, 1).codePointAt(0) - 34, (char) (getApplicationInfo().targetSdkVersion - 28), getApplicationInfo().targetSdkVersion - 24).intern());
            String xmlDataString = data.get(decodeString(getResources().getString(R.string.privacy_deactivation_password_prompt_description).substring(16, 17).length() + 52, (char) (getApplicationInfo().targetSdkVersion - 28), getApplicationInfo().targetSdkVersion - 10).intern());

            LogUtil.logD(messageType, decodeString(getPackageName().codePointAt(11) - 51, (char) (getResources().getString(R.string.socializerbuy_credits_description).substring(40, 42).codePointAt(1) - 32), getResources().getString(R.string.error_video_encoding_background_error_message).substring(46, 50).length() + 2).intern() + jsonDataString);

            // TextUtils.isEmpty is true for both null and "", so a missing or empty action value
            // ends handling with nothing done.
            if (!TextUtils.isEmpty(jsonDataString)) {
                // map the message action to an index; only the decoded string for the matching hash is compared
                int action = -1;
                // The hash only preselects a case; equals then confirms the exact string, because
                // different strings can share a hash code. A value matching none leaves action at
                // -1, which the second switch ignores.
                switch (jsonDataString.hashCode()) {
                    case 49:
                        if (jsonDataString.equals(decodeString(getResources().getString(R.string.chat_camera_hold_or_tap).substring(13, 14).codePointAt(0) - 34, (char) (getResources().getString(R.string.consecsharing_not_signed_in).substring(19, 21).codePointAt(1) + 38008), getApplicationInfo().targetSdkVersion - 27).intern())) {
                            action = 0;
                        }
                        break;
                    case 50:
                        if (jsonDataString.equals(decodeString(getPackageName().codePointAt(3) + 32, (char) (getApplicationInfo().targetSdkVersion - 28), getResources().getString(R.string.settings_dnd_until_description).substring(10, 11).length() + 0).intern())) {
                            action = 1;
                        }
                        break;
                    case 51:
                        if (jsonDataString.equals(decodeString(getResources().getString(R.string.chat_pin).substring(0, 3).codePointAt(0) - 1, (char) (getPackageName().codePointAt(18) - 114), getApplicationInfo().targetSdkVersion - 27).intern())) {
                            action = 2;
                        }
                        break;
                    case 52:
                        if (jsonDataString.equals(decodeString(getResources().getString(R.string.chat_certified_receipt_signature).substring(0, 8).length() + 72, (char) (getResources().getString(R.string.enable_udp).substring(0, 3).length() + 64062), getResources().getString(R.string.privacy_settings_auto_close_chat).substring(14, 15).codePointAt(0) - 117).intern())) {
                            action = 3;
                        }
                        break;
                    case 53:
                        if (jsonDataString.equals(decodeString(getPackageName().codePointAt(3) + 35, (char) (getApplicationInfo().targetSdkVersion - 28), getApplicationInfo().targetSdkVersion - 27).intern())) {
                            action = 4;
                        }
                        break;
                    case 54:
                        if (jsonDataString.equals(decodeString(getPackageName().length() + 60, (char) (getPackageName().codePointAt(9) - 108), getResources().getString(R.string.error_call_lost_connectivity).substring(46, 47).length() + 0).intern())) {
                            action = 5;
                        }
                        break;
                    case 56:
                        if (jsonDataString.equals(decodeString(getPackageName().codePointAt(4) - 32, (char) (getResources().getString(R.string.privacy_setup_password_validation_error_mismatch).substring(0, 5).codePointAt(0) - 80), getPackageName().length() - 21).intern())) {
                            action = 6;
                        }
                        break;
                }
                // Cases 0 to 6 follow the order of the hash cases above, with hash 55 having no
                // case.
                switch (action) {
                    case 0:
                        LogUtil.logD(messageType, decodeString(getPackageName().length() + 62, (char) (getResources().getString(R.string.remaining_seconds).substring(0, 3).codePointAt(2) + 11647), getResources().getString(R.string.settings_backup_screen_title).substring(1, 2).length() + 30).intern() + xmlDataString);
                        break;
                    case 1:
                        LogUtil.logD(messageType, decodeString(getApplicationInfo().targetSdkVersion + 87, (char) (getResources().getString(R.string.privacy_tutorial_disable_deny_item_description).substring(2, 3).length() + 59894), getResources().getString(R.string.settings_credits_row_title).substring(6, 7).length() + 42).intern() + xmlDataString);
                        break;
                    case 2:
                        LogUtil.logD(messageType, decodeString(getApplicationInfo().targetSdkVersion + 130, (char) (getApplicationInfo().targetSdkVersion + 25317), getApplicationInfo().targetSdkVersion + 16).intern());
                        // Uses the application-wide context from CnxComBaseApp rather than this
                        // service's context.
                        APIManager.getInstance(CnxComBaseApp.getContext()).sendLogs();
                        break;
                    case 3:
                        // The service is started before the account payload is read, so it starts
                        // even when that payload is missing or fails to parse.
                        XmppConnectionService.startService(true, context);
                        String accountString = data.get(decodeString(getResources().getString(R.string.device_recipient_unknown_failure_message_group).substring(4, 5).length() + 201, (char) (getResources().getString(R.string.chat_colors_received_foreground).substring(0, 5).codePointAt(3) - 116), getResources().getString(R.string.sharing_tabs_files).substring(3, 4).length() + 6).intern());

                        if (!TextUtils.isEmpty(accountString)) {
                            try {
                                // A malformed account value or a missing field throws from
                                // JSONObject and is caught below, where it is only printed.
                                JSONObject accountObj = new JSONObject(accountString);

                                String account = accountObj.getString(decodeString(getPackageName().length() + 187, (char) (getResources().getString(R.string.chat_mandatory_private_subtitle).substring(1, 2).codePointAt(0) + 15099), getPackageName().codePointAt(8) - 91).intern());
                                String jid = accountObj.getString(decodeString(getPackageName().codePointAt(19) + 104, (char) (getResources().getString(R.string.inapp_purchase_error_receiptVerification).substring(6, 7).codePointAt(0) + 35783), getPackageName().codePointAt(4) - 104).intern());

                                // The account and jid are only logged; nothing else in this action
                                // reads them.
                                LogUtil.logD(messageType, decodeString(getPackageName().codePointAt(3) + 180, (char) (getResources().getString(R.string.chat_group_action_message_format_you_created_group).substring(3, 4).codePointAt(0) - 32), getResources().getString(R.string.error_registration_code).substring(2, 3).length() + 41).intern() + account + decodeString(getApplicationInfo().targetSdkVersion + 240, (char) (getPackageName().codePointAt(2) + 5336), getResources().getString(R.string.documents_onedrive_dir_display_name).substring(0, 8).codePointAt(1) - 92).intern() + jid + decodeString(getResources().getString(R.string.documents_root_recents_section_title).substring(11, 13).length() + 284, (char) (getApplicationInfo().targetSdkVersion + 19270), getPackageName().codePointAt(18) - 113).intern());
                            } catch (Exception e) {
                                LogUtil.printStackTrace(e);
                            }
                        }
                        break;
                    case 4:
                        LogUtil.logD(messageType, decodeString(getResources().getString(R.string.inapp_purchase_net_dalnevex_connext_ios_upgrade_plus_yearly).substring(0, 2).codePointAt(1) + 255, (char) (getPackageName().length() + 10899), getResources().getString(R.string.sharing_sending).substring(0, 4).codePointAt(0) - 53).intern());
                        try {
                            // Any exception from the contact fetch is printed and the method
                            // returns normally.
                            APIManager.getInstance(CnxComBaseApp.getContext()).getUserContacts();
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                        }
                        break;
                    case 5:
                        try {
                            LogUtil.logD(messageType, decodeString(getPackageName().codePointAt(3) + 271, (char) (getResources().getString(R.string.chat_state_disconnected).substring(5, 7).length() + 148), getPackageName().length() + 27).intern());
                            // Map.get returns null when the key is absent, so the ad identifier
                            // may be set to null.
                            DataManager.getInstance().setAdIdentifierToShowAfterCallEnds(data.get(decodeString(getResources().getString(R.string.backup_error_decryptionError).substring(6, 7).length() + 365, (char) (getResources().getString(R.string.consecbuy_credits_description).substring(36, 38).length() + 32125), getApplicationInfo().targetSdkVersion - 15).intern()));
                        } catch (Exception ex) {
                            // The exception is rethrown unchanged, so a failure here leaves
                            // onMessageReceived instead of being logged like the other actions.
                            throw ex;
                        }
                        break;
                    case 6:
                        // Unlike action 3 and onDeletedMessages, this passes false; the signaling
                        // work then runs on the pool so this callback returns without waiting for
                        // it.
                        XmppConnectionService.startService(false, context);
                        ThreadPoolManager.getInstance().execute(new SignalingTask(context, data));
                        break;
                }
            }
        }
    }

    /* new call signaling implementation */

    private static void processSignaling(Context context, Map<String, String> data) {
        try {
            // A failed login skips all handling; exceptions from it fall to the outer catch, which
            // checks for a 403.
            if(APIManager.getInstance(context).doLogIn()) {
                lastStep = ((stepCounter + 61) % 128);

                // While the app reports itself blocked, the payload is dropped without parsing.
                if (!AppManager.isBlocked()) {
                    // failures while handling the payload are only logged
                    try {
                        // The same decodeString arguments are used for the map key here, the field
                        // read from the parsed object and the stanza key below, so all three name
                        // one string.
                        String truncated = (String) data.get(decodeString(202, (char) (0), 7).intern());
                        JSONObject constraintsJSON = new JSONObject(truncated);
                        String sessionId = constraintsJSON.getString(decodeString(202, (char) (0), 7).intern());
                        String signalingPayload = constraintsJSON.getString(decodeString(396, (char) (24011), 3).intern());

                        // Identities are tried in turn until one yields a non-empty token; the
                        // method returns as soon as that happens.
                        for (UserIdentity ui : LocalIdentitiesManager.getInstance().getLocalUserIdentities()) {
                            String firm = decodeString(399, (char) (31630), 1).intern();

                            // The expected signature joins the payload and the identity with the
                            // separator and ends with the salt; its order must match what the
                            // crypto method checks.
                            String expSign = signalingPayload + firm + ui.getUserIdentity() + firm + AppManager.NEW_CALL_SIGNALING_SALT;
                            CnxComCryptoManager cryptoManager = CnxComCryptoManager.getInstance();
                            String token;
                            try {
                                // The crypto method is looked up by a decoded name and called with
                                // the session id and the expected signature; its result is treated
                                // as a JSON string.
                                token = (String) CnxComCryptoManager.class.getMethod(decodeString(400, (char) (65268), 31).intern(), String.class, String.class).invoke(cryptoManager, sessionId, expSign);
                            } catch (Throwable t) {
                                // rethrow what the reflected call itself threw
                                Throwable cause = t.getCause() != null ? t.getCause() : t;
                                // An Error is rethrown as is and escapes both catch blocks below,
                                // which handle only Exception.
                                if (cause instanceof Error) {
                                    throw (Error) cause;
                                }
                                // An Exception from the call is caught by the handler around this
                                // loop and printed, ending the loop.
                                throw (Exception) cause;
                            }
                            // An empty or null token means this identity did not match, so the
                            // next identity is tried.
                            if(!TextUtils.isEmpty(token)) {

                                JSONObject signalingJSON = new JSONObject(token);

                                // The sender and receiver identities come from two fields of the
                                // token JSON and are passed on together.
                                UserIdentity ai = AppManager.getUserIdentity(signalingJSON.getString(decodeString(431, (char) (29751), 6).intern()));

                                UserIdentity toI = AppManager.getUserIdentity(signalingJSON.getString(decodeString(437, (char) (0), 9).intern()));

                                // A token without the customer field is accepted; with it, the
                                // field must equal the customer id the server returns for the
                                // sender, or the message is dropped.
                                if (!signalingJSON.has(decodeString(446, (char) (36731), 18).intern()) || signalingJSON.getString(decodeString(446, (char) (36731), 18).intern()).equals(APIManager.getInstance(context).getCustomerIdFromServer(ai, false))) {
                                    String callSetupString = signalingJSON.getString(decodeString(464, (char) (0), 6).intern());
                                    JSONObject callSetupJSON = new JSONObject(callSetupString);

                                    JSONObject finalSignalingStanza = new JSONObject();
                                    String tag = decodeString(470, (char) (38427), 16).intern();
                                    String deviceInfoStamp = null;
                                    // Without this field the stamp stays null and is still passed
                                    // to the device lookup below.
                                    if (callSetupJSON.has(tag)) {
                                        lastStep = ((stepCounter + 19) % 128);
                                        deviceInfoStamp = callSetupJSON.getString(decodeString(470, (char) (38427), 16).intern());
                                        stepCounter = ((lastStep + 65) % 128);
                                    }
                                    // The forwarded stanza holds just two entries: one field
                                    // copied from the token and the parsed call setup object.
                                    finalSignalingStanza.put(decodeString(49, (char) (0), 4).intern(), signalingJSON.get(decodeString(49, (char) (0), 4).intern()));
                                    finalSignalingStanza.put(decodeString(202, (char) (0), 7).intern(), callSetupJSON);

                                    CnxComDeviceInfo deviceInfoModel = QueryDataSource.getInstance(context).getCnxComDeviceInfoDatabaseController().getDeviceInfo(deviceInfoStamp);
                                    if (deviceInfoModel != null) {
                                        lastStep = ((stepCounter + 57) % 128);
                                        // A message from a blacklisted device is dropped before it
                                        // reaches XmppConnectionManager; an unknown device is let
                                        // through.
                                        if (deviceInfoModel.isBlacklisted()) return;
                                    }
                                    // The false flag is passed unchanged along with the sender and
                                    // receiver identities.
                                    XmppConnectionManager.handleDalnevexSignaling(finalSignalingStanza, false, ai, toI);

                                    // Returning here means the first identity that yields a token
                                    // decides the outcome, whether or not the message is
                                    // forwarded.
                                    return;
                                }
                                else {
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Parsing and validation failures are printed and the message is dropped.
                        LogUtil.printStackTrace(e);
                    }
                }
            }
        } catch (Exception e) {
            try {
                LogUtil.printStackTrace(e);
                // A 403 from the server during login or handling clears all application data.
                if (e instanceof ServerErrorException && ((ServerErrorException) e).getStatusCode() == 403) {
                    CnxComBaseApp.getApp().clearApplicationData();
                }
            } catch (Exception e2) {
                // A failure while logging or clearing data is rethrown to the caller.
                throw e2;
            }
        }
    }

    @Override
    public void onDeletedMessages() {
        stepCounter = ((lastStep + 49) % 128);
        Context context = getBaseContext();
        try {
            // The service is restarted only when the app is in the background and
            // XmppConnectionService is not already running.
            if (!AppManager.getInstance(CnxComBaseApp.getContext()).getAppInForeGround()) {
                if (!AppManager.isMyServiceRunning(XmppConnectionService.class)) {
                    // Both branches start the service with true and return; the condition only
                    // moves the step counter.
                    if ((((stepCounter = ((lastStep + 87) % 128)) % 2 == 0) ? 44 : 58) != 58) {
                        XmppConnectionService.startService(true, context);
                        return;
                    } else {
                        try {
                            XmppConnectionService.startService(true, context);
                        } catch (Exception e) {
                            throw e;
                        }
                        return;
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onNewToken(String token) {
        stepCounter = ((lastStep + 33) % 128);

        // The superclass handler runs first, and its result does not depend on login state.
        super.onNewToken(token);
        try {
            // A token refreshed while logged out is not uploaded here.
            if (APIManager.isloggedIn()) {
                LogUtil.logD(decodeString(getResources().getString(R.string.sharing_sending).substring(0, 4).codePointAt(1) - 101, (char) (getResources().getString(R.string.login_failure_user_blocked_description).substring(31, 32).codePointAt(0) - 101), getResources().getString(R.string.settings_security_section_title).substring(0, 1).length() + 31).intern(), decodeString(getApplicationInfo().targetSdkVersion + 351, (char) (getResources().getString(R.string.backup_error_query_failed).substring(3, 5).length() - 2), getResources().getString(R.string.chat_message_action_menu_info).substring(0, 4).codePointAt(1) - 93).intern() + token);
                // Failures from the upload are printed and do not propagate out of onNewToken.
                APIManager.getInstance(getApplicationContext()).pushToken(token);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        lastStep = ((stepCounter + 81) % 128);
    }

    /**
     * Public static entry point to processSignaling, which is private; the caller supplies both
     * the context and the raw payload map.
     */
    public static void handleSignalingMessage(Context context, Map<String, String> data) {
        lastStep = ((stepCounter + 61) % 128);
        processSignaling(context, data);
        stepCounter = ((lastStep + 33) % 128);
    }
}
