/*
 * Wraps a JSON string without parsing it up front; cancel parses it anew on every call.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The metadata of a wallet balance as the wallet server sends it (a JSON object), kept as text so
 * that it can travel in a Parcel.
 */
public class getN {
    private final String json;

    private getN(String json) {
        this.json = json;
    }

    /** The metadata read back from its text, or null for none. */
    public static getN onTransact(String json) {
        // A null string yields a null object, not an empty one, so callers must check.
        return json == null ? null : new getN(json);
    }

    /** The metadata as text. */
    public String asInterface() {
        return json;
    }

    /** Whether the balance may be moved over the hybrid chain. */
    public Boolean cancel() {
        try {
            // Example: {"hybrid_chain_transfer":true} gives TRUE; a missing key or unparsable text
            // gives FALSE.
            return new JSONObject(json).optBoolean("hybrid_chain_transfer", false);
        } catch (JSONException e) {
            return Boolean.FALSE;
        }
    }
}
