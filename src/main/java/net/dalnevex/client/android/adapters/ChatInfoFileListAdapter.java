/*
 * Lists chat messages as file rows, showing each message's document name and size or its file
 * name. In normal mode, tapping a row passes the message to ChatInfoMediaListAdapterListener. With
 * the select UI turned on, checkboxes appear, and a tap instead toggles the message's selected
 * flag and adjusts selectedMessagesCount. The selected messages can then be collected, checked for
 * remote deletion or removed from the list.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.MessageDeleteSystemMessage;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;

public class ChatInfoFileListAdapter extends RecyclerView.Adapter<ChatInfoFileListAdapter.MediaListViewHolder> {
    /**
     * Holds the caller's list object itself, not a copy.
     */
    private ArrayList<ChatMessageInfo> items;
    private Context con;
    private ChatInfoMediaListAdapterListener chatInfoMediaListAdapterListener;
    private boolean showSelectContentUi;
    /**
     * Kept up to date by taps and selectAll; removeSelectedMessages does not change it.
     */
    private int selectedMessagesCount;


    public interface ChatInfoMediaListAdapterListener {
        void onFileItemClick(ChatMessageInfo item, int position);
    }

    public ChatInfoFileListAdapter(ArrayList<ChatMessageInfo> chatMessageInfos, ChatInfoMediaListAdapterListener chatInfoMediaListAdapterListener, Context con) {
        this.con = con;
        if (chatMessageInfos != null) {
            items = chatMessageInfos;
        } else {
            items = new ArrayList<>();
        }
        selectedMessagesCount = 0;
        showSelectContentUi = false;
        this.chatInfoMediaListAdapterListener = chatInfoMediaListAdapterListener;
        // Ids come from each message's local id in getItemId.
        setHasStableIds(true);
    }

    /**
     * New messages go to position 0, the top of the list.
     */
    public void addItem(ChatMessageInfo item) {
        if (item != null) {
            items.add(0, item);
            notifyDataSetChanged();
        }
    }

    public void removeItemAt(int pos) {
        if (pos >= 0 && pos < items.size()) {
            items.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the end; a null list is ignored.
     */
    public void addItems(ArrayList<ChatMessageInfo> chatMessageInfos) {
        if (chatMessageInfos != null) {
            if (items == null) items = chatMessageInfos;
            else items.addAll(chatMessageInfos);
            notifyDataSetChanged();
        }
    }

    public void replaceItems(ArrayList<ChatMessageInfo> list) {
        if (list != null) {
            items = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Gives null for any index outside the list, which the click handler relies on.
     */
    public ChatMessageInfo getItem(int index) {
        if (items != null && index < items.size() && index >= 0) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public MediaListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateView(viewType, parent);
        return new MediaListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MediaListViewHolder holder, int position) {
        try {
            final ChatMessageInfo item = items.get(position);

            if (item != null) {
                // Document messages show their document name and formatted size; all other types
                // show the file name and hide the size line.
                if (item.getMessageType() == ChatMessageInfo.ChatMessageType.DOCUMENT) {
                    holder.txtDocumentName.setText(item.getDocumentName());
                    holder.txtDocumentSize.setText(MediaUtils.getFileSize(item.getDocumentSize()));
                    holder.txtDocumentSize.setVisibility(View.VISIBLE);
                } else {
                    holder.txtDocumentName.setText(item.getFileName());
                    holder.txtDocumentSize.setVisibility(View.GONE);
                }

                // The checkbox mirrors the message's selected flag on every bind, so recycled rows
                // show the right state.
                holder.checkBox.setChecked(item.isSelected());

                if (showSelectContentUi) holder.checkBox.setVisibility(View.VISIBLE);
                else holder.checkBox.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, replacing the one from the row's previous item.
            holder.lytContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    // In select mode a tap on a row with no item is ignored; outside select mode
                    // the listener may still receive a null item.
                    if (isShowSelectContentUi() && getItem(pos) == null) return;

                    if (isShowSelectContentUi()) {
                        getItem(pos).setSelected(!getItem(pos).isSelected());

                        // For example, with a count of 2, tapping an unselected row marks it
                        // selected and the count becomes 3; tapping it again returns the count to
                        // 2.
                        selectedMessagesCount = getItem(pos).isSelected() ? selectedMessagesCount + 1 : selectedMessagesCount - 1;

                        // Redraws only this row so its checkbox shows the new state.
                        notifyItemChanged(pos);
                    } else {
                        if (chatInfoMediaListAdapterListener != null) {
                            chatInfoMediaListAdapterListener.onFileItemClick(getItem(pos), pos);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding is logged, leaving the row with whatever it already
            // showed.
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * A position outside the list gives id 0.
     */
    @Override
    public long getItemId(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position).getLocalId();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    /**
     * The view type is ignored: every row uses the same file layout.
     */
    private View inflateView(int viewType, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_list_file, parent, false);
    }


    /**
     * Clears the shared list in place, so the caller's reference is emptied too.
     */
    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isShowSelectContentUi() {
        return showSelectContentUi;
    }

    /**
     * Only turning the mode on refreshes the rows; turning it off resets the count to 0 but leaves
     * every message's selected flag as it was.
     */
    public void setShowSelectContentUi(boolean showSelectContentUi) {
        this.showSelectContentUi = showSelectContentUi;


        if (!showSelectContentUi) {
            selectedMessagesCount = 0;
        } else {
            notifyDataSetChanged();
        }
    }


    /**
     * The count becomes the number of non-null items when selecting and 0 when clearing: three
     * items with one null, selected, give a count of 2.
     */
    public void selectAll(boolean select) {
        if (items != null) {
            selectedMessagesCount = 0;
            for (ChatMessageInfo item : items) {
                if (item != null) {
                    item.setSelected(select);
                    if (select) selectedMessagesCount++;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list that holds the same message objects, in list order.
     */
    public ArrayList<ChatMessageInfo> getSelectedMessages() {
        ArrayList<ChatMessageInfo> selectedItems = new ArrayList<>();

        if (items != null) {
            for (ChatMessageInfo item : items) {
                if (item != null && item.isSelected()) selectedItems.add(item);
            }
        }

        return selectedItems;
    }

    /**
     * True when nothing is selected or the list is null; a single selected message that fails any
     * rule makes it false.
     */
    public boolean isRemoteDeleteAllowed() {
        boolean result = true;

        if (items != null)
            for (ChatMessageInfo item : items) {
                // A selected message blocks remote deletion if its sender is not a local identity,
                // if it is more than 3,600,000 ms (one hour) old, or if it is a delete system
                // message.
                if (item.isSelected() && (!LocalIdentitiesManager.getInstance().isContains(item.getSenderIdentity()) || System.currentTimeMillis() - item.getTimeStamp().getTime() > 3600000 || item.getSystemMessage() instanceof MessageDeleteSystemMessage)) {
                    result = false;
                }
            }

        return result;
    }


    /**
     * Removes matching messages through the iterator in place and sends no change notice, so the
     * caller must refresh the view afterwards.
     */
    public void removeSelectedMessages() {
        try {
            if (items != null && items.size() > 0) {
                Iterator<ChatMessageInfo> it = items.iterator();
                while (it.hasNext()) {
                    ChatMessageInfo item = it.next();

                    if (item != null && item.isSelected()) {
                        it.remove();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public int getSelectedMessagesCount() {
        return selectedMessagesCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * Holds the views of one file row, looked up once when the row is created.
     */
    public class MediaListViewHolder extends RecyclerView.ViewHolder {
        protected TextView txtIconDocument;
        protected TextView txtDocumentName;
        protected TextView txtDocumentSize;
        protected RelativeLayout lytContent;
        protected CheckBox checkBox;

        public MediaListViewHolder(View itemView) {
            super(itemView);

            txtIconDocument = itemView.findViewById(R.id.txt_icon_document);
            txtDocumentName = itemView.findViewById(R.id.txt_document_name);
            txtDocumentSize = itemView.findViewById(R.id.txt_document_size);
            lytContent = itemView.findViewById(R.id.lyt_content);
            checkBox = itemView.findViewById(R.id.checkbox);

            // The document icon text view uses the icon font so its text draws as a glyph.
            txtIconDocument.setTypeface(AppearanceManager.getInstance(con).getIconFont());
        }
    }
}
