/*
 * Callback that takes an int and answers with a boolean.
 */
package o;

public interface onEditorAction {
    boolean cancel(int i);
}
