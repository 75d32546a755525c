/*
 * Loads the next page of missed-call history when a downward scroll reaches the end of the list,
 * starting at the offset the fragment holds.
 */
package net.dalnevex.client.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class HistoryFragment$3 extends RecyclerView.OnScrollListener {
   final HistoryFragment fragment;

   HistoryFragment$3(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Upward or horizontal scrolls (dy <= 0) are ignored. Nothing loads until access$5800
      // returns the object that supplies the offset.
      if (dy > 0 && HistoryFragment.access$5800(this.fragment) != null && recyclerView != null && recyclerView.getLayoutManager() != null) {
         // The cast requires a LinearLayoutManager; any other layout manager throws
         // ClassCastException.
         LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
         int childCount = layoutManager.getChildCount();
         int itemCount = layoutManager.getItemCount();
         int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
         // load the next page once the end of the list is reached
         if (!HistoryFragment.access$5900(this.fragment) && childCount + firstVisiblePosition >= itemCount) {
            HistoryFragment.INotificationSideChannel(this.fragment, true);
            HistoryFragment current = this.fragment;
            HistoryFragment.access$6100(current, HistoryFragment.access$5800(current).getOffset(), HistoryFragment.CallHistoryTypes.MISSED_CALLS);
         }

      }
   }
}
