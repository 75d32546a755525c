/*
 * Holds a header and value pair for an option row, with an optional timestamp flag and Date. The
 * two setters for these return this so they can be chained after the constructor. Equality and
 * hashing use only the header and value, with nulls allowed. The Date travels through a Parcel as
 * epoch milliseconds, with -1 meaning no date.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

public class OptionStyleTwoModel implements Parcelable {

    private String optionHeader;
    private String optionValue;
    private boolean timestamp;
    private Date date;

    /**
     * Leaves timestamp false and date null until the chained setters are called.
     */
    public OptionStyleTwoModel(String optionHeader, String optionValue) {
        this.optionHeader = optionHeader;
        this.optionValue = optionValue;
    }

    public String getOptionHeader() {
        return optionHeader;
    }

    public void setOptionHeader(String optionHeader) {
        this.optionHeader = optionHeader;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public boolean isTimestamp() {
        return timestamp;
    }

    public Date getDate() {
        return date;
    }

    public OptionStyleTwoModel setDate(Date date) {
        this.date = date;
        return this;
    }

    public OptionStyleTwoModel setTimestamp(boolean timestamp) {
        this.timestamp = timestamp;
        return this;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        OptionStyleTwoModel that = (OptionStyleTwoModel) obj;
        // Objects.equals makes a null header or value compare equal to another null rather than
        // throw.
        return Objects.equals(optionHeader, that.optionHeader) && Objects.equals(optionValue, that.optionValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(optionHeader, optionValue);
    }

    protected OptionStyleTwoModel(Parcel in) {
        optionHeader = in.readString();
        optionValue = in.readString();
        timestamp = in.readByte() != 0;
        long tmpDate = in.readLong();
        // -1 marks an absent Date, so a Date of exactly -1 ms before the epoch also reads back as
        // null.
        date = tmpDate != -1 ? new Date(tmpDate) : null;
    }

    public static final Creator<OptionStyleTwoModel> CREATOR = new Creator<OptionStyleTwoModel>() {
        @Override
        public OptionStyleTwoModel createFromParcel(Parcel in) {
            return new OptionStyleTwoModel(in);
        }

        @Override
        public OptionStyleTwoModel[] newArray(int size) {
            return new OptionStyleTwoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(optionHeader);
        parcel.writeString(optionValue);
        parcel.writeByte((byte) (timestamp ? 1 : 0));
        // Writes the fields in the order the Parcel constructor reads them: header, value, flag
        // byte, then milliseconds.
        parcel.writeLong(date != null ? date.getTime() : -1);
    }
}
