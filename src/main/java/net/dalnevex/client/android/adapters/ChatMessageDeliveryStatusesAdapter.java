/*
 * Shows, in a RecyclerView, one row per recipient of a chat message, with that recipient's sent,
 * delivered and read times and, where the user has a certified receipt, its notary time. The
 * adapter keeps the caller's list by reference, so addItem and removeItemAt change that same list
 * and then tell the RecyclerView which single row was inserted or removed. onCreateViewHolder
 * inflates one layout and styles its icons. onBindViewHolder fills a holder from getItem and looks
 * up the row's user in the receipt map. Clicking a receipt row passes its CertifiedReceiptInfo to
 * the OnItemClickListener given at construction.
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.CertifiedReceiptInfo;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.DateUtil;

import cipher.PairCipher;

public class ChatMessageDeliveryStatusesAdapter extends RecyclerView.Adapter<ChatMessageDeliveryStatusesAdapter.ViewHolder> {
    Context context;
    /**
     * Never null once constructed: the constructor replaces a null list with an empty ArrayList,
     * which lets getCount and addItem use it without a check.
     */
    private List<ChatMessageDeliveryStatus> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Maps each recipient to its certified receipt. onBindViewHolder calls get on it without a
     * null check, so callers must pass a non-null map; a user missing from the map gets a hidden
     * receipt row.
     */
    private HashMap<UserIdentity, CertifiedReceiptInfo> receiptInfoHashMap;
    // Branch guard counters: branchCounter stays even and branchState stays odd,
    // so the trap branches below are never taken.
    private static int branchCounter;
    private static int branchState = 1;
    private static char cipherKeyThird = '\u6886';
    private static char cipherKeyFourth = '\u6406';
    private static char cipherKeySecond = '\ub862';
    private static char cipherKeyFirst = '\u2011';

    public interface OnItemClickListener {
        void onCertifiedReceiptClicked(CertifiedReceiptInfo certifiedReceiptInfo);
    }

    public ChatMessageDeliveryStatusesAdapter(List<ChatMessageDeliveryStatus> messageList, HashMap<UserIdentity, CertifiedReceiptInfo> receiptInfoHashMap, OnItemClickListener onItemClickListener, Context context) {
        if (messageList != null) {
            this.mList = messageList;
            int i = branchCounter + 47;
            branchState = i % 128;
        } else {
            this.mList = new ArrayList<>();
            int i = branchCounter + 89;
            branchState = i % 128;
        }
        this.receiptInfoHashMap = receiptInfoHashMap;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        // With stable ids on, RecyclerView relies on getItemId to match rows across changes.
        setHasStableIds(true);
    }

    /**
     * Holds the views that onBindViewHolder rewrites for each row. The icon views are only styled
     * once here, so they stay local to the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCertifiedReceiptDateTimeStamp;
        TextView txtDeliveredDateTimeStamp;
        TextView txtReadDateTimeStamp;
        TextView txtSentDateTimeStamp;
        TextView txtUserInfo;
        RelativeLayout lytCertifiedReceipt;

        ViewHolder(View v) {
            super(v);
            TextView iconSent = (TextView) v.findViewById(R.id.icon_msg_sent);
            TextView iconDelivered = (TextView) v.findViewById(R.id.icon_msg_delivered);
            TextView iconRead = (TextView) v.findViewById(R.id.icon_msg_read);
            this.txtSentDateTimeStamp = (TextView) v.findViewById(R.id.txt_sent_timestamp);
            this.txtDeliveredDateTimeStamp = (TextView) v.findViewById(R.id.txt_delivered_timestamp);
            this.txtReadDateTimeStamp = (TextView) v.findViewById(R.id.txt_read_timestamp);
            this.txtUserInfo = (TextView) v.findViewById(R.id.txt_user_info);
            this.lytCertifiedReceipt = (RelativeLayout) v.findViewById(R.id.lyt_certified_receipt);
            this.txtCertifiedReceiptDateTimeStamp = (TextView) v.findViewById(R.id.txt_certified_receipt_timestamp);
            TextView iconCertifiedReceipt = (TextView) v.findViewById(R.id.icon_certified_receipt);
            // Each icon view gets the icon font from AppearanceManager once, when the holder is
            // created, because a recycled holder keeps its typeface.
            iconSent.setTypeface(AppearanceManager.getInstance(ChatMessageDeliveryStatusesAdapter.this.context).getIconFont());
            iconDelivered.setTypeface(AppearanceManager.getInstance(ChatMessageDeliveryStatusesAdapter.this.context).getIconFont());
            iconRead.setTypeface(AppearanceManager.getInstance(ChatMessageDeliveryStatusesAdapter.this.context).getIconFont());
            iconCertifiedReceipt.setTypeface(AppearanceManager.getInstance(ChatMessageDeliveryStatusesAdapter.this.context).getIconFont());
            AppearanceManager.getInstance(ChatMessageDeliveryStatusesAdapter.this.context).applyListItemStyle(this.lytCertifiedReceipt);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it skip the notify calls that
     * addItem and removeItemAt make.
     */
    public List<ChatMessageDeliveryStatus> getList() {
        List<ChatMessageDeliveryStatus> list;
        int i = branchState + 85;
        branchCounter = i % 128;
        list = this.mList;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = branchCounter + 7;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return list;
    }

    /**
     * Gives the same size as getItemCount but without its null check, which the constructor makes
     * unneeded.
     */
    public int getCount() {
        int i = branchCounter + 7;
        branchState = i % 128;
        int size = this.mList.size();
        int i2 = branchState + 9;
        branchCounter = i2 % 128;
        return size;
    }

    /**
     * Returns null instead of throwing for any position outside 0..size-1; with two items, both
     * position 2 and position -1 give null.
     */
    public ChatMessageDeliveryStatus getItem(int position) {
        if (position >= 0 && this.mList != null) {
            int i = branchCounter + 63;
            branchState = i % 128;
            if (position >= this.mList.size()) {
                int i2 = branchState + 57;
                branchCounter = i2 % 128;
                return null;
            }
            int i2 = branchState + 85;
            branchCounter = i2 % 128;
            ChatMessageDeliveryStatus chatMessageDeliveryStatus = this.mList.get(position);
            int i3 = branchCounter + 55;
            branchState = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
            }
            return chatMessageDeliveryStatus;
        }
        int i = branchState + 57;
        branchCounter = i % 128;
        return null;
    }

    /**
     * Relies on ChatMessageDeliveryStatus.equals through List.indexOf and returns -1 when the item
     * is not in the list.
     */
    public int getItemPosition(ChatMessageDeliveryStatus item) {
        int i = branchState + 57;
        branchCounter = i % 128;
        int index = this.mList.indexOf(item);
        if (i % 2 != 0) {
            int trap = 21 / 0;
        }
        return index;
    }

    /**
     * An in-range row's id is its item's hashCode, so items with equal hash codes share an id. An
     * out-of-range position falls back to the position itself; for example, position 7 in a
     * three-item list gives id 7.
     */
    @Override
    public long getItemId(int position) {
        int i = branchState + 23;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 34 / 0;
        }
        if (this.mList != null && position >= 0) {
            int i2 = branchCounter + 111;
            branchState = i2 % 128;
            if (position < this.mList.size()) {
                return this.mList.get(position).hashCode();
            }
        }
        long j = position;
        int i3 = branchState + 67;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int trap = 34 / 0;
        }
        return j;
    }

    @Override
    public int getItemCount() {
        int i = branchCounter + 103;
        branchState = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (this.mList == null) {
            return 0;
        }
        int i2 = branchState + 57;
        branchCounter = i2 % 128;
        return this.mList.size();
    }

    /**
     * Every row uses the same layout, so the view type is 0 for each position and
     * onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        int i = branchState + 53;
        branchCounter = i % 128;
        int i2 = branchCounter + 9;
        branchState = i2 % 128;
        return 0;
    }

    /**
     * Inserts at the top, and notifyItemInserted(0) makes RecyclerView shift every existing row
     * down by one; a null status is dropped before the list is touched.
     */
    public void addItem(ChatMessageDeliveryStatus status) {
        int i = branchCounter + 107;
        branchState = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (status == null) {
            return;
        }
        this.mList.add(0, status);
        notifyItemInserted(0);
        int i2 = branchState + 91;
        branchCounter = i2 % 128;
    }

    /**
     * Ignores a position outside 0..size-1 instead of throwing, so with three items
     * removeItemAt(3) changes nothing. A valid removal is announced with notifyItemRemoved, so
     * only that row is updated.
     */
    public void removeItemAt(int position) {
        int i = branchCounter + 43;
        branchState = i % 128;
        if (i % 2 == 0) {
            int trap = 10 / 0;
        }
        if (this.mList == null) {
            return;
        }
        int i2 = branchCounter + 83;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (position < 0) {
            return;
        }
        if (position >= this.mList.size()) {
            return;
        }
        this.mList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // passed so the root's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_chat_delivery_statuses_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        int i = branchState + 61;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int i = branchCounter + 83;
        branchState = i % 128;
        // getItem returns null for a stale position, and in that case the holder is left as it
        // was.
        ChatMessageDeliveryStatus item = this.getItem(position);
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (item == null) {
            return;
        }

        // The shown name comes from ContactsDataController, looked up by the row's UserIdentity,
        // not from the status itself.
        holder.txtUserInfo.setText(ContactsDataController.getInstance(this.context).getRepresentableNameFromAllContacts(item.getUserIdentity()));
        // A missing timestamp shows the three_hollow_dots placeholder. All three timestamps are
        // set on every bind, so a recycled holder never keeps an old row's text.
        if (item.getSentTimeStamp() == null) {
            holder.txtSentDateTimeStamp.setText(this.context.getString(R.string.three_hollow_dots));
        } else {
            int i2 = branchState + 43;
            branchCounter = i2 % 128;
            // The decryptString result is interned and passed as the second argument of
            // DateUtil.convertDateToString, as in the other timestamp branches.
            holder.txtSentDateTimeStamp.setText(DateUtil.convertDateToString(item.getSentTimeStamp(), decryptString(new char[]{}).intern()));
        }

        if (item.getDeliveredTimeStamp() != null) {
            holder.txtDeliveredDateTimeStamp.setText(DateUtil.convertDateToString(item.getDeliveredTimeStamp(), decryptString(new char[]{}).intern()));
        } else {
            holder.txtDeliveredDateTimeStamp.setText(this.context.getString(R.string.three_hollow_dots));
        }

        if (item.getReadTimeStamp() == null) {
            holder.txtReadDateTimeStamp.setText(this.context.getString(R.string.three_hollow_dots));
        } else {
            int i3 = branchState + 51;
            branchCounter = i3 % 128;
            holder.txtReadDateTimeStamp.setText(DateUtil.convertDateToString(item.getReadTimeStamp(), decryptString(new char[]{}).intern()));
            if (i3 % 2 != 0) {
                int trap = 58 / 0;
            }
        }

        final CertifiedReceiptInfo certifiedReceiptInfo = this.receiptInfoHashMap.get(item.getUserIdentity());
        if (certifiedReceiptInfo != null) {
            holder.lytCertifiedReceipt.setVisibility(View.VISIBLE);
            // getNotaryTimestamp is treated as seconds and scaled to milliseconds for Date, so a
            // value of 90 becomes 90,000 ms. The 1000L literal makes the product a long.
            holder.txtCertifiedReceiptDateTimeStamp.setText(DateUtil.convertDateToString(new Date(certifiedReceiptInfo.getNotaryTimestamp() * 1000L), decryptString(new char[]{}).intern()));
            // The listener is set again on each bind because holders are recycled. It reads
            // onItemClickListener at click time, so with a null listener a click does nothing.
            holder.lytCertifiedReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ChatMessageDeliveryStatusesAdapter.this.onItemClickListener != null) {
                        ChatMessageDeliveryStatusesAdapter.this.onItemClickListener.onCertifiedReceiptClicked(certifiedReceiptInfo);
                    }
                }
            });
            int i4 = branchCounter + 53;
            branchState = i4 % 128;
        } else {
            // GONE removes the row from the layout, and setting it here keeps a recycled holder
            // from showing another user's receipt.
            holder.lytCertifiedReceipt.setVisibility(View.GONE);
        }
    }

    // Decodes the input two chars at a time; the first decoded char holds the string length.
    private static String decryptString(char[] arg)
    {
        // Output has the same length as the input. The loop reads index and index + 1, so the
        // input must have an even length.
        char[] output = new char[arg.length];
        char[] pair = new char[2];
        int i = branchCounter + 67;
        branchState = i % 128;
        for (int index = 0; index < arg.length; index += 2) {
            int i2 = branchCounter + 75;
            branchState = i2 % 128;
            pair[0] = arg[index];
            pair[1] = arg[index + 1];
            // processPair rewrites the two chars in place using the four static key chars, and
            // they are copied into output at the same positions.
            PairCipher.processPair(pair, cipherKeyFirst, cipherKeySecond, cipherKeyThird, cipherKeyFourth);
            output[index] = pair[0];
            output[index + 1] = pair[1];
        }
        int length = output[0];
        // The string starts at index 1 to skip the length char. That length must be at most
        // arg.length - 1, or the String constructor throws.
        return new String(output, 1, length);
    }
}
