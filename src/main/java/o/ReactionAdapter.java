/*
 * RecyclerView adapter that shows one cell per given emoji plus one trailing cell.
 * onBindViewHolder decides by position. Below emojis.size(), the cell shows that emoji, is
 * selected when addedReactions contains it, and a click passes the emoji to the Listener. The last
 * position shows "+", is never selected, and a click calls onMoreReactionsClicked. Both lists are
 * kept by reference, so later changes to them appear only once the adapter is notified.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import one.socializer.android.R;

/**
 * One row of quick reactions: a cell per emoji, the ones the user already added to the message shown selected,
 * and a last cell that asks for more reactions. A click on an emoji reports it, the last cell asks for more.
 */
public class ReactionAdapter extends RecyclerView.Adapter<ReactionAdapter.Holder> {

    public interface Listener {
        void onReactionSelected(String reactionStr);

        void onMoreReactionsClicked();
    }

    private static final String MORE = "+";

    private final List<String> emojis;
    private final List<String> addedReactions;
    private final Listener listener;

    public ReactionAdapter(List<String> emojis, List<String> addedReactions, Listener listener) {
        this.emojis = emojis;
        this.addedReactions = addedReactions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra cell is the "+" one. With six emojis there are seven cells: positions 0 to 5
        // hold emojis and position 6 holds "+".
        return emojis.size() + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_reaction_views_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position < emojis.size()) {
            String emoji = emojis.get(position);
            holder.txtEmoji.setText(emoji);
            // A null addedReactions selects nothing rather than throwing.
            holder.itemView.setSelected(addedReactions != null && addedReactions.contains(emoji));
            holder.itemView.setOnClickListener(v -> listener.onReactionSelected(emoji));
        } else {
            holder.txtEmoji.setText(MORE);
            // Clearing the selection is needed because a recycled holder may still carry an emoji
            // cell's selected state.
            holder.itemView.setSelected(false);
            holder.itemView.setOnClickListener(v -> listener.onMoreReactionsClicked());
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView txtEmoji;

        Holder(View itemView) {
            super(itemView);
            txtEmoji = itemView.findViewById(R.id.txt_reaction_emoji);
        }
    }
}
