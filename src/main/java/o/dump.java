/*
 * Extends MediaBrowserCompat$MediaBrowserImpl with one method that takes a getIconBitmap and
 * returns one.
 */
package o;

public interface dump extends MediaBrowserCompat$MediaBrowserImpl {
    getIconBitmap INotificationSideChannel(getIconBitmap value);
}
