/*
 * Shows a full-height bottom sheet with two lists of fiat and crypto balances taken from a
 * WalletData. Each list is backed by its own UnusedAppRestrictionsBackportServiceConnection$1
 * adapter, which gets the current selection and one shared click listener. Tapping either list
 * passes that WalletBalance to ActionListener.onCurrencySelected and dismisses the sheet, while
 * the cancel text calls onCancel and dismisses. newInstance puts the selection, the data and the
 * listener into fields that onCreateView reads, and onDestroyView drops the listener references.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.wallet.models.WalletBalance;
import net.dalnevex.client.android.wallet.models.WalletData;

import o.UnusedAppRestrictionsBackportServiceConnection$1;

import org.jitsi.meet.sdk.R;

public class SelectWalletCurrencyDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Passed unchanged to both adapters; it may be null.
     */
    private WalletBalance selectedWalletCurrency;
    private WalletData walletData;
    private UnusedAppRestrictionsBackportServiceConnection$1.OnWalletClickListener walletBalanceListAdapterListener;

    /**
     * onCurrencySelected fires on a row tap and onCancel only from the cancel text.
     */
    public interface ActionListener {

        public void onCurrencySelected(WalletBalance walletBalance);

        public void onCancel();
    }

    private ActionListener actionListener;

    public SelectWalletCurrencyDialogFragment() {
    }

    /**
     * None of the arguments is checked here; a null walletData gives two empty lists, and a null
     * listener makes row taps do nothing.
     */
    public static SelectWalletCurrencyDialogFragment newInstance(WalletBalance selectedWalletCurrency, WalletData walletData, ActionListener actionListener) {
        SelectWalletCurrencyDialogFragment frag = new SelectWalletCurrencyDialogFragment();
        frag.actionListener = actionListener;
        frag.selectedWalletCurrency = selectedWalletCurrency;
        frag.walletData = walletData;

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Full-screen peek height plus the expanded state opens the sheet at full height, as in
        // the country-state dialog.
        dialog.setOnShowListener(dialog1 -> {

            BottomSheetDialog d = (BottomSheetDialog) dialog1;

            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(one.socializer.android.R.layout.dialog_select_wallet_currency, container, false);

        TextView txtCancel = view.findViewById(one.socializer.android.R.id.txt_cancel);
        RecyclerView fiatRecyclerView = view.findViewById(one.socializer.android.R.id.list_fiat_wallet);
        RecyclerView cryptoRecyclerView = view.findViewById(one.socializer.android.R.id.list_crypto_wallet);

        fiatRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fiatRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        cryptoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cryptoRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // One listener serves both lists, so a tap does not say which list it came from, and the
        // position argument is ignored.
        walletBalanceListAdapterListener = new UnusedAppRestrictionsBackportServiceConnection$1.OnWalletClickListener() {
            @Override
            public void onItemClicked(WalletBalance walletBalance, int position) {
                // Dismissal happens only inside this check, so with no listener set a row tap
                // leaves the dialog open.
                if(actionListener != null) {
                    actionListener.onCurrencySelected(walletBalance);
                    dismiss();
                }
            }

            @Override
            public void onItemLongClicked(WalletBalance walletBalance, int position) {

            }
        };

        // Without walletData neither RecyclerView gets an adapter, so both stay empty.
        if(walletData != null) {
            UnusedAppRestrictionsBackportServiceConnection$1 fiatWalletBalanceListAdapter = new UnusedAppRestrictionsBackportServiceConnection$1(walletData.getFiatWalletBalances(), selectedWalletCurrency, walletBalanceListAdapterListener, getContext());
            UnusedAppRestrictionsBackportServiceConnection$1 cryptoWalletBalanceListAdapter = new UnusedAppRestrictionsBackportServiceConnection$1(walletData.getCryptoWalletBalances(), selectedWalletCurrency, walletBalanceListAdapterListener, getContext());

            fiatRecyclerView.setAdapter(fiatWalletBalanceListAdapter);
            cryptoRecyclerView.setAdapter(cryptoWalletBalanceListAdapter);
        }

        // Unlike a row tap, cancel dismisses even when no listener is set.
        txtCancel.setOnClickListener(v -> {
            if(actionListener != null) {
                actionListener.onCancel();
            }

            dismiss();
        });

        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();

        // After this, a tap or cancel that arrives late cannot reach the caller's listener.
        actionListener = null;
        walletBalanceListAdapterListener = null;
    }
}
