/*
 * Broadcast receiver that dispatches each intent by comparing its action with strings produced by
 * decode, then updates CallActivity's call session, cached media state, views, wake lock,
 * audio-route fields and recording accordingly. Every action string, extra key and log text is
 * read from the character table built in the static block, addressed by length, mask and offset.
 * Call-list and media-state updates are made under the lock returned by access$2500, and those two
 * branches hand their UI work to runOnUiThread. Many branches forward results to the activity
 * through access$600, which takes a name, an argument array and a matching array of parameter
 * types.
 */
package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.normetix.api.MediaState;
import com.normetix.api.SipCallSession;
import com.normetix.utils.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.NotificationManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.webrtc.AppRTCAudioManager;

import support.RecordingSaveTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CallActivity$19 extends BroadcastReceiver {
    /**
     * Combined with each character's index in decode; every decoded action, extra key and log text
     * depends on it.
     */
    private static long stringKey = 2588286902305763922L;
    private static char[] stringData;
    final /* synthetic */ CallActivity this$0;

    // Loads the encoded string table.
    static {
        try {
            // The length 1317 matches the furthest entry decode reads: offset 1308 plus length 9.
            char[] data = new char[1317];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(data, 0, 1317);
            stringData = data;
        } catch (Throwable thrown) {
            // A failure while building the table is rethrown unchecked, so class initialisation
            // fails rather than leaving stringData null.
            throw rethrow(thrown);
        }
    }

    CallActivity$19(CallActivity this$0) {
        this.this$0 = this$0;
    }

    public void onReceive(Context context, Intent intent) {
        // Broadcasts delivered once the activity is finishing or destroyed are dropped, so a dying
        // activity's views and fields are not touched.
        if (!this.this$0.isFinishing() && !this.this$0.isDestroyed()) {
            String action = intent.getAction();
            SipCallSession call;
            // Call-state branch. It refreshes the cached call list from the access$2200 remote
            // interface, then hands the intent's call to UpdateUIFromCallRunnable on the UI
            // thread.
            if (action.equals(decode(35, '\0', 0).intern())) {
                if (CallActivity.access$2200(this.this$0) != null) {
                    try {
                        // Shares the access$2500 lock with the media-state update below, so the
                        // two updates do not interleave.
                        synchronized (CallActivity.access$2500(this.this$0)) {
                            CallActivity.access$2302(this.this$0, CallActivity.access$2200(this.this$0).getCalls());
                            call = (SipCallSession) intent.getParcelableExtra(decode(9, '\0', 35).intern());
                            this.this$0.runOnUiThread(this.this$0.new UpdateUIFromCallRunnable(call));
                        }
                    } catch (RemoteException e) {
                        // If getCalls throws, the cached list keeps its previous value and the
                        // error is only logged.
                        Log.e(CallActivity.access$800(this.this$0), decode(26, '\ua731', 44).intern());
                    }
                }
            } else if (action.equals(decode(36, '\u4341', 70).intern())) {
                if (CallActivity.access$2200(this.this$0) != null) {
                    try {
                        MediaState mediaState = CallActivity.access$2200(this.this$0).getCurrentMediaState();
                        LogUtil.logD(CallActivity.access$800(this.this$0), decode(17, '\0', 106).intern() + mediaState.isSpeakerphoneOn);
                        synchronized (CallActivity.access$2500(this.this$0)) {
                            if (!mediaState.equals(CallActivity.access$2600(this.this$0))) {
                                CallActivity.access$2602(this.this$0, mediaState);
                                this.this$0.runOnUiThread(this.this$0.new UpdateUIFromMediaRunnable());
                            }
                        }
                    } catch (RemoteException e2) {
                        Log.e(CallActivity.access$800(this.this$0), decode(26, '\ud9ab', 123).intern(), e2);
                    }
                }
            } else if (action.equals(decode(31, '\u208c', 149).intern())) {
                call = (SipCallSession) intent.getParcelableExtra(decode(9, '\0', 35).intern());
                intent.getStringExtra(decode(28, '\u90af', 180).intern());
                if (CallActivity.access$2200(this.this$0) != null) {
                    try {
                        // Reports the call's SAS as verified to the remote interface. It then
                        // passes true, and afterwards the call, to the activity through
                        // access$600.
                        CallActivity.access$2200(this.this$0).zrtpSASVerified(call.getCallId());
                        CallActivity.access$600(this.this$0, decode(15, '\uae42', 208).intern(), new Object[]{Boolean.valueOf(true)}, new Class[]{Boolean.class});
                        CallActivity.access$600(this.this$0, decode(26, '\ud933', 223).intern(), new Object[]{call}, new Class[]{SipCallSession.class});
                    } catch (RemoteException e22) {
                        Log.e(CallActivity.access$800(this.this$0), decode(27, '\ubbb3', 249).intern(), e22);
                    }
                }
            } else if (action.equals(decode(34, '\u7992', 276).intern())) {
                // Ignored while the access$2800 flag is set; otherwise the identity from the extra
                // is passed on through access$600.
                if (!CallActivity.access$2800(this.this$0)) {
                    LogUtil.logD(CallActivity.access$800(this.this$0), decode(38, '\0', 310).intern());
                    UserIdentity userIdentity = (UserIdentity) intent.getParcelableExtra(decode(25, '\0', 348).intern());
                    CallActivity.access$600(this.this$0, decode(20, '\0', 373).intern(), new Object[]{userIdentity}, new Class[]{UserIdentity.class});
                }
            } else if (action.equals(decode(35, '\u87d1', 393).intern())) {
                // The identity is read before the flag test because both outcomes compare it with
                // the current session's remote identity. Broadcasts for any other user do nothing.
                UserIdentity targetUser = (UserIdentity) intent.getParcelableExtra(decode(25, '\0', 348).intern());
                if (!CallActivity.access$2800(this.this$0)) {
                    LogUtil.logD(CallActivity.access$800(this.this$0), decode(39, '\0', 428).intern());
                    if (CallActivity.access$100(this.this$0) != null && CallActivity.access$100(this.this$0).getRemoteUserIdentity().equals(targetUser)) {
                        // With the flag clear, a matching remote identity triggers action 12 on
                        // the current session.
                        this.this$0.onAction(12, CallActivity.access$100(this.this$0));
                    }
                } else if (CallActivity.access$100(this.this$0) != null && CallActivity.access$100(this.this$0).getRemoteUserIdentity().equals(targetUser)) {
                    // With the flag set, it builds a JSON message. The payload holds the call
                    // reference, the remote device GUID only when it is non-empty, and this
                    // device's GUID. It is wrapped in an outer object with one fixed string field,
                    // and sent through the four-argument onAction with the remote and local
                    // identities. CallActivity$3 builds the same structure.
                    try {
                        JSONObject rejectMessage = new JSONObject();
                        JSONObject rejectPayloadMessage = new JSONObject();
                        rejectPayloadMessage.put(decode(18, '\u77d2', 467).intern(), CallActivity.access$100(this.this$0).getCallReferenceValue());
                        if (!TextUtils.isEmpty(CallActivity.access$100(this.this$0).getRemoteDeviceGuid())) {
                            rejectPayloadMessage.put(decode(16, '\u99ec', 485).intern(), CallActivity.access$100(this.this$0).getRemoteDeviceGuid());
                        }
                        rejectPayloadMessage.put(decode(16, '\0', 501).intern(), AppManager.getDeviceGUID());
                        rejectMessage.put(decode(4, '\uda15', 517).intern(), decode(15, '\0', 521).intern());
                        rejectMessage.put(decode(7, '\u6169', 536).intern(), rejectPayloadMessage);
                        this.this$0.onAction(1, rejectMessage, CallActivity.access$100(this.this$0).getRemoteUserIdentity(), CallActivity.access$100(this.this$0).getLocalUserIdentity());
                    } catch (JSONException e3) {
                        // A JSON failure only prints the stack trace, and no message is sent.
                        LogUtil.printStackTrace(e3);
                    }
                }
            } else if (action.equals(decode(34, '\uc804', 543).intern())) {
                // Ignored while access$2800 is set. Otherwise it clears the access$2902 flag,
                // resets the access$700 button to unselected with the filled-video icon, and
                // forwards the extra's identity through access$600.
                if (!CallActivity.access$2800(this.this$0)) {
                    LogUtil.logD(CallActivity.access$800(this.this$0), decode(38, '\u65fb', 577).intern());
                    CallActivity.access$2902(this.this$0, false);
                    CallActivity.access$700(this.this$0).setSelected(false);
                    CallActivity.access$700(this.this$0).setText(this.this$0.getString(R.string.icon_filled_video));
                    UserIdentity targetUser = (UserIdentity) intent.getParcelableExtra(decode(25, '\0', 348).intern());
                    CallActivity.access$600(this.this$0, decode(20, '\0', 615).intern(), new Object[]{targetUser}, new Class[]{UserIdentity.class});
                }
            } else if (action.equals(decode(37, '\u5e2a', 635).intern())) {
                // Does the same reset as the branch above, but unconditionally. When the
                // access$1600 object exists, it also hides three video views and turns video off
                // on that object.
                LogUtil.logD(CallActivity.access$800(this.this$0), decode(41, '\0', 672).intern());
                CallActivity.access$2902(this.this$0, false);
                CallActivity.access$700(this.this$0).setSelected(false);
                CallActivity.access$700(this.this$0).setText(this.this$0.getString(R.string.icon_filled_video));
                UserIdentity targetUser = (UserIdentity) intent.getParcelableExtra(decode(25, '\0', 348).intern());
                CallActivity.access$600(this.this$0, decode(23, '\0', 713).intern(), new Object[]{targetUser}, new Class[]{UserIdentity.class});
                if (CallActivity.access$1600(this.this$0) != null) {
                    CallActivity.access$1100(this.this$0).setVisibility(View.GONE);
                    CallActivity.access$1000(this.this$0).setVisibility(View.GONE);
                    CallActivity.access$3000(this.this$0).setVisibility(View.GONE);
                    CallActivity.access$1600(this.this$0).setVideoEnabled(false);
                }
            } else if (action.equals(decode(46, '\0', 736).intern())) {
                // The boolean extra picks between the two halves; a missing extra counts as false.
                if (intent.getBooleanExtra(decode(8, '\u2cdd', 782).intern(), false) && !this.this$0.isFinishing() && !this.this$0.isDestroyed()) {
                    // A held wake lock is released and replaced, because its level is fixed when
                    // it is created; a lock that is not held is left alone. This half uses the
                    // literal level 805306378.
                    if (CallActivity.access$3100(this.this$0) != null && CallActivity.access$3100(this.this$0).isHeld()) {
                        CallActivity.access$3100(this.this$0).release();
                        CallActivity.access$3102(this.this$0, CallActivity.access$3200(this.this$0).newWakeLock(805306378, getClass().getName()));
                        // Not reference-counted, so one release drops it however many times it was
                        // acquired.
                        CallActivity.access$3100(this.this$0).setReferenceCounted(false);
                        CallActivity.access$3100(this.this$0).acquire();
                    }
                    // The views are shown only 1500 ms later, by CallActivity$19$1, which checks
                    // the activity state again at that point.
                    CallActivity.access$3000(this.this$0).postDelayed(new CallActivity$19$1(this), 1500);
                } else if (!this.this$0.isFinishing() && !this.this$0.isDestroyed()) {
                    if (CallActivity.access$3100(this.this$0) != null && CallActivity.access$3100(this.this$0).isHeld()) {
                        CallActivity.access$3100(this.this$0).release();
                        // The other half recreates the lock with the level returned by access$3300
                        // and hides the three video views immediately.
                        CallActivity.access$3102(this.this$0, CallActivity.access$3200(this.this$0).newWakeLock(CallActivity.access$3300(this.this$0), getClass().getName()));
                        CallActivity.access$3100(this.this$0).setReferenceCounted(false);
                        CallActivity.access$3100(this.this$0).acquire();
                    }
                    CallActivity.access$1000(this.this$0).setVisibility(View.GONE);
                    CallActivity.access$1100(this.this$0).setVisibility(View.GONE);
                    CallActivity.access$3000(this.this$0).setVisibility(View.GONE);
                }
            } else if (action.equals(decode(41, '\0', 790).intern())) {
                // Call-session branch. The incoming session replaces the stored one only when none
                // is stored or its status code is strictly higher. For example, stored 5 and
                // incoming 3 keeps the stored session, so a late broadcast cannot move the status
                // backwards.
                WebRtcCallSession callSession = (WebRtcCallSession) intent.getParcelableExtra(decode(26, '\0', 831).intern());
                if (CallActivity.access$100(this.this$0) == null || callSession.getLastStatusCode() > CallActivity.access$100(this.this$0).getLastStatusCode()) {
                    CallActivity.access$102(this.this$0, callSession);
                    // After a replacement, the local and remote renderers are reattached, with the
                    // remote one keyed by the new call reference; any failure here is only logged.
                    if (CallActivity.access$1600(this.this$0) != null) {
                        try {
                            CallActivity.access$1600(this.this$0).setLocalSurfaceViewRenderer(CallActivity.access$1700(this.this$0));
                            CallActivity.access$1600(this.this$0).setRemoteSurfaceViewRenderer(CallActivity.access$1800(this.this$0), CallActivity.access$100(this.this$0).getCallReferenceValue());
                        } catch (Exception e4) {
                            LogUtil.printStackTrace(e4);
                        }
                    }
                }
                // access$600 receives the intent's session even when it did not replace the stored
                // one.
                CallActivity.access$600(this.this$0, decode(12, '\0', 857).intern(), new Object[]{callSession}, new Class[]{WebRtcCallSession.class});
                // Status code 8 calls access$900 when there is no access$1600 object or it reports
                // zero WebRTC calls. Any other code is passed to access$3400 with the session.
                if (callSession.getLastStatusCode() == 8) {
                    if (CallActivity.access$1600(this.this$0) == null) {
                        CallActivity.access$900(this.this$0);
                    } else if (CallActivity.access$1600(this.this$0).getWebRtcCalls().size() == 0) {
                        CallActivity.access$900(this.this$0);
                    }
                } else {
                    CallActivity.access$3400(this.this$0, callSession);
                }
            } else if (action.equals(decode(52, '\u2f35', 869).intern())) {
                ArrayList<FavouriteContactInfo> users = intent.getParcelableArrayListExtra(decode(18, '\0', 921).intern());
                // Contact-list branch. It runs only while access$1300 is null and the list is
                // non-empty, builds a display name, and gives it to access$600 and to the
                // active-call notification.
                if (CallActivity.access$1300(this.this$0) == null && users != null && users.size() > 0) {
                    // One contact yields just that contact's text; several start with
                    // conference_call_prefix. The first contact adds its full name. Each later
                    // contact adds a decoded two-character separator, then the first piece of its
                    // name after splitting on a decoded one-character delimiter. A contact without
                    // a name contributes its formatted identity instead, and null entries are
                    // skipped.
                    StringBuilder builder = users.size() == 1 ? new StringBuilder() : new StringBuilder(this.this$0.getString(R.string.conference_call_prefix));
                    FavouriteContactInfo favouriteContact = users.get(0);
                    if (favouriteContact != null) {
                        if (!TextUtils.isEmpty(favouriteContact.getName())) {
                            builder.append(favouriteContact.getName());
                        } else {
                            builder.append(PhoneUtil.formatNumber(favouriteContact.getIdentity(), CnxComBaseApp.getContext()));
                        }
                    }
                    for (int i = 1; i < users.size(); i++) {
                        if (users.get(i) != null) {
                            if (!TextUtils.isEmpty(users.get(i).getName())) {
                                String[] firstNames = ((FavouriteContactInfo) users.get(i)).getName().split(decode(1, '\u1c5c', 939).intern());
                                builder.append(decode(2, '\u1374', 940).intern());
                                builder.append(firstNames[0]);
                            } else {
                                builder.append(decode(2, '\u1374', 940).intern());
                                builder.append(PhoneUtil.formatNumber(users.get(i).getIdentity(), CnxComBaseApp.getContext()));
                            }
                        }
                    }
                    String name = builder.toString();
                    CallActivity.access$600(this.this$0, decode(26, '\0', 942).intern(), new Object[]{name}, new Class[]{String.class});
                    NotificationManager.getInstance().showActiveCallNotification(name);
                }
            } else if (action.equals(decode(45, '\ue5ae', 968).intern())) {
                // The device arrives as an ordinal into AudioDevice.values() and defaults to 0
                // when the extra is missing. The available devices arrive as a serialized HashSet.
                AppRTCAudioManager.AudioDevice newDevice = AppRTCAudioManager.AudioDevice.values()[intent.getIntExtra(decode(27, '\0', 1013).intern(), 0)];
                HashSet<AppRTCAudioManager.AudioDevice> availableDevices = (HashSet) intent.getSerializableExtra(decode(34, '\0', 1040).intern());
                // Both fields are stored before the views change, so the next click on the route
                // control (CallActivity$1) sees this device set.
                CallActivity.access$3502(this.this$0, newDevice);
                CallActivity.access$202(this.this$0, availableDevices);
                // Only speaker sets the speaker flag and selects the button; earpiece, Bluetooth
                // and wired headset clear both, each with its own icon. Any other device leaves
                // the flag and button unchanged, though access$600 is still called.
                if (AppRTCAudioManager.AudioDevice.SPEAKER_PHONE == newDevice) {
                    CallActivity.access$302(this.this$0, true);
                    CallActivity.access$3600(this.this$0).setSelected(true);
                    CallActivity.access$3600(this.this$0).setText(this.this$0.getString(R.string.icon_filled_speaker));
                } else if (AppRTCAudioManager.AudioDevice.EARPIECE == newDevice) {
                    CallActivity.access$302(this.this$0, false);
                    CallActivity.access$3600(this.this$0).setSelected(false);
                    CallActivity.access$3600(this.this$0).setText(this.this$0.getString(R.string.icon_filled_speaker));
                } else if (AppRTCAudioManager.AudioDevice.BLUETOOTH == newDevice) {
                    CallActivity.access$302(this.this$0, false);
                    CallActivity.access$3600(this.this$0).setSelected(false);
                    CallActivity.access$3600(this.this$0).setText(this.this$0.getString(R.string.icon_bluetooth));
                } else if (AppRTCAudioManager.AudioDevice.WIRED_HEADSET == newDevice) {
                    CallActivity.access$302(this.this$0, false);
                    CallActivity.access$3600(this.this$0).setSelected(false);
                    CallActivity.access$3600(this.this$0).setText(this.this$0.getString(R.string.icon_headphones));
                }
                CallActivity.access$600(this.this$0, decode(20, '\udd32', 1074).intern(), new Object[]{newDevice, availableDevices}, new Class[]{AppRTCAudioManager.AudioDevice.class, HashSet.class});
            } else if (action.equals(decode(48, '\0', 1094).intern())) {
                // This branch and the next forward a boolean extra, defaulting to false, to
                // access$600 with the primitive boolean type.
                CallActivity.access$600(this.this$0, decode(17, '\u1d48', 1172).intern(), new Object[]{Boolean.valueOf(intent.getBooleanExtra(decode(30, '\u6619', 1142).intern(), false))}, new Class[]{Boolean.TYPE});
            } else if (action.equals(decode(28, '\u707a', 1189).intern())) {
                CallActivity.access$600(this.this$0, decode(27, '\u3e5c', 1245).intern(), new Object[]{Boolean.valueOf(intent.getBooleanExtra(decode(28, '\ua5b8', 1217).intern(), false))}, new Class[]{Boolean.TYPE});
            } else if (action.equals(decode(36, '\uc0a5', 1272).intern())) {
                // Recording branch. A non-empty file name is appended to the recording object's
                // PSTN file list and access$3800 is called with -1. A RecordingSaveTask holding
                // this receiver is then queued on the thread pool.
                String fileName = intent.getStringExtra(decode(9, '\0', 1308).intern());
                if (!(TextUtils.isEmpty(fileName) || CallActivity.access$3700(this.this$0) == null)) {
                    CallActivity.access$3700(this.this$0).getPstnAudioFiles().add(fileName);
                    CallActivity.access$3800(this.this$0, -1);
                    ThreadPoolManager.getInstance().execute(new RecordingSaveTask(this));
                }
            }
        }
    }

    private void saveCallRecording() {
        // Inserts or updates the access$3700 record through the call-recording database
        // controller. It reads the field when it runs, not when the task was queued.
        QueryDataSource.getInstance(CnxComBaseApp.getContext()).getCallRecordingDatabaseController().insertOrUpdateCallRecording(CallActivity.access$3700(this.this$0));
    }

    // Decodes a string from the encoded string table.
    private static String decode(int length, char mask, int offset) {
        // Each output char is the table char at offset + i, XORed with i times stringKey and with
        // mask. The long result keeps only its low 16 bits when cast to char.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (int) (stringData[offset + i] ^ i * stringKey ^ mask);
        }
        return new String(result);
    }

    // Entry point used by RecordingSaveTask.
    public static void runSaveCallRecording(CallActivity$19 receiver) {
        receiver.saveCallRecording();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause. The method
        // never returns normally, so the caller's throw only marks that path as ending.
        throw (T) thrown;
    }
}
