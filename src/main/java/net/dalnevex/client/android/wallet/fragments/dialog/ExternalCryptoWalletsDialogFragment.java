/*
 * Shows, in a bottom sheet opened at full screen height, the external crypto wallets of one user,
 * and lets the user pick, add or delete one. newInstance stores the user and the callback in
 * fields. onCreateView builds the list, the swipe helper and the toolbar, then starts a
 * getApkContentsSigners task whose callbacks fill the adapter or report an error. A delete runs
 * only after a confirmation dialog, through a DeleteWalletTask that removes the row when it
 * succeeds. onDestroyView clears the views and listeners, and every async callback checks for null
 * so that late results are dropped.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.ExternalCryptoWallet;

import o.ClassResolver;
import o.DeleteWalletTask;
import o.WalletAdapter;
import o.WalletSwipeCallback;
import o.getApkContentsSigners;
import o.getNamedColorStateListFromInt;

import org.jitsi.meet.sdk.R;

/**
 * A fragment representing a list of Items.
 *
 */
public class ExternalCryptoWalletsDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Set only by newInstance and never saved to a Bundle, so a fragment rebuilt through the empty
     * constructor has no listener; every use checks for null.
     */
    private ActionListener actionListener;
    private UserIdentity localUserIdentity;
    /**
     * Starts empty in onCreateView, is filled by updateList results, is shrunk by successful
     * deletes and is cleared in onDestroyView.
     */
    private WalletAdapter externalCryptoWalletListAdapter;
    private WalletAdapter.WalletActionListener externalCryptoWalletListAdapterListener;
    private RelativeLayout fullScreenLoader;
    private RecyclerView recyclerViewExternalCryptoWallets;
    private LinearLayout lytEmpty;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ExternalCryptoWalletsDialogFragment() {
    }

    /**
     * Fields are assigned directly instead of through fragment arguments, so they survive only as
     * long as this instance.
     */
    public static ExternalCryptoWalletsDialogFragment newInstance(UserIdentity localUserIdentity, ActionListener actionListener) {
        ExternalCryptoWalletsDialogFragment dialog = new ExternalCryptoWalletsDialogFragment();
        dialog.actionListener = actionListener;
        dialog.localUserIdentity = localUserIdentity;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds only while the base class returns a BottomSheetDialog; any other Dialog
        // type would throw ClassCastException here.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            // If the layout has no design_bottom_sheet view, the sheet keeps its default peek
            // height and state.
            if (bottomSheet != null) {
                BottomSheetBehavior<?> behaviour = BottomSheetBehavior.from(bottomSheet);
                // Uses the whole display height from system metrics, not the window height, so the
                // peek height covers the screen and the sheet opens fully expanded.
                final int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                behaviour.setPeekHeight(heightPixels);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(one.socializer.android.R.layout.frag_external_crypto_wallets_dialog, container, false);
        TextView txtCancel = rootView.findViewById(one.socializer.android.R.id.txt_cancel);
        fullScreenLoader = rootView.findViewById(one.socializer.android.R.id.full_screen_loader);
        recyclerViewExternalCryptoWallets = rootView.findViewById(one.socializer.android.R.id.list_external_crypto_wallets);
        lytEmpty = rootView.findViewById(one.socializer.android.R.id.lyt_empty);
        // Hidden at first; showLoader is the only other place that changes it.
        fullScreenLoader.setVisibility(View.GONE);
        recyclerViewExternalCryptoWallets.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewExternalCryptoWallets.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL));
        externalCryptoWalletListAdapterListener = new WalletAdapter.WalletActionListener() {
            @Override
            public void onWalletClicked(ExternalCryptoWallet wallet, int position) {
                if (actionListener != null) {
                    actionListener.onWalletAction(localUserIdentity, wallet);
                }
                // Dismisses whether or not a listener is present, so a wallet pick always closes
                // the sheet.
                dismiss();
            }

            @Override
            public void onWalletSelected(ExternalCryptoWallet wallet, int position) {
                // A null wallet opens no confirmation.
                if (wallet == null) return;
                DeleteConfirmationDialogFragment fragment = DeleteConfirmationDialogFragment.newInstance(getString(one.socializer.android.R.string.title_delete_external_crypto_wallet),
                        getString(one.socializer.android.R.string.message_delete_external_crypto_wallet),
                        getString(one.socializer.android.R.string.btn_text_delete_external_crypto_wallet),
                        new DeleteConfirmationDialogFragment.ActionListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onAction() {
                                // The task runs on the shared thread pool, so it can overlap with
                                // other tasks instead of queueing behind them on the serial
                                // AsyncTask executor.
                                new DeleteWalletTask(localUserIdentity,
                                        wallet.getExternalWalletHash(),
                                        ExternalCryptoWalletsDialogFragment.this,
                                        new getNamedColorStateListFromInt() {
                                            @Override
                                            public void onTransact(UserIdentity localUserIdentity) {
                                                if (externalCryptoWalletListAdapter != null) {
                                                    // Removes the row by the position captured when
                                                    // onWalletSelected ran, not by looking up the wallet
                                                    // hash again.
                                                    externalCryptoWalletListAdapter.removeWallet(position);
                                                }
                                            }

                                            @Override
                                            public void cancel(UserIdentity identity, String error) {
                                                if (getActivity() == null) return;
                                                // Takes the title from the application instance, so
                                                // resolving the string does not depend on this
                                                // fragment still being attached.
                                                showError(CnxComBaseApp.getInstance().getString(one.socializer.android.R.string.title_error), error, getActivity());
                                            }
                                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        });
                // Uses the child fragment manager, so the confirmation belongs to this sheet's
                // lifecycle.
                fragment.show(getChildFragmentManager(), DeleteConfirmationDialogFragment.class.getName());
            }
        };
        externalCryptoWalletListAdapter = new WalletAdapter(new ArrayList<>(),externalCryptoWalletListAdapterListener, getContext());
        recyclerViewExternalCryptoWallets.setAdapter(externalCryptoWalletListAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(new WalletSwipeCallback(externalCryptoWalletListAdapter, getContext()));
        touchHelper.attachToRecyclerView(recyclerViewExternalCryptoWallets);
        txtCancel.setOnClickListener(v -> dismiss());
        MaterialToolbar topAppBar = rootView.findViewById(one.socializer.android.R.id.topAppBar);
        // The navigation icon opens the add-wallet dialog; it is made non-cancelable, so back
        // presses and outside taps do not close it.
        topAppBar.setNavigationOnClickListener(view -> {
            AddExternalCryptoWalletDialogFragment dialog = AddExternalCryptoWalletDialogFragment.newInstance(localUserIdentity, new AddExternalCryptoWalletDialogFragment.WalletListener() {
                @Override
                public void onWalletAdded(UserIdentity identity) {
                    // After a wallet is added, the list reloads with refresh set to true; the
                    // first load in onCreateView passes false.
                    updateList(true);
                }
            });
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), AddExternalCryptoWalletDialogFragment.class.getName());
        });
        updateList(false);
        return rootView;
    }

    /**
     * Called through the base class; the null check covers calls that arrive after onDestroyView.
     */
    @Override
    public void showLoader(boolean show) {
        if (fullScreenLoader != null) {
            fullScreenLoader.setVisibility((show) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After these fields are cleared, task callbacks still running see null and return early
        // instead of touching dead views.
        actionListener = null;
        fullScreenLoader = null;
        recyclerViewExternalCryptoWallets = null;
        externalCryptoWalletListAdapter = null;
        externalCryptoWalletListAdapterListener = null;
        lytEmpty = null;

    }

    /**
     * Starts one getApkContentsSigners task per call; its list callback updates the empty view and
     * the adapter, and its error callback shows an error.
     */
    final void updateList(boolean refresh) {
        new getApkContentsSigners(localUserIdentity, refresh, this, new getApkContentsSigners.cancel() {
            @Override
            public void asBinder(UserIdentity identity, ArrayList<ExternalCryptoWallet> items) {
                // A null lytEmpty means the view is gone. A null list is ignored, so the previous
                // rows stay.
                if (lytEmpty == null || items == null) return;
                // For example, a list of 3 wallets hides the empty layout, and a list of 0 shows
                // it.
                lytEmpty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                if (externalCryptoWalletListAdapter != null) {
                    externalCryptoWalletListAdapter.setWallets(items);
                }
            }

            @Override
            public void asBinder(UserIdentity identity, String error) {
                // Without an attached activity, the error is dropped.
                if (getActivity() == null) return;
                showError(getString(one.socializer.android.R.string.title_error), error, getActivity());
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Passes title, message and activity to a static helper whose class is resolved at runtime
    private static void showError(String title, String message, Activity activity) {
        // Calls a static three-argument method on a class resolved at runtime. Method.invoke wraps
        // errors thrown by the target in an InvocationTargetException, so the cause is unwrapped:
        // an IllegalStateException inside the target leaves this method as that same exception.
        // Lookup failures have no cause and are rethrown unchanged.
        try {
            ((Class<?>) ClassResolver.resolve(8574, 8, (char) 37278))
                    .getMethod("asBinder", String.class, String.class, Activity.class)
                    .invoke(null, title, message, activity);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves without a throws clause.
     * It never returns; the RuntimeException return type only lets callers write throw
     * rethrow(...) so that no return is needed after the catch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the host to receive the chosen wallet together with the user it belongs to.
     */
    public interface ActionListener {
        /**
         * Hook called whenever a item is selected
         */
        void onWalletAction(UserIdentity identity, ExternalCryptoWallet wallet);
    }
}
