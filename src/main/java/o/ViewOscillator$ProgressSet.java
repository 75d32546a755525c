/*
 * Feeds a drag-reorderable RecyclerView list of favourite contacts. Each DEFAULT item is bound to
 * a row with an avatar, a name, a number text and swipe-reveal actions. Taps on a row and touches
 * on its call area go to the INotificationSideChannel listener, and delete presses go to deletion
 * code. Rows are keyed by each contact's local id, both for stable RecyclerView ids and for the
 * shared ViewBinderHelper that tracks which swipe layout is open or locked. The expanded flag,
 * changed through setExpanded unless the adapter was built locked, decides whether delete and
 * reorder controls show and whether swiping is allowed. Several helpers are reached reflectively;
 * wrapped exceptions are unwrapped and rethrown unchecked.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

import one.socializer.android.R;

/**
 * Builds on the drag-list library adapter. The addItem, removeItem, setItemList and base
 * onBindViewHolder calls used below come from it.
 */
public class ViewOscillator$ProgressSet extends DragItemAdapter {

    /**
     * Callbacks to the screen hosting the list. The adapter calls them only when a non-null
     * listener was given and the touched item is a DEFAULT contact.
     */
    public interface INotificationSideChannel {
        void onCallIconClicked(FavouriteContactInfo contact);
        void onFavouriteContactClicked(FavouriteContactInfo contact);
    }

    /**
     * Keeps the open, closed and locked swipe state of each row under the contact's local id, so
     * the state follows the contact rather than the recycled view.
     */
    private ViewBinderHelper transition = new ViewBinderHelper();
    /**
     * Not null after construction, because the constructor substitutes an empty list and setItems
     * ignores null.
     */
    private List<BaseAdapterItem> items;
    private Context context;
    /**
     * True while delete and reorder controls are shown and swiping is locked. Only setExpanded
     * changes it, so it stays false for a locked adapter.
     */
    private boolean expanded;
    /**
     * Set once in the constructor. When true, setExpanded does nothing, and every bound row has
     * its swipe locked and closed.
     */
    private boolean locked;
    /**
     * Handed to each ItemHolder as the library's drag-on-long-press argument. Nothing here uses it
     * to hide or show the call area.
     */
    private boolean showCallIcon;
    private INotificationSideChannel listener;
    /**
     * Source of the avatar image requests built in onBindViewHolder, both from a contact URI and
     * from the empty-avatar drawable.
     */
    private MediaControllerCompat$TransportControlsApi24 api;

    public ViewOscillator$ProgressSet(List<BaseAdapterItem> items, INotificationSideChannel listener, boolean locked, boolean showCallIcon, MediaControllerCompat$TransportControlsApi24 api, Context context) {
        this.listener = listener;
        this.showCallIcon = showCallIcon;
        // A null list is replaced with an empty one, so later size and iteration calls need no
        // null check.
        if(items != null)
            this.items = items;
        else
            this.items = new ArrayList<>();
        this.context = context;

        // Stable ids have to be enabled before the adapter gets observers, which holds here since
        // this runs in the constructor. The ids come from getUniqueItemId.
        setHasStableIds(true);
        setItemList(this.items);
        // With only one open at a time, opening one row's swipe layout closes any other open row.
        transition.setOpenOnlyOne(true);
        this.locked = locked;
        this.api = api;
    }

    public void remove(BaseAdapterItem item) {
        if(items != null) {
            // indexOf matches by equals, so the first item equal to the argument is the one
            // removed.
            int index = items.indexOf(item);
            removeItem(index);
        }
    }

    /**
     * New contacts go to the top at position 0. A null contact is ignored and nothing changes.
     */
    public void addContact(@Nullable FavouriteContactInfo contact) {
        if(contact != null)
            addItem(0, contact);
    }

