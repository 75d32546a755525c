/*
 * Runs the owner's cancel hook, then closes the dialog.
 */
package o;

import android.app.Dialog;

final class DismissDialogTask extends refreshVisibility {
  final access$101 owner;
  final Dialog dialog;

  @Override
  public final void asInterface() {
    owner.cancel.INotificationSideChannel$Stub();
    // Dismisses only a dialog that is still showing, so repeated runs skip it.
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  DismissDialogTask(access$101 owner, Dialog dialog) {
    super();
    this.owner = owner;
    this.dialog = dialog;
  }
}
