/*
 * Callback interface receiving a result Bundle, an error Bundle, or a boolean state change.
 */
package o;

import android.os.Bundle;

public interface ResultListener {

  void onResult(Bundle data);

  void onError(Bundle data);

  void onStateChanged(boolean superCanceld);
}
