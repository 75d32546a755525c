/*
 * A BoolRes that does nothing: INotificationSideChannel always returns false, and the two other
 * methods ignore their arguments.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;

public class AttrRes implements BoolRes {
    @Override
    public boolean INotificationSideChannel(final Context context, final Bitmap bitmap, final float n) {
        return false;
    }

    @Override
    public void onTransact(final Bitmap bitmap, final Bitmap bitmap2) {
    }

    @Override
    public void onTransact() {
    }
}
