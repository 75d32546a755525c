/*
 * Contract for reading a T from a Bundle and writing one into it, plus a String-returning method.
 */
package o;

import android.os.Bundle;

public interface ActivityChooserModel$DefaultSorter<T>
{
    String INotificationSideChannel();
    
    T cancel(final Bundle bundle);
    
    void onTransact(final T value, final Bundle bundle);
}
