package net.dalnevex.client.android.wallet.fragments.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Holds no state. Every keystroke in a field it is attached to re-evaluates the register button
 * through the fragment's static helper.
 */
class WalletRegisterButtonWatcher implements TextWatcher
{
    final WalletRegisterDialogFragment fragment;
    WalletRegisterButtonWatcher(WalletRegisterDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        WalletRegisterDialogFragment.enableDisableRegisterButton(fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
