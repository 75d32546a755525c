/*
 * A source of `closePanel` arrays; the two-argument form ignores the Uri and headers and returns
 * the no-argument result.
 */
package o;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface getPanelState {
    /**
     * Shared instance that returns a new empty array on each call.
     */
    getPanelState cancel = () -> new closePanel[0];

    default closePanel[] asInterface(Uri uri, Map<String, List<String>> requestHeaders) {
        return onTransact();
    }

    closePanel[] onTransact();
}
