package o;

import com.bumptech.glide.load.DataSource;

@Deprecated
public abstract class BackEventCompat<ResourceT> implements getTouchY<ResourceT> {
  public abstract boolean cancel(
      ResourceT resource,
      Object model,
      addOnNewIntentListener<ResourceT> target,
      DataSource dataSource,
      boolean isFirstResource,
      boolean extra);

  /**
   * Ignores the key by default; subclasses may override it.
   */
  public void asInterface(Object hashKey) {
  }
}
