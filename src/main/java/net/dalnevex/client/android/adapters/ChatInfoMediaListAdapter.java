/*
 * Backs a RecyclerView of chat media thumbnails, each loaded through Glide at a fixed 100dp square
 * with centre crop. The image comes from the item's local auxiliary file when that file exists,
 * otherwise from its URL. Selection state lives on the ChatMessageInfo items themselves. In
 * selection mode a tap flips an item's flag and adjusts a running count; otherwise the tap goes to
 * the listener. Callers can read the selected items, check whether remote deletion is allowed for
 * them, and drop them from the list.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import info.briletia.iocipher.File;

import java.util.ArrayList;
import java.util.Iterator;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.views.PickerImageView;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.MessageDeleteSystemMessage;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

public class ChatInfoMediaListAdapter extends RecyclerView.Adapter<ChatInfoMediaListAdapter.MediaListViewHolder> {

    /**
     * Static, so every adapter instance shares these sizes and each new instance's constructor
     * overwrites them.
     */
    public static int MEDIA_SIZE_WIDTH;
    public static int MEDIA_SIZE_HEIGHT;
    /**
     * Holds the caller's list reference, not a copy, so clearing or removing here also changes the
     * caller's list.
     */
    private ArrayList<ChatMessageInfo> items;
    private ChatInfoMediaListAdapterListener chatInfoMediaListAdapterListener;
    private RequestManager glideRequestManager;
    private boolean showSelectContentUi;
    /**
     * Kept separately from the items' flags and not recounted on bind, so it only matches the
     * flags when each change goes through this adapter.
     */
    private int selectedMessagesCount;
    private Context con;

    public ChatInfoMediaListAdapter(ArrayList<ChatMessageInfo> items, ChatInfoMediaListAdapterListener chatInfoMediaListAdapterListener, RequestManager gR, Context context) {
        this.con = context;
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }

        selectedMessagesCount = 0;
        // Both dimensions come from the same 100dp value, giving a square thumbnail whose pixel
        // size depends on the context's resources.
        MEDIA_SIZE_WIDTH = (int) ScreenUtil.dpToPx(context.getResources(), 100);
        MEDIA_SIZE_HEIGHT = (int) ScreenUtil.dpToPx(context.getResources(), 100);

        this.chatInfoMediaListAdapterListener = chatInfoMediaListAdapterListener;
        // Stable ids come from getItemId, which uses each message's local id.
        this.setHasStableIds(true);

        this.glideRequestManager = gR;
    }

    public void addItem(ChatMessageInfo mediaListItem) {
        if (mediaListItem != null) {
            // Inserts at index 0, so the newest item shows first, unlike addItems, which appends
            // at the end.
            items.add(0, mediaListItem);
            notifyDataSetChanged();
        }
    }

    public void removeItemAt(int index) {
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    public void addItems(ArrayList<ChatMessageInfo> mediaListItems) {
        if (mediaListItems != null) {
            if (items == null) {
                items = mediaListItems;
            } else {
                items.addAll(mediaListItems);
            }
            notifyDataSetChanged();
        }
    }

    public void replaceItems(ArrayList<ChatMessageInfo> mediaListItems) {
        if (mediaListItems != null) {
            // Swaps in the caller's list by reference; selectedMessagesCount is not recalculated
            // from the new items.
            items = mediaListItems;
            notifyDataSetChanged();
        }
    }

    public ChatMessageInfo getItem(int index) {
        // Returns null for any out-of-range index, including the -1 that getAdapterPosition
        // reports for a holder no longer bound.
        if (items != null && index < items.size() && index >= 0) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so onCreateViewHolder always receives 0 and inflateView
        // ignores it.
        return 0;
    }

    @Override
    public MediaListViewHolder onCreateViewHolder(ViewGroup viewGroup, int messageTypeOrdinal) {
        View view = inflateView(messageTypeOrdinal, viewGroup);
        return new MediaListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MediaListViewHolder holder, int position) {
        try {
            ChatMessageInfo mediaListItem = items.get(position);
           File f = new File(mediaListItem.getAuxiliaryFilePath(con));

            // Prefers the local file when it exists and falls back to the remote URL, both at the
            // same override size.
            if (mediaListItem.isSecureAuxiliaryFileExists()) {

                Uri uri = FileUtil.parseUri(f);
                glideRequestManager.load(uri)
                        .override(MEDIA_SIZE_WIDTH, MEDIA_SIZE_HEIGHT)
                        .centerCrop()
                        .into(holder.imgMedia);
            } else {
                glideRequestManager.load(mediaListItem.getAuxiliaryFileURL())
                        .override(MEDIA_SIZE_WIDTH, MEDIA_SIZE_HEIGHT)
                        .centerCrop()
                        .into(holder.imgMedia);
            }
            // Videos get the play overlay, but the duration text ends up GONE in both branches.
            if (mediaListItem.getMessageType() == ChatMessageInfo.ChatMessageType.VIDEO) {
                holder.imgVideoOverlay.setVisibility(View.VISIBLE);
                holder.txtVidDuration.setVisibility(View.VISIBLE);
                holder.txtVidDuration.setVisibility(View.GONE);
            } else {
                holder.imgVideoOverlay.setVisibility(View.GONE);
                holder.txtVidDuration.setVisibility(View.GONE);
            }

            // The view's selected state mirrors the item flag, so rebinding after a toggle
            // refreshes its look.
            holder.imgMedia.setSelected(mediaListItem.isSelected());


            // Reads the position at click time rather than capturing the bind position, so the
            // click still targets the right item after items shift.
            holder.imgMedia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int index = holder.getAdapterPosition();
                    // A null item in selection mode is ignored; outside selection mode the
                    // listener still gets called with a null item.
                    if (isShowSelectContentUi() && getItem(index) == null) return;
                    if (isShowSelectContentUi()) {
                        getItem(index).setSelected(!getItem(index).isSelected());
                        // Each tap adds or removes one from the count. selectAll sets it, turning
                        // selection mode off resets it, and removeSelectedMessages leaves it
                        // unchanged.
                        selectedMessagesCount = getItem(index).isSelected() ? ++selectedMessagesCount : --selectedMessagesCount;
                        // Rebinds only the tapped row so its selected state redraws.
                        notifyItemChanged(index);
                    } else {
                        if (chatInfoMediaListAdapterListener != null) {
                            chatInfoMediaListAdapterListener.onMediaItemClick(getItem(index), index);
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Any failure while binding is only logged, which can leave the holder showing stale
            // content from its previous item.
            LogUtil.printStackTrace(e);
        }
    }

    @Override
    public long getItemId(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position).getLocalId();
        }
        // Out-of-range positions share id 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }


    private View inflateView(int messageTypeOrdinal, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_media, viewGroup, false);
        return view;
    }

    /**
     * Looks up its child views once at creation so that binding only sets their content and state.
     */
    public class MediaListViewHolder extends RecyclerView.ViewHolder {

        protected PickerImageView imgMedia;
        protected ImageView imgVideoOverlay;
        protected TextView txtVidDuration;
        protected RelativeLayout lytMedia;

        public MediaListViewHolder(View itemView) {
            super(itemView);

            imgMedia = (PickerImageView) itemView.findViewById(R.id.img_thumbnail);
            imgVideoOverlay = (ImageView) itemView.findViewById(R.id.img_overlay_video);
            txtVidDuration = (TextView) itemView.findViewById(R.id.txt_duration);
            lytMedia = (RelativeLayout) itemView.findViewById(R.id.lyt_media);
        }
    }

    /**
     * Clears the shared list in place but leaves selectedMessagesCount unchanged.
     */
    public void removeAllItems() {
       items.clear();
       notifyDataSetChanged();
    }

     /**
      * Receives taps only when selection mode is off.
      */
     public interface ChatInfoMediaListAdapterListener {
        public void onMediaItemClick(ChatMessageInfo chatMessageInfo, int index);
    }

    public boolean isShowSelectContentUi() {
        return showSelectContentUi;
    }

    public void setShowSelectContentUi(boolean showSelectContentUi) {
        this.showSelectContentUi = showSelectContentUi;
        // Leaving selection mode zeroes the count but leaves each item's selected flag as it was.
        if (!showSelectContentUi) {
            selectedMessagesCount = 0;
        }
    }

    public void selectAll(boolean isSelected) {

        if (items != null) {
            // Recounts from scratch while setting the flags. Example: five entries with one null,
            // selectAll(true) sets four flags and the count to 4, and selectAll(false) ends at 0.
            selectedMessagesCount = 0;
            for (ChatMessageInfo c : items) {
                if (c != null) {
                    c.setSelected(isSelected);
                    if (isSelected) selectedMessagesCount++;
                }
            }
            notifyDataSetChanged();
        }
    }

    public ArrayList<ChatMessageInfo> getSelectedMessages() {
        ArrayList<ChatMessageInfo> selectedItems = new ArrayList<>();
        if (items != null) {
            for (ChatMessageInfo c : items) {
                if (c != null) {
                    if (c.isSelected()) {
                        selectedItems.add(c);
                    }
                }
            }
        }
        return selectedItems;
    }

    /**
     * Returns true only if every selected item was sent by a local identity, is no older than one
     * hour (1000*60*60 = 3,600,000 ms), and does not carry a delete system message. Example: a
     * message 61 minutes old gives 3,660,000 > 3,600,000, so the result is false. With nothing
     * selected the result is true.
     */
    public boolean isRemoteDeleteAllowed() {
        boolean isRemoteDeleteAllowed = true;

        if (items != null) {
            for (ChatMessageInfo c : items) {
                if (c.isSelected()) {
                    if (!LocalIdentitiesManager.getInstance().isContains(c.getSenderIdentity()) ||
                            ((System.currentTimeMillis() - c.getTimeStamp().getTime())) > (1000 * 60 * 60) ||
                            c.getSystemMessage() instanceof MessageDeleteSystemMessage) {
                        isRemoteDeleteAllowed = false;
                    }
                }
            }
        }

        return isRemoteDeleteAllowed;
    }

    /**
     * Does not notify the RecyclerView or change selectedMessagesCount, so the view keeps showing
     * removed rows until something else triggers a refresh.
     */
    public void removeSelectedMessages() {

        try {
            if (items != null && items.size() > 0) {
                // Removes through the iterator, because removing from the list inside a for-each
                // loop would throw ConcurrentModificationException.
                Iterator<ChatMessageInfo> iterator = items.iterator();
                while (iterator.hasNext()) {
                    ChatMessageInfo c = iterator.next();
                    if (c != null) {
                        if (c.isSelected()) {
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Returns the tracked counter, not a recount of the items' selected flags.
     */
    public int getSelectedMessagesCount() {
        return selectedMessagesCount;
    }

}
