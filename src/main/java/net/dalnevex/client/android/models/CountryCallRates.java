/*
 * Groups the call rates of one country with its name and two-letter code and passes them between
 * Android components as a Parcelable. The public constructors never leave the rate list null. The
 * prefix helper merges the prefixes of all rates into one list without repeats.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The call rates of one country (one rate per destination, such as landline or mobile).
 */
public class CountryCallRates implements Parcelable {

    private String country;
    private String codeISO2;
    private ArrayList<CallRate> callRates = new ArrayList<>();

    public CountryCallRates() {
    }

    public CountryCallRates(String country, String codeISO2, ArrayList<CallRate> callRates) {
        this.country = country;
        this.codeISO2 = codeISO2;
        // Replacing null with an empty list lets getCallPrefixList loop over the rates without a
        // null check.
        this.callRates = callRates != null ? callRates : new ArrayList<>();
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCodeISO2() {
        return codeISO2;
    }

    public ArrayList<CallRate> getCallRates() {
        return callRates;
    }

    /** The call prefixes of all destinations of the country. */
    public ArrayList<String> getCallPrefixList() {
        ArrayList<String> prefixes = new ArrayList<>();
        for (CallRate rate : callRates) {
            if (rate.getCallPrefixList() != null) {
                for (String prefix : rate.getCallPrefixList()) {
                    // Keeps the first occurrence of each prefix and the order in which prefixes
                    // appear. For example, rates with ["49", "4915"] and ["4915", "4917"] give
                    // ["49", "4915", "4917"]. Each contains call scans the whole list, so the cost
                    // grows with the square of the prefix count.
                    if (!prefixes.contains(prefix)) {
                        prefixes.add(prefix);
                    }
                }
            }
        }
        return prefixes;
    }

    protected CountryCallRates(Parcel in) {
        country = in.readString();
        codeISO2 = in.readString();
        // Reads the fields in the order writeToParcel writes them: country, code, then the rates.
        callRates = in.createTypedArrayList(CallRate.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(codeISO2);
        dest.writeTypedList(callRates);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CountryCallRates> CREATOR = new Parcelable.Creator<CountryCallRates>() {
        @Override
        public CountryCallRates createFromParcel(Parcel source) {
            return new CountryCallRates(source);
        }

        @Override
        public CountryCallRates[] newArray(int size) {
            return new CountryCallRates[size];
        }
    };
}
