/*
 * Lists devices given as CnxComDeviceInfo in a RecyclerView, showing each device's id,
 * fingerprint, identity key and a coloured trust label. The backing list is kept by reference, and
 * each mutator edits it in place before sending the matching RecyclerView notification. Stable ids
 * are taken from each item's hashCode. When the trust-status area of a row is tapped, the item and
 * its position are reported through the nested OnItemClickListener, which is supplied at
 * construction.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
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
import net.dalnevex.client.android.models.CnxComDeviceInfo;

public class VerifyDevicesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Caller's list, not copied; null is replaced by an empty list so the size and mutator calls
     * have a list to work on.
     */
    private List<CnxComDeviceInfo>mList;

    Context context;
    /**
     * May be null, in which case trust-status taps are ignored.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Constructor which saves a given array of devices in a internal list
     *
     * @param mList devices to display
     */
    public VerifyDevicesListAdapter(List<CnxComDeviceInfo> mList, OnItemClickListener onItemClickListener, Context context) {
        super();

        this.onItemClickListener = onItemClickListener;

        if (mList != null) {
            this.mList = mList;
        }
        else {
            this.mList = new ArrayList<CnxComDeviceInfo>();
        }

        this.context = context;

        // Ids for this are derived from hashCode in getItemId, so devices with equal hash codes
        // would share an id.
        setHasStableIds(true);
    }

    public List<CnxComDeviceInfo> getList () {
        return mList;
    }

    public int getCount () {
        return mList.size();
    }

    /**
     * Returns null for any position outside 0..size-1, such as -1 from a row that is being
     * removed.
     */
    public CnxComDeviceInfo getItem (int position) {
        if (position >= 0 && mList != null && position < mList.size()) {
            return mList.get(position);
        }
        else {
            return null;
        }
    }

    public int getItemPosition(CnxComDeviceInfo item) {
        return mList.indexOf(item);
    }

    @Override
    public long getItemId(int position) {
        // An out-of-range position returns the position itself as the id.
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

    public void addItem (CnxComDeviceInfo item) {
        if (item != null) {
            // Inserts at index 0, so the newest device appears first and every other row moves
            // down one place.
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

    public void removeItem (CnxComDeviceInfo item) {
        // Removes the first element equal to item and redraws all rows, even when none matched.
        mList.remove(item);
        notifyDataSetChanged();
    }

    public int getIndexOf (CnxComDeviceInfo item) {
        if (item != null) {
            return mList.indexOf(item);
        }
        else {
            return -1;
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_verify_devices, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        configureViewType(getItem(i), (ViewHolder) viewHolder);
    }

    /**
     * A null item leaves the text fields untouched but still gets the click handler and list
     * styling.
     */
    private void configureViewType(CnxComDeviceInfo item, ViewHolder holder) {
        if (item != null) {

            holder.txtDeviceId.setText(item.getDeviceId());
            holder.txtDeviceFingerprint.setText(item.getFingerprint());
            holder.txtDeviceIdentityKey.setText(item.getIdentityKey());

            // Verification codes map 0 to unverified, 1 to verified, 2 to blocked and 3 to
            // changed. Codes 2 and 3 share the not-trusted colour. Any other code leaves the label
            // and colour from the item this recycled holder showed last.
            if (item.getVerification() == 0) {
                holder.txtTrustStatus.setText(context.getString(R.string.device_trust_unverified));
                holder.txtTrustStatus.setTextColor(context.getResources().getColor(R.color.verify_devices_list_adapter_item_not_verified));
            }
            else if (item.getVerification() == 1) {
                holder.txtTrustStatus.setText(context.getString(R.string.device_trust_verified));
                holder.txtTrustStatus.setTextColor(context.getResources().getColor(R.color.verify_devices_list_adapter_item_trusted));
            }
            else if (item.getVerification() == 2) {
                holder.txtTrustStatus.setText(context.getString(R.string.device_trust_blocked));
                holder.txtTrustStatus.setTextColor(context.getResources().getColor(R.color.verify_devices_list_adapter_item_not_trusted));
            }
            else if (item.getVerification() == 3) {
                holder.txtTrustStatus.setText(context.getString(R.string.device_trust_changed));
                holder.txtTrustStatus.setTextColor(context.getResources().getColor(R.color.verify_devices_list_adapter_item_not_trusted));
            }
        }

        // Re-attached on each bind; the listener reads the holder's position only when tapped.
        holder.bind();

        AppearanceManager.getInstance(context).applyListItemStyle(holder.lytTrustStatus);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDeviceId;
        TextView txtDeviceFingerprint;
        TextView txtDeviceIdentityKey;
        TextView txtTrustStatus;
        RelativeLayout lytTrustStatus;

        ViewHolder(View view) {

            super(view);
            txtDeviceId = view.findViewById(R.id.txt_device_id_value);
            txtDeviceFingerprint = view.findViewById(R.id.txt_device_fingerprint_value);
            txtDeviceIdentityKey = view.findViewById(R.id.txt_device_identity_key_value);
            txtTrustStatus = (TextView) view.findViewById(R.id.txt_trust_status);
            lytTrustStatus = (RelativeLayout) view.findViewById(R.id.lyt_trust_status);
        }
        public void bind () {
            lytTrustStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the holder is no longer bound this is -1, so the listener gets a null
                    // item together with -1.
                    int position = getAdapterPosition();
                    CnxComDeviceInfo item = getItem(position);
                    if (onItemClickListener != null)
                        onItemClickListener.onTrustStatusClicked(item, position);
                }
            });
        }
    }

    /**
     * Implemented by the screen hosting the list. It receives the tapped device and its adapter
     * position, which may be null and -1 as described above.
     */
    public interface OnItemClickListener {
        public void onTrustStatusClicked(CnxComDeviceInfo item, int position);
    }
}
