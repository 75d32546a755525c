/*
 * Handles two message kinds on a Handler for a connection table reached through
 * onSubUiVisibilityChanged.asInterface, keyed by the message's object. Kind 0 removes an entry
 * once the connection passes its asInterface check, first calling INotificationSideChannel on it
 * when onTransact reports true. Kind 1 logs a timeout for a connection in state 3 and reports it
 * disconnected with the best component name available. Every lookup and change happens while
 * holding the table's lock.
 */
package o;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

final class setExpandedActionViewsExclusive implements Handler.Callback {
  final onSubUiVisibilityChanged asBinder;

  setExpandedActionViewsExclusive(onSubUiVisibilityChanged changed, hideSubMenus menus) {
    asBinder = changed;
  }

  public final boolean handleMessage(Message message) {
    int i = message.what;
    if (i == 0) {
      synchronized (onSubUiVisibilityChanged.asInterface(this.asBinder)) {
        getOverflowIcon obj = (getOverflowIcon) message.obj;
        access$600 connection =
            (access$600) onSubUiVisibilityChanged.asInterface(this.asBinder).get(obj);
        if (connection != null && connection.asInterface()) {
          if (connection.onTransact()) {
              connection.INotificationSideChannel("GmsClientSupervisor");
          }
          onSubUiVisibilityChanged.asInterface(this.asBinder).remove(obj);
        }
      }
      return true;
    } else if (i != 1) {
      // Returning false leaves the message for the Handler's own handling.
      return false;
    } else {
      synchronized (onSubUiVisibilityChanged.asInterface(this.asBinder)) {
        getOverflowIcon obj = (getOverflowIcon) message.obj;
        access$600 connection =
                (access$600) onSubUiVisibilityChanged.asInterface(this.asBinder).get(obj);
        if (connection != null && connection.INotificationSideChannel() == 3) {
          StringBuilder sb = new StringBuilder(47);
          sb.append("Timeout waiting for ServiceConnection callback ");
          sb.append(obj);
          // The fresh Exception puts the current stack trace in the log.
          Log.e("GmsClientSupervisor", sb.toString(), new Exception());
          ComponentName componentName = connection.asBinder();
          // Falls back to the key's component, then to a name built from the key's string with the
          // class name unknown.
          if (componentName == null) {
            componentName = obj.cancel();
          }
          if (componentName == null) {
              String str = obj.asInterface();
              // Throws if the key has no string, so a ComponentName is never built from null.
              Preconditions.checkNotNull((Object) str);
            componentName = new ComponentName(str, "unknown");
          }
          connection.onServiceDisconnected(componentName);
        }
      }
      return true;
    }
  }
}
