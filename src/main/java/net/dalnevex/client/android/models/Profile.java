/*
 * Holds one user's profile: nickname, identity, avatar state and flags. It copies that state
 * across a Parcel and converts it to and from an XML payload. It also builds the old and encrypted
 * avatar file paths and random hashed avatar file names, and starts or clears the avatar download.
 * Every fixed string it uses comes from decodeString, which reads the key and character table that
 * the static initializer sets up when the class loads. Parsing, building XML and hashing therefore
 * all depend on that initialization having run.
 */
package net.dalnevex.client.android.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Xml;

import info.briletia.iocipher.File;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.CnxComCryptoManager;
import net.dalnevex.client.android.services.job.intentservice.AttachmentDownloadingJobIntentService;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;
import net.dalnevex.client.android.utils.XMLPullParserUtils;

import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

public class Profile implements Parcelable {


    private  String nickName;
    private  UserIdentity userIdentity;
    private  long avatarUpdateTimestamp;
    /**
     * Boxed so it can hold three states: true, false and null for not known yet. The Parcel code
     * keeps null as byte 2.
     */
    private Boolean profileAvatarUploaded;
    private  boolean profilePublishedToPubSubNode;
    private boolean profileDeleted;
    /**
     * Read once when the class loads. getNewProfileImageFileName puts it in front of the identity
     * string before hashing.
     */
    public static final String PROFILE_IMAGE_URL_SALT = CnxComCryptoManager.getProfileImageURLSalt();
    private String profileURL;
    private boolean secureFileExists;

    public static final String FULL_IDENTIFIER_SEPARATOR = "@";
    public static final String PUBSUB_NODE_PREFIX = "urn:dalnevex:identity:";

    /**
     * Only the identity is set here. nickName, profileURL and profileAvatarUploaded start as null,
     * the timestamp as 0 and the flags as false. getDomain, getUser and getFullIdentifier() read
     * through userIdentity, so they need it to be non-null.
     */
    public Profile(UserIdentity userIdentity){

            this.userIdentity = userIdentity;
    }

    public  Boolean isProfileAvatarUploaded() {
        return profileAvatarUploaded;
    }

    public  void setProfileAvatarUploaded(Boolean profileAvatarUploaded) {
        this.profileAvatarUploaded = profileAvatarUploaded;
    }

    public  boolean isProfilePublishedToPubSubNode() {
        return profilePublishedToPubSubNode;
    }

    public  void setProfilePublishedToPubSubNode(boolean profilePublishedToPubSubNode) {
        this.profilePublishedToPubSubNode = profilePublishedToPubSubNode;
    }





    public  String getNickName() {
        return nickName;
    }

    public  void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public String getDomain(){
        return userIdentity.getDomain();
    }


    public long getAvatarUpdateTimestamp() {
        return avatarUpdateTimestamp;
    }

    public void setAvatarUpdateTimestamp(long avatarUpdateTimestamp) {
        this.avatarUpdateTimestamp = avatarUpdateTimestamp;
    }

    public void updateAvatarUpdateTimestamp(){
        // Seconds on the server's clock, not milliseconds on the device clock, so the value can be
        // compared with timestamps that come from the server.
        long currentTimeStamp = AppManager.getCurrentTimeInSecondsAccordingToServer();
        setAvatarUpdateTimestamp(currentTimeStamp);
    }



    public String getProfileURL() {
        return profileURL;
    }

    public void setProfileURL(String profileURL) {
        this.profileURL = profileURL;
    }



    public boolean isProfileDeleted() {
        return profileDeleted;
    }

    public  void setProfileDeleted(boolean profileDeleted) {
        this.profileDeleted = profileDeleted;
    }

    /**
     *  @return the full identifier string built from the given user name and domain
     */
    public static String getFullIdentifier(String userName, String domainName) {

        // Joins the user name, a decoded separator and the domain by plain string concatenation,
        // so a null part shows up as the text "null" and does not throw.
        String fullIdentifier = userName + decodeString(22, '\u8b1b', 1).intern() + domainName;
        return fullIdentifier;
    }

    /**
     *  @return the full identifier string of the given user name in the realm domain
     */
    public static String getFullIdentifier(String userName) {

        // Uses the app-wide realm domain, not any profile's own domain.
        String fullIdentifier = getFullIdentifier(userName, AppManager.getRealmDomain());
        return fullIdentifier;
    }

    /**
     *  @return the full identifier string of this profile's user
     */
    public String getFullIdentifier() {

        // Unlike the one-argument form, this uses the domain stored in this profile's identity.
        String fullIdentifier = getFullIdentifier(getUser(), userIdentity.getDomain());
        return fullIdentifier;
    }

