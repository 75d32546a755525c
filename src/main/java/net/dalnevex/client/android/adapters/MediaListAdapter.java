/*
 * Adapts a list of media items to a RecyclerView grid of thumbnails. Each bound row loads its
 * image through the shared Glide request manager at a fixed 100dp square with center cropping.
 * Rows whose media type matches a string built by decodeString also show an overlay and a
 * formatted duration. Mutators change the backing list and then call notifyDataSetChanged. The
 * listener hears item taps and each time the last position is bound.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.views.PickerImageView;
import net.dalnevex.client.android.models.MediaInfo;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;
import net.dalnevex.client.android.utils.ScreenUtil;

public class MediaListAdapter extends RecyclerView.Adapter {

    /**
     * Source characters that decodeString copies from; every offset and size passed to it must lie
     * within this array's length.
     */
    private static char[] cipherChars = {66};
    private RequestManager glideRequestManager;

    /**
     * Static, so every new adapter overwrites the sizes that all instances use; both are 100dp
     * converted to pixels for the current screen.
     */
    public static int MEDIA_SIZE_WIDTH;
    public static int MEDIA_SIZE_HEIGHT;
    private Context con;

    public interface OnItemClickListener {
        void onItemClicked(MediaInfo data);
        void onLastVisibleItem(int itemCount);
    }

    private OnItemClickListener onItemClickListener;


    private ArrayList<MediaInfo> items;

    public MediaListAdapter(Context con, RequestManager glideRequestManager, ArrayList<MediaInfo> items, OnItemClickListener onItemClickListener) {
        this.con = con;

        if(items == null)
            this.items = new ArrayList<>();
        else
            this.items = items;

        this.onItemClickListener = onItemClickListener;
        this.glideRequestManager = glideRequestManager;
        MEDIA_SIZE_WIDTH = (int)ScreenUtil.dpToPx(con.getResources(), 100);
        MEDIA_SIZE_HEIGHT = (int)ScreenUtil.dpToPx(con.getResources(), 100);

        // Stable IDs come from getItemId, so each MediaInfo id should be unique within the list
        // for RecyclerView to match rows correctly.
        setHasStableIds(true);
    }

    public void addItem(MediaInfo data) {
        if (data != null) {
            // Inserts at the front, so every existing item's position shifts up by one.
            items.add(0, data);
            notifyDataSetChanged();
        }
    }

    public void removeItemAt(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    public void addItems(ArrayList<MediaInfo> items) {
        if (items != null) {
            if (this.items != null)
                this.items.addAll(items);
            else
                this.items = items;

            notifyDataSetChanged();
        }
    }

    public void replaceItems(ArrayList<MediaInfo> items) {
        if (items != null) {
            // Keeps the caller's list itself rather than a copy, so later changes the caller makes
            // to it reach the adapter without a notify call.
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null for out-of-range positions, unlike getItemId, which indexes the list directly
     * and throws.
     */
    public MediaInfo getItem(int position) {
        if (items != null && position < items.size() && position >= 0)
            return items.get(position);
        else
            return null;
    }

    @Override
    public MediaListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same item_list_media layout.
        View v = inflateView(viewType, parent);
        MediaListViewHolder holder = new MediaListViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((MediaListViewHolder) holder, position);
    }

    public void onBindViewHolder(MediaListViewHolder holder, int position) {
        // Fires on every bind of the final position, including rebinding after scrolling back,
        // passing the current count so the listener can request more items.
        if (position == getItemCount() - 1 && onItemClickListener != null)
            onItemClickListener.onLastVisibleItem(getItemCount());

        // Any exception while binding is logged and swallowed, leaving this holder's views as they
        // already were.
        try {
            final MediaInfo mediaInfo = items.get(position);

            glideRequestManager.load(mediaInfo.getUri())
                    .override(MEDIA_SIZE_WIDTH, MEDIA_SIZE_HEIGHT)
                    .centerCrop()
                    .into(holder.imgMedia);

            // The match controls both the overlay and the duration label, and the else branch
            // hides both again, which a recycled holder needs.
            if (decodeString(new int[]{0, 1, 81, 0}, new byte[]{0}, true).intern().equals(mediaInfo.getMediaType())) {
                holder.imgVideoOverlay.setVisibility(View.VISIBLE);
                holder.txtVidDuration.setVisibility(View.VISIBLE);

                long videoDuration = mediaInfo.getDuration();
                // A stored duration of zero triggers a lookup from the URI through MediaUtils,
                // which runs during bind.
                if (videoDuration == 0.0) {
                    videoDuration = MediaUtils.getDuration(con.getApplicationContext(), mediaInfo.getUri());
                }

                holder.txtVidDuration.setText(DateUtil.getFormatterTimeString(videoDuration));
            } else {
                holder.imgVideoOverlay.setVisibility(View.GONE);
                holder.txtVidDuration.setVisibility(View.GONE);
            }

            // Set anew on every bind so that a recycled holder reports the item it currently
            // shows.
            holder.imgMedia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClicked(mediaInfo);
                }
            });
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Looks up its four child views by id once, at creation, so binding only touches cached
     * references.
     */
    public class MediaListViewHolder extends RecyclerView.ViewHolder {

        protected PickerImageView imgMedia;
        protected ImageView imgVideoOverlay;
        protected TextView txtVidDuration;
        protected RelativeLayout lytMedia;

        public MediaListViewHolder(View v) {
            super(v);

            imgMedia = (PickerImageView) v.findViewById(R.id.img_thumbnail);
            imgVideoOverlay = (ImageView) v.findViewById(R.id.img_overlay_video);
            txtVidDuration = (TextView) v.findViewById(R.id.txt_duration);
            lytMedia = (RelativeLayout) v.findViewById(R.id.lyt_media);
        }
    }

    private View inflateView(int viewType, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_media, parent, false);
    }

    // Decodes an obfuscated string stored in cipherChars
    private static String decodeString(int data[], byte[] v, boolean toggleCase) {
        // data holds, in order, the start offset in cipherChars, the length, a value to subtract
        // from every character, and a left-rotation amount.
        int offset = data[0];
        int size = data[1];
        int xorVal = data[2];
        int newOffset = data[3];

        char[] chars = null;

        // With no flag array the characters are copied as they are; otherwise each is twice the
        // encoded value minus the previous result, plus one where v[i] is 1.
        if (v == null) {
            chars = new char[size];
            System.arraycopy(cipherChars, offset, chars, 0, size);
        } else {
            char[] encoded = new char[size];
            System.arraycopy(cipherChars, offset, encoded, 0, size);

            chars = new char[size];
            char previous = 0;
            for (int i = 0; i < size; i++) {
                if (v[i] == 1)
                    chars[i] = (char) (1 + (encoded[i] << 1) - previous);
                else
                    chars[i] = (char) ((encoded[i] << 1) - previous);
                previous = chars[i];
            }
        }

        // Rotates left by newOffset: with size 4 and newOffset 1, abcd becomes bcda.
        if (newOffset > 0) {
            char[] shifted = new char[size];
            System.arraycopy(chars, 0, shifted, 0, size);
            System.arraycopy(shifted, 0, chars, size - newOffset, newOffset);
            System.arraycopy(shifted, newOffset, chars, 0, size - newOffset);
        }

        // Despite the parameter name, this reverses the character order rather than changing case.
        if (toggleCase) {
            char[] reversed = new char[size];
            for (int i = 0; i < size; i++)
                reversed[i] = chars[(size - i) - 1];
            chars = reversed;
        }

        // Applied last, after rotation and reversal, and only when the value is positive.
        if (xorVal > 0) {
            for (int i = 0; i < size; i++) {
                chars[i] -= data[2];
            }
        }

        return new String(chars);
    }
}
