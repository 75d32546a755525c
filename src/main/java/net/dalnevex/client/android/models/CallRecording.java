/*
 * Tracks one recorded call from capture to storage. It holds each side's audio and video files and
 * the PSTN audio files, the merged output file, an encrypted copy with its remote URL and
 * password, and a copy under a fixed folder in secure storage. Metadata travels in the parcel as a
 * JSON string. The remote identity list and the PSTN file list each have their own JSON string
 * form with a matching initialize method. Display helpers build participant strings. The remove
 * methods each delete one kind of file, so callers choose which stages to discard.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * A recorded call: the recorded audio/video files of each side, the merged output file, its encrypted copy
 * (uploaded to the remote URL) and the copy in the secure storage.
 */
public class CallRecording implements Parcelable {

    /**
     * A new instance starts at recording through the field default and changes only through
     * setStatus or the parcel constructor.
     */
    public enum Status {
        recording, completed
    }

    /** Folder of call recordings in the secure (encrypted) storage. */
    private static final String SECURE_RECORDINGS_DIR_PATH = "/call_recordings";

    /**
     * Details of the recorded call, stored as JSON.
     */
    public static class Metadata {
        private static final String JSON_DIRECTION = "direction";
        private static final String JSON_DURATION = "duration";
        private static final String JSON_IS_SECURE = "isSecure";
        private static final String JSON_START_TIMESTAMP = "startTimestamp";

        public CallHistoryModelInfo.CallType direction;
        /** Duration of the call in seconds. */
        public long duration;
        public boolean isSecure;
        public long startTimestamp;

        public Metadata() {
        }

        /**
         * Null or empty input leaves the defaults: a null direction, zeros and false. Missing keys
         * fall back the same way through the opt accessors. Unparsable JSON is rethrown as
         * IllegalArgumentException.
         */
        public Metadata(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(jsonString);
                String value = json.optString(JSON_DIRECTION, null);
                // valueOf needs the exact constant name, such as "INCOMING". An unknown name
                // throws IllegalArgumentException, which is not caught here.
                direction = value != null ? CallHistoryModelInfo.CallType.valueOf(value) : null;
                duration = json.optLong(JSON_DURATION);
                isSecure = json.optBoolean(JSON_IS_SECURE);
                startTimestamp = json.optLong(JSON_START_TIMESTAMP);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        public String getJsonString() {
            try {
                JSONObject json = new JSONObject();
                // In org.json, putting a null value removes the key, so a null direction is
                // omitted and reads back as null in the parsing constructor.
                json.put(JSON_DIRECTION, direction != null ? direction.name() : null);
                json.put(JSON_DURATION, duration);
                json.put(JSON_IS_SECURE, isSecure);
                json.put(JSON_START_TIMESTAMP, startTimestamp);
                return json.toString();
            } catch (JSONException e) {
                // Only a string, longs and a boolean are put, so the checked exception is
                // rewrapped as unchecked rather than declared.
                throw new IllegalStateException(e);
            }
        }
    }

    private String identifier;
    /**
     * Starts as an empty Metadata so getMetadata is non-null until setMetadata(null) is called;
     * writeToParcel also accepts null.
     */
    private Metadata metadata = new Metadata();
    private String outputFile;
    private String encryptedFile;
    private Status status = Status.recording;
    private long timestamp;
    private String remoteURL;
    private boolean isPublic;
    private UserIdentity localIdentity;
    private String password;
    private String localAudioFile;
    private String remoteAudioFile;
    private String localVideoFile;
    private String remoteVideoFile;
    /**
     * Both lists start empty. The initialize methods and the parcel constructor replace them with
     * new lists rather than clearing them, so a list obtained earlier from a getter no longer
     * reflects this recording afterwards.
     */
    private ArrayList<UserIdentity> remoteIdentities = new ArrayList<>();
    private ArrayList<String> pstnAudioFiles = new ArrayList<>();
    private String remotePartyName;
    private UserIdentity remotePartyIdentity;
    private String remotePartyImageUri;

