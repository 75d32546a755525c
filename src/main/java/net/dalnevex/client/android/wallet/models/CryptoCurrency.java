/*
 * Holds one currency's record: a numeric id, a symbol, a name and six permission flags. The record
 * can be built from a JSON object by newObject, which reads each key only when present and
 * non-null. It is sent between Android components as a Parcel by writeToParcel and read back by
 * the Parcel constructor, which must keep the same field order. Equality and hashing depend on the
 * id alone. The JSON key strings come from decodeString, which reads slices of the static
 * character table filled by initTable.
 */
package net.dalnevex.client.android.wallet.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import o.getCardBackgroundColor;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoCurrency implements Parcelable {
    /**
     * Sole identity field: equals and hashCode ignore every other field.
     */
    private int cryptoId;
    private String cryptoSymbol;
    private String cryptoName;
    private boolean allowWithdrawals;
    private boolean allowBankWithdrawals;
    private boolean allowSavingsTransfer;
    private boolean allowRewards;
    private boolean enabled;
    private boolean allowDexTransfer;

    static {
        initTable();
    }

    /**
     * Runs once from the static block above, before any decodeString call can read the table.
     */
    static void initTable() {
        table = new char[]{};
    }

    /**
     * Backing characters shared by every decodeString call; each call copies a slice out, so the
     * array itself is never modified.
     */
    private static char[] table;
    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CryptoCurrency> CREATOR = new Creator<CryptoCurrency>() {
        @Override
        public CryptoCurrency createFromParcel(Parcel in) {
            return new CryptoCurrency(in);
        }

        @Override
        public CryptoCurrency[] newArray(int size) {
            return new CryptoCurrency[size];
        }
    };

    /**
     * Leaves every flag false, the id 0 and the strings null, so absent JSON keys keep these
     * defaults.
     */
    public CryptoCurrency() {
    }

    public boolean isAllowWithdrawals() {
        return allowWithdrawals;
    }

    public void setAllowWithdrawals(boolean allowWithdrawals) {
        this.allowWithdrawals = allowWithdrawals;
    }

    public boolean isAllowRewards() {
        return allowRewards;
    }

    public void setAllowRewards(boolean allowRewards) {
        this.allowRewards = allowRewards;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAllowDexTransfer() {
        return allowDexTransfer;
    }

    public void setAllowDexTransfer(boolean allowDexTransfer) {
        this.allowDexTransfer = allowDexTransfer;
    }

    public int getCryptoId() {
        return cryptoId;
    }

    public void setCryptoId(int cryptoId) {
        this.cryptoId = cryptoId;
    }

    public String getCryptoSymbol() {
        return cryptoSymbol;
    }

    public void setCryptoSymbol(String cryptoSymbol) {
        this.cryptoSymbol = cryptoSymbol;
    }

    public String getCryptoName() {
        return cryptoName;
    }

    public void setCryptoName(String cryptoName) {
        this.cryptoName = cryptoName;
    }

    public boolean isAllowBankWithdrawals() {
        return allowBankWithdrawals;
    }

    public void setAllowBankWithdrawals(boolean allowBankWithdrawals) {
        this.allowBankWithdrawals = allowBankWithdrawals;
    }

    public boolean isAllowSavingsTransfer() {
        return allowSavingsTransfer;
    }

    public void setAllowSavingsTransfer(boolean allowSavingsTransfer) {
        this.allowSavingsTransfer = allowSavingsTransfer;
    }

    /**
     * Key names are resolved up front and reused for each has, isNull, get and read on that key.
     * The id key is instead resolved anew for each check.
     */
    public static CryptoCurrency newObject(JSONObject jsonObject) throws JSONException {
        final String bot = decodeString(new byte[]{}, new int[]{}, false).intern();
        final String top = decodeString(new byte[]{}, new int[]{}, true).intern();
        final String wiktor = decodeString(new byte[]{}, new int[]{}, false).intern();
        final String stabilo = decodeString(new byte[]{}, new int[]{}, false).intern();
        final String io = decodeString(new byte[]{}, new int[]{}, true).intern();
        final String octet = decodeString(new byte[]{}, new int[]{}, true).intern();

        CryptoCurrency cryptoCurrency = new CryptoCurrency();
        // The id is set only for an Integer value. A string or floating-point value leaves it at
        // 0, and so does a missing or null one.
        if (jsonObject.has(decodeString(new byte[]{}, new int[]{}, true).intern())) {
            if (!jsonObject.isNull(decodeString(new byte[]{}, new int[]{}, true).intern()) &&
                    jsonObject.get(decodeString(new byte[]{}, new int[]{}, true).intern()) instanceof Integer) {
                cryptoCurrency.setCryptoId(jsonObject.getInt(decodeString(new byte[]{}, new int[]{}, true).intern()));
            }
        }
        // Each flag accepts two JSON forms. An Integer counts as true only when it equals 1, so 0
        // and 2 both give false. A Boolean is copied as is, and any other type leaves the flag
        // false.
        if (jsonObject.has(bot)) {
            if (!jsonObject.isNull(bot)) {
                if (jsonObject.get(bot) instanceof Integer) {
                    cryptoCurrency.setAllowWithdrawals(jsonObject.getInt(bot) == 1);
                } else if (jsonObject.get(bot) instanceof Boolean) {
                    cryptoCurrency.setAllowWithdrawals(jsonObject.getBoolean(bot));
                }
            }
        }
        if (jsonObject.has(top) && !jsonObject.isNull(top)) {
            if (jsonObject.get(top) instanceof Integer) {
                cryptoCurrency.setAllowRewards(jsonObject.getInt(top) == 1);
            } else if (jsonObject.get(top) instanceof Boolean) {
                cryptoCurrency.setAllowRewards(jsonObject.getBoolean(top));
            }
        }
        if (jsonObject.has(wiktor) && !jsonObject.isNull(wiktor)) {
            if (jsonObject.get(wiktor) instanceof Integer) {
                cryptoCurrency.setAllowDexTransfer(jsonObject.getInt(wiktor) == 1);
            } else if (jsonObject.get(wiktor) instanceof Boolean) {
                cryptoCurrency.setAllowDexTransfer(jsonObject.getBoolean(wiktor));
            }
        }
        if (jsonObject.has(stabilo)) {
            if (!jsonObject.isNull(stabilo)) {
                if (jsonObject.get(stabilo) instanceof Integer) {
                    cryptoCurrency.setEnabled(jsonObject.getInt(stabilo) == 1);
                } else if (jsonObject.get(stabilo) instanceof Boolean) {
                    cryptoCurrency.setEnabled(jsonObject.getBoolean(stabilo));
                }
            }
        }
        if (jsonObject.has(io)) {
            if (!jsonObject.isNull(io)) {
                if (jsonObject.get(io) instanceof Integer) {
                    cryptoCurrency.setAllowBankWithdrawals(jsonObject.getInt(io) == 1);
                } else if (jsonObject.get(io) instanceof Boolean) {
                    cryptoCurrency.setAllowBankWithdrawals(jsonObject.getBoolean(io));
                }
            }
        }
        if (jsonObject.has(octet) && !jsonObject.isNull(octet)) {
            if (jsonObject.get(octet) instanceof Integer) {
                cryptoCurrency.setAllowSavingsTransfer(jsonObject.getInt(octet) == 1);
            } else if (jsonObject.get(octet) instanceof Boolean) {
                cryptoCurrency.setAllowSavingsTransfer(jsonObject.getBoolean(octet));
            }
        }
        // getString is called only after the key is known to be present and non-null, so it does
        // not throw for a missing key here.
        if (jsonObject.has(decodeString(new byte[]{}, new int[]{}, false).intern()) && !jsonObject.isNull(decodeString(new byte[]{}, new int[]{}, false).intern())) {
            cryptoCurrency.setCryptoSymbol(jsonObject.getString(decodeString(new byte[]{}, new int[]{}, false).intern()));
        }
        if (jsonObject.has(decodeString(new byte[]{}, new int[]{}, false).intern()) &&
                !jsonObject.isNull(decodeString(new byte[]{}, new int[]{}, false).intern())) {
            cryptoCurrency.setCryptoName(jsonObject.getString((decodeString(new byte[]{}, new int[]{}, false).intern())));
        }
        return cryptoCurrency;
    }

    @Override
    public boolean equals(Object obj) {
        // The class check rejects subclasses, so a subclass instance with the same id is not
        // equal.
        if (this == obj) return true;
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                CryptoCurrency that = (CryptoCurrency) obj;
                return cryptoId == that.cryptoId;
            }
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Hashes only the id, matching equals, so equal records land in the same hash bucket.
        return Objects.hash(cryptoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, symbol, name, then the six flags as 0/1 bytes) must match the read
        // order in the Parcel constructor exactly. Any swap would shift every later field.
        dest.writeInt(cryptoId);
        dest.writeString(cryptoSymbol);
        dest.writeString(cryptoName);
        dest.writeByte((byte) (allowWithdrawals ? 1 : 0));
        dest.writeByte((byte) (allowBankWithdrawals ? 1 : 0));
        dest.writeByte((byte) (allowSavingsTransfer ? 1 : 0));
        dest.writeByte((byte) (allowRewards ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (allowDexTransfer ? 1 : 0));
    }

    /**
     * Reads the fields back in writeToParcel's order. Any non-zero byte counts as true.
     */
    protected CryptoCurrency(Parcel in) {
        cryptoId = in.readInt();
        cryptoSymbol = in.readString();
        cryptoName = in.readString();
        allowWithdrawals = in.readByte() != 0;
        allowBankWithdrawals = in.readByte() != 0;
        allowSavingsTransfer = in.readByte() != 0;
        allowRewards = in.readByte() != 0;
        enabled = in.readByte() != 0;
        allowDexTransfer = in.readByte() != 0;
    }

    // Decodes an obfuscated string stored in the character table.
    private static String decodeString(byte[] bytes, int[] ints, boolean flag) {
        int binaryCount;
        int table;
        String phrase;

        // Holds the lock on this shared object for the whole decode, so concurrent calls run one
        // at a time.
        synchronized (getCardBackgroundColor.cancel) {
            // The ints array supplies four values: ints[0] is the start offset in the table and
            // ints[1] the length. ints[2] is a value subtracted from each char and ints[3] a
            // rotation amount. With length 0 the result is an empty string.
            table = ints[0];
            binaryCount = ints[1];

            char[] temporary = new char[binaryCount];
            System.arraycopy(CryptoCurrency.table, table, temporary, 0, binaryCount);

            if (bytes != null) {
                char prev = 0;
                char[] ret = new char[binaryCount];

                int index = 0;

                // Each output char is twice the input char, plus 1 where the matching byte is 1,
                // minus the previous output char (0 for the first). For example, input {3,5} with
                // bytes {1,0} gives 6+1-0=7, then 10-7=3, so {7,3}.
                while (index < binaryCount) {
                    if (bytes[index] == 1) {
                        ret[index] = (char) ((temporary[index] << 1) + 1 - prev);
                    } else {
                        ret[index] = (char) ((temporary[index] << 1) - prev);
                    }
                    prev = ret[index];
                    index++;
                }

                temporary = ret;
            }

            // Rotates the chars left by ints[3]. With length 5 and ints[3]=2, the array
            // {a,b,c,d,e} becomes {c,d,e,a,b}: the first copy moves a and b to the end, and the
            // second moves c, d and e to the front.
            if (ints[3] > 0) {
                char[] ret = new char[binaryCount];
                System.arraycopy(temporary, 0, ret, 0, binaryCount);
                System.arraycopy(ret, 0, temporary, binaryCount - ints[3], ints[3]);
                System.arraycopy(ret, ints[3], temporary, 0, binaryCount - ints[3]);
            }

            // Reverses the order after the rotation, so the two steps combined are not the same as
            // rotating the other way.
            if (flag) {
                char[] ret = new char[binaryCount];
                for (int index = 0; index < binaryCount; ++index) {
                    ret[index] = temporary[binaryCount - index - 1];
                }
                temporary = ret;
            }

            // The subtraction runs last and wraps around within the char range when a value falls
            // below zero.
            if (ints[2] > 0) {
                for (int index = 0; index < binaryCount; ++index) {
                    temporary[index] = (char) (temporary[index] - ints[2]);
                }
            }

            phrase = new String(temporary);
        }
        return phrase;
    }

}
