/*
 * Shows a bottom sheet with a title and a description about all-files access and two buttons, open
 * settings and cancel. Each button reports to an ActionListener and then dismisses the sheet.
 * newInstance stores the texts both in fields and in the argument bundle, so they outlive
 * recreation, while the listener is kept only in a field. For that reason onCreate dismisses a
 * restored sheet that has lost its listener, and onDestroyView clears the listener. onCreateDialog
 * makes the sheet open at full height.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.jitsi.meet.sdk.R;

public class AllFilesAccessPermissionRequestInformationDialogFragment extends BaseBottomSheetDialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";

    private ActionListener actionListener;
    private String title;
    private String description;

    /**
     * The listener may be null; the buttons then only dismiss the sheet.
     */
    public static AllFilesAccessPermissionRequestInformationDialogFragment newInstance(
            String title,
            String description,
            ActionListener actionListener
    ) {
        AllFilesAccessPermissionRequestInformationDialogFragment fragment = new AllFilesAccessPermissionRequestInformationDialogFragment();
        // The listener is set only here and is not saved in the bundle, so a sheet the system
        // recreates starts without one.
        fragment.actionListener = actionListener;
        fragment.title = title;
        fragment.description = description;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet recreated by the system has no listener for its buttons.
        if (savedInstanceState != null && actionListener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            // If the sheet container is not found, the dialog keeps the default bottom sheet
            // behavior.
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Setting the peek height to the full system display height and the state to
                // expanded makes the sheet open at full size, with no half-open stop.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(one.socializer.android.R.layout.layout_all_files_access_permission_request_information_dialog, container, false);
        // Despite its variable name, this button carries the open-settings id and fires
        // onOpenSettings.
        Button doNotAskButton = view.findViewById(one.socializer.android.R.id.btn_open_settings);
        Button cancelButton = view.findViewById(one.socializer.android.R.id.btn_cancel);
        TextView titleTv = view.findViewById(one.socializer.android.R.id.txt_title);
        TextView descriptionTv = view.findViewById(one.socializer.android.R.id.txt_description);

        // Bundle values override the fields, so after recreation the texts come from the
        // arguments; a missing key gives null, which TextView shows as empty text.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString(ARG_TITLE);
            description = args.getString(ARG_DESCRIPTION);
        }

        titleTv.setText(title);
        descriptionTv.setText(description);

        // The listener is notified before dismiss, so it runs while the sheet is still attached.
        doNotAskButton.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onOpenSettings();
            }
            dismiss();
        });

        cancelButton.setOnClickListener(v -> {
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
        // The listener is not restored after it is cleared, so a view created later only dismisses
        // on either button.
        this.actionListener = null;
    }

    /**
     * At most one of these methods is called for each button tap, always before the sheet
     * dismisses itself.
     */
    public interface ActionListener {
        void onOpenSettings();

        void onCancel();
    }
}
