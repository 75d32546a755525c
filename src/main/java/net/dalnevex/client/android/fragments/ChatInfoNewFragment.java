/*
 * Shows the info screen of a one-to-one chat: the contact's name and a message-expiry row. A tap
 * on that row opens a six-item list dialog. onCreateView builds a ChatOverviewInfo from the local
 * identity and remote contact arguments. The chosen item is handled by ChatInfoNewFragment$2,
 * which reads this fragment's state through the static accessors at the end. A host listener is
 * picked up in onAttach, which runs before the view is created.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.ChatOverviewInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Info screen of a one-to-one chat: the contact and the message expiry, picked from a list
 * (ChatInfoNewFragment$2). Arguments as for ChatFragment.
 */
public class ChatInfoNewFragment extends BaseFragment {

    private UserIdentity localUserIdentity;
    private FavouriteContactInfo remoteContact;
    private ChatOverviewInfo chatOverviewInfo;
    private TextView txtMessageExpiry;
    private ChatFragment.INotificationSideChannel chatListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes chatListener only if it implements the interface. Otherwise the field
        // stays null, so anything using it through cancel() must allow for null.
        if (context instanceof ChatFragment.INotificationSideChannel) {
            chatListener = (ChatFragment.INotificationSideChannel) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_info_new, container, false);
        localUserIdentity = getArguments().getParcelable(ChatFragment.ARG_LOCAL_IDENTITY);
        remoteContact = getArguments().getParcelable(ChatFragment.ARG_REMOTE_CONTACT);
        // The overview object is built fresh from the arguments, not loaded, so it carries only
        // the local identity and the remote contact.
        chatOverviewInfo = new ChatOverviewInfo();
        chatOverviewInfo.setLocalUserIdentity(localUserIdentity);
        chatOverviewInfo.setRemoteContactInfo(remoteContact);
        ((TextView) view.findViewById(R.id.txt_name)).setText(remoteContact != null ? remoteContact.getName() : null);
        txtMessageExpiry = view.findViewById(R.id.txt_message_expiry);
        // A new dialog is built on every tap. The list order is what the callback sees as the
        // position: 0 is the "don't save" option and 5 is one week.
        txtMessageExpiry.setOnClickListener(v -> new MaterialDialog.Builder(requireActivity())
                .items(getString(R.string.options_dont_save), getString(R.string.seconds_30), getString(R.string.minutes_10),
                        getString(R.string.hour_1), getString(R.string.day_1), getString(R.string.week_1))
                .itemsCallback(new ChatInfoNewFragment$2(this))
                .show());
        return view;
    }

    /**
     * These static accessors give code outside the class, such as the item callback, access to
     * private fields. Each returns the field as it is and may return null.
     */
    static TextView asInterface(ChatInfoNewFragment fragment) {
        return fragment.txtMessageExpiry;
    }

    static ChatOverviewInfo access$5800(ChatInfoNewFragment fragment) {
        return fragment.chatOverviewInfo;
    }

    static UserIdentity onTransact(ChatInfoNewFragment fragment) {
        return fragment.localUserIdentity;
    }

    static FavouriteContactInfo access$5900(ChatInfoNewFragment fragment) {
        return fragment.remoteContact;
    }

    /**
     * Returns null when the host activity does not implement the listener interface.
     */
    static ChatFragment.INotificationSideChannel cancel(ChatInfoNewFragment fragment) {
        return fragment.chatListener;
    }
}
