/*
 * asBinder pairs a title with a Runnable, and the INotificationSideChannel RecyclerView adapter
 * lists those pairs. asInterface replaces the whole list and redraws it. Each bound row gets a
 * click listener that runs its own item's action.
 */
package net.dalnevex.client.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;

/**
 * The actions of a bottom sheet: one row per action, a tap runs it.
 */
public class BottomSheetActionsList {

    /** One action: its title and what a tap does. */
    public static class asBinder {
        final CharSequence title;
        /**
         * May be null; the row then shows its title and a tap does nothing.
         */
        final Runnable action;

        public asBinder(CharSequence title, Runnable action) {
            this.title = title;
            this.action = action;
        }
    }

    /** Rows of actions. */
    public static class INotificationSideChannel extends RecyclerView.Adapter<INotificationSideChannel.ViewHolder> {
        private final List<asBinder> items = new ArrayList<>();

        /** Shows the given actions. */
        public void asInterface(List<asBinder> actions) {
            // The actions are copied into the adapter's own list, so later changes to the caller's
            // list show only after another asInterface call; null clears the list.
            items.clear();
            if (actions != null) {
                items.addAll(actions);
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bottom_sheet_action, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            asBinder item = items.get(position);
            holder.txtTitle.setText(item.title);
            // The listener captures this item and is replaced each time the holder is rebound to
            // another position.
            holder.itemView.setOnClickListener(v -> {
                if (item.action != null) {
                    item.action.run();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView txtTitle;

            ViewHolder(View itemView) {
                super(itemView);
                // Looked up once per inflated row and reused across rebinds.
                txtTitle = itemView.findViewById(R.id.txt_title);
            }
        }
    }
}
