/*
 * Wraps a ListAdapter so that each row is shown inside a SwipeMenuLayout together with a swipe
 * menu, and hands every other adapter call on to the wrapped adapter. getView builds a menu for
 * each new row through createMenu and registers this adapter as the menu view's click handler.
 * Clicks then come back through onTransact and go on to menuItemClickListener. Most methods also
 * step two static counters, sequence and cursor, which all instances share. createMenu gets its
 * item labels from buildString, which decodes character arrays using the static table alphabet and
 * the row width radix.
 */
package o;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import net.dalnevex.client.android.custom.views.swipemenulistview.SwipeMenuLayout;
import net.dalnevex.client.android.custom.views.swipemenulistview.SwipeMenuListView;
import net.dalnevex.client.android.custom.views.swipemenulistview.SwipeMenuView;

/**
 * Implementing SwipeMenuView.asInterface lets the menu views created in getView report item clicks
 * back to onTransact.
 */
public class SwipeMenuAdapter implements WrapperListAdapter, SwipeMenuView.asInterface{
    /**
     * Shared by all instances. Every assignment to this field and to cursor takes a non-negative
     * value modulo 128, so both stay in the range 0 to 127.
     */
    private static int sequence = 0;
    /**
     * Width of the grid that buildString lays over alphabet: index = row * radix + column.
     */
    private static char radix = 3;
    private static int cursor = 1;
    /**
     * Lookup table that buildString reads as a grid of radix-wide rows.
     */
    private static char[] alphabet = {};


    /**
     * Target of every delegating method below. The constructor does not check it, so it must be
     * non-null.
     */
    private ListAdapter adapter;
    /**
     * Used to create the menu in getView and each menu item in createMenu.
     */
    private Context context;
    /**
     * Receives menu item clicks from onTransact. While it is null, those clicks are dropped.
     */
    private SwipeMenuListView.asBinder menuItemClickListener;

    @Override
    public int getCount() {
        // The counter steps do not change the count returned. For example, with sequence 0, cursor
        // becomes 11 and then 25.
        int i = sequence + 11;
        cursor = i % 128;
        int i2 = i % 2;
        int count = this.adapter.getCount();
        int i3 = sequence + 25;
        cursor = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        int i2 = (sequence + 61) % 128;
        cursor = i2;
        boolean z = i2 % 2 == 0;
        // The item comes straight from the wrapped adapter for the same position, with no offset.
        Object item = this.adapter.getItem(i);
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = (cursor + 21) % 128;
        sequence = i3;
        if (!(i3 % 2 != 0)) {
            return item;
        }
        Object obj = null;
        obj.hashCode();
        return item;
    }

    @Override
    public long getItemId(int i) {
        int i2 = (cursor + 123) % 128;
        sequence = i2;
        int i3 = i2 % 2;
        // Both arms of the ternary name the same adapter, so the parity test has no effect on
        // which id is returned.
        long itemId = (i3 != 0 ? this.adapter : this.adapter).getItemId(i);
        int i4 = (sequence + 61) % 128;
        cursor = i4;
        if (!(i4 % 2 == 0)) {
            return itemId;
        }
        Object obj = null;
        obj.hashCode();
        return itemId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SwipeMenuLayout swipeMenuLayout;
        // A null convertView means there is no recycled row, so the content view, the menu and the
        // layout are all built from scratch.
        if (view == null) {
            View contentView = this.adapter.getView(i, view, viewGroup);
            setUpTouchEvent menu = new setUpTouchEvent(this.context);
            // The row's view type is passed to the menu before createMenu adds items to it.
            menu.onTransact(getItemViewType(i));
            createMenu(menu);
            // The parent must be a SwipeMenuListView. Any other parent makes this cast throw
            // ClassCastException.
            SwipeMenuListView listView = (SwipeMenuListView) viewGroup;
            SwipeMenuView menuView = new SwipeMenuView(menu, listView);
            // Registering this adapter routes menu item clicks to onTransact.
            menuView.setOnSwipeItemClickListener(this);
            swipeMenuLayout = new SwipeMenuLayout(contentView, menuView, listView.asInterface(), listView.INotificationSideChannel());
            // The layout records its row index so that later swipe and click handling can refer to
            // the right item.
            swipeMenuLayout.setPosition(i);
        } else {
            // A recycled row must be a SwipeMenuLayout built earlier by this method. Its swipe
            // state is reset with cancel and its position is updated.
            swipeMenuLayout = (SwipeMenuLayout) view;
            swipeMenuLayout.cancel();
            swipeMenuLayout.setPosition(i);
            // The wrapped adapter rebinds the inner content view taken from the layout. Its return
            // value is ignored, so it must reuse that view rather than return a new one.
            this.adapter.getView(i, swipeMenuLayout.INotificationSideChannel(), viewGroup);
        }
        // Only a TransitionAdapter can turn swiping on or off for each row. With any other adapter
        // the layout keeps its default setting.
        if (this.adapter instanceof TransitionAdapter) {
            int i2 = (sequence + 73) % 128;
            cursor = i2;
            int i3 = i2 % 2;
            swipeMenuLayout.setSwipEnable(((TransitionAdapter) this.adapter).INotificationSideChannel(i));
        }
        int i4 = (sequence + 35) % 128;
        cursor = i4;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return swipeMenuLayout;
    }

