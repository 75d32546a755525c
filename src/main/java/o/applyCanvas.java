/*
 * Prepares the three XMPP address parts, localpart, domainpart and resourcepart, by rejecting null
 * or empty input and then applying the matching transform held by the supplied mode. When
 * mode.asBinder() is true, each part uses its own LRU cache of 100 entries keyed by the raw input
 * string, checked before the transform and filled after it. The caches are static, so they are
 * shared by every caller.
 */
package o;

import org.jxmpp.XmppAddressParttype;
import org.jxmpp.stringprep.XmppStringprepException;

public class applyCanvas {
    private static final createBlendModeColorFilter<String, String> domainpartCache;
    private static final createBlendModeColorFilter<String, String> localpartCache;
    private static final createBlendModeColorFilter<String, String> resourcepartCache;

    public static String onTransact(String str, setPaintBlendMode mode) throws XmppStringprepException {
        // Validation runs before any cache lookup, so null or empty input always fails, even when
        // caching is enabled.
        verifyNotEmpty(str, XmppAddressParttype.localpart);
        String result;
        if (mode.asBinder()) {
            result = localpartCache.asInterface(str);
            // A cache miss returns null here, so the code falls through to compute the value.
            if (result != null) {
                return result;
            }
        }
        result = mode.onTransact.INotificationSideChannel(str);
        if (mode.asBinder()) {
            // A cached value is stored only under caching mode, so calls with caching off never
            // fill or read the cache.
            localpartCache.put(str, result);
        }
        return result;
    }

    /**
     * The domainpart path follows the same steps but calls the mode's onTransact transform and
     * does not declare the stringprep exception.
     */
    public static String cancel(String str, setPaintBlendMode mode) {
        verifyNotEmpty(str, XmppAddressParttype.domainpart);
        String result;
        if (mode.asBinder()) {
            result = domainpartCache.asInterface(str);
            if (result != null) {
                return result;
            }
        }
        result = mode.onTransact.onTransact(str);
        if (mode.asBinder()) {
            domainpartCache.put(str, result);
        }
        return result;
    }

    /**
     * The resourcepart path is identical, using the mode's cancel transform and the resourcepart
     * cache.
     */
    public static String INotificationSideChannel(String str, setPaintBlendMode mode) {
        verifyNotEmpty(str, XmppAddressParttype.resourcepart);
        String result;
        if (mode.asBinder()) {
            result = resourcepartCache.asInterface(str);
            if (result != null) {
                return result;
            }
        }
        result = mode.onTransact.cancel(str);
        if (mode.asBinder()) {
            resourcepartCache.put(str, result);
        }
        return result;
    }

    private static void verifyNotEmpty(String str, XmppAddressParttype xmppAddressParttype) {
        if (str == null) {
            // The message names the part type, for example localpart can't be null.
            throw sneakyThrow(new XmppStringprepException(str, xmppAddressParttype + " can't be null"));
        } else if (str.isEmpty()) {
            throw sneakyThrow(new XmppStringprepException(str, xmppAddressParttype + " can't be the empty string"));
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs before the caches are created.
        scale.onTransact();
        localpartCache = new org.jxmpp.util.cache.LruCache<>(100);
        domainpartCache = new org.jxmpp.util.cache.LruCache<>(100);
        resourcepartCache = new org.jxmpp.util.cache.LruCache<>(100);
    }
}
