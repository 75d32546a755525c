/*
 * Reads and writes a String list in a Bundle under the key from the inherited
 * INotificationSideChannel(), and the constructor passes str both as the name and as the only
 * member of the first set.
 */
package o;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class setProvider extends onInitializeAccessibilityNodeInfo {
    @Override
    protected final Object onTransact(Bundle bundle) {
        return bundle.getStringArrayList(INotificationSideChannel());
    }

    @Override
    protected final void cancel(Bundle bundle, Object obj) {
        // obj must be a Collection of Strings; it is copied into a new ArrayList because
        // putStringArrayList accepts only an ArrayList.
        bundle.putStringArrayList(INotificationSideChannel(), new ArrayList<>((Collection) obj));
    }

    public setProvider(String str, int i) {
        super(str, Collections.singleton(str), Collections.emptySet(), 4300000);
    }
}
