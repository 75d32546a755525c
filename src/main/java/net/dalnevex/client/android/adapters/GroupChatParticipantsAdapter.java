/*
 * Shows the members of a group chat from a list that the caller owns and this adapter shares. Each
 * row shows the name ContactsDataController finds for the member's identity. A tap reports the
 * member and its position. In CREATE_GROUP mode a remove control deletes the member from the
 * shared list, notifies the removal and calls onParticipantRemoved.
 * INotificationSideChannel(member) and cancel() read the same list, so they reflect removals at
 * once.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.models.GroupChatMemberInfo;

/**
 * Members of a group chat: a tap reports the member; while creating a group a member can be
 * removed from the list.
 */
public class GroupChatParticipantsAdapter extends RecyclerView.Adapter<GroupChatParticipantsAdapter.ViewHolder> {

    public enum GroupChatParticipantsAdapterType {GROUP_INFO, CREATE_GROUP}

    public interface GroupChatParticipantsAdapterListener {
        void onParticipantClicked(GroupChatMemberInfo groupChatMemberInfo, int index);

        void onParticipantRemoved();
    }

    /** Listener of the group creation screen, which also hears about members with a warning. */
    public interface INotificationSideChannel extends GroupChatParticipantsAdapterListener {
        void onParticipantWarningClick(GroupChatMemberInfo groupChatMemberInfo);
    }

    private final List<GroupChatMemberInfo> participants;
    private final GroupChatParticipantsAdapterListener listener;
    private final GroupChatParticipantsAdapterType type;
    private final Context context;

    public GroupChatParticipantsAdapter(List<GroupChatMemberInfo> participants, GroupChatParticipantsAdapterListener listener,
                                        GroupChatParticipantsAdapterType type, Context context) {
        // Not copied: removals here change the caller's list, and the caller's own changes show
        // after a notify.
        this.participants = participants;
        this.listener = listener;
        this.type = type;
        this.context = context;
    }

    /** Position of the member in the list, -1 when absent. */
    public int INotificationSideChannel(GroupChatMemberInfo member) {
        // Matches by the equals of GroupChatMemberInfo and returns the first match.
        return participants.indexOf(member);
    }

    /** Number of members. */
    public int cancel() {
        return participants.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_group_chat_participant, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupChatMemberInfo member = participants.get(position);
        // The name is looked up again on every bind, so contact changes appear when a row is
        // rebound.
        holder.txtName.setText(ContactsDataController.getInstance(context).getRepresentableNameFromAllContacts(member.getUserIdentity()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onParticipantClicked(member, holder.getAdapterPosition());
            }
        });
        // Set on every bind because holders are reused between rows.
        holder.txtRemove.setVisibility(type == GroupChatParticipantsAdapterType.CREATE_GROUP ? View.VISIBLE : View.GONE);
        holder.txtRemove.setOnClickListener(v -> {
            // The index is looked up at click time rather than taken from the bind, since
            // notifyItemRemoved does not rebind the rows below and their bound positions go stale;
            // -1 means the member is already gone, as after a double tap, and is ignored.
            int index = participants.indexOf(member);
            if (index >= 0) {
                participants.remove(index);
                notifyItemRemoved(index);
                if (listener != null) {
                    listener.onParticipantRemoved();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final TextView txtRemove;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            txtRemove = itemView.findViewById(R.id.txt_remove);
        }
    }
}
