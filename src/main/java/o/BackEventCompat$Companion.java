/*
 * Deprecated Glide Target base that only stores the request given to asInterface and returns it
 * from onTransact; every lifecycle and Drawable callback is empty, so subclasses override only
 * what they need.
 */
package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class BackEventCompat$Companion<Z> implements Target<Z> {
  private touchY request;

  @Override
  public void asInterface(touchY request) {
    this.request = request;
  }

  @Override
  public touchY onTransact() {
    return request;
  }

  @Override
  public void INotificationSideChannel$Stub() {
    // Do nothing.
  }

  @Override
  public void INotificationSideChannel$Stub$Proxy() {
    // Do nothing.
  }

  @Override
  public void cancelAll() {
    // Do nothing.
  }

  @Override
  public void onTransact(Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void asBinder(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void cancel(Drawable drawable) {
    // Do nothing.
  }
}
