/*
 * Adapts a setShowDefaultActivity to AlertDialogLayout. onTransact ignores its argument and calls
 * INotificationSideChannel$Stub on whatever the static asInterface returns for the stored
 * activity. cancel always returns 4.
 */
package o;

final class resolveMinimumHeight implements AlertDialogLayout
{
  final setShowDefaultActivity activity;

  resolveMinimumHeight(final setShowDefaultActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onTransact(final getViewTypeCount getViewTypeCount) {
    setShowDefaultActivity.asInterface(this.activity).INotificationSideChannel$Stub();
  }

  @Override
  public final int cancel() {
    return 4;
  }
}
