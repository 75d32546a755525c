/*
 * Shows a full-height bottom sheet that lists the wallet countries allowing bank withdrawal, and
 * reports the one the user taps. newInstance stores the identity, the current selection and a
 * callback in fields. onCreateView builds the empty list and starts a background task. That task's
 * success callback turns countries into OptionInfo rows and marks the current one, and its error
 * callback shows a message through a helper resolved at runtime. Tapping a row stores the country,
 * notifies OnCountrySelectedListener and dismisses; the close item dismisses without notifying.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import net.dalnevex.client.android.adapters.OptionInfoListAdapter;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.OptionInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletCountry;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ShortcutInfoChangeListener;

import org.jitsi.meet.sdk.R;

public class WalletSelectCountryDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Set only through newInstance and may be null; a tap then still stores the country and
     * dismisses.
     */
    private OnCountrySelectedListener actionListener;
    private OptionInfoListAdapter optionInfoListAdapter;
    private OptionInfoListAdapter.INotificationSideChannel optionInfoListAdapterListener;
    private UserIdentity localUserIdentity;
    /**
     * The current choice; it pre-marks the matching row and is overwritten when a row is tapped.
     */
    private WalletCountry selectedWalletCountry;
    private RelativeLayout fullScreenLoader;
    /**
     * Replaced by whatever list the task returns, null included, and it keeps the countries that
     * were filtered out of the rows.
     */
    private ArrayList<WalletCountry> walletCountries=new ArrayList<>();

    public WalletSelectCountryDialogFragment() {
        // Required empty public constructor
    }


    /**
     * Values go into fields rather than the arguments Bundle, so an instance the system recreates
     * has a null identity, selection and listener.
     */
    public static WalletSelectCountryDialogFragment newInstance(UserIdentity localUserIdentity, WalletCountry selectedWalletCountry, OnCountrySelectedListener actionListener) {
        WalletSelectCountryDialogFragment fragment = new WalletSelectCountryDialogFragment();
        fragment.actionListener=actionListener;
        fragment.selectedWalletCountry=selectedWalletCountry;
        fragment.localUserIdentity=localUserIdentity;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The bottom sheet view exists only once the dialog is shown, so the expansion is done in
        // the show listener.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

                // Get the height of the screen
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                int screenHeight = displayMetrics.heightPixels;

                // Set the peek height to the screen's height, making it full screen
                behavior.setPeekHeight(screenHeight);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        return dialog;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(one.socializer.android.R.layout.layout_wallet_select_country_dialog, container, false);

        RecyclerView countryList=view.findViewById(one.socializer.android.R.id.list_country);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        countryList.setLayoutManager(linearLayoutManager);
        countryList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        fullScreenLoader=view.findViewById(one.socializer.android.R.id.full_screen_loader);
        // Hidden until showLoader(true) is called.
        fullScreenLoader.setVisibility(View.GONE);

        // dataMode is ignored, and a null selection is ignored too, leaving the sheet open.
        optionInfoListAdapterListener=new OptionInfoListAdapter.INotificationSideChannel() {
            @Override
            public void onTransact(OptionInfo selectedOptionInfo, int dataMode) {
                if (selectedOptionInfo!=null)
                {
                    // getObject holds the WalletCountry that the task callback below stored, so
                    // this cast matches the rows built there.
                    selectedWalletCountry=(WalletCountry) selectedOptionInfo.getObject();
                    if (actionListener!=null)
                        actionListener.onCountrySelected(selectedWalletCountry);
                    dismiss();
                }
            }
        };

        // Starts with no rows in single-select mode; rows arrive when the background task reports
        // back.
        optionInfoListAdapter=new OptionInfoListAdapter(new ArrayList<>(), optionInfoListAdapterListener, OptionInfoListAdapter.SELECT_MODE.SINGLE, getContext());
        countryList.setAdapter(optionInfoListAdapter);

        MaterialToolbar bottomAppBar = view.findViewById(one.socializer.android.R.id.topAppBar);
        bottomAppBar.setOnMenuItemClickListener(menuItem -> {
            // Check if the click is on a menu item
            int itemId = menuItem.getItemId();
            // Any other item returns false, so the toolbar treats it as unhandled.
            if (itemId == one.socializer.android.R.id.top_app_bar_close) {

                dismiss();
                return true;
            }

            return false;
        });


        // Gets the identity, a false flag and this fragment. The callback has two onTransact
        // overloads, one taking a country list and one taking an error message.
        ShortcutInfoChangeListener getAvailableWalletCountriesAsync=new ShortcutInfoChangeListener(localUserIdentity, false, this, new ShortcutInfoChangeListener.INotificationSideChannel() {
            @Override
            public void onTransact(UserIdentity userIdentity, ArrayList<WalletCountry> walletCountryList) {
                // The adapter is null after onDestroyView, so a result that arrives once the view
                // is gone is dropped.
                if (optionInfoListAdapter!=null)
                {
                    walletCountries=walletCountryList;
                    ArrayList<OptionInfo> countryOptions=new ArrayList<>();

                    // A null list still replaces walletCountries but leaves the adapter's rows
                    // untouched.
                    if (walletCountryList!=null)
                    {
                        for (WalletCountry walletCountry:walletCountryList)
                        {
                            // Only countries that allow bank withdrawal become rows. For example,
                            // with three countries of which one is disallowed, two rows are shown
                            // while walletCountries keeps all three.
                            if (walletCountry!=null && walletCountry.isAllowBankWithdrawal())
                            {
                                OptionInfo walletCountryOptionInfo=new OptionInfo();

                                walletCountryOptionInfo.setOptionId(String.valueOf(walletCountry.getId()));
                                walletCountryOptionInfo.setOptionName(walletCountry.getCountryName());
                                walletCountryOptionInfo.setObject(walletCountry);
                                // A row is pre-selected only when both the country code and the
                                // name equal the current selection's; the same code with a
                                // different name is not marked.
                                if (selectedWalletCountry!=null &&
                                        selectedWalletCountry.getCountryCode().equals(walletCountry.getCountryCode()) &&
                                        selectedWalletCountry.getCountryName().equals(walletCountry.getCountryName()))
                                {
                                    walletCountryOptionInfo.setSelected(true);
                                }
                                countryOptions.add(walletCountryOptionInfo);
                            }
                        }
                        // Hands the built rows to the adapter through cancel.
                        optionInfoListAdapter.cancel(countryOptions);
                    }
                }
            }

            @Override
            public void onTransact(UserIdentity userIdentity, String errorMessage) {
                try {
                    // No message is shown while the fragment is detached from an activity.
                    if (getActivity()!=null)
                    {
                        String title=getString(2131952795);
                        FragmentActivity activity=getActivity();
                        // The error is shown through a reflectively resolved helper
                        try {
                            // Title, error text and activity go, in that order, to a static
                            // asBinder(String, String, Activity) method on a class resolved at
                            // runtime.
                            Object[] args = {title, errorMessage, activity};
                            int classKey = android.os.Process.getGidForName("") + 8575;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classKey,
                                    9 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (37279 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                    .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            // An error thrown inside the invoked method arrives wrapped, so its
                            // cause is rethrown; lookup errors have no cause and are rethrown as
                            // they are.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                } catch (Throwable thrown) {
                    // Lets the caught Throwable leave the callback without being wrapped.
                    throw rethrow(thrown);
                }
            }

            // Casting to the inferred type lets a checked Throwable be thrown from a method that
            // declares none.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // Runs on AsyncTask's shared thread pool with no parameters.
        getAvailableWalletCountriesAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

        return view;
    }

    @Override
    public void showLoader(boolean showLoader) {
        // The null check covers calls made before onCreateView or after onDestroyView.
        if (fullScreenLoader!=null)
            fullScreenLoader.setVisibility((showLoader?View.VISIBLE:View.GONE));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these releases the caller's listener and the views; the adapter null check in
        // the task callback depends on this.
        actionListener=null;
        optionInfoListAdapterListener=null;
        optionInfoListAdapter=null;
        fullScreenLoader=null;
    }


    public interface OnCountrySelectedListener
    {
        /**
         * Receives the tapped country just before the sheet dismisses.
         */
        void onCountrySelected(WalletCountry selectedWalletCountry);
    }
}
