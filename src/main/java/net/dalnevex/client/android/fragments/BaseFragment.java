/*
 * Gives fragments a common superclass with a non-null argument Bundle, a name, and do-nothing
 * handlers for chat, call, video-request, contact, attachment and device events, so code holding a
 * BaseFragment can call any handler and only a subclass that overrides one reacts. Returning to a
 * fragment that is already shown merges new arguments into its existing Bundle. On destroy the
 * fragment passes itself to CnxComBaseApp.cancel().onTransact. Back and key hooks return false
 * unless overridden, and the initAd overloads build an Advantage for a given container.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.normetix.api.SipCallSession;

import java.util.ArrayList;
import java.util.HashSet;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.webrtc.AppRTCAudioManager;
import net.dalnevex.client.android.call.webrtc.NetworkQuality;
import net.dalnevex.client.android.models.AudioConferenceItemModel;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.CertifiedReceiptInfo;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.shotwatch.ScreenshotData;

import org.jivesoftware.smackx.chatstates.ChatState;

/**
 * Base-Fragment
 */
public class BaseFragment extends Fragment {

    public BaseFragment() {
        super();

        // A freshly built fragment has no arguments yet, so an empty Bundle is set here;
        // afterwards getArguments() returns non-null, which onNavigateToSelf relies on when it
        // calls putAll without a null check.
        if (getArguments() == null) {

            this.setArguments(new Bundle());
        }
    }

    /**
     * Returns the runtime class's fully qualified name, so each subclass reports its own name, for
     * example a.b.ChatFragment instead of BaseFragment.
     */
    public String getFragmentName() {

        return getClass().getName();
    }

    /**
     * Merges rather than replaces: keys in fragmentArgs overwrite matching keys, and keys missing
     * from fragmentArgs keep their earlier values. For example, existing {id=1, mode=a} plus
     * {mode=b} gives {id=1, mode=b}.
     */
    public void onNavigateToSelf(Bundle fragmentArgs) {

        getArguments().putAll(fragmentArgs);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Calls super first so the framework's destroy work runs before the fragment hands itself to
     * the object returned by CnxComBaseApp.cancel().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        CnxComBaseApp.cancel().onTransact(this);
    }

    /**
     * Both back-press overloads return false here, so a caller that checks the result sees false
     * for any subclass that does not override them.
     */
    public boolean onBackPressed(boolean returnFromBackStack) {

        return false;
    }

    public boolean onBackPressed() {

        return false;
    }

    /**
     * Every callback below has an empty body, so a dispatcher can call it on any fragment. It has
     * no effect until a subclass overrides it, and no subclass needs to call super.
     */
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onHeadsetButtonPressed() {
    }

    public void onConnectionRestored() {
    }

    public void onConnectivityChanged() {
    }

    public void onClearGroupChat(GroupChatInfo groupChat) {
        // silence
    }

    public void onChangeChatMessageInTimeStampOverlay(ChatMessageInfo chatMessage) {
        // silence
    }

    public void onChatSecurityOverlayMessageSend(int securityOverallLevel, String reason, boolean certificationStatusMutual, boolean isEncrypted, boolean updateSecurityLevel) {
        // silence
    }

    public void onMessageDeliveryStatusReceived(ChatMessageInfo chatMessage) {
    }

    public void onCustomerIdNotFound(UserIdentity customerIdentity) {
        // silence
    }

    public void onCustomerIdChanged(UserIdentity customerIdentity) {
        // silence
    }

    public void onCustomerDevicesSynced(String customerId, ArrayList<CnxComDeviceInfo> supportedDevices) {
    }

    /**
     * The three setCallState overloads are chosen at compile time by argument type: SIP session,
     * WebRTC session, or WebRTC session with a NetworkQuality.
     */
    public void setCallState(SipCallSession call) {
        // Silence
    }

    public void setCallState(WebRtcCallSession call) {
        // Silence
    }

    public void setCallState(WebRtcCallSession call, NetworkQuality quality) {
        // Silence
    }

    public void incomingCall(SipCallSession call, FavouriteContactInfo favouriteContactInfo) {
    }

    public void newCallHistoryLogReceived(CallHistoryModelInfo call) {
    }

    public void newIncomingCall(AudioConferenceItemModel audioConferenceItemModel) {
    }

    public void onIncomingCallTitleChanged(String title) {
    }

    public void onMicMuteStateChanged(boolean micMuted) {
    }

    public void onGroupChatInfoDeleted(GroupChatInfo groupChatInfo) {
        // silence
    }

    public void onProfileUpdated(Profile profile) {
    }

    public void onParticipantsChanged(ArrayList<FavouriteContactInfo> participants) {
    }

    public void onProfileImageUpdated(UserIdentity userIdentity, String imageUri) {
    }

    /**
     * Video-request handlers cover each step of the exchange, from confirm, reject and enable
     * through SDP offer and answer and ICE candidates to terminate, and each one only receives the
     * sender and payload.
     */
    public void onRequestVideoConfirm(UserIdentity sender) {
    }

    public void onRequestVideoReject(UserIdentity sender) {
    }

    public void onRequestVideoEnable(UserIdentity sender) {
    }

