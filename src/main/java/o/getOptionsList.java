/*
 * Immutable holder of two service binder wrappers and two onSearchResult values, all assigned once
 * in the constructor and exposed as public final fields.
 */
package o;

public class getOptionsList {
  public final MediaBrowserCompat$ServiceBinderWrapper onTransact;
  public final MediaBrowserCompat$ServiceBinderWrapper asBinder;
  public final onSearchResult INotificationSideChannel;
  public final onSearchResult cancel;

  public getOptionsList(MediaBrowserCompat$ServiceBinderWrapper primary, MediaBrowserCompat$ServiceBinderWrapper secondary, onSearchResult result, onSearchResult cancelled) {
    this.onTransact = primary;
    this.asBinder = secondary;
    this.INotificationSideChannel = result;
    this.cancel = cancelled;
  }
}
