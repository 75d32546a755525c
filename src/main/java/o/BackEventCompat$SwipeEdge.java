/*
 * Load callback: asInterface takes the resource, its DataSource and a cache-key flag; onTransact
 * takes a GlideException.
 */
package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface BackEventCompat$SwipeEdge {

  Object cancel();

  void asInterface(onSetRepeatMode<?> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey);

  void onTransact(GlideException e);
}
