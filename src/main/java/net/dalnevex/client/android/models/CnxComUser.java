/*
 * Holds one user's id, subscription flag, raw trust level and a map of device records keyed by
 * device id, and converts that map to and from XML. initWithXmlString builds a pull parser over
 * the input's UTF-8 bytes and hands it to readDevicesBundle. That method builds a record from each
 * matching element's attributes, passes it to the device database controller, and keeps the
 * records not marked removed. toDevicesXml writes each record's own XML between two fixed
 * fragments. Call setUserId before parsing, because each parsed record copies the current userId.
 */
package net.dalnevex.client.android.models;

import android.util.Xml;

import androidx.annotation.Keep;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.utils.XMLPullParserUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@Keep
public class CnxComUser implements Serializable {

    private static final long serialVersionUID = 20226546382964L;

    /**
     * Multiplied by each character's index within a slice, so the same stored char decodes
     * differently at different positions.
     */
    private static long xorKey = 5696414186856214524L;

    /**
     * One shared buffer that decodeString reads in slices; the calls here use adjacent slices
     * covering offsets 0 through 143.
     */
    private static char[] encodedChars = {};

    private String userId;
    private boolean isSubscribed;
    /**
     * A successful parse replaces this map rather than mutating it, so callers still holding the
     * old map keep its contents.
     */
    private Map<String, CnxComDeviceInfo> devicesMap;
    private int trustLevelRaw;

    public CnxComUser() {
        // Starts empty so getDeviceIds and toDevicesXml work before any parse.
        devicesMap = new HashMap<>();
    }

