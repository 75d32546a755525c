/*
 * Single-method callback; implementers receive true on show and false on hide.
 */
package runtime;

/**
 * Callback that the secure keyboard (looked up reflectively) calls when it shows or hides.
 */
public interface SecureKeyboardVisibilityListener {
    void onSecureKeyboardVisibilityChange(boolean visible);
}
