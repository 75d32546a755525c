/*
 * Shows the document name of a document attachment. newInstance serialises the ChatMessageInfo
 * through Params.cancel() into the arguments, onCreate restores it, and onCreateView puts
 * getDocumentName() into the description TextView. onCreateView relies on onCreate having found
 * arguments.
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

public class AddAttachmentDocumentViewerFragment extends Fragment {

    private ChatMessageInfo chatMessageInfo;
    private TextView txtDescription;

    private void fragmentOnCreate() {
        var fragmentParams = getFragmentParams();
        if (fragmentParams != null)
            this.chatMessageInfo = fragmentParams.chatMessageInfo;
    }

    /**
     * Yields null when the fragment was created without arguments, which leaves chatMessageInfo
     * unset.
     */
    private Params getFragmentParams() {
        var arguments = getArguments();
        if (arguments != null) {
            return migrateExtraStreamToClipData.asInterface(arguments, Params.class);
        }
        return null;
    }

    public static AddAttachmentDocumentViewerFragment newInstance(ChatMessageInfo chatMessageInfo) {
        var fragment = new AddAttachmentDocumentViewerFragment();
        var params = new Params();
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
        var view = inflater.inflate(R.layout.layout_add_attachment_document_viewer, container, false);
        txtDescription = view.findViewById(R.id.txt_description);
        // A null chatMessageInfo here means the fragment was not built through newInstance.
        txtDescription.setText(chatMessageInfo.getDocumentName());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        txtDescription = null;
    }

    /**
     * Its one field is the whole argument payload, written by newInstance and read back by
     * getFragmentParams.
     */
    public static class Params extends migrateExtraStreamToClipData {

        @ShareCompat(
                asInterface = "chat_message_EXTRA"
        )
        public ChatMessageInfo chatMessageInfo;

    }

}