    /**
     * Builds two menu items in order. Each gets a label from buildString, a solid colour
     * background (opaque grey, then opaque red) and the value 300 passed to cancel, and is then
     * handed to the menu.
     */
    public void createMenu(setUpTouchEvent menu) {
        updateConstraintSetInMotionScene item = new updateConstraintSetInMotionScene(this.context);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        float maxVolume = AudioTrack.getMaxVolume();
        // The length argument is 6 plus the sign of the degrees converted from 0, which is 0,
        // giving 6. The shift is 32 minus the sign of AudioTrack.getMaxVolume(). intern() returns
        // the shared pooled instance of the label.
        item.asBinder(buildString((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6, new char[]{}, (byte) (32 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern());
        item.asInterface(new ColorDrawable(-7829368));
        item.cancel(300);
        menu.cancel(item);
        updateConstraintSetInMotionScene item2 = new updateConstraintSetInMotionScene(this.context);
        // Here the length and shift depend on system values: the trimmed-length term and the
        // maximum fling velocity shifted right by 16 bits.
        item2.asBinder(buildString(6 - TextUtils.getTrimmedLength(""), new char[]{}, (byte) (86 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern());
        item2.asInterface(new ColorDrawable(-65536));
        item2.cancel(300);
        menu.cancel(item2);
        int i = (cursor + 65) % 128;
        sequence = i;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public void onTransact(SwipeMenuView swipemenuview, setUpTouchEvent menu, int i) {
        int i2 = (cursor + 117) % 128;
        sequence = i2;
        int i3 = i2 % 2;
        // The char comparison is only a null check on the listener. When the listener is set, it
        // gets the value from swipemenuview.asBinder(), the menu and the item index.
        if ((this.menuItemClickListener != null ? 'c' : 16) == 'c') {
            this.menuItemClickListener.asInterface(swipemenuview.asBinder(), menu, i);
            int i4 = (sequence + 111) % 128;
            cursor = i4;
            int i5 = i4 % 2;
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        int i = (sequence + 111) % 128;
        cursor = i;
        boolean z = i % 2 == 0;
        // The observer is registered on the wrapped adapter itself, so change notifications come
        // directly from that adapter.
        this.adapter.registerDataSetObserver(dataSetObserver);
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = (sequence + 25) % 128;
        cursor = i2;
        if (i2 % 2 == 0) {
            int i3 = 72 / 0;
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        int i = (cursor + 93) % 128;
        sequence = i;
        if (!(i % 2 != 0)) {
            // Both branches unregister the observer from the wrapped adapter.
            this.adapter.unregisterDataSetObserver(dataSetObserver);
            return;
        }
        this.adapter.unregisterDataSetObserver(dataSetObserver);
        Object obj = null;
        obj.hashCode();
    }

    @Override
    public boolean areAllItemsEnabled() {
        int i = (cursor + 51) % 128;
        sequence = i;
        // Both arms make the same call, so the parity test does not change the result.
        boolean areAllItemsEnabled = (i % 2 != 0 ? 'O' : 21) != 'O' ? this.adapter.areAllItemsEnabled() : this.adapter.areAllItemsEnabled();
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return areAllItemsEnabled;
    }

    @Override
    public boolean isEnabled(int i) {
        int i2 = (sequence + 105) % 128;
        cursor = i2;
        int i3 = i2 % 2;
        // The counter steps before and after this call do not change the flag returned.
        boolean isEnabled = this.adapter.isEnabled(i);
        int i4 = (sequence + 19) % 128;
        cursor = i4;
        int i5 = i4 % 2;
        return isEnabled;
    }

    @Override
    public boolean hasStableIds() {
        int i = (cursor + 57) % 128;
        sequence = i;
        boolean hasStableIds = this.adapter.hasStableIds();
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return hasStableIds;
    }

    @Override
    public int getItemViewType(int i) {
        int i2 = (sequence + 91) % 128;
        cursor = i2;
        boolean z = i2 % 2 == 0;
        // The view type returned here is also what getView passes to each new menu.
        int itemViewType = this.adapter.getItemViewType(i);
        if (z) {
            int i3 = 1 / 0;
        }
        return itemViewType;
    }

    @Override
    public int getViewTypeCount() {
        int i = (sequence + 19) % 128;
        cursor = i;
        int i2 = i % 2;
        // The wrapped adapter's count of view types is passed through unchanged, so recycled rows
        // keep matching their type.
        int viewTypeCount = this.adapter.getViewTypeCount();
        int i3 = (cursor + 61) % 128;
        sequence = i3;
        if (i3 % 2 == 0) {
            return viewTypeCount;
        }
        int i4 = 44 / 0;
        return viewTypeCount;
    }

    @Override
    public boolean isEmpty() {
        int i = (sequence + 113) % 128;
        cursor = i;
        // Both arms make the same isEmpty call, so the result is the same whichever way the parity
        // test goes.
        boolean isEmpty = (i % 2 == 0 ? 'X' : 'O') != 'X' ? this.adapter.isEmpty() : this.adapter.isEmpty();
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = (cursor + 17) % 128;
        sequence = i2;
        int i3 = i2 % 2;
        return isEmpty;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        int i = (cursor + 1) % 128;
        sequence = i;
        int i2 = i % 2;
        // The wrapped adapter field itself is returned.
        ListAdapter listAdapter = this.adapter;
        int i3 = (cursor + 87) % 128;
        sequence = i3;
        int i4 = i3 % 2;
        return listAdapter;
    }

    /**
     * Neither argument is checked here, and the click listener is not set by this constructor.
     */
    public SwipeMenuAdapter(Context context, ListAdapter listAdapter) {
        this.adapter = listAdapter;
        this.context = context;
    }

    // Decodes an obfuscated string: character pairs are looked up in a table, then every char is XOR-ed.
    private static String buildString(int length, char[] input, byte shift) {
        char width;
        // The loop keeps its index and working values in static fields of getContentPaddingRight.
        // Holding the shared lock stops concurrent callers from overwriting each other's state.
        // input must hold at least length chars.
        synchronized (getContentPaddingRight.notify) {
            char[] table = alphabet;
            width = radix;
            char[] output = new char[length];
            int pairLength = length;
            // With an odd length the last char has no partner, so it is only shifted down, and
            // pairs cover the rest. For example, length 7 gives pairLength 6 and output[6] =
            // input[6] - shift.
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - shift);
            }
            if (pairLength > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < pairLength) {
                    getContentPaddingRight.INotificationSideChannel = input[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = input[getContentPaddingRight.asInterface + 1];
                    // A pair of equal chars skips the table, and both chars are only shifted down.
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        output[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - shift);
                        output[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - shift);
                    } else {
                        // Each char is split into a row (the quotient) and a column (the
                        // remainder) of the width-wide grid. For example, with width 3, char 7 is
                        // row 2, column 1.
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / width;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % width;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / width;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % width;
                        // When both chars share a column, each row steps back by one and wraps.
                        // With width 3, row 0 becomes row 2.
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + width - 1) % width;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + width - 1) % width;
                            int index1 = (getContentPaddingRight.onTransact * width) + getContentPaddingRight.INotificationSideChannel$Stub;
                            int index2 = (getContentPaddingRight.cancel * width) + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = table[index1];
                            output[getContentPaddingRight.asInterface + 1] = table[index2];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + width - 1) % width;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + width - 1) % width;
                            int index1 = (getContentPaddingRight.onTransact * width) + getContentPaddingRight.INotificationSideChannel$Stub;
                            int index2 = (getContentPaddingRight.cancel * width) + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = table[index1];
                            output[getContentPaddingRight.asInterface + 1] = table[index2];
                        } else {
                            // Otherwise each char keeps its own row but takes the other char's
                            // column.
                            int index1 = (getContentPaddingRight.onTransact * width) + getContentPaddingRight.INotificationSideChannel$Default;
                            int index2 = (getContentPaddingRight.cancel * width) + getContentPaddingRight.INotificationSideChannel$Stub;
                            output[getContentPaddingRight.asInterface] = table[index1];
                            output[getContentPaddingRight.asInterface + 1] = table[index2];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            // The XOR is applied after the table lookups and the shifts, so it covers paired chars
            // and any odd trailing char alike.
            for (int i = 0; i < length; i++) {
                output[i] = (char) (output[i] ^ 13722);
            }
            return new String(output);
        }
    }

}
