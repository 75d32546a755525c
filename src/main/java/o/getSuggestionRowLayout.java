/*
 * Sums the hash codes of a set's elements, counting null as zero and letting int overflow wrap.
 */
package o;

import java.util.Set;

public final class getSuggestionRowLayout {
    public static int INotificationSideChannel(Set objects) {
        int res = 0;
        for (Object o : objects) {
            res += o != null ? o.hashCode() : 0;
        }
        return res;
    }
}
