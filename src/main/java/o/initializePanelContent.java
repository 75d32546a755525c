/*
 * Declares a one-method factory turning a setupCustomContent into an initializePanelMenu.
 */
package o;

public abstract interface initializePanelContent {
    public abstract initializePanelMenu cancel(setupCustomContent content);
}
