package o;

import java.io.File;

/**
 * Files are looked up by key; writes go through the onTransact callback.
 */
public interface unregisterMediaButtonEventReceiver
{
    void asBinder(getCurrentControllerInfo key, onTransact writer);

    File asInterface(getCurrentControllerInfo key);

    interface asInterface
    {
        unregisterMediaButtonEventReceiver INotificationSideChannel();
    }

    interface onTransact
    {
        boolean onTransact(File file);
    }
}