    /**
     * A null list keeps the current items. Otherwise the new list replaces them and every row is
     * rebound.
     */
    public void setItems(List<BaseAdapterItem> items) {
        if(items != null) {
            this.items = items;
            setItemList(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null instead of throwing for positions outside the list. This includes -1, which
     * getAdapterPosition reports for a row with no current position, and is why the listeners
     * check for null.
     */
    @Nullable
    public BaseAdapterItem getItem(int pos) {
        if(pos >= 0 && pos < items.size())
            return items.get(pos);
        else
            return null;
    }

    @Override
    public long getUniqueItemId(int position) {
        // For a DEFAULT item the local id is parsed as the row id, so a local id of "42" gives 42.
        // A non-numeric id makes Long.parseLong throw NumberFormatException. Null items, other
        // types and out-of-range positions fall back to the position, e.g. 3 for position 3.
        if(position >= 0 && items != null && position < items.size()) {
            BaseAdapterItem item = items.get(position);
            if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                FavouriteContactInfo contact = (FavouriteContactInfo) item;

                return Long.parseLong(contact.getLocalId());
            }
        }

        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one view type, and createHolder ignores viewType and always inflates the
        // favourite-contact layout.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DragItemAdapter.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favourite_contacts, parent, false);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(DragItemAdapter.ViewHolder holder, int position) {
        try {
            // The library adapter's own binding runs first. Rows whose item is null or not DEFAULT
            // get only that base binding.
            super.onBindViewHolder(holder, position);

            BaseAdapterItem item = getItem(position);
            if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                final FavouriteContactInfo contact = (FavouriteContactInfo) item;
                // The cast holds because createHolder returns only ItemHolder instances.
                ItemHolder itemHolder = (ItemHolder) holder;

                try {
                    // Load the contact image, or the empty avatar when the contact has none
                    if (contact.getImageUri() != null) {
                        // A request starts from the contact's URI and gets a center-crop plus a
                        // second transformation built from a radius. It is then sized and loaded
                        // into the avatar view.
                        getVolumeControl avatarRequest = api.asBinder(contact.getImageUri());
                        Transformation[] transformations = new Transformation[2];
                        transformations[0] = new CenterCrop();
                        float radius;
                        try {
                            // A static method named cancel is looked up on a class resolved at run
                            // time and invoked with the app resources and 25.0F. Its Float result
                            // is truncated for the transformation, so 24.7 would become a radius
                            // of 24.
                            Object[] args = {context.getResources(), 25.0F};
                            radius = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(15
                                    - TextUtils.indexOf("", '0', 0), (char) (TextUtils.getTrimmedLength("") + 58566),
                                    19 - Color.red(0))).getMethod("cancel", Resources.class, float.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            // Reflective invoke wraps a thrown exception in
                            // InvocationTargetException, and rethrowing its cause surfaces the
                            // original exception. A failure with no cause, such as a missing
                            // method, is rethrown as is. The same unwrapping follows every
                            // reflective call below.
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }
                        transformations[1] = new PlaybackStateCompat$Actions((int) radius);
                        getVolumeControl transformedRequest = (getVolumeControl) avatarRequest.asBinder(transformations);

                        float width;
                        try {
                            // Width and height come from the same kind of call with 50.0F. Each
                            // Float is truncated to an int before it sizes the request.
                            Object[] args = {context.getResources(), 50.0F};
                            width = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(TextUtils.indexOf("", "", 0, 0)
                                    + 16, (char) (AndroidCharacter.getMirror('0') + 58518), 19 - View.resolveSize(0, 0)))
                                    .getMethod("cancel", Resources.class, float.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }
                        float height;
                        try {
                            Object[] args = {context.getResources(), 50.0F};
                            height = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(16
                                    - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (KeyEvent.normalizeMetaState(0) + 58566),
                                    19 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("cancel", Resources.class, float.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }
                        // The truncated width and height size the transformed request, which is
                        // then loaded into the row's contact image view.
                        getVolumeControl backgroundDrawable = (getVolumeControl) transformedRequest.cancel((int) width, (int) height);

                        backgroundDrawable.onTransact(itemHolder.contactImage);

                    } else {
                        // With no URI, the request starts from the bundled empty-avatar drawable.
                        // It gets the same 50.0F-based width and height but neither the crop nor
                        // the radius transformation.
                        getVolumeControl avatarDrawable = api
                                .cancel(R.drawable.icon_empty_avatar_user_info);
                        float width;
                        try {
                            Object[] args = {context.getResources(), 50.0F};
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            width = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(17
                                    - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                                    (char) (58565 - ExpandableListView.getPackedPositionChild(0L)),
                                    19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("cancel", Resources.class, float.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }
                        float height;
                        try {
                            Object[] args = {context.getResources(), 50.0F};
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            long uptime = SystemClock.uptimeMillis();
                            height = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 15,
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 58566),
                                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 18))
                                    .getMethod("cancel", Resources.class, float.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }
                        getVolumeControl backgroundDrawable = (getVolumeControl) avatarDrawable.cancel((int) width, (int) height);

                        backgroundDrawable.onTransact(itemHolder.contactImage);
                    }

                } catch(Exception e) {
                    // Image failures caught as Exception go to a reflectively invoked static
                    // method taking a Throwable, and binding then goes on with the name and
                    // number. A failing image therefore does not leave the row's text unset. Only
                    // an error from this reporting call itself escapes.
                    try {
                        Object[] args = {e};
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((android.os.Process.myTid()
                                >> 22) + 12209, android.os.Process.getGidForName("") + 43,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("asBinder", Throwable.class)
                                .invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null)
                            throw cause;
                        throw e1;
                    }
                }

                // The name and number are set on each bind because a recycled holder still shows
                // the previous contact's text.
                itemHolder.nameText.setText(contact.getName());
                CharSequence number;
                try {
                    // The number text comes from a static method given the contact's identity and
                    // the context, and its CharSequence result is shown unchanged.
                    Object[] args = {contact.getIdentity(), context};
                    long uptime = SystemClock.uptimeMillis();
                    number = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            TextUtils.indexOf("", "") + 12769, KeyEvent.normalizeMetaState(0) + 50,
                            (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1)))
                            .getMethod("INotificationSideChannel", UserIdentity.class, Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                itemHolder.numberText.setText(number);

                // Rebinding after setExpanded is what shows or hides these controls on rows
                // already on screen.
                if (isExpanded()) {
                    itemHolder.deleteButton.setVisibility(View.VISIBLE);
                    itemHolder.reorderImage.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.deleteButton.setVisibility(View.GONE);
                    itemHolder.reorderImage.setVisibility(View.GONE);
                }

                // Binding runs on every bind since the holder may have been recycled from another
                // contact, and the helper needs the layout tied to the current local id.
                bindSwipe(itemHolder.swipeLayout, contact);

                // Listeners are attached again on each bind, replacing the earlier ones. They look
                // up the item by the adapter position at event time, not the position bound here.
                itemHolder.onTransact();
                // Asks for a new layout pass of the container after its texts and child visibility
                // changed.
                itemHolder.mainContainer.requestLayout();

                Object viewHelper;
                try {
                    // A helper object comes from a static method given the context. In the next
                    // block, a method on a second class resolved the same way is invoked on that
                    // helper instance with the row's main container.
                    Object[] args = {context};
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float minVolume = AudioTrack.getMinVolume();
                    viewHelper = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            KeyEvent.normalizeMetaState(0) + 5465,
                            67 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27440)))
                            .getMethod("asBinder", Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                try {
                    Object[] args = {itemHolder.mainContainer};
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            5465 - View.MeasureSpec.getMode(0),
                            67 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 27439)))
                            .getMethod("asBinder", View.class).invoke(viewHelper, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
        } catch (Throwable t) {
            // Any Throwable, checked ones included, leaves onBindViewHolder unchanged through
            // sneakyThrow, since this override cannot declare checked exceptions.
            throw sneakyThrow(t);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // Ignored entirely when locked, so a locked adapter keeps its initial collapsed state.
        if (!locked) {
            this.expanded = expanded;

            // The swipe state of each DEFAULT contact is updated by local id, whether or not its
            // row is currently bound.
            for (BaseAdapterItem item : items) {
                if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    FavouriteContactInfo contact = (FavouriteContactInfo) item;

                    if (expanded) {
                        // Expanding locks swiping and closes a row that is open. Collapsing
                        // unlocks it again.
                        transition.lockSwipe(contact.getLocalId());
                        stopTransition(contact);
                    } else {
                        transition.unlockSwipe(new String[]{contact.getLocalId()});
                    }
                }
            }

            // All rows rebind so the delete and reorder visibility follows the new flag.
            notifyDataSetChanged();
        }
    }

    /**
     * A null contact is ignored. Otherwise the helper closes the layout bound to the contact's
     * local id.
     */
    private void stopTransition(FavouriteContactInfo contact) {
        if (contact != null)
            transition.closeLayout(contact.getLocalId());
    }

    private void bindSwipe(SwipeRevealLayout swipeLayout, FavouriteContactInfo contact) {
        if (swipeLayout != null && contact != null) {
            // With locked true, every bind locks and closes the row, so rows of a locked adapter
            // stay closed and cannot be swiped.
            transition.bind(swipeLayout, contact.getLocalId());
            if (locked) {
                transition.lockSwipe(contact.getLocalId());
                stopTransition(contact);
            }
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returns RuntimeException so callers can write throw sneakyThrow(t) and satisfy flow
        // analysis. T is inferred as an unchecked type, so no throws clause is needed. The cast is
        // erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }

    /**
     * Holds the views of one favourite-contact row, found by id in list_item_favourite_contacts.
     */
    class ItemHolder extends DragItemAdapter.ViewHolder {
        ImageView contactImage;
        ImageView deleteButton;
        ImageView reorderImage;
        TextView nameText;
        TextView numberText;
        SwipeRevealLayout swipeLayout;
        FrameLayout callContainer;
        LinearLayout mainContainer;

        ItemHolder(View itemView) {
            // The reorder image is given to the library as the drag handle, and showCallIcon is
            // passed as its drag-on-long-press argument.
            super(itemView, R.id.img_reorder_lines, showCallIcon);

            contactImage = itemView.findViewById(R.id.img_contact);
            deleteButton = itemView.findViewById(R.id.img_delete);
            reorderImage = itemView.findViewById(R.id.img_reorder_lines);
            nameText = itemView.findViewById(R.id.txt_name_contact);
            numberText = itemView.findViewById(R.id.txt_number_contact);
            swipeLayout = itemView.findViewById(R.id.swipe_reveal_lyt);
            mainContainer = itemView.findViewById(R.id.lyt_main_container);
            callContainer = itemView.findViewById(R.id.lyt_chat_call);
        }

        /**
         * Called from onBindViewHolder on each bind to attach this row's touch and click
         * listeners.
         */
        public void onTransact() {
            callContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Acts on ACTION_DOWN rather than waiting for a click, and consumes that
                    // event. Any other event returns false.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // For a row with no adapter position, getItem gets -1 and returns null, so
                        // nothing is called, though the down event is still consumed.
                        BaseAdapterItem item = ViewOscillator$ProgressSet.this.getItem(getAdapterPosition());

                        if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                            FavouriteContactInfo contact = (FavouriteContactInfo) item;

                            if (listener != null)
                                listener.onCallIconClicked(contact);

                            // Closes this contact's swipe layout after the callback.
                            stopTransition(contact);
                        }
                        return true;
                    }
                    return false;
                }
            });

            // A tap on the main container forwards the contact and closes its swipe layout, with
            // the same null and type checks as the call area.
            mainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseAdapterItem item = ViewOscillator$ProgressSet.this.getItem(getAdapterPosition());

                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        FavouriteContactInfo contact = (FavouriteContactInfo) item;

                        if (listener != null)
                            listener.onFavouriteContactClicked(contact);

                        stopTransition(contact);
                    }
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        BaseAdapterItem item = ViewOscillator$ProgressSet.this.getItem(getAdapterPosition());

