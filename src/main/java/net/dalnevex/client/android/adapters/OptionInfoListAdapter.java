/*
 * Shows a list of OptionInfo rows and keeps each row's selected flag on the model objects
 * themselves. Binding sets a row's name, its selected indicator and a click handler. A tap reads
 * the row's current position, updates the selected flags for the mode, redraws every row and then
 * reports the tapped option to the listener. The list passed in is kept as the adapter's own list,
 * and cancel refills it in place.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.OptionInfo;

/**
 * Lists OptionInfo rows; a tap selects the row (one at a time in SINGLE mode, toggled in MULTIPLE)
 * and reports it to the listener.
 */
public class OptionInfoListAdapter extends RecyclerView.Adapter<OptionInfoListAdapter.ViewHolder> {

    public enum SELECT_MODE {SINGLE, MULTIPLE}

    /**
     * Callers may implement this directly or use one of the two sub-interfaces below, whose
     * default onItemClicked forwards to their own single method.
     */
    public interface OptionInfoListAdapterListener {
        void onItemClicked(OptionInfo optionInfo, int position);
    }

    public interface OnOptionClickListener extends OptionInfoListAdapterListener {
        void onOptionClick(OptionInfo optionInfo, int position);

        default void onItemClicked(OptionInfo optionInfo, int position) {
            onOptionClick(optionInfo, position);
        }
    }

    public interface INotificationSideChannel extends OptionInfoListAdapterListener {
        void onTransact(OptionInfo optionInfo, int position);

        default void onItemClicked(OptionInfo optionInfo, int position) {
            onTransact(optionInfo, position);
        }
    }

    private final List<OptionInfo> items;
    private final OptionInfoListAdapterListener listener;
    private final SELECT_MODE selectMode;
    private final Context context;

    public OptionInfoListAdapter(List<OptionInfo> items, OptionInfoListAdapterListener listener, SELECT_MODE selectMode, Context context) {
        // A null list becomes a new empty list, so getItemCount and cancel never meet null. A
        // non-null list is kept as it is, so the caller's list and getList() are the same object.
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
        this.selectMode = selectMode;
        this.context = context;
    }

    public List<OptionInfo> getList() {
        return items;
    }

    /** Replaces the rows with the given list. */
    public void cancel(List<OptionInfo> newItems) {
        // The list is cleared before the copy, so passing getList() itself leaves the adapter
        // empty.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null context falls back to the parent's context.
        return new ViewHolder(LayoutInflater.from(context != null ? context : parent.getContext()).inflate(R.layout.item_list_option_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OptionInfo optionInfo = items.get(position);
        holder.txtOptionName.setText(optionInfo.getOptionName());
        // INVISIBLE rather than GONE keeps the indicator's space, so the name does not shift when
        // selection changes.
        holder.txtSelected.setVisibility(optionInfo.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, because rows
            // may have moved since. A row with no position (-1) or one past the end is ignored.
            int pos = holder.getAdapterPosition();
            if (pos < 0 || pos >= items.size()) {
                return;
            }
            OptionInfo clicked = items.get(pos);
            if (selectMode == SELECT_MODE.SINGLE) {
                for (OptionInfo item : items) {
                    // This compares identity, so only the tapped object is selected even if others
                    // are equal to it. Tapping the selected row in SINGLE mode leaves it selected.
                    item.setSelected(item == clicked);
                }
            } else {
                clicked.setSelected(!clicked.isSelected());
            }
            // Every row is redrawn because in SINGLE mode a row elsewhere may have lost its
            // selection. The listener is called afterwards, so it sees the updated flags.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClicked(clicked, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtOptionName;
        final TextView txtSelected;

        ViewHolder(View itemView) {
            super(itemView);
            txtOptionName = itemView.findViewById(R.id.txt_option_name);
            txtSelected = itemView.findViewById(R.id.txt_option_selected);
        }
    }
}
