/*
 * Shows rows of media thumbnails, tells its listener when the end of the list is reached, and
 * reports taps on a thumbnail to a MediaClickListener. The constructor computes a thumbnail width
 * and height once, through a reflectively resolved helper given the Resources and 100f. It stores
 * them in static fields that every bind uses to size thumbnail loads. bindMedia loads each
 * thumbnail through the transport-controls object, and for one media type it also shows an overlay
 * with a formatted duration. Exceptions thrown while binding are passed to a reflectively resolved
 * handler instead of escaping.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.dalnevex.client.android.custom.views.PickerImageView;
import net.dalnevex.client.android.models.MediaInfo;

public class ViewSpline extends RecyclerView.Adapter {
    /**
     * Key that decryptString mixes into each decoded char.
     */
    private static long stringKey = 557408247404463198L;
    /**
     * Static, so all adapter instances share this size, and each construction overwrites it.
     */
    public static int thumbHeight;
    public static int thumbWidth;
    private Context context;
    private ArrayList<MediaInfo> mediaList;
    private MediaClickListener listener;
    /**
     * Used only in bindMedia, where its call chain loads a thumbnail for a media URI.
     */
    private MediaControllerCompat$TransportControlsApi24 transportControls;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMedia((MediaViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMediaViewHolder(parent, viewType);
    }

    public ViewSpline(Context context, MediaControllerCompat$TransportControlsApi24 transportControls, ArrayList<MediaInfo> mediaList, MediaClickListener listener) {
        try {
            this.context = context;
            // A null list becomes empty. Otherwise the caller's list is kept by reference, so
            // addMedia appends into that same list.
            this.mediaList = mediaList != null ? mediaList : new ArrayList<MediaInfo>();
            this.listener = listener;
            this.transportControls = transportControls;
            // context must be non-null here, because its resources feed the size computation.
            Resources resources = this.context.getResources();
            Object invoke;
            try {
                // Resolves a class through the helper lookup and calls its static
                // cancel(Resources, float) with 100f. The Float result, truncated to an int,
                // becomes thumbWidth.
                invoke = ((Class) OnTrimMemoryProvider.asBinder(TextUtils.getOffsetBefore("", 0) + 16, (char) (58566 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19)).getMethod("cancel", new Class[]{Resources.class, Float.TYPE}).invoke(null, new Object[]{resources, Float.valueOf(100.0f)});
            } catch (Throwable th) {
                // Reflection wraps errors thrown by the invoked method, so the cause is rethrown
                // and the original exception surfaces.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            thumbWidth = (int) ((Float) invoke).floatValue();
            Resources resources2 = this.context.getResources();
            Object invoke2;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                // Makes the same kind of call as for the width, with its own lookup arguments. The
                // result becomes thumbHeight.
                invoke2 = ((Class) OnTrimMemoryProvider.asBinder((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15, (char) (58566 - (ViewConfiguration.getTouchSlop() >> 8)), KeyEvent.getDeadChar(0, 0) + 19)).getMethod("cancel", new Class[]{Resources.class, Float.TYPE}).invoke(null, new Object[]{resources2, Float.valueOf(100.0f)});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            thumbHeight = (int) ((Float) invoke2).floatValue();
            // getItemId returns each MediaInfo's own id, which stays with the item when media is
            // appended or replaced.
            setHasStableIds(true);
        } catch (Throwable unused) {
            // Checked exceptions from the reflective calls escape the constructor undeclared
            // through rethrow.
            throw rethrow(unused);
        }
    }

    public void addMedia(ArrayList<MediaInfo> mediaList) {
        // A null list is ignored. New items are appended after the current ones, and then every
        // row is redrawn.
        if (mediaList != null) {
            if (this.mediaList != null) {
                this.mediaList.addAll(mediaList);
            } else {
                this.mediaList = mediaList;
            }
            notifyDataSetChanged();
        }
    }

    public void setMedia(ArrayList<MediaInfo> mediaList) {
        if (mediaList != null) {
            // Replaces the list by reference, not by copy. Null is ignored, so the list cannot be
            // cleared by passing null.
            this.mediaList = mediaList;
            notifyDataSetChanged();
        }
    }

    public MediaViewHolder createMediaViewHolder(ViewGroup parent, int viewType) {
        View inflateItem = inflateItem(viewType, parent);
        return new MediaViewHolder(inflateItem);
    }

    public void bindMedia(final MediaViewHolder mediaViewHolder, int position) {
        try {
            // Binding the last row reports the item count. For example, with 30 items, binding
            // position 29 reports 30, so the listener can fetch more and append them with
            // addMedia.
            if (position == getItemCount() - 1) {
                if (this.listener != null) {
                    this.listener.onLastVisibleItem(getItemCount());
                }
            }
            Exception error;
            try {
                // Throws for a bad position, and the catch below then handles it.
                final MediaInfo media = this.mediaList.get(position);
                ((getVolumeControl) ((getVolumeControl) this.transportControls.cancel(media.getUri()).cancel(thumbWidth, thumbHeight)).cancel()).onTransact(mediaViewHolder.thumbnail);
                // Compares a decoded constant with the media's type. Only matching media show the
                // overlay and the duration text.
                if (decryptString(48 - AndroidCharacter.getMirror('0'), new char[]{}).intern().equals(media.getMediaType())) {
                    mediaViewHolder.overlay.setVisibility(View.VISIBLE);
                    mediaViewHolder.duration.setVisibility(View.VISIBLE);
                    long duration = media.getDuration();
                    if (duration == 0L) {
                        // no stored duration, read it from the media itself
                        Context applicationContext = this.context.getApplicationContext();
                        Uri uri = media.getUri();
                        try {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // Resolves a helper class and calls its static onTransact(Context,
                            // Uri) to get the duration as a long. It is given the application
                            // context, not the adapter's context.
                            duration = ((Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getKeyRepeatDelay() >> 16) + 12477, 31 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (35593 - KeyEvent.getDeadChar(0, 0)))).getMethod("onTransact", new Class[]{Context.class, Uri.class}).invoke(null, new Object[]{applicationContext, uri})).longValue();
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    CharSequence durationText;
                    try {
                        float length = PointF.length(0.0F, 0.0F);
                        // Formats the duration through a reflectively resolved static
                        // asInterface(long), and the returned text is shown on the row.
                        durationText = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.keyCodeFromString("") + 11005, 52 - Color.red(0), (char) (45178 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))).getMethod("asInterface", new Class[]{Long.TYPE}).invoke(null, new Object[]{Long.valueOf(duration)});
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mediaViewHolder.duration.setText(durationText);
                } else {
                    // A recycled holder may come from a matching row, so both views are hidden
                    // explicitly here.
                    mediaViewHolder.overlay.setVisibility(View.GONE);
                    mediaViewHolder.duration.setVisibility(View.GONE);
                }
                // The listener captures this row's MediaInfo, so a tap reports the item bound here
                // even if positions change later.
                mediaViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ViewSpline.this.listener != null) {
                            ViewSpline.this.listener.onItemClicked(media);
                        }
                    }
                });
                // Returning here skips the handling below, which runs only when binding threw an
                // Exception.
                return;
            } catch (Exception e) {
                error = e;
            }
            // hand the failure over to the error reporter
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12208, TextUtils.indexOf("", '0') + 43, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("asBinder", new Class[]{Throwable.class}).invoke(null, new Object[]{error});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable unused) {
            // Any throwable, including one rethrown from the reflective calls above, leaves the
            // method undeclared through rethrow.
            throw rethrow(unused);
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's own id as its stable ID, and throws if the position is outside the list.
        return this.mediaList.get(position).getId();
    }

    @Override
    public int getItemCount() {
        // The constructor and setMedia never store null, so this check is only a guard.
        if (this.mediaList == null) {
            return 0;
        }
        return this.mediaList.size();
    }

    private View inflateItem(int viewType, ViewGroup parent) {
        // viewType is ignored, and every row uses the same layout.
        return LayoutInflater.from(parent.getContext()).inflate(one.socializer.android.R.layout.layout_media_selection_item, parent, false);
    }

    // Decodes an encoded string constant; the first four chars of the result are key material.
    private static String decryptString(int offset, char[] data) {
        String s;
        // Locks on a shared object because the loop counters are static fields of CardView, shared
        // by every caller.
        synchronized (CardView.asInterface) {
            // Gets a char array from the key, the data and the offset. The loop below then changes
            // it from index 4 onward.
            char[] chars = CardView.onTransact(stringKey, data, offset);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each char is XORed with one of the first four chars (its index mod 4) and with
                // its distance from index 4 times the key, and the result is truncated to a char.
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * stringKey);
                CardView.asBinder++;
            }
            // The four leading chars are left out of the returned string.
            s = new String(chars, 4, chars.length - 4);
        }
        return s;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged while
        // the return type lets callers write throw rethrow(th).
        throw (T) th;
    }

    /**
     * Finds the views of one row once, and bindMedia fills them on each bind.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        protected TextView duration;
        protected ImageView overlay;
        protected RelativeLayout media;
        protected PickerImageView thumbnail;

        public MediaViewHolder(View view) {
            super(view);
            this.thumbnail = (PickerImageView) view.findViewById(one.socializer.android.R.id.img_thumbnail);
            this.overlay = (ImageView) view.findViewById(one.socializer.android.R.id.img_overlay_video);
            this.duration = (TextView) view.findViewById(one.socializer.android.R.id.txt_duration);
            this.media = (RelativeLayout) view.findViewById(one.socializer.android.R.id.lyt_media);
        }
    }

    /**
     * onLastVisibleItem receives the item count at the moment the last row is bound.
     */
    public interface MediaClickListener {
        void onItemClicked(MediaInfo mediaInfo);

        void onLastVisibleItem(int i);
    }
}
