/*
 * One password field and an OK button drive a small state machine held in type and
 * createdPassword. Each press hands the text to onPasswordEntered, which acts on the current state
 * and may switch it, clear the field and change its hint. Confirmation compares the entry with the
 * first one kept in memory, while login compares a salted hash from PrivacyFeatureManager with the
 * stored identifier.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;

/**
 * Password step of the privacy activation: CREATE takes a new password, CONFIRM asks for it again
 * and, when both match, stores it as the privacy identifier and moves on to the finish screen;
 * LOGIN checks an entered password against the stored one and authorizes private content.
 * The screen starts in CREATE (the argument naming another type is among the app's hidden strings).
 */
public class SettingsPrivacyActivationCreatePasswordFragment extends MainFragment {

    public enum TYPE {CREATE, CONFIRM, LOGIN}

    private TYPE type = TYPE.CREATE;
    /**
     * Holds the first entry until the confirming press compares against it; a mismatch sets it
     * back to null.
     */
    private String createdPassword;
    private EditText editPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        editPassword = new EditText(getContext());
        editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editPassword.setHint(R.string.password);
        Button btnNext = new Button(getContext());
        btnNext.setText(android.R.string.ok);
        btnNext.setOnClickListener(v -> onPasswordEntered(editPassword.getText().toString()));
        layout.addView(editPassword);
        layout.addView(btnNext);
        return layout;
    }

    private void onPasswordEntered(String password) {
        // Empty input is ignored without an error and leaves the state unchanged.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        PrivacyFeatureManager privacyFeatureManager = PrivacyFeatureManager.getInstance();
        // The switch runs on the int that CreatePasswordTypeSwitchMap.TYPE_CASES holds at the
        // state's ordinal, not on the enum itself: case 1 takes a first entry, case 2 confirms it,
        // case 3 checks a login, and any other value does nothing.
        switch (CreatePasswordTypeSwitchMap.TYPE_CASES[type.ordinal()]) {
            case 1:
                createdPassword = password;
                type = TYPE.CONFIRM;
                editPassword.setText("");
                editPassword.setHint(R.string.password_confirmation);
                break;
            case 2:
                if (password.equals(createdPassword)) {
                    // On a match the identifier is stored and the authorization stamped before
                    // navigating, so both are in place by the time the finish screen opens.
                    privacyFeatureManager.setPrivacyIdentifier(password);
                    privacyFeatureManager.updatePrivacyActivationAuthorizationTimeStamp();
                    navigator.asBinder(SettingsPrivacyActivationFinishFragment.class.getName(), new Bundle());
                } else {
                    // A mismatch starts over with a new password.
                    createdPassword = null;
                    type = TYPE.CREATE;
                    editPassword.setText("");
                    editPassword.setHint(R.string.password);
                    editPassword.setError(getString(R.string.privacy_setup_password_validation_error_mismatch));
                }
                break;
            case 3:
                // On a match the time stamp is refreshed and navigator.onTransact() is called with
                // no target. On a miss the field is cleared and the error shown, and the state
                // stays LOGIN for another try.
                if (privacyFeatureManager.getSaltedHash(password).equals(privacyFeatureManager.getPrivacyIdentifier())) {
                    privacyFeatureManager.updatePrivacyActivationAuthorizationTimeStamp();
                    navigator.onTransact();
                } else {
                    editPassword.setText("");
                    editPassword.setError(getString(R.string.password_is_incorrect));
                }
                break;
            default:
                break;
        }
    }
}
