/*
 * Deprecated RequestListener base adding a six-argument cancel with one extra boolean, plus an
 * empty asInterface hook for subclasses.
 */
package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class BackEventCompat<ResourceT> implements RequestListener<ResourceT> {
  public abstract boolean cancel(
      ResourceT resource,
      Object model,
      Target<ResourceT> target,
      DataSource dataSource,
      boolean isFirstResource,
      boolean extra);

  public void asInterface(Object hashKey) {
  }
}
