/*
 * Shows a list of backup entries as swipe-to-reveal rows in a RecyclerView and passes touches,
 * clicks and long clicks on each row to an ItemActionListener. Each entry's timestamp in seconds
 * serves both as its stable item id and as the key under which a ViewBinderHelper remembers
 * whether that row's swipe layout is open. Binding goes from onBindViewHolder to bindDetails.
 * bindDetails chooses between the progress bar and the status icon, fills in the name, date and
 * size texts, re-binds the swipe state and attaches the row listeners. Every listener callback is
 * followed by closing that row's swipe layout.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import net.dalnevex.client.android.models.BackupModelInfo;

import one.socializer.android.R;

/**
 * Holds the backing list, the listener, the swipe-state helper and a drawable builder that starts
 * the status icon chain. The context is used for resources and for the reflective calls in
 * bindDetails.
 */
public class BackupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stores the list reference passed in, so removeItem changes the caller's list as well.
     */
    private List<BackupModelInfo> items;
    private ItemActionListener listener;
    /**
     * Keeps each row's open or closed swipe state by a string key, so the state follows the data
     * rather than the recycled view.
     */
    private final ViewBinderHelper transition;
    /**
     * Its cancel(Drawable) begins the icon chain for finished and error statuses. If it is null,
     * the resulting exception is caught by the handler inside bindDetails.
     */
    private MediaControllerCompat$TransportControlsApi24 tintBuilder;
    Context context;
    /**
     * Character table that buildString slices, transforms and reads from.
     */
    private static char[] encodedChars = {'0', 'a', '`', 'g', 'r', 'p', 'g'};
    private final int reserved = 0;

    /**
     * Callbacks receive the item and the adapter position at the moment of the event. If the row
     * is no longer in the list, the item can be null and the position out of range.
     */
    public interface ItemActionListener {
        void onItemLongClick(BackupModelInfo backupModelInfo, int i);

        void onItemTouch(BackupModelInfo backupModelInfo, int i);

        void onItemClick(BackupModelInfo backupModelInfo, int i);
    }

    /**
     * A null list is replaced by an empty ArrayList, so items is never null afterwards.
     * setOpenOnlyOne(true) makes opening one row close any other open row.
     */
    public BackupListAdapter(List<BackupModelInfo> list, ItemActionListener listener, MediaControllerCompat$TransportControlsApi24 builder, Context ctx) {
        this.transition = new ViewBinderHelper();
        this.listener = listener;
        if (list != null) {
            this.items = list;
        } else {
            this.items = new ArrayList<>();
        }
        this.context = ctx;
        setHasStableIds(true);
        this.transition.setOpenOnlyOne(true);
        this.tintBuilder = builder;
    }

    /**
     * Returns null for positions outside the list, for example -1 from getAdapterPosition after
     * the row has been removed.
     */
    public BackupModelInfo getItem(int position) {
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (this.items == null || position < 0 || position >= this.items.size()) {
            return (long) position;
        }
        return this.items.get(position).getTimestampSeconds();
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * A null argument is ignored and the current list stays. Otherwise the reference is swapped
     * and every row is rebound, because no finer change information exists.
     */
    public void updateItems(List<BackupModelInfo> list) {
        if (list != null) {
            this.items = list;
            notifyDataSetChanged();
        }
    }

    /**
     * indexOf matches by equals and removes only the first match. An item that is not found
     * changes nothing. notifyItemRemoved lets the removal animate instead of redrawing every row.
     */
    public void removeItem(BackupModelInfo item) {
        if (item != null) {
            int position = this.items.indexOf(item);
            if (position >= 0) {
                this.items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Closes the swipe layout whose key is this item's timestamp. A null item is ignored.
     */
    private void cancelTransition(BackupModelInfo item) {
        if (item != null) {
            this.transition.closeLayout(String.valueOf(item.getTimestampSeconds()));
        }
    }

    /**
     * Re-attaches a possibly recycled swipe layout to the item's key, so the helper restores that
     * item's open or closed state. This must run on every bind, or a recycled view would keep the
     * previous item's state.
     */
    private void cancelSwipeTransition(SwipeRevealLayout swipeRevealLayout, BackupModelInfo item) {
        if (swipeRevealLayout != null) {
            if (item != null) {
                this.transition.bind(swipeRevealLayout, String.valueOf(item.getTimestampSeconds()));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_backup_details, viewGroup, false);
            viewHolder = new BackupViewHolder(inflate);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BackupModelInfo backupModelInfo = getItem(i);
        if (backupModelInfo == null) {
            return;
        }
        if (viewHolder.getItemViewType() == 0) {
            bindDetails(backupModelInfo, (BackupViewHolder) viewHolder);
        }
    }

    /**
     * Fills one row. Any failure outside the inner icon handler is rethrown unchecked through
     * sneakyThrow, so a bind never has to declare checked exceptions.
     */
    private void bindDetails(BackupModelInfo model, BackupViewHolder holder) {
        try {
            if (model != null) {
                // The progress bar appears only while downloading or uploading. Every other status
                // shows the status image instead.
                if (model.getStatus() != BackupModelInfo.Status.downloading && model.getStatus() != BackupModelInfo.Status.uploading) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.statusImage.setVisibility(View.GONE);
                }
                try {
                    // Finished transfers get a green icon. The chain colours a drawable, applies
                    // CenterCrop and a padding transformation, sizes the result and then loads it
                    // into statusImage.
                    if (model.getStatus() == BackupModelInfo.Status.downloaded || model.getStatus() == BackupModelInfo.Status.uploaded) {
                        MediaControllerCompat$TransportControlsApi24 iconicsBuilder = this.tintBuilder;
                        int color = this.context.getResources().getColor(R.color.green_accent);
                        getVolumeControl iconicsDrawable = iconicsBuilder.cancel(new ColorDrawable(color));
                        Transformation[] actives = new Transformation[2];
                        actives[0] = new CenterCrop();
                        Resources resources = this.context.getResources();
                        float iconPadding;
                        try {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // Obtains a class from OnTrimMemoryProvider.asBinder using three
                            // arguments computed from platform calls. Its static cancel(Resources,
                            // float) is called with 13.0F, and the Float it returns, truncated to
                            // int, becomes the padding.
                            iconPadding = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(17 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (char) (58566 - Color.green(0)), 18 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("cancel", Resources.class, float.class).invoke(null, resources, 13.0F);
                        } catch (Throwable thrown) {
                            throw unwrap(thrown);
                        }
                        // The padding is cast to int, so any fractional part from the Float is
                        // dropped.
                        actives[1] = new PlaybackStateCompat$Actions((int) iconPadding);
                        getVolumeControl paddedDrawable = (getVolumeControl) iconicsDrawable.asBinder(actives);
                        float iconWidth;
                        try {
                            int typeId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The same static cancel(Resources, float), called with 25.0F, gives
                            // the icon width. The height below comes from the same helper with the
                            // same input.
                            iconWidth = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(typeId, (char) (58567 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), 18 - android.os.Process.getGidForName(""))).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 25.0F);
                        } catch (Throwable thrown) {
                            throw unwrap(thrown);
                        }
                        float iconHeight;
                        try {
                            int typeId = (ViewConfiguration.getScrollBarSize() >> 8) + 16;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            iconHeight = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(typeId, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 58565), Color.rgb(0, 0, 0) + 16777235)).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 25.0F);
                        } catch (Throwable thrown) {
                            throw unwrap(thrown);
                        }
                        ((getVolumeControl) paddedDrawable.cancel((int) iconWidth, (int) iconHeight)).onTransact(holder.statusImage);
                    } else if (model.getStatus() == BackupModelInfo.Status.downloadError
                            || model.getStatus() == BackupModelInfo.Status.uploadError
                            || model.getStatus() == BackupModelInfo.Status.uploadable
                            || model.getStatus() == BackupModelInfo.Status.downloadable) {
                        // Errors and transfers that have not yet run get the warning colour
                        // through the same chain. Downloading and uploading statuses match neither
                        // branch and leave the hidden image as it is.
                        MediaControllerCompat$TransportControlsApi24 iconicsBuilder2 = this.tintBuilder;
                        int color = this.context.getResources().getColor(R.color.warning_color);
                        getVolumeControl iconicsDrawable2 = iconicsBuilder2.cancel(new ColorDrawable(color));
                        Transformation[] actives = new Transformation[2];
                        actives[0] = new CenterCrop();
                        Resources resources = this.context.getResources();
                        float iconPadding;
                        try {
                            // Same padding lookup and call as in the green branch, with the class
                            // arguments computed from different platform calls.
                            iconPadding = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(15 - TextUtils.indexOf("", '0'), (char) (58566 - KeyEvent.keyCodeFromString("")), MotionEvent.axisFromString("") + 20)).getMethod("cancel", Resources.class, float.class).invoke(null, resources, 13.0F);
                        } catch (Throwable thrown) {
                            throw unwrap(thrown);
                        }
                        actives[1] = new PlaybackStateCompat$Actions((int) iconPadding);
                        getVolumeControl paddedDrawable2 = (getVolumeControl) iconicsDrawable2.asBinder(actives);
                        float iconWidth;
                        try {
                            iconWidth = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(View.MeasureSpec.getSize(0) + 16, (char) (58565 - TextUtils.lastIndexOf("", '0')), Color.red(0) + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 25.0F);
                        } catch (Throwable thrown) {
                            throw unwrap(thrown);
                        }
                        float iconHeight;
                        try {
                            iconHeight = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(16 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (58566 - View.getDefaultSize(0, 0)), 19 - TextUtils.indexOf("", "", 0, 0))).getMethod("cancel", Resources.class, float.class).invoke(null, this.context.getResources(), 25.0F);
                        } catch (Throwable thrown) {
                            throw unwrap(thrown);
                        }
                        ((getVolumeControl) paddedDrawable2.cancel((int) iconWidth, (int) iconHeight)).onTransact(holder.statusImage);
                    }
                } catch (Exception e5) {
                    // Any Exception raised while building the icon goes to a static
                    // asBinder(Throwable) on a looked-up class, and binding continues with the
                    // texts. Errors are not caught here and reach the outer handler instead.
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208 - TextUtils.lastIndexOf("", '0', 0), TextUtils.indexOf("", "") + 42, (char) (android.os.Process.myTid() >> 22))).getMethod("asBinder", Throwable.class).invoke(null, e5);
                    } catch (Throwable thrown) {
                        throw unwrap(thrown);
                    }
                }
                // Falls back to the device name when no user name is set.
                String userName = model.getUserName();
                if (userName == null) {
                    userName = model.getDeviceName();
                }
                // Adds a suffix that buildString produces from the table with offset 0, length 7,
                // no shift, rotation 3 and reversal.
                holder.deviceName.setText(userName + buildString(new byte[]{1, 1, 1, 1, 1, 0, 0}, new int[]{0, 7, 0, 3}, true).intern());
                TextView textView = holder.backupDate;
                long now;
                try {
                    // A static cancelAll() is called with no arguments, and its Long result is
                    // used in the same unit as getTimestampSeconds.
                    now = (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437 - View.MeasureSpec.getSize(0), android.os.Process.getGidForName("") + 29, (char) (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("cancelAll", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Throwable thrown) {
                    throw unwrap(thrown);
                }
                // The seconds difference is turned into milliseconds. For example, 1000 and 940
                // give 60 × 1000 = 60000 ms.
                long elapsedMillis = (now - model.getTimestampSeconds()) * 1000L;
                CharSequence dateText;
                try {
                    int typeId = (android.os.Process.myPid() >> 22) + 11005;
                    int typeLength = 52 - TextUtils.indexOf("", "", 0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // A static cancel(long) turns the elapsed milliseconds into the text shown in
                    // the date field.
                    dateText = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(typeId, typeLength, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45178))).getMethod("cancel", long.class).invoke(null, elapsedMillis);
                } catch (Throwable thrown) {
                    throw unwrap(thrown);
                }
                textView.setText(dateText);
                TextView textView2 = holder.backupSize;
                float backupSize = model.getBackupSize();
                CharSequence sizeText;
                try {
                    // A static asInterface(float) turns the raw backup size into display text.
                    sizeText = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12476 - TextUtils.indexOf("", '0', 0, 0), 32 - Color.red(0), (char) (View.MeasureSpec.getMode(0) + 35593))).getMethod("asInterface", float.class).invoke(null, backupSize);
                } catch (Throwable thrown) {
                    throw unwrap(thrown);
                }
                textView2.setText(sizeText);
                // Runs after the texts are set, so the reopened or reclosed swipe state matches
                // this item.
                cancelSwipeTransition(holder.swipeLayout, model);
            }
            // Listeners are recreated on every bind. They read getAdapterPosition when the event
            // happens, so a row that has moved reports its current position.
            holder.bindListeners();
            holder.mainLayout.requestLayout();
            Object systemService;
            try {
                int typeId = 5465 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int typeLength = 66 - (ViewConfiguration.getTapTimeout() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Calls a static asBinder(Context) to obtain an object. Its instance method
                // asBinder(View) is then invoked on mainLayout in the next step, so this call must
                // come first.
                systemService = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(typeId, typeLength, (char) (27440 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))).getMethod("asBinder", Context.class).invoke(null, this.context);
            } catch (Throwable thrown) {
                throw unwrap(thrown);
            }
            RelativeLayout mainLayout = holder.mainLayout;
            try {
                int typeId = TextUtils.lastIndexOf("", '0', 0) + 5466;
                int typeLength = 66 - Color.argb(0, 0, 0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(typeId, typeLength, (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27440))).getMethod("asBinder", View.class).invoke(systemService, mainLayout);
            } catch (Throwable thrown) {
                throw unwrap(thrown);
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, whether it is checked or
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Reports the underlying cause of a failed reflective call, if there is one
    private static Throwable unwrap(Throwable thrown) {
        // Method.invoke wraps the target's exception in InvocationTargetException, and getCause
        // returns that exception. A throwable with no cause is returned unchanged, such as a
        // ClassCastException from casting the result.
        Throwable cause = thrown.getCause();
        if (cause != null) {
            return cause;
        }
        return thrown;
    }

    // Decodes a string from the shared character table
    private static String buildString(byte[] flags, int[] params, boolean reverse) {
        // Locks on getCardBackgroundColor.cancel because the loop index is the shared static field
        // getCardBackgroundColor.asBinder, and concurrent calls would otherwise move each other's
        // index. params must hold four ints, and offset plus length must fit inside the table, or
        // arraycopy throws.
        String result;
        synchronized (getCardBackgroundColor.cancel) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // Each output char is twice the input char, plus 1 where the flag is 1, minus the
            // previous output char. For example, inputs {3, 5} with flags {1, 0} give 6+1-0 = 7
            // and then 10-7 = 3.
            if (flags != null) {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (flags[getCardBackgroundColor.asBinder] == 1) {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1 - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            // Rotates left by rotation places. With length 7 and rotation 3, the char at index 3
            // moves to index 0, and indices 0 to 2 move to 4 to 6.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int remaining = length - rotation;
                System.arraycopy(copy, 0, chars, remaining, rotation);
                System.arraycopy(copy, rotation, chars, 0, remaining);
            }
            // Reversal happens after the rotation, so the order of these steps decides the result.
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // Subtracts params[2] from every char once. A shift of zero or less skips this step.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Looks up the row's child views once per created holder, so each bind reuses them.
     */
    class BackupViewHolder extends RecyclerView.ViewHolder {
        final BackupListAdapter adapter;
        /**
         * Set while the row is sliding and cleared when the touch ends. It keeps a swipe from also
         * counting as a long click.
         */
        private boolean isSwiped = false;
        ImageView statusImage;
        TextView deviceName;
        TextView backupDate;
        TextView backupSize;
        FrameLayout deleteLayout;
        ProgressBar progressBar;
        RelativeLayout mainLayout;
        LinearLayout secondaryLayout;
        SwipeRevealLayout swipeLayout;

        BackupViewHolder(View view) {
            super(view);
            this.adapter = BackupListAdapter.this;
            this.statusImage = (ImageView) view.findViewById(R.id.img_status);
            this.deviceName = (TextView) view.findViewById(R.id.txt_device_name);
            this.backupDate = (TextView) view.findViewById(R.id.txt_backup_date);
            this.backupSize = (TextView) view.findViewById(R.id.txt_backup_size);
            this.deleteLayout = (FrameLayout) view.findViewById(R.id.lyt_delete);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            this.mainLayout = (RelativeLayout) view.findViewById(R.id.lyt_main);
            this.secondaryLayout = (LinearLayout) view.findViewById(R.id.lyt_secondary);
            this.swipeLayout = (SwipeRevealLayout) view.findViewById(R.id.swipe_reveal_lyt);
        }

        public void bindListeners() {
            // Reacts only to ACTION_DOWN (0), so the touch is reported as soon as the finger lands
            // and the gesture is consumed. Other actions return false and pass on.
            this.deleteLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override // android.view.View.OnTouchListener
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() != 0) {
                        return false;
                    }
                    int adapterPosition = BackupViewHolder.this.getAdapterPosition();
                    BackupModelInfo item = BackupViewHolder.this.adapter.getItem(adapterPosition);
                    if (BackupListAdapter.this.listener != null) {
                        BackupListAdapter.this.listener.onItemTouch(item, adapterPosition);
                    }
                    BackupListAdapter.this.cancelTransition(item);
                    return true;
                }
            });
            // Reports the click and then closes this row's swipe layout.
            this.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    int adapterPosition = BackupViewHolder.this.getAdapterPosition();
                    BackupModelInfo item = BackupViewHolder.this.adapter.getItem(adapterPosition);
                    if (BackupListAdapter.this.listener != null) {
                        BackupListAdapter.this.listener.onItemClick(item, adapterPosition);
                    }
                    BackupListAdapter.this.cancelTransition(item);
                }
            });
            // Only onSlide does anything. Any slide movement marks the row as swiped until the
            // next up or cancel.
            this.swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override // com.chauthai.swipereveallayout.SwipeRevealLayout.SwipeListener
                public void onClosed(SwipeRevealLayout view) {
                }

                @Override // com.chauthai.swipereveallayout.SwipeRevealLayout.SwipeListener
                public void onOpened(SwipeRevealLayout view) {
                }

                @Override // com.chauthai.swipereveallayout.SwipeRevealLayout.SwipeListener
                public void onSlide(SwipeRevealLayout view, float slideOffset) {
                    BackupViewHolder.this.isSwiped = true;
                }
            });
            // Clears the flag on ACTION_UP (1) or ACTION_CANCEL (3). It returns false so the
            // normal click and long-click handling still runs.
            this.mainLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override // android.view.View.OnTouchListener
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() != 1 && event.getAction() != 3) {
                        return false;
                    }
                    BackupViewHolder.this.isSwiped = false;
                    return false;
                }
            });
            // While the row is being swiped, the long click is consumed without calling the
            // listener.
            this.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override // android.view.View.OnLongClickListener
                public boolean onLongClick(View view) {
                    if (BackupViewHolder.this.isSwiped) {
                        return true;
                    }
                    int adapterPosition = BackupViewHolder.this.getAdapterPosition();
                    BackupModelInfo item = BackupViewHolder.this.adapter.getItem(adapterPosition);
                    if (BackupListAdapter.this.listener != null) {
                        BackupListAdapter.this.listener.onItemLongClick(item, adapterPosition);
                    }
                    BackupListAdapter.this.cancelTransition(item);
                    return true;
                }
            });
        }
    }

    /**
     * Gives code outside the adapter access to its private listener.
     */
    static ItemActionListener getListener(BackupListAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Lets code outside the adapter close a row's swipe layout by item.
     */
    static void cancelTransition(BackupListAdapter adapter, BackupModelInfo model) {
        adapter.cancelTransition(model);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
