/*
 * Turns a contact held as JSON into either an ez-vcard VCard (parseJSON) or a multi-line display
 * text (getContactString). Both paths read the same key names, which are built at run time by
 * decode from the static character table. The top-level keys cover two name parts, emails, phones,
 * URLs, addresses and an organization. Each array section has its own has() check and try/catch,
 * so a malformed section is logged through LogUtil and skipped while the other sections still
 * apply. The String overloads only parse the text into a JSONObject and hand off to the JSONObject
 * overloads.
 */
package net.dalnevex.client.android.utils;

import android.text.TextUtils;

import ezvcard.VCard;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Address;
import ezvcard.property.FormattedName;
import ezvcard.property.Url;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VCardUtil {
    /**
     * Multiplied by the character position inside decode. The product is a long that may wrap, and
     * only its low 16 bits survive the final char cast.
     */
    private static long keyStep = 2398269505784834901L;
    /**
     * Shared by every decode call, each of which reads the slice from offset to offset plus
     * length. The offsets used in this class tile positions 0 through 120 without overlap, so a
     * new key needs its own range beyond 120.
     */
    private static char[] encodedChars = {};

    /**
     * Returns null when the text cannot be parsed as a JSONObject; the parse exception is logged
     * rather than thrown.
     */
    public static VCard parseJSON(String vCardJSON) {
        VCard vCard = null;
        try {
            // Parsing is the only step guarded here; all field handling happens in the JSONObject
            // overload.
            vCard = parseJSON(new JSONObject(vCardJSON));
        } catch (JSONException e) {
            LogUtil.printStackTrace(e);
        }
        return vCard;
    }

    /**
     * Returns null only for a null argument. Otherwise a VCard comes back even if every section
     * failed to parse, holding whatever sections succeeded.
     */
    public static VCard parseJSON(JSONObject vCardJSON) {
        // Decoded once per call and reused as the field names inside every email, phone and URL
        // entry. TYPE also feeds the address label.
        String TYPE = decode(24, '\ufa06', 5).intern();
        String VALUE = decode(29, '\0', 5).intern();
        VCard vCard = new VCard();
        if( vCardJSON != null ) {
            // A missing part becomes "". getStringSafely also yields "" if the lookup throws, so
            // prefix and suffix are never null.
            String prefix = vCardJSON.has(decode(0, '\0', 9).intern()) ? getStringSafely(vCardJSON, decode(0, '\0', 9).intern()) : "";
            String suffix = vCardJSON.has(decode(9, '\0', 8).intern()) ? getStringSafely(vCardJSON, decode(9, '\0', 8).intern()) : "";
            // The formatted name is prefix, one decoded character, then suffix. With both parts
            // missing it is just that single character.
            vCard.addFormattedName(new FormattedName(prefix + decode(17, '\0', 1).intern() + suffix));
            // The title gets the exact same joined string as the formatted name.
            vCard.addTitle(prefix + decode(17, '\0', 1).intern() + suffix);

            // getJSONArray throws if the value is not an array, and the catch below then drops the
            // whole email section. If getJSONObject fails at index i, entries before i stay on the
            // card and later ones are lost.
            if( vCardJSON.has(decode(18, '\u8aca', 6).intern()) != false ) {
                try {
                    JSONArray jsonArray = vCardJSON.getJSONArray(decode(18, '\u8aca', 6).intern());
                    if( jsonArray != null ) {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if( jsonObject != null ) {
                                String emailType = jsonObject.has(TYPE) != false ? getStringSafely(jsonObject, TYPE) : "";
                                String email = jsonObject.has(VALUE) != false ? getStringSafely(jsonObject, VALUE) : "";
                                // Unlike URLs, an entry with no VALUE is still added, as an empty
                                // email with whatever type text was found.
                                vCard.addEmail(email, EmailType.get(emailType));
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.printStackTrace(e);
                }
            }

            // Phones follow the same pattern as emails: one bad element ends this loop, but
            // earlier numbers are kept.
            if( vCardJSON.has(decode(34, '\0', 6).intern()) != false ) {
                try {
                    JSONArray jsonArray = vCardJSON.getJSONArray(decode(34, '\0', 6).intern());
                    if( jsonArray != null ) {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if( jsonObject != null ) {
                                String phoneType = jsonObject.has(TYPE) != false ? getStringSafely(jsonObject, TYPE) : "";
                                String phone = jsonObject.has(VALUE)  != false ? getStringSafely(jsonObject, VALUE) : "";
                                // Empty numbers are added too; only the URL section filters out
                                // empty values.
                                vCard.addTelephoneNumber(phone, TelephoneType.get(phoneType));
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.printStackTrace(e);
                }
            }

            if( vCardJSON.has(decode(40, '\uc467', 10).intern()) != false ) {
                try {
                    JSONArray jsonArray = vCardJSON.getJSONArray(decode(40, '\uc467', 10).intern());
                    if( jsonArray != null ) {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if( jsonObject != null ) {
                                String url = jsonObject.has(VALUE) != false ? getStringSafely(jsonObject, VALUE) : "";
                                String urlType = jsonObject.has(TYPE) != false ? getStringSafely(jsonObject, TYPE) : "";
                                // URL entries with an empty value are skipped entirely, and their
                                // type is ignored.
                                if( !TextUtils.isEmpty(url) ) {
                                    // A fixed 21-character decoded prefix is put in front of the
                                    // stored value. getContactString uses the same prefix, so both
                                    // outputs show the same URL.
                                    Url u = new Url(decode(50, '\0', 21).intern() + url);
                                    if( !TextUtils.isEmpty(urlType) ) {
                                        // The type is set only when it is non-empty, leaving
                                        // ez-vcard's default otherwise.
                                        u.setType(urlType);
                                    }
                                    vCard.addUrl(u);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.printStackTrace(e);
                }
            }

            if( vCardJSON.has(decode(71, '\0', 9).intern()) != false ) {
                try {
                    JSONArray jsonArray = vCardJSON.getJSONArray(decode(71, '\0', 9).intern());
                    if( jsonArray != null ) {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if( jsonObject != null ){
                                // Fields here use getString directly rather than getStringSafely.
                                // A failure on any field therefore aborts the rest of the
                                // addresses array through the outer catch, not just that one
                                // field.
                                Address address = new Address();
                                if (jsonObject.has(decode(80, '\0', 6).intern()) != false)
                                    address.setStreetAddress(jsonObject.getString(decode(80, '\0', 6).intern()));
                                // The entry's TYPE is stored as the address label, not as an
                                // address type parameter.
                                if (jsonObject.has(TYPE) != false)
                                    address.setLabel(jsonObject.getString(TYPE));
                                if (jsonObject.has(decode(86, '\u3697', 5).intern()) != false)
                                    address.setRegion(jsonObject.getString(decode(86, '\u3697', 5).intern()));
                                if (jsonObject.has(decode(91, '\uca1e', 7).intern()) != false)
                                    address.setCountry(jsonObject.getString(decode(91, '\uca1e', 7).intern()));
                                if (jsonObject.has(decode(98, '\0', 3).intern()) != false)
                                    address.setPostalCode(jsonObject.getString(decode(98, '\0', 3).intern()));
                                if (jsonObject.has(decode(101, '\0', 4).intern()) != false)
                                    address.setLocality(jsonObject.getString(decode(101, '\0', 4).intern()));
                                // The address is added even when none of its fields were present.
                                vCard.addAddress(address);
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.printStackTrace(e);
                }
            }
            if( vCardJSON.has(decode(105, '\u2491', 11).intern()) != false) {
                try {
                    // Organization is read as one plain string, not as an array like the other
                    // sections.
                    vCard.setOrganization(vCardJSON.getString(decode(105, '\u2491', 11).intern()));
                } catch (JSONException e) {
                    LogUtil.printStackTrace(e);
                }
            }
            // Reached for any non-null input, whatever the individual sections did.
            return vCard;
        }
        return null;
    }

    /**
     * Returns "" instead of throwing when the object is null, the key is empty, or getString
     * fails, so callers can concatenate the result without checks.
     */
    private static String getStringSafely(JSONObject jsonObject, String key) {
        String string = "";
        if( jsonObject != null && !TextUtils.isEmpty(key) ) {
            try {
                string = jsonObject.getString(key);
            } catch (JSONException e) {
                LogUtil.printStackTrace(e);
            }
        }
        return string;
    }

    /**
     * Returns "" when the text is not valid JSON, so callers get an empty display text rather than
     * an exception.
     */
    public static String getContactString(String contactJSON) {
        String contact = "";
        try {
            contact = getContactString(new JSONObject(contactJSON));
        } catch (JSONException e) {
            LogUtil.printStackTrace(e);
        }
        return contact;
    }

    /**
     * Output order is name, organization, phones, emails, URLs, addresses, which differs from
     * parseJSON (emails before phones). Every emitted line ends with NEW_LINE.
     */
    public static String getContactString(JSONObject contactJSON) {
        String contact = "";
        String NEW_LINE = decode(116, '\uf361', 1).intern();
        String TYPE = decode(24, '\ufa06', 5).intern();
        String VALUE = decode(29, '\0', 5).intern();
        // Two decoded characters placed between each entry's type label and its value.
        String separator = decode(117, '\u7a38', 2).intern();
        if( contactJSON != null ) {
            String prefix = contactJSON.has(decode(0, '\0', 9).intern()) ? getStringSafely(contactJSON, decode(0, '\0', 9).intern()) : "";
            String suffix = contactJSON.has(decode(9, '\0', 8).intern()) ? getStringSafely(contactJSON, decode(9, '\0', 8).intern()) : "";
            // The name line is always emitted for non-null input, even when both parts are empty.
            // Example: prefix "A" and suffix "B" give "A", the join character, "B", then NEW_LINE.
            contact +=prefix + decode(17, '\0', 1).intern() + suffix + NEW_LINE;
            if( contactJSON.has(decode(105, '\u2491', 11).intern()) != false ){
                String organization = getStringSafely(contactJSON, decode(105, '\u2491', 11).intern());
                // An empty organization adds no line, so no blank line appears between the name
                // and the contact entries.
                if( !TextUtils.isEmpty(organization) ){
                    contact +=organization + NEW_LINE;
                }
            }
            // As in parseJSON, a non-array value or a non-object element drops the rest of this
            // section, while lines already appended stay in contact.
            if( contactJSON.has(decode(34, '\0', 6).intern()) != false ) {
                try {
                    JSONArray phones = contactJSON.getJSONArray(decode(34, '\0', 6).intern());
                    if( phones != null ) {
                        for (int i = 0; i < phones.length(); ++i) {
                            JSONObject phone = phones.getJSONObject(i);
                            if( phone != null ) {
                                String phoneType = phone.has(TYPE) != false ? getStringSafely(phone, TYPE) : "";
                                String phoneNumber = phone.has(VALUE) != false ? getStringSafely(phone, VALUE) : "";
                                if( TextUtils.isEmpty(phoneType) ) {
                                    // Missing types fall back to the localized R.string.other
                                    // text. This needs CnxComBaseApp's context to be available
                                    // whenever a typeless entry is met.
                                    phoneType = CnxComBaseApp.getContext().getString(R.string.other);
                                }
                                // Entries without a number produce no line; the fallback label
                                // looked up above is then simply discarded.
                                if( !TextUtils.isEmpty(phoneNumber) ) {
                                    contact += phoneType + separator + phoneNumber + NEW_LINE;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.printStackTrace(e);
                }
            }
            if( contactJSON.has(decode(18, '\u8aca', 6).intern()) != false ) {
                try {
                    JSONArray emails = contactJSON.getJSONArray(decode(18, '\u8aca', 6).intern());
                    if( emails != null ) {
                        for (int i = 0; i < emails.length(); ++i) {
                            JSONObject email = emails.getJSONObject(i);
                            if( email != null ) {
                                String emailType = email.has(TYPE) != false ? getStringSafely(email, TYPE) : "";
                                String emailAddress = email.has(VALUE) != false ? getStringSafely(email, VALUE) : "";
                                // Same fallback and skip rules as phones: a blank type shows as
                                // the "other" label, and a blank address is left out.
                                if( TextUtils.isEmpty(emailType) ) {
                                    emailType = CnxComBaseApp.getContext().getString(R.string.other);
                                }
                                if( !TextUtils.isEmpty(emailAddress) ) {
                                    contact += emailType + separator + emailAddress + NEW_LINE;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.printStackTrace(e);
                }
            }

            if( contactJSON.has(decode(40, '\uc467', 10).intern()) != false ) {
                try {
                    JSONArray urls = contactJSON.getJSONArray(decode(40, '\uc467', 10).intern());
                    if( urls != null ) {
                        for (int i = 0; i < urls.length(); ++i) {
                            JSONObject url = urls.getJSONObject(i);
                            if( url != null ) {
                                String urlType = url.has(TYPE) != false ? getStringSafely(url, TYPE) : "";
                                String urlValue = "";
                                // This inner try means a bad VALUE only leaves urlValue empty, so
                                // that one entry is skipped while the loop continues.
                                if( url.has(VALUE) != false ) {
                                    try {
                                        // The prefix is added only when VALUE exists. An absent
                                        // VALUE keeps urlValue empty, and no line is written.
                                        urlValue = decode(50, '\0', 21).intern() + url.getString(VALUE);
                                    } catch (JSONException e) {
                                        LogUtil.printStackTrace(e);
                                    }
                                }
                                if( TextUtils.isEmpty(urlType) ) {
                                    urlType = CnxComBaseApp.getContext().getString(R.string.other);
                                }
                                // Because the prefix is non-empty, any present VALUE, even an
                                // empty one, still produces a line.
                                if( !TextUtils.isEmpty(urlValue) ) {
                                    contact += urlType + separator + urlValue + NEW_LINE;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.printStackTrace(e);
                }
            }

            if( contactJSON.has(decode(71, '\0', 9).intern()) != false ) {
                try {
                    JSONArray addresses = contactJSON.getJSONArray(decode(71, '\0', 9).intern());
                    if( addresses != null ) {
                        for (int i = 0; i < addresses.length(); ++i) {
                            JSONObject address = addresses.getJSONObject(i);
                            if( address != null ) {
                                // The type fallback is applied before the fields are read, so it
                                // is looked up even for addresses that end up empty.
                                String addressType = address.has(TYPE) != false ? getStringSafely(address, TYPE) : "";
                                if( TextUtils.isEmpty(addressType) ) {
                                    addressType = CnxComBaseApp.getContext().getString(R.string.other);
                                }
                                // Parts are added in the order street, state, city, postalCode,
                                // country. The two-character delimiter goes only between non-empty
                                // parts. Example: street "X", empty state, city "Y" gives "X", the
                                // delimiter, then "Y", with no doubled delimiter.
                                String addressValue = "";
                                try {
                                    if (address.has(decode(80, '\0', 6).intern()) != false) {
                                        String street = address.getString(decode(80, '\0', 6).intern());
                                        if (!TextUtils.isEmpty(street)) {
                                            addressValue += street;
                                        }
                                    }
                                }catch (JSONException e) {
                                    LogUtil.printStackTrace(e);
                                }
                                // Each part has its own try, so one unreadable field drops only
                                // that part and the rest still join.
                                try {
                                    if (address.has(decode(86, '\u3697', 5).intern()) != false) {
                                        String state = address.getString(decode(86, '\u3697', 5).intern());
                                        if (!TextUtils.isEmpty(state)) {
                                            if (!TextUtils.isEmpty(addressValue)) {
                                                addressValue += decode(119, '\0', 2).intern();
                                            }
                                            addressValue += state;
                                        }
                                    }
                                } catch (JSONException e) {
                                    LogUtil.printStackTrace(e);
                                }
                                try {
                                    if (address.has(decode(101, '\0', 4).intern()) != false) {
                                        String city = address.getString(decode(101, '\0', 4).intern());
                                        if (!TextUtils.isEmpty(city)) {
                                            if (!TextUtils.isEmpty(addressValue)) {
                                                addressValue += decode(119, '\0', 2).intern();
                                            }
                                            addressValue += city;
                                        }
                                    }
                                } catch (JSONException e) {
                                    LogUtil.printStackTrace(e);
                                }
                                try {
                                    if (address.has(decode(98, '\0', 3).intern()) != false) {
                                        String postalCode = address.getString(decode(98, '\0', 3).intern());
                                        if (!TextUtils.isEmpty(postalCode)) {
                                            if (!TextUtils.isEmpty(addressValue)) {
                                                addressValue += decode(119, '\0', 2).intern();
                                            }
                                            addressValue += postalCode;
                                        }
                                    }
                                } catch (JSONException e) {
                                    LogUtil.printStackTrace(e);
                                }
                                try {
                                    if (address.has(decode(91, '\uca1e', 7).intern()) != false) {
                                        String country = address.getString(decode(91, '\uca1e', 7).intern());
                                        if (!TextUtils.isEmpty(country)) {
                                            if (!TextUtils.isEmpty(addressValue)) {
                                                addressValue += decode(119, '\0', 2).intern();
                                            }
                                            addressValue += country;
                                        }
                                    }
                                } catch (JSONException e) {
                                    LogUtil.printStackTrace(e);
                                }
                                // An address whose parts are all empty or missing produces no line
                                // at all.
                                if( !TextUtils.isEmpty(addressValue) ) {
                                    contact += addressType + separator + addressValue + NEW_LINE;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.printStackTrace(e);
                }
            }
        }
        // Returns "" for a null JSONObject; otherwise returns the accumulated lines, each ending
        // with NEW_LINE.
        return contact;
    }

    // Decodes a string of the given length from the encoded character table.
    private static String decode(int offset, char key, int length) {
        // One output character per position; the caller's length alone sets the result size.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each character is the table character XOR (index times keyStep) XOR key, computed as
            // a long and cut to 16 bits. At index 0 the step term is zero, so the first character
            // depends only on the table and key. A key of '\0' leaves the step term as the only
            // mask.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * keyStep ^ key);
        }
        // Builds a new String on every call. The callers intern it, so equal keys decoded
        // repeatedly resolve to one shared instance.
        return new String(chars);
    }
}
