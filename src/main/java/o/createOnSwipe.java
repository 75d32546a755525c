/*
 * Two static tests on a calcStagger. Each first passes the receiver to displayHash.cancel under
 * the label "<this>".
 */
package o;

public final class createOnSwipe
{
  public static final boolean INotificationSideChannel(calcStagger stagger)
  {
    displayHash.cancel(stagger, "<this>");
    // The answer comes entirely from getScale.cancelAll.
    return getScale.cancelAll(stagger);
  }
  
  public static final boolean cancel(calcStagger stagger)
  {
    displayHash.cancel(stagger, "<this>");
    getFrame descriptor = stagger.getInterfaceDescriptor();
    // A descriptor that is itself a setBarrierDirection gives true at once, and the wrapper check
    // below is skipped.
    boolean isBarrier = descriptor instanceof setBarrierDirection;
    boolean result = isBarrier;
    if (!isBarrier)
    {
      // a wrapped descriptor counts when its inner value is a barrier
      if ((descriptor instanceof lambda$getInterpolator$5))
      {
        Object inner = ((lambda$getInterpolator$5)descriptor).cancel();
        if ((inner instanceof setBarrierDirection)) {
          result = true;
        }
      }
    }
    return result;
  }
}
