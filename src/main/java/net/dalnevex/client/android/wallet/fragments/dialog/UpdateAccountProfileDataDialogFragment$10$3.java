/*
 * Callback for the task started by UpdateAccountProfileDataDialogFragment$10, and it reaches the
 * dialog through its parent's fragment field. On success it forwards the user identity to the
 * listener object that the fragment returns from cancel, when there is one, and then closes the
 * dialog. On failure, while the fragment is attached, it shows the error through the same
 * reflectively looked-up message helper used elsewhere in the dialog. The profileData argument is
 * not read.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.telephony.cdma.CdmaCellLocation;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.ProfileData;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getProtectionFlags;

class UpdateAccountProfileDataDialogFragment$10$3 implements getProtectionFlags.asBinder {
    final UpdateAccountProfileDataDialogFragment$10 parent;

    UpdateAccountProfileDataDialogFragment$10$3(UpdateAccountProfileDataDialogFragment$10 parent) {
        this.parent = parent;
    }

    @Override
    public void onTransact(UserIdentity userIdentity, ProfileData profileData) {
        // The listener is optional: with none set, the dialog is still dismissed.
        if (UpdateAccountProfileDataDialogFragment.cancel(parent.fragment) != null) {
            UpdateAccountProfileDataDialogFragment.cancel(parent.fragment).onTransact(userIdentity);
        }
        // dismiss runs after the listener call, so the listener receives the identity while the
        // dialog is still open.
        parent.fragment.dismiss();
    }

    @Override
    public void cancel(UserIdentity userIdentity, String error) {
        try {
            if (parent.fragment.getActivity() != null) {
                String string = parent.fragment.getString(2131952795);
                FragmentActivity activity = parent.fragment.getActivity();
                // Show the error through the reflectively loaded message helper
                try {
                    // The arguments follow the helper's (String, String, Activity) signature:
                    // string resource, then error, then activity.
                    Object[] os = new Object[3];
                    os[2] = activity;
                    os[1] = error;
                    os[0] = string;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8575
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 8,
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 37278)))
                            .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, os);
                } catch (Throwable e) {
                    // Unwrapping the InvocationTargetException cause surfaces the helper's own
                    // exception instead of the reflection wrapper. A failure without a cause is
                    // rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves cancel unwrapped through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
