// Stand-in for the SwipeMenuListView library (not served by the Maven registry): fills the swipe
// menu of a row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
