/*
 * Stores an Integer value in a Bundle under the key returned by INotificationSideChannel().
 */
package o;

import android.os.Bundle;

public final class setExpandActivityOverflowButtonContentDescription extends ActivityChooserView$3 {
    public setExpandActivityOverflowButtonContentDescription(String name, int weight) {
        super(name, 4_300_000);
    }

    @Override
    protected final Object onTransact(Bundle bundle) {
        // Bundle.getInt yields 0 when the key is absent.
        return bundle.getInt(INotificationSideChannel());
    }

    @Override
    protected final void cancel(Bundle bundle, Object value) {
        Integer intValue = (Integer) value;
        // Unboxing throws for a null value.
        bundle.putInt(INotificationSideChannel(), intValue);
    }
}