                        if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                            // Captured as final so the task below refers to this contact even if
                            // the row is rebound before the task runs.
                            final FavouriteContactInfo contact = (FavouriteContactInfo) item;

                            Object executor;
                            try {
                                // The object kept as executor comes from a static no-argument
                                // method. The Runnable below is handed to it, and the row is
                                // removed once that hand-off returns.
                                executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8188,
                                        12 - (android.os.Process.myTid() >> 22),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 9217)))
                                        .getMethod("asInterface").invoke(null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null)
                                    throw cause;
                                throw e;
                            }
                            Runnable deleteTask = new Runnable() {
                                @Override
                                public void run() {
                                    // The task gets an object from the context, then another
                                    // object from that one. It then calls a method with the
                                    // contact; the Boolean result is unboxed and discarded.
                                    // Failures inside the task are rethrown unchecked through
                                    // sneakyThrow.
                                    try {
                                        Object cache;
                                        try {
                                            Object[] args = {context};
                                            cache = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                                    5196 - TextUtils.getTrimmedLength(""),
                                                    14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 9606)))
                                                    .getMethod("asInterface", Context.class).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null)
                                                throw cause;
                                            throw e;
                                        }
                                        Object contactStore;
                                        try {
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            contactStore = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                                    5197 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                    14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                    (char) (9606 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                                                    .getMethod("INotificationSideChannel$Stub$Proxy").invoke(cache);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null)
                                                throw cause;
                                            throw e;
                                        }
                                        try {
                                            Object[] args = {contact};
                                            long realtime = SystemClock.elapsedRealtimeNanos();
                                            ((Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                                    4854 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                                                    android.os.Process.getGidForName("") + 26,
                                                    (char) (26855 - (android.os.Process.myTid() >> 22))))
                                                    .getMethod("asInterface", FavouriteContactInfo.class)
                                                    .invoke(contactStore, args)).booleanValue();
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null)
                                                throw cause;
                                            throw e;
                                        }
                                    } catch (Throwable t) {
                                        throw sneakyThrow(t);
                                    }
                                }
                            };
                            try {
                                // The task is passed to a method of the executor object. Whether
                                // it runs now or later depends on that method.
                                Object[] args = {deleteTask};
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        TextUtils.indexOf("", "") + 8188, TextUtils.getOffsetAfter("", 0) + 12,
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 9217)))
                                        .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null)
                                    throw cause;
                                throw e;
                            }

                            // The row is removed at its current position as soon as the hand-off
                            // returns, without waiting for the task or checking its Boolean
                            // result.
                            ViewOscillator$ProgressSet.this.removeItem(getAdapterPosition());
                        }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            });
        }
    }
}
