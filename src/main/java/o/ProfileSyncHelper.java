/*
 * Parses the newest profile payload from a list of pubsub items and delivers it through the
 * callback of a getPathMotionArc, after storing it through an instance found by reflection. The
 * static initializer must set key before computing cachedString because decrypt reads key. Parse
 * and IO failures go both to a static method found by reflection and to the callback. Every
 * Throwable raised inside the lambda leaves it unchecked through rethrow.
 */
package o;

import java.io.IOException;
import java.util.List;

import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;

import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.SimplePayload;
import org.xmlpull.v1.XmlPullParserException;

public class ProfileSyncHelper {
    private static long key;
    static final String cachedString;

    static {
        initKey();
        cachedString = decrypt(1, new char[]{}).intern();
    }

    public static getPathMotionArc<Profile> syncProfiles(final UserIdentity user, final List<PayloadItem<SimplePayload>> items) {
        return new getPathMotionArc<>(callback -> {
            try {
                Profile profile = new Profile(user);
                try {
                    // Only the last item is parsed, so earlier items are ignored. An empty list
                    // makes profile null, and that null is still passed to callback.onTransact
                    // below.
                    if (items.size() > 0) {
                        profile.initWithXmlString(items.get(items.size() - 1).getPayload().toXML().toString());
                    } else {
                        profile = null;
                    }

                    if (profile != null) {
                        // Hands the parsed profile to an instance looked up through reflection.
                        Object store;
                        try {
                            store = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4517, 20, (char) 0))
                                    .getMethod("onTransact").invoke(null);
                        } catch (Throwable e) {
                            // Reflection wraps the callee's exception, so its cause is rethrown to
                            // keep the original type. A rethrown XmlPullParserException or
                            // IOException lands in the catch below.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4517, 20, (char) 0))
                                    .getMethod("asBinder", Profile.class, boolean.class, boolean.class)
                                    .invoke(store, profile, true, true);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                } catch (XmlPullParserException | IOException error) {
                    String firstText = decrypt(1, new char[]{}).intern();
                    String secondText = decrypt(1, new char[]{}).intern();
                    try {
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                                .getMethod("onTransact", String.class, String.class, Throwable.class)
                                .invoke(null, firstText, secondText, error);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Execution continues past this catch, so on failure the callback gets
                    // asInterface(error), then onTransact with the non-null profile object, then
                    // onTransact().
                    callback.asInterface(error);
                }
                callback.onTransact(profile);
                callback.onTransact();
            } catch (Throwable undeclared) {
                // Lets checked Throwables from the reflective calls leave the lambda without being
                // declared.
                throw rethrow(undeclared);
            }
        });
    }

    // Decodes an obfuscated string.
    private static String decrypt(int seed, char[] data) {
        String result;
        // The loop counter and step value are static fields of CardView, so the lock on
        // CardView.asInterface keeps concurrent calls of this method from interleaving on them.
        synchronized (CardView.asInterface) {
            char[] chars = CardView.onTransact(key, data, seed);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each char from index 4 onward is XORed with one of the first four chars (index
                // mod 4) and with its distance from index 4 times key. The first four chars are
                // dropped from the result.
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * key);
                CardView.asBinder++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    static void initKey() {
        key = -4953408093517524283L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
