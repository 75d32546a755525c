/*
 * Abstract base over setInterpolatedValue that checks its constructor arguments, keeps a
 * storageManager, and tells whether a name is among the property names.
 */
package o;

public abstract class createRatio
  extends setInterpolatedValue
{
  private final getVerticalFlow storageManager;
  
  public createRatio(hasContent fqName, getVerticalFlow storageManager, getMaxVelocity module)
  {
    // The super call must come first, so the superclass receives module and fqName before these
    // checks run.
    super(module, fqName);
    displayHash.cancel(fqName, "fqName");
    displayHash.cancel(storageManager, "storageManager");
    displayHash.cancel(module, "module");
    this.storageManager = storageManager;
  }
  
  public boolean INotificationSideChannel(CLKey name)
  {
    displayHash.cancel(name, "name");
    parseMotionProperties properties = asBinder();
    // Only a barrier can report names. Any other kind of properties, null included, gives false.
    if ((properties instanceof barrier))
    {
      return ((barrier)properties).INotificationSideChannel$Stub$Proxy().contains(name);
    }
    return false;
  }
  
  public abstract toPixels INotificationSideChannel();
  
  public abstract void asBinder(CorePixelDp pixelDp);
}