    public void onRequestVideoSDPOffer(UserIdentity sender, String sdp) {
    }

    public void onRequestVideoSDPAnswer(UserIdentity sender, String sdpAnswer) {
    }

    public void onRequestVideoIceCandidate(UserIdentity sender, String ice) {
    }

    public void onRequestVideoTerminate(UserIdentity sender) {
    }

    public void onEnvironmentTestsStarted() {
    }

    public void onEnvironmentTestsCompleted() {
    }

    public void onContactsSelected(ArrayList<FavouriteContactInfo> selectedUserList) {
    }

    public void onPrivacyStatusChanged() {
    }

    public void addNewCall(FavouriteContactInfo user) {
    }

    public void uiPickerViewCall(FavouriteContactInfo userPicked) {
    }

    public void uiPickerViewChat(FavouriteContactInfo userPicked) {
    }

    public void onAddedFavouriteContactResponse(FavouriteContactInfo favoriteContact, boolean showMessage) {
    }

    public void onAddedFavouriteContactResponse(ArrayList<FavouriteContactInfo> favoriteContactList) {
    }

    public void onContactsSynced(int syncingStatus) {
    }

    public void onContactsSyncState(boolean isSyncing) {
    }


    /**
     * isAlreadyVerified is a boxed Boolean, so callers may pass null; the empty body never unboxes
     * it.
     */
    public void zrtpSASVerified(Boolean isAlreadyVerified) {
    }

    public void zrtpSASVerifiedAgainstCall(SipCallSession call) {
    }

    public void onAudioDeviceChanged(
            AppRTCAudioManager.AudioDevice selectedAudioDevice, HashSet<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
    }

    public void onCallRecordingStateChanged(boolean isRecording) {
    }

    public void onRecipientContactSelected(FavouriteContactInfo selectedRecipientContact) {

    }

    public void onAttachmentAdded(
            ChatMessageInfo chatMessage,
            UserIdentity owner,
            UserIdentity receiver,
            GroupChatInfo groupChatInfo) {
    }

    public void onAttachmentDownloadFailed(String fingerprint, String error) {
    }

    /**
     * Three onChatStateChanged overloads exist, with the remote and local identities, with an
     * extra jid string, or with only a fingerprint; overriding one does not route the others to
     * it.
     */
    public void onChatStateChanged(ChatState state, UserIdentity userRemoteJid, UserIdentity userLocalJid) {
    }

    public void onChatStateChanged(ChatState state, UserIdentity userRemoteJid, UserIdentity userLocalJid, String jid) {
    }

    public void onChatStateChanged(ChatState state, String fingerPrint) {
    }

    public void onRefreshChatOverview(UserIdentity remoteUser, UserIdentity user, GroupChatInfo groupChatInfo) {
    }

    /**
     * Overrides the Fragment permission callback with an empty body, so permission results are
     * dropped unless a subclass overrides this again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConferenceState(WebRtcCallSession call, boolean isActive) {
    }

    public void onConferenceState(boolean isAlreadyInConferenceCall) {
    }

    /**
     * bytesRead and totalBytes are passed as longs, so progress for attachments larger than 2 GB
     * does not overflow.
     */
    public void onAttachmentStatus(ChatMessageInfo.AttachmentStatus msgStatus, long bytesRead, long totalBytes, String message) {
    }

    public void onKeyboardVisibilityChanged(boolean isVisible) {
        //silent
    }

    public void onMessageRead(ChatMessageInfo chatMessage) {
        //silent
    }

    public void onCertifiedReceiptReceived(ChatMessageInfo chatMessageInfo, CertifiedReceiptInfo certifiedReceiptInfo) {
        // silence
    }

    public void onNewMessageReceived(ChatMessageInfo chatMessageInfo) {
    }

    public void onSendChatMessageInsertedToLocalDataBase(ChatMessageInfo messageInDatabase) {
        // silence
    }

    public void onScreenShotTaken(ScreenshotData screenShot) {
        // silence
    }

    public void onNumberOfDisplayChanged(int numberOfDisplays) {
        // silence
    }

    public void onNotifyChatMessageModified(ChatMessageInfo message) {
        // silent
    }

    /**
     * Returns false, so key events reach a fragment only when its host calls this method, and the
     * base version never reports one as consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }

    /** Kinds of advertisement a fragment can request. */
    public enum AdType {BANNER, INTERSTITIAL}

    /** Ad stand-in: no ad service is present, so nothing is placed in the container. */
    public com.galvovik.advantage.Advantage initAd(android.view.ViewGroup container, String adPositionId, AdType adType) {
        // adType is not used; the Advantage is built only from the context, container and position
        // id. getContext() returns null when the fragment is not attached, so this should run only
        // while it is attached.
        return new com.galvovik.advantage.Advantage(getContext(), container, adPositionId);
    }

    /**
     * Builds the same object as the three-argument overload; adType and adIdentifier are both
     * ignored.
     */
    public com.galvovik.advantage.Advantage initAd(android.view.ViewGroup container, String adPositionId, AdType adType, String adIdentifier) {
        return new com.galvovik.advantage.Advantage(getContext(), container, adPositionId);
    }
}
