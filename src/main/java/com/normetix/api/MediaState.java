/*
 * Parcelable holder of one speakerphone flag. The flag is written as a single int, 1 or 0, and
 * read back by the protected constructor that CREATOR calls.
 */
package com.normetix.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Audio routing state of the ongoing call, as handed out by the SIP service.
 */
public class MediaState implements Parcelable {
	public boolean isSpeakerphoneOn = false;

	public MediaState() {
	}

	protected MediaState(Parcel in) {
		isSpeakerphoneOn = in.readInt() == 1;
	}

	@Override
	public boolean equals(Object o) {
		// equals compares only the flag and hashCode maps it to 1 or 0, so equal objects always
		// hash alike.
		return o instanceof MediaState && ((MediaState) o).isSpeakerphoneOn == isSpeakerphoneOn;
	}

	@Override
	public int hashCode() {
		return isSpeakerphoneOn ? 1 : 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(isSpeakerphoneOn ? 1 : 0);
	}

	public static final Creator<MediaState> CREATOR = new Creator<MediaState>() {
		@Override
		public MediaState createFromParcel(Parcel in) {
			return new MediaState(in);
		}

		@Override
		public MediaState[] newArray(int size) {
			return new MediaState[size];
		}
	};
}
