/*
 * Full-height bottom sheet whose two rows, the lytBTC/txtBTC and lytETH/txtETH pairs, are filled
 * by an asynchronous deposit-address load. onCreateView inflates the layout, wires the close
 * button and starts a DepositAddressLoadTask on the thread pool with
 * WalletCryptoDepositDialogFragment$5 as its callback. That callback reaches the rows through the
 * static accessors at the end. showLoader, an override from the base class, toggles the
 * full-screen loader. onDestroyView clears the view fields, so the accessors return null once the
 * view is gone.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

import o.DepositAddressLoadTask;

import org.jitsi.meet.sdk.R;

public class WalletCryptoDepositDialogFragment extends BaseBottomSheetDialogFragment {
    private static final String ARG_LOCAL_USER_IDENTITY = "localUserIdentity";

    /**
     * Set by newInstance and also kept in the arguments, so a fragment the system recreates
     * through the no-arg constructor reads it back in onCreate.
     */
    private UserIdentity localUserIdentity = null;

    private RelativeLayout fullScreenLoader;
    private FrameLayout lytMain;
    private LinearLayout lytBTC;
    private TextView txtBTC;
    private LinearLayout lytETH;
    private TextView txtETH;

    public WalletCryptoDepositDialogFragment() {
    }

    public static WalletCryptoDepositDialogFragment newInstance(UserIdentity localUserIdentity) {
        WalletCryptoDepositDialogFragment fragment = new WalletCryptoDepositDialogFragment();
        fragment.localUserIdentity = localUserIdentity;
        Bundle args = new Bundle();
        args.putParcelable(ARG_LOCAL_USER_IDENTITY, localUserIdentity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments, as when the public constructor is used directly, the identity
            // stays null and the load task receives null.
            localUserIdentity = args.getParcelable(ARG_LOCAL_USER_IDENTITY);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // The listener runs once the dialog is shown, when the sheet's container view exists, so
        // its behavior can be fetched.
        bottomSheetDialog.setOnShowListener(di -> {
            BottomSheetDialog d = (BottomSheetDialog) di;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
                // Peek height is the full screen height from the system display metrics, so even
                // the collapsed state covers the screen. For example, on a 2400-pixel-tall display
                // the peek is 2400 pixels, and STATE_EXPANDED opens the sheet fully at once.
                int deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                behavior.setPeekHeight(deviceHeight);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(one.socializer.android.R.layout.layout_chat_self_destruct_image, container, false);

        fullScreenLoader = view.findViewById(one.socializer.android.R.id.full_screen_loader);
        lytMain = view.findViewById(one.socializer.android.R.id.lyt_main);
        lytBTC = view.findViewById(one.socializer.android.R.id.lyt_btc);
        txtBTC = view.findViewById(one.socializer.android.R.id.txt_btc);
        lytETH = view.findViewById(one.socializer.android.R.id.lyt_eth);
        txtETH = view.findViewById(one.socializer.android.R.id.txt_eth);

        // The loader starts hidden, and showLoader switches it on and off later.
        fullScreenLoader.setVisibility(View.GONE);

        com.google.android.material.appbar.MaterialToolbar  topAppBar = (com.google.android.material.appbar.MaterialToolbar) view.findViewById(one.socializer.android.R.id.topAppBar);

        // Only the close item is consumed. Any other item returns false, so default handling
        // applies.
        topAppBar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == one.socializer.android.R.id.top_app_bar_close) {
                dismiss();
                return true;
            }
            return false;
        });

        // The views are bound before the task starts, so a result delivered to
        // WalletCryptoDepositDialogFragment$5 finds them through the static accessors. The
        // identity, false and this fragment are passed to the task as given.
        DepositAddressLoadTask loadAssetDepositAddressTask = new DepositAddressLoadTask(localUserIdentity, false, WalletCryptoDepositDialogFragment.this, new WalletCryptoDepositDialogFragment$5(this));

        loadAssetDepositAddressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return view;
    }

    @Override
    public void showLoader(boolean isShow) {
        // The null check covers calls before onCreateView or after onDestroyView, when the loader
        // field is null.
        if(fullScreenLoader != null) {
            fullScreenLoader.setVisibility((isShow ? View.VISIBLE : View.GONE));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the view references lets the destroyed view tree be collected while the
        // fragment itself may live on. Afterwards the accessors below return null, so callers must
        // check.
        fullScreenLoader = null;
        lytMain = null;
        lytBTC = null;
        txtBTC = null;
        lytETH = null;
        txtETH = null;
    }

    // Accessors used by the deposit address callback
    static TextView INotificationSideChannel(WalletCryptoDepositDialogFragment fragment) {
        return fragment.txtETH;
    }

    static LinearLayout asBinder(WalletCryptoDepositDialogFragment fragment) {
        return fragment.lytETH;
    }

    static LinearLayout asInterface(WalletCryptoDepositDialogFragment fragment) {
        return fragment.lytBTC;
    }

    static TextView cancel(WalletCryptoDepositDialogFragment fragment) {
        return fragment.txtBTC;
    }

}