    public UserIdentity getUserIdentity(){
        return userIdentity;
    }

    public void setUserIdentity(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getUser(){
        return userIdentity.getUserName();
    }


    public boolean isSecureFileExists() {
        return secureFileExists;
    }

    public void setSecureFileExists(boolean secureFileExists) {
        this.secureFileExists = secureFileExists;
    }




    // return the profile image file path if it is stored unencrypted
    public static String getOldProfileAvatarPath(Context context, UserIdentity userIdentity) {
        // Builds the old plain path from the download-complete folder for the identity string plus
        // two decoded parts. It has no null check, so the identity must be non-null.
        String oldProfileAvatarPath = MediaUtils.getProfileAvatarDownloadCompletePath(context, userIdentity.getUserIdentity()) + decodeString(0, '\0', 1).intern() + decodeString(1, '\0', 10).intern();

        return oldProfileAvatarPath;
    }

    // return the profile image file path if the one stored encrypted
    public static String getProfileAvatarPath(Context context, UserIdentity userIdentity) {
        // A null identity gives an empty string, not null, so callers get a usable but empty path.
        String profileAvatarPath = "";

        if (userIdentity != null) {
            profileAvatarPath = context.getString(R.string.secure_profiles_dir_path) + decodeString(0, '\0', 1).intern() + userIdentity.getUserIdentity() + decodeString(11, '\0', 11).intern();
        }

        return profileAvatarPath;
    }

    public String getOldProfileAvatarPath(Context context){
        return getOldProfileAvatarPath(context, userIdentity);
    }

    public String getProfileAvatarPath(Context context) {
        return getProfileAvatarPath(context, userIdentity);
    }

    /**
     * Returns null when the identity or its string is missing, or when the digest algorithm or
     * encoding is not available.
     */
    public static String getNewProfileImageFileName(UserIdentity userIdentity){
        if (userIdentity == null || TextUtils.isEmpty(userIdentity.getUserIdentity())){
            return null;
        }

        try {

            MessageDigest digest1 = MessageDigest.getInstance(decodeString(23, '\ue3af', 7).intern());
            // The first digest covers a new random UUID, so each call gives a different name. Only
            // the first six characters of its formatted text are used.
            digest1.update((UUID.randomUUID().toString().toLowerCase().getBytes(decodeString(30, '\0', 5).intern())));
            byte[] dig1 = digest1.digest();
            // BigInteger(1, bytes) reads the digest as a non-negative number, so the formatted
            // text never starts with a minus sign.
            String dig1String = String.format(decodeString(35, '\u60f2', 5).intern(), new BigInteger(1, dig1));

            MessageDigest digest2 = MessageDigest.getInstance(decodeString(23, '\ue3af', 7).intern());
            // The second digest covers the salt plus the identity string, so it is the same for
            // every call for one user. Names for that user share this part and differ only in the
            // random part.
            digest2.update((Profile.PROFILE_IMAGE_URL_SALT+userIdentity.getUserIdentity()).getBytes(decodeString(30, '\0', 5).intern()));
            byte[] dig2 = digest2.digest();
            String dig2String = String.format(decodeString(35, '\u60f2', 5).intern(), new BigInteger(1, dig2));


            // The name is a decoded prefix, then the stable user digest, a decoded separator, six
            // random-digest characters and a decoded suffix. substring(0,6) needs dig1String to be
            // at least six characters long.
            String hashedImageFileName = decodeString(40, '\u0ce3', 7).intern()+dig2String + decodeString(47, '\0', 1).intern() + dig1String.substring(0,6) + decodeString(48, '\0', 4).intern();

            return hashedImageFileName;

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // The failure is only logged, and the method then returns null below.
            LogUtil.printStackTrace(e);
        }

        return null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later read.
     */
    protected Profile(Parcel in) {
        nickName = in.readString();
        avatarUpdateTimestamp = in.readLong();


        byte profileAvatarUploadedVal = in.readByte();

        // 2 marks a null value
        profileAvatarUploaded = profileAvatarUploadedVal == (byte) 2 ? null : profileAvatarUploadedVal != 0;
        profilePublishedToPubSubNode = in.readByte() != 0;
        profileDeleted = in.readByte() != 0;
        // The identity is written with writeValue, so it is read back with the UserIdentity class
        // loader.
        userIdentity = (UserIdentity) in.readValue(UserIdentity.class.getClassLoader());
        profileURL = in.readString();
        secureFileExists = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeLong(avatarUpdateTimestamp);
        dest.writeByte(profileAvatarUploaded == null ? (byte) 2 : (byte)(profileAvatarUploaded ? 1 : 0));
        dest.writeByte((byte) (profilePublishedToPubSubNode ? 1 : 0));
        dest.writeByte((byte) (profileDeleted ? 1 : 0));
        dest.writeValue(userIdentity);
        dest.writeString(profileURL);
        dest.writeByte((byte) (secureFileExists ? 1 : 0));
    }

    /**
     * Android needs this public static CREATOR field to rebuild Profile objects from a Parcel.
     */
    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    /**
     * The avatar is always stored at the encrypted-path location, and this profile is passed on
     * with the request. With no URL, any stored avatar file is removed instead.
     */
    public void downloadProfileAvatar(){
        Context context = CnxComBaseApp.getContext();

        // Drop any pending download entry for this avatar path before starting a new download
        if (!TextUtils.isEmpty(profileURL)){
            AttachmentDownloadingJobIntentService.removeEntry(getProfileAvatarPath(context));
            AttachmentDownloadingJobIntentService.startAttachmentDownload(profileURL, this, getProfileAvatarPath(context), null, context);
        } else {
            // Delete available profile avatar
            File profileAvatarFile = new File(getProfileAvatarPath(context));
            if (profileAvatarFile.exists()){
                profileAvatarFile.delete();
                return;
            }
        }
    }

    /**
     * Any failure, checked ones included, reaches the caller unchanged through sneakyThrow. A null
     * xmlString fails at getBytes.
     */
    public void initWithXmlString(String xmlString){
        // Receives the profile as an XML string
        try {

            XmlPullParser parser = Xml.newPullParser();
            // A parser feature named by the decoded string is turned off before input is set,
            // because features must be set before parsing starts.
            parser.setFeature(decodeString(52, '\0', 58).intern(), false);
            // The text is encoded as UTF-8 bytes. Passing null as the encoding lets the parser
            // detect it from the input.
            parser.setInput(new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8.name())), null);
            // Moves to the first start tag, which readProfile checks for right away.
            parser.nextTag();
            readProfile(parser);


        } catch (Throwable throwable){
            throw sneakyThrow(throwable);
        }
    }

