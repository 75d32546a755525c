/*
 * Implementers decide for each view holder whether it may be swiped, and are told the swiped
 * position and when the row's return animation ends.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

/** What a swipe on a list row (o.SwipeIconCallback) does: whether the row may be swiped, the swiped position, the end of the row's return. */
public interface SwipeActions {
    boolean canSwipe(RecyclerView.ViewHolder viewHolder);

    void onSwipedPosition(int position);

    void onAnimationEnd();
}
