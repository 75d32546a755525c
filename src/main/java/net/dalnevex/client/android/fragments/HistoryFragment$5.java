/*
 * Loads the next page of the all-calls history when a downward scroll reaches the end of the list,
 * starting at the offset from INotificationSideChannel(fragment).
 */
package net.dalnevex.client.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class HistoryFragment$5 extends RecyclerView.OnScrollListener {
   final HistoryFragment fragment;

   HistoryFragment$5(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Only downward scrolls with a non-null offset holder and a laid-out RecyclerView pass this
      // check.
      if (dy > 0 && HistoryFragment.INotificationSideChannel(this.fragment) != null && recyclerView != null && recyclerView.getLayoutManager() != null) {
         LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
         int childCount = layoutManager.getChildCount();
         int itemCount = layoutManager.getItemCount();
         int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
         // load the next page once the end of the list is reached
         if (!HistoryFragment.onTransact(this.fragment) && childCount + firstVisiblePosition >= itemCount) {
            // Called with true before the request. This uses different accessors from the
            // missed-calls listener, so changes must keep the two pairs apart.
            HistoryFragment.access$6200(this.fragment, true);
            HistoryFragment current = this.fragment;
            HistoryFragment.access$6100(current, HistoryFragment.INotificationSideChannel(current).getOffset(), HistoryFragment.CallHistoryTypes.ALL_CALLS);
         }

      }
   }
}
