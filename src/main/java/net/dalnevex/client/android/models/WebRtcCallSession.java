/*
 * Holds the state of one WebRTC call between a local and a remote user identity, and carries it
 * between Android components through Parcelable. The state covers the call reference, the last
 * signal type, status code and JSON payload, direction, flags, participants, device and group ids,
 * security keys and the end reason. Equality and hashing use only the call reference value.
 * writeToParcel and the Parcel constructor must handle fields in the same order, with presence
 * bytes before the optional payload and participant list. isSupportsPeerToPeer combines app-wide
 * switches with a per-contact database setting, and nested InvState holds integer invite-state
 * codes.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONObject;

/**
 * Mutable bean with no synchronization: callers share one instance by reference, and each setter
 * overwrites one field.
 */
public class WebRtcCallSession implements Parcelable {
    /**
     * Key for equals, hashCode and isHiddenAssociatedCall, which all call methods on it, so it
     * must be set before any of them runs.
     */
    private String callReferenceValue;
    private int lastStatusCode;
    private UserIdentity remoteUserIdentity;
    private UserIdentity localUserIdentity;
    private String lastSignalType;
    private JSONObject lastPayload;
    private long startTime;
    private boolean isIncoming;
    private boolean reInvite;
    private boolean hangUpLocally;
    private ArrayList<UserIdentity> allParticipants;
    private boolean addPartyCall;
    private boolean hiddenAssociatedCall;
    private String reason;
    private String remoteDeviceGuid;
    private String groupChatGuid;
    private boolean withAudience;
    private String localSecurityKey;
    private String claimedRemoteSecurityKey;
    private String actualRemoteSecurityKey;

    /**
     * Leaves every field at its default, so callReferenceValue is null and the booleans are false
     * until set.
     */
    public WebRtcCallSession() {
    }

    public String getCallReferenceValue() {
        return callReferenceValue;
    }

    public void setCallReferenceValue(String callReferenceValue) {
        this.callReferenceValue = callReferenceValue;
    }

    public int getLastStatusCode() {
        return lastStatusCode;
    }

    public void setLastStatusCode(int lastStatusCode) {
        this.lastStatusCode = lastStatusCode;
    }

    public UserIdentity getRemoteUserIdentity() {
        return remoteUserIdentity;
    }

    public void setRemoteUserIdentity(UserIdentity remoteUserIdentity) {
        this.remoteUserIdentity = remoteUserIdentity;
    }

    public UserIdentity getLocalUserIdentity() {
        return localUserIdentity;
    }

    public void setLocalUserIdentity(UserIdentity localUserIdentity) {
        this.localUserIdentity = localUserIdentity;
    }

    public boolean isWithAudience() {
        return withAudience;
    }

    public void setWithAudience(boolean withAudience) {
        this.withAudience = withAudience;
    }

    public String getLastSignalType() {
        return lastSignalType;
    }

    public void setLastSignalType(String lastSignalType) {
        this.lastSignalType = lastSignalType;
    }

    public boolean isIncoming() {
        return isIncoming;
    }

