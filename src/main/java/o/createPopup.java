/*
 * setCurrentMenuInfo subclass that keeps a store reference and uses it to route each cancel call.
 */
package o;

final class createPopup
  extends setCurrentMenuInfo
{
  final restorePresenterStates.onTransact store;
  
  createPopup(restorePresenterStates.onTransact store, performShortcut.cancel cancel)
  {
    // The cancel argument goes only to the superclass. This class keeps just the store.
    super(cancel);
    this.store = store;
  }
  
  /**
   * Passes target and result on through restorePresenterStates.onTransact.asBinder for the saved
   * store.
   */
  @Override
  protected final void cancel(changeMenuMode.asInterface target, updateNavigationIcon<Boolean> result)
  {
    ((restorePresenterStates.onTransact)null).asBinder(store).INotificationSideChannel(target, result);
  }
}
