/*
 * Binder-style interface, extending IInterface, that declares two callbacks with no arguments.
 */
package o;

import android.os.IInterface;

public abstract interface createPopupWindow
  extends IInterface
{
  public abstract void INotificationSideChannel();
  
  public abstract void onTransact();
}
