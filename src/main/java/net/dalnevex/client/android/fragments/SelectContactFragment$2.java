/*
 * Watches the fragment's text input and, after each edit, shows or hides the fragment's
 * INotificationSideChannel$Stub$Proxy view and calls SelectContactFragment.access$6000 with true.
 */
package net.dalnevex.client.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SelectContactFragment$2 implements TextWatcher {

    final SelectContactFragment fragment;

    SelectContactFragment$2(SelectContactFragment selectContactFragment) {
        this.fragment = selectContactFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // Text that is not empty shows the view; access$6000 is then called only if the trimmed
        // text is not empty, so whitespace-only input keeps the view visible without the call.
        if (s.length() > 0) {
            this.fragment.INotificationSideChannel$Stub$Proxy.setVisibility(View.VISIBLE);
            if (s.toString().trim().length() > 0) {
                SelectContactFragment.access$6000(this.fragment, true);
                return;
            }
            return;
        }
        // Empty text calls access$6000 before hiding the view.
        SelectContactFragment.access$6000(this.fragment, true);
        this.fragment.INotificationSideChannel$Stub$Proxy.setVisibility(View.GONE);
    }
}
