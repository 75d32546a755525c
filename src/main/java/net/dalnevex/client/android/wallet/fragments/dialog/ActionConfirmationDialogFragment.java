/*
 * Shows a confirmation bottom sheet with a caller-supplied title, description and two button
 * labels, and reports which button was pressed to an ActionListener. newInstance stores the texts
 * and the listener on the instance. onCreateView copies them into the inflated layout and wires
 * the buttons. onCreateDialog makes the sheet open at full height. Each button calls the listener,
 * if one is still set, and then dismisses the sheet; onDestroyView drops the listener, so nothing
 * is reported after the view is gone.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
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

public class ActionConfirmationDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Null after onDestroyView and on a recreated instance, so both click handlers check it before
     * calling.
     */
    private ActionListener actionListener;
    private String title;
    private String description;
    private String actionString;
    private String cancelString;

    /**
     * The texts and the listener are kept in fields, not in fragment arguments, so they exist only
     * on the instance made here: a sheet the system recreates closes itself in onCreate.
     */
    public static ActionConfirmationDialogFragment newInstance(String title, String description, String action, String cancel, ActionListener actionListener){
        ActionConfirmationDialogFragment f = new ActionConfirmationDialogFragment();
        f.actionListener = actionListener;
        f.title = title;
        f.description = description;
        f.actionString = action;
        f.cancelString = cancel;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreated has no listener to report the choice to, so it closes.
        if (savedInstanceState != null && actionListener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The sheet is adjusted when the dialog is shown, once its content, including the sheet
        // container, is in place.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheetLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            // If the container is not found, the sheet keeps its default peek height and state.
            if (bottomSheetLayout != null) {
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
                // The peek height is the whole screen height in pixels from the system display
                // metrics, for example 2400 on a 2400-pixel-tall screen. A collapsed sheet is
                // therefore as tall as the screen, and setting the expanded state opens it fully
                // straight away.
                bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(one.socializer.android.R.layout.layout_action_confirmation_dialog, container, false);
        Button actionBtn = v.findViewById(one.socializer.android.R.id.btn_action);
        Button cancelBtn = v.findViewById(one.socializer.android.R.id.btn_cancel);
        TextView titleText = v.findViewById(one.socializer.android.R.id.txt_title);
        TextView descriptionText = v.findViewById(one.socializer.android.R.id.txt_description);


        titleText.setText(title);
        descriptionText.setText(description);
        actionBtn.setText(actionString);
        cancelBtn.setText(cancelString);
        titleText.setText(title);
        descriptionText.setText(description);

        // The listener hears the choice before the sheet is dismissed. With a null listener, a
        // press only closes the sheet.
        actionBtn.setOnClickListener(view -> {
            if (actionListener != null)
                actionListener.onAction();
            dismiss();
        });
        cancelBtn.setOnClickListener(view -> {
            if (actionListener != null)
                actionListener.onCancel();
            dismiss();
        });
        return v;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // After this the fragment holds no reference to the caller's listener, and any later press
        // reports nothing.
        actionListener = null;
    }

    /**
     * Implemented by the caller: onAction runs for the action button and onCancel for the cancel
     * button. Closing the sheet any other way calls neither.
     */
    public interface ActionListener {
        void onCancel();
        void onAction();
    }
}
