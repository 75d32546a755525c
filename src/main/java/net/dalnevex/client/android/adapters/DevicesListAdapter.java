/*
 * Shows a list of devices in a RecyclerView, one row per device with its ID and a display name.
 * The adapter holds the device list, and its add and remove helpers both change the list and
 * notify the view of the change. When a row is bound, the name is chosen by checking in order: the
 * current device, then an empty display name, then a matching special string. Row clicks are
 * passed to the listener given to the constructor.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.CnxComCryptoManager;
import net.dalnevex.client.android.models.CnxComDeviceInfo;

import o.PairCipher;

public class DevicesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private List<CnxComDeviceInfo> mList;


    Context context;

    /**
     * The given list is stored as it is, not copied, so addItem and the remove methods also change
     * the caller's list. A null list becomes a new empty list.
     */
    public DevicesListAdapter(List<CnxComDeviceInfo> list, OnItemClickListener onItemClickListener, Context context)  {
        this.onItemClickListener = onItemClickListener;
        if(list != null) {
            this.mList = list;
        } else {
            mList = new ArrayList<>();
        }
        this.context = context;
        // Stable IDs make RecyclerView use getItemId, which is based on each item's hashCode, to
        // match rows across updates.
        setHasStableIds(true);
    }


    public interface OnItemClickListener {
        void onItemClicked(CnxComDeviceInfo info, int position);
    }

    public List<CnxComDeviceInfo> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Returns null for any position outside 0..size-1, including the -1 that a click handler can
     * pass in.
     */
    public CnxComDeviceInfo getItem(int position) {

        if (position >= 0 && mList != null  && position < mList.size()) {
            return mList.get(position);
        }

        return null;
    }

    public int getItemPosition(CnxComDeviceInfo chatMessage) {
        return mList.indexOf(chatMessage);
    }

    @Override
    public long getItemId(int position) {

        if (mList == null) {
            return position;
        }

        // An out-of-range position falls back to the position itself. For example, position 5 with
        // 3 items returns 5.
        if (position < 0 || position >= mList.size()) {

            return position;
        }

        return (long)mList.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }

        return mList.size();
    }


    /**
     * New devices go at the head of the list, so existing rows move down by one. A null device is
     * ignored.
     */
    public void addItem(CnxComDeviceInfo chatMessage) {
        if (chatMessage != null) {
            mList.add(0, chatMessage);
            notifyItemInserted(0);
        }
    }
    /**
     * Indices outside 0..size-1 are ignored without any notification, so the view stays in step
     * with the list.
     */
    public void removeItemAt(int index) {

        if (index < 0) {
            return;
        }

        if (index >= mList.size()) {
            return;
        }

        mList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Removes the first equal element, or nothing if there is none. It then rebinds every row,
     * because the removed index is not known here.
     */
    public void removeItem(CnxComDeviceInfo chatMessage) {
        mList.remove(chatMessage);
        notifyDataSetChanged();
    }

    public int getIndexOf(CnxComDeviceInfo chatMessage) {
        if (chatMessage != null) {
            return mList.indexOf(chatMessage);
        }

        return -1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_devices, parent, false);

        ViewHolder vh = new ViewHolder(view);
        return vh;
    }



    /**
     * The cast relies on onCreateViewHolder always creating this adapter's ViewHolder, since there
     * is only one view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CnxComDeviceInfo data = getItem(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        configureViewType(data, viewHolder);
    }


    private void configureViewType(CnxComDeviceInfo chatMessage, ViewHolder viewHolder) {
        // A null item leaves the row's text as it was, but the click listener and style are still
        // applied below.
        if (chatMessage != null) {

            viewHolder.txtDeviceIdValue.setText(chatMessage.getDeviceId());
            // The current device is labelled by its ID alone, before any display name is checked.
            if (chatMessage.getDeviceId().equals(CnxComCryptoManager.getInstance().getCurrentOlmDevice().getDeviceGUID())) {
                viewHolder.txtDeviceName.setText(context.getString(R.string.device_current));
            } else {


                if (TextUtils.isEmpty(chatMessage.getDisplayName())) {
                    viewHolder.txtDeviceName.setText(context.getString(R.string.device_unnamed));
                } else {


                    // A display name equal to the string returned by androidAsset is shown as
                    // unnamed, the same as an empty name.
                    if (androidAsset(new char[]{}).intern().equals(chatMessage.getDisplayName())) {
                        viewHolder.txtDeviceName.setText(context.getString(R.string.device_unnamed));
                    } else {
                        viewHolder.txtDeviceName.setText(chatMessage.getDisplayName());
                    }
                }
            }
        }
        viewHolder.bind();


        AppearanceManager.getInstance(context).applyListItemStyle(viewHolder.lytMain);
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDeviceIdValue;
        TextView txtDeviceName;

        RelativeLayout lytMain;

        ViewHolder(View itemView) {
            super(itemView);
            txtDeviceIdValue = itemView.findViewById(R.id.txt_device_id_value);
            txtDeviceName = itemView.findViewById(R.id.txt_device_name);
            this.lytMain = itemView.findViewById(R.id.lyt_main);
        }

        /**
         * A new listener is set on each bind. The position is read when the click happens, so it
         * reflects any inserts or removals since binding. If no position is available, getItem
         * returns null and the listener gets that null.
         */
        public void bind() {
            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();

                    CnxComDeviceInfo chatMessage = getItem(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(chatMessage, position);
                    }
                }
            });
        }
    }

    private static char pairKeyThree = '\u2454';
    private static char pairKeyFour = '\u84cb';
    private static char pairKeyTwo = '\uacb6';
    private static char pairKeyOne = '\ud9bd';

    // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
    private static String androidAsset(char androidPermission[]) {
        char androidAssets[] = new char[androidPermission.length];
        char androidContent[] = new char[2];
        // Reads eventSec + 1 on each step, so the input length must be even. Each decoded pair is
        // written back at the same two indices.
        for (int eventSec = 0; eventSec < androidPermission.length; eventSec += 2) {
            androidContent[0] = androidPermission[eventSec];
            androidContent[1] = androidPermission[eventSec + 1];
            PairCipher.transformPair(androidContent, pairKeyOne, pairKeyTwo, pairKeyThree, pairKeyFour);
            androidAssets[eventSec] = androidContent[0];
            androidAssets[eventSec + 1] = androidContent[1];
        }
        return new String(androidAssets, 1, androidAssets[0]);
    }



}
