/*
 * Static phone-number helpers: display formatting by country, digit filtering, a digits-only
 * check, and a contact lookup by identity. The formatter gets its country code from countryIso,
 * which tries the SIM, then the network, then the default locale. It therefore yields a code,
 * possibly empty, even without a context or telephony service. Every helper accepts empty input
 * without throwing, except getContactIfAny, whose null handling rests on the contacts controller.
 */
package net.dalnevex.client.android.utils;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

/** Phone number helpers. */
public class PhoneUtil {

    /** The number formatted for display in the country of the device (SIM or network, else locale). */
    public static String formatNumber(String number, Context context) {
        // A null or empty number is returned as it is, so PhoneNumberUtils never sees it.
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        String formatted = PhoneNumberUtils.formatNumber(number, countryIso(context));
        // PhoneNumberUtils.formatNumber returns null when it cannot format the number for that
        // country, so the raw number is shown instead.
        return formatted != null ? formatted : number;
    }

    /** The identity's user name (the number) formatted for display. */
    public static String formatNumber(UserIdentity userIdentity, Context context) {
        // A null identity gives null rather than throwing.
        return userIdentity == null ? null : formatNumber(userIdentity.getUserName(), context);
    }

    private static String countryIso(Context context) {
        String iso = null;
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                iso = telephonyManager.getSimCountryIso();
                // An empty SIM country code falls back to the country of the registered network.
                if (TextUtils.isEmpty(iso)) {
                    iso = telephonyManager.getNetworkCountryIso();
                }
            }
        }
        // With no context, no telephony service or empty codes, the default locale's country is
        // used; that too can be an empty string.
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        // A fixed locale keeps the upper-casing independent of the device language, e.g. "us"
        // becomes "US".
        return iso.toUpperCase(Locale.US);
    }

    /** The number with every character but digits and a leading '+' removed. */
    public static String getFilteredNumber(String number, Context context) {
        if (number == null) {
            return null;
        }
        StringBuilder filtered = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            // A '+' is kept only while nothing has been appended yet, so "+1 (555) 12-3" becomes
            // "+1555123" and "1+2" becomes "12"; Character.isDigit also accepts non-ASCII digits.
            if (Character.isDigit(c) || (c == '+' && filtered.length() == 0)) {
                filtered.append(c);
            }
        }
        return filtered.toString();
    }

    public static boolean isGivenStringOnlyContainsNumbers(String text) {
        // Unlike getFilteredNumber, the regex accepts only ASCII 0-9, and null or empty text gives
        // false.
        return !TextUtils.isEmpty(text) && text.matches("[0-9]+");
    }

    /** The contact with this identity, or a contact entry made for the identity alone. */
    public static FavouriteContactInfo getContactIfAny(UserIdentity userIdentity, Context context) {
        // When no saved contact matches, a bare entry holding only the identity is returned, so
        // the result is never null.
        FavouriteContactInfo contact = ContactsDataController.getInstance(context).getFavouriteContactInfoAgainstMsisdn(userIdentity);
        if (contact == null) {
            contact = new FavouriteContactInfo();
            contact.setIdentity(userIdentity);
        }
        return contact;
    }
}