    public CallRecording(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public String getOutputFile() {
        return outputFile;
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public String getEncryptedFile() {
        return encryptedFile;
    }

    public void setEncryptedFile(String encryptedFile) {
        this.encryptedFile = encryptedFile;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getRemoteURL() {
        return remoteURL;
    }

    public void setRemoteURL(String remoteURL) {
        this.remoteURL = remoteURL;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public UserIdentity getLocalIdentity() {
        return localIdentity;
    }

    public void setLocalIdentity(UserIdentity localIdentity) {
        this.localIdentity = localIdentity;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLocalAudioFile() {
        return localAudioFile;
    }

    public void setLocalAudioFile(String localAudioFile) {
        this.localAudioFile = localAudioFile;
    }

    public String getRemoteAudioFile() {
        return remoteAudioFile;
    }

    public void setRemoteAudioFile(String remoteAudioFile) {
        this.remoteAudioFile = remoteAudioFile;
    }

    public String getLocalVideoFile() {
        return localVideoFile;
    }

    public void setLocalVideoFile(String localVideoFile) {
        this.localVideoFile = localVideoFile;
    }

    public String getRemoteVideoFile() {
        return remoteVideoFile;
    }

    public void setRemoteVideoFile(String remoteVideoFile) {
        this.remoteVideoFile = remoteVideoFile;
    }

    public ArrayList<UserIdentity> getRemoteIdentities() {
        return remoteIdentities;
    }

    public ArrayList<String> getPstnAudioFiles() {
        return pstnAudioFiles;
    }

    /** The remote identities as a JSON array of {userName, domain}. */
    public String getStringRepresentationOfRemoteIdentities() {
        // Example: one identity with user "1001" on "sip.example.org" gives
        // [{"userName":"1001","domain":"sip.example.org"}]. A null user name or domain drops that
        // key, and it reads back as null in the initialize method.
        try {
            JSONArray array = new JSONArray();
            for (UserIdentity identity : remoteIdentities) {
                array.put(new JSONObject().put("userName", identity.getUserName()).put("domain", identity.getDomain()));
            }
            return array.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The list is replaced before parsing. A null or empty string therefore leaves an empty list,
     * and a JSON error partway through leaves the entries parsed so far before
     * IllegalArgumentException is thrown.
     */
    public void initializeRemoteIdentitiesListWithStringRepresentation(String representation) {
        remoteIdentities = new ArrayList<>();
        if (TextUtils.isEmpty(representation)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(representation);
            for (int i = 0; i < array.length(); i++) {
                JSONObject identity = array.getJSONObject(i);
                remoteIdentities.add(new UserIdentity(identity.optString("userName", null), identity.optString("domain", null)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The PSTN audio files as a JSON array of paths. */
    public String getStringRepresentationOfPstnAudioFiles() {
        // Builds the array from the list of paths. For example, two paths "/a.wav" and "/b.wav"
        // give ["/a.wav","/b.wav"], which the matching initialize method turns back into the list.
        return new JSONArray(pstnAudioFiles).toString();
    }

    public void initializePstnAudioFilesListWithStringRepresentation(String representation) {
        // Same pattern as the identity list: replace first, return empty for null or empty input,
        // and wrap JSON errors as IllegalArgumentException.
        pstnAudioFiles = new ArrayList<>();
        if (TextUtils.isEmpty(representation)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(representation);
            for (int i = 0; i < array.length(); i++) {
                pstnAudioFiles.add(array.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The remote participants (names, or numbers when unnamed), joined by the separator. */
    public String getParticipants(String separator) {
        // Example: remote identities 100 and 200, with remotePartyIdentity equal to 200 and
        // remotePartyName "Bob", and separator ", ", give "100, Bob". The name replaces only the
        // identity equal to remotePartyIdentity under UserIdentity.equals. An empty list yields
        // "".
        StringBuilder builder = new StringBuilder();
        for (UserIdentity identity : remoteIdentities) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            if (identity.equals(remotePartyIdentity) && !TextUtils.isEmpty(remotePartyName)) {
                builder.append(remotePartyName);
            } else {
                builder.append(identity.getUserName());
            }
        }
        return builder.toString();
    }

    /** The local and remote participants as HTML lines. */
    public String getParticipantsDetails() {
        StringBuilder builder = new StringBuilder();
        if (localIdentity != null) {
            builder.append(TextUtils.htmlEncode(localIdentity.getUserName() + "@" + localIdentity.getDomain()));
        }
        for (UserIdentity identity : remoteIdentities) {
            if (builder.length() > 0) {
                builder.append("<br/>");
            }
            builder.append(TextUtils.htmlEncode(identity.getUserName() + "@" + identity.getDomain()));
        }
        return builder.toString();
    }

    /** Path of the recording in the secure storage. */
    public String getSecureFilePath() {
        // For example, identifier "abc" gives "/call_recordings/abc". The path is resolved by the
        // secure-storage File class in removeSecureFile, not by java.io.File.
        return SECURE_RECORDINGS_DIR_PATH + "/" + identifier;
    }

    public String getRemotePartyName() {
        return remotePartyName;
    }

    public void setRemotePartyName(String remotePartyName) {
        this.remotePartyName = remotePartyName;
    }

    public UserIdentity getRemotePartyIdentity() {
        return remotePartyIdentity;
    }

    public void setRemotePartyIdentity(UserIdentity remotePartyIdentity) {
        this.remotePartyIdentity = remotePartyIdentity;
    }

    public String getRemotePartyImageUri() {
        return remotePartyImageUri;
    }

    public void setRemotePartyImageUri(String remotePartyImageUri) {
        this.remotePartyImageUri = remotePartyImageUri;
    }

    /** Deletes the recorded files of each side (audio, video and PSTN audio). */
    public void removeAllLocalRemoteFiles() {
        // Deletes only the per-side source files. The output, encrypted and secure copies each
        // have their own remove method, so deleting the sources after merging keeps the merged
        // result.
        removeFile(localAudioFile);
        removeFile(remoteAudioFile);
        removeFile(localVideoFile);
        removeFile(remoteVideoFile);
        for (String file : pstnAudioFiles) {
            removeFile(file);
        }
    }

    public void removeEncryptedFile() {
        removeFile(encryptedFile);
    }

    public void removeOutputFile() {
        removeFile(outputFile);
    }

    public void removeSecureFile() {
        // Uses the secure storage's own File type because this path lives inside that storage, not
        // on the device file system.
        info.briletia.iocipher.File file = new info.briletia.iocipher.File(getSecureFilePath());
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Null or empty paths and missing files are skipped. The boolean returned by delete is not
     * checked, so a failed deletion is not reported to the caller.
     */
    private static void removeFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    protected CallRecording(Parcel in) {
        identifier = in.readString();
        // Metadata arrives as its JSON string; a null string, written when metadata was null,
        // gives an empty Metadata rather than null.
        metadata = new Metadata(in.readString());
        outputFile = in.readString();
        encryptedFile = in.readString();
        int value = in.readInt();
        status = value < 0 ? null : Status.values()[value];
        timestamp = in.readLong();
        remoteURL = in.readString();
        isPublic = in.readByte() != 0;
        ClassLoader loader = UserIdentity.class.getClassLoader();
        localIdentity = in.readParcelable(loader);
        password = in.readString();
        localAudioFile = in.readString();
        remoteAudioFile = in.readString();
        localVideoFile = in.readString();
        remoteVideoFile = in.readString();
        // The typed-list and string-list reads must match writeTypedList and writeStringList at
        // the same position in writeToParcel.
        remoteIdentities = in.createTypedArrayList(UserIdentity.CREATOR);
        pstnAudioFiles = in.createStringArrayList();
        remotePartyName = in.readString();
        remotePartyIdentity = in.readParcelable(loader);
        remotePartyImageUri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format and mirrors the parcel constructor read for read;
        // metadata is flattened to its JSON string first.
        dest.writeString(identifier);
        dest.writeString(metadata != null ? metadata.getJsonString() : null);
        dest.writeString(outputFile);
        dest.writeString(encryptedFile);
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeLong(timestamp);
        dest.writeString(remoteURL);
        dest.writeByte((byte) (isPublic ? 1 : 0));
        dest.writeParcelable(localIdentity, flags);
        dest.writeString(password);
        dest.writeString(localAudioFile);
        dest.writeString(remoteAudioFile);
        dest.writeString(localVideoFile);
        dest.writeString(remoteVideoFile);
        dest.writeTypedList(remoteIdentities);
        dest.writeStringList(pstnAudioFiles);
        dest.writeString(remotePartyName);
        dest.writeParcelable(remotePartyIdentity, flags);
        dest.writeString(remotePartyImageUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel; newArray only
     * allocates the typed array.
     */
    public static final Parcelable.Creator<CallRecording> CREATOR = new Parcelable.Creator<CallRecording>() {
        @Override
        public CallRecording createFromParcel(Parcel source) {
            return new CallRecording(source);
        }

        @Override
        public CallRecording[] newArray(int size) {
            return new CallRecording[size];
        }
    };
}
