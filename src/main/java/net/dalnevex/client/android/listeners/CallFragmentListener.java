/*
 * Declares the operations a call fragment's host supplies: placing a call from a bundle and target
 * or from a session, recording destination type, result, direction, duration and the whole history
 * record, refreshing the front fragment, opening an audio conference screen and stopping outgoing
 * ringing.
 */
package net.dalnevex.client.android.listeners;

import android.os.Bundle;

import java.util.ArrayList;

import net.dalnevex.client.android.models.AudioConferenceItemModel;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;

public interface CallFragmentListener {

	void placeCall(Bundle args, String tragetUrl);

	void updateDestinationType(CallHistoryModelInfo.DestinationType destinationType);

	void updateCallResult(CallHistoryModelInfo.Result callResult);

	void updateOutGoingCall(boolean isOutGoingCall);

	void updateFrontFragment(Bundle bundle);

	void updateCallHistoryModelInfo(CallHistoryModelInfo callHistoryModelInfo);

	void placeCall(WebRtcCallSession callSession);

	void updateCallDuration(long timeDuration);

	void startAudioConferenceScreen(ArrayList<AudioConferenceItemModel> userList, UserIdentity yourParticipant);

	void stopOutgoingRinging();
}
