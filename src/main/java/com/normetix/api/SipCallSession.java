/*
 * Carries one call's state across processes as a Parcelable. writeToParcel writes six fields and
 * the Parcel constructor reads them back in the same order, so adding or reordering a field needs
 * the same change in both places, or every later field is read from the wrong slot.
 */
package com.normetix.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of one SIP call as broadcast by the SIP service: its id, invite state, remote contact,
 * direction, hold state and the time it got connected.
 */
public class SipCallSession implements Parcelable {
	/**
	 * The defaults −1 and InvState.INVALID mark a session that was built empty rather than read
	 * from a parcel.
	 */
	private int callId = -1;
	private int callState = InvState.INVALID;
	private String remoteContact;
	private boolean isIncoming;
	private boolean isLocalHeld;
	private long connectStart;

	public SipCallSession() {
	}

	protected SipCallSession(Parcel in) {
		callId = in.readInt();
		callState = in.readInt();
		remoteContact = in.readString();
		// Booleans travel as ints, and any value other than 1 reads as false.
		isIncoming = in.readInt() == 1;
		isLocalHeld = in.readInt() == 1;
		connectStart = in.readLong();
	}

	public int getCallId() {
		return callId;
	}

	public int getCallState() {
		return callState;
	}

	public String getRemoteContact() {
		return remoteContact;
	}

	public boolean isIncoming() {
		return isIncoming;
	}

	public boolean isLocalHeld() {
		return isLocalHeld;
	}

	/**
	 * connectStart is carried as a raw long and is not interpreted anywhere in this class.
	 */
	public long getConnectStart() {
		return connectStart;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(callId);
		dest.writeInt(callState);
		dest.writeString(remoteContact);
		dest.writeInt(isIncoming ? 1 : 0);
		dest.writeInt(isLocalHeld ? 1 : 0);
		dest.writeLong(connectStart);
	}

	public static final Creator<SipCallSession> CREATOR = new Creator<SipCallSession>() {
		@Override
		public SipCallSession createFromParcel(Parcel in) {
			return new SipCallSession(in);
		}

		@Override
		public SipCallSession[] newArray(int size) {
			return new SipCallSession[size];
		}
	};

	/** Invite session states, the same values the app's call sessions use. */
	public static class InvState {
		/**
		 * Codes 2 and 6 have no constant here, so a state read from a parcel can match none of
		 * these values.
		 */
		public static final int INVALID = -1;
		public static final int NULL = 0;
		public static final int CALLING = 1;
		public static final int INCOMING = 3;
		public static final int EARLY = 4;
		public static final int CONNECTING = 5;
		public static final int CONFIRMED = 7;
		public static final int DISCONNECTED = 8;

		private InvState() {
		}
	}
}
