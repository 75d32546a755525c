/*
 * Collects a bank account's details (IBAN, SWIFT/BIC, bank name, description, street address,
 * currency and country) in a bottom sheet that opens at full screen height. Each keystroke runs
 * the iban4j validators and recomputes whether the add button is enabled and which labels are
 * coloured as valid or missing. The validator watchers set the isIbanValid and isSwiftValid flags,
 * and enableDisableAddBankAccountButton reads them. Tapping add starts an ActivityInfoCompat task
 * on the thread pool with the entered values. On success the task hands the resulting UserIdentity
 * to the listener and closes the sheet; on failure it shows an error with the returned message.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.FiatCurrency;
import net.dalnevex.client.android.wallet.models.WalletCountry;

import o.ActivityInfoCompat;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getNamedColorStateListFromInt;

import org.iban4j.BicUtil;
import org.iban4j.IbanUtil;

import one.socializer.android.R;

public class AddBankAccountDialogFragment extends BaseBottomSheetDialogFragment {


    /**
     * Set only by newInstance. onDestroyView clears it, so a request that finishes after the view
     * is gone reports to nobody, and a view rebuilt later has an add button that does nothing.
     */
    private AddBankAddedListener actionListener;
    /**
     * Bound in onCreateView and nulled in onDestroyView, so any code that runs outside that window
     * sees null.
     */
    private EditText  edtStreet,edtStreetNumber,edtCity,edtPostalCode,edtBankName,edtIban,edtDescription,edtSwift;
    private TextView txtStreet,txtStreetNumber,txtCity,txtPostalCode,txtBankName,txtIban,txtSwift,txtCurrency,txtCountry;
    private TextView txtCurrencyLabel,txtCountryLabel;
    private RelativeLayout lytCurrency,lytCountry;
    private TextWatcher textWatcher,textWatcherIbanValidator,textWatcherSwiftValidator;
    private FiatCurrency selectedFiatCurrency;
    /**
     * Both start false and only the two validator watchers change them, so the button stays
     * disabled until the current IBAN and BIC text has passed validation.
     */
    private boolean isIbanValid,isSwiftValid;
    private TextView txtAddBankAccount;
    private RelativeLayout fullScreenLoader;
    private WalletCountry selectedCountry;
    /**
     * Passed unchanged to both pickers and to the add request.
     */
    private UserIdentity localUserIdentity;
    /**
     * The listener and identity are stored on the instance, not in the arguments bundle. A
     * fragment the system recreates from saved state therefore has no listener, and closes itself.
     */
    public static AddBankAccountDialogFragment newInstance(UserIdentity localUserIdentity, AddBankAddedListener actionListener) {
        AddBankAccountDialogFragment fragment = new AddBankAccountDialogFragment();
        fragment.actionListener = actionListener;
        fragment.localUserIdentity = localUserIdentity;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreated has no listener, so its add button would do nothing, and it
        // closes.
        if (savedInstanceState != null && actionListener == null) {
            dismiss();
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs once the dialog is shown, when the sheet container exists. The peek height is set
        // to the full display height, so the collapsed state covers the whole screen. On a
        // 2400-pixel-tall display the peek is 2400, and the sheet cannot rest half open.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            // If the container is not found, the sheet keeps its default peek and state.
            FrameLayout bottomSheet = d.findViewById(org.jitsi.meet.sdk.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Resources.getSystem gives the whole display's metrics, not the window's, so
                // system bars count toward this height.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_bank_account, container, false);
        txtAddBankAccount = view.findViewById(R.id.txt_add_bank_account);

        txtCountry = view.findViewById(R.id.txt_country);
        txtCountryLabel = view.findViewById(R.id.txt_country_label);


        edtIban = view.findViewById(R.id.edt_iban);
        txtIban = view.findViewById(R.id.txt_iban);

        edtBankName = view.findViewById(R.id.edt_bank_name);
        txtBankName = view.findViewById(R.id.txt_bank_name);

        edtSwift = view.findViewById(R.id.edt_swift);
        txtSwift = view.findViewById(R.id.txt_swift);

        edtDescription = view.findViewById(R.id.edt_description);

        edtStreet = view.findViewById(R.id.edt_street);
        txtStreet = view.findViewById(R.id.txt_street);


        edtStreetNumber = view.findViewById(R.id.edt_street_number);
        txtStreetNumber = view.findViewById(R.id.txt_street_number);

        edtCity = view.findViewById(R.id.edt_city);
        txtCity = view.findViewById(R.id.txt_city);

        edtPostalCode = view.findViewById(R.id.edt_postal_code);
        txtPostalCode = view.findViewById(R.id.txt_postal_code);


        lytCurrency = view.findViewById(R.id.lyt_country == 0 ? R.id.lyt_currency : R.id.lyt_currency);
        lytCountry = view.findViewById(R.id.lyt_country);

        fullScreenLoader = view.findViewById(R.id.full_screen_loader);
        txtCurrency = view.findViewById(R.id.txt_currency);
        txtCurrencyLabel = view.findViewById(R.id.txt_currency_label);

        // Hidden at start; showLoader toggles it while a request runs.
        fullScreenLoader.setVisibility(View.GONE);

        // The view helper class is resolved at runtime and applied to the clickable views
        try {
            // The same runtime class is used three times: its no-argument static asInterface
            // returns an object, and asBinder is then called on that object with one view. The
            // order of views does not depend on any other step here.
            Object currencyViewHelper = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asInterface").invoke(null);
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asBinder", View.class).invoke(currencyViewHelper, lytCurrency);

            Object countryViewHelper = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asInterface").invoke(null);
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asBinder", View.class).invoke(countryViewHelper, lytCountry);

            Object addButtonViewHelper = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asInterface").invoke(null);
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asBinder", View.class).invoke(addButtonViewHelper, txtAddBankAccount);
        } catch (Throwable e) {
            // Reflective calls wrap the target's own exception in an InvocationTargetException, so
            // its cause is rethrown when present. Any failure therefore aborts view creation.
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }


        // Shared by every text field; it only recomputes the button state and the label colours,
        // so it must run after any validator on the same field.
        textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableDisableAddBankAccountButton();
            }
        };

        // IbanUtil.validate throws when the text is not a valid IBAN. Any throwable counts as
        // invalid: the label turns carmine_red and the flag drops. A passing value turns the label
        // colorAccent.
        textWatcherIbanValidator = new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The guards let the watcher do nothing once the views have been nulled.
                if (txtIban != null && edtIban != null && edtIban.getText() != null) {
                    try {
                        IbanUtil.validate(edtIban.getText().toString());
                        txtIban.setTextColor(ContextCompat.getColor(CnxComBaseApp.asInterface(), R.color.colorAccent));
                        isIbanValid = true;
                    } catch (Throwable e) {
                        txtIban.setTextColor(ContextCompat.getColor(CnxComBaseApp.asInterface(), R.color.carmine_red));
                        isIbanValid = false;
                    }
                }
            }
        };


        // Same scheme as the IBAN watcher, using BicUtil for the SWIFT/BIC code and the
        // isSwiftValid flag.
        textWatcherSwiftValidator = new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (txtSwift != null && edtSwift != null && edtSwift.getText() != null) {
                    try {
                        BicUtil.validate(edtSwift.getText().toString());
                        txtSwift.setTextColor(ContextCompat.getColor(CnxComBaseApp.asInterface(), R.color.colorAccent));
                        isSwiftValid = true;
                    } catch (Throwable e) {
                        txtSwift.setTextColor(ContextCompat.getColor(CnxComBaseApp.asInterface(), R.color.carmine_red));
                        isSwiftValid = false;
                    }
                }
            }
        };

        // Each of the IBAN and SWIFT fields gets its own validator and the shared watcher. Watchers
        // run in the order added, so the validator sets its flag before the button is evaluated.
        edtIban.addTextChangedListener(textWatcherIbanValidator);
        edtIban.addTextChangedListener(textWatcher);

        edtSwift.addTextChangedListener(textWatcherSwiftValidator);
        edtSwift.addTextChangedListener(textWatcher);

        // The description has no label, so it takes part only in the enable check.
        edtDescription.addTextChangedListener(textWatcher);
        edtBankName.addTextChangedListener(textWatcher);

        edtStreet.addTextChangedListener(textWatcher);
        edtStreetNumber.addTextChangedListener(textWatcher);
        edtCity.addTextChangedListener(textWatcher);
        edtPostalCode.addTextChangedListener(textWatcher);



        // Opens the currency picker with the current choice. Its callback stores the new currency,
        // shows its symbol and re-evaluates the button, because a selection does not trigger any
        // text watcher. setCancelable(false) blocks closing the picker with back or an outside
        // touch.
        lytCurrency.setOnClickListener(view1 -> {

            AddBankSelectCurrencyDialogFragment fragment = AddBankSelectCurrencyDialogFragment.newInstance(localUserIdentity, selectedFiatCurrency, new AddBankSelectCurrencyDialogFragment.CurrencySelectListener() {
                @Override
                public void onCurrencySelected(FiatCurrency fiatCurrency) {
                    selectedFiatCurrency = fiatCurrency;
                    updateCurrencyUI();
                    enableDisableAddBankAccountButton();
                }
            });
            fragment.setCancelable(false);
            fragment.show(getChildFragmentManager(), AddCryptoSelectCurrencyDialogFragment.class.getName());


        });

        // Mirrors the currency picker for the country; the callback refreshes the shown name and
        // the button state.
        lytCountry.setOnClickListener(view1 -> {

            WalletSelectCountryDialogFragment fragment = WalletSelectCountryDialogFragment.newInstance(localUserIdentity, selectedCountry, new WalletSelectCountryDialogFragment.OnCountrySelectedListener() {
                @Override
                public void onCountrySelected(WalletCountry walletCountry) {
                    selectedCountry = walletCountry;
                    updateCountryUI();
                    enableDisableAddBankAccountButton();
                }
            });
            fragment.setCancelable(false);
            fragment.show(getChildFragmentManager(), WalletSelectCountryDialogFragment.class.getName());


        });



        // The button is normally enabled only when the form is complete. The handler still
        // re-checks the listener and each field, and it does nothing when any check fails.
        txtAddBankAccount.setOnClickListener(v -> {

            if (actionListener != null) {

                // selectedCountry is read below without being part of this check.
                if (edtIban != null && edtBankName != null && edtDescription != null && edtSwift != null && edtStreet != null && edtStreetNumber != null && edtCity != null && edtPostalCode != null && selectedFiatCurrency != null) {



                    // Values are taken as typed, without trimming, so surrounding spaces reach the
                    // request.
                    String iban = edtIban.getText().toString();
                    String bankName = edtBankName.getText().toString();
                    String description = edtDescription.getText().toString();

                    String swift = edtSwift.getText().toString();
                    String street = edtStreet.getText().toString();
                    String streetNumber = edtStreetNumber.getText().toString();
                    String city = edtCity.getText().toString();
                    String postalCode = edtPostalCode.getText().toString();

                    // The currency is sent as its fiat symbol and the country as its code, while
                    // the UI shows the country's name.
                    String currencySymbol =  selectedFiatCurrency.getFiatSymbol();
                    String countryCode =  selectedCountry.getCountryCode();


                    // Arguments are positional: postal code comes before city, and IBAN and
                    // currency come last, so any reorder must match the ActivityInfoCompat
                    // constructor. Inside this lambda, this is the fragment, not the click
                    // listener. executeOnExecutor with THREAD_POOL_EXECUTOR runs the task in
                    // parallel instead of on AsyncTask's serial default.
                    new ActivityInfoCompat(localUserIdentity, bankName, description, swift, street, streetNumber,postalCode,city,countryCode, iban,currencySymbol, this, new getNamedColorStateListFromInt() {
                        @Override
                        public void onTransact(UserIdentity userIdentity) {

                            // Re-checked because onDestroyView may have cleared the listener while
                            // the request was running.
                            if (actionListener != null) {
                                actionListener.onBankAccountAdded(userIdentity);
                            }

                            // The request can end after the app went to the background and the
                            // state was saved, where dismiss() would throw.
                            dismissAllowingStateLoss();
                        }
                        // Error path; the sheet stays open so the user can correct the input and
                        // retry.
                        @Override
                        public void cancel(UserIdentity userIdentity, String message) {
                            // A detached fragment has no activity, so the error is dropped instead
                            // of being shown.
                            if (getActivity() != null) {
                                String title = getString(R.string.error);
                                // Shows the error dialog through the runtime-resolved dialog helper
                                try {
                                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574, 8, (char) 37278))
                                            .getMethod("asBinder", String.class, String.class, Activity.class)
                                            .invoke(null, title, message, getActivity());
                                } catch (Throwable e) {
                                    // Same unwrapping as in onCreateView, so the helper's real
                                    // exception propagates.
                                    throw rethrow(e.getCause() != null ? e.getCause() : e);
                                }
                            }
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });


        // Only the close item is handled here. Returning true consumes it; other items return
        // false and fall through to default handling.
        MaterialToolbar topAppBar = view.findViewById(R.id.topAppBar);
        topAppBar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() ==  R.id.top_app_bar_close) {
                // Runtime-resolved helper that takes the activity before the dialog closes
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185, 11, (char) 0))
                            .getMethod("INotificationSideChannel", Activity.class).invoke(null, getActivity());
                } catch (Throwable e) {
                    // If the helper throws, the rethrow happens before dismiss, and the sheet
                    // stays open.
                    throw rethrow(e.getCause() != null ? e.getCause() : e);
                }
                dismiss();
                return true;
            }

            return false;
        });
        return view;
    }


    /**
     * Does nothing until a currency is chosen or after the view is destroyed.
     */
    private void updateCurrencyUI() {
        if (selectedFiatCurrency != null) {
            if (txtCurrency != null) {
                txtCurrency.setText(selectedFiatCurrency.getFiatSymbol());
            }
        }
    }


    /**
     * Shows the human-readable name; the request later sends getCountryCode instead.
     */
    private void updateCountryUI() {
        if (selectedCountry != null) {
            if (txtCountry != null) {
                txtCountry.setText(selectedCountry.getCountryName());
            }
        }
    }

    /**
     * Called after every edit and each picker choice. The button is enabled only when both
     * validator flags are true, all seven text fields are non-empty, and both a currency and a
     * country are chosen. Example: every field is filled but the BIC fails BicUtil, so
     * isSwiftValid is false and the button stays disabled. The label colours are then refreshed;
     * the IBAN and SWIFT labels are coloured by their validators instead.
     */
    private void enableDisableAddBankAccountButton() {
        if (txtAddBankAccount != null) {
            // TextUtils.isEmpty only checks length, so a field holding just a space counts as
            // filled.
            if (isIbanValid && isSwiftValid && edtIban != null && edtIban.getText() != null && !TextUtils.isEmpty(edtIban.getText().toString())
                    && edtBankName != null && edtBankName.getText() != null && !TextUtils.isEmpty(edtBankName.getText().toString())  && edtDescription != null && edtDescription.getText() != null && !TextUtils.isEmpty(edtDescription.getText().toString())
                    && edtSwift != null && edtSwift.getText() != null && !TextUtils.isEmpty(edtSwift.getText().toString()) && edtStreet != null && edtStreet.getText() != null && !TextUtils.isEmpty(edtStreet.getText().toString())
                    && edtStreetNumber != null && edtStreetNumber.getText() != null && !TextUtils.isEmpty(edtStreetNumber.getText().toString())  && edtCity != null && edtCity.getText() != null && !TextUtils.isEmpty(edtCity.getText().toString())
                    && edtPostalCode != null && edtPostalCode.getText() != null && !TextUtils.isEmpty(edtPostalCode.getText().toString()) && selectedFiatCurrency != null && selectedCountry != null
                    ) {
                txtAddBankAccount.setEnabled(true);
            } else {
                txtAddBankAccount.setEnabled(false);
            }
        }

        // The five address and bank-name labels follow emptiness alone: colorAccent when filled,
        // carmine_red when empty.
        changeValidationColor(edtBankName, txtBankName);
        changeValidationColor(edtCity, txtCity);
        changeValidationColor(edtStreet, txtStreet);
        changeValidationColor(edtStreetNumber, txtStreetNumber);
        changeValidationColor(edtPostalCode, txtPostalCode);

        // The currency and country labels turn red until a choice is made, which shows which pick
        // is still missing.
        if (selectedFiatCurrency != null) {
            txtCurrencyLabel.setTextColor(ContextCompat.getColor(CnxComBaseApp.asInterface(), R.color.colorAccent));
        } else {
            txtCurrencyLabel.setTextColor(ContextCompat.getColor(CnxComBaseApp.asInterface(), R.color.carmine_red));
        }

        if (selectedCountry != null) {
            txtCountryLabel.setTextColor(ContextCompat.getColor(CnxComBaseApp.asInterface(), R.color.colorAccent));
        } else {
            txtCountryLabel.setTextColor(ContextCompat.getColor(CnxComBaseApp.asInterface(), R.color.carmine_red));
        }

    }

    /**
     * Does nothing when the field is null. Otherwise the label colour reflects only whether the
     * text is non-empty, not whether it is well-formed.
     */
    private void changeValidationColor(EditText editText, TextView textView) {
        if (editText != null && editText.getText() != null) {
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                textView.setTextColor(ContextCompat.getColor(CnxComBaseApp.asInterface(), R.color.colorAccent));
            } else {
                textView.setTextColor(ContextCompat.getColor(CnxComBaseApp.asInterface(), R.color.carmine_red));
            }
        }
    }

    /**
     * Becomes a no-op once onDestroyView has nulled the loader.
     */
    @Override
    public void showLoader(boolean value) {
        if (fullScreenLoader != null) {
            fullScreenLoader.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * The listener is cleared first, so callbacks from a request still running deliver nothing.
     * Each field has its watchers removed before its reference is dropped. The shared watcher
     * stays non-null until every field has released it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionListener = null;
        if (edtIban != null) {
            if(textWatcher!= null) {
                edtIban.removeTextChangedListener(textWatcher);
            }

            if(textWatcherIbanValidator!= null) {
                edtIban.removeTextChangedListener(textWatcherIbanValidator);
                textWatcherIbanValidator = null;
            }
            edtIban = null;
        }
        if (edtBankName != null) {
            if(textWatcher!= null) {
                edtBankName.removeTextChangedListener(textWatcher);
            }
            edtBankName = null;
        }

        if (edtSwift!= null) {
            if(textWatcher!= null) {
                edtSwift.removeTextChangedListener(textWatcher);
            }
            if(textWatcherSwiftValidator!= null) {
                edtSwift.removeTextChangedListener(textWatcherSwiftValidator);
                textWatcherSwiftValidator = null;
            }
            edtSwift = null;
        }
        if (edtDescription != null) {
            if(textWatcher!= null) {
                edtDescription.removeTextChangedListener(textWatcher);
            }

            edtDescription = null;
        }

        if (edtStreet != null) {
            if(textWatcher!= null) {
                edtStreet.removeTextChangedListener(textWatcher);
            }
            edtStreet = null;
        }

        if (edtStreetNumber != null) {
            if(textWatcher!= null) {
                edtStreetNumber.removeTextChangedListener(textWatcher);
            }
            edtStreetNumber = null;
        }
        if (edtCity != null) {
            if(textWatcher!= null) {
                edtCity.removeTextChangedListener(textWatcher);
            }
            edtCity = null;
        }

        if (edtPostalCode != null) {
            if(textWatcher!= null) {
                edtPostalCode.removeTextChangedListener(textWatcher);
            }
            edtPostalCode = null;
        }
        // Nulled only here, after the last field has removed it; clearing it earlier would skip
        // the remaining removals.
        textWatcher = null;
        lytCurrency = null;
        lytCountry = null;
        fullScreenLoader = null;
        txtCurrency = null;
        txtCountry = null;

        txtBankName = null;
        txtCity = null;
        txtStreet = null;
        txtStreetNumber = null;
        txtPostalCode = null;
        txtCountryLabel = null;
        txtCurrencyLabel = null;
        txtAddBankAccount = null;

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, and T is inferred as RuntimeException at each call site, so
        // checked exceptions pass without being declared. The method never returns normally. Its
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }

    /**
     * Receives the UserIdentity produced by the add request, after which the sheet closes.
     */
    public interface AddBankAddedListener {
        void onBankAccountAdded(UserIdentity localUserIdentity);
    }
}
