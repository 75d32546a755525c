/*
 * Lazily created singleton that prepares XMPP address parts by simple rules.
 * INotificationSideChannel lowercases a localpart with Locale.US and rejects it if it holds any
 * prohibited character. onTransact only lowercases its input, and cancel returns its input
 * unchanged. The static onTransact registers the singleton through setPaintBlendMode.onTransact.
 */
package o;

import java.util.Arrays;
import java.util.Locale;

import org.jxmpp.XmppAddressParttype;
import org.jxmpp.stringprep.XmppStringprepException;

public final class scale
        implements createBitmap$default {
    private static final char[] LOCALPART_PROHIBITED = new char[]{'\"', '&', '\'', '/', ':', '<', '>', '@'};
    private static final char[] SPACE = new char[]{' '};
    private static final char[] ALL_PROHIBITED;
    private static scale instance;

    static {
        // checkProhibited uses binary search, so both arrays must be sorted. Joining the two
        // sorted arrays does not keep the order, so ALL_PROHIBITED, the eight localpart characters
        // plus space, is sorted again.
        Arrays.sort(LOCALPART_PROHIBITED);
        ALL_PROHIBITED = scale$default.INotificationSideChannel(LOCALPART_PROHIBITED, SPACE);
        Arrays.sort(ALL_PROHIBITED);
    }

    private scale() {
    }

    public static void onTransact() {
        setPaintBlendMode.onTransact(scale.asBinder());
    }

    public static scale asBinder() {
        if (instance == null) {
            instance = new scale();
        }
        return instance;
    }

    private static void checkProhibited(XmppAddressParttype parttype, String string, char[] prohibited) throws XmppStringprepException {
        for (char c : string.toCharArray()) {
            // A non-negative index means a hit: "a b" stops at the space and throws with a message
            // naming that character.
            int n = Arrays.binarySearch(prohibited, c);
            if (n < 0) continue;
            throw new XmppStringprepException(string,
                    parttype.getCapitalizedName() + " must not contain '" + prohibited[n] + "'");
        }
    }

    private static String toLowerCase(String string) {
        // Locale.US keeps the result the same whatever the device's default locale is, for example
        // under Turkish casing of "I".
        return string.toLowerCase(Locale.US);
    }

    @Override
    public String INotificationSideChannel(String string) throws XmppStringprepException {
        // Lowercasing comes first, so the check and any error message see the lowered string.
        String lowered = scale.toLowerCase(string);
        scale.checkProhibited(XmppAddressParttype.localpart, lowered, ALL_PROHIBITED);
        return lowered;
    }

    @Override
    public String cancel(String string) {
        return string;
    }

    @Override
    public String onTransact(String string) {
        return scale.toLowerCase(string);
    }
}
