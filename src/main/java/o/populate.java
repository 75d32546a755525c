/*
 * Supplies a RecyclerView with one row per CallRecording, held in a mutable list that callers grow
 * with asInterface(List), replace or prepend into with cancel(CallRecording) and shrink with
 * onTransact. Each row is a swipe-reveal layout, and a ViewBinderHelper keyed by the recording
 * identifier tracks whether it is open, allowing only one open row at a time. Binding fills in the
 * status overlay, the secure icon, the avatar, the name and identity text, the call direction and
 * the elapsed time, getting sizes, typefaces and text from helpers called through reflection. Row
 * gestures go to the cancel listener with the recording and its position, and each one then closes
 * that row's swipe layout.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.CallRecording;
import net.dalnevex.client.android.models.UserIdentity;

import one.socializer.android.R;

public class populate extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
{
    /**
     * Callback for row gestures. INotificationSideChannel is called on a touch-down on the delete
     * area, cancel on a click of the main area and asBinder on a long press. The recording
     * argument is null when the holder's position is out of range.
     */
    public interface cancel
    {
        void INotificationSideChannel(CallRecording callRecording, int n);
        
        void asBinder(CallRecording callRecording, int n);
        
        void cancel(CallRecording callRecording, int n);
    }

    /**
     * Holds the views of one inflated row. bindRecording calls cancel() on every bind to attach
     * the gesture listeners.
     */
    class RecordingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
    {
        ImageView contactImage;
        TextView directionText;
        FrameLayout deleteLayout;
        LinearLayout secondaryLayout;
        ImageView secureImage;
        /**
         * Set to true while the swipe layout slides and cleared on up or cancel touches of the
         * main layout, so a long press that happens during a swipe is swallowed instead of
         * reported.
         */
        private boolean longPressBlocked;
        RelativeLayout mainLayout;
        TextView nameText;
        TextView numberText;
        TextView timeText;
        RelativeLayout processingLayout;
        SwipeRevealLayout swipeLayout;
        /**
         * Looks up every child view once and gives the direction label a typeface from a provider.
         * Any failure, checked or not, is rethrown unchecked through sneakyThrow.
         */
        RecordingViewHolder(final View view) {
            super(view);
            longPressBlocked = false;
            try {
                contactImage = view.findViewById(R.id.img_contact);
                secureImage = view.findViewById(R.id.img_secure);
                nameText = view.findViewById(R.id.txt_name_contact);
                numberText = view.findViewById(R.id.txt_number_contact);
                timeText = view.findViewById(R.id.txt_call_ago);
                directionText = view.findViewById(R.id.txt_icon_incoming_outgoing_calls);
                deleteLayout = view.findViewById(R.id.lyt_delete);
                processingLayout = view.findViewById(R.id.lyt_processing);
                mainLayout = view.findViewById(R.id.lyt_main);
                secondaryLayout = view.findViewById(R.id.lyt_secondary);
                swipeLayout = view.findViewById(R.id.swipe_reveal_lyt);
                TextView directionText = this.directionText;
                // the typeface comes from a reflectively loaded provider
                Object typefaceProvider;
                // Resolves a class through the helper and calls its static asBinder(Context) with
                // the adapter's context to get a provider object. This needs the outer adapter's
                // context to be set, so the holder must be built after the adapter's constructor
                // has run.
                try {
                    final Object[] array = { populate.this.context };
                    final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    typefaceProvider = ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5466 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 66, (char)((ViewConfiguration.getFadingEdgeLength() >> 16) + 27440))).getMethod("asBinder", Context.class).invoke(null, array);
                }
                catch (Throwable t) {
                    // Method.invoke wraps an exception thrown by the target, so the cause is
                    // rethrown when present, letting the target's own exception surface instead of
                    // the reflection wrapper.
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Typeface typeface;
                try {
                    // Calls the provider's no-argument cancel() on the instance just obtained, and
                    // casts the result to the Typeface for the direction label.
                    typeface = (Typeface)((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - View.combineMeasuredStates(0, 0), 66 - View.getDefaultSize(0, 0), (char)(android.os.Process.getGidForName("") + 27441))).getMethod("cancel").invoke(typefaceProvider);
                }
                catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                directionText.setTypeface(typeface);
            }
            catch (Throwable undeclared) {
                // The constructor cannot declare Throwable, so the rethrow goes through
                // sneakyThrow unchanged.
                throw sneakyThrow(undeclared);
            }
        }
        
        /**
         * Attaches the delete, click, swipe, touch and long-click listeners. The View setters
         * replace any earlier listener, so calling this again on each rebind does not stack
         * duplicates.
         */
        public void cancel() {
            deleteLayout.setOnTouchListener((View.OnTouchListener)new View.OnTouchListener() {
                public boolean onTouch(final View view, final MotionEvent motionEvent) {
                    // Action 0 is ACTION_DOWN, so delete fires on press, not on release. Returning
                    // true claims the gesture for this view.
                    if (motionEvent.getAction() == 0) {
                        // getAdapterPosition may be NO_POSITION (-1) while the layout is pending.
                        // cancel(int) then returns null, and the listener and dismissNotification
                        // receive null.
                        final int adapterPosition = getAdapterPosition();
                        final CallRecording recording = populate.this.cancel(adapterPosition);
                        if (getListener(populate.this) != null) {
                            getListener(populate.this).INotificationSideChannel(recording, adapterPosition);
                        }
                        // Closes the row's swipe layout after the callback, using the identifier
                        // of the recording that was tapped.
                        dismissNotification(recording);
                        return true;
                    }
                    return false;
                }
            });
            mainLayout.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                public void onClick(final View view) {
                    final int adapterPosition = getAdapterPosition();
                    final CallRecording recording = populate.this.cancel(adapterPosition);
                    if (getListener(populate.this) != null) {
                        getListener(populate.this).cancel(recording, adapterPosition);
                    }
                    dismissNotification(recording);
                }
            });
            swipeLayout.setSwipeListener((SwipeRevealLayout.SwipeListener)new SwipeRevealLayout.SwipeListener() {
                public void onClosed(final SwipeRevealLayout swipeRevealLayout) {
                }
                
                public void onSlide(final SwipeRevealLayout swipeRevealLayout, final float n) {
                    // Any slide movement marks the gesture as a swipe, which suppresses the
                    // long-click handler below until the finger lifts.
                    longPressBlocked = true;
                }
                
                public void onOpened(final SwipeRevealLayout swipeRevealLayout) {
                }
            });
            mainLayout.setOnTouchListener((View.OnTouchListener)new View.OnTouchListener() {
                public boolean onTouch(final View view, final MotionEvent motionEvent) {
                    // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, which end the gesture.
                    // Returning false leaves the event to the click and long-click handling as
                    // usual.
                    if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                        longPressBlocked = false;
                    }
                    return false;
                }
            });
            mainLayout.setOnLongClickListener((View.OnLongClickListener)new View.OnLongClickListener() {
                public boolean onLongClick(final View view) {
                    // Returning true still consumes the long press, so no click is performed when
                    // the finger lifts after a swipe.
                    if (longPressBlocked) {
                        return true;
                    }
                    // Reached only for a long press without any slide, and reports the row's
                    // recording and position to asBinder.
                    final int adapterPosition = getAdapterPosition();
                    final CallRecording recording = populate.this.cancel(adapterPosition);
                    if (getListener(populate.this) != null) {
                        getListener(populate.this).asBinder(recording, adapterPosition);
                    }
                    dismissNotification(recording);
                    return true;
                }
            });
        }
    }

    /**
     * The single view type. onCreateViewHolder builds a holder only for 0, and onBindViewHolder
     * binds only holders of this type.
     */
    private final int initialValue = 0;
    private cancel listener;
    private List<CallRecording> recordings;
    /**
     * Records which swipe layouts are open, keyed by recording identifier, so that a recycled row
     * view shows the state of the recording it is bound to.
     */
    private final ViewBinderHelper transitions;
    Context context;
    /**
     * Image-loading entry point used for the secure icon and the avatar. cancel takes a drawable
     * resource, and asBinder takes a URI string.
     */
    private MediaControllerCompat$TransportControlsApi24 iconLoader;
    
    /**
     * A null list is replaced by an empty ArrayList, so size() calls elsewhere do not hit null.
     * Stable ids rely on getItemId, and setOpenOnlyOne(true) closes any other open row when a row
     * opens.
     */
    public populate(List<CallRecording> recordings, final cancel listener, final MediaControllerCompat$TransportControlsApi24 iconLoader, final Context context) {
        transitions = new ViewBinderHelper();
        this.listener = listener;
        this.recordings = (recordings == null) ? new ArrayList<CallRecording>() : recordings;
        this.context = context;
        this.setHasStableIds(true);
        this.transitions.setOpenOnlyOne(true);
        this.iconLoader = iconLoader;
    }
    
    /**
     * Replaces an equal recording in place, or inserts a new one at the front. Given [a,b,c]: a b'
     * equal to b gives [a,b',c], and an unknown d gives [d,a,b,c]. A null argument is ignored. The
     * whole list is then redrawn.
     */
    public void cancel(final CallRecording o) {
        if (o != null) {
            int indexOf;
            if ((indexOf = recordings.indexOf(o)) < 0) {
                indexOf = 0;
            }
            else {
                recordings.remove(indexOf);
            }
            recordings.add(indexOf, o);
            this.notifyDataSetChanged();
        }
    }
    
    /**
     * Appends the given list and redraws. If the field is null, the caller's list itself becomes
     * the backing list, and later changes by either side are shared. A null argument does nothing.
     */
    public void asInterface(final List<CallRecording> recordings) {
        if (recordings != null) {
            if (this.recordings == null) {
                this.recordings = recordings;
            }
            else {
                this.recordings.addAll(recordings);
            }
            this.notifyDataSetChanged();
        }
    }
    
    private void dismissNotification(final CallRecording callRecording) {
        if (callRecording != null) {
            // Closes the swipe layout tied to this recording's identifier, whichever row view
            // currently shows it.
            transitions.closeLayout(callRecording.getIdentifier());
        }
    }
    
    private void dismissNotification(final SwipeRevealLayout swipeRevealLayout, final CallRecording callRecording) {
        if (swipeRevealLayout != null && callRecording != null) {
            // Ties the row's swipe layout to the recording identifier so the helper can restore
            // its open or closed state after recycling.
            transitions.bind(swipeRevealLayout, callRecording.getIdentifier());
        }
    }
    
    public CallRecording cancel(final int n) {
        // Bounds check: -1 or a position that the list no longer holds returns null instead of
        // throwing.
        if (n >= 0 && n < recordings.size()) {
            return this.recordings.get(n);
        }
        return null;
    }
    
    public int getItemCount() {
        int length;
        if (this.recordings != null) {
            length = this.recordings.size();
        }
        else {
            length = 0;
        }
        return length;
    }
    
    /**
     * Uses the recording's hashCode as its stable id, so it stays with the recording as the list
     * changes. A position outside the list falls back to the position itself; for example,
     * position 5 with 3 items returns 5.
     */
    public long getItemId(final int n) {
        long n2 = n;
        if (this.recordings != null && n >= 0) {
            n2 = n;
            if (n < this.recordings.size()) {
                n2 = this.recordings.get(n).hashCode();
            }
        }
        return n2;
    }
    
    @Override
    public int getItemViewType(final int n) {
        return this.initialValue;
    }
    
    /**
     * Same count as getItemCount but without the null check on the list.
     */
    public int asInterface() {
        return recordings.size();
    }
    
    /**
     * Fills one row. The status overlay, secure icon, avatar, text fields, swipe state, listeners
     * and row typeface are applied in that order. Failures in the icon and avatar steps are handed
     * to a handler and binding continues; any other failure is rethrown unchecked.
     */
    private void bindRecording(final CallRecording callRecording, final RecordingViewHolder recordingViewHolder) {
        try {
            if (callRecording != null) {
                // 8 is GONE and 0 is VISIBLE, so the processing overlay shows for every status
                // except completed.
                recordingViewHolder.processingLayout.setVisibility(callRecording.getStatus() == CallRecording.Status.completed ? 8 : 0);
                try {
                    if (callRecording.getMetadata().isSecure) {
                        // The secure image is made visible in both branches; only the drawable
                        // loaded into it depends on isSecure.
                        recordingViewHolder.secureImage.setVisibility(View.VISIBLE);
                        iconLoader.cancel(Integer.valueOf(R.drawable.icon_secure_call_ok)).onTransact(recordingViewHolder.secureImage);
                    }
                    else {
                        recordingViewHolder.secureImage.setVisibility(View.VISIBLE);
                        iconLoader.cancel(Integer.valueOf(R.drawable.icon_secure_call_down)).onTransact(recordingViewHolder.secureImage);
                    }
                }
                catch (Exception ex) {
                    // hand the failure to a reflectively loaded handler
                    try {
                        // Passes the caught exception to a static asBinder(Throwable) resolved
                        // through the helper, then goes on to the avatar, so an icon failure does
                        // not leave the rest of the row unbound.
                        final Object[] array = { ex };
                        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        final long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                        ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), 43 - (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1), (char)(ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("asBinder", Throwable.class).invoke(null, array);
                    }
                    catch (Throwable t) {
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                try {
                    if (!TextUtils.isEmpty((CharSequence)callRecording.getRemotePartyImageUri())) {
                        final getVolumeControl asBinder = iconLoader.asBinder(callRecording.getRemotePartyImageUri());
                        // CenterCrop comes first so the image is cropped before the second
                        // transformation is applied.
                        final Transformation[] transformations = new Transformation[2];
                        transformations[0] = new CenterCrop();
                        final Resources resources = this.context.getResources();
                        float radius;
                        try {
                            final Object[] array = new Object[2];
                            array[1] = 25.0F;
                            array[0] = resources;
                            // Calls the static cancel(Resources, float) with 25; the float result
                            // is truncated to int and passed to the second transformation.
                            radius = (Float)((Class)OnTrimMemoryProvider.asBinder(16 - (ViewConfiguration.getLongPressTimeout() >> 16), (char)((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 58566), 19 - Color.argb(0, 0, 0, 0))).getMethod("cancel", Resources.class, float.class).invoke(null, array);
                        }
                        catch (Throwable t) {
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        transformations[1] = new PlaybackStateCompat$Actions((int)radius);
                        final getVolumeControl asBinder2 = (getVolumeControl)asBinder.asBinder(transformations);
                        final Resources resources2 = this.context.getResources();
                        float width;
                        try {
                            final Object[] array = new Object[2];
                            array[1] = 50.0F;
                            array[0] = resources2;
                            final int n = Color.alpha(0) + 16;
                            final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // The same helper call with 50 gives the width, truncated to int
                            // below. For example, a result of 131.25 becomes 131.
                            width = (Float)((Class)OnTrimMemoryProvider.asBinder(n, (char)(58567 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), Drawable.resolveOpacity(0, 0) + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, array);
                        }
                        catch (Throwable t) {
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        final int n3 = (int)width;
                        final Resources resources3 = this.context.getResources();
                        float height;
                        try {
                            final Object[] array = new Object[2];
                            array[1] = 50.0F;
                            array[0] = resources3;
                            final float scrollFriction = ViewConfiguration.getScrollFriction();
                            final int n = 17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            final char c = (char)(58566 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            height = (Float)((Class)OnTrimMemoryProvider.asBinder(n, c, 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))).getMethod("cancel", Resources.class, float.class).invoke(null, array);
                        }
                        catch (Throwable t) {
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        ((getVolumeControl)asBinder2.cancel(n3, (int)height)).onTransact(recordingViewHolder.contactImage);
                    }
                    else {
                        // With no remote image URI, the placeholder drawable is loaded with the
                        // same 50-based size and no transformations.
                        final getVolumeControl asBinder3 = iconLoader.cancel(Integer.valueOf(R.drawable.icon_empty_avatar_user_info));
                        final Resources resources4 = this.context.getResources();
                        float width;
                        try {
                            final Object[] array = new Object[2];
                            array[1] = 50.0F;
                            array[0] = resources4;
                            final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            width = (Float)((Class)OnTrimMemoryProvider.asBinder((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15, (char)((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 58567), ExpandableListView.getPackedPositionType(0L) + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, array);
                        }
                        catch (Throwable t) {
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        final int n6 = (int)width;
                        final Resources resources5 = this.context.getResources();
                        float height;
                        try {
                            final Object[] array = new Object[2];
                            array[1] = 50.0F;
                            array[0] = resources5;
                            final int n = 16 - KeyEvent.getDeadChar(0, 0);
                            final char c = (char)(58565 - android.os.Process.getGidForName(""));
                            final float complexToFloat = TypedValue.complexToFloat(0);
                            height = (Float)((Class)OnTrimMemoryProvider.asBinder(n, c, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, array);
                        }
                        catch (Throwable t) {
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        ((getVolumeControl)asBinder3.cancel(n6, (int)height)).onTransact(recordingViewHolder.contactImage);
                    }
                }
                catch (Exception ex) {
                    try {
                        // An avatar failure goes to the same exception handler, and the text
                        // fields are still filled afterwards.
                        final Object[] array = { ex };
                        ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - Drawable.resolveOpacity(0, 0), ImageFormat.getBitsPerPixel(0) + 43, (char)(ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("asBinder", Throwable.class).invoke(null, array);
                    }
                    catch (Throwable t) {
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                // With a remote party name, the name goes in the name line in the primary color
                // and the identity text goes in the number line. Without one, the identity text
                // goes in the name line in the secondary color and the number line is hidden. Both
                // branches set color and visibility because row views are recycled.
                if (!TextUtils.isEmpty((CharSequence)callRecording.getRemotePartyName())) {
                    recordingViewHolder.nameText.setText((CharSequence)callRecording.getRemotePartyName());
                    recordingViewHolder.nameText.setTextColor(this.context.getResources().getColor(R.color.text_style_primary));
                    final TextView numberText = recordingViewHolder.numberText;
                    final UserIdentity remotePartyIdentity = callRecording.getRemotePartyIdentity();
                    CharSequence identityText;
                    try {
                        final Object[] array = new Object[2];
                        array[1] = this.context;
                        array[0] = remotePartyIdentity;
                        final int n = (ViewConfiguration.getLongPressTimeout() >> 16) + 12769;
                        final int n2 = 50 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // Calls the static INotificationSideChannel(UserIdentity, Context) to turn
                        // the remote party identity into display text.
                        identityText = (CharSequence)((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(n, n2, (char)(-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))).getMethod("INotificationSideChannel", UserIdentity.class, Context.class).invoke(null, array);
                    }
                    catch (Throwable t) {
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    numberText.setText(identityText);
                    recordingViewHolder.numberText.setVisibility(View.VISIBLE);
                }
                else {
                    final TextView nameText = recordingViewHolder.nameText;
                    final UserIdentity remotePartyIdentity = callRecording.getRemotePartyIdentity();
                    CharSequence identityText;
                    try {
                        final Object[] array = new Object[2];
                        array[1] = this.context;
                        array[0] = remotePartyIdentity;
                        final float minVolume = AudioTrack.getMinVolume();
                        identityText = (CharSequence)((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12769, 50 - View.resolveSize(0, 0), (char)(ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("INotificationSideChannel", UserIdentity.class, Context.class).invoke(null, array);
                    }
                    catch (Throwable t) {
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    nameText.setText(identityText);
                    recordingViewHolder.nameText.setTextColor(this.context.getResources().getColor(R.color.text_style_secondary));
                    recordingViewHolder.numberText.setVisibility(View.GONE);
                }
                // Only INCOMING selects the first string; every other direction, including null,
                // selects the second.
                if (callRecording.getMetadata().direction == CallHistoryModelInfo.CallType.INCOMING) {
                    recordingViewHolder.directionText.setText((CharSequence)this.context.getString(2131953201));
                }
                else {
                    recordingViewHolder.directionText.setText((CharSequence)this.context.getString(2131953202));
                }
                // If the start timestamp is not positive, timeText is left unchanged. Otherwise
                // the age in milliseconds is now minus getTimestamp(); for example, 1,000,000
                // minus 940,000 passes 60,000 to the formatter.
                if (callRecording.getMetadata().startTimestamp > 0L) {
                    final long elapsed = System.currentTimeMillis() - callRecording.getTimestamp();
                    final TextView timeText = recordingViewHolder.timeText;
                    CharSequence elapsedText;
                    try {
                        final Object[] array = { elapsed };
                        // Calls the static cancel(long) with the age and uses the CharSequence it
                        // returns as the time label.
                        elapsedText = (CharSequence)((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getFadingEdgeLength() >> 16) + 11005, 51 - TextUtils.lastIndexOf("", '0', 0, 0), (char)(45178 - TextUtils.getOffsetAfter("", 0)))).getMethod("cancel", long.class).invoke(null, array);
                    }
                    catch (Throwable t) {
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    timeText.setText(elapsedText);
                }
                // Binds the swipe state last, once the row's content has been set.
                this.dismissNotification(recordingViewHolder.swipeLayout, callRecording);
            }
            // Runs even when the recording is null, so a holder passed in always ends up with its
            // listeners attached.
            recordingViewHolder.cancel();
            // Asks the main layout to measure again now that texts and visibilities have changed.
            recordingViewHolder.mainLayout.requestLayout();
            // the same reflectively loaded typeface provider is applied to the row
            Object typefaceProvider;
            try {
                final Object[] array = { this.context };
                // Gets the provider again from the adapter context, then calls its asBinder(View)
                // on the whole main layout.
                typefaceProvider = ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - (ViewConfiguration.getFadingEdgeLength() >> 16), Color.alpha(0) + 66, (char)(TextUtils.indexOf("", "", 0, 0) + 27440))).getMethod("asBinder", Context.class).invoke(null, array);
            }
            catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            final RelativeLayout mainLayout = recordingViewHolder.mainLayout;
            try {
                final Object[] array = { mainLayout };
                ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - Drawable.resolveOpacity(0, 0), 66 - View.getDefaultSize(0, 0), (char)(27440 - KeyEvent.keyCodeFromString("")))).getMethod("asBinder", View.class).invoke(typefaceProvider, array);
            }
            catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        }
        catch (Throwable undeclared) {
            // Any exception not handled above, checked or not, leaves the method unchanged through
            // sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Lets the inner listener classes read the listener when each event fires, so a listener set
     * later is still used.
     */
    static cancel getListener(final populate adapter) {
        return adapter.listener;
    }
    
    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // return type lets callers write "throw sneakyThrow(x)" so the compiler sees the path end.
        throw (T)thrown;
    }
    
    /**
     * Only view type 0 gets a holder. The row is inflated with attachToRoot false because
     * RecyclerView attaches it itself.
     */
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        if (n != 0) {
            return null;
        }
        return new RecordingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_populate, viewGroup, false));
    }
    
    public void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, final int n) {
        // Positions that no longer map to a recording are skipped, leaving the holder as it was.
        final CallRecording recording = this.cancel(n);
        if (recording != null && viewHolder.getItemViewType() == this.initialValue) {
            this.bindRecording(recording, (RecordingViewHolder)viewHolder);
        }
    }
    
    /**
     * Removes the first recording equal to the argument and notifies only that position, so the
     * other rows animate into place. A null or absent recording does nothing.
     */
    public void onTransact(final CallRecording callRecording) {
        if (callRecording != null) {
            final int index = this.recordings.indexOf(callRecording);
            if (index >= 0) {
                this.recordings.remove(index);
                this.notifyItemRemoved(index);
            }
        }
    }
    
}
