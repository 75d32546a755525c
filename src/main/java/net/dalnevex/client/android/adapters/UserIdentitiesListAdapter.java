/*
 * Shows a list of UserIdentity entries in a RecyclerView, each row holding a formatted phone
 * number and a circular avatar built from the user name and the profile avatar file. The adapter
 * keeps the caller's list by reference in mList, so its mutators edit that list in place and then
 * send RecyclerView change notifications. Edits made through getList bypass those notifications.
 * Each row tap is mapped back to its current position and passed to the registered
 * LocalIdentitySelectListener.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.briletia.iocipher.File;

import java.util.ArrayList;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.views.CircleAvatarView;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

public class UserIdentitiesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, stored as given and not copied. The constructor substitutes an empty list for
     * null, but replaceAllItems can later assign any list.
     */
    private ArrayList<UserIdentity> mList;
    /**
     * Receives row taps; while it is null, taps do nothing.
     */
    private UserInterfaceManager.LocalIdentitySelectListener localIdentitySelectListener;
    Context context;
    private int imageSize;

    /**
     * Constructor which saves a given array of user identities in a internal list
     *
     * @param mList user identities to display
     */
    public UserIdentitiesListAdapter(ArrayList<UserIdentity> mList, Context ctx) {
        super();

        if (mList != null) {
            this.mList = mList;
        }
        else {
            this.mList = new ArrayList<UserIdentity>();
        }

        context = ctx;

        // Stable ids let RecyclerView keep each view tied to its item across notifyDataSetChanged.
        // The ids come from getItemId below.
        setHasStableIds(true);

        imageSize = (int) ScreenUtil.dpToPx(context.getResources(), 39);
    }

    public ArrayList<UserIdentity> getList () {
        return mList;
    }

    public int getCount () {
        return mList.size();
    }

    /**
     * Returns null instead of throwing for any position outside 0..size-1. For example, -1 comes
     * from a holder that is no longer bound.
     */
    public UserIdentity getItem (int position) {
        if (position >= 0 && mList != null && position < mList.size()) {
            return mList.get(position);
        }
        else {
            return null;
        }
    }

    public int getItemPosition(UserIdentity item) {
        return mList.indexOf(item);
    }

    public void setLocalIdentitySelectListener (UserInterfaceManager.LocalIdentitySelectListener localIdentitySelectListener) {
        this.localIdentitySelectListener = localIdentitySelectListener;
    }

    /**
     * Finds the stored entry equal to item and puts the new object in that same slot, so an
     * updated copy takes the old one's place without moving. Items not already in the list are
     * ignored.
     */
    public void replaceItem(UserIdentity item) {
        if (item != null) {
                int itemPosition = mList.indexOf(item);
            if (itemPosition != -1) {
                mList.remove(itemPosition);
                mList.add(itemPosition, item);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Adopts the caller's list as the backing list, without copying it, and redraws every row.
     */
    public void replaceAllItems(ArrayList<UserIdentity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's hashCode as its stable id, so two items with equal hash codes share an
        // id. An out-of-range position falls back to the position number itself.
        if (mList != null && position >= 0 && position < mList.size()) {
            return mList.get(position).hashCode();
        }
        else {
            return position;
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        else {
            return 0;
        }
    }

    public void addItem (UserIdentity item) {
        if (item != null) {
            // New items go on top at index 0, which shifts every existing row down by one.
            mList.add(0, item);
            notifyItemInserted(0);
        }
    }

    public void removeItemAt (int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem (UserIdentity item) {
        // Removes the first element equal to item and refreshes all rows, even when nothing
        // matched.
        mList.remove(item);
        notifyDataSetChanged();
    }

    public int getIndexOf (UserIdentity item) {
        if (item != null) {
            return mList.indexOf(item);
        }
        else {
            return -1;
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_user_identity, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // getItem gives null for a bad position; the exception this causes is caught inside
        // configureViewType.
        configureViewType(getItem(i), (ViewHolder) viewHolder);
    }

    private void configureViewType(UserIdentity item, ViewHolder holder) {
        // Any exception here is logged and swallowed, so the row keeps whatever the earlier steps
        // had already set.
        try {
            String formattedPhone = PhoneUtil.formatNumber(item, context);
            holder.txtUseridentity.setText(formattedPhone);

            String path = Profile.getProfileAvatarPath(context, item);
            File file = new File (path);

            holder.cavUserIdentity.setAvatarData(item.getUserName(), file, 40, 40);

            // Re-attached on every bind; the handler looks up the position only when the row is
            // tapped.
            holder.bind();

            AppearanceManager.getInstance(context).applyListItemStyle(holder.lytMain);
        }
        catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtUseridentity;
        CircleAvatarView cavUserIdentity;
        RelativeLayout lytMain;

        ViewHolder(View view) {

            super(view);
                cavUserIdentity = view.findViewById(R.id.cav_user_identity);
                txtUseridentity = view.findViewById(R.id.txt_user_identity);
                lytMain = (RelativeLayout) view.findViewById(R.id.lyt_main);
            }
        public void bind () {
            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This is -1 (NO_POSITION) if the row is being removed, which makes getItem
                    // return null, and the listener then receives null.
                    int position = getAdapterPosition();

                    UserIdentity userIdentity = getItem(position);
                    if (localIdentitySelectListener != null) {
                        localIdentitySelectListener.onLocalIdentitySelected(userIdentity);
                    }
                }
            });
        }
    }
}
