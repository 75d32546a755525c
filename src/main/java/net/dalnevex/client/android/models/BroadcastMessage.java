/*
 * Base class for broadcast messages that are built from a content string. The constructor keeps
 * the raw content and uses it as the fallback title. It then tries to parse the content as JSON
 * and passes the result, or null, to processParameters, which subclasses override to read further
 * keys. The parcel constructor and writeToParcel mirror each other field by field, so their order
 * must stay in step.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A broadcast (one-to-many) message. It is built from its content string; when the content is a JSON object
 * its parameters (id, title) are read from it, and subclasses read their own further parameters.
 */
public abstract class BroadcastMessage implements Parcelable {

    public enum Type {
        READ_ONLY, ZAMMAD, SOCIALIZER, MUC
    }

    /**
     * The multi-user chat room a MUC broadcast message is posted in (parsed from the message JSON).
     */
    public static class Room implements Serializable {
        private String jid;
        private String name;

        public String getJid() {
            return jid;
        }

        public String getName() {
            return name;
        }
    }

    private static final String JSON_ID = "id";
    private static final String JSON_TITLE = "title";

    private String id;
    private String title;
    private final String content;
    private final Type type;

    /**
     * processParameters is called from here, so a subclass override runs before the subclass's own
     * field initializers. Any subclass field that has an initializer is assigned again after this
     * constructor returns.
     */
    protected BroadcastMessage(String content, Type type) {
        this.content = content;
        this.type = type;
        this.title = content;
        JSONObject jsonObject = null;
        // Only content whose trimmed form starts with "{" is parsed. Plain text or malformed JSON
        // leaves jsonObject null, so the title stays the raw content and the id stays null.
        if (content != null && content.trim().startsWith("{")) {
            try {
                jsonObject = new JSONObject(content);
            } catch (JSONException e) {
                jsonObject = null;
            }
        }
        processParameters(jsonObject);
    }

    /**
     * Reads the parameters of the message from its JSON content (null when the content is not JSON).
     */
    protected void processParameters(JSONObject jsonObject) {
        if (jsonObject != null) {
            // The null fallback leaves id null when the key is absent, while the title falls back
            // to its current value, which is the content.
            id = jsonObject.optString(JSON_ID, null);
            title = jsonObject.optString(JSON_TITLE, title);
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    protected BroadcastMessage(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        int value = in.readInt();
        // A -1 written for a null type reads back as null. Any other value indexes Type.values(),
        // so reordering the enum constants changes how a parcel written earlier decodes.
        type = value < 0 ? null : Type.values()[value];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
