/*
 * Two-method contract: a show or hide setter and a query of current visibility.
 */
package o;

/**
 * Progress view of a loading task: asInterface() tells whether it is still showing and
 * asBinder(boolean) shows or hides it.
 */
public interface buildActionExtrasMap {
    void asBinder(boolean show);

    boolean asInterface();
}
