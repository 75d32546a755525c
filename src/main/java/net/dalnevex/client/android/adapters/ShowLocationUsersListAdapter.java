/*
 * Lists users with shared location points. Each row shows the remote user's contact name or
 * formatted number, a photo, a place name and how long ago the point was recorded. Binding looks
 * up the device contact for the remote identity and loads its photo through the caller's Glide
 * RequestManager. It then asks LocationShareMemberDataController whether that user shares with the
 * local user in the RECEIVER role, and uses the answer to choose between place and time text or a
 * status message. Row taps go to the listener given in the constructor.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.LocationShareMemberDataController;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.models.LocationSharePoint;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.GeoCoderUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

public class ShowLocationUsersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LocationSharePoint> mList;
    private Context context;
    /**
     * Supplied by the caller and used for every photo load and clear in configureViewType.
     */
    private RequestManager glideRequestManager;
    private ShowLocationUsersListAdapterListener showLocationUsersListAdapterListener;

    public ShowLocationUsersListAdapter(List<LocationSharePoint> data,
                                        ShowLocationUsersListAdapterListener showLocationUsersListAdapterListener,
                                        RequestManager glideRequestManager, Context context) {
        this.showLocationUsersListAdapterListener = showLocationUsersListAdapterListener;

        if(data != null) {
            this.mList = data;
        } else {
            this.mList = new ArrayList<>();
        }
        this.context = context;
        this.glideRequestManager = glideRequestManager;
        setHasStableIds(true);
    }

    public List<LocationSharePoint> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    public LocationSharePoint getItem(int position) {
        if(position >= 0 && mList != null && position < mList.size()) {
            return mList.get(position);
        }

        return null;
    }

    public int getItemPosition(LocationSharePoint object) {
        return mList.indexOf(object);
    }

    /**
     * Matches by LocationSharePoint.equals. If a match is found at index 2, the old element is
     * removed and the new instance is inserted at index 2, keeping its place. With no match,
     * addItem puts the item at index 0. Null is ignored.
     */
    public void replaceItem(LocationSharePoint item) {

        if (item == null) return;

        int pos = mList.indexOf(item);

        if (pos != -1) {
            mList.remove(pos);
            mList.add(pos, item);
            // Every row is refreshed, not only the replaced one.
            notifyDataSetChanged();
        } else {
            addItem(item);
        }
    }

    /**
     * Ids come from hashCode. Because replaceItem puts a new instance into a slot, the slot's id
     * follows the new instance's hash.
     */
    @Override
    public long getItemId(int position) {
        if(mList != null && position >= 0 && position < mList.size()) {
            return mList.get(position).hashCode();
        }

        return position;
    }

    @Override
    public int getItemCount() {
        if(mList != null) {
            return mList.size();
        }

        return 0;
    }

    /**
     * Inserts at the top and ignores null, as replaceItem relies on for items that are not yet in
     * the list.
     */
    public void addItem(LocationSharePoint object) {
        if(object != null) {
            mList.add(0, object);
            notifyItemInserted(0);
        }
    }

    public void removeItemAt(int position) {
        if(position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem(LocationSharePoint object) {
        mList.remove(object);
        notifyDataSetChanged();
    }

    public int getIndexOf(LocationSharePoint object) {
        if(object != null) {
            return  mList.indexOf(object);
        }

        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgContact;
        TextView txtContactName;
        TextView txtLocationName;
        TextView txtTimeAgo;
        RelativeLayout lytMain;

        ViewHolder(View view) {
            super(view);

            imgContact = view.findViewById(R.id.img_contact);
            txtContactName = view.findViewById(R.id.txt_contact_name);
            txtLocationName = view.findViewById(R.id.txt_location_name);
            txtTimeAgo = view.findViewById(R.id.txt_time_ago);
            lytMain = view.findViewById(R.id.lyt_main);
        }

        /**
         * The position is read at click time. For a holder that is no longer bound it is -1, and
         * the listener then receives a null object.
         */
        public void bind() {
            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    LocationSharePoint object = getItem(position);
                    if (showLocationUsersListAdapterListener != null) {
                        showLocationUsersListAdapterListener.onItemClicked(object,position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_show_location_users_list_adapter_view_type, parent, false);

        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        configureViewType(getItem(position), (ViewHolder)holder);
    }

    /**
     * Name, photo, place and time are set only when the item is non-null and PhoneUtil finds a
     * contact for the remote identity.
     */
    private void configureViewType(LocationSharePoint object, ViewHolder holder) {

        if(object != null) {

            FavouriteContactInfo contactInfo = PhoneUtil.getContactIfAny(object.getRemoteUserIdentity(), context);

            if (contactInfo != null) {
                // If the contact has no name, the phone number formatted by PhoneUtil is shown
                // instead.
                if (!TextUtils.isEmpty(contactInfo.getName())) {
                    holder.txtContactName.setText(contactInfo.getName());
                } else {
                    holder.txtContactName.setText(PhoneUtil.formatNumber(object.getRemoteUserIdentity(), context));
                }

                // The photo is center-cropped and then rounded with a 25 dp corner radius,
                // converted to pixels for this screen. Without an image URI, clear cancels any
                // pending load and empties the view so a recycled row does not keep another
                // contact's photo.
                if (contactInfo.getImageUri() != null) {
                    RequestBuilder userImage = (RequestBuilder) glideRequestManager.load(contactInfo.getImageUri()).transform(new CenterCrop(),
                            new RoundedCorners((int) ScreenUtil.dpToPx(context.getResources(), 25.0F)));
                    userImage.into(holder.imgContact);
                } else {
                    glideRequestManager.clear(holder.imgContact);
                }

                // The role argument asks whether the remote user shares in the RECEIVER role
                // between the local and remote identities.
                boolean isSharing = LocationShareMemberDataController.getInstance().isSharingLocation(object.getLocalUserIdentity().getUserIdentity(),
                        object.getRemoteUserIdentity().getUserIdentity(), LocationShareMember.Role.RECEIVER);

                if (isSharing) {
                    // A timestamp of 0 or less is treated as no known position. The location is
                    // then shown as unknown and the time is hidden.
                    if (object.getTimeStamp() > 0) {
                        holder.txtLocationName.setText(GeoCoderUtil.getTitleAgainstLatLng(context, object.getLatitude(), object.getLongitude()));
                        Date now = new Date();
                        // Elapsed milliseconds between now and the point's date, passed to
                        // DateUtil.getTimeAgo. A point recorded 90 seconds ago gives 90000.
                        long timeAgoPeriod = now.getTime() - object.getDate().getTime();

                        holder.txtTimeAgo.setText(DateUtil.getTimeAgo(timeAgoPeriod));
                        holder.txtTimeAgo.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtTimeAgo.setVisibility(View.GONE);
                        holder.txtLocationName.setText(context.getString(R.string.location_share_location_unknown));
                    }
                } else {
                    // When the user is not sharing, the time is hidden and a not-sharing status is
                    // shown in place of the location.
                    holder.txtTimeAgo.setVisibility(View.GONE);
                    holder.txtLocationName.setText(context.getString(R.string.location_share_not_sharing_user_status));
                }
            }
        }
        // Runs for every row, including null items, so each row gets a fresh click handler and the
        // shared list-item style.
        holder.bind();
        AppearanceManager.getInstance(context).applyListItemStyle(holder.lytMain);
    }

    /**
     * Implemented by the screen that hosts the list. It receives the tapped item and its adapter
     * position.
     */
    public interface ShowLocationUsersListAdapterListener {
        void onItemClicked(LocationSharePoint object, int position);
    }
}
