/*
 * File contract keyed by a Glide Key. asInterface returns a File for a key, and asBinder hands a
 * key to a writer that receives a File and returns a boolean. The nested asInterface supplies an
 * instance.
 */
package o;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface unregisterMediaButtonEventReceiver
{
    void asBinder(Key key, onTransact writer);

    File asInterface(Key key);

    interface asInterface
    {
        unregisterMediaButtonEventReceiver INotificationSideChannel();
    }

    interface onTransact
    {
        boolean onTransact(File file);
    }
}
