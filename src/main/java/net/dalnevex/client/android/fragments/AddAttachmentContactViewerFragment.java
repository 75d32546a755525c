/*
 * Shows the contact name of a contact attachment in a preview layout. It uses the same argument
 * round trip as the other attachment viewers: newInstance stores the ChatMessageInfo in Params and
 * serialises it with cancel(), and onCreate restores it with
 * migrateExtraStreamToClipData.asInterface. onCreateView then writes getContactName() into the
 * single TextView, so the fragment must come from newInstance or carry equivalent arguments.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.dalnevex.client.android.models.ChatMessageInfo;

import o.ShareCompat;
import o.migrateExtraStreamToClipData;

import one.socializer.android.R;

public class AddAttachmentContactViewerFragment extends Fragment {

    private ChatMessageInfo chatMessageInfo;
    private TextView txtDescription;

    private void fragmentOnCreate() {
        var fragmentParams = getFragmentParams();
        if (fragmentParams != null)
            this.chatMessageInfo = fragmentParams.chatMessageInfo;
    }

    /**
     * Returns null only when no argument Bundle was set; otherwise it returns whatever asInterface
     * rebuilds from the Bundle.
     */
    private net.dalnevex.client.android.fragments.AddAttachmentContactViewerFragment.Params getFragmentParams() {
        var arguments = getArguments();
        if (arguments != null) {
            return migrateExtraStreamToClipData.asInterface(arguments, net.dalnevex.client.android.fragments.AddAttachmentContactViewerFragment.Params.class);
        }
        return null;
    }

    public static net.dalnevex.client.android.fragments.AddAttachmentContactViewerFragment newInstance(ChatMessageInfo chatMessageInfo) {
        var fragment = new net.dalnevex.client.android.fragments.AddAttachmentContactViewerFragment();
        var params = new net.dalnevex.client.android.fragments.AddAttachmentContactViewerFragment.Params();
        params.chatMessageInfo = chatMessageInfo;
        fragment.setArguments(params.cancel());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentOnCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var view = inflater.inflate(R.layout.layout_add_attachment_contact_viewer, container, false);
        txtDescription = view.findViewById(R.id.txt_description);
        // The name is set once, when the view is created, so later changes to the message are not
        // reflected.
        txtDescription.setText(chatMessageInfo.getContactName());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the reference lets the destroyed views be collected while the fragment instance
        // survives, for example on the back stack.
        txtDescription = null;
    }

    public static class Params extends migrateExtraStreamToClipData {

        @ShareCompat(
                asInterface = "chat_message_EXTRA"
        )
        public ChatMessageInfo chatMessageInfo;

    }

}
