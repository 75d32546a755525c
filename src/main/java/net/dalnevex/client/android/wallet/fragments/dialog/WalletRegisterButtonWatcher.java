/*
 * Re-evaluates the enabled state of a WalletSetMasterPasswordDialogFragment's register button on
 * each text change by calling the fragment's static enableDisableRegisterButton. It keeps no state
 * beyond the fragment reference.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class WalletRegisterButtonWatcher implements TextWatcher
{
    final WalletSetMasterPasswordDialogFragment fragment;
    WalletRegisterButtonWatcher(WalletSetMasterPasswordDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs during the edit itself, so the button state follows every keystroke.
        WalletSetMasterPasswordDialogFragment.enableDisableRegisterButton(fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
