/*
 * Subclass of dispatchRestoreInstanceState that passes on the nested "data" bundle and always
 * answers false.
 */
package o;

import android.os.Bundle;

final class createNewMenuItem
  extends dispatchRestoreInstanceState
{
  createNewMenuItem(int first, int second, Bundle bundle)
  {
    super(first, second, bundle);
  }
  
  @Override
  final void onTransact(Bundle bundle)
  {
    Bundle data = bundle.getBundle("data");
    // If there is no "data" entry, Bundle.EMPTY is used, so asInterface never gets null.
    asInterface(data == null ? Bundle.EMPTY : data);
  }
  
  @Override
  final boolean onTransact()
  {
    return false;
  }
}
