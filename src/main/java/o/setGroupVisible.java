/*
 * Exposes two private fields, second and first, through the getters INotificationSideChannel and
 * asInterface.
 */
package o;

final class setGroupVisible {
    private isDispatchingItemsChanged second;
    private updateNavigationIcon first;

    public final isDispatchingItemsChanged INotificationSideChannel() {
        return this.second;
    }

    public final updateNavigationIcon asInterface() {
        return this.first;
    }
}
