/*
 * Holds one country's name, international phone prefix and country code, filled either by Gson
 * from the Country, Prefix and CountryCode JSON names or by the four-argument constructor.
 * toString shows the country alone or with its prefix first, as showCountryCodePrefix selects. The
 * separator between prefix and country comes from decodeString, which undoes a shift for unpaired
 * or identical chars and otherwise maps each pair through CharLookup row and column positions into
 * keyChars.
 */
package net.dalnevex.client.android.models;

import com.google.gson.annotations.SerializedName;

import cipher.CharLookup;

public class InternationalPhonePrefix {
    /**
     * Country name
     */
    @SerializedName("Country")
    String country;

    /**
     * Country's international phone prefix
     */
    @SerializedName("Prefix")
    String prefix;

    /**
     * Country code
     */
    @SerializedName("CountryCode")
    String countryCode;

    boolean showCountryCodePrefix = true;



    /**
     * Gson can create objects through this constructor, which runs the field initializer above.
     */
    public InternationalPhonePrefix(){
    }

    public InternationalPhonePrefix(String country, String prefix, String countryCode, boolean showCountryCodePrefix) {
        this.country = country;
        this.prefix = prefix;
        this.countryCode = countryCode;
        this.showCountryCodePrefix = showCountryCodePrefix;
    }

    /*============================================================== Getter and setter ====================*/

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isShowCountryCodePrefix() {
        return this.showCountryCodePrefix;
    }

    public void setShowCountryCodePrefix(boolean showCountryCodePrefix) {
        this.showCountryCodePrefix = showCountryCodePrefix;
    }

    @Override
    public String toString() {
        if (this.showCountryCodePrefix) {
            // Built as prefix, a decoded separator, then country; a null prefix or country prints
            // as "null" through string concatenation.
            return this.prefix + decodeString(new char[]{}, 1, (byte) 58).intern() + this.country;
        } else {
            return this.country;
        }
    }

    // Decodes an obfuscated string pairwise with the lookup table.
    private static String decodeString(char[] encoded, int length, byte offset) {
        char[] table = keyChars;
        char key = keyChar;
        char[] decoded = new char[length];

        // A trailing odd character is only shifted back.
        if (length % 2 != 0) {
            --length;
            decoded[length] = (char) (encoded[length] - offset);
        }

        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = encoded[i];
                char second = encoded[i + 1];
                // An identical pair skips the lookup and both chars are shifted back by offset
                // alone.
                if (first == second) {
                    decoded[i] = (char) (first - offset);
                    decoded[i + 1] = (char) (second - offset);
                } else {
                    int firstRow = CharLookup.rowOf(first, key);
                    int firstColumn = CharLookup.columnOf(first, key);
                    int secondRow = CharLookup.rowOf(second, key);
                    int secondColumn = CharLookup.columnOf(second, key);
                    // With different rows and columns, each char takes its own row and the other
                    // char's column. With the same row, each moves to the column
                    // CharLookup.nextIndex gives. With the same column, each moves to the next row
                    // instead.
                    if (firstColumn != secondColumn) {
                        if (firstRow != secondRow) {
                            int firstIndex = CharLookup.toIndex(firstRow, secondColumn, key);
                            int secondIndex = CharLookup.toIndex(secondRow, firstColumn, key);
                            decoded[i] = table[firstIndex];
                            decoded[i + 1] = table[secondIndex];
                        } else {
                            int firstNextColumn = CharLookup.nextIndex(firstColumn, key);
                            int secondNextColumn = CharLookup.nextIndex(secondColumn, key);
                            int firstIndex = CharLookup.toIndex(firstRow, firstNextColumn, key);
                            int secondIndex = CharLookup.toIndex(secondRow, secondNextColumn, key);
                            decoded[i] = table[firstIndex];
                            decoded[i + 1] = table[secondIndex];
                        }
                    } else {
                        int firstNextRow = CharLookup.nextIndex(firstRow, key);
                        int secondNextRow = CharLookup.nextIndex(secondRow, key);
                        int firstIndex = CharLookup.toIndex(firstNextRow, firstColumn, key);
                        int secondIndex = CharLookup.toIndex(secondNextRow, secondColumn, key);
                        decoded[i] = table[firstIndex];
                        decoded[i + 1] = table[secondIndex];
                    }
                }
            }
        }

        return new String(decoded);
    }

    /**
     * Every index from CharLookup.toIndex must lie inside keyChars, and keyChar is the key passed
     * to each CharLookup call.
     */
    private static char[] keyChars = new char[]{' '};
    private static char keyChar = 1;
}
