/*
 * Shows group chats as rows with a title and a rounded logo, using one row layout. The list is
 * never null after construction, and item ids are the groups' hash codes. Each bind picks the logo
 * from, in order, a stored logo file when isSecureFileExists is true, then a non-empty logo URL,
 * then a default group drawable. A row click passes the group and its current position to the
 * listener.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import info.briletia.iocipher.File;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

public class GroupsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GroupChatInfo> mList;
    private RequestManager glideRequestManager;
    private GroupsListAdapterListener groupsListAdapterListener;

    public GroupsListAdapter(List<GroupChatInfo> list, GroupsListAdapterListener groupsListAdapterListener,
                             RequestManager glideRequestManager, Context context) {
        this.groupsListAdapterListener = groupsListAdapterListener;
        if (list != null) {
            this.mList = list;
        } else {
            this.mList = new ArrayList<>();
        }
        this.context = context;
        setHasStableIds(true);

        this.glideRequestManager = glideRequestManager;
    }

    /**
     * Returns the list the adapter uses itself, so changes made to it show only after a notify
     * call.
     */
    public List<GroupChatInfo> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    public GroupChatInfo getItem(int position) {
        if (position >= 0 && mList != null && position < mList.size()) {
            return mList.get(position);
        }

        return null;
    }

    /**
     * Returns -1 when no element equals the given group.
     */
    public int getItemPosition(GroupChatInfo groupChatInfo) {
        return mList.indexOf(groupChatInfo);
    }

    /**
     * Puts the given instance in place of the element equal to it, at the same index, then
     * refreshes everything; nothing changes if no element matches.
     */
    public void replaceItem(GroupChatInfo groupChatInfo) {
        if (groupChatInfo != null) {
            int position = mList.indexOf(groupChatInfo);
            if (position != -1) {
                mList.remove(position);
                mList.add(position, groupChatInfo);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Null is ignored and the current list is kept.
     */
    public void replaceAllItems(List<GroupChatInfo> list) {
        if (list != null) {
            mList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        if (mList != null && position >= 0 && position < mList.size()) {
            return mList.get(position).hashCode();
        }
        return position;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Inserts at index 0 and notifies just that insert, so existing rows shift down by one.
     */
    public void addItem(GroupChatInfo groupChatInfo) {
        if (groupChatInfo != null) {
            mList.add(0, groupChatInfo);
            notifyItemInserted(0);
        }
    }

    /**
     * Positions outside the list are ignored.
     */
    public void removeItemAt(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes the first equal element, if any, and refreshes the whole list either way.
     */
    public void removeItem(GroupChatInfo groupChatInfo) {
        mList.remove(groupChatInfo);
        notifyDataSetChanged();
    }

    /**
     * A null group returns -1 without searching.
     */
    public int getIndexOf(GroupChatInfo groupChatInfo) {
        if (groupChatInfo != null) {
            return mList.indexOf(groupChatInfo);
        }

        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_groups_list_adapter_view_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        configureViewType(getItem(position), viewHolder);
    }

    /**
     * When the group is null, the title and logo are left as they were, but click handling and
     * styling below still run.
     */
    private void configureViewType(GroupChatInfo groupChatInfo, ViewHolder holder) {
        if (groupChatInfo != null) {
            holder.txtGroupTitle.setText(groupChatInfo.getTitle());

            // The file is built from getLogoPath first but is used only when isSecureFileExists is
            // true, after FileUtil.parseUri turns it into a URI.
            File file = new File(groupChatInfo.getLogoPath(context));
            if (groupChatInfo.isSecureFileExists()) {
                // Logo file and URL images are center-cropped with 25 dp rounded corners and no
                // size override, so the target view sets their size.
                glideRequestManager
                        .load(FileUtil.parseUri(file))
                        .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(context.getResources(), 25)))
                        .into(holder.imgGroup);
            } else {
                if (groupChatInfo.getLogoUrl() != null && !groupChatInfo.getLogoUrl().isEmpty()) {
                    glideRequestManager
                            .load(groupChatInfo.getLogoUrl())
                            .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(context.getResources(), 25)))
                            .into(holder.imgGroup);
                } else {
                    // With no logo file or URL, the default group drawable is loaded without any
                    // transform.
                    glideRequestManager
                            .load(R.drawable.icon_avatar_group_list)
                            .into(holder.imgGroup);
                }
            }
        }
        // Runs on every bind, so the click listener and list style are set again each time a
        // holder is reused.
        holder.bind();
        AppearanceManager.getInstance(context).applyListItemStyle(holder.lytMain);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type.
        return 0;
    }

    public interface GroupsListAdapterListener {
        void onItemClicked(GroupChatInfo groupChatInfo, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout lytMain;
        ImageView imgGroup;
        TextView txtGroupTitle;

        ViewHolder(final View itemView) {
            super(itemView);
            imgGroup = (ImageView) itemView.findViewById(R.id.img_group);
            txtGroupTitle = (TextView) itemView.findViewById(R.id.txt_group_title);
            lytMain = (RelativeLayout) itemView.findViewById(R.id.lyt_main);
        }

        /**
         * The position is read when clicked; a holder with no position gives -1, so the listener
         * gets a null group and -1.
         */
        public void bind() {
            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    GroupChatInfo groupChatInfo = getItem(position);

                    if (groupsListAdapterListener != null) {
                        groupsListAdapterListener.onItemClicked(groupChatInfo, position);
                    }
                }
            });
        }
    }
}
