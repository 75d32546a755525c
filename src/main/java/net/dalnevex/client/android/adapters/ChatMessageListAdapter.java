package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;
import java.util.ArrayList;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.UserIdentity;

public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Rolling counters that pick between equivalent code paths.
    private static int flowCounter = 1;
    private static int flowIndex = 0;
    private static char[] decodeChars;
    private static long decodeSeed;
    private static final byte[] decodeBytes;
    private static int decodeBase;
    private static byte decodeShift;

    static {
        initStaticData();
        decodeBytes = new byte[]{98, 11, -28, -53, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7,
                27, 4, 6, 23, -28, 25, 10, 16, -2, 14, 6, -15, 27, 20, 0};
        decodeBase = 66;
        decodeShift = -58;
        int b = flowCounter + 21;
        flowIndex = b % 128;
        if (b % 2 != 0) {
            try {
                ((ChatMessageListAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Callbacks for taps on message rows and their controls. messageSendingPhase is passed through
     * to the listener unchanged.
     */
    public interface OnItemClickListener {
        void onItemClick(ChatMessageInfo item);

        void onItemLongClick(View v, ChatMessageInfo item, int position);

        void onExceptionIconClick(ChatMessageInfo item, int messageSendingPhase);

        void onSystemMessageClick(ChatMessageInfo item);

        void onAudioMsgPlayPauseClicked(boolean playing, ChatMessageInfo msgInfo);

        void onAudioMsgSeekBarProgressChanged(int seekBarProgress, ChatMessageInfo msgInfo);

        /**
         * Raised when the multi-select UI should appear. The select and unselect callback reports
         * the new selection count.
         */
        void onShowMultiSelectUi();

        void onMessageSelectUnSelect(int selectedMessageCount);
    }

    /**
     * Lets the adapter move the list, for example to the newest row after an append.
     */
    public interface ScrollListener {
        void scrollListToSpecifiedPosition(int index);

        void onFirstVisibleItem(int firstVisibleItemPosition);

        void onDisplay(int firstVisibleItemPosition, ChatMessageInfo msgInfo);
    }

    private Context con;
    private ArrayList<BaseAdapterItem> items;
    /**
     * Own messages use 0 to 4 and the other side's use 10 to 14, in the same order. Group service
     * and system rows use 20 and 21, and advertisements use 100.
     */
    private final int VIEW_TYPE_MINE_TEXT_MSG = 0;
    private final int VIEW_TYPE_MINE_AUDIO_MSG = 1;
    private final int VIEW_TYPE_MINE_CONTACT_DOCUMENT_MSG = 2;
    private final int VIEW_TYPE_MINE_IMAGE_VIDEO_GPS_MSG = 3;
    private final int VIEW_TYPE_MINE_PRIVATE_MSG = 4;
    private final int VIEW_TYPE_GROUP_SERVICE_MSG = 20;
    private final int VIEW_TYPE_SYSTEM_MSG = 21;
    private final int VIEW_TYPE_OPP_TEXT_MSG = 10;
    private final int VIEW_TYPE_OPP_AUDIO_MSG = 11;
    private final int VIEW_TYPE_OPP_CONTACT_DOCUMENT_MSG = 12;
    private final int VIEW_TYPE_OPP_IMAGE_VIDEO_GPS_MSG = 13;
    private final int VIEW_TYPE_OPP_PRIVATE_MSG = 14;
    private final int VIEW_TYPE_ADVERTISEMENT = 100;
    private final int IMAGE_VIDEO_GPS_LYT_WIDTH = 260;
    private final int IMAGE_VIDEO_GPS_LYT_HEIGHT = 180;
    private UserIdentity localUserIdentity;
    private OnItemClickListener onItemClickListener;
    private ChatMessageInfo currentMessagePlayingAudio;
    private int currentMessagePlayingAudioPosition;
    private boolean showSelectContentUi;
    private int selectedMessagesCount;
    private ScrollListener scrollListener;
    private RequestManager glideRequestManager;

    public ChatMessageListAdapter(Context con, UserIdentity localUserIdentity, ArrayList<BaseAdapterItem> items, OnItemClickListener onItemClickListener, ScrollListener scrollListener, RequestManager glideRequestManager) {
        super();
        {
            this.con = con;
            // A null list becomes an empty one. Every mutator after this only assigns a non-null
            // list, so the null checks below are defensive.
            if (null != items) {
                this.items = items;
                int b = flowIndex + 89;
                flowCounter = b % 128;
                int i = b % 2;
            } else {
                this.items = new ArrayList<>();
            }
            this.localUserIdentity = localUserIdentity;
            // Stable ids require getItemId to return the same id for an item across data changes.
            setHasStableIds(true);
            this.onItemClickListener = onItemClickListener;
            currentMessagePlayingAudio = null;
            // -1 means no message is playing audio.
            currentMessagePlayingAudioPosition = -1;
            showSelectContentUi = false;
            selectedMessagesCount = 0;
            this.scrollListener = scrollListener;
            this.glideRequestManager = glideRequestManager;
            int f = flowIndex + 65;
            flowCounter = f % 128;
            int i2 = f % 2 == 0 ? 41 : 16;
        }
    }

    public synchronized void addItem(ChatMessageInfo item) {
        int b = flowIndex + 21;
        flowCounter = b % 128;
        if (b % 2 == 0) {
            try {
                ((ChatMessageListAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        if (!(b % 2 == 0) ? null != item : null != item) {
            // A null item, or one already present by equality, is dropped silently, so the same
            // message is never listed twice.
            if (null != items && !items.contains(item)) {
                {
                    if (items.size() > 0) {
                        BaseAdapterItem lastItem = getItem(items.size() - 1);
                        if (lastItem instanceof ChatMessageInfo) {
                            // The current last message is checked against the new one before the
                            // append. If its status bar changes, that row is rebound, because the
                            // insert notification below covers only the new row.
                            if (((ChatMessageInfo) lastItem).processMessageStatusBar(item)) {
                                int b2 = flowCounter + 123;
                                flowIndex = b2 % 128;
                                int i = b2 % 2;
                                notifyItemChanged(items.size() - 1);
                            }
                        }
                    }
                    items.add(item);
                    // Notifies at the new last index before scrolling, so the scroll target
                    // already exists in the view.
                    notifyItemInserted(items.size() - 1);
                    if (null != scrollListener) {
                        scrollListener.scrollListToSpecifiedPosition(items.size() - 1);
                    }
                }
            }
        }
        int b4 = flowIndex + 55;
        flowCounter = b4 % 128;
        if (!(b4 % 2 != 0)) {
            try {
                ((ChatMessageListAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public synchronized void removeItemAt(int position) {
        int b = flowIndex + 15;
        flowCounter = b % 128;
        if (!(b % 2 != 0)) {
            try {
                ((ChatMessageListAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        if (null == items) {
            return;
        }
        {
            // Positions outside 0 to size-1 are ignored silently rather than thrown on.
            if (!(position >= 0)) {
                return;
            }
            if (!(position < items.size())) {
                return;
            }
        }
        items.remove(position);
        notifyItemRemoved(position);
        int b2 = flowIndex + 19;
        flowCounter = b2 % 128;
        int i = b2 % 2;
    }

    public synchronized void replaceItemAt(int position, ChatMessageInfo item) {
        if (!(null == items) && position >= 0 && position < items.size()) {
            int b = flowIndex + 107;
            flowCounter = b % 128;
            if (!(b % 2 != 0)) {
                // Remove then add at the same index keeps every other row's position unchanged, so
                // a change notification is enough instead of a remove and insert.
                items.remove(position);
                items.add(position, item);
                notifyItemChanged(position);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                items.remove(position);
                items.add(position, item);
                notifyItemChanged(position);
            }
        }
        int b2 = flowCounter + 113;
        flowIndex = b2 % 128;
        if (!(b2 % 2 != 0)) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    public synchronized void replaceAllItems(ArrayList<BaseAdapterItem> items) {
        int b = flowIndex + 7;
        flowCounter = b % 128;
        int i = b % 2;
        if (!(null == items)) {
            int b2 = flowIndex + 125;
            flowCounter = b2 % 128;
            int i2 = b2 % 2;
            // Holds the caller's list itself, not a copy. Later changes the caller makes to it
            // reach the adapter without any notification. A null list is ignored and the old items
            // stay.
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void notifyItemWithDownloadId(long downloadId) {
        int b = flowCounter + 107;
        flowIndex = b % 128;
        if (!(b % 2 == 0)) {
            try {
                int i = 26 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        if (null == items) {
            return;
        }
        int c = 0;
        while (c < items.size()) {
            // Only advertisement rows are skipped before the cast, so every other row must be a
            // ChatMessageInfo, or this throws ClassCastException.
            if (!items.get(c).getItemType().equals(BaseAdapterItem.ItemType.ADVERTISEMENT)) {
                ChatMessageInfo item = (ChatMessageInfo) items.get(c);
                if (null != item) {
                    int b2 = flowIndex + 103;
                    flowCounter = b2 % 128;
                    if (b2 % 2 == 0) {
                        long referenceId = item.getFileDownloadReferenceId();
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else if (item.getFileDownloadReferenceId() == downloadId) {
                        notifyItemChanged(c);
                        // Only the first row with a matching download reference is refreshed.
                        break;
                    }
                }
            }
            c++;
        }
    }

    /**
     * Runs the neighbour check only on some calls, as decided by the counter parity.
     */
    public void notifyItemWithGUID(String guid) {
        int b = flowCounter + 35;
        flowIndex = b % 128;
        int i = b % 2;
        notifyItemWithGUID(guid, b % 2 != 0);
        int b2 = flowIndex + 123;
        flowCounter = b2 % 128;
        if (!(b2 % 2 == 0)) {
            return;
        }
        try {
            ((ChatMessageListAdapter) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    public void notifyItemWithGUID(String guid, boolean processMessageStatusBar) {
        int b = flowCounter + 9;
        flowIndex = b % 128;
        if (!(b % 2 == 0)) {
            try {
                int i = 59 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        if (null == items) {
            int b3 = flowCounter + 77;
            flowIndex = b3 % 128;
            int i2 = b3 % 2;
            return;
        }
        if (null != guid) {
            // Builds a probe holding only the GUID, so the lookup relies on ChatMessageInfo
            // equality matching a stored message from its GUID alone.
            ChatMessageInfo item = new ChatMessageInfo();
            item.setGUID(guid);
            int itemIndex = items.indexOf(item);
            // The neighbour check runs before the row is rebound, so the rebind shows any
            // status-bar change.
            if (processMessageStatusBar) {
                processMessageStatusBar(itemIndex);
            }
            if (itemIndex >= 0) {
                int b4 = flowCounter + 117;
                flowIndex = b4 % 128;
                if (!(b4 % 2 == 0)) {
                    notifyItemChanged(itemIndex);
                    try {
                        int i3 = 41 / 0;
                    } catch (Throwable th3) {
                        throw th3;
                    }
                } else {
                    notifyItemChanged(itemIndex);
                }
            }
        }
        int b5 = flowCounter + 77;
        flowIndex = b5 % 128;
        int i4 = b5 % 2;
    }

    /**
     * Rebinds the stored message without rechecking its neighbours.
     */
    public synchronized void notifyItemWithGUID(ChatMessageInfo item) {
        int b = flowIndex + 89;
        flowCounter = b % 128;
        int i = b % 2;
        notifyItemWithGUID(item, false);
        int b2 = flowIndex + 9;
        flowCounter = b2 % 128;
        if (b2 % 2 != 0) {
            return;
        }
        try {
            int i2 = 98 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    public synchronized void notifyItemWithGUID(ChatMessageInfo item, boolean processMessageStatusBar) {
        int b = flowIndex + 57;
        flowCounter = b % 128;
        if (!(b % 2 != 0)) {
            try {
                ((ChatMessageListAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else if (null == items) {
            return;
        }
        if (null != item) {
            // The passed instance replaces the stored element equal to it. The list then holds the
            // caller's newer object, and the row is rebound from it.
            int itemIndex = items.indexOf(item);
            if (!(itemIndex >= 0)) return;
            if (processMessageStatusBar) {
                processMessageStatusBar(itemIndex);
                int b2 = flowCounter + 63;
                flowIndex = b2 % 128;
                int i = b2 % 2;
            }
            items.remove(itemIndex);
            items.add(itemIndex, item);
            notifyItemChanged(itemIndex);
        }
    }

    public void notifyItemChanged(int position, boolean processMessageStatusBar) {
        if (!processMessageStatusBar) {
        } else {
            int b = flowCounter + 87;
            flowIndex = b % 128;
            if (!(b % 2 == 0)) {
                // The neighbour check runs before the rebind so the rebound row reflects it.
                processMessageStatusBar(position);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                processMessageStatusBar(position);
            }
        }
        notifyItemChanged(position);
        int b2 = flowIndex + 35;
        flowCounter = b2 % 128;
        int i = b2 % 2;
    }

    /**
     * Reconciles the row at this position with its neighbours. For position 5, row 4 is asked
     * about row 5, then row 5 about row 6. Only row 4 is rebound here when its check returns true;
     * the caller must rebind this position itself.
     */
    private void processMessageStatusBar(int position) {
        int b = flowIndex + 59;
        flowCounter = b % 128;
        BaseAdapterItem baseAdapterItem;
        BaseAdapterItem adapterItem;
        if (!(b % 2 == 0)) {
            baseAdapterItem = getItem(position + 1);
            adapterItem = getItem(position - 1);
        } else {
            baseAdapterItem = getItem(position >>> 0);
            adapterItem = getItem(position >>> 1);
        }
        if (adapterItem instanceof ChatMessageInfo) {
            if (((ChatMessageInfo) adapterItem).processMessageStatusBar((ChatMessageInfo) items.get(position))) {
                notifyItemChanged(position - 1);
                int b2 = flowIndex + 21;
                flowCounter = b2 % 128;
                int i = b2 % 2;
            }
        }
        if (baseAdapterItem instanceof ChatMessageInfo) {
            try {
                ((ChatMessageInfo) items.get(position)).processMessageStatusBar((ChatMessageInfo) baseAdapterItem);
            } catch (Exception e) {
                throw e;
            }
        }
    }

}
