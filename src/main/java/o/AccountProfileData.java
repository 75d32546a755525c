/*
 * Reads a wallet profile JSONObject into three immutable holders: the name pair, the contact
 * holder with phone and completeness flag, and, inside that, the postal address. Every value goes
 * through opt* calls, so missing keys become empty strings or false, and no field is ever null.
 * The static json method builds the matching request object from plain strings. Feeding its output
 * back to the constructor gives the same non-null strings, and both flags come back false.
 */
package o;

import org.json.JSONObject;

/**
 * The account profile data of the wallet user, as the wallet server keeps it: the name, the contact
 * details with the address, and whether the profile is complete.
 */
public class AccountProfileData {
    private final Stub name;
    private final asInterface contact;

    public AccountProfileData(JSONObject profile) {
        // A null profile is read as an empty object, so construction never fails and every field
        // takes its opt* default.
        JSONObject json = profile == null ? new JSONObject() : profile;
        this.name = new Stub(json.optString("first_name"), json.optString("last_name"));
        JSONObject address = json.optJSONObject("address");
        // A missing address, or one that is not an object, is replaced the same way, so the
        // address holder always exists with empty strings and false.
        if (address == null) {
            address = new JSONObject();
        }
        // The completeness flag is read from the top level of the profile, while the banned flag
        // comes from inside the address object.
        this.contact = new asInterface(json.optString("phone"), json.optBoolean("complete"),
                new INotificationSideChannel(address.optString("street"), address.optString("number"),
                        address.optString("city"), address.optString("postal_code"),
                        address.optString("country_code"), address.optString("country_name"),
                        address.optBoolean("country_banned"), address.optString("state_code")));
    }

    /** The profile as the wallet server takes it: the same fields that this class reads. */
    public static JSONObject json(String firstName, String lastName, String phone, String street, String number,
                                  String city, String postalCode, String countryCode, String countryName,
                                  String stateCode) {
        try {
            // Neither flag is written here. org.json drops a key whose value is null, so a null
            // argument leaves that key out instead of sending a null.
            return new JSONObject().put("first_name", firstName).put("last_name", lastName).put("phone", phone)
                    .put("address", new JSONObject().put("street", street).put("number", number).put("city", city)
                            .put("postal_code", postalCode).put("country_code", countryCode)
                            .put("country_name", countryName).put("state_code", stateCode));
        } catch (org.json.JSONException e) {
            // Rethrown unchecked so callers need no try block for the checked JSONException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the name holder made in the constructor; never null.
     */
    public Stub asInterface() {
        return name;
    }

    /**
     * Returns the contact holder made in the constructor; never null, and its address holder is
     * never null either.
     */
    public asInterface onTransact() {
        return contact;
    }

    /** First and last name. */
    public static class Stub {
        private final String firstName;
        private final String lastName;

        Stub(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }

        /**
         * Returns the first name; empty when the profile had none.
         */
        public String cancel() {
            return firstName;
        }

        /**
         * Returns the last name, not the first.
         */
        public String asInterface() {
            return lastName;
        }
    }

    /** Phone number, address, and whether the profile is complete. */
    public static class asInterface {
        private final String phone;
        private final boolean complete;
        private final INotificationSideChannel address;

        asInterface(String phone, boolean complete, INotificationSideChannel address) {
            this.phone = phone;
            this.complete = complete;
            this.address = address;
        }

        /**
         * Returns the phone number, empty when absent.
         */
        public String INotificationSideChannel() {
            return phone;
        }

        /**
         * Returns the top-level completeness flag, false when absent.
         */
        public boolean cancel() {
            return complete;
        }

        /**
         * Returns the postal address holder.
         */
        public INotificationSideChannel asBinder() {
            return address;
        }
    }

    /** The postal address. */
    public static class INotificationSideChannel {
        private final String street;
        private final String number;
        private final String city;
        private final String postalCode;
        private final String countryCode;
        private final String countryName;
        private final boolean countryBanned;
        private final String stateCode;

        INotificationSideChannel(String street, String number, String city, String postalCode, String countryCode,
                                 String countryName, boolean countryBanned, String stateCode) {
            this.street = street;
            this.number = number;
            this.city = city;
            this.postalCode = postalCode;
            this.countryCode = countryCode;
            this.countryName = countryName;
            this.countryBanned = countryBanned;
            this.stateCode = stateCode;
        }

        /**
         * Returns the street.
         */
        public String asBinder() {
            return street;
        }

        /**
         * Returns the house number, kept as a string.
         */
        public String cancelAll() {
            return number;
        }

        /**
         * Returns the city.
         */
        public String cancel() {
            return city;
        }

        /**
         * Returns the postal code.
         */
        public String INotificationSideChannel$Default() {
            return postalCode;
        }

        /**
         * Returns the country code.
         */
        public String INotificationSideChannel() {
            return countryCode;
        }

        /**
         * Returns the country name.
         */
        public String asInterface() {
            return countryName;
        }

        /**
         * Returns the banned flag read from the address, false when absent.
         */
        public boolean INotificationSideChannel$Stub$Proxy() {
            return countryBanned;
        }

        /**
         * Returns the state code.
         */
        public String onTransact() {
            return stateCode;
        }
    }
}
