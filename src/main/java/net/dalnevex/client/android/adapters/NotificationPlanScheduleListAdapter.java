/*
 * Shows notification schedule entries in a RecyclerView, one row per NotificationScheduleItem,
 * with a weekday summary, a from–to time range and a delete icon that appears only in edit mode.
 * The adapter owns a mutable list that callers change through addItem, removeItem and
 * removeItemAt, each followed by the matching notify call so rows stay in sync. onCreateViewHolder
 * inflates a row, and onBindViewHolder fills it through configureViewType. Row and icon clicks go
 * back to the listener with the item and its adapter position read at click time.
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

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.NotificationScheduleItem;
import net.dalnevex.client.android.models.NotificationScheduleItem.WEEKDAY;

public class NotificationPlanScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Encoded string data and the key used to decode it
    private static long decodeKey = 6743939368080609595L;
    private static char[] encodedChars = {' '};

    // Member Variables for the adapter
    private List<NotificationScheduleItem> mList;
    /**
     * May be null; clicks are then ignored rather than forwarded.
     */
    NotificationPlanScheduleListAdapterListener notificationPlanScheduleListAdapterListener;
    Context context;
    private boolean edit;

    /**
     * Both callbacks receive the item found at the clicked adapter position. When that position is
     * -1, getItem returns null, so implementers must handle a null item.
     */
    public interface NotificationPlanScheduleListAdapterListener {
        void onItemClicked(NotificationScheduleItem notificationScheduleItem, int index);
        void onIconDeleteClicked(NotificationScheduleItem notificationScheduleItem, int index);
    }

    /**
     * Constructor for the NotificationPlanScheduleListAdapter.
     * @param  context  the current Context
     */
    public NotificationPlanScheduleListAdapter(
            List<NotificationScheduleItem> list,
            NotificationPlanScheduleListAdapterListener listener,
            boolean isEdit,
            Context context) {
        // A null list becomes an empty ArrayList so later size and add calls need no null checks.
        // A non-null list is kept as given, so the caller and the adapter share it.
        mList = list == null ? new ArrayList<NotificationScheduleItem>() : list;
        this.context = context;

        this.notificationPlanScheduleListAdapterListener = listener;
        this.edit = isEdit;

        // Stable ids must be set before the adapter is attached; getItemId supplies them.
        setHasStableIds(true);
    }

    public List<NotificationScheduleItem> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    public NotificationScheduleItem getItem(int position) {
        if (position >= 0 && mList != null && position < mList.size()) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    public int getItemPosition(NotificationScheduleItem notificationScheduleItem) {
        return mList.indexOf(notificationScheduleItem);
    }

    @Override
    public long getItemId(int position) {
        if (mList != null && position >= 0 && position < mList.size()) {
            // The id is the item's hashCode, so a row keeps its id when items move. An
            // out-of-range position falls back to the position itself.
            return mList.get(position).hashCode();
        }

        return position;
    }


    @Override
    public int getItemCount() {
        // Set no items in this adapter if the list is null
        if(mList == null) {
            return 0;
        }

        return mList.size();
    }

    public void addItem(NotificationScheduleItem notificationScheduleItem) {
        if (notificationScheduleItem != null) {
            // New items go to the top, so only index 0 is reported as inserted.
            mList.add(0, notificationScheduleItem);
            notifyItemInserted(0);
        }
    }

    public void removeItemAt(int position) {
        // Negative or too-large positions are ignored instead of throwing.
        if (position < 0) return;
        if (position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }


    public void removeItem(NotificationScheduleItem notificationScheduleItem) {
        mList.remove(notificationScheduleItem);

        // Removal uses equals, and the old position is not kept, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public int getIndexOf(NotificationScheduleItem notificationScheduleItem) {
        // A null item gives -1 at once instead of searching the list.
        if (notificationScheduleItem == null) return -1;

        return mList.indexOf(notificationScheduleItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate a new view and pass it as an argument to then instantiate a
        // ViewHolder when it gets created
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_list_notification_plan_schedule,
                parent,
                false);

        // Return a new holder instance
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because getItemViewType always returns 0, so every holder comes from
        // onCreateViewHolder.
        configureViewType(getItem(position), (ViewHolder) holder);
    }

    private void configureViewType(NotificationScheduleItem notificationScheduleItem, ViewHolder viewHolder) {
        if (notificationScheduleItem == null) return;

        ArrayList<WEEKDAY> weekdays = notificationScheduleItem.getWeekDayArrayList();

        // The order of the checks matters. Seven days shows "always", none or null shows "never",
        // and exactly Saturday plus Sunday shows "weekend". Anything else, such as [MONDAY,
        // WEDNESDAY], falls to the last branch.
        if (weekdays != null && weekdays.size() == 7) {
            viewHolder.txtWeekDays.setText(context.getString(R.string.settings_notifications_weekdays_always));

        } else if (weekdays == null || weekdays.size() == 0) {
            viewHolder.txtWeekDays.setText(context.getString(R.string.settings_notifications_weekdays_never));

        } else if (weekdays != null && weekdays.size() == 2 &&
                weekdays.contains(NotificationScheduleItem.WEEKDAY.SATURDAY) &&
                weekdays.contains(NotificationScheduleItem.WEEKDAY.SUNDAY)) {
            viewHolder.txtWeekDays.setText(context.getString(R.string.settings_notifications_weekdays_weekend));

        } else {
            String txt = "";

            // This loop only runs with a non-null, non-empty list. Each day's short name is added
            // after the decoded prefix, in list order.
            for (WEEKDAY weekday : weekdays) {
                txt += decodeString(0, '\0', 1).intern() + weekday.getStringShortName();
            }

            viewHolder.txtWeekDays.setText(txt);
        }

        // Both times go into one formatted string resource, so getFromTime and getToTime must not
        // be null.
        viewHolder.txtSchedule.setText(context.getString(R.string.settings_notifications_plan_schedule_time_label_format,
                notificationScheduleItem.getFromTime().getFormattedTime(),
                notificationScheduleItem.getToTime().getFormattedTime()));

        // Visibility is set on every bind because recycled holders may have been shown in the
        // other mode.
        if (edit) {
            viewHolder.iconDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconDelete.setVisibility(View.GONE);
        }

        // Listeners are attached again on each bind. They read the position only when clicked, so
        // they stay correct after inserts and removals.
        viewHolder.bind();
    }

    // Decodes a string from the encoded character data
    private static String decodeString(int offset, char mask, int length) {
        // Each output char is the stored char XORed with index times decodeKey and with mask, then
        // cut to 16 bits. Offset plus length must stay within encodedChars.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
        }
        return new String(chars);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout lytMain;
        TextView txtWeekDays;
        TextView txtSchedule;
        ImageView iconDelete;

        /**
         * Constructor for the ViewHolders.
         * @param itemView The view inflated in onCreateViewHolder
         */
        ViewHolder(View itemView) {
            super(itemView);

            // Bind the views
            lytMain = itemView.findViewById(R.id.lyt_main);
            txtWeekDays = itemView.findViewById(R.id.txt_weekdays);
            txtSchedule = itemView.findViewById(R.id.txt_schedule);
            iconDelete = itemView.findViewById(R.id.icon_delete);

            // The style is applied once per holder, when it is created, not on every bind.
            AppearanceManager.getInstance(context).applyListItemStyle(lytMain);
        }

        // Attach click listeners for the row and the delete icon
        public void bind() {
            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns -1 when the row is being removed or is not laid out. getItem then
                    // yields null.
                    int position = getAdapterPosition();

                    NotificationScheduleItem notificationScheduleItem = getItem(position);

                    if (notificationPlanScheduleListAdapterListener != null)
                        notificationPlanScheduleListAdapterListener.onItemClicked(notificationScheduleItem, position);
                }
            });

            iconDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();

                    NotificationScheduleItem notificationScheduleItem = getItem(position);

                    if (notificationPlanScheduleListAdapterListener != null)
                        notificationPlanScheduleListAdapterListener.onIconDeleteClicked(notificationScheduleItem, position);
                }
            });
        }
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        // Rebinding every row is what shows or hides the delete icons after the mode changes.
        this.edit = edit;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row layout exists, which the cast in onBindViewHolder depends on.
        return 0;
    }
}
