/*
 * Handles swipe gestures on RecyclerView rows. Dragging rows to reorder them is turned off, and a
 * SwipeActions implementation decides for each row whether it may be swiped. While a row slides,
 * onChildDraw limits its offset to 55% of its width and paints a coloured strip and an icon on the
 * uncovered side. When a swipe finishes, the callback gets the adapter position, the row animates
 * back to rest, and the callback is told when that animation ends.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeIconCallback extends ItemTouchHelper.SimpleCallback {

    private final ColorDrawable background;
    private final Drawable icon;
    private final SwipeActions callback;

    public SwipeIconCallback(Context context, int directions, int deleteIconColor, int deleteIconResId, SwipeActions callback) {
        // Drag directions of 0 mean rows can never be dragged, so onMove is never reached for a
        // real move.
        super(0, directions);

        this.callback = callback;

        this.icon = ContextCompat.getDrawable(context, deleteIconResId);
        this.background = new ColorDrawable(ContextCompat.getColor(context, deleteIconColor));
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 removes every swipe direction for this holder, so ItemTouchHelper ignores
        // swipes on it.
        if (callback.canSwipe(viewHolder))
            return super.getSwipeDirs(recyclerView, viewHolder);
        else
            return 0;
    }

    public static int getSwipeDirection() {
        return ItemTouchHelper.RIGHT;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // This can be RecyclerView.NO_POSITION if the row is detached, and it is passed on without
        // a check.
        int position = viewHolder.getAdapterPosition();

        callback.onSwipedPosition(position);

        // Slides the row back to x=0 over 150 ms instead of leaving it off screen, then calls
        // onAnimationEnd.
        viewHolder.itemView.animate()
                .translationX(0f)
                .setDuration(150)
                .withEndAction(callback::onAnimationEnd)
                .start();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView rv, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        View itemView = holder.itemView;

        // For a 1000 px row, dX is limited to ±550 and the icon's edge is limited at 200.
        float mCancelRevealWidth = itemView.getWidth() * 0.55f;
        float maxIconPosition = itemView.getWidth() * 0.20f;

        // Limit the swipe distance in both directions to the reveal width
        dX = (dX > 0 && dX > mCancelRevealWidth) ? mCancelRevealWidth :
                ((dX < 0 && dX < -mCancelRevealWidth) ? -mCancelRevealWidth : dX);

        // The superclass translates the view by the clamped dX, so the row never moves past the
        // reveal width.
        super.onChildDraw(c, rv, holder, dX, dY, actionState, isCurrentlyActive);

        int iconMargin = icon.getIntrinsicWidth() / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + icon.getIntrinsicHeight();

        if (dX > 0) {
            // Here iconLeft is the icon's right edge. For a row at left 0, a 48 px icon and dX
            // 100, it is 76, so the bounds span 28–76; at dX 550 it is capped to 200.
            int iconLeft = itemView.getLeft() + (int) dX - iconMargin;

            if (iconLeft > maxIconPosition) {
                iconLeft = (int) maxIconPosition;
            }

            int iconRight = iconLeft - icon.getIntrinsicWidth();

            icon.setBounds(iconRight, iconTop, iconLeft, iconBottom);

            background.setBounds(
                    itemView.getLeft(),
                    itemView.getTop(),
                    itemView.getLeft() + (int) dX + 20,
                    itemView.getBottom());
        } else if (dX < 0) {
            // Here iconRight is the icon's left edge. For a 1000 px row and dX -100 it is 924, and
            // it never goes below right minus 20% of the width.
            int iconRight = itemView.getRight() + (int) dX + iconMargin;

            if (iconRight < itemView.getRight() - maxIconPosition) {
                iconRight = itemView.getRight() - (int) maxIconPosition;
            }

            int iconLeft = iconRight + icon.getIntrinsicWidth();

            icon.setBounds(iconRight, iconTop, iconLeft, iconBottom);

            background.setBounds(
                    itemView.getRight() + (int) dX - 20,
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom());
        } else {
            // Empty bounds make both draws paint nothing while the row is at rest.
            background.setBounds(0, 0, 0, 0);
            icon.setBounds(0, 0, 0, 0);
        }

        background.draw(c);
        icon.draw(c);
    }

    public interface SwipeActions {
        void onSwipedPosition(int position);
        boolean canSwipe(RecyclerView.ViewHolder holder);
        void onAnimationEnd();
    }
}
