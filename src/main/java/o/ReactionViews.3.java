/*
 * Defines a reaction record, an emoji with a count, plus the adapter and holder that show it as a
 * card. ReactionAdapter inflates each row and gives the new holder its own onTransact value. The
 * holder binds by casting the data to Reaction and returns its card to the base class through
 * onTransact.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import one.socializer.android.R;

public class ReactionViews {

    public static class ReactionAdapter extends transitionToIndex {
        public ReactionAdapter(getLayoutDuringTransition dataLayerCallbacks) {
            super(dataLayerCallbacks);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ReactionViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(2131558789, parent, false);
            ReactionViewHolder holder = new ReactionViewHolder(view);
            // Copied when the holder is created, so reassigning the adapter's field later does not
            // update holders that already exist.
            holder.onTransact = onTransact;
            return holder;
        }
    }

    public static class Reaction {
        public String emoji;

        public int count;

        public Reaction(String emoji, int count) {
            this.emoji = emoji;
            this.count = count;

        }
    }

    public static class ReactionViewHolder extends transitionToIndex.onTransact {

        protected androidx.cardview.widget.CardView card;
        protected androidx.appcompat.widget.AppCompatTextView emojiView;
        protected androidx.appcompat.widget.AppCompatTextView countView;

        public ReactionViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.lyt_main);
            emojiView = itemView.findViewById(R.id.txt_reaction_emoji);
            countView = itemView.findViewById(R.id.txt_reaction_count);
        }

        @Override
        public void asInterface(Object data) {
            // Any data that is not a Reaction fails here with a ClassCastException.
            bindReaction((Reaction) data);
        }

        @Override
        View onTransact() {
            return card;
        }

        public void bindReaction(Reaction data) {
            // The base class binds first, then the emoji and count texts are set.
            super.asInterface(data);

            emojiView.setText(data.emoji);
            // String.valueOf is needed because setText with an int would treat the number as a
            // string resource id.
            countView.setText(String.valueOf(data.count));
        }
    }

}
