/*
 * Shows a full-height confirmation bottom sheet whose title, description and action-button text
 * are all supplied to newInstance. Each of its two buttons reports to the listener, if one is
 * still set, and then dismisses the sheet, so every tap closes it.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;

import org.jitsi.meet.sdk.R;

public class DeleteConfirmationDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Cleared in onDestroyView, after which button callbacks only dismiss.
     */
    private ActionListener actionListener;

    // data
    private String title;
    private String description;
    private String actionString;


    /**
     * All three strings go straight to setText, so a null one shows as empty text. Like the
     * listener, they live only in this instance's fields.
     */
    public static DeleteConfirmationDialogFragment newInstance(String title, String description, String actionString,
                                                               ActionListener actionListener) {
        DeleteConfirmationDialogFragment fragment = new DeleteConfirmationDialogFragment();
        fragment.actionListener = actionListener;
        fragment.title = title;
        fragment.description = description;
        fragment.actionString = actionString;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expands the sheet to the full display height when it is shown, the same way as the other
        // wallet sheets.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behaviour = BottomSheetBehavior.from(bottomSheet);
                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                int height = metrics.heightPixels;
                behaviour.setPeekHeight(height);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    /**
     * The sheet calls exactly one of these per tap and always dismisses right after the call.
     */
    public interface ActionListener {
        void onAction();
        void onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(one.socializer.android.R.layout.layout_delete_confirmation_dialog, container, false);
        Button btnAction = view.findViewById(one.socializer.android.R.id.btn_action);
        Button btnCancel = view.findViewById(one.socializer.android.R.id.btn_cancel);
        TextView txtTitle = view.findViewById(one.socializer.android.R.id.txt_title);
        TextView txtDescription = view.findViewById(one.socializer.android.R.id.txt_description);


        // Texts are applied on every view creation from the fields set in newInstance.
        txtTitle.setText(title);
        txtDescription.setText(description);
        btnAction.setText(actionString);
        txtTitle.setText(title);
        txtDescription.setText(description);

        // The listener runs before dismiss, so it can still use the fragment's state.
        btnAction.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onAction();
            }
            dismiss();
        });
        // Cancel is reported explicitly instead of relying on the dialog's own dismissal.
        btnCancel.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onCancel();
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dropping the listener after the view is destroyed keeps a later click from reaching it.
        super.onDestroyView();
        actionListener = null;
    }

}
