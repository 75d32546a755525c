/*
 * Checks a WalletSetMasterPasswordDialogFragment's master password as the user types, and sets or
 * clears error text on the fragment's two input layouts. It reads the fields through the
 * fragment's static accessors, so it holds no view references of its own and does nothing once
 * either field is null. A static method found at runtime judges the password. Only after that
 * check passes is the confirmation compared with it.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import o.lambda$new$1;

class WalletPasswordValidationWatcher implements TextWatcher
{
    final WalletSetMasterPasswordDialogFragment fragment;
    WalletPasswordValidationWatcher(WalletSetMasterPasswordDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Both fields are null before onCreateView and after onDestroyView, so edits made then
            // are ignored.
            if (WalletSetMasterPasswordDialogFragment.getPasswordField(fragment) != null && WalletSetMasterPasswordDialogFragment.getConfirmPasswordField(fragment) != null)
            {
                String password=WalletSetMasterPasswordDialogFragment.getPasswordField(fragment).getText().toString();
                boolean passwordValid;
                // The password check is resolved reflectively
                try {
                    Object[] args = {password};
                    // The password goes to a static INotificationSideChannel(String) method on a
                    // class resolved at runtime, and its Boolean result becomes the validity flag.
                    passwordValid = (Boolean) ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getJumpTapTimeout()
                            >> 16), 257 - KeyEvent.normalizeMetaState(0), 52 - TextUtils.getOffsetBefore("", 0)))
                            .getMethod("INotificationSideChannel", String.class).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown inside the target, so the cause is
                    // rethrown to surface the checker's own error; lookup failures have no cause
                    // and are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // When the password fails, the confirmation layout's error is left as it was
                // rather than rechecked.
                if (!passwordValid)
                    WalletSetMasterPasswordDialogFragment.getPasswordLayout(fragment).setError(fragment.getString(2131954899));
                else
                {
                    WalletSetMasterPasswordDialogFragment.getPasswordLayout(fragment).setError(null);
                    // This is an exact equals on the raw text, so a trailing space or a case
                    // difference counts as a mismatch.
                    if (!WalletSetMasterPasswordDialogFragment.getPasswordField(fragment).getText().toString().equals(WalletSetMasterPasswordDialogFragment.getConfirmPasswordField(fragment).getText().toString()))
                        WalletSetMasterPasswordDialogFragment.getConfirmPasswordLayout(fragment).setError(fragment.getString(2131953653));
                    else
                        WalletSetMasterPasswordDialogFragment.getConfirmPasswordLayout(fragment).setError(null);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Throws the given Throwable unchanged, checked ones included, by casting it to an inferred
     * unchecked type; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
