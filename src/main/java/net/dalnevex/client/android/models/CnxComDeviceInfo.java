/*
 * Holds one device's identity data (ids, fingerprints, identity key, display name, verification
 * state, removed flag and one-time pre-keys) and converts it to and from XML text. toDeviceXml and
 * toBundleXml build the text by alternating fixed pieces, which decodeString produces at run time,
 * with field values. initWithXmlBundleString feeds a string to a pull parser, and
 * readDeviceInfoBundle walks the root element, handing each known child to a reader that fills one
 * field. Parsing changes this instance in place, so any field the parse does not reach keeps its
 * earlier value.
 */
package net.dalnevex.client.android.models;

import android.util.Xml;

import androidx.annotation.Keep;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.XMLPullParserUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@Keep
public class CnxComDeviceInfo implements Serializable {
    /**
     * Verification states stored in the verification field. A new instance holds 0, which is the
     * int default, so isUnVerified() is true until setVerification is called, not UNKNOWN (-1).
     */
    public static final int DEVICE_VERIFICATION_UNKNOWN = -1;
    public static final int DEVICE_VERIFICATION_UNVERIFIED = 0;
    public static final int DEVICE_VERIFICATION_VERIFIED = 1;
    public static final int DEVICE_VERIFICATION_BLOCKED = 2;
    public static final int DEVICE_VERIFICATION_CHANGED = 3;

