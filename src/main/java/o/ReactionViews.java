/*
 * Shows reactions as emoji rows in a RecyclerView. ReactionAdapter inflates a ReactionViewHolder
 * for each row and copies its own onTransact value onto the holder. Each ReactionItem is either a
 * group of reactions, shown by the first reaction's body, or a plain text entry shown as it is.
 * Each holder gives its main layout to the base type through onTransact().
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import net.dalnevex.client.android.models.Reaction;

import one.socializer.android.R;

public class ReactionViews {
    public static class ReactionAdapter extends transitionToIndex {

        public ReactionAdapter(getLayoutDuringTransition clickListener) {
            super(clickListener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createReactionHolder(parent, viewType);
        }

        public ReactionViewHolder createReactionHolder(ViewGroup parent, int viewType) {
            // Inflated by numeric layout id with attachToRoot false, because RecyclerView attaches
            // rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558788, parent, false);
            ReactionViewHolder holder = new ReactionViewHolder(view);
            // Every holder gets the adapter's current onTransact value when it is created.
            holder.onTransact = onTransact;
            return holder;
        }
    }

    public static class ReactionViewHolder extends transitionToIndex.onTransact {
        protected LinearLayoutCompat layout;
        protected AppCompatTextView emoji;

        public ReactionViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.lyt_main);
            emoji = view.findViewById(R.id.txt_reaction_emoji);
        }

        @Override
        public void asInterface(Object item) {
            // Any item that is not a ReactionItem fails this cast.
            bind((ReactionItem) item);
        }

        public void bind(ReactionItem item) {
            // The base type binds first, then the emoji text is set.
            super.asInterface(item);

            // A text entry takes precedence; otherwise the first reaction's body is shown.
            if (item.text != null)
                emoji.setText(item.text);
            else
                emoji.setText(item.firstBody());
        }

        @Override
        View onTransact() {
            // Gives the base type this row's main layout.
            return layout;
        }
    }

    public static class ReactionItem {
        List<Reaction> reactions;
        String text;

        public ReactionItem(List<Reaction> reactions) {
            this.reactions = reactions;
            this.text = null;
        }

        public ReactionItem(String txt) {
            // Text items hold an empty list so that count() returns 0 instead of failing on null.
            this.reactions = Collections.emptyList();
            this.text = txt;
        }

        public int count() {
            return reactions.size();
        }

        public String firstBody() {
            // An empty group gives "", so its row shows blank text.
            return count() > 0 ? reactions.get(0).body : "";
        }
    }
}
