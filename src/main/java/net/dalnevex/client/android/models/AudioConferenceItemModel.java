/*
 * Holds the state of one participant in an audio conference: contact info, call-setup flags, the
 * remote party's mute and deaf flags, network quality, and a map of WebRTC call sessions keyed by
 * call reference value. putCallSession adds, replaces or drops sessions under the shared lock and
 * then makes a reflective static call. getWebRtcCallSession() picks one representative session
 * from that map. The scalar fields travel through a Parcel via writeToParcel and the Parcel
 * constructor, which must read them in exactly the write order. The session map, the lock and the
 * async task are not parcelled, so an unparcelled copy starts with no sessions.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;

import net.dalnevex.client.android.call.webrtc.NetworkQuality;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingTop;

public class AudioConferenceItemModel implements Parcelable {
    /**
     * XOR mask that decode applies to every character, together with the per-call key.
     */
    private static long stringKey = 1592377526067513529L;
    /**
     * Every constructor except the Parcel one leaves this at UNKNOWN; the Parcel constructor
     * overwrites it from the stored ordinal.
     */
    private NetworkQuality networkQuality = NetworkQuality.UNKNOWN;
    private FavouriteContactInfo favouriteContactInfo;
    private boolean ip2ip;
    private int setupCallProgress;
    private boolean setupCall;
    private boolean otherPartyDeaf;
    private boolean otherPartyMicMute;
    private String sipUsername;
    private boolean historyUpdatedOnCallConfirmed;
    private boolean historyUpdatedOnCallSecureConnection;
    private String customerId;
    private boolean animationSetup;
    // The conference screen's set-up task for this participant (ConferenceCallFragment.SetUpCallAndPresenceAsyncTask).
    private android.os.AsyncTask<String, String, org.json.JSONObject> setUpCallAndPresenceAsyncTask;

    /**
     * Keyed by getCallReferenceValue(), so a session reported again under the same reference
     * replaces the earlier entry instead of adding a second one.
     */
    private final HashMap<String,WebRtcCallSession> callSessionHashMap = new HashMap<>();
    /**
     * Guards callSessionHashMap in putCallSession and in the no-argument getWebRtcCallSession,
     * which iterates the map.
     */
    private final Object lock = new Object();


    public AudioConferenceItemModel(FavouriteContactInfo favouriteContactInfo){
        this.favouriteContactInfo = favouriteContactInfo;
    }

    /**
     * A null session is ignored by putCallSession, leaving the map empty and favouriteContactInfo
     * null.
     */
    public AudioConferenceItemModel(WebRtcCallSession webRtcCallSession){
        this.putCallSession(webRtcCallSession);
    }

    public AudioConferenceItemModel(WebRtcCallSession webRtcCallSession, FavouriteContactInfo favouriteContactInfo){
        this.putCallSession(webRtcCallSession);
        this.favouriteContactInfo = favouriteContactInfo;
    }


    public void putCallSession(WebRtcCallSession webRtcCallSession){
        synchronized (lock) {

            if(webRtcCallSession!=null){
                // A status code of 10 removes the session only while the map holds more than one
                // entry. With one or zero entries the else branch stores it instead, so this
                // method never empties the map.
                if(webRtcCallSession.getLastStatusCode()==10 && callSessionHashMap.size()>1){
                    callSessionHashMap.remove(webRtcCallSession.getCallReferenceValue());
                    // Two strings from decode are passed to a static onTransact(String, String)
                    // that is looked up reflectively on a class returned by the helper; intern()
                    // yields the pooled instance of each.
                    String first = decode(62273 - KeyEvent.keyCodeFromString(""), new char[]{}).intern();
                    String second = decode(View.MeasureSpec.getSize(0) + 42331, new char[]{}).intern();
                    try {
                        Object[] args = new Object[]{first, second};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // Helper class and method are resolved reflectively
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((scrollFriction > 0.0F ? 1
                                : scrollFriction == 0.0F ? 0 : -1) + 12208, 42 - TextUtils.indexOf("", ""),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                                .getMethod("onTransact", String.class, String.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so its cause is rethrown when present;
                        // otherwise the lookup or cast failure itself propagates. The map change
                        // made above is not undone.
                        Throwable cause = e.getCause();
                        throw sneakyThrow(cause != null ? cause : e);
                    }
                }else{
                    // Replaces any session already stored under the same reference value.
                    callSessionHashMap.put(webRtcCallSession.getCallReferenceValue(), webRtcCallSession);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    String first = decode(62274 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            new char[]{}).intern();
                    String second = decode(30802 - TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}).intern();
                    try {
                        Object[] args = new Object[]{first, second};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(AndroidCharacter.getMirror('0')
                                + 12161, View.MeasureSpec.getMode(0) + 42,
                                (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("onTransact", String.class, String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw sneakyThrow(cause != null ? cause : e);
                    }
                }
            }

        }
    }

    /**
     * Returns null when no session is stored under key.
     */
    public WebRtcCallSession getWebRtcCallSession(String key) {
        return callSessionHashMap.get(key);
    }


    /**
     * Returns null on an empty map. Otherwise it starts from the first session visited and
     * switches on a better match. Example: codes 3 then 7 end with 7. Codes 3 then 12 keep 3,
     * because 12 is not below 10, but visiting 12 first keeps 12. With codes of 10 or more
     * present, the result therefore depends on HashMap iteration order.
     */
    public WebRtcCallSession getWebRtcCallSession() {

        synchronized (lock){
            WebRtcCallSession webRtcCallSession1= null;

            for(WebRtcCallSession webRtcCallSession:callSessionHashMap.values()){
                if(webRtcCallSession1!=null){
                    // prefer a higher status code below 10, and a visible call over a hidden one on equal codes
                    if (webRtcCallSession.getLastStatusCode()<10 && webRtcCallSession1.getLastStatusCode()<webRtcCallSession.getLastStatusCode() || (webRtcCallSession1.getLastStatusCode()==webRtcCallSession.getLastStatusCode()&&webRtcCallSession1.isHiddenAssociatedCall()&&!webRtcCallSession.isHiddenAssociatedCall())) {
                        webRtcCallSession1 = webRtcCallSession;
                    }
                }else{
                    webRtcCallSession1= webRtcCallSession;
                }
            }
            return webRtcCallSession1;

        }
    }

    /**
     * Same rules as putCallSession: null is ignored and a status code of 10 may remove an entry
     * rather than store one.
     */
    public void setWebRtcCallSession(WebRtcCallSession webRtcCallSession1) {
        putCallSession(webRtcCallSession1);
    }

    /**
     * Leaves every field at its default, including an empty session map and UNKNOWN network
     * quality.
     */
    public AudioConferenceItemModel() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; adding or reordering a field on
     * one side without the other shifts every later read.
     */
    protected AudioConferenceItemModel(Parcel in) {
        favouriteContactInfo = in.readParcelable(FavouriteContactInfo.class.getClassLoader());
        ip2ip = in.readByte() != 0;
        setupCallProgress = in.readInt();
        setupCall = in.readByte() != 0;
        otherPartyDeaf = in.readByte() != 0;
        otherPartyMicMute = in.readByte() != 0;
        sipUsername = in.readString();
        animationSetup = in.readByte() != 0;
        historyUpdatedOnCallConfirmed = in.readByte() != 0;
        historyUpdatedOnCallSecureConnection = in.readByte() != 0;
        customerId = in.readString();
        // The stored ordinal indexes NetworkQuality.values(), so reordering or removing enum
        // constants changes or breaks what parcelled data decodes to.
        networkQuality = NetworkQuality.values()[in.readInt()];
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public NetworkQuality getNetworkQuality() {
        return this.networkQuality;
    }

    public void setNetworkQuality(NetworkQuality networkQuality2) {
        this.networkQuality = networkQuality2;
    }

    public boolean isSetupCall() {
        return this.setupCall;
    }

    public void setSetupCall(boolean setupCall) {
        this.setupCall = setupCall;
    }

    public int getSetupCallProgress() {
        return this.setupCallProgress;
    }

    public void setSetupCallProgress(int setupCallProgress) {
        this.setupCallProgress = setupCallProgress;
    }

    public FavouriteContactInfo getFavouriteContactInfo() {
        return this.favouriteContactInfo;
    }

    public void setFavouriteContactInfo(FavouriteContactInfo favouriteContactInfo2) {
        this.favouriteContactInfo = favouriteContactInfo2;
    }

    public boolean isOtherPartyDeaf() {
        return this.otherPartyDeaf;
    }

    public void setOtherPartyDeaf(boolean otherPartyDeaf2) {
        this.otherPartyDeaf = otherPartyDeaf2;
    }

    public boolean isOtherPartyMicMute() {
        return this.otherPartyMicMute;
    }

    public void setOtherPartyMicMute(boolean otherPartyMicMute2) {
        this.otherPartyMicMute = otherPartyMicMute2;
    }

    public String getSipUsername() {
        return this.sipUsername;
    }

    public void setSipUsername(String sipUsername2) {
        this.sipUsername = sipUsername2;
    }

    @SuppressWarnings("unchecked")
    public <T extends android.os.AsyncTask<String, String, org.json.JSONObject>> T getSetUpCallAndPresenceAsyncTask() {
        return (T) setUpCallAndPresenceAsyncTask;
    }

    public void setSetUpCallAndPresenceAsyncTask(android.os.AsyncTask<String, String, org.json.JSONObject> setUpCallAndPresenceAsyncTask) {
        this.setUpCallAndPresenceAsyncTask = setUpCallAndPresenceAsyncTask;
    }

    public boolean isIp2ip() {
        return ip2ip;
    }

    public void setIp2ip(boolean ip2ip) {
        this.ip2ip = ip2ip;
    }

    public boolean isAnimationSetup() {
        return this.animationSetup;
    }

    public void setAnimationSetup(boolean animationSetup2) {
        this.animationSetup = animationSetup2;
    }

    public boolean isHistoryUpdatedOnCallConfirmed() {
        return this.historyUpdatedOnCallConfirmed;
    }

    public void setHistoryUpdatedOnCallConfirmed(boolean historyUpdatedOnCallConfirmed2) {
        this.historyUpdatedOnCallConfirmed = historyUpdatedOnCallConfirmed2;
    }

    public boolean isHistoryUpdatedOnCallSecureConnection() {
        return this.historyUpdatedOnCallSecureConnection;
    }

    public void setHistoryUpdatedOnCallSecureConnection(boolean historyUpdatedOnCallSecureConnection2) {
        this.historyUpdatedOnCallSecureConnection = historyUpdatedOnCallSecureConnection2;
    }

    /**
     * Equality rests only on favouriteContactInfo. Sessions, flags and network quality are
     * ignored, which keeps it consistent with hashCode.
     */
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            z = true;
        } else if (obj == null || getClass() != obj.getClass()) {
            z = false;
        } else {
            AudioConferenceItemModel audioConferenceItemModel = (AudioConferenceItemModel) obj;
            // Two distinct models whose contact info is null are never equal, even to each other.
            return this.favouriteContactInfo != null && this.favouriteContactInfo.equals(audioConferenceItemModel.favouriteContactInfo);
        }
        return z;
    }

    public int hashCode() {
        // A null contact hashes to 0, matching the null handling in equals.
        return this.favouriteContactInfo != null ? this.favouriteContactInfo.hashCode() : 0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order the Parcel constructor expects.
     */
    public void writeToParcel(Parcel parcel, int i) {
        boolean z = true;
        parcel.writeParcelable(this.favouriteContactInfo, i);
        parcel.writeByte(this.ip2ip ? 1 : (byte) 0);
        parcel.writeInt(this.setupCallProgress);
        parcel.writeByte(this.setupCall ? 1 : (byte) 0);
        parcel.writeByte(this.otherPartyDeaf ? 1 : (byte) 0);
        // Same 1/0 byte encoding as the other boolean fields, reached through the local flag.
        if (!this.otherPartyMicMute) {
            z = false;
        }
        parcel.writeByte(z ? 1 : (byte) 0);
        parcel.writeString(this.sipUsername);
        parcel.writeByte(this.animationSetup ? 1 : (byte) 0);
        parcel.writeByte(this.historyUpdatedOnCallConfirmed ? 1 : (byte) 0);
        parcel.writeByte(this.historyUpdatedOnCallSecureConnection ? 1 : (byte) 0);
        parcel.writeString(this.customerId);
        // Stored as an ordinal; see the matching read in the Parcel constructor.
        parcel.writeInt(this.networkQuality.ordinal());
    }

    // Decodes an encoded string literal
    private static String decode(int key, char[] chars) {
        String result;
        // The key and loop index live in static fields of the helper, so the whole loop runs under
        // its shared lock. Without it, concurrent callers would overwrite each other's index and
        // key mid-decode.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = key;
            char[] decoded = new char[chars.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < chars.length) {
                // Each output char is the input char XORed with index times key and with
                // stringKey, truncated to 16 bits by the char cast. At index 0 the key term is
                // zero, so only stringKey applies.
                decoded[getContentPaddingTop.INotificationSideChannel] = (char) (int) (chars[getContentPaddingTop.INotificationSideChannel]
                        ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact
                        ^ stringKey);
                getContentPaddingTop.INotificationSideChannel++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so checked exceptions escape without being
        // declared. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); the method never returns.
        throw (T) thrown;
    }

    /**
     * Required by Parcelable to rebuild instances through the Parcel constructor. newArray returns
     * an array whose slots are all null.
     */
    public static final Creator<AudioConferenceItemModel> CREATOR = new Creator<AudioConferenceItemModel>() {
        public AudioConferenceItemModel createFromParcel(Parcel parcel) {
            return new AudioConferenceItemModel(parcel);
        }

        public AudioConferenceItemModel[] newArray(int i) {
            return new AudioConferenceItemModel[i];
        }
    };
}
