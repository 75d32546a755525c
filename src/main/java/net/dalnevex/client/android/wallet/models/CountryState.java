/*
 * Value pair of a two-letter state code and its display name, plus a factory for the fixed list of
 * states. The profile form shows the name of the picked state and sends its code to the server.
 */
package net.dalnevex.client.android.wallet.models;

import java.util.ArrayList;

/**
 * A state of the user's country (US states and the District of Columbia) for the wallet account profile.
 */
public class CountryState {

    /**
     * Two upper case letters, as in the list below; the constructors do not check this.
     */
    private String stateCode;
    private String stateName;

    /**
     * Leaves both fields null, and there are no setters to fill them later.
     */
    public CountryState() {
    }

    /**
     * Stores both values unchecked; two objects with the same code are still distinct, since
     * equals is not overridden.
     */
    public CountryState(String stateCode, String stateName) {
        this.stateCode = stateCode;
        this.stateName = stateName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * Builds a new mutable list on every call, so callers may sort or trim it without affecting
     * each other. It holds 51 entries, the 50 states and DC, ordered by name, with DC between
     * Delaware and Florida.
     */
    public static ArrayList<CountryState> getAllStates() {
        ArrayList<CountryState> states = new ArrayList<>();
        // The insertion order is the returned order, so add new entries in alphabetical order of
        // name.
        states.add(new CountryState("AL", "Alabama"));
        states.add(new CountryState("AK", "Alaska"));
        states.add(new CountryState("AZ", "Arizona"));
        states.add(new CountryState("AR", "Arkansas"));
        states.add(new CountryState("CA", "California"));
        states.add(new CountryState("CO", "Colorado"));
        states.add(new CountryState("CT", "Connecticut"));
        states.add(new CountryState("DE", "Delaware"));
        states.add(new CountryState("DC", "District of Columbia"));
        states.add(new CountryState("FL", "Florida"));
        states.add(new CountryState("GA", "Georgia"));
        states.add(new CountryState("HI", "Hawaii"));
        states.add(new CountryState("ID", "Idaho"));
        states.add(new CountryState("IL", "Illinois"));
        states.add(new CountryState("IN", "Indiana"));
        states.add(new CountryState("IA", "Iowa"));
        states.add(new CountryState("KS", "Kansas"));
        states.add(new CountryState("KY", "Kentucky"));
        states.add(new CountryState("LA", "Louisiana"));
        states.add(new CountryState("ME", "Maine"));
        states.add(new CountryState("MD", "Maryland"));
        states.add(new CountryState("MA", "Massachusetts"));
        states.add(new CountryState("MI", "Michigan"));
        states.add(new CountryState("MN", "Minnesota"));
        states.add(new CountryState("MS", "Mississippi"));
        states.add(new CountryState("MO", "Missouri"));
        states.add(new CountryState("MT", "Montana"));
        states.add(new CountryState("NE", "Nebraska"));
        states.add(new CountryState("NV", "Nevada"));
        states.add(new CountryState("NH", "New Hampshire"));
        states.add(new CountryState("NJ", "New Jersey"));
        states.add(new CountryState("NM", "New Mexico"));
        states.add(new CountryState("NY", "New York"));
        states.add(new CountryState("NC", "North Carolina"));
        states.add(new CountryState("ND", "North Dakota"));
        states.add(new CountryState("OH", "Ohio"));
        states.add(new CountryState("OK", "Oklahoma"));
        states.add(new CountryState("OR", "Oregon"));
        states.add(new CountryState("PA", "Pennsylvania"));
        states.add(new CountryState("RI", "Rhode Island"));
        states.add(new CountryState("SC", "South Carolina"));
        states.add(new CountryState("SD", "South Dakota"));
        states.add(new CountryState("TN", "Tennessee"));
        states.add(new CountryState("TX", "Texas"));
        states.add(new CountryState("UT", "Utah"));
        states.add(new CountryState("VT", "Vermont"));
        states.add(new CountryState("VA", "Virginia"));
        states.add(new CountryState("WA", "Washington"));
        states.add(new CountryState("WV", "West Virginia"));
        states.add(new CountryState("WI", "Wisconsin"));
        states.add(new CountryState("WY", "Wyoming"));
        return states;
    }
}
