/*
 * Closeable session that exposes a scheduler and a connection. Closing the session closes its
 * connection, and Factory builds sessions from a Context.
 */
package o;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

@fireCancellationListeners
abstract class Session implements Closeable {
   abstract MainThread getScheduler();

   abstract R$styleable getConnection();

   @Override
   public void close() throws IOException {
      // Any IOException from the connection's close propagates to the caller.
      this.getConnection().close();
   }

   interface Factory {
      /**
       * create returns a Factory, so it can be chained before build().
       */
      Session.Factory create(Context context);

      Session build();
   }
}
