package o;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe on a row of the bank accounts list: selects the account in the adapter, whose listener
 * then asks whether to delete it.
 */
public class addStream extends SwipeIconCallback {
    public addStream(UnusedAppRestrictionsBackportServiceConnection adapter, Context context) {
        super(context, getSwipeDirection(), one.socializer.android.R.color.carmine_red,
                one.socializer.android.R.drawable.ic_mtrl_chip_close_circle, new SwipeActions() {
                    @Override
                    public boolean canSwipe(RecyclerView.ViewHolder viewHolder) {
                        return true;
                    }

                    @Override
                    public void onSwipedPosition(int position) {
                        adapter.selectAccount(position);
                    }

                    @Override
                    public void onAnimationEnd() {
                    }
                });
    }
}
