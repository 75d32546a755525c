/*
 * Builds a bottom sheet form of seven text fields plus country and state pickers, and keeps the
 * Save button enabled only while the required values are present. onCreateView wires every
 * listener, disables Save on the still-empty form and then starts a getProtectionFlags task on the
 * thread pool, whose callback fills the form. Clicking Save takes the trimmed field texts and the
 * picked country and state into a JSON object and hands it to SaveTask, which sends it through
 * WalletClient. The numbered $N helper classes reach the private views and selections only through
 * the static accessors at the end of the class.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.CountryState;
import net.dalnevex.client.android.wallet.models.WalletCountry;

import o.AccountProfileData;
import o.WalletClient;
import o.WalletDialogTask;
import o.getNamedColorStateListFromInt;
import o.getProtectionFlags;

/**
 * Edits the account profile data of the wallet user (name, phone, address, country and state). It
 * is filled from the loaded profile (UpdateAccountProfileDataDialogFragment$1); saving sends it to
 * the wallet server, reloads the profile (UpdateAccountProfileDataDialogFragment$10) and closes.
 */
public class UpdateAccountProfileDataDialogFragment extends BaseBottomSheetDialogFragment {

    /** Told when the profile was saved and reloaded. */
    public interface ActionListener {
        void onTransact(UserIdentity userIdentity);
    }

    /**
     * Supplied only through newInstance; passed to the pickers, the load task and SaveTask as the
     * user whose profile is edited.
     */
    private UserIdentity localUserIdentity;
    /**
     * Read by the $N classes through the static cancel(fragment) accessor; this class never calls
     * it itself.
     */
    private ActionListener actionListener;
    private EditText edtFirstName, edtLastName, edtPhone, edtStreet, edtStreetNumber, edtCity, edtPostalCode;
    private TextView txtCountry, txtState;
    private MaterialButton btnSave;
    /**
     * Both selections stay null until the user picks one or a $N class sets them through the
     * accessors; a null country keeps Save disabled, a null state does not.
     */
    private WalletCountry selectedCountry;
    private CountryState selectedState;

