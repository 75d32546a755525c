package o;

import java.util.Iterator;

/**
 * An {@link Iterator} that does not support {@code remove()}.
 */
public abstract class setExitTransition implements Iterator {
 protected setExitTransition() {}

 @Override
 @Deprecated
 public final void remove() {
  throw new UnsupportedOperationException();
 }
}
