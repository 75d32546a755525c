/*
 * Holds one queued decryption item: an optional JSON payload plus a room id, a USMI string, a
 * timestamp and a sender customer id, carried between Android components as a Parcelable.
 * writeToParcel flattens the item, and CREATOR rebuilds it through the protected Parcel
 * constructor, so both must use the same field order. Equality and hashing look only at the room
 * id and the USMI.
 */
package net.dalnevex.client.android.crypto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

import org.json.JSONException;
import org.json.JSONObject;

public class CnxComQueuedDecryption implements Parcelable {
    private JSONObject jsonObject;
    private String senderKeySessionIdRoomId;
    private String USMI;
    private long timeStamp;
    private String senderCustomerId;

    public CnxComQueuedDecryption() {}

    public JSONObject getJsonObject() {
        return this.jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getSenderKeySessionIdRoomId() {
        return this.senderKeySessionIdRoomId;
    }

    public void setSenderKeySessionIdRoomId(String senderKeySessionIdRoomId) {
        this.senderKeySessionIdRoomId = senderKeySessionIdRoomId;
    }

    public String getUSMI() {
        return this.USMI;
    }

    public void setUSMI(String USMI) {
        this.USMI = USMI;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSenderCustomerId() {
        return this.senderCustomerId;
    }

    public void setSenderCustomerId(String senderCustomerId) {
        this.senderCustomerId = senderCustomerId;
    }

    /**
     * Two items with the same room id and USMI are equal even if their payload, timestamp or
     * sender differ, so a set or map keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CnxComQueuedDecryption that = (CnxComQueuedDecryption) o;

        if (!senderKeySessionIdRoomId.equals(that.senderKeySessionIdRoomId)) return false;
        return USMI != null ? USMI.equals(that.USMI) : that.USMI == null;
    }

    @Override
    public int hashCode() {
        // This hashes the same two fields that equals compares, so equal items always get equal
        // hashes.
        int result = senderKeySessionIdRoomId.hashCode();
        result = 31 * result + (USMI != null ? USMI.hashCode() : 0);
        return result;
    }

    protected CnxComQueuedDecryption(Parcel in) {
        // The marker byte from writeToParcel decides this: 0 means no payload, and any other value
        // means a JSON string follows.
        if (in.readByte() == 0) {
            this.jsonObject = null;
        } else {
            try {
                // The payload travels as its toString text, so it is parsed back into a new
                // JSONObject here.
                this.jsonObject = new JSONObject(in.readString());
            } catch (JSONException e) {
                // hand the parse error to a handler resolved at runtime
                try {
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.getDeadChar(0, 0) + 12209,
                            View.combineMeasuredStates(0, 0) + 42, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))))
                            .getMethod("asBinder", Throwable.class).invoke(null, new Object[]{e});
                } catch (Throwable reflectionError) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so its cause is rethrown when present, and the
                    // reflection error otherwise.
                    Throwable cause = reflectionError.getCause();
                    throw rethrowUnchecked(cause != null ? cause : reflectionError);
                }
            }
        }
        // These reads follow writeToParcel's order: marker, payload, room id, USMI, timestamp,
        // customer id.
        senderKeySessionIdRoomId = in.readString();
        USMI = in.readString();
        timeStamp = in.readLong();
        senderCustomerId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null payload writes only the 0 marker, so the reader must not expect a string after
        // it.
        if (this.jsonObject == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.jsonObject.toString());
        }
        dest.writeString(senderKeySessionIdRoomId);
        dest.writeString(USMI);
        dest.writeLong(timeStamp);
        dest.writeString(senderCustomerId);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final Creator<CnxComQueuedDecryption> CREATOR = new Creator<CnxComQueuedDecryption>() {
        @Override
        public CnxComQueuedDecryption createFromParcel(Parcel in) {
            return new CnxComQueuedDecryption(in);
        }

        @Override
        public CnxComQueuedDecryption[] newArray(int size) {
            // The array starts out filled with nulls.
            return new CnxComQueuedDecryption[size];
        }
    };
}
