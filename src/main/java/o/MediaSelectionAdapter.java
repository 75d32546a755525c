/*
 * RecyclerView adapter that shows media messages as thumbnails. In selection mode, a tap toggles
 * each message's selected flag instead of calling the click listener. The list passed in is stored
 * by reference, so it is shared with the caller, and removals go through removeAt so the view is
 * notified. The constructor computes the thumbnail size once into static fields. Binding a holder
 * may start a countdown timer for a self-disappearing message; the adapter passes itself to each
 * timer as its getWarmth.onTransact, keeps the timers by layout position, and stops them in
 * release.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import info.briletia.iocipher.File;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.dalnevex.client.android.custom.views.PickerImageView;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.MessageModeMessagePayload;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.systemmsg.MessageDeleteSystemMessage;

import one.socializer.android.R;

public class MediaSelectionAdapter extends RecyclerView.Adapter<MediaSelectionAdapter.MediaViewHolder> implements getWarmth.onTransact {
    /**
     * These are static, so the most recently constructed adapter's values apply to every instance;
     * each is a Float result truncated to int.
     */
    public static int thumbnailWidthPx, thumbnailHeightPx;

    /**
     * Lets a checked Throwable leave methods that declare none: the cast to T is erased, so the
     * original exception is thrown unchanged. The RuntimeException return type only lets callers
     * write throw rethrowUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T)e;
    }


    /**
     * Receives the tapped message and its adapter position, and is only called outside selection
     * mode.
     */
    public interface OnMediaClickListener {
        void onMediaClick(ChatMessageInfo msg, int index);
    }

    /**
     * Never null after construction, since a null argument becomes an empty list; the getters
     * still check for null.
     */
    private ArrayList<ChatMessageInfo> messages;
    /**
     * Maps the layout position a holder had at bind time to its timer. A later bind at the same
     * position replaces the entry, and release stops whatever remains.
     */
    private HashMap<Integer, getWarmth> countDownTimers = new HashMap<>();
    private OnMediaClickListener listener;
    private boolean selectionMode;
    /**
     * Read by getSelectedCount and never recomputed from the list, so it stays accurate only while
     * selection changes go through this adapter.
     */
    private int selectedCount;
    private MediaControllerCompat$TransportControlsApi24 requestManager;
    private Context context;


    public MediaSelectionAdapter(ArrayList<ChatMessageInfo> messages, OnMediaClickListener listener,
                                 MediaControllerCompat$TransportControlsApi24 requestManager, Context context) {
        // Any Throwable from the reflective lookups, checked or not, is rethrown unchanged through
        // rethrowUnchecked.
        try {
            this.context = context;
            if (messages!=null)
                this.messages = messages;
            else
                this.messages = new ArrayList<>();

            selectedCount = 0;

            // thumbnail size in pixels, resolved through a runtime-loaded helper
            Resources widthResources = context.getResources();
            float widthPx;
            try {
                // The helper's static cancel(Resources, float) is called with 100.0F, and its
                // Float result is truncated to int below.
                Object[] args = {widthResources, 100.0F};
                // The three arguments to OnTrimMemoryProvider.asBinder are built from platform
                // calls at run time and select the class whose cancel method is invoked.
                int classKey = 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char classSeed = (char) (58565 - ImageFormat.getBitsPerPixel(0));
                long cpuTime = android.os.Process.getElapsedCpuTime();
                widthPx = (Float) ((Class) OnTrimMemoryProvider.asBinder(classKey, classSeed,
                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 18))
                        .getMethod("cancel", Resources.class, float.class).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps the callee's exception in InvocationTargetException, so the
                // cause is rethrown to surface the real failure. Exceptions without a cause, such
                // as a missing method, are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            thumbnailWidthPx = (int) widthPx;

            Resources heightResources = context.getResources();
            float heightPx;
            try {
                // Follows the same pattern as the width, with the same 100.0F argument, through a
                // class key built from other platform values.
                Object[] args = {heightResources, 100.0F};
                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                heightPx = (Float) ((Class) OnTrimMemoryProvider.asBinder((decDegrees > 0.0 ? 1
                        : decDegrees == 0.0 ? 0 : -1) + 16,
                        (char) (58567 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                        (KeyEvent.getMaxKeyCode() >> 16) + 19)).getMethod("cancel", Resources.class, float.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            thumbnailHeightPx = (int) heightPx;

            this.listener = listener;
            // Stable ids come from getItemId, which uses each message's local id, so those ids
            // must be unique within the list.
            setHasStableIds(true);
            this.requestManager = requestManager;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Out-of-range indexes are ignored, including the -1 that indexOf returns for an absent
     * message.
     */
    public void removeAt(int index) {
        if (index >= 0 && index < messages.size()) {
            messages.remove(index);
            notifyItemRemoved(index);
        }
    }


    /**
     * Uses the list's equals-based lookup and returns -1 when the message is absent.
     */
    public int indexOf(ChatMessageInfo msg) {
        int index = -1;

        if (messages != null) {
            index = messages.indexOf(msg);
        }

        return index;
    }

    public void setMessages(ArrayList<ChatMessageInfo> msgs) {
        // A null list is ignored rather than clearing the adapter; otherwise the new list is
        // stored by reference.
        if (msgs != null) {
            messages = msgs;
            notifyDataSetChanged();
        }
    }

    public ChatMessageInfo getMessage(int index) {
        ChatMessageInfo msg = null;

        // Returns null for any index outside 0..size-1, which the click handler checks in
        // selection mode.
        if (messages != null && index < messages.size() && index >= 0)
            msg = messages.get(index);

        return msg;
    }

    @NonNull
    @Override
    public MediaSelectionAdapter.MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflateItemView(viewType, parent);

        MediaSelectionAdapter.MediaViewHolder vh = new MediaSelectionAdapter.MediaViewHolder(itemView);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        try {
            try {
                // position is not range-checked here; an out-of-range position throws and is
                // handled by the reporting branch below.
                ChatMessageInfo msg = messages.get(position);

                File f = new File(msg.getAuxiliaryFilePath(context));

                // A locally stored secure copy is loaded through a Uri built from its file;
                // otherwise the thumbnail is loaded from the message's remote URL. Both paths
                // request the same static thumbnail size.
                if (msg.isSecureAuxiliaryFileExists()) {
                    Uri uri;
                    try {
                        // A static cancel(java.io.File) on the looked-up class turns the file into
                        // the Uri that is handed to requestManager.
                        Object[] args = {f};
                        uri = (Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313
                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                View.resolveSizeAndState(0, 0, 0) + 51,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)))
                                .getMethod("cancel", java.io.File.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null)
                            throw cause;
                        throw e;
                    }
                    // The chain sizes the request to the static thumbnail dimensions and targets
                    // holder.thumbnail.
                    requestManager.cancel(uri)
                            .cancel(thumbnailWidthPx, thumbnailHeightPx)
                            .cancel().onTransact(holder.thumbnail);
                } else {
                    requestManager.asBinder(msg.getAuxiliaryFileURL())
                            .cancel(thumbnailWidthPx, thumbnailHeightPx)
                            .cancel().onTransact(holder.thumbnail);
                }

                // Only video messages show the overlay image.
                if (msg.getMessageType() == ChatMessageInfo.ChatMessageType.VIDEO) {
                    holder.overlayVideo.setVisibility(View.VISIBLE);
                    holder.durationText.setVisibility(View.VISIBLE);
                    holder.durationText.setVisibility(View.GONE);
                } else {
                    holder.overlayVideo.setVisibility(View.GONE);
                    holder.durationText.setVisibility(View.GONE);
                }

                // bind runs after the images are requested and sets up the disappearing timer, the
                // selection state and click handling.
                holder.bind(msg);
            } catch (Exception e) {
                // report the exception
                try {
                    // Any Exception raised while binding is passed to a static asBinder(Throwable)
                    // on a looked-up class rather than propagated; only a failure of that call
                    // itself escapes.
                    Object[] args = {e};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMinimumFlingVelocity()
                            >> 16) + 12209, 42 - Color.blue(0), (char) (TextUtils.indexOf("", '0', 0) + 1)))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null)
                        throw cause;
                    throw e1;
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public long getItemId(int position) {
        // Positions outside the list get id 0.
        long itemId = 0;

        if (messages != null && position >= 0 && position < messages.size())
            itemId = messages.get(position).getLocalId();

        return itemId;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        if (messages != null)
            count = messages.size();

        return count;
    }

    @Override
    public void asBinder(ChatMessageInfo msg) {
        if (msg != null) {
            int index = indexOf(msg);
            removeAt(index);
        }
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        protected PickerImageView thumbnail;
        protected ImageView overlayVideo;
        protected TextView durationText;
        protected RelativeLayout mediaLayout;
        protected getWarmth countDownTimer;


        public MediaViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.img_thumbnail);
            overlayVideo = view.findViewById(R.id.img_overlay_video);
            durationText = view.findViewById(R.id.txt_duration);
            mediaLayout = view.findViewById(R.id.lyt_media);
        }


        public void bind(ChatMessageInfo msg) {
            // Stops the timer left from this holder's previous bind, so a recycled holder doesn't
            // keep the old message's countdown running.
            if (countDownTimer != null)
                countDownTimer.asBinder();

            MessageModeMessagePayload msgModeMessagePayload = msg.getMessageModeMessagePayload();

            // A timer applies only when the message has a positive delay and its disappearing
            // countdown has started, meaning the initiation timestamp is above zero.
            if (msgModeMessagePayload != null && msgModeMessagePayload.getDelay() > 0 && msg.getSelfDisappearingInitiationTimestamp() > 0) {
                // Zero or less remaining means the message has already expired, so it is removed
                // during binding instead of getting a timer.
                if (msg.getRemainingSelfDisappearedTime() > 0) {
                    // Remaining time is taken as seconds: 5 remaining gives a 5000 ms timer
                    // ticking every 1000 ms, with this adapter as its callback.
                    countDownTimer = new getWarmth(msg.getRemainingSelfDisappearedTime() * 1000L, 1000L, null, msg, MediaSelectionAdapter.this)
                            .INotificationSideChannel();

                    // Stored under the layout position so that release can stop it later.
                    countDownTimers.put(getLayoutPosition(), countDownTimer);
                } else
                    removeAt(indexOf(msg));
            }

            thumbnail.setSelected(msg.isSelected());
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time because the holder may have moved since
                    // it was bound.
                    int pos = getAdapterPosition();
                    // In selection mode, a stale position (where getMessage returns null) makes
                    // the tap a no-op.
                    if (isSelectionMode() && getMessage(pos) == null) return;

                    if (isSelectionMode()) {
                        getMessage(pos).setSelected(!getMessage(pos).isSelected());

                        // selectedCount is adjusted by one per toggle; selectAll sets it.
                        selectedCount = getMessage(pos).isSelected() ? selectedCount + 1 : selectedCount - 1;

                        // Rebinds only this item so its thumbnail's selected state is refreshed.
                        notifyItemChanged(pos);
                    } else if (listener != null)
                        listener.onMediaClick(getMessage(pos), pos);
                }
            });
        }
    }


    private View inflateItemView(int viewType, ViewGroup parent) {
        // viewType is unused because getItemViewType always returns 0. Inflating against the
        // parent without attaching gives the item correct layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_media_selection_item, parent, false);
    }


    public void clearMessages() {
        // Clears the shared list in place, so the caller's list is emptied too.
        messages.clear();
        notifyDataSetChanged();
    }


    public boolean isSelectionMode() {
        return selectionMode;
    }


    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;

        // Leaving selection mode zeroes the count but leaves each message's selected flag as it
        // was.
        if (!selectionMode)
            selectedCount = 0;
    }


    public void selectAll(boolean yes) {
        if (messages != null) {
            // The count is rebuilt from scratch: with 5 non-null messages, selectAll(true) gives 5
            // and selectAll(false) gives 0. Null entries are skipped and not counted.
            selectedCount = 0;
            for (ChatMessageInfo msg : messages) {
                if (msg != null) {
                    msg.setSelected(yes);
                    if (yes) selectedCount++;
                }
            }

            notifyDataSetChanged();
        }
    }


    public ArrayList<ChatMessageInfo> getSelectedMessages() {
        // Always returns a new list, empty when nothing is selected, in the adapter's list order.
        ArrayList<ChatMessageInfo> selectedMessages = new ArrayList<>();

        if (messages != null) {
            for (ChatMessageInfo msg : messages) {
                if (msg != null && msg.isSelected()) {
                    selectedMessages.add(msg);
                }
            }
        }

        return selectedMessages;
    }


    public boolean canDeleteSelected() {
        try {
            // Returns true when nothing is selected; one selected message failing any check makes
            // it false.
            boolean canDelete = true;

            if (messages != null) {
                for (ChatMessageInfo msg : messages) {
                    if (msg.isSelected()) {
                        Object identityHelper;
                        try {
                            // A static no-argument asInterface on a looked-up class supplies the
                            // object whose cancel(UserIdentity) is then checked against each
                            // selected message's sender.
                            identityHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475
                                    - ExpandableListView.getPackedPositionGroup(0L),
                                    30 - TextUtils.getOffsetAfter("", 0),
                                    (char) (18645 - TextUtils.getOffsetBefore("", 0)))).getMethod("asInterface")
                                    .invoke(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }

                        UserIdentity senderIdentity = msg.getSenderIdentity();
                        boolean senderMatches;
                        try {
                            Object[] args = {senderIdentity};
                            int classKey = 6475 - View.resolveSizeAndState(0, 0, 0);
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            senderMatches = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classKey,
                                    31 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                                    (char) ((android.os.Process.myPid() >> 22) + 18645)))
                                    .getMethod("cancel", UserIdentity.class).invoke(identityHelper, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }

                        // A selected message is deletable only if the sender check passes, it is
                        // at most 3,600,000 ms old (sent 59 minutes ago passes, 61 minutes fails),
                        // and its system message is not a MessageDeleteSystemMessage.
                        if (!(senderMatches && (System.currentTimeMillis() - msg.getTimeStamp().getTime()) <= 60 * 60 * 1000
                                && !(msg.getSystemMessage() instanceof MessageDeleteSystemMessage)))
                            canDelete = false;
                    }
                }
            }

            return canDelete;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }


    public void removeSelectedMessages() {
        try {
            try {
                // Removal goes through the iterator to avoid ConcurrentModificationException. No
                // notify call is made here, so the view refreshes only when the caller triggers
                // it.
                if (messages != null && messages.size() > 0) {
                    Iterator<ChatMessageInfo> itMessage = messages.iterator();
                    ChatMessageInfo msg;

                    while (itMessage.hasNext()) {
                        msg = itMessage.next();
                        if (msg != null && msg.isSelected())
                            itMessage.remove();
                    }
                }
            } catch (Exception e) {
                // report the exception
                try {
                    // Uses the same reporting path as onBindViewHolder: the Exception goes to a
                    // static asBinder(Throwable) on a looked-up class.
                    Object[] args = {e};
                    int classKey = (byte) KeyEvent.getModifierMetaStateMask() + 12210;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classKey,
                            43 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                            (char) View.getDefaultSize(0, 0))).getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null)
                        throw cause;
                    throw e1;
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }


    public int getSelectedCount() {
        return selectedCount;
    }


    public void release() {
        // Stops every stored timer without removing the entries, then drops the listener and
        // context so the adapter holds no reference to them.
        for (getWarmth countDownTimer : countDownTimers.values()) {
            if (countDownTimer != null)
                countDownTimer.asBinder();
        }

        listener = null;
        context = null;
    }
}
