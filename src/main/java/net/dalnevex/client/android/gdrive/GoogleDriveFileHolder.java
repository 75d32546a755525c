/*
 * Holds the metadata of one Google Drive file as a mutable bean: id, name, MIME type, size,
 * starred flag, and created and modified times as DateTime values. Each getter and setter reads or
 * writes one field, and toString joins the fields into one text, taking its label pieces from
 * decodeChars.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.client.util.DateTime;

import cipher.CharCipher;

public class GoogleDriveFileHolder {
    /**
     * Shared by every instance; it is passed to CharCipher.decrypt and also mixed into each char
     * in decodeChars, so changing it changes every decoded label.
     */
    private static long cipherKey = -282720136010875165L;
    private String id;
    private String name;
    private String mimeType;
    private DateTime modifiedTime;
    private long size;
    private DateTime createdTime;
    /**
     * Boxed, so it stays null until set, and toString then prints null.
     */
    private Boolean starred;

    @Override
    public String toString() {
        // Unset object fields print as null and an unset size as 0; id and name are each followed
        // by a closing quote.
        return decodeChars(new char[]{}).intern() + this.id + "'"
                + decodeChars(new char[]{}).intern() + this.name + "'"
                + decodeChars(new char[]{}).intern() + this.modifiedTime
                + decodeChars(new char[]{}).intern() + this.size
                + decodeChars(new char[]{}).intern() + this.createdTime
                + decodeChars(new char[]{}).intern() + this.starred
                + decodeChars(new char[]{}).intern() + this.mimeType
                + "'}";
    }

    public DateTime getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(DateTime dateTime) {
        this.createdTime = dateTime;
    }

    public Boolean getStarred() {
        return this.starred;
    }

    public void setStarred(Boolean bl) {
        this.starred = bl;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String string) {
        this.id = string;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String string) {
        this.name = string;
    }

    public DateTime getModifiedTime() {
        return this.modifiedTime;
    }

    public void setModifiedTime(DateTime dateTime) {
        this.modifiedTime = dateTime;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long l) {
        this.size = l;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String string) {
        this.mimeType = string;
    }

    // Decrypts an encoded string; the first four chars of the result act as the XOR key for the rest.
    private static String decodeChars(char[] encoded) {
        char[] chars = CharCipher.decrypt(cipherKey, encoded);
        int n = 4;
        while (n < chars.length) {
            // The product (n - 4) * cipherKey is a long, and the cast keeps only its low 16 bits.
            chars[n] = (char) (chars[n] ^ chars[n % 4] ^ (n - 4) * cipherKey);
            n++;
        }
        // Skips the four key chars; a decrypted array shorter than four gives a negative count and
        // new String throws.
        return new String(chars, 4, chars.length - 4);
    }
}
