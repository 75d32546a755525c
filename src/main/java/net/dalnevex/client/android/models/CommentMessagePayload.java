/*
 * Comment message payload built from JSON or from a Parcel, on top of MessagePayload. The JSON
 * constructor requires a decoded key to be present and to hold a decoded constant value, otherwise
 * it throws IllegalArgumentException, then reads the comment if that key exists. createObject
 * builds such JSON and sends it through the same validating constructor. The Parcel path writes
 * and reads the comment after the superclass data.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentMessagePayload
    extends MessagePayload {

    /**
     * Seed for decode; it must be set before any decode call runs.
     */
    private static long key;

    static {
        // Placed above the string fields so that their initializers run after key is set; moved
        // below them, decode would run with key 0.
        initKey();
    }

    public static final String PAYLOAD_TYPE = decode(0, new char[]{}).intern();
    private static final String JSON_STRING_COMMENT = decode(0, new char[]{}).intern();

    private String comment;

    public CommentMessagePayload(String message)
        throws JSONException {
        this(new JSONObject(message));
    }

    public CommentMessagePayload(JSONObject message) {
        super(message);
        try {
            // The IllegalArgumentException thrown here is not a JSONException, so the catch below
            // lets it pass.
            if (!message.has(decode(0, new char[]{}).intern()) ||
                !decode(0, new char[]{})
                    .intern().equals(message.getString(decode(0, new char[]{})
                                                           .intern()))) {
                throw new IllegalArgumentException(
                        decode(0, new char[]{}).intern());
            }

            // Optional; when absent, comment stays null.
            if (message.has(decode(0, new char[]{}).intern())) {
                comment = message.getString(decode(
                        0, new char[]{}).intern());
            }

        }
        catch (JSONException ex) {
            // If the handler returns normally, the payload is still rejected with
            // IllegalArgumentException.
            invokeExternal(ex);
            throw new IllegalArgumentException(decode(0, new char[]{}).intern());
        }

    }

    public static CommentMessagePayload createObject(String comment)
        throws JSONException {
        JSONObject contentJson = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null comment leaves no entry and
        // getComment returns null.
        contentJson.put(decode(0, new char[]{}).intern(), comment);
        contentJson.put(decode(0, new char[]{}).intern(),
                        decode(0, new char[]{}).intern());

        return new CommentMessagePayload(contentJson);
    }

    public String getComment() {
        return comment;
    }

    /**
     * Must read in the same order writeToParcel writes: superclass data first, then the comment.
     */
    protected CommentMessagePayload(Parcel in) {
        super(in);
        comment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(comment);
    }

    public static final Parcelable.Creator<CommentMessagePayload> CREATOR =
        new Parcelable.Creator<CommentMessagePayload>() {

            @Override
            public CommentMessagePayload createFromParcel(Parcel source) {
                return new CommentMessagePayload(source);
            }

            @Override
            public CommentMessagePayload[] newArray(int size) {
                return new CommentMessagePayload[size];
            }
        };

    /**
     * Passes the error to a static method of an externally resolved class by reflection
     * and rethrows the exception raised by the invoked method.
     */
    private static void invokeExternal(Throwable error) {
        try {
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                    .getMethod("asBinder", Throwable.class).invoke(null, new Object[]{error});
        }
        catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    /**
     * Decodes an embedded string; the first four chars of the decoded buffer are the key stream seed.
     */
    private static String decode(int keyIndex, char[] encoded) {
        String decoded;
        synchronized (CardView.asInterface) {
            char[] chars = CardView.onTransact(key, encoded, keyIndex);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                chars[CardView.asBinder] =
                        (char) (int) (chars[CardView.asBinder]
                                ^ chars[CardView.asBinder % 4]
                                ^ CardView.cancel * key);
                CardView.asBinder++;
            }

            decoded = new String(chars, 4, chars.length - 4);
        }
        return decoded;
    }

    static void initKey() {
        key = 2228277639218764360L;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
