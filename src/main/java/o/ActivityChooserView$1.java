/*
 * Writes a String into a Bundle under this mapping's key with putString and reads it back with
 * getString. The base class handles null values and absent keys.
 */
package o;

import android.os.Bundle;

public class ActivityChooserView$1 extends ActivityChooserView$3 {
    @Override
    protected final void cancel(Bundle bundle, Object v) {
        String str = (String) v;
        bundle.putString(INotificationSideChannel(), str);
    }

    @Override
    protected final Object onTransact(Bundle bundle) {
        return bundle.getString(INotificationSideChannel());
    }

    public ActivityChooserView$1(String str, int i) {
        super(str, i);
    }
}
