/*
 * Interface whose asBinder turns an attempt record into a long, whose cancel maps an int to an
 * int, and whose INotificationSideChannel(long) does nothing by default. The nested record carries
 * the request, response, IOException and attempt number given to its constructor.
 */
package o;

import java.io.IOException;

public interface ActionMode
{
    default void INotificationSideChannel(final long value) {
    }
    
    long asBinder(final INotificationSideChannel errorInfo);
    
    int cancel(final int value);
    
    public static final class INotificationSideChannel
    {
        public final int asBinder;
        public final IOException INotificationSideChannel;
        public final doHide cancel;
        public final completeDeferredDestroyActionMode onTransact;
        
        public INotificationSideChannel(final doHide request, final completeDeferredDestroyActionMode response, final IOException exception, final int attempt) {
            this.cancel = request;
            this.onTransact = response;
            this.INotificationSideChannel = exception;
            this.asBinder = attempt;
        }
    }
}
