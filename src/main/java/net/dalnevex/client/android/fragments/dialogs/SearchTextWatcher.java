/*
 * Watches the search field of AddContactToConferenceDialogFragment and acts only after each edit.
 * While the field has text, it shows the view returned by asBinder and calls access$5800 with true
 * if the trimmed text is not empty. When the field is empty, it makes the same call and then hides
 * that view.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final AddContactToConferenceDialogFragment fragment;

    SearchTextWatcher(AddContactToConferenceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // While asBinder returns null, edits have no effect.
        if (AddContactToConferenceDialogFragment.asBinder(fragment) != null) {
            if (s.length() > 0) {
                AddContactToConferenceDialogFragment.asBinder(fragment).setVisibility(View.VISIBLE);
                // Text made only of whitespace, such as "  ", shows the view but makes no call,
                // because the trimmed string is empty.
                String searchString = s.toString().trim();
                if (!searchString.isEmpty()) {
                    AddContactToConferenceDialogFragment.access$5800(fragment, true);
                }
            } else {
                // Clearing the field still makes the call with true before the view is hidden.
                AddContactToConferenceDialogFragment.access$5800(fragment, true);
                AddContactToConferenceDialogFragment.asBinder(fragment).setVisibility(View.GONE);
            }
        }
    }
}
