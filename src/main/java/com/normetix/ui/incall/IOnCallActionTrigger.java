package com.normetix.ui.incall;

/**
 * Implemented by the in-call screen; the call fragments ask it to act on the ongoing call.
 */
public interface IOnCallActionTrigger {
	void timeToDisplayP2PCalls();

	void timeToAddContactToConference();

	void destinationSelectedForAction(String destination);
}
