/*
 * Watches edits in a text field and, after each change, shows a view from DialFragment.onTransact
 * when the text is non-empty and hides it when the text is empty. If the object from access$5800
 * exists and its INotificationSideChannel() returns false, asInterface() is called on it. Then the
 * result of access$5900, built from the new text and the text of DialFragment.asInterface's view,
 * is passed back to the fragment.
 */
package net.dalnevex.client.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class DialFragment$3 implements TextWatcher {
    final DialFragment this$0;

    DialFragment$3(DialFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void beforeTextChanged(CharSequence ignoredText1, int ignoredInt1, int ignoredInt2, int ignoredInt3) {
    }

    @Override
    public void onTextChanged(CharSequence ignoredText12, int ignoredInt12, int ignoredInt22, int ignoredInt32) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each null check is repeated because the accessor is called again for every use rather
        // than stored in a local.
        if (DialFragment.onTransact(this.this$0) != null && (editable.length() > 0)) {
            DialFragment.onTransact(this.this$0).setVisibility(View.VISIBLE);
        } else if (DialFragment.onTransact(this.this$0) != null) {
            DialFragment.onTransact(this.this$0).setVisibility(View.GONE);
        }
        if (DialFragment.access$5800(this.this$0) != null && !DialFragment.access$5800(this.this$0).INotificationSideChannel()) {
            DialFragment.access$5800(this.this$0).asInterface();
        }
        DialFragment.INotificationSideChannel(this.this$0, DialFragment.access$5900(this.this$0, editable.toString(), DialFragment.asInterface(this.this$0).getText().toString()));
    }
}
