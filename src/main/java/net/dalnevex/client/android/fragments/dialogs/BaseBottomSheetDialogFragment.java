package net.dalnevex.client.android.fragments.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheet dialogs: loader and privacy hooks their subclasses fill in.
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /** Shows or hides the dialog's loader; subclasses with a loader override it. */
    public void showLoader(boolean show) {
    }

    /** Called when privacy mode was switched; subclasses that show private data override it. */
    public void onPrivacyStatusChanged() {
    }
}