    // Parses the contents of the profile, reading the nick name, the avatar URL and the
    // avatar update timestamp fields. Other tags are skipped.
    private void readProfile(XmlPullParser parser) {

        // Event code 2 is XmlPullParser.START_TAG and 3 is END_TAG. The expected shape is an outer
        // element, then one container, then child elements that are each checked by name.
        try {

            parser.require(2, null, decodeString(110, '\0', 7).intern());
            parser.nextTag();
            parser.require(2, null, decodeString(117, '\u3574', 1).intern());
            // The loop runs until the container's own end tag. Text and other non-start events are
            // passed over.
            while (parser.next() != 3) {
                if (parser.getEventType() != 2) {
                    continue;
                }

                if (!parser.getName().equals(decodeString(118, '\u3376', 5).intern())) {
                    XMLPullParserUtils.skip(parser);
                } else {
                    parser.require(2, null, decodeString(118, '\u3376', 5).intern());
                    // An attribute with the selecting name picks which field the element's inner
                    // value fills. readInnerTag then reads the element through to its end tag.
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        String name = parser.getAttributeName(i);
                        String value = parser.getAttributeValue(i);


                        if (decodeString(123, '\0', 3).intern().equals(name)) {

                            if (decodeString(126, '\0', 8).intern().equals(value)) {
                                nickName = readInnerTag(parser);
                            } else if (decodeString(134, '\0', 10).intern().equals(value)) {
                                profileURL = readInnerTag(parser);
                                // Rewrite the URL's first occurrence of a marker when it doesn't contain the expected one yet
                                if (!TextUtils.isEmpty(profileURL)
                                        && !profileURL.contains(decodeString(144, '\0', 2).intern())) {
                                    // Only runs for a non-empty URL that lacks the second marker.
                                    // replaceFirst treats its first argument as a regular
                                    // expression and changes just the first match.
                                    profileURL = profileURL.replaceFirst(decodeString(0, '\0', 1).intern(),
                                            decodeString(144, '\0', 2).intern());
                                }
                            } else if (decodeString(146, '\0', 11).intern().equals(value)) {
                                // A value shorter than four characters or not numeric after them
                                // throws, and sneakyThrow passes that to the caller.
                                String timeStampValue = readInnerTag(parser);
                                // The value carries a 4 character prefix before the number (see toProfileXml)
                                avatarUpdateTimestamp = Long.parseLong(timeStampValue.substring(4));
                            } else {
                                readInnerTag(parser);
                            }
                        }
                    }
                    // This check passes only if readInnerTag used up the element. An element with
                    // no selecting attribute is still on its start tag here, so the check throws.
                    parser.require(3, null, decodeString(118, '\u3376', 5).intern());
                }

            }
            // After the loop the parser is on the container's end tag. nextTag must then land on
            // the outer end tag, or parsing fails.
            parser.require(3, null, decodeString(117, '\u3574', 1).intern());
            parser.nextTag();
            parser.require(3, null, decodeString(110, '\0', 7).intern());
        } catch (Throwable throwable){
            throw sneakyThrow(throwable);
        }

    }

    //  reads the value at a tag
    private String readValue(XmlPullParser parser){

        try {
            // The parser must be on the value element's start tag. The two require calls check
            // that readText ran from that start tag to its matching end tag.
            parser.require(2, null, decodeString(157, '\0', 5).intern());
            String title = XMLPullParserUtils.readText(parser);
            parser.require(3, null, decodeString(157, '\0', 5).intern());
            return title;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Walks the children of the current element up to its end tag. It reads the text of each child
     * with the value name and skips other children whole. It returns the last value read, or null
     * if there was none.
     */
    private String readInnerTag(XmlPullParser parser) {
        try {
            String valueRead = null;

            while (parser.next() != 3) {
                if (parser.getEventType() != 2) {
                    continue;
                }
                if (parser.getName().equals(decodeString(157, '\0', 5).intern())) {
                    valueRead = readValue(parser);
                } else {
                    XMLPullParserUtils.skip(parser);
                }
            }

            return valueRead;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the payload by string concatenation. Nickname and URL are escaped, and the URL block
     * is left out when the URL is empty. The timestamp goes after a four-character decoded prefix
     * that readProfile removes with substring(4).
     */
    public String toProfileXml() {

        StringBuilder xmlBuilder = new StringBuilder();

        xmlBuilder.append(decodeString(162, '\ud4ea', 40).intern());
        xmlBuilder.append(decodeString(202, '\u6a2d', 39).intern());

        xmlBuilder.append(decodeString(241, '\ua2ff', 22).intern());
        xmlBuilder.append(decodeString(263, '\0', 7).intern());
        // Text is escaped for XML; readProfile reads the same text back
        xmlBuilder.append(StringUtils.escapeForXmlText(getNickName()));
        xmlBuilder.append(decodeString(270, '\u75ad', 8).intern());
        xmlBuilder.append(decodeString(278, '\uab2f', 8).intern());

        if (!TextUtils.isEmpty(profileURL)) {

            xmlBuilder.append(decodeString(286, '\udad9', 24).intern());
            xmlBuilder.append(decodeString(263, '\0', 7).intern());
            xmlBuilder.append(StringUtils.escapeForXmlText(profileURL));
            xmlBuilder.append(decodeString(270, '\u75ad', 8).intern());
            xmlBuilder.append(decodeString(278, '\uab2f', 8).intern());
        }

        xmlBuilder.append(decodeString(310, '\u583e', 25).intern());
        xmlBuilder.append(decodeString(263, '\0', 7).intern());
        // This four-character piece is the prefix that readProfile removes before parsing the
        // number.
        xmlBuilder.append(decodeString(335, '\0', 4).intern());
        xmlBuilder.append(String.valueOf(avatarUpdateTimestamp));
        xmlBuilder.append(decodeString(270, '\u75ad', 8).intern());
        xmlBuilder.append(decodeString(278, '\uab2f', 8).intern());


        xmlBuilder.append(decodeString(339, '\u4ef8', 4).intern());
        xmlBuilder.append(decodeString(343, '\uec8d', 10).intern());

        String payload = xmlBuilder.toString();
        return payload;
    }

    static {
        // Runs when the class loads, before any method can call decodeString. That gives it the
        // key and table it reads.
        initStaticTables();
    }

    private static void initStaticTables() {

        xorKey = 3497629041748496378L;

        charTable = new char[]{
               
        };
    }

    private static long xorKey;
    private static char[] charTable;

    /**
     * Each output character is table[offset+i] XOR (xorKey*i) XOR xorMask, cut to 16 bits. For i=0
     * the key term is 0, so the first character is just table[offset] XOR xorMask. offset+len must
     * stay inside the table.
     */
    private static String decodeString(int offset, char xorMask, int len){
        char[] decodedChar = new char[len];
        for(int i = 0 ; i < len ; i++) {
            decodedChar[i] = (char) ((charTable[offset + i] ^ (xorKey * i)) ^ xorMask);
        }

        return new String(decodedChar);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The generic cast is erased, so it does no checking and the throwable is thrown as it is.
        // The RuntimeException return type lets callers write "throw sneakyThrow(t)" so the
        // compiler sees that the path ends there.
        throw (T) throwable;
    }


}
