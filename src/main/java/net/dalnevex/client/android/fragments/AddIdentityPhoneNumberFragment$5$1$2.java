/*
 * Selection listener for the country spinner that stores the chosen entry on the owning fragment
 * as selectedCountry.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;
import android.widget.AdapterView;

class AddIdentityPhoneNumberFragment$5$1$2 implements AdapterView.OnItemSelectedListener {
    final AddIdentityPhoneNumberFragment$5$1 this$2;

    AddIdentityPhoneNumberFragment$5$1$2(AddIdentityPhoneNumberFragment$5$1 addIdentityPhoneNumberFragment$5$1) {
        this.this$2 = addIdentityPhoneNumberFragment$5$1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i is used directly as an index into countryCodes, so the spinner items must
        // keep the order of that list. The isAdded check skips the update once the fragment has
        // left its activity.
        if (this.this$2.this$1.owner.isAdded()) {
            this.this$2.this$1.owner.selectedCountry = this.this$2.this$1.owner.countryCodes.get(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
