/*
 * Base for closeable objects that gate operations on keys. A key is checked against onTransact().
 * cancel throws UnsupportedOperationException, with the key's onTransact() text, when the key is
 * unsupported.
 */
package o;

import java.io.Closeable;

public abstract class group<T extends group<T>> implements Closeable {
   public abstract getSentinel$annotations onTransact();

   public boolean INotificationSideChannel(isDeleted<T> key) {
      return key.asInterface(this.onTransact());
   }

   protected void cancel(isDeleted<T> key) {
      if (!this.INotificationSideChannel(key)) {
         throw new UnsupportedOperationException(key.onTransact());
      }
   }
}
