/*
 * Lets every row of a RecyclerView be swiped, with the carmine_red background and the
 * ic_mtrl_chip_close_circle icon, and turns each swipe into a call with the row's position. The
 * public constructor sends that position to WalletAdapter.selectWallet; the protected one lets
 * another list supply its own handler.
 */
package o;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntConsumer;

/**
 * Swipe on a row of the external crypto wallets list: selects the wallet in the adapter, whose
 * listener then asks whether to delete it.
 */
public class WalletSwipeCallback extends SwipeIconCallback {
    public WalletSwipeCallback(WalletAdapter adapter, Context context) {
        this(context, adapter::selectWallet);
    }

    /** Swipe on a row of another list: hands the row's position to select. */
    protected WalletSwipeCallback(Context context, IntConsumer select) {
        super(context, getSwipeDirection(), one.socializer.android.R.color.carmine_red,
                one.socializer.android.R.drawable.ic_mtrl_chip_close_circle, new SwipeActions() {
                    @Override
                    public boolean canSwipe(RecyclerView.ViewHolder viewHolder) {
                        return true;
                    }

                    @Override
                    public void onSwipedPosition(int position) {
                        // The swipe itself only selects; the row is neither removed nor restored
                        // here.
                        select.accept(position);
                    }

                    @Override
                    public void onAnimationEnd() {
                    }
                });
    }
}
