/*
 * Callback contract receiving two float values in a single call.
 */
package o;

public interface getMimeType {
    void onTransact(float first, float second);
}
