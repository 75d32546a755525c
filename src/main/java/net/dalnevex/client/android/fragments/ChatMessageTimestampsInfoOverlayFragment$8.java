/*
 * Click listener for the overlay's message text. It acts only when the fragment is attached and
 * the shown message is a contact message. In that case it shows the message body in an OK/cancel
 * dialog and hands the two choices to $8$5 and $8$3. Taps on messages of any other type do
 * nothing.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.ChatMessageInfo;

/** A tap on a contact message offers to open the contact ($8$5); cancel closes the dialog ($8$3). */
class ChatMessageTimestampsInfoOverlayFragment$8 implements View.OnClickListener {
    /**
     * The fragment's asBinder is read at click time, so a message swapped in after creation is the
     * one used.
     */
    final ChatMessageTimestampsInfoOverlayFragment this$0;

    ChatMessageTimestampsInfoOverlayFragment$8(ChatMessageTimestampsInfoOverlayFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onClick(View view) {
        // isAdded is checked first because requireActivity would throw on a detached fragment.
        if (this$0.isAdded() && this$0.asBinder != null
                && this$0.asBinder.getMessageType() == ChatMessageInfo.ChatMessageType.CONTACT) {
            new MaterialDialog.Builder(this$0.requireActivity())
                    .content(this$0.asBinder.getBody())
                    .positiveText(android.R.string.ok)
                    .negativeText(android.R.string.cancel)
                    .onPositive(new ChatMessageTimestampsInfoOverlayFragment$8$5(this))
                    .onNegative(new ChatMessageTimestampsInfoOverlayFragment$8$3(this))
                    .show();
        }
    }
}
