/*
 * A Parcelable value holding a call destination, its rate text, a bold flag and a list of dialing
 * prefixes, so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: a presence byte and the prefix list, then
 * destination, rate and bold. CREATOR is the entry point Android uses to rebuild instances from a
 * parcel.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CallRate implements Parcelable {

    private String destination;
    private String rate;
    private boolean bold;
    /**
     * Starts empty for new objects, but can be null after setCallPrefixList(null) or after
     * unparcelling a parcel that marked the list as absent.
     */
    private ArrayList<String> callPrefixList = new ArrayList<>();


    public CallRate() {

    }

    protected CallRate(Parcel in) {
        // A leading 0x01 means a list follows, and any other byte restores null, so an absent list
        // and an empty list stay distinct.
        if (in.readByte() == 0x01) {
            callPrefixList = new ArrayList<String>();
            in.readList(callPrefixList, String.class.getClassLoader());
        } else {
            callPrefixList = null;
        }
        destination = in.readString();
        rate = in.readString();
        // Any non-zero byte counts as true.
        bold = in.readByte() != 0x00;
    }

    public ArrayList<String> getCallPrefixList() {
        return callPrefixList;
    }

    public void setCallPrefixList(ArrayList<String> callPrefixList) {
        this.callPrefixList = callPrefixList;
    }

    public String getDestination() {
        return destination;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a null list only 0x00 is written, so the reader skips readList; an empty list still
        // writes 0x01 followed by an empty list.
        if (callPrefixList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(callPrefixList);
        }
        dest.writeString(destination);
        dest.writeString(rate);
        dest.writeByte((byte) (bold ? 0x01 : 0x00));
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CallRate> CREATOR = new Parcelable.Creator<CallRate>() {
        @Override
        public CallRate createFromParcel(Parcel in) {
            return new CallRate(in);
        }

        @Override
        public CallRate[] newArray(int size) {
            return new CallRate[size];
        }
    };

}
