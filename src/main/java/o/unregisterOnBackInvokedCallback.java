/*
 * Keeps the setOnBackInvokedDispatcher passed at construction in a final field.
 */
package o;

public class unregisterOnBackInvokedCallback
{
    private final setOnBackInvokedDispatcher dispatcher;
    
    public unregisterOnBackInvokedCallback(final setOnBackInvokedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