    public void initWithXmlString(String xmlString) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(decodeString(0, '\0', 58).intern(), false);
            // The encoding argument is null, so the parser detects the encoding from the bytes.
            parser.setInput(new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8.name())), null);
            // Skips the prolog and whitespace to the root start tag, which readDevicesBundle
            // requires.
            parser.nextTag();
            readDevicesBundle(parser);
        } catch (Throwable thrown) {
            // devicesMap is left unchanged on any failure, because it is only assigned once the
            // whole document has parsed.
            throw sneakyThrow(thrown);
        }
    }

    private void readDevicesBundle(XmlPullParser xmlPullParser) {
        try {
            xmlPullParser.require(XmlPullParser.START_TAG, null, decodeString(58, '\0', 7).intern());
            // Built locally so a partial parse never replaces the field.
            Map<String, CnxComDeviceInfo> devicesMap = new HashMap<>();

            while (true) {
                int eventType = xmlPullParser.next();
                // Nested elements are consumed either by the device branch or by skip, so the
                // first end tag seen here closes the root.
                if (eventType == XmlPullParser.END_TAG) {
                    break;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    // Only elements with this name become records; other start tags are skipped
                    // together with their whole subtree.
                    if (xmlPullParser.getName().equals(decodeString(65, '\u29d9', 6).intern())) {
                        xmlPullParser.require(XmlPullParser.START_TAG, null, decodeString(65, '\u29d9', 6).intern());

                        CnxComDeviceInfo deviceInfo = new CnxComDeviceInfo();
                        deviceInfo.setUserId(this.userId);

                        // Attribute names not among the five are ignored; a repeated name lets the
                        // later value overwrite the earlier one.
                        for (int i = 0; i < xmlPullParser.getAttributeCount() ; ) {
                            String attribute_name = xmlPullParser.getAttributeName(i);
                            String attribute_value = xmlPullParser.getAttributeValue(i);
                            if (decodeString(71, '\uc1cf', 2).intern().equals(attribute_name)) {
                                deviceInfo.setDeviceId(attribute_value);
                            } else if (decodeString(73, '\0', 11).intern().equals(attribute_name)) {
                                deviceInfo.setFingerprint(attribute_value);
                            } else if (decodeString(84, '\ub508', 11).intern().equals(attribute_name)) {
                                deviceInfo.setIdentityKey(attribute_value);
                            } else if (decodeString(95, '\0', 11).intern().equals(attribute_name)) {
                                deviceInfo.setDisplayName(attribute_value);
                            } else if (decodeString(106, '\uefed', 19).intern().equals(attribute_name)) {
                                deviceInfo.setCustomerFingerprint(attribute_value);
                            }
                            ++i;
                        }

                        // isRemoved is read only after this call, so the controller's handling of
                        // the record decides whether it is kept.
                        QueryDataSource.getInstance(CnxComBaseApp.getContext()).getCnxComDeviceInfoDatabaseController().processDeviceInfo(deviceInfo);

                        if (!deviceInfo.isRemoved()) {

                            // A later element with the same device id replaces the earlier record.
                            devicesMap.put(deviceInfo.getDeviceId(), deviceInfo);
                        }

                        // The device element must contain no child elements, or the require below
                        // throws.
                        xmlPullParser.nextTag();

                        xmlPullParser.require(XmlPullParser.END_TAG, null, decodeString(65, '\u29d9', 6).intern());

                    } else {
                        XMLPullParserUtils.skip(xmlPullParser);
                    }
                }
            }

            xmlPullParser.require(XmlPullParser.END_TAG, null, decodeString(58, '\0', 7).intern());

            this.devicesMap = devicesMap;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;

    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;

    }

    public Map<String, CnxComDeviceInfo> getDevicesMap() {

        return devicesMap;
    }

    /**
     * Returns a copy, ordered by HashMap iteration rather than parse order.
     */
    public ArrayList<String> getDeviceIds() {
        return new ArrayList<>(this.devicesMap.keySet());
    }

    /**
     * Returns null for an unknown id.
     */
    public CnxComDeviceInfo getDeviceInfo(String deviceId) {
        return this.devicesMap.get(deviceId);
    }

    /**
     * Stores the given map itself, so later changes the caller makes to it show up here.
     */
    public void setDevicesMap(Map<String, CnxComDeviceInfo> devicesMap) {
        this.devicesMap = devicesMap;
    }

    /**
     * Recreates the map if it was set to null; an existing entry with the same id is replaced.
     */
    public void addDevice(String deviceId, String fingerprint) {

        if (this.devicesMap == null) {
            this.devicesMap = new HashMap<>();
        }


        this.devicesMap.put(deviceId, new CnxComDeviceInfo(deviceId, fingerprint));
    }


    /**
     * The key is chosen by the caller and need not match the record's own device id.
     */
    public void addDevice(String deviceKey, CnxComDeviceInfo deviceInfo) {
        if (this.devicesMap == null) {

            this.devicesMap = new HashMap<>();

        }

        this.devicesMap.put(deviceKey, deviceInfo);
    }

    public int getTrustLevelRaw() {
        return trustLevelRaw;
    }

    public void setTrustLevelRaw(int trustLevelRaw) {
        this.trustLevelRaw = trustLevelRaw;
    }

    public String toDevicesXml() {
        StringBuilder deviceXMLBuilder = new StringBuilder();

        deviceXMLBuilder.append(decodeString(125, '\0', 9).intern());

        // An empty map yields just the opening and closing fragments.
        Iterator<CnxComDeviceInfo> devices = devicesMap.values().iterator();

        while (devices.hasNext()) {
            deviceXMLBuilder.append(devices.next().toDeviceXml());
        }

        deviceXMLBuilder.append(decodeString(134, '\0', 10).intern());
        return deviceXMLBuilder.toString();
    }

    // XOR-decodes a slice of encodedChars using a position-dependent key.
    private static String decodeString(int offset, char xoredWith, int length) {
        char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            // For i = 0 the key term is zero, so with xoredWith '\0' the first char is returned
            // unchanged; the int cast keeps the low 32 bits of the long, and the char cast keeps
            // the low 16.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ xoredWith);
        }

        return new String(chars);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original Throwable propagates as is; the return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
