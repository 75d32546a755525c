/*
 * TextWatcher that calls UpdateAccountProfileDataDialogFragment.access$6300 on every text change,
 * so the fragment reacts as the user types. The before and after callbacks do nothing.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class UpdateAccountProfileDataDialogFragment$2 implements TextWatcher {
    final UpdateAccountProfileDataDialogFragment fragment;

    UpdateAccountProfileDataDialogFragment$2(UpdateAccountProfileDataDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        UpdateAccountProfileDataDialogFragment.access$6300(fragment);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
