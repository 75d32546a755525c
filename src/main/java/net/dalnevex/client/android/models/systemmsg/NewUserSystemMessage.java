/*
 * Defines a system message that marks a new user. createObject builds a JSON object with a type
 * field and one more key/value pair, then wraps it. Each of those strings comes from decrypt,
 * which XORs chars with a value derived from the static key, so the static block calls initKey
 * before TYPE is decoded.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.dalnevex.client.android.models.SystemMessage;

import o.getContentPaddingTop;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserSystemMessage extends SystemMessage{

    /**
     * The mask used by decrypt is zero until initKey runs.
     */
    private static long key;

    @SuppressWarnings("unused")
    public final static String TYPE;

    public NewUserSystemMessage(JSONObject json){
        super(json);
    }

    public NewUserSystemMessage(String string){
        super(string);
    }

    /**
     * Unlike the sibling message class, JSONException from put is declared here and passed
     * straight to the caller.
     */
    public static NewUserSystemMessage createObject() throws JSONException {
        JSONObject systemMessage = new JSONObject();
        systemMessage.put(decrypt(38543, new char[]{}).intern(), TYPE);
        systemMessage.put(decrypt(18169, new char[]{}).intern(), decrypt(54751, new char[]{}).intern());
        NewUserSystemMessage newUserSystemMessage = new NewUserSystemMessage(systemMessage);
        return newUserSystemMessage;
    }

    protected NewUserSystemMessage(Parcel input) {
        super(input);
    }

    public static final Parcelable.Creator<NewUserSystemMessage> CREATOR = new Parcelable.Creator<NewUserSystemMessage>() {

        @Override
        public NewUserSystemMessage createFromParcel(Parcel source) {
            return new NewUserSystemMessage(source);
        }

        @Override
        public NewUserSystemMessage[] newArray(int size) {
            return new NewUserSystemMessage[size];
        }
    };

    static {
        // This must precede the TYPE decode, because decrypt reads key.
        initKey();
        int j = 65167;
        int i = TextUtils.indexOf("", "", 0);
        int b = (j - i);
        char[] chars = {};
        // The seed passed to decrypt is 65167 minus the index returned by TextUtils.indexOf.
        TYPE = decrypt(b, chars).intern();
    }

    static void initKey() {
        key = -6579160941093651199L;
    }

    /**
     * Decodes an obfuscated string by XOR-ing every char with its index times the seed and the key.
     */
    private static String decrypt(int seed, char[] path) {
        String result;
        // The seed and loop index are kept in static fields of getContentPaddingTop, so the shared
        // lock keeps concurrent decodes from overwriting them.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = seed;
            char[] k = new char[path.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < path.length) {
                // The mask for each char is key XOR (seed times index), cut to int; only its low
                // 16 bits matter after the char cast. At index 0 the product is 0, so the first
                // char is XORed with key alone.
                k[getContentPaddingTop.INotificationSideChannel] = (char) (path[getContentPaddingTop.INotificationSideChannel] ^ (int) (key ^ (getContentPaddingTop.onTransact * getContentPaddingTop.INotificationSideChannel)));
                getContentPaddingTop.INotificationSideChannel++;
            }
            result = new String(k);
        }
        return result;
    }
}
