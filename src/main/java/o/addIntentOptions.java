/*
 * Hosts a caller-supplied Dialog inside a DialogFragment. The factory clears the dialog's own
 * cancel and dismiss listeners, then stores the dialog along with an optional cancel listener that
 * onCancel forwards to. When no dialog was set, onCreateDialog turns off dialog display and
 * returns a placeholder AlertDialog that is built on first use.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class addIntentOptions extends DialogFragment {
    private Dialog defaultDialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog dialog;

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener listener = cancelListener;
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // Showing is disabled so the placeholder is never displayed; it is still created once
            // and reused on later calls.
            setShowsDialog(false);

            if (defaultDialog == null) {
                Activity context = getActivity();
                // checkNotNull throws if the fragment is not attached to an activity.
                defaultDialog = new AlertDialog.Builder(Preconditions.checkNotNull(context)).create();
            }
            return defaultDialog;
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public static addIntentOptions cancel(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        addIntentOptions dialogFragment = new addIntentOptions();

        Dialog dialog1 = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // The dialog's own listeners are removed, so cancellation is reported only through this
        // fragment's onCancel.
        dialog1.setOnCancelListener(null);
        dialog1.setOnDismissListener(null);
        dialogFragment.dialog = dialog1;
        // A null listener leaves the field null, and onCancel then does nothing.
        if (cancelListener != null) {
            dialogFragment.cancelListener = cancelListener;
        }
        return dialogFragment;
    }
}
