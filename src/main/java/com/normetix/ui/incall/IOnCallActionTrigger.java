package com.normetix.ui.incall;

import com.normetix.api.SipCallSession;

/**
 * Implemented by the in-call screen; the call fragments ask it to act on the ongoing call.
 */
public interface IOnCallActionTrigger {
	void timeToDisplayP2PCalls();

	void timeToAddContactToConference();

	void destinationSelectedForAction(String destination);

	void onTrigger(int whichAction, SipCallSession call);
}
