/*
 * Reads and writes socializer post fields directly in the messagePayload JSONObject inherited from
 * MessagePayload, so every accessor works on that shared object rather than on fields of its own.
 * The three constructors only hand a JSONObject, a JSON string or a Parcel to the parent, and
 * CREATOR lets Android rebuild the payload from a Parcel.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payload of a socializer post: when it was published and its image/video previews.
 */
public class SocializerMessagePayload extends MessagePayload {

    private static final String JSON_PUBLISH_TIMESTAMP = "publishTimestamp";
    private static final String JSON_PREVIEW_IMAGE_URL = "previewImageUrl";
    private static final String JSON_VIDEO_PREVIEW = "videoPreview";

    public SocializerMessagePayload(JSONObject messagePayload) {
        super(messagePayload);
    }

    public SocializerMessagePayload(String payload) throws JSONException {
        super(payload);
    }

    protected SocializerMessagePayload(Parcel parcel) {
        super(parcel);
    }

    public long getPublishTimestamp() {
        // optLong gives 0 when the key is missing or its value is not a number, so 0 also means
        // never set.
        return messagePayload.optLong(JSON_PUBLISH_TIMESTAMP);
    }

    public void setPublishTimestamp(long publishTimestamp) {
        try {
            // The key is a fixed non-null constant; any JSONException is rethrown unchecked so
            // callers need no try block.
            messagePayload.put(JSON_PUBLISH_TIMESTAMP, publishTimestamp);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getPreviewImageUrl() {
        // The null fallback makes a missing key return null instead of an empty string.
        return messagePayload.optString(JSON_PREVIEW_IMAGE_URL, null);
    }

    public String getVideoPreview() {
        // Same lookup as getPreviewImageUrl: null when the key is absent.
        return messagePayload.optString(JSON_VIDEO_PREVIEW, null);
    }

    public static final Parcelable.Creator<SocializerMessagePayload> CREATOR = new Parcelable.Creator<SocializerMessagePayload>() {
        @Override
        public SocializerMessagePayload createFromParcel(Parcel source) {
            return new SocializerMessagePayload(source);
        }

        @Override
        public SocializerMessagePayload[] newArray(int size) {
            return new SocializerMessagePayload[size];
        }
    };
}
