/*
 * Feeds a RecyclerView with call-history rows and routes taps on each row and its swipe-revealed
 * actions to an onTransact listener. Each row uses either a plain layout or an expanded one that
 * adds a favourite action. The items list is the shared state. The update methods change or
 * replace it while holding the adapter's monitor and then notify the RecyclerView.
 * getItemViewType, onBindViewHolder and the click handlers read it by position through the
 * bounds-checked asInterface(int). A ViewBinderHelper, keyed by each item's local id, tracks which
 * swipe layout is open or locked; the swipeDisabled flag fixed at construction and the active flag
 * set by onTransact(boolean) decide locking and delete-icon visibility. Binding fills images,
 * labels, colours and elapsed time and reinstalls listeners on each bind, with several values
 * obtained from reflectively resolved helper classes whose wrapped exceptions are unwrapped and
 * rethrown.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Positions and ids come straight from items. Because stable ids are on, each row's id is its
 * item's hashCode, so two items with equal hash codes share one id.
 */
public class ViewOscillator$TranslationZset extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Edit-mode flag, read through cancel(). While true, bound rows show their delete icon and
     * swipes stay locked. Only onTransact(boolean) changes it, and that method does nothing while
     * swipeDisabled is set, so the flag stays false for adapters built with swiping disabled.
     */
    private boolean active;
    /**
     * Set once in the constructor. When true, updateSwipeState locks and closes every row it
     * binds, and onTransact(boolean) returns at once.
     */
    private boolean swipeDisabled;
    /**
     * Used for drawables, colours and strings during binding, and passed as the Context argument
     * to the reflective helpers. The view holders' constructors read it too.
     */
    Context context;
    /**
     * Not null after construction, because the constructor substitutes an empty list and every
     * setter ignores a null argument. It can be the very list object a caller handed in, so later
     * outside edits to that list show up here without any notification.
     */
    private List<BaseAdapterItem> items;
    /**
     * May be null. Every handler checks it before calling and still closes the row, or returns,
     * when it is absent.
     */
    private onTransact listener;
    /**
     * Starts image requests: asBinder(String) begins one from a URI and cancel(Integer) from a
     * drawable resource. Both bind methods chain sizing and target calls on the returned request.
     */
    private MediaControllerCompat$TransportControlsApi24 transportControls;
    /**
     * These two constants equal the literal view types 0 and 1 that getItemViewType returns and
     * onCreateViewHolder and onBindViewHolder switch on.
     */
    private final int viewTypeDefault = 0;
    private final int viewTypeCall = 1;
    /**
     * Tracks swipe layouts by the key String.valueOf(localId). bind, lockSwipe, unlockSwipe and
     * closeLayout must all build the key the same way so they address the same row.
     */
    private final ViewBinderHelper transition = new ViewBinderHelper();

    /**
     * The callbacks receive the tapped item and the adapter position it had when the event
     * arrived. The handlers below call them only for non-null DEFAULT items.
     */
    public interface onTransact {
        void onAdapterItemClicked(CallHistoryModelInfo callHistoryModelInfo, int i);

        void onAddIconClicked(CallHistoryModelInfo callHistoryModelInfo, int i);

        void onChatIconClicked(CallHistoryModelInfo callHistoryModelInfo, int i);

        void onDeleteIconClicked(CallHistoryModelInfo callHistoryModelInfo, int i);

        /**
         * The boolean is the favourite state the item had at the moment of the tap, read from
         * isFavourite(), not a toggled value; the receiver decides the new state.
         */
        void onFavIconClicked(CallHistoryModelInfo callHistoryModelInfo, int i, boolean z);

        void onLongItemClicked(CallHistoryModelInfo callHistoryModelInfo, int i);
    }

    /**
     * z becomes swipeDisabled for the adapter's whole life. setHasStableIds must be called here,
     * before the adapter has observers, because RecyclerView refuses to change it afterwards.
     * setOpenOnlyOne(true) makes the helper close any other open row when one opens.
     */
    public ViewOscillator$TranslationZset(List<BaseAdapterItem> list, onTransact onCallActionListener, boolean z, MediaControllerCompat$TransportControlsApi24 mediaControllerCompat$TransportControlsApi24, Context context) {
        this.listener = onCallActionListener;
        if (list != null) {
            this.items = list;
        } else {
            this.items = new ArrayList<>();
        }
        this.context = context;
        this.swipeDisabled = z;
        setHasStableIds(true);
        this.transition.setOpenOnlyOne(true);
        this.transportControls = mediaControllerCompat$TransportControlsApi24;
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it bypass every notify
     * call.
     */
    public List<BaseAdapterItem> asBinder() {
        return this.items;
    }

    /**
     * Same count as getItemCount but without the null guard, which the non-null items invariant
     * makes unnecessary.
     */
    public int asInterface() {
        return this.items.size();
    }

    /**
     * Bounds-checked lookup used by binding and by every click handler. Out-of-range positions,
     * including the -1 that getAdapterPosition reports while a row is being removed or rebound,
     * give null instead of throwing.
     */
    public BaseAdapterItem asInterface(int i) {
        if (i < 0 || i >= this.items.size()) {
            return null;
        }
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // For positions outside the list the position itself is the id; with three items,
        // getItemId(5) returns 5. Inside the range, the id is the element's hashCode.
        List<BaseAdapterItem> list = this.items;
        return (list == null || i < 0 || i >= list.size()) ? i : this.items.get(i).hashCode();
    }

    @Override
    public int getItemCount() {
        // Reports 0 rather than failing when no list is held.
        List<BaseAdapterItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Sums getCollapseItemCount over the call entries only; other item kinds add nothing. For
     * example, two call entries with counts 2 and 3 plus one other item give 5, and an empty list
     * gives 0.
     */
    public int onTransact() {
        List<BaseAdapterItem> list = this.items;
        int i = 0;
        if (list == null) {
            return 0;
        }
        for (BaseAdapterItem baseAdapterItem : list) {
            if (baseAdapterItem instanceof CallHistoryModelInfo) {
                i += ((CallHistoryModelInfo) baseAdapterItem).getCollapseItemCount();
            }
        }
        return i;
    }

    /**
     * Replaces the stored entry that has the same local id as the given item, keeping its
     * position. For example, with [A(id 1), B(id 2)] and a new B' with id 2, B is removed at index
     * 1 and B' is inserted at index 1.
     */
    public void cancel(BaseAdapterItem baseAdapterItem) {
        synchronized (this) {
            int i = 0;
            if (baseAdapterItem != null) {
                // Items that are not DEFAULT are ignored entirely; no refresh is sent.
                if (baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) baseAdapterItem;
                    int i2 = 0;
                    while (true) {
                        // Scans for the first DEFAULT element whose local id equals the incoming
                        // one; later duplicates with the same id stay untouched.
                        if (i2 >= this.items.size()) {
                            break;
                        } else if (this.items.get(i2).getItemType().equals(BaseAdapterItem.ItemType.DEFAULT) && ((CallHistoryModelInfo) this.items.get(i2)).getLocalId().equals(callHistoryModelInfo.getLocalId())) {
                            this.items.remove(i2);
                            i = i2;
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // When no match was found, i keeps its starting value 0, so an item with a new
                    // id is inserted at the front instead of replacing anything.
                    this.items.add(i, baseAdapterItem);
                    // A full refresh is sent instead of a per-item change because the insert may
                    // have shifted every later position.
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Appends the given items to the current list; a null argument does nothing. If no list were
     * held, the given list object itself would become the backing list.
     */
    public void asInterface(List<BaseAdapterItem> list) {
        synchronized (this) {
            if (list != null) {
                if (this.items == null) {
                    this.items = list;
                } else {
                    this.items.addAll(list);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the whole list with the given object, which the adapter then owns and mutates in
     * later calls. A null argument leaves the current list in place.
     */
    public void INotificationSideChannel(List<BaseAdapterItem> list) {
        synchronized (this) {
            if (list != null) {
                this.items = list;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes the first DEFAULT entry whose local id equals the given item's. Nothing happens for
     * a null item, a null local id or an id that is not present.
     */
    public void onTransact(CallHistoryModelInfo callHistoryModelInfo) {
        synchronized (this) {
            if (callHistoryModelInfo != null) {
                if (callHistoryModelInfo.getLocalId() != null) {
                    int i = -1;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= this.items.size()) {
                            break;
                        }
                        BaseAdapterItem baseAdapterItem = this.items.get(i2);
                        // Null elements and non-DEFAULT items are skipped, so the cast below only
                        // ever sees call entries.
                        if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                            CallHistoryModelInfo callHistoryModelInfo2 = (CallHistoryModelInfo) this.items.get(i2);
                            if (callHistoryModelInfo.getLocalId().equals(callHistoryModelInfo2.getLocalId())) {
                                i = i2;
                                break;
                            }
                        }
                        i2++;
                    }
                    if (i >= 0) {
                        this.items.remove(i);
                        // The removal is applied to the list before notifyItemRemoved, so the
                        // count RecyclerView reads during the animation already excludes the row;
                        // later rows slide up by one.
                        notifyItemRemoved(i);
                    }
                }
            }
        }
    }

    /**
     * Closes the revealed actions of the row keyed by this item's local id, using the same key
     * that updateSwipeState bound.
     */
    private void closeLayout(CallHistoryModelInfo callHistoryModelInfo) {
        if (callHistoryModelInfo != null) {
            this.transition.closeLayout(String.valueOf(callHistoryModelInfo.getLocalId()));
        }
    }

    /**
     * Ties the recycled swipe layout to the current item's key. Binding comes first because
     * lockSwipe and closeLayout act on whatever layout is registered under that key; with swiping
     * disabled, the row is then locked and forced shut.
     */
    private void updateSwipeState(SwipeRevealLayout swipeRevealLayout, CallHistoryModelInfo callHistoryModelInfo) {
        if (swipeRevealLayout == null || callHistoryModelInfo == null) {
            return;
        }
        this.transition.bind(swipeRevealLayout, String.valueOf(callHistoryModelInfo.getLocalId()));
        if (this.swipeDisabled) {
            this.transition.lockSwipe(String.valueOf(callHistoryModelInfo.getLocalId()));
            closeLayout(callHistoryModelInfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        if (i != 0) {
            if (i != 1) {
                // getItemViewType only produces 0 and 1, so this null result is not reached
                // through it.
                viewHolder = null;
            } else {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(one.socializer.android.R.layout.layout_view_oscillator_item_5, viewGroup, false);
                viewHolder = new ExpandedViewHolder(inflate);
            }
        } else {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(one.socializer.android.R.layout.layout_view_oscillator_item_4, viewGroup, false);
            viewHolder = new ItemViewHolder(inflate2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseAdapterItem item = asInterface(i);
        if (item == null) {
            return;
        }
        int itemViewType = viewHolder.getItemViewType();
        if (itemViewType == 0) {
            bindItem((CallHistoryModelInfo) item, (ItemViewHolder) viewHolder);
        } else if (itemViewType != 1) {
        } else {
            bindDetail((CallHistoryModelInfo) item, (ExpandedViewHolder) viewHolder);
        }
    }

    /**
     * Fills a plain row: avatar, security icon, name and number, call direction with a missed-call
     * colour, elapsed time and swipe state. It then sets the delete icon, reinstalls the listeners
     * and passes the main layout to a reflective helper. Checked throwables from the reflective
     * calls escape through rethrow at the end.
     */
    private void bindItem(CallHistoryModelInfo callHistoryModelInfo, ItemViewHolder itemViewHolder) {
        try {
            if (callHistoryModelInfo != null) {
                // Plain rows never show an unread badge.
                itemViewHolder.unreadCount.setVisibility(View.GONE);
                try {
                    // TextUtils.isEmpty treats both null and "" as missing, so either one falls
                    // through to the default avatar below.
                    if (!TextUtils.isEmpty(callHistoryModelInfo.getRemotePartyImageUri())) {
                        getVolumeControl request = this.transportControls.asBinder(callHistoryModelInfo.getRemotePartyImageUri());
                        Transformation[] transformations = new Transformation[2];
                        // The array holds a CenterCrop and a PlaybackStateCompat$Actions built
                        // from the reflective result below; both go to the request's
                        // asBinder(Transformation[]).
                        transformations[0] = new CenterCrop();
                        float transformSize;
                        try {
                            // Resolves a class through OnTrimMemoryProvider.asBinder from three
                            // computed arguments and invokes its static cancel(Resources, float)
                            // with 25.0f. The returned Float is cast to int, which truncates
                            // toward zero (a result of 65.6 becomes 65), and sizes the second
                            // transformation.
                            transformSize = (Float) ((Class) OnTrimMemoryProvider.asBinder(16 - (KeyEvent.getMaxKeyCode() >> 16), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58566), (ViewConfiguration.getFadingEdgeLength() >> 16) + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 25.0f);
                        } catch (Throwable th) {
                            // Method.invoke wraps whatever the target throws in an
                            // InvocationTargetException. Rethrowing getCause() passes the original
                            // exception up, while a failure with no cause, such as a missing
                            // method, is rethrown as it is. Every reflective call in this file
                            // follows the same pattern.
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        transformations[1] = new PlaybackStateCompat$Actions((int) transformSize);
                        getVolumeControl transformed = (getVolumeControl) request.asBinder(transformations);
                        float targetWidth;
                        try {
                            // Same reflective cancel(Resources, float) call with 50.0f; the
                            // truncated result is the target width given to the request.
                            targetWidth = (Float) ((Class) OnTrimMemoryProvider.asBinder(16 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (android.os.Process.getGidForName("") + 58567), KeyEvent.keyCodeFromString("") + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 50.0f);
                        } catch (Throwable th) {
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        float targetHeight;
                        try {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // Third call with 50.0f gives the target height. Width and height are
                            // computed separately even though both pass 50.0f.
                            targetHeight = (Float) ((Class) OnTrimMemoryProvider.asBinder((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 16, (char) (58565 - TextUtils.lastIndexOf("", '0')), (ViewConfiguration.getTapTimeout() >> 16) + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 50.0f);
                        } catch (Throwable th) {
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        ((getVolumeControl) transformed.cancel((int) targetWidth, (int) targetHeight)).onTransact(itemViewHolder.contactImage);
                    } else {
                        // Without a URI, the request starts from the built-in empty-avatar
                        // drawable and skips both transformations; only the size is applied.
                        getVolumeControl request = this.transportControls.cancel(Integer.valueOf(one.socializer.android.R.drawable.icon_empty_avatar_user_info));
                        float targetWidth;
                        try {
                            targetWidth = (Float) ((Class) OnTrimMemoryProvider.asBinder(16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (58566 - Color.red(0)), View.getDefaultSize(0, 0) + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 50.0f);
                        } catch (Throwable th) {
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        float targetHeight;
                        try {
                            targetHeight = (Float) ((Class) OnTrimMemoryProvider.asBinder((ViewConfiguration.getJumpTapTimeout() >> 16) + 16, (char) (58566 - View.resolveSize(0, 0)), View.MeasureSpec.makeMeasureSpec(0, 0) + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 50.0f);
                        } catch (Throwable th) {
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        ((getVolumeControl) request.cancel((int) targetWidth, (int) targetHeight)).onTransact(itemViewHolder.contactImage);
                    }
                } catch (Exception e) {
                    // Any Exception while loading the image is passed to a static
                    // asBinder(Throwable) on another reflectively resolved class, so the rest of
                    // the row is still bound. Only a failure of that reporting call itself
                    // escapes.
                    try {
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - Color.blue(0), 42 - View.combineMeasuredStates(0, 0), (char) (AndroidCharacter.getMirror('0') - 48))).getMethod("asBinder", Throwable.class).invoke(null, e);
                    } catch (Throwable th) {
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                }
                try {
                    // Secure is tested first, so a secure call to a PSTN destination shows the ok
                    // icon. A non-secure PSTN call gets the down icon, and every other call hides
                    // the icon.
                    if (callHistoryModelInfo.isSecure()) {
                        itemViewHolder.secureIcon.setVisibility(View.VISIBLE);
                        itemViewHolder.secureIcon.setImageDrawable(this.context.getDrawable(one.socializer.android.R.drawable.icon_secure_call_ok));
                    } else if (callHistoryModelInfo.getDestinationType() == CallHistoryModelInfo.DestinationType.PSTN) {
                        itemViewHolder.secureIcon.setVisibility(View.VISIBLE);
                        itemViewHolder.secureIcon.setImageDrawable(this.context.getDrawable(one.socializer.android.R.drawable.icon_secure_call_down));
                    } else {
                        itemViewHolder.secureIcon.setVisibility(View.GONE);
                    }
                } catch (Exception e2) {
                    try {
                        // Same reporting path as for the image failure: the exception is handed to
                        // the reflective asBinder(Throwable), and binding continues.
                        float minVolume = AudioTrack.getMinVolume();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 12209, View.resolveSizeAndState(0, 0, 0) + 42, (char) (-1 - MotionEvent.axisFromString("")))).getMethod("asBinder", Throwable.class).invoke(null, e2);
                    } catch (Throwable th2) {
                        if (th2.getCause() != null) {
                            throw th2.getCause();
                        }
                        throw th2;
                    }
                }
                // The display name comes from the model itself and is shown whether or not a
                // remote party name exists.
                itemViewHolder.nameText.setText(callHistoryModelInfo.getCallHistoryScreenRepresentableName(this.context));
                // With no remote party name (null or empty), the name is shown in the secondary
                // colour and the number line is cleared. Otherwise the name is shown in the
                // primary colour and the number line shows formatted identity text.
                if (callHistoryModelInfo.getRemotePartyName() == null || callHistoryModelInfo.getRemotePartyName().length() <= 0) {
                    itemViewHolder.nameText.setTextColor(this.context.getResources().getColor(one.socializer.android.R.color.text_style_secondary));
                    itemViewHolder.numberText.setText("");
                } else {
                    itemViewHolder.nameText.setTextColor(this.context.getResources().getColor(one.socializer.android.R.color.text_style_primary));
                    TextView textView = itemViewHolder.numberText;
                    UserIdentity remotePartyIdentity = callHistoryModelInfo.getRemotePartyIdentity();
                    Context context = this.context;
                    CharSequence identityText;
                    try {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // Calls a static INotificationSideChannel(UserIdentity, Context) on a
                        // reflectively resolved class; the CharSequence it returns becomes the
                        // number line.
                        identityText = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12768 - MotionEvent.axisFromString(""), 50 - (convertQuartSecToDecDegrees > 0.0d ? 1 : convertQuartSecToDecDegrees == 0.0d ? 0 : -1), (char) (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("INotificationSideChannel", UserIdentity.class, Context.class).invoke(null, remotePartyIdentity, context);
                    } catch (Throwable th) {
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                    textView.setText(identityText);
                }
                // The direction label depends only on whether the call is INCOMING; the result
                // only decides whether the name colour is overridden.
                if (callHistoryModelInfo.getResult() == CallHistoryModelInfo.Result.SUCCESSFUL) {
                    if (callHistoryModelInfo.getType() == CallHistoryModelInfo.CallType.INCOMING) {
                        itemViewHolder.directionText.setText(this.context.getString(2131953201));
                    } else {
                        itemViewHolder.directionText.setText(this.context.getString(2131953202));
                    }
                } else if (callHistoryModelInfo.getType() == CallHistoryModelInfo.CallType.INCOMING) {
                    itemViewHolder.directionText.setText(this.context.getString(2131953201));
                    // Unsuccessful calls repaint the name carmine red. This must run after the
                    // primary/secondary colour step above, or that step would overwrite the red.
                    itemViewHolder.nameText.setTextColor(this.context.getResources().getColor(one.socializer.android.R.color.carmine_red));
                } else {
                    itemViewHolder.directionText.setText(this.context.getString(2131953202));
                    itemViewHolder.nameText.setTextColor(this.context.getResources().getColor(one.socializer.android.R.color.carmine_red));
                }
                // The time line is only set when the call has a date.
                if (callHistoryModelInfo.getDate() != null) {
                    // Elapsed milliseconds are now minus the call time. For example, a call at
                    // 940,000 ms and a current time of 1,000,000 ms pass 60,000 to the formatter
                    // below. A date in the future gives a negative value.
                    long time = new Date().getTime();
                    long time2 = callHistoryModelInfo.getDate().getTime();
                    TextView textView2 = itemViewHolder.timeText;
                    CharSequence elapsedText;
                    try {
                        // Passes the elapsed milliseconds to a static cancel(long) on a
                        // reflectively resolved class and shows the CharSequence it returns.
                        elapsedText = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getCapsMode("", 0, 0) + 11005, 51 - TextUtils.indexOf("", '0'), (char) (TextUtils.getTrimmedLength("") + 45178))).getMethod("cancel", long.class).invoke(null, time - time2);
                    } catch (Throwable th) {
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                    textView2.setText(elapsedText);
                }
                // Runs for every non-null item so that a recycled layout never keeps the swipe key
                // or lock state of the row it showed before.
                updateSwipeState(itemViewHolder.swipeLayout, callHistoryModelInfo);
            }
            // Delete-icon visibility follows the edit-mode flag for every bind, outside the null
            // check, so a refresh after onTransact(boolean) updates all visible rows.
            if (cancel()) {
                itemViewHolder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.deleteIcon.setVisibility(View.GONE);
            }
            // Listeners are installed again on each bind. They look up the item by current adapter
            // position when fired, so they stay correct after the row moves.
            itemViewHolder.setListeners();
            // Asks the main layout to measure again after its children's text and visibility
            // changed.
            itemViewHolder.mainLayout.requestLayout();
            Object viewHelper;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Obtains a helper object from a static asBinder(Context) on a reflectively
                // resolved class. The next block calls an instance method on it.
                viewHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5465, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 65, (char) (27440 - (ViewConfiguration.getLongPressTimeout() >> 16)))).getMethod("asBinder", Context.class).invoke(null, this.context);
            } catch (Throwable th) {
                if (th.getCause() != null) {
                    throw th.getCause();
                }
                throw th;
            }
            // Invokes asBinder(View) on the helper obtained above with this row's main layout; the
            // helper's return value is not used.
            try {
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - View.combineMeasuredStates(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 66, (char) (KeyEvent.getDeadChar(0, 0) + 27440))).getMethod("asBinder", View.class).invoke(viewHelper, itemViewHolder.mainLayout);
            } catch (Throwable th) {
                if (th.getCause() != null) {
                    throw th.getCause();
                }
                throw th;
            }
        } catch (Throwable th) {
            // rethrow passes any checked throwable from the reflective calls up unchanged, without
            // wrapping or a throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Fills an expanded row in the same order as bindItem, adding the favourite icon. The name is
     * always painted in the primary colour before the missed-call override, and the number line is
     * always filled.
     */
    private void bindDetail(CallHistoryModelInfo callHistoryModelInfo, ExpandedViewHolder expandedViewHolder) {
        try {
            if (callHistoryModelInfo != null) {
                // The favourite icon is only updated when a remote party name exists;
                // getItemViewType sends rows to this layout only in that case.
                if (callHistoryModelInfo.getRemotePartyName() != null) {
                    if (callHistoryModelInfo.isFavourite()) {
                        expandedViewHolder.favouriteIcon.setImageDrawable(this.context.getDrawable(one.socializer.android.R.drawable.icon_contacts_fav_filled));
                    } else {
                        expandedViewHolder.favouriteIcon.setImageDrawable(this.context.getDrawable(one.socializer.android.R.drawable.icon_contacts_fav));
                    }
                }
                try {
                    // Same precedence as in bindItem: secure first, then PSTN, otherwise hidden.
                    if (callHistoryModelInfo.isSecure()) {
                        expandedViewHolder.secureIcon.setVisibility(View.VISIBLE);
                        expandedViewHolder.secureIcon.setImageDrawable(this.context.getDrawable(one.socializer.android.R.drawable.icon_secure_call_ok));
                    } else if (callHistoryModelInfo.getDestinationType() == CallHistoryModelInfo.DestinationType.PSTN) {
                        expandedViewHolder.secureIcon.setVisibility(View.VISIBLE);
                        expandedViewHolder.secureIcon.setImageDrawable(this.context.getDrawable(one.socializer.android.R.drawable.icon_secure_call_down));
                    } else {
                        expandedViewHolder.secureIcon.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any Exception while setting the security icon goes to the same reflective
                    // asBinder(Throwable) reporter, and binding goes on.
                    try {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.MeasureSpec.makeMeasureSpec(0, 0) + 12209, 42 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))).getMethod("asBinder", Throwable.class).invoke(null, e);
                    } catch (Throwable th) {
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                }
                // Expanded rows never show an unread badge either.
                expandedViewHolder.unreadCount.setVisibility(View.GONE);
                try {
                    // Unlike bindItem, this checks only for null, so an empty URI string goes down
                    // the URI request path instead of showing the default avatar.
                    if (callHistoryModelInfo.getRemotePartyImageUri() != null) {
                        getVolumeControl request = this.transportControls.asBinder(callHistoryModelInfo.getRemotePartyImageUri());
                        Transformation[] transformations = new Transformation[2];
                        transformations[0] = new CenterCrop();
                        float transformSize;
                        try {
                            // Same reflective cancel(Resources, float) with 25.0f; the truncated
                            // result sizes the second transformation.
                            transformSize = (Float) ((Class) OnTrimMemoryProvider.asBinder(TextUtils.indexOf("", '0', 0, 0) + 17, (char) (Gravity.getAbsoluteGravity(0, 0) + 58566), (ViewConfiguration.getWindowTouchSlop() >> 8) + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 25.0f);
                        } catch (Throwable th) {
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        transformations[1] = new PlaybackStateCompat$Actions((int) transformSize);
                        getVolumeControl transformed = (getVolumeControl) request.asBinder(transformations);
                        float targetWidth;
                        try {
                            // Reflective call with 50.0f giving the target width.
                            targetWidth = (Float) ((Class) OnTrimMemoryProvider.asBinder(Color.rgb(0, 0, 0) + 16777232, (char) (58566 - (KeyEvent.getMaxKeyCode() >> 16)), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 50.0f);
                        } catch (Throwable th) {
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        float targetHeight;
                        try {
                            // Reflective call with 50.0f giving the target height.
                            targetHeight = (Float) ((Class) OnTrimMemoryProvider.asBinder((ViewConfiguration.getDoubleTapTimeout() >> 16) + 16, (char) (TextUtils.indexOf("", "", 0) + 58566), 18 - ExpandableListView.getPackedPositionChild(0L))).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 50.0f);
                        } catch (Throwable th) {
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        ((getVolumeControl) transformed.cancel((int) targetWidth, (int) targetHeight)).onTransact(expandedViewHolder.contactImage);
                    } else {
                        // Without a URI, the default avatar drawable is loaded at the same size
                        // with no transformations.
                        getVolumeControl request = this.transportControls.cancel(Integer.valueOf(one.socializer.android.R.drawable.icon_empty_avatar_user_info));
                        float targetWidth;
                        try {
                            targetWidth = (Float) ((Class) OnTrimMemoryProvider.asBinder(16 - Gravity.getAbsoluteGravity(0, 0), (char) (58565 - ImageFormat.getBitsPerPixel(0)), 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 50.0f);
                        } catch (Throwable th) {
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        float targetHeight;
                        try {
                            float minVolume = AudioTrack.getMinVolume();
                            targetHeight = (Float) ((Class) OnTrimMemoryProvider.asBinder(16 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (ImageFormat.getBitsPerPixel(0) + 58567), 19 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1))).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 50.0f);
                        } catch (Throwable th) {
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        ((getVolumeControl) request.cancel((int) targetWidth, (int) targetHeight)).onTransact(expandedViewHolder.contactImage);
                    }
                } catch (Exception e2) {
                    try {
                        // The reporting call for image failures; binding continues afterwards.
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 43 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("asBinder", Throwable.class).invoke(null, e2);
                    } catch (Throwable th2) {
                        if (th2.getCause() != null) {
                            throw th2.getCause();
                        }
                        throw th2;
                    }
                }
                expandedViewHolder.nameText.setText(callHistoryModelInfo.getCallHistoryScreenRepresentableName(this.context));
                // The primary colour is set unconditionally, since expanded rows always have a
                // remote party name; missed calls turn it red below.
                expandedViewHolder.nameText.setTextColor(this.context.getResources().getColor(one.socializer.android.R.color.text_style_primary));
                TextView textView = expandedViewHolder.numberText;
                UserIdentity remotePartyIdentity = callHistoryModelInfo.getRemotePartyIdentity();
                Context context = this.context;
                CharSequence identityText;
                try {
                    // Reflective INotificationSideChannel(UserIdentity, Context) supplies the
                    // number line, as in bindItem's named-contact branch.
                    identityText = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop() >> 16) + 12769, 50 - (ViewConfiguration.getEdgeSlop() >> 16), (char) View.resolveSize(0, 0))).getMethod("INotificationSideChannel", UserIdentity.class, Context.class).invoke(null, remotePartyIdentity, context);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                textView.setText(identityText);
                // Direction and missed-call colouring follow the same rules as in bindItem.
                if (callHistoryModelInfo.getResult() == CallHistoryModelInfo.Result.SUCCESSFUL) {
                    if (callHistoryModelInfo.getType() == CallHistoryModelInfo.CallType.INCOMING) {
                        expandedViewHolder.directionText.setText(this.context.getString(2131953201));
                    } else {
                        expandedViewHolder.directionText.setText(this.context.getString(2131953202));
                    }
                } else if (callHistoryModelInfo.getType() == CallHistoryModelInfo.CallType.INCOMING) {
                    expandedViewHolder.directionText.setText(this.context.getString(2131953201));
                    // The red must be applied after the primary colour set above, or it would be
                    // lost.
                    expandedViewHolder.nameText.setTextColor(this.context.getResources().getColor(one.socializer.android.R.color.carmine_red));
                } else {
                    expandedViewHolder.directionText.setText(this.context.getString(2131953202));
                    expandedViewHolder.nameText.setTextColor(this.context.getResources().getColor(one.socializer.android.R.color.carmine_red));
                }
                if (callHistoryModelInfo.getDate() != null) {
                    // Elapsed time is computed as in bindItem: current time minus call time, in
                    // milliseconds.
                    long time = new Date().getTime();
                    long time2 = callHistoryModelInfo.getDate().getTime();
                    TextView textView2 = expandedViewHolder.timeText;
                    CharSequence elapsedText;
                    try {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // Reflective cancel(long) formats the elapsed milliseconds for the time
                        // line.
                        elapsedText = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11004 - TextUtils.lastIndexOf("", '0', 0, 0), 51 - TextUtils.lastIndexOf("", '0', 0), (char) (45179 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))).getMethod("cancel", long.class).invoke(null, time - time2);
                    } catch (Throwable th) {
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                    textView2.setText(elapsedText);
                }
                // Rebinds this recycled swipe layout to the current item's key and applies the
                // lock when swiping is disabled.
                updateSwipeState(expandedViewHolder.swipeLayout, callHistoryModelInfo);
            }
            // Follows the edit-mode flag, like the plain row.
            if (cancel()) {
                expandedViewHolder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                expandedViewHolder.deleteIcon.setVisibility(View.GONE);
            }
            // Reinstalls chat, favourite, click, long-click, touch, swipe and delete handlers on
            // the reused views.
            expandedViewHolder.setListeners();
            expandedViewHolder.mainLayout.requestLayout();
            Object viewHelper;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                // Gets the helper object from the reflective static asBinder(Context), as in
                // bindItem.
                viewHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5464 - TextUtils.lastIndexOf("", '0', 0), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 65, (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 27440))).getMethod("asBinder", Context.class).invoke(null, this.context);
            } catch (Throwable th) {
                if (th.getCause() != null) {
                    throw th.getCause();
                }
                throw th;
            }
            try {
                // Hands the main layout to the helper's asBinder(View).
                float length = PointF.length(0.0f, 0.0f);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.argb(0, 0, 0, 0) + 5465, 65 - TextUtils.indexOf("", '0', 0, 0), (char) (27440 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)))).getMethod("asBinder", View.class).invoke(viewHelper, expandedViewHolder.mainLayout);
            } catch (Throwable th) {
                if (th.getCause() != null) {
                    throw th.getCause();
                }
                throw th;
            }
        } catch (Throwable th) {
            // Any checked throwable from the reflective calls leaves through rethrow unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Reports edit mode; the bind methods read it to decide whether the delete icon is visible.
     */
    public boolean cancel() {
        return this.active;
    }

    /**
     * Turns edit mode on or off. With swiping disabled, the call returns without touching the
     * flag, the locks or the view.
     */
    public void onTransact(boolean z) {
        if (this.swipeDisabled) {
            return;
        }
        this.active = z;
        // Walks every call entry and locks or unlocks its key in the helper. Null elements and
        // non-DEFAULT items are skipped.
        for (BaseAdapterItem baseAdapterItem : this.items) {
            if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) baseAdapterItem;
                if (z) {
                    // Entering edit mode locks each row and shuts any open one, so no action panel
                    // stays revealed while swipes are blocked.
                    this.transition.lockSwipe(String.valueOf(callHistoryModelInfo.getLocalId()));
                    this.transition.closeLayout(String.valueOf(callHistoryModelInfo.getLocalId()));
                } else {
                    // Leaving edit mode unlocks each row again; unlockSwipe takes its keys as an
                    // array.
                    this.transition.unlockSwipe(new String[]{String.valueOf(callHistoryModelInfo.getLocalId())});
                }
            }
        }
        // A full refresh re-runs binding, which reads cancel() again and shows or hides every
        // delete icon.
        notifyDataSetChanged();
    }

    // Items with a remote party name use the expanded layout (type 1), all others the plain one (type 0).
    @Override
    public int getItemViewType(int i) {
        CallHistoryModelInfo callHistoryModelInfo;
        // An out-of-range position falls back to the plain layout instead of throwing.
        if (i < 0 || i >= this.items.size()) {
            return 0;
        }
        BaseAdapterItem baseAdapterItem = this.items.get(i);
        // Returns 1 only for a non-null DEFAULT item whose remote party name is not null, which
        // includes an empty name; null items, other item kinds and unnamed calls get 0.
        return (baseAdapterItem == null || !baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT) || (callHistoryModelInfo = (CallHistoryModelInfo) baseAdapterItem) == null || callHistoryModelInfo.getRemotePartyName() == null) ? 0 : 1;
    }

    // Rethrows any throwable without wrapping it or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast means nothing at runtime, so the original throwable propagates as it
        // is. The declared RuntimeException return type lets callers write throw rethrow(th),
        // which the compiler accepts as ending the path.
        throw (T) thrown;
    }

    /**
     * Holder for the plain row, which has add, chat and delete actions but no favourite action.
     * Its fields are filled once when the holder is created and reused across binds.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView contactImage;
        TextView directionText;
        FrameLayout addLayout;
        FrameLayout chatLayout;
        ImageView deleteIcon;
        RelativeLayout mainLayout;
        TextView nameText;
        LinearLayout secondaryLayout;
        ImageView secureIcon;
        SwipeRevealLayout swipeLayout;
        TextView timeText;
        TextView unreadCount;

        ItemViewHolder(View view) {
            super(view);
            // Caches each child view by id once per holder, so binding does no lookups. Any
            // failure in the reflective typeface step leaves through rethrow.
            try {
                this.contactImage = (ImageView) view.findViewById(one.socializer.android.R.id.img_contact);
                this.secureIcon = (ImageView) view.findViewById(one.socializer.android.R.id.img_secure);
                this.nameText = (TextView) view.findViewById(one.socializer.android.R.id.txt_name_contact);
                this.numberText = (TextView) view.findViewById(one.socializer.android.R.id.txt_number_contact);
                this.timeText = (TextView) view.findViewById(one.socializer.android.R.id.txt_call_ago);
                this.directionText = (TextView) view.findViewById(one.socializer.android.R.id.txt_icon_incoming_outgoing_calls);
                this.unreadCount = (TextView) view.findViewById(one.socializer.android.R.id.img_unread_count);
                this.addLayout = (FrameLayout) view.findViewById(one.socializer.android.R.id.lyt_add);
                this.chatLayout = (FrameLayout) view.findViewById(one.socializer.android.R.id.lyt_chat_open);
                this.deleteIcon = (ImageView) view.findViewById(one.socializer.android.R.id.img_delete);
                this.mainLayout = (RelativeLayout) view.findViewById(one.socializer.android.R.id.lyt_main);
                this.secondaryLayout = (LinearLayout) view.findViewById(one.socializer.android.R.id.lyt_secondary);
                this.swipeLayout = (SwipeRevealLayout) view.findViewById(one.socializer.android.R.id.swipe_reveal_lyt);
                Object typefaceHelper;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // Gets a helper object from a reflective static asBinder(Context), using the
                    // adapter's context.
                    typefaceHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5466 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 67 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (char) (27440 - Color.green(0)))).getMethod("asBinder", Context.class).invoke(null, ViewOscillator$TranslationZset.this.context);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                Typeface typeface;
                try {
                    // Calls the helper's no-argument cancel(); the Typeface it returns is used for
                    // the direction label.
                    typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.MeasureSpec.getSize(0) + 5465, View.MeasureSpec.makeMeasureSpec(0, 0) + 66, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 27440))).getMethod("cancel", new Class[0]).invoke(typefaceHelper, new Object[0]);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                // The typeface is applied once at creation; binding only changes the label text.
                this.directionText.setTypeface(typeface);
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /**
         * Declared after the constructor but still assigned inside it; where a field is declared
         * has no effect on that.
         */
        TextView numberText;

        /**
         * Replaces any earlier listeners on these reused views. Each handler resolves its item
         * from the holder's current adapter position when it fires.
         */
        public void setListeners() {
            this.addLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only ACTION_DOWN (0) triggers the action. Other actions return false and are
                    // not consumed, so a tap acts as soon as the finger lands.
                    if (motionEvent.getAction() != 0) {
                        return false;
                    }
                    // At NO_POSITION (-1), asInterface returns null and no callback is made, but
                    // the down event is still consumed.
                    int adapterPosition = ItemViewHolder.this.getAdapterPosition();
                    BaseAdapterItem item = ViewOscillator$TranslationZset.this.asInterface(adapterPosition);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) item;
                        if (ViewOscillator$TranslationZset.this.listener != null) {
                            ViewOscillator$TranslationZset.this.listener.onAddIconClicked(callHistoryModelInfo, adapterPosition);
                        }
                        // After the callback, the swipe panel is shut so the row returns to its
                        // resting state.
                        ViewOscillator$TranslationZset.this.closeLayout(callHistoryModelInfo);
                        return true;
                    }
                    return true;
                }
            });
            // A plain tap reports the item and closes its swipe panel. Taps on missing or
            // non-DEFAULT items do nothing.
            this.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = ItemViewHolder.this.getAdapterPosition();
                    BaseAdapterItem item = ViewOscillator$TranslationZset.this.asInterface(adapterPosition);
                    if (item == null || !item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        return;
                    }
                    CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) item;
                    if (ViewOscillator$TranslationZset.this.listener != null) {
                        ViewOscillator$TranslationZset.this.listener.onAdapterItemClicked(callHistoryModelInfo, adapterPosition);
                    }
                    ViewOscillator$TranslationZset.this.closeLayout(callHistoryModelInfo);
                }
            });
            // Returning true in every case consumes the long press, so a normal click is not
            // delivered after it.
            this.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int adapterPosition = ItemViewHolder.this.getAdapterPosition();
                    BaseAdapterItem item = ViewOscillator$TranslationZset.this.asInterface(adapterPosition);
                    if (item == null || !item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        return true;
                    }
                    CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) item;
                    if (ViewOscillator$TranslationZset.this.listener != null) {
                        ViewOscillator$TranslationZset.this.listener.onLongItemClicked(callHistoryModelInfo, adapterPosition);
                    }
                    ViewOscillator$TranslationZset.this.closeLayout(callHistoryModelInfo);
                    return true;
                }
            });
            // Delete reports the item but leaves the swipe panel as it is; removing the row is
            // left to the listener.
            this.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = ItemViewHolder.this.getAdapterPosition();
                    BaseAdapterItem item = ViewOscillator$TranslationZset.this.asInterface(adapterPosition);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) item;
                        if (ViewOscillator$TranslationZset.this.listener != null) {
                            ViewOscillator$TranslationZset.this.listener.onDeleteIconClicked(callHistoryModelInfo, adapterPosition);
                        }
                    }
                }
            });
            // Same ACTION_DOWN-only handling as the add action, reporting a chat request instead.
            this.chatLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() != 0) {
                        return false;
                    }
                    int adapterPosition = ItemViewHolder.this.getAdapterPosition();
                    BaseAdapterItem item = ViewOscillator$TranslationZset.this.asInterface(adapterPosition);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) item;
                        if (ViewOscillator$TranslationZset.this.listener != null) {
                            ViewOscillator$TranslationZset.this.listener.onChatIconClicked(callHistoryModelInfo, adapterPosition);
                        }
                        ViewOscillator$TranslationZset.this.closeLayout(callHistoryModelInfo);
                        return true;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Holder for the expanded row, with chat, favourite and delete actions and a guard that keeps
     * a swipe from also firing a long click.
     */
    class ExpandedViewHolder extends RecyclerView.ViewHolder {
        ImageView contactImage;
        TextView directionText;
        FrameLayout chatLayout;
        FrameLayout favouriteLayout;
        ImageView deleteIcon;
        ImageView favouriteIcon;
        RelativeLayout mainLayout;
        TextView nameText;
        /**
         * Points at the same adapter instance as ViewOscillator$TranslationZset.this; some
         * handlers go through it and others through the outer reference.
         */
        final ViewOscillator$TranslationZset parent;
        LinearLayout secondaryLayout;
        ImageView secureIcon;
        SwipeRevealLayout swipeLayout;
        TextView timeText;
        TextView unreadCount;
        // Set while the row is being swiped so the long click does not fire; cleared on touch up or cancel.
        private boolean swiping = false;

        ExpandedViewHolder(View view) {
            super(view);
            this.parent = ViewOscillator$TranslationZset.this;
            try {
                // Caches each child view by id once per holder, as in ItemViewHolder, and also
                // finds the favourite layout and icon.
                this.contactImage = (ImageView) view.findViewById(one.socializer.android.R.id.img_contact);
                this.secureIcon = (ImageView) view.findViewById(one.socializer.android.R.id.img_secure);
                this.nameText = (TextView) view.findViewById(one.socializer.android.R.id.txt_name_contact);
                this.numberText = (TextView) view.findViewById(one.socializer.android.R.id.txt_number_contact);
                this.timeText = (TextView) view.findViewById(one.socializer.android.R.id.txt_call_ago);
                this.directionText = (TextView) view.findViewById(one.socializer.android.R.id.txt_icon_incoming_outgoing_calls);
                this.unreadCount = (TextView) view.findViewById(one.socializer.android.R.id.img_unread_count);
                this.chatLayout = (FrameLayout) view.findViewById(one.socializer.android.R.id.lyt_chat_open);
                this.favouriteLayout = (FrameLayout) view.findViewById(one.socializer.android.R.id.lyt_favourite);
                this.deleteIcon = (ImageView) view.findViewById(one.socializer.android.R.id.img_delete);
                this.favouriteIcon = (ImageView) view.findViewById(one.socializer.android.R.id.img_icon_favourite);
                this.mainLayout = (RelativeLayout) view.findViewById(one.socializer.android.R.id.lyt_main);
                this.secondaryLayout = (LinearLayout) view.findViewById(one.socializer.android.R.id.lyt_secondary);
                this.swipeLayout = (SwipeRevealLayout) view.findViewById(one.socializer.android.R.id.swipe_reveal_lyt);
                Object typefaceHelper;
                try {
                    // Reflective asBinder(Context) gives the typeface helper, as for the plain
                    // row.
                    typefaceHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - TextUtils.getTrimmedLength(""), (android.os.Process.myPid() >> 22) + 66, (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 27440))).getMethod("asBinder", Context.class).invoke(null, ViewOscillator$TranslationZset.this.context);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                Typeface typeface;
                try {
                    // The helper's cancel() returns the Typeface used for the direction label.
                    typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.getDeadChar(0, 0) + 5465, 66 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (-16749776 - Color.rgb(0, 0, 0)))).getMethod("cancel", new Class[0]).invoke(typefaceHelper, new Object[0]);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                this.directionText.setTypeface(typeface);
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /**
         * Replaces earlier listeners on the reused views. The touch, long-click and swipe handlers
         * share the swiping flag to tell a swipe from a press.
         */
        public void setListeners() {
            // ACTION_DOWN alone fires the chat callback and closes the panel; other actions pass
            // through unconsumed.
            this.chatLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() != 0) {
                        return false;
                    }
                    int adapterPosition = ExpandedViewHolder.this.getAdapterPosition();
                    BaseAdapterItem item = ExpandedViewHolder.this.parent.asInterface(adapterPosition);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) item;
                        if (ViewOscillator$TranslationZset.this.listener != null) {
                            ViewOscillator$TranslationZset.this.listener.onChatIconClicked(callHistoryModelInfo, adapterPosition);
                        }
                        ExpandedViewHolder.this.parent.closeLayout(callHistoryModelInfo);
                        return true;
                    }
                    return true;
                }
            });
            // ACTION_DOWN reports the current favourite state and closes the panel; other actions
            // are not consumed.
            this.favouriteLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() != 0) {
                        return false;
                    }
                    int adapterPosition = ExpandedViewHolder.this.getAdapterPosition();
                    BaseAdapterItem item = ExpandedViewHolder.this.parent.asInterface(adapterPosition);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) item;
                        if (ViewOscillator$TranslationZset.this.listener != null) {
                            ViewOscillator$TranslationZset.this.listener.onFavIconClicked(callHistoryModelInfo, adapterPosition, callHistoryModelInfo.isFavourite());
                        }
                        ExpandedViewHolder.this.parent.closeLayout(callHistoryModelInfo);
                        return true;
                    }
                    return true;
                }
            });
            // A plain tap reports the item and closes its swipe panel; missing or non-DEFAULT
            // items are ignored.
            this.mainLayout.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                BaseAdapterItem item = ViewOscillator$TranslationZset.this.asInterface(adapterPosition);
                if (item == null || !item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    return;
                }
                CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) item;
                if (ViewOscillator$TranslationZset.this.listener != null) {
                    ViewOscillator$TranslationZset.this.listener.onAdapterItemClicked(callHistoryModelInfo, adapterPosition);
                }
                ViewOscillator$TranslationZset.this.closeLayout(callHistoryModelInfo);
            });
            // Only sliding matters here; opening and closing do not change any state.
            this.swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout swipeRevealLayout) {
                }

                @Override
                public void onOpened(SwipeRevealLayout swipeRevealLayout) {
                }

                @Override
                public void onSlide(SwipeRevealLayout swipeRevealLayout, float f) {
                    // Every slide movement marks the row as swiping, so a long press fired during
                    // the same gesture is swallowed.
                    ExpandedViewHolder.this.swiping = true;
                }
            });
            // ACTION_UP (1) and ACTION_CANCEL (3) end the gesture and clear the flag. The listener
            // always returns false so the normal click and long-click handling still receives the
            // events.
            this.mainLayout.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    this.swiping = false;
                    return false;
                }
                return false;
            });
            // While swiping, the long press is consumed without any callback. Otherwise it reports
            // the item and closes the panel; returning true keeps a click from following.
            this.mainLayout.setOnLongClickListener(view -> {
                if (this.swiping) {
                    return true;
                }
                int adapterPosition = getAdapterPosition();
                BaseAdapterItem item = ViewOscillator$TranslationZset.this.asInterface(adapterPosition);
                if (item == null || !item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    return true;
                }
                CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) item;
                if (ViewOscillator$TranslationZset.this.listener != null) {
                    ViewOscillator$TranslationZset.this.listener.onLongItemClicked(callHistoryModelInfo, adapterPosition);
                }
                ViewOscillator$TranslationZset.this.closeLayout(callHistoryModelInfo);
                return true;
            });
            // Delete reports the item without closing the panel, as in the plain row.
            this.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = ExpandedViewHolder.this.getAdapterPosition();
                    BaseAdapterItem item = ExpandedViewHolder.this.parent.asInterface(adapterPosition);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) item;
                        if (ViewOscillator$TranslationZset.this.listener != null) {
                            ViewOscillator$TranslationZset.this.listener.onDeleteIconClicked(callHistoryModelInfo, adapterPosition);
                        }
                    }
                }
            });
        }

        /**
         * Declared after setListeners but assigned in the constructor, like the plain row's
         * numberText.
         */
        TextView numberText;
    }
}
