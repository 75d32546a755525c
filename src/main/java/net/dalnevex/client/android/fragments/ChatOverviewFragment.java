/*
 * Drives the chats tab. It builds one tab per ChatOverviewTabs constant, in enum order. The chat
 * lists are reloaded through editIntentAt on every resume, chat-overview refresh and new message.
 * The result is stored in chats, and showChats copies the list that matches the current tab into
 * the adapter. A tapped row opens ChatActivity with ChatFragment's argument keys. The connection
 * bar, title and connected-title string are exposed through static accessors for
 * ChatOverviewFragment$3.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.ChatActivity;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.ChatOverviewInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.DateUtil;

import o.editIntentAt;

/**
 * The chats tab: the user's chats (all, favourites, groups, channels) with their last message; a
 * tap opens the chat in ChatActivity. A bar above the list shows the connection state
 * (ChatOverviewFragment$3).
 */
public class ChatOverviewFragment extends BaseFragment {

    /**
     * Tabs are added in this order and onTabSelected maps a position back by index, so the two
     * stay aligned only while no other tabs are added.
     */
    public enum ChatOverviewTabs {ALL, FAVORITES, GROUPS, CHANNELS}

    /**
     * Shows ALL until a tab is picked.
     */
    private ChatOverviewTabs currentTab = ChatOverviewTabs.ALL;
    /**
     * The last loaded result. It is null until the first load completes, and until then showChats
     * does nothing.
     */
    private editIntentAt.cancel chats;
    private final ChatOverviewAdapter adapter = new ChatOverviewAdapter();
    private View lytConnectionState;
    private TextView txtTitle;
    private UserIdentity localUserIdentity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_overview, container, false);
        lytConnectionState = view.findViewById(R.id.lyt_connection_state);
        txtTitle = view.findViewById(R.id.txt_title);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        for (ChatOverviewTabs tab : ChatOverviewTabs.values()) {
            // The tab label is the constant's name exactly as written, for example FAVORITES.
            tabLayout.addTab(tabLayout.newTab().setText(tab.name()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position indexes values(), so position 1 selects FAVORITES.
                currentTab = ChatOverviewTabs.values()[tab.getPosition()];
                showChats();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Read once per view creation. It is used for loading and as the fallback local identity
        // when a tapped chat has none of its own.
        localUserIdentity = LocalIdentitiesManager.getInstance().getFirstMsisdnIdentity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from a chat shows the latest last
        // messages.
        loadChats();
    }

    @Override
    public void onRefreshChatOverview(UserIdentity remoteUser, UserIdentity user, GroupChatInfo groupChatInfo) {
        loadChats();
    }

    @Override
    public void onNewMessageReceived(ChatMessageInfo chatMessageInfo) {
        loadChats();
    }

    private void loadChats() {
        // The result is stored even if the fragment has detached, but the list is redrawn only
        // while it is attached. The next resume then shows the stored result at once while
        // reloading.
        editIntentAt.onTransact().onTransact(requireContext(), false, localUserIdentity).asInterface(result -> {
            chats = result;
            if (isAdded()) {
                showChats();
            }
        }).onTransact();
    }

    /** Shows the chats of the current tab. */
    private void showChats() {
        if (chats == null) {
            return;
        }
        // Cases 2, 3 and 4 of the switch table choose three separate lists. Any other case,
        // including 1, shows the list from asBinder().
        switch (ChatOverviewFragment$9.$SwitchMap$net$dalnevex$client$android$fragments$ChatOverviewFragment$ChatOverviewTabs[currentTab.ordinal()]) {
            case 2:
                adapter.setItems(chats.INotificationSideChannel());
                break;
            case 3:
                adapter.setItems(chats.onTransact());
                break;
            case 4:
                adapter.setItems(chats.cancel());
                break;
            default:
                adapter.setItems(chats.asBinder());
        }
    }

    /** Opens the chat in ChatActivity. */
    private void openChat(ChatOverviewInfo chat) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // The chat's own local identity is preferred, and the fragment's identity is the fallback.
        intent.putExtra(ChatFragment.ARG_LOCAL_IDENTITY, chat.getLocalUserIdentity() != null ? chat.getLocalUserIdentity() : localUserIdentity);
        // A group chat takes precedence over a contact. If a chat has neither, only the local
        // identity is sent.
        if (chat.getGroupChatInfo() != null) {
            intent.putExtra(ChatFragment.ARG_GROUP_CHAT, chat.getGroupChatInfo());
        } else if (chat.getRemoteContactInfo() != null) {
            intent.putExtra(ChatFragment.ARG_REMOTE_CONTACT, chat.getRemoteContactInfo());
            intent.putExtra(ChatFragment.ARG_REMOTE_IDENTITY, chat.getRemoteContactInfo().getIdentity());
        }
        startActivity(intent);
    }

    /** Rows of chats: name, last message and its time. */
    class ChatOverviewAdapter extends RecyclerView.Adapter<ChatOverviewAdapter.ViewHolder> {
        private final List<ChatOverviewInfo> items = new ArrayList<>();

        /**
         * The new items are copied into the adapter's own list, so later changes to the caller's
         * list leave the rows untouched. Every row is then redrawn.
         */
        void setItems(List<ChatOverviewInfo> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_chat_overview, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ChatOverviewInfo chat = items.get(position);
            // The group title is preferred over the contact name. If a chat has neither, the name
            // is not set.
            if (chat.getGroupChatInfo() != null) {
                holder.txtName.setText(chat.getGroupChatInfo().getTitle());
            } else if (chat.getRemoteContactInfo() != null) {
                holder.txtName.setText(chat.getRemoteContactInfo().getName());
            }
            ChatMessageInfo message = chat.getMessageInfo();
            holder.txtLastMessage.setText(message != null ? message.getBody() : null);
            // The time is filled only when there is a message that has a timestamp.
            holder.txtTime.setText(message != null && message.getTimeStamp() != null ? DateUtil.convertDateToStringForChat(message.getTimeStamp()) : null);
            // The listener is rebound on every bind, so a recycled row opens the chat it now
            // shows.
            holder.itemView.setOnClickListener(v -> openChat(chat));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView txtName;
            final TextView txtLastMessage;
            final TextView txtTime;

            ViewHolder(View itemView) {
                super(itemView);
                txtName = itemView.findViewById(R.id.txt_name);
                txtLastMessage = itemView.findViewById(R.id.txt_last_message);
                txtTime = itemView.findViewById(R.id.txt_time);
            }
        }
    }

    /**
     * Static accessors for the connection-state code. They return the view fields as they are,
     * which are null until onCreateView has run.
     */
    static View asInterface(ChatOverviewFragment fragment) {
        return fragment.lytConnectionState;
    }

    static TextView access$5900(ChatOverviewFragment fragment) {
        return fragment.txtTitle;
    }

    /** The title shown while connected. */
    static String onTransact(ChatOverviewFragment fragment) {
        return fragment.getString(R.string.chats);
    }
}
