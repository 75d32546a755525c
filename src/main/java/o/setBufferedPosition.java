/*
 * Adapts the untyped isActive calls to Drawable sources by casting and delegating to typed
 * overloads. It accepts any drawable regardless of options, and onTransact returns getIcon.cancel
 * applied to the drawable, ignoring width, height and options.
 */
package o;

import android.graphics.drawable.Drawable;

public class setBufferedPosition implements isActive {
   @Override
   public boolean asBinder(Object source, getRemoteControlClient options) {
      return this.onTransact((Drawable)source, options);
   }

   @Override
   public onSetRepeatMode onTransact(Object source, int width, int height, getRemoteControlClient options) {
      return this.INotificationSideChannel((Drawable)source, width, height, options);
   }

   public onSetRepeatMode<Drawable> INotificationSideChannel(Drawable drawable, int width, int height, getRemoteControlClient options) {
      return getIcon.cancel(drawable);
   }

   public boolean onTransact(Drawable drawable, getRemoteControlClient options) {
      return true;
   }
}
