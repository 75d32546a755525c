/*
 * RecyclerView adapter over a caller-supplied list of NotificationPlan, showing one row per plan
 * with its name and, when built in edit mode, a delete icon. Clicks on a row or its icon go to the
 * listener with the plan and its adapter position. The remove and add methods change the list and
 * send the matching single-item notification, so only that row animates. The list is held by
 * reference, so changes made to it elsewhere need their own notify calls.
 */
package o;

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

import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.NotificationPlan;

import one.socializer.android.R;

/**
 * The list of do-not-disturb plans on the settings screen (SettingsDoNotDisturbFragment): one row per plan with its
 * name and, while editing, a delete icon. A row click goes to the listener's asBinder, the delete icon to its
 * asInterface; INotificationSideChannel takes a deleted plan out of the list, cancel adds a created one.
 */
public class NotificationPlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface INotificationSideChannel {
        /** A plan's row was clicked. */
        void asBinder(NotificationPlan plan, int position);

        /** A plan's delete icon was clicked. */
        void asInterface(NotificationPlan plan, int position);
    }

    private final List<NotificationPlan> plans;
    private final INotificationSideChannel listener;
    private final boolean edit;
    private final Context context;

    public NotificationPlanListAdapter(List<NotificationPlan> plans, INotificationSideChannel listener, boolean edit,
                                       Context context) {
        // A null list becomes a new empty one, so the other methods can use plans without null
        // checks.
        this.plans = plans == null ? new ArrayList<>() : plans;
        this.listener = listener;
        this.edit = edit;
        this.context = context;
    }

    private NotificationPlan getItem(int position) {
        // Out-of-range positions give null instead of throwing; RecyclerView's NO_POSITION of -1
        // is one such case.
        return position >= 0 && position < plans.size() ? plans.get(position) : null;
    }

    /** Takes a deleted plan out of the list. */
    public void INotificationSideChannel(NotificationPlan plan) {
        // indexOf matches by equals, and only the first match is removed. A plan not in the list
        // changes nothing and sends no notification.
        int position = plans.indexOf(plan);
        if (position != -1) {
            plans.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** Adds a created plan to the end of the list. */
    public void cancel(NotificationPlan plan) {
        plans.add(plan);
        // The new item sits at the old size, so adding to three plans notifies position 3.
        notifyItemInserted(plans.size() - 1);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_plan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanHolder planHolder = (PlanHolder) holder;
        NotificationPlan plan = getItem(position);
        // A null plan clears the row's text instead of throwing.
        planHolder.txtPlanName.setText(plan == null ? null : plan.getName());
        // Edit mode is fixed at construction, so every row shows or hides the icon the same way.
        planHolder.iconDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    /**
     * An inner class, not static, so each holder reads the adapter's context and listener.
     */
    class PlanHolder extends RecyclerView.ViewHolder {
        final RelativeLayout lytMain;
        final TextView txtPlanName;
        final ImageView iconDelete;

        PlanHolder(View itemView) {
            super(itemView);
            lytMain = itemView.findViewById(R.id.lyt_main);
            txtPlanName = itemView.findViewById(R.id.txt_plan_name);
            iconDelete = itemView.findViewById(R.id.icon_delete);
            // Styling runs once, when the holder is created, not on each bind.
            AppearanceManager.getInstance(context).applyListItemStyle(lytMain);
            lytMain.setOnClickListener(v -> {
                if (listener != null) {
                    // While a layout change is pending, the position can be -1. The listener then
                    // gets a null plan and -1.
                    listener.asBinder(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });
            iconDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.asInterface(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }
}
