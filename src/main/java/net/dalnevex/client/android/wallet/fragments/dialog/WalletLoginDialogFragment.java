/*
 * Shows a bottom-sheet login form for a wallet with name, password and MFA fields, and passes the
 * entered values to a LoginListener. newInstance stores the identity, saved name, seed and
 * listener in fields, and onCreateView fills and wires the views from them. Every text change
 * re-runs enableDisableLoginButton and checkUsername, which gate the login button and toggle the
 * MFA row. Many checks and values come from static calls on classes resolved at runtime through
 * invokeByName. onDestroyView drops the listener and several view references, so later callbacks
 * skip their work.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.Seed;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletClient;
import o.WalletSecondFactor;
import o.edit$default;
import o.lambda$new$1;
import o.openFile;

import org.jitsi.meet.sdk.R;

public class WalletLoginDialogFragment extends BaseBottomSheetDialogFragment {
    private LoginListener actionListener;
    private EditText edtUsername;
    private EditText edtPassword;
    private EditText edtMFA;
    private MaterialButton btnLogin;
    private RelativeLayout lytMfa;
    private UserIdentity localUserIdentity;
    private String savedUserName;
    /**
     * Its second-factor setting drives both the MFA requirement for the button and MFA row
     * visibility; it is only handed to the listener when the name matches the identity's stored
     * name.
     */
    private Seed seed;
    private TextWatcher textWatcher;
    /**
     * Switches the MFA text click from opening the MFA dialog to filling the code directly, once
     * that dialog has returned a code.
     */
    private boolean biometricAuthenticated;

    /**
     * Values are assigned straight to fields, not to a fragment arguments Bundle, and the listener
     * may be null, in which case login only dismisses.
     */
    public static WalletLoginDialogFragment newInstance(UserIdentity localUserIdentity, String savedUserName, Seed seed, LoginListener listener) {
        WalletLoginDialogFragment dialogFragment = new WalletLoginDialogFragment();
        dialogFragment.actionListener = listener;
        dialogFragment.localUserIdentity = localUserIdentity;
        dialogFragment.savedUserName = savedUserName;
        dialogFragment.seed = seed;
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Using the full display height as peek height together with STATE_EXPANDED makes
                // the sheet open fully expanded instead of half-shown.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(one.socializer.android.R.layout.layout_wallet_login_dialog, container, false);

        btnLogin = view.findViewById(one.socializer.android.R.id.btn_login);
        final TextView txtMFA = view.findViewById(one.socializer.android.R.id.txt_mfa);
        edtUsername = view.findViewById(one.socializer.android.R.id.edt_user_name);
        lytMfa = view.findViewById(one.socializer.android.R.id.lyt_mfa);
        edtPassword = view.findViewById(one.socializer.android.R.id.edt_password);
        edtMFA = view.findViewById(one.socializer.android.R.id.edt_mfa);

        // The typeface comes from two reflective calls on the same runtime-resolved class: a
        // static asBinder taking the Context, then cancel invoked on the object it returned.
        Object typefaceSource = invokeByName(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                "asBinder", new Class<?>[]{Context.class}, null, getContext());
        Typeface typeface = (Typeface) invokeByName(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                "cancel", new Class<?>[0], typefaceSource);
        txtMFA.setTypeface(typeface);
        txtMFA.setVisibility(WalletSecondFactor.cancel().asBinder(localUserIdentity)? View.VISIBLE : View.GONE);

        // A non-null value from openFile.asInterface locks the name field to that value; otherwise
        // the field stays editable, starts with openFile.onTransact's value and gets one of two
        // hint resources chosen by the WalletClient.asInterface flag.
        String email = openFile.asInterface(localUserIdentity);
        if (email != null) {
            edtUsername.setEnabled(false);
            edtUsername.setText(email);
        } else {
            edtUsername.setEnabled(true);
            edtUsername.setText(openFile.onTransact(localUserIdentity));
            final TextInputLayout userNameLayout = view.findViewById(one.socializer.android.R.id.edt_user_name_layout);
            if(WalletClient.asInterface) {
                userNameLayout.setHint(2131952436);
            } else {
                userNameLayout.setHint(2131953709);
            }

        }

        // Run once before any watcher is attached so the MFA row matches the prefilled name.
        checkUsername();

        // The button check is only triggered here when a password is prefilled; otherwise the
        // button keeps its layout state until the first text change.
        if (!TextUtils.isEmpty(edit$default.onTransact(localUserIdentity))) {
            edtPassword.setText(edit$default.onTransact(localUserIdentity));
            enableDisableLoginButton();
        }

        biometricAuthenticated = false;
        // A click opens HybridChainMFADialogFragment until it has returned a code; after that,
        // clicks fill the MFA field from WalletSecondFactor directly, and any exception is handed
        // to a reflective asBinder taking a Throwable.
        txtMFA.setOnClickListener(v -> {
            if (!biometricAuthenticated) {
                HybridChainMFADialogFragment.newInstance(
                        localUserIdentity,
                        true,
                        new HybridChainMFADialogFragment.MfaListener() {
                            @Override
                            public void onCancelled(UserIdentity userIdentity) {}

                            @Override
                            public void onCodeReturned(UserIdentity userIdentity, String twoFactorAuthenticationCode) {
                                // edtMFA is null after onDestroyView, so a code arriving late is
                                // dropped and the flag is left unchanged.
                                if (edtMFA != null) {
                                    biometricAuthenticated = true;
                                    edtMFA.setText(twoFactorAuthenticationCode);
                                }
                            }
                        }).show(getChildFragmentManager(), HybridChainMFADialogFragment.class.getName());
            } else {
                try {
                    if (edtMFA != null) {
                        edtMFA.setText(
                                WalletSecondFactor.cancel().onTransact(localUserIdentity));
                    }
                } catch (Exception e) {
                    invokeByName(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                            "asBinder", new Class<?>[]{Throwable.class}, null, e);
                }
            }
        });

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both checks run on every keystroke in any of the three fields, so the button and
                // MFA row always reflect the current text.
                enableDisableLoginButton();
                checkUsername();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // Name, password and MFA edits re-evaluate the button and the MFA row.
        edtUsername.addTextChangedListener(textWatcher);
        edtPassword.addTextChangedListener(textWatcher);
        edtMFA.addTextChangedListener(textWatcher);

        btnLogin.setOnClickListener(v -> {
           if (actionListener != null) {
               if (edtPassword != null && edtMFA != null) {
                   // This local hides the field of the same name: the seed check compares against
                   // the identity's stored name, whereas checkUsername compares against the field.
                   String savedUserName = openFile.onTransact(localUserIdentity);
                   String enteredName = edtUsername.getText().toString();
                   // The entered name is passed through a reflective cancel; an empty result falls
                   // back to the raw text. Example: "alice" maps to "", so usedName is "alice",
                   // and if openFile.onTransact also gives "alice" the seed is passed, else null.
                   String usedName = (String) invokeByName(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12769, 50, (char) 0),
                           "cancel", new Class<?>[]{String.class}, null, enteredName);
                   if (TextUtils.isEmpty(usedName)) {
                       usedName = enteredName;
                   }

                   Seed usedSeed = usedName.equals(savedUserName) ? seed : null;
                   actionListener.onLogin(localUserIdentity, usedName, edtPassword.getText().toString(), edtMFA.getText().toString(), usedSeed);
               }
           }

           // Dismissal happens on every click, even when no listener is set or the fields are
           // already released.
           dismiss();
        });

        return view;
    }

    /**
     * Enables the button only when all checks pass: MFA text is non-empty if the seed requires a
     * second factor, the name passes a reflective check, and the password passes a reflective
     * INotificationSideChannel check. Example: a seed with second factor on and empty MFA keeps
     * the button disabled regardless of the other fields.
     */
    private void enableDisableLoginButton() {
        if (btnLogin != null) {
            boolean enabled = true;
            boolean isMFAOk = true;

            if (seed != null && seed.isSecondFactorEnabled()) {
                if (edtMFA == null || edtMFA.getText() == null || TextUtils.isEmpty(edtMFA.getText().toString())) {
                    isMFAOk = false;
                }
            }

            enabled &= isMFAOk;

            if (edtUsername == null || edtUsername.getText() == null) {
                enabled = false;
            } else {
                // When the flag is set, a name accepted by the first check needs no second check
                boolean isUserNameOk = false;
                if(WalletClient.asInterface) {
                    isUserNameOk = (Boolean) invokeByName(lambda$new$1.asInterface((char) 0, 257, 52),
                            "asInterface", new Class<?>[]{String.class}, null,
                            edtUsername
                                    .getText()
                                    .toString());
                }
                if (!isUserNameOk) {
                    // Runs when the flag is off or the first check rejected the name, so with the
                    // flag set a name passes if either check accepts it.
                    isUserNameOk = (Boolean) invokeByName(lambda$new$1.asInterface((char) 0, 257, 52),
                            "cancel", new Class<?>[]{String.class}, null,
                            edtUsername
                                    .getText()
                                    .toString());
                }

                // The password is checked only after the name passes; a rejected name disables the
                // button without evaluating the password.
                if (!isUserNameOk) {
                    enabled = false;
                } else if (edtPassword == null || edtPassword.getText() == null) {
                    enabled = false;
                } else {
                    enabled &= (Boolean) invokeByName(lambda$new$1.asInterface((char) 0, 257, 52),
                            "INotificationSideChannel", new Class<?>[]{String.class}, null, edtPassword.getText().toString());
                }
            }

            btnLogin.setEnabled(enabled);
        }
    }

    /**
     * Hides the MFA row only when the typed name equals savedUserName and a seed exists without a
     * second factor. Example: a matching name with a null seed still shows the row, and any other
     * name always shows it.
     */
    private void checkUsername() {
        if (edtUsername != null) {
            if (edtUsername.getText().toString().equals(savedUserName)) {
                if (seed == null || seed.isSecondFactorEnabled()) {
                    lytMfa.setVisibility(View.VISIBLE);
                } else {
                    lytMfa.setVisibility(View.GONE);
                }
            } else {
                lytMfa.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener makes a later login click only dismiss, and nulling edtMFA makes
        // the MFA callbacks and click handler skip their updates.
        actionListener = null;
        btnLogin = null;
        if (edtPassword != null) {
            if (textWatcher != null) {
                // Only the password field has the watcher removed here; the name and MFA fields
                // keep it registered.
                edtPassword.removeTextChangedListener(textWatcher);
            }

            edtPassword = null;
        }
        textWatcher = null;
        edtMFA = null;
    }

    // Calls a method of a class that is only resolved at runtime; a failure is rethrown as its original cause
    private static Object invokeByName(Object type, String methodName, Class<?>[] parameterTypes, Object target, Object... args) {
        try {
            // type must be a Class at runtime; a null target invokes a static method. An
            // InvocationTargetException is unwrapped so callers see the invoked method's own
            // exception.
            return ((Class<?>) type).getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface LoginListener {

        /**
         * seed is null unless the used name equals the identity's stored name; mfa is the MFA
         * field text, which may be empty.
         */
        void onLogin(UserIdentity localUserIdentity, String userName, String password, String mfa, Seed seed);
    }
}
