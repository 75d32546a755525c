/*
 * Presents a full-height bottom sheet listing crypto currencies and passes the single one the user
 * taps to a CryptoSelectListener. onCreateView wires an empty single-select list and the toolbar
 * close item, then runs CryptoCurrencyLoadTask on the AsyncTask thread pool. Its onSuccess fills
 * the list with currencies that allow withdrawals and marks the caller's current choice; its
 * onError hands a title and the message to a class looked up at runtime. Once onDestroyView has
 * cleared the adapter, listener and loader, results arriving late are ignored.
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
import android.widget.RelativeLayout;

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
import net.dalnevex.client.android.wallet.models.CryptoCurrency;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.CryptoCurrencyLoadTask;

import org.jitsi.meet.sdk.R;

public class AddCryptoSelectCurrencyDialogFragment extends BaseBottomSheetDialogFragment {
    private CryptoSelectListener actionListener;
    /**
     * Overwritten by the fetched list, possibly null, including entries that never become rows.
     */
    private ArrayList<CryptoCurrency> cryptoCurrencies = new ArrayList<>();
    /**
     * Starts as the caller's current choice, used only to mark a row, and becomes the user's pick
     * on selection.
     */
    private CryptoCurrency selectedCryptoCurrency;
    /**
     * Held so onDestroyView can release it together with the adapter it was passed to.
     */
    private OptionInfoListAdapter.INotificationSideChannel optionInfoListAdapterListener;
    private OptionInfoListAdapter optionInfoListAdapter;
    private RelativeLayout fullScreenLoader;

    /**
     * Only forwarded to the load task.
     */
    private UserIdentity localUserIdentity;

    /**
     * The caller's values are kept in fields rather than fragment arguments, so they exist only on
     * this instance.
     */
    public static AddCryptoSelectCurrencyDialogFragment newInstance(UserIdentity userIdentity, CryptoCurrency selectedCurrency, CryptoSelectListener actionListener){
        AddCryptoSelectCurrencyDialogFragment f = new AddCryptoSelectCurrencyDialogFragment();
        f.actionListener = actionListener;
        f.selectedCryptoCurrency = selectedCurrency;
        f.localUserIdentity = userIdentity;
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheetLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetLayout != null) {
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
                // Peek height equal to the screen's pixel height, plus the expanded state, opens
                // the sheet at full height; without the container, defaults apply.
                bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(one.socializer.android.R.layout.layout_add_crypto_select_currency_dialog, container, false);
        RecyclerView currencyList = v.findViewById(one.socializer.android.R.id.list_crypto_currency);
        currencyList.setLayoutManager(new LinearLayoutManager(getContext()));
        currencyList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        fullScreenLoader = v.findViewById(one.socializer.android.R.id.full_screen_loader);
        // Stays hidden unless showLoader is called with true.
        fullScreenLoader.setVisibility(View.GONE);
        // A tap with a null OptionInfo does nothing. Otherwise the row's object is cast back to
        // CryptoCurrency, as every row is built from one, reported to the listener if still set,
        // and the sheet is dismissed.
        optionInfoListAdapterListener = (optionInfo, position) -> {
            if(optionInfo != null){
                selectedCryptoCurrency = (CryptoCurrency) optionInfo.getObject();
                if(actionListener != null){
                    actionListener.onCryptoSelected(selectedCryptoCurrency);
                }
                dismiss();
            }
        };
        // Empty at first; rows arrive only through the success callback.
        optionInfoListAdapter = new OptionInfoListAdapter(new ArrayList<>(), optionInfoListAdapterListener, OptionInfoListAdapter.SELECT_MODE.SINGLE, getContext());
        currencyList.setAdapter(optionInfoListAdapter);

        MaterialToolbar toolbar = v.findViewById(one.socializer.android.R.id.topAppBar);

        // Only the close item is consumed, with a true result; others return false.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == one.socializer.android.R.id.top_app_bar_close) {
                dismiss();
                return true;
            }
            return false;
        });

        // asynchronously load crypto currencies
        new CryptoCurrencyLoadTask(localUserIdentity, false, this, new CryptoCurrencyLoadTask.Callback() {
            // Delivers the loaded list. The thread pool executor lets this load run alongside
            // other AsyncTasks instead of after them.
            @Override
            public void onSuccess(UserIdentity localUserIdentity, ArrayList<CryptoCurrency> fetchedCryptoCurrencies) {
                // The adapter is null once the view is destroyed, so results that arrive later are
                // discarded.
                if (null != optionInfoListAdapter) {
                    cryptoCurrencies = fetchedCryptoCurrencies;
                    // On a null list the adapter is left as it was.
                    if (cryptoCurrencies != null) {
                        ArrayList<OptionInfo> optionInfos = new ArrayList<>();

                        for (CryptoCurrency currency : cryptoCurrencies) {
                            // Rows come only from non-null currencies with withdrawals allowed;
                            // for example, a list of four holding one null and one disallowed
                            // currency yields two rows.
                            if (currency != null && currency.isAllowWithdrawals()) {
                                OptionInfo info = new OptionInfo();
                                info.setOptionId(currency.getCryptoSymbol());
                                info.setOptionName(currency.getCryptoName());
                                info.setObject(currency);
                                // Marking relies on CryptoCurrency.equals; with no preselected
                                // currency, every row starts unmarked.
                                if (selectedCryptoCurrency != null && selectedCryptoCurrency.equals(currency)) {
                                    info.setSelected(true);
                                }
                                optionInfos.add(info);
                            }
                        }
                        // Passes the rows to the adapter via its cancel method, even when the list
                        // is empty.
                        optionInfoListAdapter.cancel(optionInfos);
                    }
                }
            }

            @Override
            public void onError(UserIdentity localUserIdentity, String message) {
                // Skipped entirely when the fragment is detached, because getString and the
                // activity both need an attached fragment.
                if (getActivity() != null) {
                    String title = getString(2131952795);
                    FragmentActivity activity = getActivity();
                    try {
                        // the error handler class is resolved at runtime and given the title, message and activity
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574, 8, (char) 37278))
                                .getMethod("asBinder", String.class, String.class, Activity.class)
                                .invoke(null, title, message, activity);
                    } catch (Throwable e) {
                        // A failure inside the invoked method arrives wrapped in
                        // InvocationTargetException, so its cause is unwrapped; exceptions from
                        // the lookup itself have no cause and are thrown as caught.
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                }
            }

            // The generic cast makes the compiler treat the throw as unchecked, so checked
            // exceptions propagate without being declared; returning RuntimeException allows the
            // throw rethrow(...) form.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return v;
    }

    @Override
    public void showLoader(boolean show) {
        // Guarded because onDestroyView sets the loader to null.
        if (fullScreenLoader != null) {
            fullScreenLoader.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView(){
        // Dropping these references makes every later callback and tap a no-op;
        // selectedCryptoCurrency and cryptoCurrencies are left in place.
        super.onDestroyView();
        actionListener = null;
        optionInfoListAdapterListener = null;
        optionInfoListAdapter = null;
        fullScreenLoader = null;
    }

    /**
     * Receives the tapped currency once, right before dismissal; closing from the toolbar calls
     * nothing.
     */
    public interface CryptoSelectListener {
        void onCryptoSelected(CryptoCurrency selectedCurrency);
    }
}
