/*
 * Interface for objects exposing one value; Described redeclares toString for its implementors.
 */
package o;

public interface ValueHolder {
  Object getValue();

  interface Described {
    @Override
    String toString();
  }
}
