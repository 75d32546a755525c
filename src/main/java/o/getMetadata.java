/*
 * Callback contract receiving two strings in a single call.
 */
package o;

public interface getMetadata {
    void cancel(String first, String second);
}
