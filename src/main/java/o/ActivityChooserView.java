/*
 * Writes a Boolean into a Bundle under this mapping's key with putBoolean and reads it back with
 * getBoolean, so values are unboxed on write and boxed on read.
 */
package o;

import android.os.Bundle;

import java.util.Collection;

public class ActivityChooserView extends ActivityChooserView$3 {
    @Override
    protected final void cancel(Bundle bundle, Object v) {
        Boolean bool = (Boolean) v;

        // The base class writes a null value itself before it reaches here, so this unboxing sees
        // only non-null Booleans on that path.
        bundle.putBoolean(INotificationSideChannel(), bool);
    }

    @Override
    protected final Object onTransact(Bundle bundle) {
        return bundle.getBoolean(INotificationSideChannel());
    }

    public ActivityChooserView(String str, int i) {
        super(str, i);
    }

    public ActivityChooserView(String str, Collection<String> collection,
                                   Collection<String> collection2, int i) {
        super(str, collection, collection2, 7000000);
    }
}
