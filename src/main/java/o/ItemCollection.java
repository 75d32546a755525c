package o;

import java.util.List;

/**
 * Extends raw List, so element types are not checked at compile time.
 */
public interface ItemCollection extends List {

  Object getElementAt(int position);

  /**
   * Returns the list of items.
   */
  List<?> getItems();

  ItemCollection snapshot();
}
