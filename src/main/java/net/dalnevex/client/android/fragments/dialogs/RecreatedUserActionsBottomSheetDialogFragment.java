/*
 * Lets the user accept or block a recreated user from two cards in a bottom sheet, and reports
 * when the sheet closes. A card click calls the UserRecreationManager singleton to block the
 * stored user, or to accept it together with the new customer id. The click then highlights the
 * chosen card and dismisses the sheet, which leads to onDismiss notifying the listener. A selected
 * card is cool_grey_1 with elevation 4, an unselected one white with elevation 1, while focus
 * changes only repaint the background. The fields are set only in newInstance and are not saved as
 * arguments.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import net.dalnevex.client.android.models.UserIdentity;

import o.UserRecreationManager;

import one.socializer.android.R;

public class RecreatedUserActionsBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Null after the system recreates the fragment or after onDestroyView; onDismiss checks for
     * that.
     */
    private OnDismissListener actionListener;
    private UserIdentity recreatedUser;
    /**
     * Passed to acceptUser with the user; blocking does not use it.
     */
    private String newUserCustomerId;

    public static RecreatedUserActionsBottomSheetDialogFragment newInstance(UserIdentity recreatedUser,
                                                                            String newUserCustomerId,
                                                                            OnDismissListener actionListener) {
        RecreatedUserActionsBottomSheetDialogFragment newFragment = new RecreatedUserActionsBottomSheetDialogFragment();
        newFragment.actionListener = actionListener;
        newFragment.recreatedUser = recreatedUser;
        newFragment.newUserCustomerId = newUserCustomerId;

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

                // get the device height and assign 50% of the height
                // to be the height of the bottom sheet
                int peekHeight = Resources.getSystem().getDisplayMetrics().heightPixels / 2;

                // now set the peek height as the new height
                sheetBehavior.setPeekHeight(peekHeight);
                // Half the screen height, for example 2400 / 2 = 1200 px, as the peek height. The
                // sheet is then expanded at once and can still be dragged.
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetBehavior.setDraggable(true);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recreated_user_actions_bottom_sheet_dialog, container, false);

        CardView cardAccept = view.findViewById(R.id.recreated_user_accept);
        // Focus changes repaint the background only; elevation is changed only by
        // onSelectionChanged.
        cardAccept.setOnFocusChangeListener((view1, b) -> {
            if (b) {
                cardAccept.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cool_grey_1));
            } else {
                cardAccept.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            }
        });
        CardView cardBlock = view.findViewById(R.id.recreated_user_block);
        // The manager call comes first, then the highlight, then dismiss, which triggers onDismiss
        // and the listener callback.
        cardBlock.setOnClickListener(unused -> {
            UserRecreationManager.getInstance().blockUser(recreatedUser);
            onSelectionChanged(cardAccept, false);
            onSelectionChanged(cardBlock, true);
            dismiss();
        });
        // Mirrors the block handler, but accepts with the new customer id and highlights the
        // accept card.
        cardAccept.setOnClickListener(unused -> {
            UserRecreationManager.getInstance().acceptUser(recreatedUser, newUserCustomerId);
            onSelectionChanged(cardAccept, true);
            onSelectionChanged(cardBlock, false);
            dismiss();
        });
        cardBlock.setOnFocusChangeListener((view1, b) -> {
            if (b) {
                cardBlock.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cool_grey_1));
            } else {
                cardBlock.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            }
        });
        // An already blocked user opens with the block card selected; otherwise neither card is
        // marked as selected at start.
        if (UserRecreationManager.getInstance().isBlocked(recreatedUser)) {
            onSelectionChanged(cardAccept, false);
            onSelectionChanged(cardBlock, true);
        }
        return view;
    }

    /**
     * Selection sets both background and elevation, for example 4 when selected and 1 otherwise;
     * requireContext throws if the fragment is no longer attached.
     */
    private void onSelectionChanged(CardView cardView, boolean isSelected) {
        if (isSelected) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cool_grey_1));
            cardView.setCardElevation(4);
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            cardView.setCardElevation(1);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the sheet closes, whether by a card click, a swipe or cancel.
        // actionListener is absent after the system recreates the fragment.
        if (actionListener != null) {
            actionListener.onDismissed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the host listener with the view, so a dismissal that follows no longer calls it.
        actionListener = null;
    }


    public interface OnDismissListener {
        void onDismissed();
    }
}
