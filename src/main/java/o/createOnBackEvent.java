/*
 * Registry of listeners keyed by class, safe to share between threads because both methods lock on
 * the instance.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class createOnBackEvent
{
  /**
   * Entries keep the order they were added in, and duplicates are allowed.
   */
  private final List<ListenerEntry<?>> binders = new ArrayList();
  
  public <T> addOnActiveChangeListener<T> asInterface(Class<T> type)
  {
    synchronized (this)
    {
      Iterator iterator = binders.iterator();
      while (iterator.hasNext())
      {
        ListenerEntry entry = (ListenerEntry)iterator.next();
        // A match means the stored type is the requested class or one of its supertypes. For
        // example, an entry stored for Object is returned when asking for String. The first match
        // in insertion order is returned.
        if (entry.matches(type))
        {
          return entry.listener;
        }
      }
      // Returns null when no stored type fits.
      return null;
    }
  }
  
  public <T> void onTransact(Class<T> type, addOnActiveChangeListener<T> listener)
  {
    synchronized (this)
    {
      // Nothing is replaced, so a type added again stays behind the earlier entry, and the earlier
      // entry keeps winning lookups.
      binders.add(new ListenerEntry(type, listener));
      return;
    }
  }
  
  static final class ListenerEntry<T>
  {
    private final Class<T> type;
    final addOnActiveChangeListener<T> listener;
    
    ListenerEntry(Class<T> type, addOnActiveChangeListener<T> listener)
    {
      this.type = type;
      this.listener = listener;
    }
    
    boolean matches(Class<?> other)
    {
      return type.isAssignableFrom(other);
    }
  }
}
