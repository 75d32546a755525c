// Stand-in for the conference SDK's BroadcastEvent (the SDK runs on React Native, which is not part of this build):
// a conference event sent as a local broadcast, its type taken from the intent's action and its data from the
// intent's extras.
package org.jitsi.meet.sdk;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

public class BroadcastEvent {

    private final Type type;
    private final HashMap<String, Object> data = new HashMap<>();

    public BroadcastEvent(Intent intent) {
        type = Type.buildTypeFromAction(intent.getAction());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                data.put(key, extras.get(key));
            }
        }
    }

    BroadcastEvent(Type type, HashMap<String, Object> data) {
        this.type = type;
        if (data != null) {
            this.data.putAll(data);
        }
    }

    public Type getType() {
        return type;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    /** The intent that carries this event; only String and boolean data travel. */
    Intent buildIntent() {
        Intent intent = new Intent(type.getAction());
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value != null) {
                intent.putExtra(key, String.valueOf(value));
            }
        }
        return intent;
    }

    /**
     * Has fewer types than the SDK's enum, which also has events such as AUDIO_MUTED_CHANGED.
     */
    public enum Type {
        CONFERENCE_JOINED,
        CONFERENCE_TERMINATED,
        CONFERENCE_WILL_JOIN,
        PARTICIPANT_JOINED,
        PARTICIPANT_LEFT,
        CNX_INVITE_TAPPED,
        CNX_CONFERENCE_DID_HANGUP,
        CNX_CONFERENCE_DID_MINIMIZE,
        READY_TO_CLOSE;

        private static final String ACTION_PREFIX = "org.jitsi.meet.";

        public String getAction() {
            return ACTION_PREFIX + name();
        }

        static Type buildTypeFromAction(String action) {
            for (Type type : values()) {
                if (type.getAction().equals(action)) {
                    return type;
                }
            }
            return null;
        }
    }
}