    /**
     * Stores both values directly in fields before the sheet is shown, and onCreateView depends on
     * them, so create the sheet only through this method.
     */
    public static UpdateAccountProfileDataDialogFragment newInstance(UserIdentity localUserIdentity, ActionListener actionListener) {
        UpdateAccountProfileDataDialogFragment fragment = new UpdateAccountProfileDataDialogFragment();
        fragment.localUserIdentity = localUserIdentity;
        fragment.actionListener = actionListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(one.socializer.android.R.layout.layout_update_account_profile_data_dialog, container, false);
        edtFirstName = view.findViewById(one.socializer.android.R.id.edt_first_name);
        edtLastName = view.findViewById(one.socializer.android.R.id.edt_last_name);
        edtPhone = view.findViewById(one.socializer.android.R.id.edt_phone);
        edtStreet = view.findViewById(one.socializer.android.R.id.edt_street);
        edtStreetNumber = view.findViewById(one.socializer.android.R.id.edt_street_number);
        edtCity = view.findViewById(one.socializer.android.R.id.edt_city);
        edtPostalCode = view.findViewById(one.socializer.android.R.id.edt_postal_code);
        txtCountry = view.findViewById(one.socializer.android.R.id.txt_country);
        txtState = view.findViewById(one.socializer.android.R.id.txt_state);
        btnSave = view.findViewById(one.socializer.android.R.id.btn_save);

        // One watcher instance serves all seven fields, so an edit in any of them reaches the same
        // code.
        UpdateAccountProfileDataDialogFragment$2 textWatcher = new UpdateAccountProfileDataDialogFragment$2(this);
        for (EditText editText : new EditText[]{edtFirstName, edtLastName, edtPhone, edtStreet, edtStreetNumber, edtCity, edtPostalCode}) {
            editText.addTextChangedListener(textWatcher);
        }
        // Opens the country picker as a child fragment with the current choice preselected; the
        // lambda stores the result, shows its name and rechecks Save, because a country is one of
        // the required values.
        txtCountry.setOnClickListener(v -> WalletSelectCountryDialogFragment.newInstance(localUserIdentity, selectedCountry, country -> {
            selectedCountry = country;
            txtCountry.setText(country.getCountryName());
            enableDisableSaveButton();
        }).show(getChildFragmentManager(), WalletSelectCountryDialogFragment.class.getName()));
        // Works like the country picker but is independent of it: picking a country neither clears
        // the state nor is passed to this picker.
        txtState.setOnClickListener(v -> SelectCountryStateDialogFragment.newInstance(localUserIdentity, selectedState, state -> {
            selectedState = state;
            txtState.setText(state.getStateName());
            enableDisableSaveButton();
        }).show(getChildFragmentManager(), SelectCountryStateDialogFragment.class.getName()));
        view.findViewById(one.socializer.android.R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // The JSON is built at click time from trimmed texts; blank optional fields travel as
        // empty strings, while an unpicked country or state becomes null for the code, the name
        // and the state code.
        btnSave.setOnClickListener(v -> new SaveTask(this, AccountProfileData.json(text(edtFirstName), text(edtLastName),
                text(edtPhone), text(edtStreet), text(edtStreetNumber), text(edtCity), text(edtPostalCode),
                selectedCountry == null ? null : selectedCountry.getCountryCode(),
                selectedCountry == null ? null : selectedCountry.getCountryName(),
                selectedState == null ? null : selectedState.getStateCode()),
                new UpdateAccountProfileDataDialogFragment$10(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));
        // Runs once the views exist, so Save starts disabled on the empty form before the load
        // task can fill it.
        enableDisableSaveButton();
        // Started last, after every view and listener is set up, so its callback finds all fields
        // in place; it runs in parallel on the thread pool.
        new getProtectionFlags(localUserIdentity, false, this, new UpdateAccountProfileDataDialogFragment$1(this))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    /**
     * Null-safe and trimming, so a field holding only spaces yields "" and counts as empty; for
     * example " 10115 " becomes "10115".
     */
    private static String text(TextView textView) {
        return textView.getText() == null ? "" : textView.getText().toString().trim();
    }

    /** Save is possible once the name, the address and the country are filled in. */
    private void enableDisableSaveButton() {
        // btnSave is null until onCreateView has run, so an earlier call through access$6300 does
        // nothing.
        if (btnSave == null) {
            return;
        }
        // Required are a picked country plus first name, last name, street, city and postal code;
        // phone, street number and state are optional. Example: everything filled except the city
        // gives false, and Save stays disabled.
        boolean filled = selectedCountry != null;
        for (EditText editText : new EditText[]{edtFirstName, edtLastName, edtStreet, edtCity, edtPostalCode}) {
            filled &= !TextUtils.isEmpty(text(editText));
        }
        btnSave.setEnabled(filled);
    }

    /** Sends the profile to the wallet server, then reports to the callback while the dialog is added. */
    private static class SaveTask extends WalletDialogTask<Boolean, getNamedColorStateListFromInt> {
        /**
         * The JSON taken at click time; later edits to the form do not change what this task
         * sends.
         */
        private final org.json.JSONObject profile;

        SaveTask(UpdateAccountProfileDataDialogFragment fragment, org.json.JSONObject profile, getNamedColorStateListFromInt callback) {
            // The fragment's identity, the fragment and the callback go to the WalletDialogTask
            // base; this subclass only supplies the request.
            super(fragment.localUserIdentity, fragment, callback);
            this.profile = profile;
        }

        @Override
        protected Boolean request() throws Exception {
            // Returns true whenever updateProfile returns normally; a failure shows up only as the
            // exception it throws, never as false.
            WalletClient.cancel().updateProfile(identity, profile);
            return true;
        }
    }

    // ---- members that the UpdateAccountProfileDataDialogFragment$N classes use ----

    static ActionListener cancel(UpdateAccountProfileDataDialogFragment fragment) {
        // These accessors only read or assign fields; the two setters below do not refresh
        // txtCountry, txtState or the Save button, so callers must do that themselves, as the
        // picker lambdas do.
        return fragment.actionListener;
    }

    static void access$6300(UpdateAccountProfileDataDialogFragment fragment) {
        fragment.enableDisableSaveButton();
    }

    static EditText notify(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.edtFirstName;
    }

    static EditText access$6100(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.edtLastName;
    }

    static EditText access$6200(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.edtPhone;
    }

    static EditText INotificationSideChannel$Default(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.edtStreet;
    }

    static EditText INotificationSideChannel$Stub(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.edtStreetNumber;
    }

    static EditText asInterface(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.edtCity;
    }

    static EditText INotificationSideChannel$_Parcel(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.edtPostalCode;
    }

    static TextView INotificationSideChannel(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.txtCountry;
    }

    static TextView INotificationSideChannel$Stub$Proxy(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.txtState;
    }

    static void cancel(UpdateAccountProfileDataDialogFragment fragment, WalletCountry country) {
        fragment.selectedCountry = country;
    }

    static WalletCountry readTypedObject(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.selectedCountry;
    }

    static void access$6000(UpdateAccountProfileDataDialogFragment fragment, CountryState state) {
        fragment.selectedState = state;
    }

    static CountryState _access$000(UpdateAccountProfileDataDialogFragment fragment) {
        return fragment.selectedState;
    }
}