    public void setIncoming(boolean incoming) {
        isIncoming = incoming;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public JSONObject getLastPayload() {
        return lastPayload;
    }

    public String getGroupChatGuid() {
        return groupChatGuid;
    }

    public void setGroupChatGuid(String groupChatGuid) {
        this.groupChatGuid = groupChatGuid;
    }

    public void setLastPayload(JSONObject lastPayload) {
        this.lastPayload = lastPayload;
    }

    /**
     * Returns false as soon as any app-wide check fails: re-invite disabled, peer-to-peer
     * disabled, or peer-to-peer not enabled. Only when all three pass does it ask the contact
     * database about remoteUserIdentity, so the lookup is skipped whenever the app turns the
     * feature off.
     */
    public boolean isSupportsPeerToPeer() {
        if (AppManager.isWebRTCReInviteDisabled()) {
            return false;
        }

        if (AppManager.isPeerToPeerDisabled()) {
            return false;
        }

        if (!AppManager.isPeerToPeerEnabled()) {
            return false;
        }

        return QueryDataSource.getInstance(CnxComBaseApp.getContext()).getContactDatabaseController()
                .isPeerToPeerEnabled(getRemoteUserIdentity());
    }

    public boolean isAddPartyCall() {
        return addPartyCall;
    }

    public void setAddPartyCall(boolean addPartyCall) {
        this.addPartyCall = addPartyCall;
    }

    /**
     * The stored flag wins when true; otherwise the result comes from whether callReferenceValue
     * contains a fixed one-character marker built by decodeString, so the flag can be false while
     * this still returns true.
     */
    public boolean isHiddenAssociatedCall() {
        if (!hiddenAssociatedCall) {
            return callReferenceValue.contains(decodeString(0, '\0', 1).intern());
        }
        return true;
    }

    public void setHiddenAssociatedCall(boolean hiddenAssociatedCall) {
        this.hiddenAssociatedCall = hiddenAssociatedCall;
    }

    public ArrayList<UserIdentity> getAllParticipants() {
        return allParticipants;
    }

    public void setAllParticipants(ArrayList<UserIdentity> allParticipants) {
        this.allParticipants = allParticipants;
    }

    public boolean isHangUpLocally() {
        return hangUpLocally;
    }

    public void setHangUpLocally(boolean hangUpLocally) {
        this.hangUpLocally = hangUpLocally;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isReInvite() {
        return reInvite;
    }

    public void setReInvite(boolean reInvite) {
        this.reInvite = reInvite;
    }

    public String getRemoteDeviceGuid() {
        return remoteDeviceGuid;
    }

    public void setRemoteDeviceGuid(String remoteDeviceGuid) {
        this.remoteDeviceGuid = remoteDeviceGuid;
    }

    public String getLocalSecurityKey() {
        return localSecurityKey;
    }

    public void setLocalSecurityKey(String localSecurityKey) {
        this.localSecurityKey = localSecurityKey;
    }

    public String getClaimedRemoteSecurityKey() {
        return claimedRemoteSecurityKey;
    }

    public void setClaimedRemoteSecurityKey(String claimedRemoteSecurityKey) {
        this.claimedRemoteSecurityKey = claimedRemoteSecurityKey;
    }

    public String getActualRemoteSecurityKey() {
        return actualRemoteSecurityKey;
    }

    public void setActualRemoteSecurityKey(String actualRemoteSecurityKey) {
        this.actualRemoteSecurityKey = actualRemoteSecurityKey;
    }

    /**
     * Builds the text by placing a label from decodeString before each field, wrapping
     * string-valued fields in single quotes and ending with a closing brace; null fields print as
     * "null".
     */
    @Override
    public String toString() {
        return decodeString(1, '\0', 38).intern() + callReferenceValue + "'" +
                decodeString(39, '\ud485', 17).intern() + lastStatusCode +
                decodeString(56, '\ufcbe', 21).intern() + remoteUserIdentity +
                decodeString(77, '\u520c', 20).intern() + localUserIdentity +
                decodeString(97, '\ufa25', 18).intern() + lastSignalType + "'" +
                decodeString(115, '\uacaa', 13).intern() + isIncoming +
                decodeString(128, '\ubcf4', 11).intern() + reInvite +
                decodeString(139, '\u0da7', 10).intern() + reason + "'" +
                decodeString(149, '\0', 14).intern() + lastPayload +
                decodeString(163, '\0', 12).intern() + startTime +
                decodeString(175, '\0', 16).intern() + hangUpLocally +
                decodeString(191, '\0', 15).intern() + addPartyCall +
                decodeString(206, '\u867f', 23).intern() + hiddenAssociatedCall +
                decodeString(229, '\uc637', 18).intern() + allParticipants +
                decodeString(247, '\0', 20).intern() + remoteDeviceGuid + "'" +
                decodeString(267, '\u7876', 17).intern() + groupChatGuid + "'" +
                decodeString(284, '\0', 15).intern() + withAudience +
                decodeString(299, '\u1fdd', 20).intern() + localSecurityKey + "'" +
                decodeString(319, '\0', 28).intern() + claimedRemoteSecurityKey + "'" +
                decodeString(347, '\u039c', 27).intern() + actualRemoteSecurityKey +
                "'}";
    }

    @Override
    public boolean equals(Object o) {
        // Same instance short-circuits to true before any field is touched.
        if (this == o) return true;
        // getClass comparison rather than instanceof means an instance of a subclass is never
        // equal to a plain WebRtcCallSession.
        if (o == null || getClass() != o.getClass()) return false;

        WebRtcCallSession that = (WebRtcCallSession) o;

        // Two sessions with the same reference are equal even if every other field differs.
        return callReferenceValue.equals(that.callReferenceValue);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares, so equal sessions share a hash code in
        // sets and maps.
        return callReferenceValue.hashCode();
    }

    //region CREATE OBJECT FROM PARCEL

    protected WebRtcCallSession(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; adding, removing or
        // reordering a field on one side without the other shifts every later read onto the wrong
        // data.
        callReferenceValue = in.readString();
        lastStatusCode = in.readInt();
        // readValue needs the UserIdentity class loader to rebuild the object written by
        // writeValue.
        remoteUserIdentity = (UserIdentity) in.readValue(UserIdentity.class.getClassLoader());
        localUserIdentity = (UserIdentity) in.readValue(UserIdentity.class.getClassLoader());
        lastSignalType = in.readString();
        // Booleans travel as one byte each, any nonzero byte meaning true.
        isIncoming = in.readByte() != 0;
        reInvite = in.readByte() != 0;
        hangUpLocally = in.readByte() != 0;
        reason = in.readString();

        try {
            // Flag byte 1 means JSON text follows. The string is read before parsing, so if
            // parsing throws, the parcel position has still moved past it, later fields stay
            // aligned, and lastPayload stays null.
            lastPayload = in.readByte() != 0 ? new JSONObject(in.readString()) : null;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

        startTime = in.readLong();
        addPartyCall = in.readByte() != 0;
        hiddenAssociatedCall = in.readByte() != 0;

        // Presence byte 1 means a list follows; 0 restores null instead of an empty list, so null
        // and empty remain distinct after the round trip.
        if (in.readByte() == 1) {
            allParticipants = new ArrayList<>();
            in.readList(allParticipants, UserIdentity.class.getClassLoader());
        } else {
            allParticipants = null;
        }

        remoteDeviceGuid = in.readString();
        groupChatGuid = in.readString();
        withAudience = in.readByte() != 0;
        localSecurityKey = in.readString();
        claimedRemoteSecurityKey = in.readString();
        actualRemoteSecurityKey = in.readString();
    }

    //endregion

    //region IMPLEMENT PARCELABLE INTERFACE

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callReferenceValue);
        dest.writeInt(lastStatusCode);
        dest.writeValue(remoteUserIdentity);
        dest.writeValue(localUserIdentity);
        dest.writeString(lastSignalType);
        dest.writeByte((byte) (isIncoming ? 1 : 0));
        dest.writeByte((byte) (reInvite ? 1 : 0));
        dest.writeByte((byte) (hangUpLocally ? 1 : 0));
        dest.writeString(reason);

        // JSONObject is not parcelable, so it is sent as its JSON text after a presence byte; on
        // read it is parsed back into a new object.
        if (lastPayload != null) {
            dest.writeByte((byte) 1);
            dest.writeString(lastPayload.toString());
        } else {
            dest.writeByte((byte) 0);
        }

        dest.writeLong(startTime);
        dest.writeByte((byte) (addPartyCall ? 1 : 0));
        dest.writeByte((byte) (hiddenAssociatedCall ? 1 : 0));

        // The byte written here is the one the constructor checks against 1 before calling
        // readList.
        if (allParticipants == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(allParticipants);
        }

        dest.writeString(remoteDeviceGuid);
        dest.writeString(groupChatGuid);
        dest.writeByte((byte) (withAudience ? 1 : 0));
        dest.writeString(localSecurityKey);
        dest.writeString(claimedRemoteSecurityKey);
        dest.writeString(actualRemoteSecurityKey);
    }

    /**
     * Android calls createFromParcel to rebuild a session from a parcel and newArray to allocate
     * typed arrays; both are required by Parcelable.
     */
    public static final Creator<WebRtcCallSession> CREATOR = new Creator<WebRtcCallSession>() {
        @Override
        public WebRtcCallSession createFromParcel(Parcel in) {
            return new WebRtcCallSession(in);
        }

        @Override
        public WebRtcCallSession[] newArray(int size) {
            return new WebRtcCallSession[size];
        }
    };

    //endregion

    public static class InvState {
        /**
         * Integer invite-state codes; declaration order does not follow numeric order (RINGING is
         * 2, INCOMING is 3), so compare against the named constants rather than relying on their
         * order.
         */
        public static final int INVALID = -1;
        public static final int NULL = 0;
        public static final int CALLING = 1;
        public static final int INCOMING = 3;
        public static final int RINGING = 2;
        public static final int EARLY = 4;
        public static final int CONNECTING = 5;
        public static final int CONNECTED = 6;
        public static final int CONFIRMED = 7;
        public static final int DISCONNECTED = 8;

        /**
         * Private constructor keeps this a holder of constants that cannot be instantiated.
         */
        private InvState() {
        }
    }

    /**
     * decodeString reads rotateCursorA to choose its branch; the shown code never reassigns it
     * from 1.
     */
    private static int rotateCursorA = 1, rotateCursorB = 0;
    private static long decodeSeed;
    private static char[] decodeTable;
    public  static final String CallByeReasonCodeDoNotDisturb = "";
    /**
     * Plain string codes naming why a call ended; setReason accepts any string, so these are not
     * enforced.
     */
    public  static final String CallByeReasonCodeBusy = "busy";
    public  static final String CallByeReasonCodeBusyLocally = "busy locally";
    public  static final String CallByeReasonCodeTimedOut = "timedout";
    public  static final String CallByeReasonCodeRejected = "rejected";
    public  static final String CallByeReasonCodeTerminated = "terminated";
    public  static final String CallByeReasonCodeAnsweredElseWhere = "answered-elsewhere";
    public  static final String CallByeReasonCodeIncorrectSecurityKey = "incorrect-security-key";

    // Builds a string from a slice of the encoded character table.
    private static String decodeString(int tableStart, char mask, int length) {
        rotateCursorB = (rotateCursorA + 119) % 128;
        // Output buffer sized by the caller's length, one char per table entry read.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // With rotateCursorA at 1, cursor is 50, which is even, so each character goes through
            // the XOR step below and index advances by one until length is reached.
            int cursor = rotateCursorA + 49;
            rotateCursorB = cursor % 128;
            if (cursor % 2 == 0) {
                // Each character is the table entry at tableStart plus index, XORed with index
                // times decodeSeed and with the mask; the cast keeps the low 16 bits of that long
                // result.
                chars[index] = (char) (int) (decodeTable[tableStart + index] ^ index * decodeSeed ^ mask);
                index++;
            } else {
                chars[index] = (char) (int) ((decodeTable[tableStart << index] | index & decodeSeed) - mask);
                index += 110;
            }
        }
        return new String(chars);
    }

    /**
     * Sets the seed and table that decodeString reads; both must be assigned before its first
     * call.
     */
    static void initDecodeTables() {
        decodeSeed = 8832677700707448798L;
        decodeTable = new char[]{};
    }

    static {
        // Runs once when the class loads, so the tables are in place before toString or
        // isHiddenAssociatedCall can call decodeString.
        initDecodeTables();
        rotateCursorB = (rotateCursorA + 33) % 128;
    }
}
