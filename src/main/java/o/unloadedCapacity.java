/*
 * Pair of two values of independent types, stored in final fields when constructed.
 */
package o;

public class unloadedCapacity<A, B> {
    public final A asInterface;
    public final B INotificationSideChannel;
    
    public unloadedCapacity(final A first, final B second) {
        this.asInterface = first;
        this.INotificationSideChannel = second;
    }
}
