package net.dalnevex.client.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Iterator;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.MessageDeleteSystemMessage;
import net.dalnevex.client.android.utils.LogUtil;

/**
 * Adapter for a chat list made of BaseAdapterItem entries. Items of type DEFAULT are treated as
 * ChatMessageInfo, and selection is stored on each message itself, with selectedMessagesCount kept
 * alongside.
 */
public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BaseAdapterItem> items;

    private OnItemClickListener onItemClickListener;

    private int selectedMessagesCount;

    // Control-flow counters; their parity selects between equivalent and throwing branches
    private static int flowState = 0;

    private static int flowSeed = 1;

    /**
     * Maps a view type to its layout. 0 to 4 use the mine_ layouts and 10 to 14 use the matching
     * opp_ layouts in the same order. 20 and 21 share one system layout and 100 is the
     * advertisement layout. Any other value returns null, so callers must only pass these codes.
     */
    private View inflateView(int viewType, ViewGroup viewGroup) {
        int counter = flowSeed + 67;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            ((ChatMessageListAdapter) null).superHashCode();
        }
        if (viewType == 0) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_mine_chat_text_adapter, viewGroup, false);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_mine_chat_audio_adapter, viewGroup, false);
            int nextCounter = flowSeed + 15;
            flowState = nextCounter % 128;
            return view;
        } else if (viewType == 2) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_mine_chat_contact_document_adapter, viewGroup, false);
        } else if (viewType == 3) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_mine_chat_image_video_gps_adapter, viewGroup, false);
        } else if (viewType == 4) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_mine_chat_private_adapter, viewGroup, false);
        } else if (viewType == 20) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_chat_system_group_service_msg_adapter, viewGroup, false);
        } else if (viewType == 21) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_chat_system_group_service_msg_adapter, viewGroup, false);
        } else if (viewType == 100) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.advertisement_layout, viewGroup, false);
        } else if (viewType == 10) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_opp_chat_text_adapter, viewGroup, false);
        } else if (viewType == 11) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_opp_chat_audio_adapter, viewGroup, false);
        } else if (viewType == 12) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_opp_chat_contact_document_adapter, viewGroup, false);
        } else if (viewType == 13) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_opp_chat_image_video_gps_adapter, viewGroup, false);
        } else if (viewType == 14) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_opp_chat_private_adapter, viewGroup, false);
        } else {
            return null;
        }
    }

    /**
     * Removes all items from list
     */
    public void removeAllItems() {
        int counter = flowState + 89;
        flowSeed = counter % 128;
        // The list is cleared first and then notifyDataSetChanged() tells the RecyclerView that
        // every earlier position is gone.
        items.clear();
        notifyDataSetChanged();
        int nextCounter = flowState + 31;
        flowSeed = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            int x = 62;
            int y = 0;
            int z = x / y;
        }
    }

    /**
     * unselect the all selected messages
     */
    public synchronized void unSelectAll() {
        // A null list is a no-op. Null entries and non-DEFAULT items are left untouched.
        if (items != null) {
            Iterator<BaseAdapterItem> iterator = items.iterator();
            int counter = flowSeed + 53;
            flowState = counter % 128;
            while (iterator.hasNext()) {
                BaseAdapterItem baseAdapterItem = iterator.next();
                if (baseAdapterItem == null) {
                    continue;
                }
                int itemCounter = flowState + 61;
                flowSeed = itemCounter % 128;
                // The cast below relies on every DEFAULT item being a ChatMessageInfo.
                if (baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    int selectCounter = flowSeed + 97;
                    flowState = selectCounter % 128;
                    ((ChatMessageInfo) baseAdapterItem).setSelected(false);
                }
            }
        }
    }

    /**
     * select at given index
     *
     * @param index given index
     */
    public void selectMessage(int index) {
        // Negative or out-of-range indexes do nothing and fire no callback.
        if (items != null && index >= 0) {
            int counter = flowState + 75;
            flowSeed = counter % 128;
            if (index < items.size()) {
                int itemCounter = flowState + 81;
                flowSeed = itemCounter % 128;
                BaseAdapterItem item = items.get(index);
                if (itemCounter % 2 == 0) {
                    Object[] objects = null;
                    int length = objects.length;
                }
                // Null entries and non-DEFAULT items, such as system or advertisement rows, cannot
                // be selected.
                if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    ((ChatMessageInfo) item).setSelected(true);
                    // Only the changed row is rebound. The listener then receives the count after
                    // the increment, so the first selection reports 1.
                    notifyItemChanged(index);
                    selectedMessagesCount++;
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageSelectUnSelect(selectedMessagesCount);
                    }
                }
            }
        }
        int endCounter = flowSeed + 29;
        flowState = endCounter % 128;
    }


    /**
     * @return count of selected messages
     */
    public int getSelectedMessagesCount() {
        int counter = flowState + 9;
        flowSeed = counter % 128;
        int count = this.selectedMessagesCount;
        if (counter % 2 == 0) {
            ((ChatMessageListAdapter) null).superHashCode();
        }
        int nextCounter = flowSeed + 93;
        flowState = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((ChatMessageListAdapter) null).superHashCode();
        }
        return count;
    }

    /**
     * @return returns list of selected messages
     */
    public ArrayList<ChatMessageInfo> getSelectedMessages() {
        int counter = flowState + 39;
        flowSeed = counter % 128;
        ArrayList<ChatMessageInfo> list;
        if (counter % 2 == 0) {
            list = (getSelectedMessages(true));
        } else {
            list = (getSelectedMessages(false));
        }
        int nextCounter = flowSeed + 1;
        flowState = nextCounter % 128;
        return list;
    }

    /**
     * Returns a new list of the DEFAULT items in adapter order, skipping nulls. If items is null,
     * the list is empty.
     */
    public synchronized ArrayList<ChatMessageInfo> getAllChatMessages() {
        ArrayList<ChatMessageInfo> list = new ArrayList<>();
        if (items != null) {
            Iterator<BaseAdapterItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                int counter = flowState + 1;
                flowSeed = counter % 128;
                BaseAdapterItem item = iterator.next();
                if (counter % 2 == 0) {
                    int x = 3;
                    int y = 0;
                    int z = x / y;
                }
                if (item == null) {
                    continue;
                }
                if (item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    list.add((ChatMessageInfo) item);
                }
            }
        }
        int endCounter = flowSeed + 59;
        flowState = endCounter % 128;
        return list;
    }

    /**
     * @return returns the first chat message
     */
    public synchronized ChatMessageInfo getFirstChatMessage() {
        ArrayList<ChatMessageInfo> list = new ArrayList<>();
        if (items != null) {
            int counter = flowSeed + 109;
            flowState = counter % 128;
            if (counter % 2 != 0) {
                int size = items.size();
                Object[] objects = null;
                int length = objects.length;
            }
            if (items.size() > 0 && items.get(0).getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                int itemCounter = flowState + 33;
                flowSeed = itemCounter % 128;
                if (itemCounter % 2 != 0) {
                    return (ChatMessageInfo) items.get(0);
                }
                return (ChatMessageInfo) items.get(1);
            }
        }
        int endCounter = flowState + 89;
        flowSeed = endCounter % 128;
        return null;
    }

    /**
     * @return returns the last chat message
     */
    public synchronized ChatMessageInfo getLastChatMessage() {
        ArrayList<ChatMessageInfo> list = new ArrayList<>();
        if (items != null) {
            int counter = flowSeed + 83;
            flowState = counter % 128;
            if (counter % 2 != 0) {
                int size = items.size();
                int x = 66;
                int y = 0;
                int z = x / y;
            }
            // An empty list returns null here, before the last index, size - 1, would be -1.
            if (items.size() <= 0) {
                return null;
            }
            if (items.get(items.size() - 1).getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                ChatMessageInfo message = (ChatMessageInfo) items.get(items.size() - 1);
                int itemCounter = flowState + 75;
                flowSeed = itemCounter % 128;
                if (itemCounter % 2 == 0) {
                    Object[] objects = null;
                    int length = objects.length;
                }
                return message;
            }
        }
        return null;
    }

    /**
     * @param includingPrivateMessage also include selected messages that are not plainly shareable
     */
    public synchronized ArrayList<ChatMessageInfo> getSelectedMessages(boolean includingPrivateMessage) {
        ArrayList<ChatMessageInfo> list = new ArrayList<>();
        if (items != null) {
            int counter = flowState + 29;
            flowSeed = counter % 128;
            Iterator<BaseAdapterItem> iterator = items.iterator();
            if (counter % 2 == 0) {
                Object[] objects = null;
                int length = objects.length;
            }
            while (iterator.hasNext()) {
                BaseAdapterItem item = iterator.next();
                if (item != null &&
                        item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    int itemCounter = flowSeed + 119;
                    flowState = itemCounter % 128;
                    ChatMessageInfo message = (ChatMessageInfo) item;
                    boolean selected = message.isSelected();
                    if (itemCounter % 2 != 0) {
                        Object[] objects = null;
                        int length = objects.length;
                    }
                    if (!selected) {
                        continue;
                    }
                    // shareable, not private and not a deleted message
                    boolean plainShareable = false;
                    if (message.isShareable()) {
                        int shareCounter = flowSeed + 121;
                        flowState = shareCounter % 128;
                        boolean privateMessage = message.isPrivateMessage();
                        if (shareCounter % 2 != 0) {
                            ((ChatMessageListAdapter) null).superHashCode();
                        }
                        // A message counts as plainly shareable only if isShareable() holds, it is
                        // not private, and its system message is not a MessageDeleteSystemMessage.
                        plainShareable = !privateMessage
                                && !(message.getSystemMessage() instanceof MessageDeleteSystemMessage);
                    }
                    // For example, a selected private message is dropped when the flag is false
                    // and returned when it is true.
                    if (plainShareable || includingPrivateMessage) {
                        list.add(message);
                    }
                }
            }
        }
        return list;
    }

    /**
     * @return true if all selected message can be remotely deleted
     */
    public synchronized boolean isRemoteDeleteAllowed() {
        boolean canDeleteForEveryone = true;
        if (items != null) {
            int counter = flowSeed + 17;
            flowState = counter % 128;
            Iterator<BaseAdapterItem> iterator = items.iterator();
            if (counter % 2 != 0) {
                ((ChatMessageListAdapter) null).superHashCode();
            }
            while (iterator.hasNext()) {
                BaseAdapterItem item = iterator.next();
                if (item != null &&
                        item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT) &&
                        ((ChatMessageInfo) item).isSelected()) {
                    ChatMessageInfo message = (ChatMessageInfo) item;
                    // Each selected message needs three things: its sender is a local identity, it
                    // is no older than 60 * 60 * 1000 = 3,600,000 ms, and it is not a delete
                    // system message. A message sent 59 minutes ago (3,540,000 ms) passes. At 61
                    // minutes (3,660,000 ms) it fails. Exactly one hour still passes because the
                    // check is <=.
                    if (!(LocalIdentitiesManager.getInstance().isContains(message.getSenderIdentity())
                            && System.currentTimeMillis() - message.getTimeStamp().getTime() <= (60 * 60 * 1000)
                            && !(message.getSystemMessage() instanceof MessageDeleteSystemMessage))) {
                        canDeleteForEveryone = false;
                    }
                }
            }
        }
        int endCounter = flowState + 93;
        flowSeed = endCounter % 128;
        return canDeleteForEveryone;
    }

    /**
     * removes the selected item of list
     */
    public synchronized void removeSelectedMessages() {
        int counter = flowState + 59;
        flowSeed = counter % 128;
        try {
            if (counter % 2 != 0) {
                if (items == null) {
                    return;
                }
            } else {
                ArrayList<BaseAdapterItem> currentItems = items;
                int x = 62;
                int y = 0;
                int z = x / y;
                if (currentItems == null) {
                    return;
                }
            }
            // An empty list has nothing to remove.
            if (items.size() <= 0) {
                return;
            }
            int iteratorCounter = flowState + 65;
            flowSeed = iteratorCounter % 128;
            Iterator<BaseAdapterItem> iterator = items.iterator();
            if (iteratorCounter % 2 == 0) {
                ((ChatMessageListAdapter) null).superHashCode();
            }
            while (iterator.hasNext()) {
                int itemCounter = flowState + 61;
                flowSeed = itemCounter % 128;
                BaseAdapterItem item = iterator.next();
                if (item != null
                        && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)
                        && ((ChatMessageInfo) item).isSelected()) {
                    // Removing through the iterator keeps the traversal valid. Calling
                    // items.remove inside this loop would throw ConcurrentModificationException on
                    // the next call to next().
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

}
