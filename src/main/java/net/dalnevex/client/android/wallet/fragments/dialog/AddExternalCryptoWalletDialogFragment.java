/*
 * Shows a full-height bottom sheet where the user enters a wallet address and description and
 * picks a crypto currency, then submits them in a background task. The text fields and the
 * currency picker each re-check whether the add button is enabled, and the button stays disabled
 * until all three values are present. Submitting runs a UserActionTask whose callbacks either
 * notify the WalletListener and dismiss, or pass the error to a reflectively resolved static
 * method. Several view setup steps and the close action also go through methods looked up by
 * reflection from classes returned by PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel.
 * onDestroyView drops every view reference and the listener, so later callbacks must tolerate
 * nulls.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.CryptoCurrency;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.UserActionTask;
import o.getNamedColorStateListFromInt;

import org.jitsi.meet.sdk.R;

public class AddExternalCryptoWalletDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Set only through newInstance and nulled in onDestroyView, so every use checks it for null
     * first.
     */
    private WalletListener actionListener;

    private TextView txtAddCryptoWallet;
    private EditText edtWalletAddress, edtDescription;
    private RelativeLayout lytCurrency, fullScreenLoader;
    private TextView txtCurrency;
    private TextWatcher textWatcher;

    /**
     * Stays null until the user picks a currency in the child dialog; while null, the add button
     * stays disabled and clicks on it return early.
     */
    private CryptoCurrency selectedCryptoCurrency;
    private UserIdentity localUserIdentity;

    /**
     * Assigns the listener and identity straight to fields instead of an arguments Bundle, so they
     * exist only on the instance created here.
     */
    public static AddExternalCryptoWalletDialogFragment newInstance(UserIdentity localUserIdentity, WalletListener actionListener) {
        AddExternalCryptoWalletDialogFragment fragment = new AddExternalCryptoWalletDialogFragment();
        fragment.actionListener = actionListener;
        fragment.localUserIdentity = localUserIdentity;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type would
        // throw ClassCastException here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The sheet view exists only once the dialog is shown, so expansion is deferred to the
        // show listener.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Peek height is the full display height taken from system resources, so the
                // collapsed state already covers the screen and the sheet opens fully expanded.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The whole body sits in a try block because the reflective calls below can throw
            // checked Throwables, which are rethrown unchecked through sneakyThrow.
            View rootView = inflater.inflate(one.socializer.android.R.layout.layout_add_external_crypto_wallet_dialog, container, false);

            txtAddCryptoWallet = rootView.findViewById(one.socializer.android.R.id.txt_add_crypto_wallet);

            edtWalletAddress = rootView.findViewById(one.socializer.android.R.id.edt_wallet_address);
            edtDescription = rootView.findViewById(one.socializer.android.R.id.edt_description);

            lytCurrency = rootView.findViewById(one.socializer.android.R.id.lyt_currency);
            fullScreenLoader = rootView.findViewById(one.socializer.android.R.id.full_screen_loader);
            // The loader starts hidden; showLoader switches it on and off later.
            fullScreenLoader.setVisibility(View.GONE);

            txtCurrency = rootView.findViewById(one.socializer.android.R.id.txt_currency);

            // Helpers are resolved reflectively and applied to the currency row and the add button
            Object currencyHelper;
            // Resolves a class through the cancel call with three computed arguments and invokes
            // its static no-arg asInterface to get a helper instance.
            try {
                int i = 5464 - TextUtils.lastIndexOf("", '0', 0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                currencyHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 66,
                        (char) (27440 - View.getDefaultSize(0, 0)))).getMethod("asInterface", null).invoke(null, null);
            } catch (Throwable e) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown when present to surface the real exception; otherwise the reflection
                // error itself is thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                // Passes the currency row to the helper's asBinder(View), called on the instance
                // obtained just above.
                Object[] args = {lytCurrency};
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - Color.argb(0, 0, 0, 0),
                        65 - TextUtils.indexOf("", '0', 0), (char) (27440 - (ViewConfiguration.getEdgeSlop() >> 16))))
                        .getMethod("asBinder", View.class).invoke(currencyHelper, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Same pattern as the currency row: obtain a second helper through asInterface, then
            // hand it the add button view.
            Object addButtonHelper;
            try {
                int i = 5465 - Drawable.resolveOpacity(0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                addButtonHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 65,
                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 27440))).getMethod("asInterface", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = {txtAddCryptoWallet};
                int i = 5465 - Gravity.getAbsoluteGravity(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i,
                        67 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (View.MeasureSpec.getSize(0) + 27440))).getMethod("asBinder", View.class).invoke(addButtonHelper, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // One watcher instance serves both text fields, so any edit in either field
            // re-evaluates the button; the before and after callbacks have nothing to do.
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    enableDisableAddCryptoWalletButton();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };

            // Keeping the watcher in a field lets onDestroyView remove this exact instance from
            // both fields.
            edtWalletAddress.addTextChangedListener(textWatcher);
            edtDescription.addTextChangedListener(textWatcher);

            // Opens the currency picker as a child dialog and passes in the current selection;
            // setCancelable(false) below stops back presses and outside taps from dismissing it.
            lytCurrency.setOnClickListener(view -> {
                AddCryptoSelectCurrencyDialogFragment fragment = AddCryptoSelectCurrencyDialogFragment.newInstance(localUserIdentity, selectedCryptoCurrency, new AddCryptoSelectCurrencyDialogFragment.CryptoSelectListener() {
                    @Override
                    public void onCryptoSelected(CryptoCurrency cryptoCurrency) {
                        // Store the choice first, because both the label update and the button
                        // check read selectedCryptoCurrency.
                        selectedCryptoCurrency = cryptoCurrency;
                        updateCurrencyUI();
                        enableDisableAddCryptoWalletButton();
                    }
                });
                fragment.setCancelable(false);
                fragment.show(getChildFragmentManager(), AddCryptoSelectCurrencyDialogFragment.class.getName());
            });

            txtAddCryptoWallet.setOnClickListener(view -> {
                // Repeats the enable rules at click time, because the views and listener may
                // already be nulled by onDestroyView.
                if (actionListener == null || edtDescription == null || edtWalletAddress == null || selectedCryptoCurrency == null)
                    return;

                // Sends the raw field text, untrimmed, together with the currency symbol and this
                // fragment to the task.
                new UserActionTask(localUserIdentity,
                        edtWalletAddress.getText().toString(),
                        edtDescription.getText().toString(),
                        selectedCryptoCurrency.getCryptoSymbol(),
                        this,
                        new getNamedColorStateListFromInt() {
                            @Override
                            public void onTransact(UserIdentity userIdentity) {
                                // On success the listener gets the returned identity before the
                                // sheet closes; if the view is gone the listener is already null
                                // and only dismiss runs.
                                if (actionListener != null)
                                    actionListener.onWalletAdded(userIdentity);

                                AddExternalCryptoWalletDialogFragment.this.dismiss();
                            }

                            @Override
                            public void cancel(UserIdentity userIdentity, String error) {
                                try {
                                    if (getActivity() != null) {
                                        String title = getString(2131952795);
                                        FragmentActivity activity = getActivity();
                                        try {
                                            // The array is filled in the parameter order of the
                                            // method, with title at index 0, error at 1 and
                                            // activity at 2.
                                            Object[] args = new Object[3];
                                            args[2] = activity;
                                            args[1] = error;
                                            args[0] = title;
                                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574
                                                    - (ViewConfiguration.getScrollBarSize() >> 8), 8 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                                    (char) (Color.argb(0, 0, 0, 0) + 37278)))
                                                    .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    }
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            });

            MaterialToolbar topAppBar = rootView.findViewById(one.socializer.android.R.id.topAppBar);
            topAppBar.setOnMenuItemClickListener(item -> {
                try {
                    // Only the close item is handled: it calls a static
                    // INotificationSideChannel(Activity), dismisses and returns true to consume
                    // the click; other items return false.
                    if (item.getItemId() == one.socializer.android.R.id.top_app_bar_close) {
                        FragmentActivity activity = getActivity();
                        try {
                            Object[] args = {activity};
                            int i1 = TextUtils.lastIndexOf("", '0') + 12186;
                            int i2 = 10 - (byte) KeyEvent.getModifierMetaStateMask();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i1, i2,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)))
                                    .getMethod("INotificationSideChannel", Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        this.dismiss();
                        return true;
                    } else
                        return false;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });

            return rootView;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows the selected symbol in the currency row; does nothing if no currency is chosen yet or
     * the view has been destroyed.
     */
    final void updateCurrencyUI() {
        if (selectedCryptoCurrency != null && txtCurrency != null) {
            txtCurrency.setText(selectedCryptoCurrency.getCryptoSymbol());
        }
    }

    /**
     * Enables the button only when the address and description are non-empty and a currency is
     * chosen; for example, address "abc" with an empty description leaves it disabled until text
     * is typed.
     */
    private void enableDisableAddCryptoWalletButton() {
        if (txtAddCryptoWallet == null)
            return;

        txtAddCryptoWallet.setEnabled(
                edtWalletAddress != null &&
                        edtWalletAddress.getText() != null &&
                        !TextUtils.isEmpty(edtWalletAddress.getText().toString()) &&
                        !TextUtils.isEmpty(edtDescription.getText().toString()) &&
                        selectedCryptoCurrency != null &&
                        edtDescription != null &&
                        edtDescription.getText() != null
        );
    }

    /**
     * Null-safe so the task can call it after onDestroyView without crashing.
     */
    @Override
    public void showLoader(boolean loading) {
        if (fullScreenLoader != null)
            fullScreenLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears every view reference and detaches the shared watcher so nothing holds the destroyed
     * view tree; clearing actionListener turns later task callbacks into a plain dismiss.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionListener = null;

        txtAddCryptoWallet = null;

        if (edtWalletAddress != null) {
            if (textWatcher != null)
                edtWalletAddress.removeTextChangedListener(textWatcher);

            edtWalletAddress = null;
        }

        if (edtDescription != null) {
            if (textWatcher != null)
                edtDescription.removeTextChangedListener(textWatcher);

            edtDescription = null;
        }

        textWatcher = null;

        lytCurrency = null;
        fullScreenLoader = null;
        txtCurrency = null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites and the cast is erased, so the original
        // throwable propagates unchanged; the return type lets callers write "throw
        // sneakyThrow(x)" to satisfy flow analysis.
        throw (T) thrown;
    }

    /**
     * The single callback receives the identity the task reports after a wallet is added.
     */
    public interface WalletListener {
        void onWalletAdded(UserIdentity localUserIdentity);
    }
}
