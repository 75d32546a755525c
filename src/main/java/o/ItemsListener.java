/*
 * Callback that receives a whole list of items in one accept call.
 */
package o;

import java.util.List;

public interface ItemsListener {

  void accept(List<AnimatedStateListDrawableCompat$1> items);
}
