/*
 * Shows a bottom sheet with a title, a description and two buttons, opened at full height, and
 * reports which button was pressed. newInstance stores the title and description both in fields
 * and in the fragment arguments, so onCreateView can restore the text after recreation. The
 * listener lives only in a field and may be null, which both click handlers check. Either button
 * notifies the listener, if present, and then dismisses the sheet.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import one.socializer.android.R;

public class PermissionRequestInformationDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Bundle keys shared by newInstance and onCreateView; changing one side alone leaves the text
     * unset after recreation.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";

    /**
     * Not saved in the arguments, so it is null after the system recreates the fragment and after
     * onDestroyView.
     */
    private PermissionRequestListener actionListener;
    private String title;
    private String description;

    public static PermissionRequestInformationDialogFragment newInstance(String title, String description,
                                                                         PermissionRequestListener actionListener) {
        PermissionRequestInformationDialogFragment newFragment = new PermissionRequestInformationDialogFragment();
        newFragment.actionListener = actionListener;
        newFragment.title = title;
        newFragment.description = description;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        newFragment.setArguments(args);
        return newFragment;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(dialog1 -> {
            // after show callback
            // get the bottom sheet view
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog1).findViewById(com.google.android.material.R.id.design_bottom_sheet);

            // If the sheet has not null
            if (bottomSheet != null) {
                // set the bottom sheet behavior
                BottomSheetBehavior<FrameLayout> sheetBehavior = BottomSheetBehavior.from(bottomSheet);

                // get the device height and assign the full height
                // to be the height of the bottom sheet
                int peekHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

                // now set the peek height as the new height
                sheetBehavior.setPeekHeight(peekHeight);
                // The peek height equals the full screen height, for example 2400 px on a 2400 px
                // screen, and STATE_EXPANDED opens the sheet fully right away. No draggable
                // setting is applied here.
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_actions_permission_request, container, false);

        Button btnUnderstand = view.findViewById(R.id.btn_understand);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView txtDescription = view.findViewById(R.id.txt_description);

        // When the arguments exist they override the fields; after a normal newInstance they hold
        // the same values, and after recreation they are the only source of the text.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString(ARG_TITLE);
            description = args.getString(ARG_DESCRIPTION);
        }

        txtTitle.setText(title);
        txtDescription.setText(description);

        // The listener is called before dismiss, so it runs while the fragment is still showing.
        btnUnderstand.setOnClickListener(unused -> {
            if (actionListener != null) {
                actionListener.onUnderstand();
            }
            dismiss();
        });
        btnCancel.setOnClickListener(unused -> {
            if (actionListener != null) {
                actionListener.onCancel();
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it means a button press after this point only dismisses the sheet.
        actionListener = null;
    }


    public interface PermissionRequestListener {
        void onUnderstand();

        void onCancel();
    }
}
