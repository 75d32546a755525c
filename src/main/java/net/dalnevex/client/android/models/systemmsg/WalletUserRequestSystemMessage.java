/*
 * Models a wallet user request system message carried in the inherited SystemMessage payload.
 * createObject builds a payload of two entries, each with a key and value produced by decrypt, and
 * wraps it. CREATOR and the protected Parcel constructor rebuild instances from a Parcel. The
 * static initializer runs initKeys before decoding TYPE, because decrypt XORs the key fields into
 * every output char.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import net.dalnevex.client.android.models.SystemMessage;

import o.launchAsTrustedWebActivity;

import org.json.JSONObject;

public class WalletUserRequestSystemMessage extends SystemMessage {
    /**
     * keyInt, keyChar and keyLong are XORed into each char decrypt produces; only initKeys assigns
     * them.
     */
    private static int keyInt;
    private static char keyChar;
    private static int counter;
    private static long keyLong;
    public static final String TYPE;
    public static final Parcelable.Creator<WalletUserRequestSystemMessage> CREATOR;
    /**
     * Each update sets this as (counter + constant) % 128, so it stays in 0..127; counter is kept
     * the same way from stateIndex.
     */
    private static int stateIndex;

    static {
        counter = 1;
        // This must run before decrypt is used for TYPE, or the key fields would still hold their
        // defaults.
        WalletUserRequestSystemMessage.initKeys();
        TYPE = decrypt(new char[]{}, new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() - 1291615434, new char[]{}, (char) (Color.alpha(0) + 11363)).intern();
        CREATOR = new Parcelable.Creator<WalletUserRequestSystemMessage>() {
            @Override
            public WalletUserRequestSystemMessage createFromParcel(Parcel source) {
                return new WalletUserRequestSystemMessage(source);
            }

            @Override
            public WalletUserRequestSystemMessage[] newArray(int size) {
                return new WalletUserRequestSystemMessage[size];
            }
        };
        int n = counter + 7;
        stateIndex = n % 128;
    }

    public WalletUserRequestSystemMessage(JSONObject jsonMessage) {
        super(jsonMessage);
    }

    public WalletUserRequestSystemMessage(String jsonMessage) {
        super(jsonMessage);
    }

    /**
     * Builds a two-entry payload from decoded strings and wraps it in a new message. Any throwable
     * raised along the way, checked or not, leaves the method unchanged.
     */
    public static WalletUserRequestSystemMessage createObject() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decrypt(new char[]{}, new char[]{}, 293022927 - android.os.Process.getGidForName(""), new char[]{}, (char) (Color.green(0) + 61880)).intern(),
                    decrypt(new char[]{}, new char[]{}, -1291615435 - (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{}, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 11363)).intern());
            char[] cArray = new char[]{};
            char[] cArray2 = new char[]{};
            int n = 1484863027 - (KeyEvent.getMaxKeyCode() >> 16);
            char[] cArray3 = new char[]{};
            float f = TypedValue.complexToFloat(0);
            jSONObject.put(decrypt(cArray, cArray2, n, cArray3, (char) (f > 0.0f ? 1 : f == 0.0f ? 0 : -1)).intern(),
                    decrypt(new char[]{}, new char[]{}, -1202118657 - Color.blue(0), new char[]{}, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 60354)).intern());
            WalletUserRequestSystemMessage message = new WalletUserRequestSystemMessage(jSONObject);
            int n3 = stateIndex + 69;
            counter = n3 % 128;
            if (n3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return message;
        } catch (Throwable thrown) {
            // Passes the caught throwable on as is, so a checked JSONException from put reaches
            // the caller even though the method declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    protected WalletUserRequestSystemMessage(Parcel in) {
        super(in);
    }

    // Decodes an obfuscated string literal.
    private static String decrypt(char[] keyA, char[] keyB, int offset, char[] data, char seed) {
        String result;
        // The loop index and the temporary value live in the static fields onTransact and
        // asInterface of launchAsTrustedWebActivity, so concurrent calls must share this lock.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Both key arrays are cloned, so the caller's arrays stay unchanged while the working
            // state is mutated.
            char[] cArray = (char[]) keyB.clone();
            char[] cArray2 = (char[]) keyA.clone();
            cArray[0] = (char) (seed ^ cArray[0]);
            cArray2[2] += (char) offset;
            int sLen = data.length;
            char[] out = new char[sLen];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < sLen) {
                int next = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int last = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // Each step multiplies a state word by 32718 and adds the word at (i + 2) % 4. The
                // remainder modulo 65535 replaces the state word at (i + 3) % 4, and the quotient
                // becomes a carry in cArray2 at that index. At i = 0 these indexes are 2 and 3.
                launchAsTrustedWebActivity.asInterface = (char) ((cArray[launchAsTrustedWebActivity.onTransact % 4] * 32718
                        + cArray2[next]) % 65535);
                cArray2[last] = (char) ((cArray[last] * 32718 + cArray2[next]) / 65535);
                cArray[last] = launchAsTrustedWebActivity.asInterface;
                // Output char i is the new state word XORed with data[i] and the three key fields,
                // cut to 16 bits, so the result has exactly data.length chars.
                out[launchAsTrustedWebActivity.onTransact] = (char) (int) (cArray[last] ^ data[launchAsTrustedWebActivity.onTransact]
                        ^ keyLong ^ keyInt ^ keyChar);
                launchAsTrustedWebActivity.onTransact++;
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Assigns the key fields that decrypt mixes into every output char; it must run before any
     * decrypt call.
     */
    static void initKeys() {
        keyChar = (char) 0;
        keyLong = 1408721072524227156L;
        keyInt = 0;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown without
        // wrapping. The RuntimeException return type lets callers write throw, which tells the
        // compiler the path ends there.
        throw (T) thrown;
    }
}
