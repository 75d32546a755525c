/*
 * Declares two no-argument operations plus a singleton factory that is reached through
 * INotificationSideChannel_3.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface guideline
{
    void asBinder();
    
    void cancel();
    
    public static final INotificationSideChannel INotificationSideChannel_3 = INotificationSideChannel.INSTANCE;
    
    public static final class INotificationSideChannel
    {
        static final INotificationSideChannel INSTANCE;
        
        private INotificationSideChannel() {
        }
        
        public final getDpToPixel asBinder(final Runnable runnable, final Function1<? super InterruptedException, Unit> pools) {
            // A baselineNeededFor is built only when both the runnable and the interruption
            // handler are present. If either is null, the method falls back to a getDpToPixel
            // built with null, 1 and null.
            if (runnable != null && pools != null) {
                return new baselineNeededFor(runnable, pools);
            }
            return new getDpToPixel(null, 1, null);
        }
        
        static {
            INSTANCE = new INotificationSideChannel();
        }
    }
}
