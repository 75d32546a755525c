/*
 * Holds one country record for the wallet: a numeric id, a country code and name, and four flags,
 * including whether the country is banned and whether bank withdrawal and crypto cards are
 * allowed. Records come from server JSON through newObject, which reads each field only when its
 * key is present and non-null, and they cross process boundaries as Parcelables with a fixed field
 * order shared by writeToParcel and the Parcel constructor. The JSON keys and mock strings are
 * produced by decodeString from the static character table, which the static initializer fills
 * before CREATOR is built. Only id, code and name take part in equality.
 */
package net.dalnevex.client.android.wallet.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

import o.getCardBackgroundColor;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletCountry implements Parcelable {
    // Character table that the obfuscated strings are decoded from.
    private static char[] encodedChars;
    /**
     * Fields keep their Java defaults (false, 0, null) when newObject finds no usable value for
     * them.
     */
    private boolean allowBankWithdrawal;
    private boolean allowCryptoCard;
    private String countryCode;
    private String countryName;
    private int id;
    private boolean isBanned;
    private boolean isOfAC;

    public static final Creator<WalletCountry> CREATOR;

    public WalletCountry() {
    }

    /**
     * Returns 0 because the parcel holds only primitives and strings, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isBanned() {
        return this.isBanned;
    }

    public void setBanned(boolean banned) {
        this.isBanned = banned;
    }

    public boolean isAllowBankWithdrawal() {
        return this.allowBankWithdrawal;
    }

    public void setAllowBankWithdrawal(boolean allowBankWithdrawal) {
        this.allowBankWithdrawal = allowBankWithdrawal;
    }

    public boolean isAllowCryptoCard() {
        return this.allowCryptoCard;
    }

    public void setAllowCryptoCard(boolean allowCryptoCard) {
        this.allowCryptoCard = allowCryptoCard;
    }

    public boolean isOfAC() {
        return this.isOfAC;
    }

    public void setOfAC(boolean ofAC) {
        this.isOfAC = ofAC;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Only id, countryCode and countryName are compared, so two records that differ only in their
     * flags are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        WalletCountry that = (WalletCountry) o;
        return this.id == that.id
                && this.countryCode.equals(that.countryCode)
                && this.countryName.equals(that.countryName);
    }

    /**
     * Hashes the same three fields that equals compares, so equal records hash alike, and
     * Objects.hash treats a null code or name as 0.
     */
    public int hashCode() {
        return Objects.hash(this.id, this.countryCode, this.countryName);
    }

    /**
     * Fills a new record key by key and skips any key that is absent or JSON null, so a partial
     * object still yields a record with default values.
     */
    public static WalletCountry newObject(JSONObject jsonObject) {
        try {
            // The four flag keys are decoded once and reused, while the id, code and name keys are
            // decoded again at each has, isNull and get call.
            String bannedKey = decodeString(new byte[]{}, new int[]{}, false).intern();
            String bankWithdrawalKey = decodeString(new byte[]{}, new int[]{}, false).intern();
            String cryptoCardKey = decodeString(null, new int[]{}, true).intern();
            String ofACKey = decodeString(new byte[]{}, new int[]{}, false).intern();
            WalletCountry wc = new WalletCountry();
            // Id is taken only when the value is an Integer, so a string or fractional value
            // leaves id at 0.
            if (jsonObject.has(decodeString(new byte[]{}, new int[]{}, true).intern())
                    && !jsonObject.isNull(decodeString(new byte[]{}, new int[]{}, true).intern())
                    && jsonObject.get(decodeString(new byte[]{}, new int[]{}, true).intern()) instanceof Integer) {
                wc.setId(jsonObject.getInt(decodeString(new byte[]{}, new int[]{}, true).intern()));
            }
            // Each flag accepts a Boolean or an Integer; the integer 1 gives true and any other
            // integer, such as 0 or 2, gives false, while other types such as the string "true"
            // leave the flag false.
            if (jsonObject.has(bannedKey) && !jsonObject.isNull(bannedKey)) {
                if (jsonObject.get(bannedKey) instanceof Boolean) {
                    wc.setBanned(jsonObject.getBoolean(bannedKey));
                } else if (jsonObject.get(bannedKey) instanceof Integer) {
                    wc.setBanned(jsonObject.getInt(bannedKey) == 1);
                }
            }
            if (jsonObject.has(bankWithdrawalKey) && !jsonObject.isNull(bankWithdrawalKey)) {
                if (jsonObject.get(bankWithdrawalKey) instanceof Boolean) {
                    wc.setAllowBankWithdrawal(jsonObject.getBoolean(bankWithdrawalKey));
                } else if (jsonObject.get(bankWithdrawalKey) instanceof Integer) {
                    wc.setAllowBankWithdrawal(jsonObject.getInt(bankWithdrawalKey) == 1);
                }
            }
            if (jsonObject.has(cryptoCardKey) && !jsonObject.isNull(cryptoCardKey)) {
                if (jsonObject.get(cryptoCardKey) instanceof Boolean) {
                    wc.setAllowCryptoCard(jsonObject.getBoolean(cryptoCardKey));
                } else if (jsonObject.get(cryptoCardKey) instanceof Integer) {
                    wc.setAllowCryptoCard(jsonObject.getInt(cryptoCardKey) == 1);
                }
            }
            if (jsonObject.has(ofACKey) && !jsonObject.isNull(ofACKey)) {
                if (jsonObject.get(ofACKey) instanceof Boolean) {
                    wc.setOfAC(jsonObject.getBoolean(ofACKey));
                } else if (jsonObject.get(ofACKey) instanceof Integer) {
                    wc.setOfAC(jsonObject.getInt(ofACKey) == 1);
                }
            }
            // Code and name need only be present and non-null, with no type check before
            // getString.
            if (jsonObject.has(decodeString(new byte[]{}, new int[]{}, false).intern())
                    && !jsonObject.isNull(decodeString(new byte[]{}, new int[]{}, false).intern())) {
                wc.setCountryCode(jsonObject.getString(decodeString(new byte[]{}, new int[]{}, false).intern()));
            }
            if (jsonObject.has(decodeString(new byte[]{}, new int[]{}, false).intern())
                    && !jsonObject.isNull(decodeString(new byte[]{}, new int[]{}, false).intern())) {
                wc.setCountryName(jsonObject.getString(decodeString(new byte[]{}, new int[]{}, false).intern()));
            }
            return wc;
        } catch (JSONException e) {
            // The JSONException reaches the caller unwrapped even though newObject declares no
            // checked exception.
            throw rethrow(e);
        }
    }

    /**
     * Builds a one-element list with id 212 and fixed strings; allowCryptoCard is not set, so it
     * stays false.
     */
    public static ArrayList<WalletCountry> getMockData() {
        ArrayList<WalletCountry> countries = new ArrayList<>();
        WalletCountry item = new WalletCountry();
        item.setId(212);
        item.setCountryCode(decodeString(new byte[]{}, new int[]{}, false).intern());
        item.setCountryName(decodeString(new byte[]{}, new int[]{}, true).intern());
        item.setBanned(false);
        item.setAllowBankWithdrawal(true);
        item.setOfAC(false);
        countries.add(item);
        return countries;
    }

    /**
     * Writes id, then banned, bank withdrawal, ofAC and crypto card as one byte each (1 or 0),
     * then code and name; the Parcel constructor must read in exactly this order, which differs
     * from the field declaration order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeByte(this.isBanned ? (byte) 1 : 0);
        dest.writeByte(this.allowBankWithdrawal ? (byte) 1 : 0);
        // b starts at 1 and drops to 0 when allowCryptoCard is false, giving the same 1/0 encoding
        // as the other flags.
        byte b = 1;
        dest.writeByte(this.isOfAC ? (byte) 1 : 0);
        if (!this.allowCryptoCard) {
            b = 0;
        }
        dest.writeByte(b);
        dest.writeString(this.countryCode);
        dest.writeString(this.countryName);
    }

    /**
     * Reads back in the writeToParcel order, and any non-zero byte becomes true.
     */
    protected WalletCountry(Parcel source) {
        this.id = source.readInt();
        this.isBanned = source.readByte() != 0;
        this.allowBankWithdrawal = source.readByte() != 0;
        this.isOfAC = source.readByte() != 0;
        this.allowCryptoCard = source.readByte() != 0;
        this.countryCode = source.readString();
        this.countryName = source.readString();
    }

    // Decodes a string from the character table: optional bit unmasking, rotation, reversal and shift.
    private static String decodeString(byte[] bits, int[] params, boolean reverse) {
        String result;
        // The loop counter getCardBackgroundColor.asBinder is a shared static field, so holding
        // getCardBackgroundColor.cancel keeps calls made under this lock from resetting each
        // other's counter mid-loop.
        synchronized (getCardBackgroundColor.cancel) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bits != null) {
                char[] unmasked = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = 0;
                // Each output character is twice the input character, plus one when its bit is 1,
                // minus the previous output; for example, input {3, 5} with bits {1, 0} gives
                // 6+1-0=7 and then 10-7=3.
                while (getCardBackgroundColor.asBinder < length) {
                    if (bits[getCardBackgroundColor.asBinder] == 1) {
                        unmasked[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1 - previous);
                    } else {
                        unmasked[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = unmasked[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = unmasked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The first rotation characters move to the end and the rest shift to the front,
                // using the untouched copy so no character is overwritten before it is read.
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[(length - getCardBackgroundColor.asBinder) - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    // params[2] is the same value as shift, so each character is lowered by shift.
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Runs from the static initializer before CREATOR is assigned, so every later decodeString
     * call reads a filled table.
     */
    private static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The table is filled first because decodeString depends on it.
        initEncodedChars();
        CREATOR = new Creator<WalletCountry>() {
            public WalletCountry createFromParcel(Parcel in) {
                return new WalletCountry(in);
            }

            public WalletCountry[] newArray(int size) {
                // Returns an array of the requested size with every slot null, as the Parcelable
                // contract expects.
                return new WalletCountry[size];
            }
        };
    }
}