    /**
     * Created empty by both constructors, so toBundleXml can loop over it without a null check
     * unless setOneTimePreKeys is given null.
     */
    private ArrayList<OneTimePreKey> oneTimePreKeys;
    private String deviceId;
    private String userId;
    private String fingerprint;
    private String identityKey;
    private String displayName;
    private int verification;
    private boolean removed;
    private String customerFingerprint;
    public CnxComDeviceInfo() {
        oneTimePreKeys = new ArrayList<>();
    }
    public CnxComDeviceInfo(String deviceId, String userId) {
        oneTimePreKeys = new ArrayList<>();
        this.deviceId = deviceId;
        this.userId = userId;
    }
    /*
      XML-String für Devices.
     */
    public String toDeviceXml() {
        // Each value is appended between two fixed pieces. A null field is written as the text
        // "null", because StringBuilder.append does that for a null String.
        StringBuilder deviceBuilder = new StringBuilder(decodeString(351, '\0', 12).intern());
        deviceBuilder.append(deviceId);
        deviceBuilder.append(decodeString(363, '\u6552', 15).intern());
        deviceBuilder.append(fingerprint);
        deviceBuilder.append(decodeString(378, '\0', 15).intern());
        deviceBuilder.append(identityKey);
        deviceBuilder.append(decodeString(393, '\0', 23).intern());
        deviceBuilder.append(customerFingerprint);
        deviceBuilder.append(decodeString(416, '\0', 15).intern());
        deviceBuilder.append(displayName);
        deviceBuilder.append(decodeString(431, '\u64c3', 11).intern());
        return deviceBuilder.toString();
    }
    /*
      XML-String für die Bundles
     */
    public String toBundleXml() {
        // Unlike toDeviceXml, the bundle leaves out userId and customerFingerprint and adds the
        // one-time pre-keys. The order of pieces and values must match what readDeviceInfoBundle
        // expects to read back.
        StringBuilder deviceBuilder = new StringBuilder(decodeString(132, '\uc0e8', 8).intern());
        deviceBuilder.append(decodeString(140, '\0', 10).intern());
        deviceBuilder.append(deviceId);
        deviceBuilder.append(decodeString(150, '\u8599', 11).intern());
        deviceBuilder.append(decodeString(161, '\u1651', 13).intern());
        deviceBuilder.append(fingerprint);
        deviceBuilder.append(decodeString(174, '\ud887', 14).intern());
        deviceBuilder.append(decodeString(188, '\0', 13).intern());
        deviceBuilder.append(identityKey);
        deviceBuilder.append(decodeString(201, '\ud973', 14).intern());
        deviceBuilder.append(decodeString(215, '\0', 12).intern());
        deviceBuilder.append(displayName);
        deviceBuilder.append(decodeString(227, '\0', 13).intern());
        deviceBuilder.append(decodeString(240, '\0', 16).intern());
        // Each key is logged, then written as its id, key and signature between fixed pieces. An
        // empty list writes only the surrounding pieces before and after the loop.
        for (OneTimePreKey oneTimePreKey : oneTimePreKeys) {
            LogUtil.logD(decodeString(256, '\0', 32).intern(), oneTimePreKey.toString());
            deviceBuilder.append(decodeString(288, '\ub238', 9).intern());
            deviceBuilder.append(oneTimePreKey.getKeyId());
            deviceBuilder.append(decodeString(297, '\u658c', 7).intern());
            deviceBuilder.append(oneTimePreKey.getKey());
            deviceBuilder.append(decodeString(304, '\ue070', 13).intern());
            deviceBuilder.append(oneTimePreKey.getSignature());
            deviceBuilder.append(decodeString(317, '\0', 8).intern());
        }
        deviceBuilder.append(decodeString(325, '\0', 17).intern());
        deviceBuilder.append(decodeString(342, '\0', 9).intern());
        return deviceBuilder.toString();
    }
    /**
     * Fills this object from bundle XML. deviceString must be non-null, because getBytes is called
     * on it directly.
     */
    public void initWithXmlBundleString(String deviceString) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // Turns off a parser feature that is named by a decoded string. Its name is left as it
            // stands.
            parser.setFeature(decodeString(0, '\0', 58).intern(), false);
            // Passing null as the encoding lets the parser detect the encoding from the bytes. A
            // charset name that is not supported would raise UnsupportedEncodingException, which
            // is a kind of IOException.
            parser.setInput(new ByteArrayInputStream(deviceString.getBytes(StandardCharsets.UTF_8.name())), null);
            // nextTag moves past the prolog and any whitespace to the root start tag, which
            // readDeviceInfoBundle requires.
            parser.nextTag();
            readDeviceInfoBundle(parser);
        } catch (XmlPullParserException | IOException exception) {
            // sneakyThrow rethrows the same exception object unchanged. The throw written here is
            // never reached, but it lets the catch block end without a return.
            throw sneakyThrow(exception);
        }
    }
    /**
     * Expects the parser to sit on the root start tag. Each child reader uses up its element
     * through the matching end tag, so an END_TAG seen by this loop belongs to the root.
     */
    private void readDeviceInfoBundle(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, decodeString(58, '\u6cf6', 6).intern());
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text, including whitespace between children, is passed over. Only start tags are
            // handled.
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(decodeString(64, '\u9fcf', 8).intern())) {
                deviceId = readDeviceId(parser);
            } else if (name.equals(decodeString(72, '\0', 11).intern())) {
                fingerprint = readFingerprint(parser);
            } else if (name.equals(decodeString(83, '\0', 11).intern())) {
                identityKey = readIdentityKey(parser);
            } else if (name.equals(decodeString(94, '\0', 14).intern())) {
                oneTimePreKeys = readOneTimePreKeys(parser);
            } else if (name.equals(decodeString(108, '\ueb58', 10).intern())) {
                displayName = readDeviceName(parser);
            } else {
                // Unknown children are skipped through XMLPullParserUtils.skip, which keeps the
                // loop in step for the next sibling.
                XMLPullParserUtils.skip(parser);
            }
        }
        parser.require(XmlPullParser.END_TAG, null, decodeString(58, '\u6cf6', 6).intern());
    }
    /**
     * The reader pattern is: require the start tag, read its text, then require the same end tag.
     * A name that does not match makes require throw XmlPullParserException.
     */
    private String readDeviceId(XmlPullParser parser) throws IOException, XmlPullParserException {
        String deviceId;
        parser.require(XmlPullParser.START_TAG, null, decodeString(64, '\u9fcf', 8).intern());
        deviceId = XMLPullParserUtils.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, decodeString(64, '\u9fcf', 8).intern());
        return deviceId;
    }
    private String readDeviceName(XmlPullParser parser) throws IOException, XmlPullParserException {
        String deviceName;
        parser.require(XmlPullParser.START_TAG, null, decodeString(108, '\ueb58', 10).intern());
        deviceName = XMLPullParserUtils.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, decodeString(108, '\ueb58', 10).intern());
        return deviceName;
    }

    /**
     * This uses the same start-text-end pattern as readDeviceId, here for the fingerprint element.
     */
    private String readFingerprint(XmlPullParser parser) throws IOException, XmlPullParserException {
        String fingerprint;
        parser.require(XmlPullParser.START_TAG, null, decodeString(72, '\0', 11).intern());
        fingerprint = XMLPullParserUtils.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, decodeString(72, '\0', 11).intern());
        return fingerprint;
    }

    /**
     * This uses the same start-text-end pattern again. The result is returned as the identityKey
     * value.
     */
    private String readIdentityKey(XmlPullParser parser) throws IOException, XmlPullParserException {
        String iKey;
        parser.require(XmlPullParser.START_TAG, null, decodeString(83, '\0', 11).intern());

        iKey = XMLPullParserUtils.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, decodeString(83, '\0', 11).intern());

        return iKey;
    }
    /**
     * Builds a fresh list, which readDeviceInfoBundle assigns in place of the current one. An
     * element with no matching children gives an empty list.
     */
    private ArrayList<OneTimePreKey> readOneTimePreKeys(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, decodeString(94, '\0', 14).intern());
        ArrayList<OneTimePreKey> preKeys = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals(decodeString(118, '\u92ff', 3).intern())) {
                parser.require(XmlPullParser.START_TAG, null, decodeString(118, '\u92ff', 3).intern());
                // The three constructor arguments come from attributes of the element.
                // getAttributeValue returns null for any attribute that is missing.
                OneTimePreKey preKey = new OneTimePreKey(parser.getAttributeValue(null, decodeString(121, '\u6f68', 2).intern()),
                        parser.getAttributeValue(null, decodeString(118, '\u92ff', 3).intern()),
                        parser.getAttributeValue(null, decodeString(123, '\u198e', 9).intern()));
                preKeys.add(preKey);
                // The key element must have no children or non-whitespace text. nextTag has to
                // land on its end tag, or the require call below fails.
                parser.nextTag();
                parser.require(XmlPullParser.END_TAG, null, decodeString(118, '\u92ff', 3).intern());
            }

        }
        // After the loop the parser sits on the list's own end tag, which readDeviceInfoBundle
        // then moves past.
        parser.require(XmlPullParser.END_TAG, null, decodeString(94, '\0', 14).intern());
        return preKeys;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFingerprint() {
        return this.fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getIdentityKey() {
        return this.identityKey;
    }
    public void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getVerification() {
        return this.verification;
    }
    /**
     * Compares against one state only. isBlacklisted combines this check with
     * isVerificationChanged.
     */
    public boolean isBlocked() {
        return this.verification == DEVICE_VERIFICATION_BLOCKED;
    }

    public boolean isBlacklisted() {
        // True for verification 2 (BLOCKED) or 3 (CHANGED). For example, a value of 1 (VERIFIED)
        // gives false.
        return isBlocked() || isVerificationChanged();
    }
    public boolean isVerified() {
        return this.verification == DEVICE_VERIFICATION_VERIFIED;
    }
    public boolean isUnVerified() {
        return this.verification == DEVICE_VERIFICATION_UNVERIFIED;
    }
    public boolean isVerificationChanged() {
        return this.verification == DEVICE_VERIFICATION_CHANGED;
    }

    public void setVerification(int verification) {
        this.verification = verification;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public String getCustomerFingerprint() {
        return this.customerFingerprint;
    }

    public void setCustomerFingerprint(String customerFingerprint) {
        this.customerFingerprint = customerFingerprint;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in later calls to
     * toBundleXml.
     */
    public ArrayList<OneTimePreKey> getOneTimePreKeys() {
        return oneTimePreKeys;
    }

    public void setOneTimePreKeys(ArrayList<OneTimePreKey> oneTimePreKeys) {
        this.oneTimePreKeys = oneTimePreKeys;
    }

    private static int callCounterA = 1;
    private static int callCounterB;
    /**
     * Shared by every decodeString call. It is multiplied by the character index, so it has no
     * effect on the first character of each string.
     */
    private static long xorKey = -34830493766970450L;
    private static char[] encodedChars = {};
    // Decodes a string from the encoded char table by XOR with a per-index key and a mask
    private static String decodeString(int offset, char mask, int length) {
        callCounterA = (callCounterB + 49) % 128;
        char[] chars = new char[length];
        int firstIndex = 0;
        while (true) {
            if (!(firstIndex < length)) {
                return new String(chars);
            }
            callCounterA = (callCounterB + 125) % 128;
            chars[firstIndex] = (char) ((encodedChars[offset + firstIndex] ^ (xorKey * ((long) firstIndex))) ^ mask);
            firstIndex++; // increment loop counter
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the checked exception is thrown as it is.
        // The caller's generic type lets the method avoid declaring it.
        throw (T) thrown;
    }

    /**
     * A fixed id keeps serialized instances compatible as long as the class fields stay the same.
     */
    private static final long serialVersionUID = 20129670646382964L;

}
