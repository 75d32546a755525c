/*
 * Shows notification plans in a RecyclerView, one row per plan with its name and an optional
 * delete icon. The list passed in is kept by reference, and addPlan and removePlan change it and
 * notify the RecyclerView. Each row's holder reads its adapter position when clicked and reports
 * the matching plan to the PlanClickListener, either as a selection or as a delete request. The
 * showDelete flag is fixed at construction and decides whether non-system plans get a delete icon.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.models.NotificationPlan;

public class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    PlanClickListener listener;
    private boolean showDelete;
    /**
     * Never null after construction. It is the caller's list itself, not a copy, so edits made by
     * the adapter also change the caller's list.
     */
    private List<NotificationPlan> plans;

    public PlanAdapter(List<NotificationPlan> plans, PlanClickListener listener,
                       boolean showDelete, Context context) {
        // A null list becomes an empty one, so addPlan and removePlan can use the list without
        // null checks.
        if (plans != null) {
            this.plans = plans;
        } else {
            this.plans = new ArrayList<>();
        }

        this.context = context;
        this.listener = listener;
        this.showDelete = showDelete;

        // Stable IDs come from getItemId, which lets RecyclerView keep item views matched to plans
        // across full refreshes.
        setHasStableIds(true);
    }

    public NotificationPlan getPlan(int position) {
        // Returns null for any out-of-range position, including RecyclerView.NO_POSITION (-1),
        // which click handlers can get for a row that is being removed.
        if (position < 0 || plans == null || position >= plans.size()) return null;
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (plans != null) {
            if ((position >= 0) && (position < plans.size())) {
                // The plan's hashCode is its ID, so the ID moves with the plan when a row is
                // inserted at the front. Positions outside the list fall back to the position
                // itself.
                return plans.get(position).hashCode();
            } else {
                return position;
            }
        } else {
            return position;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type.
        return 0;
    }

    @Override
    public int getItemCount() {
        if (plans != null) {
            return plans.size();
        } else {
            return 0;
        }
    }

    public void addPlan(NotificationPlan plan) {
        if (plan != null) {
            // New plans go to the top. Only that one insertion is announced, so existing rows
            // shift down one place. A null plan is ignored.
            plans.add(0, plan);
            notifyItemInserted(0);
        }
    }

    public void removePlan(NotificationPlan plan) {
        // Removes the first equal plan, if there is one, and then redraws every row, even when
        // nothing was removed.
        plans.remove(plan);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                one.socializer.android.R.layout.layout_plan_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For a bad position getPlan returns null, and bindPlan then leaves the recycled row
        // unchanged.
        NotificationPlan plan = getPlan(position);
        bindPlan(plan, (PlanViewHolder) holder);
    }

    private void bindPlan(NotificationPlan plan, PlanViewHolder holder) {
        if (plan != null) {

            holder.name.setText(plan.getName());

            // showDelete never changes after construction, so each adapter always takes the same
            // branch. System plans are shown in italics and get no delete icon.
            if (showDelete) {
                if (!plan.isSystem()) {
                    holder.deleteIcon.setVisibility(View.VISIBLE);
                    holder.name.setTypeface(null, Typeface.NORMAL);
                } else {
                    holder.deleteIcon.setVisibility(View.GONE);
                    holder.name.setTypeface(null, Typeface.ITALIC);
                }
            } else {
                // The typeface is left as inflated, because this branch never sets it.
                holder.deleteIcon.setVisibility(View.GONE);
            }

            // Listeners are attached again on every bind and replace the previous ones. They read
            // the position at click time, not the position that was bound.
            holder.setClickListeners();
        }
    }

    /**
     * Holds the views of one row. The constructor also makes two reflective calls that connect the
     * row container to a helper built from the adapter's context.
     */
    class PlanViewHolder extends RecyclerView.ViewHolder {

        ImageView deleteIcon;
        RelativeLayout container;
        TextView name;

        PlanViewHolder(View itemView) {
            super(itemView);
            try {
                container = (RelativeLayout) itemView.findViewById(one.socializer.android.R.id.lyt_main);
                name = (TextView) itemView.findViewById(one.socializer.android.R.id.txt_plan_name);
                deleteIcon = (ImageView) itemView.findViewById(one.socializer.android.R.id.icon_delete);

                Context context = PlanAdapter.this.context;
                Object helper;
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    // Resolves a class through the helper lookup and calls its static
                    // asBinder(Context) with the adapter's context. The result is kept for the
                    // next call.
                    helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 66 - View.MeasureSpec.getSize(0),
                            (char) (27440 - ExpandableListView.getPackedPositionGroup(0L))))
                            .getMethod("asBinder", Context.class).invoke(null, new Object[]{context});
                } catch (Throwable th) {
                    // Reflection wraps errors thrown by the invoked method, so the cause is
                    // rethrown and callers see the original exception.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw th;
                    }
                }
                // Calls asBinder(View) on the object returned by the first call, passing the row
                // container. That call must run first, and container must already be found.
                try {
                    float maxVolume = AudioTrack.getMaxVolume();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Drawable.resolveOpacity(0, 0) + 5465,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 65,
                            (char) (TextUtils.indexOf("", '0') + 27441))).getMethod("asBinder", View.class)
                            .invoke(helper, new Object[]{this.container});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw th;
                    }
                }
            } catch (Throwable th) {
                // Any throwable, checked or not, leaves the constructor unchanged through rethrow.
                throw rethrow(th);
            }
        }

        public void setClickListeners() {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // During a removal the position can be NO_POSITION. getPlan then returns null,
                    // and the listener receives a null plan with -1.
                    int index = getAdapterPosition();
                    NotificationPlan plan = getPlan(index);
                    if (listener != null) {
                        listener.onPlanClicked(plan, index);
                    }
                }
            });

            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = getAdapterPosition();
                    NotificationPlan plan = getPlan(index);
                    if (listener != null) {
                        // The deletion is only reported. The adapter's list changes only if
                        // removePlan is called.
                        listener.onPlanDeleted(plan, index);
                    }
                }
            });

        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is unchecked and erased, so the original throwable is thrown as it is. The
            // RuntimeException return type lets callers write throw rethrow(th).
            throw (T) thrown;
        }
    }

    /**
     * Both callbacks receive the plan and the position read at click time, so the plan can be null
     * and the position -1.
     */
    public interface PlanClickListener {
        void onPlanClicked(NotificationPlan plan, int position);

        void onPlanDeleted(NotificationPlan plan, int position);
    }
}
