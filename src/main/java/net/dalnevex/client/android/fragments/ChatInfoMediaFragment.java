/*
 * Shows a chat's media messages in a three-column grid. The view and an empty adapter are built
 * first. The chat's file messages are then read on a background thread, filtered by message type,
 * and handed back to the UI thread to fill the grid. A group chat is queried by its GUID; a
 * one-to-one chat is queried by the remote and local identities taken from the arguments.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.ChatInfoMediaListAdapter;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * The images and videos of a chat in a grid (arguments as for ChatFragment).
 */
public class ChatInfoMediaFragment extends BaseFragment {

    private ChatInfoMediaListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_info_media, container, false);
        view.findViewById(R.id.txt_back).setOnClickListener(v -> {
            if (isAdded()) {
                getActivity().onBackPressed();
            }
        });
        // The adapter starts with an empty list and a click callback that does nothing. Its items
        // arrive later through replaceItems.
        adapter = new ChatInfoMediaListAdapter(new ArrayList<>(), (chatMessageInfo, index) -> { }, Glide.with(this), getContext());
        RecyclerView list = view.findViewById(R.id.list_media);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(adapter);

        // The arguments must be set, because a null bundle would throw on the next line.
        Bundle args = getArguments();
        GroupChatInfo groupChatInfo = args.getParcelable(ChatFragment.ARG_GROUP_CHAT);
        UserIdentity local = args.getParcelable(ChatFragment.ARG_LOCAL_IDENTITY);
        UserIdentity remote = args.getParcelable(ChatFragment.ARG_REMOTE_IDENTITY);
        // requireContext() is called here on the UI thread while the fragment is attached. Inside
        // the thread it could throw if the fragment had detached in the meantime.
        Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            // A non-null group chat selects the query by GUID. Otherwise the one-to-one query runs
            // with the remote and local identities, either of which may be null.
            ArrayList<ChatMessageInfo> files = groupChatInfo != null
                    ? QueryDataSource.getInstance(context).getChatDatabaseController().getAllFileGroupChatMessages(groupChatInfo.getGuid())
                    : QueryDataSource.getInstance(context).getChatDatabaseController().getAllFileGroupChatMessages(remote, local);
            ArrayList<ChatMessageInfo> media = new ArrayList<>();
            for (ChatMessageInfo file : files) {
                // Only messages whose type maps to case 1 or 2 of the switch table are kept as
                // media. Every other type matches no case and is dropped.
                switch (ChatInfoMediaFragment$4.$SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[file.getMessageType().ordinal()]) {
                    case 1:
                    case 2:
                        media.add(file);
                }
            }
            // Posting through the view moves the adapter update onto the UI thread, where
            // RecyclerView changes must happen.
            view.post(() -> adapter.replaceItems(media));
        }).start();
        return view;
    }
}
