/*
 * Collects a new master password and its confirmation in a full-height bottom sheet, then hands
 * both, with the stored identity, to OnMasterPasswordListener. Two watchers sit on both text
 * fields: one recomputes whether the save button is enabled, and the other sets error text on the
 * input layouts. Validity comes from a static method on a class resolved at runtime, and the
 * confirmation must also equal the password. Views and watchers are created in onCreateView and
 * released in onDestroyView, so the callbacks guard on null fields. Static accessors let separate
 * watcher classes reach the private views.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

import o.lambda$new$1;

import org.jitsi.meet.sdk.R;

public class WalletSetMasterPasswordDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Set only in newInstance and cleared in onDestroyView.
     */
    private OnMasterPasswordListener actionListener;
    private MaterialButton btnRegister;
    private EditText edtPassword;
    private TextInputLayout tilPassword;
    private EditText edtConfirmPassword;
    private TextInputLayout tilConfirmPassword;
    private UserIdentity localUserIdentity;
    /**
     * Kept in fields so onDestroyView can remove these exact instances from the text fields.
     */
    private TextWatcher textWatcher;
    private TextWatcher passwordTextWatcher;

    public WalletSetMasterPasswordDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WalletSetMasterPasswordDialogFragment.
     */
    public static WalletSetMasterPasswordDialogFragment newInstance(UserIdentity localUserIdentity, OnMasterPasswordListener actionListener) {
        WalletSetMasterPasswordDialogFragment fragment = new WalletSetMasterPasswordDialogFragment();
        // Stored only in fields, not in the arguments Bundle, so a recreated instance has no
        // listener and no identity, and dismisses itself in onCreate.
        fragment.actionListener=actionListener;
        fragment.localUserIdentity=localUserIdentity;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet recreated by the system has no listener to take the master password.
        if (savedInstanceState != null && actionListener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The bottom sheet view exists only once the dialog is shown, so the expansion happens in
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
        View view=inflater.inflate(one.socializer.android.R.layout.layout_wallet_set_master_password_dialog, container, false);
        btnRegister=view.findViewById(one.socializer.android.R.id.btn_save_password);
        edtPassword=view.findViewById(one.socializer.android.R.id.edt_master_password);
        tilPassword=view.findViewById(one.socializer.android.R.id.input_lyt_master_password);
        edtConfirmPassword=view.findViewById(one.socializer.android.R.id.edt_master_password_confirm);
        tilConfirmPassword=view.findViewById(one.socializer.android.R.id.input_lyt_master_password_confirm);

        // Cancel dismisses without calling the listener.
        view.findViewById(one.socializer.android.R.id.btn_cancel).setOnClickListener(v -> dismiss());

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableDisableRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // One instance serves both fields, so a single removal per field in onDestroyView undoes
        // it.
        edtPassword.addTextChangedListener(textWatcher);
        edtConfirmPassword.addTextChangedListener(textWatcher);

        passwordTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Fields are null outside the view's lifetime, so edits made then change
                    // nothing.
                    if (edtPassword!=null && edtConfirmPassword!=null)
                    {
                        String password=edtPassword.getText().toString();
                        boolean passwordValid;
                        // The password check is resolved reflectively
                        try {
                            Object[] args = {password};
                            char firstKey = (char) View.getDefaultSize(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The password goes to a static INotificationSideChannel(String)
                            // method on a class resolved at runtime, and the Boolean it returns
                            // decides the password error.
                            passwordValid = (Boolean) ((Class) lambda$new$1.asInterface(firstKey,
                                    258 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 52))
                                    .getMethod("INotificationSideChannel", String.class).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps an exception from the target, so the cause is
                            // rethrown; lookup failures have no cause and are rethrown as they
                            // are.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // An invalid password leaves the confirmation error as it was, because the
                        // two texts are compared only once the password passes.
                        if (!passwordValid)
                            tilPassword.setError(getString(2131954899));
                        else
                        {
                            tilPassword.setError(null);
                            // Exact comparison: with a passing password "abc1" and a confirmation
                            // "abc1 ", the confirmation error is set.
                            if (!edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString()))
                                tilConfirmPassword.setError(getString(2131953653));
                            else
                                tilConfirmPassword.setError(null);
                        }
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // Added to both fields, so editing only the confirmation also re-runs the password check
        // and the comparison.
        edtPassword.addTextChangedListener(passwordTextWatcher);
        edtConfirmPassword.addTextChangedListener(passwordTextWatcher);


        // The listener gets both raw strings, and the sheet dismisses even when the listener or
        // the fields are null.
        btnRegister.setOnClickListener(view1 -> {
            if (actionListener!=null && edtPassword!=null && edtConfirmPassword!=null)
                actionListener.onMasterPasswordSet(localUserIdentity, edtPassword.getText().toString(), edtConfirmPassword.getText().toString());

            dismiss();
        });

        return view;
    }

    /**
     * The button is enabled only when the password passes the runtime check, the confirmation
     * passes it too, and the two texts are equal.
     */
    private void enableDisableRegisterButton() {
        try {
            if (btnRegister!=null)
            {
                boolean enableRegister=true;
                {
                    //Check password
                    boolean passwordValid=true;

                    // A missing field or missing text counts as invalid, which disables the
                    // button.
                    if (edtPassword==null || edtPassword.getText()==null)
                        passwordValid=false;
                    else
                    {
                        String password=edtPassword.getText().toString();
                        try {
                            Object[] args = {password};
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // Applies to the password the same runtime-resolved check that the
                            // error watcher uses.
                            passwordValid = (Boolean) ((Class) lambda$new$1.asInterface((char) (1
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    256 - TextUtils.indexOf("", '0', 0, 0), 52 - View.resolveSize(0, 0)))
                                    .getMethod("INotificationSideChannel", String.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }

                    //Check Confirm Password, only once the password itself is valid
                    boolean confirmPasswordValid=true;
                    if (edtConfirmPassword==null || edtConfirmPassword.getText()==null)
                        confirmPasswordValid=false;
                    else if (passwordValid)
                    {
                        String confirmPassword=edtConfirmPassword.getText().toString();
                        try {
                            Object[] args = {confirmPassword};
                            confirmPasswordValid = (Boolean) ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getPressedStateDuration()
                                    >> 16), TextUtils.indexOf("", '0', 0) + 258,
                                    52 - (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("INotificationSideChannel", String.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The short-circuit order matters: if either field is null, its flag is
                    // already false and the equals call on it is never reached. For example, with
                    // two valid texts "abcd" and "abce", only the comparison fails and the button
                    // is disabled.
                    if (!passwordValid || !confirmPasswordValid || !edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString()))
                        enableRegister=false;
                }

                btnRegister.setEnabled(enableRegister);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionListener=null;
        btnRegister=null;
        // Each watcher is removed from a field before the reference is cleared, so later edits no
        // longer reach this fragment's callbacks.
        if (edtPassword!=null)
        {
            if (textWatcher!=null)
                edtPassword.removeTextChangedListener(textWatcher);
            if (passwordTextWatcher!=null)
                edtPassword.removeTextChangedListener(passwordTextWatcher);
            edtPassword=null;
        }
        if (edtConfirmPassword!=null)
        {
            if (textWatcher!=null)
                edtConfirmPassword.removeTextChangedListener(textWatcher);
            if (passwordTextWatcher!=null)
                edtConfirmPassword.removeTextChangedListener(passwordTextWatcher);
            edtConfirmPassword=null;
        }
        textWatcher=null;
        passwordTextWatcher=null;
        tilPassword=null;
        tilConfirmPassword=null;
    }

    /**
     * Throws the Throwable unchanged, checked ones included, by casting it to an inferred
     * unchecked type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Members that WalletRegisterButtonWatcher and WalletPasswordValidationWatcher use.
    static void enableDisableRegisterButton(WalletSetMasterPasswordDialogFragment fragment) {
        // Lets a watcher outside this class trigger the private button check.
        fragment.enableDisableRegisterButton();
    }

    static EditText getPasswordField(WalletSetMasterPasswordDialogFragment fragment) {
        // Returns null before onCreateView and after onDestroyView.
        return fragment.edtPassword;
    }

    static EditText getConfirmPasswordField(WalletSetMasterPasswordDialogFragment fragment) {
        return fragment.edtConfirmPassword;
    }

    static TextInputLayout getPasswordLayout(WalletSetMasterPasswordDialogFragment fragment) {
        return fragment.tilPassword;
    }

    static TextInputLayout getConfirmPasswordLayout(WalletSetMasterPasswordDialogFragment fragment) {
        return fragment.tilConfirmPassword;
    }


    public interface OnMasterPasswordListener
    {
        /**
         * Called from the save button with the identity given to newInstance, which may be null,
         * and both texts as typed.
         */
        void onMasterPasswordSet(UserIdentity localUserIdentity, String password, String confirmPassword);
    }
}
