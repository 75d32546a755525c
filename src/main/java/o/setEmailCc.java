/*
 * Makes chat rows swipeable to the right only, with no drag. A finished swipe becomes two listener
 * calls: first the position, when it is known, then the reset of the row.
 */
package o;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe to the right on a chat message (ChatFragment$19 is the listener): the listener says which rows may be
 * swiped, learns the swiped position, and then puts the swiped row back.
 */
public class setEmailCc extends ItemTouchHelper.Callback {

    public interface asBinder {
        /** Whether this row may be swiped. */
        boolean onTransact(RecyclerView.ViewHolder holder);

        /** The row at this position was swiped. */
        void asBinder(int position);

        /** Puts the swiped row back in place. */
        void asBinder();
    }

    private final asBinder listener;

    public setEmailCc(asBinder listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Allows no drag directions and a swipe to the right only; 0 disables swiping for the rows
        // the listener rejects.
        return listener.onTransact(viewHolder) ? makeMovementFlags(0, ItemTouchHelper.RIGHT) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Refuses every move, so rows are never reordered.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is NO_POSITION when the row was removed or the adapter has pending changes,
        // and then it is not reported.
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.asBinder(position);
        }
        // Runs in every case, so the swiped row is put back even when its position is unknown.
        listener.asBinder();
    }
}
