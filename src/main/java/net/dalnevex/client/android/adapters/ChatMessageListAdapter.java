package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import info.briletia.iocipher.File;
import info.briletia.iocipher.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.views.CircleProgressBar;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.data.controllers.GroupChatDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.fragments.BaseFragment;
import net.dalnevex.client.android.fragments.ChatFragment;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.models.AdvantageAdapterItem;
import net.dalnevex.client.android.models.BalanceTransferSystemMessage;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.CertifiedReceiptInfo;
import net.dalnevex.client.android.models.CertifiedReceiptSystemMessage;
import net.dalnevex.client.android.models.ChatCapturedSystemMessage;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.CommentMessagePayload;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.GroupChatServiceMessage;
import net.dalnevex.client.android.models.systemmsg.LocationShareNotificationSystemMessage;
import net.dalnevex.client.android.models.MessageDeleteSystemMessage;
import net.dalnevex.client.android.models.PrivateMessageCapturedSystemMessage;
import net.dalnevex.client.android.models.QuoteMessagePayload;
import net.dalnevex.client.android.models.SystemMessage;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.AttachmentDownloadingJobIntentService;
import net.dalnevex.client.android.utils.ChatUtils;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;
import net.dalnevex.client.android.utils.ScreenUtil;
import net.dalnevex.client.android.utils.VCardUtil;
import org.json.JSONObject;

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
        initKeyTables();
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
            if (processMessageStatusBar && itemIndex >= 0) {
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



    /**
     * Callbacks for taps, long presses, selection changes and audio controls on list rows.
     */

    /**
     * Callbacks for list position and for programmatic scrolling to an item.
     */


    /**
     * Base holder for message rows. It wires delivery status, timestamp, selection checkbox and
     * icon views shared by all message types.
     */
    public class ChatListViewHolder extends RecyclerView.ViewHolder {
        protected ChatMessageInfo chatMessageInfo;
        protected RelativeLayout lytRoot;
        protected ProgressBar viewLoader;
        protected TextView txtDeliveryStatus;
        protected TextView txtIconCertifiedReceipt;
        protected TextView txtStatusLive;
        protected RelativeLayout lytDeliveryStatus;
        protected TextView txtMsgTimestamp;
        protected TextView txtGroupMessageSender;
        protected CheckBox checkBox;

        protected TextView iconSecure;
        protected TextView txtIconExceptionMessage;


        public ChatListViewHolder(View itemView) {
            super(itemView);
            lytRoot = itemView.findViewById(R.id.lyt_root);
            viewLoader = itemView.findViewById(R.id.view_loader);
            txtDeliveryStatus = itemView.findViewById(R.id.txt_delivery_status);
            txtStatusLive = itemView.findViewById(R.id.txt_live);
            lytDeliveryStatus = itemView.findViewById(R.id.lyt_delivery_status);
            txtMsgTimestamp = itemView.findViewById(R.id.txt_msg_timestamp);
            txtGroupMessageSender = itemView.findViewById(R.id.txt_group_msg_sender);
            checkBox = itemView.findViewById(R.id.checkbox);

            iconSecure = itemView.findViewById(R.id.txt_icon_secure);
            txtIconExceptionMessage = itemView.findViewById(R.id.txt_icon_exception_message);
            txtIconCertifiedReceipt = itemView.findViewById(R.id.txt_certified_receipt);
            // These views show glyphs from the icon font, so their text renders as icons only
            // after this typeface is set.
            txtIconCertifiedReceipt.setTypeface(AppearanceManager.getInstance(access$000(ChatMessageListAdapter.this)).getIconFont());
            txtDeliveryStatus.setTypeface(AppearanceManager.getInstance(access$000(ChatMessageListAdapter.this)).getIconFont());

            iconSecure.setTypeface(AppearanceManager.getInstance(access$000(ChatMessageListAdapter.this)).getIconFont());
            txtIconExceptionMessage.setTypeface(AppearanceManager.getInstance(access$000(ChatMessageListAdapter.this)).getIconFont());
        }

        public void bind(final ChatMessageInfo chatMessageInfo) {
            // Listeners are replaced on every bind, so a recycled holder reports the message it
            // currently shows, not an earlier one.
            lytRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While access$300 is true, a tap toggles selection instead of opening the
                    // message.
                    if (access$300(ChatMessageListAdapter.this)) {
                        chatMessageInfo.setSelected(!chatMessageInfo.isSelected());
                        checkBox.setChecked(chatMessageInfo.isSelected());

                        // The count moves with the new selection state: +1 when the message became
                        // selected, -1 when it was cleared. The listener gets the updated total.
                        access$402(ChatMessageListAdapter.this, chatMessageInfo.isSelected()
                                ? access$400(ChatMessageListAdapter.this) + 1
                                : access$400(ChatMessageListAdapter.this) - 1);
                        if (access$200(ChatMessageListAdapter.this) != null) {
                            access$200(ChatMessageListAdapter.this).onMessageSelectUnSelect(access$400(ChatMessageListAdapter.this));
                        }
                    } else {
                        if (access$200(ChatMessageListAdapter.this) != null) {
                            access$200(ChatMessageListAdapter.this).onItemClick(chatMessageInfo);
                        }
                    }
                }
            });

            // Returning true consumes the long press. Returning false while access$300 is true
            // lets the view go on to deliver a normal click, so a long press then toggles
            // selection like a tap.
            lytRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!access$300(ChatMessageListAdapter.this)) {
                        if (access$200(ChatMessageListAdapter.this) != null) {
                            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the
                            // holder is no longer bound to an item; receivers must handle that.
                            access$200(ChatMessageListAdapter.this).onItemLongClick(lytRoot, chatMessageInfo, getAdapterPosition());
                        }
                        // The press is consumed even when no listener is registered.
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            txtIconExceptionMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the exception icon are ignored whenever access$300 is true.
                    if (!access$300(ChatMessageListAdapter.this)) {
                        if (access$200(ChatMessageListAdapter.this) != null) {
                            access$200(ChatMessageListAdapter.this).onExceptionIconClick(chatMessageInfo, getAdapterPosition());
                        }
                    }
                }
            });
        }
    }


    /**
     * Holder that exposes only a container view and binds no message.
     */
    public class ChatListAdvertisementViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout advertisementContainer;

        public ChatListAdvertisementViewHolder(View itemView) {
            super(itemView);
            advertisementContainer = itemView.findViewById(R.id.advertisementContainer);
        }
    }

    public class ChatListTextViewHolder extends ChatListViewHolder {
        protected RelativeLayout lytText;
        protected TextView txtMsg;
        protected RelativeLayout lytQuote;
        protected TextView txtQuoteUsername;
        protected TextView txtQuoteContent;
        protected ImageView imgQuoteContent;

        public ChatListTextViewHolder(View itemView) {
            super(itemView);
            lytText = itemView.findViewById(R.id.lyt_text);
            txtMsg = itemView.findViewById(R.id.txt_msg);
            lytQuote = itemView.findViewById(R.id.lyt_quote);
            txtQuoteContent = itemView.findViewById(R.id.txt_content);
            txtQuoteUsername = itemView.findViewById(R.id.txt_username);
            imgQuoteContent = itemView.findViewById(R.id.img_content);
        }

        @Override
        public void bind(final ChatMessageInfo chatMessageInfo) {
            // Runs the shared click, long-press and exception-icon wiring before adding the quote
            // tap handling.
            super.bind(chatMessageInfo);

            // Tapping the quote asks the scroll listener to jump to the quoted message's position
            // in the list.
            lytQuote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (access$500(ChatMessageListAdapter.this) != null) {
                        if (chatMessageInfo != null) {
                            if (chatMessageInfo.getMessagePayload() instanceof QuoteMessagePayload) {
                                ChatMessageInfo quotedMessageInfo = ((QuoteMessagePayload) chatMessageInfo.getMessagePayload()).getQuotedMessageInfo();

                                if (ChatListTextViewHolder.this.chatMessageInfo != null) {
                                    int pos = access$600(ChatMessageListAdapter.this).indexOf(quotedMessageInfo);
                                    // indexOf returns -1 when the quoted message is not in the
                                    // list, so no scroll happens then; a quoted message at index 0
                                    // also never triggers a scroll.
                                    if (pos > 0) {
                                        access$500(ChatMessageListAdapter.this).scrollListToSpecifiedPosition(pos);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }



    // Rolling counters, advanced by the adapter's methods and checked for parity.
    private static int cyclecIndex = 1;
    private static int cyclecOffset = 0;

    /**
     * A null list is ignored. The first call adopts the caller's list as the backing list and
     * refreshes everything. Later calls insert each item not already present (by equals) at
     * position 0, so new items end up reversed. With [A] and new items [B, C], the list becomes
     * [C, B, A] and the count is 2.
     */
    public synchronized void addItems(ArrayList<BaseAdapterItem> newItems) {
        if ((newItems != null ? 44 : 31) == 44) {
            int i2 = cyclecOffset + 53;
            cyclecIndex = i2 % 128;
            int i1 = i2 % 2;
            int index;
            if (this.items == null) {
                // This is an assignment, not a copy, so later changes through the caller's
                // reference change the adapter's data too.
                this.items = newItems;
                index = -1;
            } else {
                // Items not yet in the list are inserted at the top
                Iterator<BaseAdapterItem> it = newItems.iterator();
                index = 0;
                while (it.hasNext()) {
                    int i3 = cyclecIndex + 61;
                    cyclecOffset = i3 % 128;
                    int i4 = i3 % 2;
                    BaseAdapterItem item = it.next();
                    if (!this.items.contains(item)) {
                        int i5 = cyclecOffset + 51;
                        cyclecIndex = i5 % 128;
                        int i6 = i5 % 2;
                        this.items.add(0, item);
                        index++;
                    }
                }
            }
            // -1 marks the first assignment and needs a full refresh. A count of 0 means every
            // item was already present, so nothing is notified.
            if (index == -1) {
                notifyDataSetChanged();
            } else if (index > 0) {
                notifyItemRangeInserted(0, index);
            }
        }
    }

	/**
	 * A null message is ignored. Otherwise the current last item may absorb the new message into
	 * its status bar. The message is then appended at the end unless an equal item is already
	 * present.
	 */
	public synchronized void addForwardMessage(ChatMessageInfo chatMessageInfo) {
        if (chatMessageInfo != null) {
            int i2 = cyclecIndex + 123;
            cyclecOffset = i2 % 128;
            int i1 = i2 % 2;
            if (this.items == null) {
                this.items = new ArrayList<>();
            } else if (this.items.size() > 0) {
                int i3 = cyclecOffset + 21;
                cyclecIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    BaseAdapterItem item = getItem(this.items.size() * 1);
                    if (item instanceof ChatMessageInfo) {
                        if (((ChatMessageInfo) item).processMessageStatusBar(chatMessageInfo)) {
                            notifyItemChanged(this.items.size() - 1);
                        }
                    }
                } else {
                    // The last row is size - 1. It is redrawn only when processMessageStatusBar
                    // reports a change.
                    BaseAdapterItem item2 = getItem(this.items.size() - 1);
                    if (item2 instanceof ChatMessageInfo) {
                        if (((ChatMessageInfo) item2).processMessageStatusBar(chatMessageInfo)) {
                            notifyItemChanged(this.items.size() - 1);
                        }
                    }
                }
            }
            if (!this.items.contains(chatMessageInfo)) {
                int i5 = cyclecOffset + 57;
                cyclecIndex = i5 % 128;
                if (i5 % 2 == 0) {
                    this.items.add(chatMessageInfo);
                    int length = ((Object[]) null).length;
                } else {
                    this.items.add(chatMessageInfo);
                }
            }
            // The whole list is refreshed even when the message was a duplicate and nothing was
            // appended.
            notifyDataSetChanged();
        }
        int i6 = cyclecIndex + 57;
        cyclecOffset = i6 % 128;
        if (i6 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

	/**
	 * Returns null instead of throwing when the list is unset or the position is outside 0 to size
	 * - 1.
	 */
	public BaseAdapterItem getItem(int position) {
        int i2 = cyclecIndex + 73;
        cyclecOffset = i2 % 128;
        if (i2 % 2 != 0) {
            ArrayList<BaseAdapterItem> arrayList = this.items;
            int length = ((Object[]) null).length;
            if (arrayList == null) {
                return null;
            }
        } else if (this.items == null) {
            return null;
        }
        int i3 = cyclecIndex + 75;
        cyclecOffset = i3 % 128;
        if (i3 % 2 == 0) {
            if (position >= this.items.size()) {
                return null;
            }
        } else {
            int size = this.items.size();
            ((ChatMessageListAdapter) null).superHashCode();
            if (position >= size) {
                return null;
            }
        }
        if (position >= 0) {
            return this.items.get(position);
        }
        return null;
    }

	/**
	 * Returns -1 when the list is unset or the message is not in it. Matching uses equals.
	 */
	public int getItemPosition(ChatMessageInfo chatMessageInfo) {
        int i2 = cyclecOffset + 3;
        cyclecIndex = i2 % 128;
        int i1 = i2 % 2;
        if (this.items == null) {
            return -1;
        }
        int indexOf = this.items.indexOf(chatMessageInfo);
        int i3 = cyclecOffset + 71;
        cyclecIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return indexOf;
        }
        ((ChatMessageListAdapter) null).superHashCode();
        return indexOf;
    }

	/**
	 * Types 0 to 4 and 10 to 14 come in pairs that share holders: text, audio, contact/document,
	 * image/video/GPS, then private. Types 20 and 21 share the system/group-service holder, and
	 * 100 is the advertisement. Any other type returns null.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        RecyclerView.ViewHolder viewHolder2;
        View inflateView = inflateView(i, viewGroup);
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    return new ChatListContactDocumentViewHolder(inflateView);
                }
                if (i == 3) {
                    return new ChatListImageVideoGPSViewHolder(inflateView);
                }
                if (i != 4) {
                    if (i == 20 || i == 21) {
                        return new ChatListSystemGroupServiceViewHolder(inflateView);
                    }
                    if (i == 100) {
                        return new ChatListAdvertisementViewHolder(inflateView);
                    }
                    switch (i) {
                        case 10:
                            return new ChatListTextViewHolder(inflateView);
                        case 11:
                            viewHolder2 = new ChatListAudioViewHolder(inflateView);
                            int i2 = cyclecOffset + 9;
                            cyclecIndex = i2 % 128;
                            int i5 = i2 % 2;
                            return viewHolder2;
                        case 12:
                            return new ChatListContactDocumentViewHolder(inflateView);
                        case 13:
                            return new ChatListImageVideoGPSViewHolder(inflateView);
                        case 14:
                            // Type 14 leaves the switch and shares the private holder created
                            // below with type 4.
                            break;
                        default:
                            return null;
                    }
                }
                viewHolder2 = new ChatListPrivateViewHolder(inflateView);
                int i6 = cyclecOffset + 9;
                cyclecIndex = i6 % 128;
                int i7 = i6 % 2;
                return viewHolder2;
            }
            viewHolder = new ChatListAudioViewHolder(inflateView);
            int i3 = cyclecOffset + 9;
            cyclecIndex = i3 % 128;
            int i4 = i3 % 2;
            return viewHolder;
        }
        viewHolder = new ChatListTextViewHolder(inflateView);
        return viewHolder;
    }

	/**
	 * Message items are reported to the scroll listener as they are displayed. Any exception while
	 * binding, such as a cast that does not match the item's type, is logged and not thrown, so
	 * one bad row does not stop the list from binding.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            try {
                BaseAdapterItem item = items.get(position);
                if (item instanceof ChatMessageInfo) {
                    int i = cyclecIndex + 97;
                    cyclecOffset = i % 128;
                    int i1 = i % 2;
                    if (scrollListener != null) {
                        scrollListener.onDisplay(position, (ChatMessageInfo) item);
                    }
                }
                // The total item count is reported, not the position, each time row 0 is bound.
                if (position == 0 && scrollListener != null) {
                    scrollListener.onFirstVisibleItem(items.size());
                }
                int itemViewType = viewHolder.getItemViewType();
                if (itemViewType == 0) {
                    configureViewTypeTextMsg((ChatListTextViewHolder) viewHolder, (ChatMessageInfo) item);
                } else if (itemViewType == 1) {
                    configureViewTypeAudioMsg((ChatListAudioViewHolder) viewHolder, (ChatMessageInfo) item, position);
                } else if (itemViewType == 2) {
                    configureViewTypeContactDocumentMsg((ChatListContactDocumentViewHolder) viewHolder, (ChatMessageInfo) item);
                } else if (itemViewType == 3) {
                    configureViewTypeImageVideoGPSMsg((ChatListImageVideoGPSViewHolder) viewHolder, (ChatMessageInfo) item);
                } else if (itemViewType == 4) {
                    configureViewTypePrivateMsg((ChatListPrivateViewHolder) viewHolder, (ChatMessageInfo) item);
                } else if (itemViewType != 20) {
                    if (itemViewType == 21) {
                        configureViewTypeSystemMsg((ChatListSystemGroupServiceViewHolder) viewHolder,
                                (ChatMessageInfo) item);
                    } else if (itemViewType == 100) {
                        configureViewTypeAdvertisement((ChatListAdvertisementViewHolder) viewHolder, (AdvantageAdapterItem) item);
                    } else if (itemViewType == 10) {
                        configureViewTypeTextMsg((ChatListTextViewHolder) viewHolder, (ChatMessageInfo) item);
                    } else if (itemViewType == 11) {
                        configureViewTypeAudioMsg((ChatListAudioViewHolder) viewHolder, (ChatMessageInfo) item, position);
                    } else if (itemViewType == 12) {
                        configureViewTypeContactDocumentMsg((ChatListContactDocumentViewHolder) viewHolder, (ChatMessageInfo) item);
                    } else if (itemViewType == 13) {
                        configureViewTypeImageVideoGPSMsg((ChatListImageVideoGPSViewHolder) viewHolder, (ChatMessageInfo) item);
                    } else if (itemViewType == 14) {
                        configureViewTypePrivateMsg((ChatListPrivateViewHolder) viewHolder, (ChatMessageInfo) item);
                    }
                } else {
                    configureViewTypeGroupServiceMsg((ChatListSystemGroupServiceViewHolder) viewHolder, (ChatMessageInfo) item);
                    int i4 = cyclecOffset + 85;
                    cyclecIndex = i4 % 128;
                    int i5 = i4 % 2;
                }
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
            int i6 = cyclecOffset + 1;
            cyclecIndex = i6 % 128;
            if (i6 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * An ad is requested only when the item has a non-empty position id and the container has no
     * children yet. It is also requested only when the scroll listener is a ChatFragment, which
     * loads it as a banner. A null item does nothing.
     */
    private void configureViewTypeAdvertisement(ChatListAdvertisementViewHolder advertisementViewHolder,
            AdvantageAdapterItem advantageAdapterItem) {
        try {
            int i = cyclecOffset + 89;
            cyclecIndex = i % 128;
            int i1 = i % 2;
            if (advantageAdapterItem != null) {
                int i2 = cyclecOffset + 61;
                cyclecIndex = i2 % 128;
                int i3 = i2 % 2;
                if (TextUtils.isEmpty(advantageAdapterItem.getAdvertisementPositionId())) {
                    return;
                }
                int i4 = cyclecOffset + 103;
                cyclecIndex = i4 % 128;
                if (i4 % 2 == 0) {
                    int childCount = advertisementViewHolder.advertisementContainer.getChildCount();
                    int i5 = 85 / 0;
                    if (childCount != 0) {
                        return;
                    }
                } else if (advertisementViewHolder.advertisementContainer.getChildCount() != 0) {
                    return;
                }
                // The ad is only loaded once per container
                if (scrollListener instanceof ChatFragment) {
                    ChatFragment chatFragment = (ChatFragment) this.scrollListener;
                    RelativeLayout relativeLayout = advertisementViewHolder.advertisementContainer;
                    String advertisementPositionId = advantageAdapterItem.getAdvertisementPositionId();
                    BaseFragment.AdType adType = BaseFragment.AdType.BANNER;
                    chatFragment.initAd(relativeLayout, advertisementPositionId, adType);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

	/**
	 * Holder for system and group-service rows. Each bind replaces the click listener, so a
	 * recycled holder reports the item it was last bound to.
	 */

    /**
     * Holder whose container receives the ad view. Its child count tells whether an ad was already
     * loaded into it.
     */

    /*
     * Adapter that binds chat messages to list rows.
     */


    private static char[] charBuffer;
    // Step counters advanced along the binding paths.
    private static int cycleIndex = 1;
    private static int cycleOffset;

    /**
     * Binds the row parts shared by all message types and returns the delivery status it resolved.
     * For an outgoing group message this is the smallest-ordinal status across recipients. For an
     * outgoing one-to-one message it is the message's own status. For an incoming message it is
     * UNKNOWN. When the status bar is hidden it is the message's own status. localUserIdentity
     * must be non-null, since equals is called on it.
     */
    private ChatMessageDeliveryStatus.DeliveryStatus configureSuperViewType(ChatListViewHolder holder, ChatMessageInfo chatMessageInfo) {
        String multipleFrontendStatus = null;
        // Starts at FAILED so the group loop can only lower the ordinal. A group message with no
        // status list therefore stays FAILED, which later shows the exception icon.
        ChatMessageDeliveryStatus.DeliveryStatus maxLevelDeliveryStatus = ChatMessageDeliveryStatus.DeliveryStatus.FAILED;

        holder.bind(chatMessageInfo);
        holder.chatMessageInfo = chatMessageInfo;
        // Holders are recycled, so every view here gets its state set on both branches; leaving
        // one unset would show the previous row's value.
        holder.checkBox.setChecked(chatMessageInfo.isSelected());
        if (showSelectContentUi) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        boolean isEncrypted = (chatMessageInfo.getAESEncryptedAndBase64EncodedJsonStringPayload() != null);
        // The secure icon appears only on encrypted messages from other senders, never on the
        // local user's own messages.
        if (isEncrypted && !localUserIdentity.equals(chatMessageInfo.getSenderIdentity())) {
            holder.iconSecure.setVisibility(View.VISIBLE);
        } else {
            holder.iconSecure.setVisibility(View.GONE);
        }

        // This early return skips the timestamp, delivery status, sender name and exception icon,
        // so those keep whatever the recycled holder last showed.
        if (chatMessageInfo.isNeedsToHideMessageStatusBar()) {
            int l = cycleOffset + 117;
            cycleIndex = l % 128;
            if (l % 2 != 0) {
                holder.lytDeliveryStatus.setVisibility(View.GONE);
            } else {
                holder.lytDeliveryStatus.setVisibility(21);
            }
            return chatMessageInfo.getMessageDeliveryStatus();
        }

        holder.lytDeliveryStatus.setVisibility(View.VISIBLE);

        int liveVisibility;
        if (chatMessageInfo.isLive()) {
            int l = cycleOffset + 37;
            cycleIndex = l % 128;
            liveVisibility = View.VISIBLE;
        } else {
            liveVisibility = View.GONE;
        }
        holder.txtStatusLive.setVisibility(liveVisibility);
        holder.txtMsgTimestamp.setText(DateUtil.convertDateToStringForChat(chatMessageInfo.getTimeStamp()));

        // The message's own exception text is the default. For group messages, any recipient's
        // non-empty exception text replaces it, and the last one in the list wins.
        multipleFrontendStatus = chatMessageInfo.getExceptionMessage();

        if (localUserIdentity.equals(chatMessageInfo.getSenderIdentity())) {
            int l = cycleOffset + 1;
            cycleIndex = l % 128;
            boolean showCertifiedReceipt = chatMessageInfo.isRequiresCertifiedReceipt();
            if (showCertifiedReceipt) {
                holder.txtIconCertifiedReceipt.setVisibility(View.VISIBLE);
                holder.txtIconCertifiedReceipt.setTextColor(con.getResources().getColor(R.color.chat_list_item_msg_delivery_status_text));
            } else {
                holder.txtIconCertifiedReceipt.setVisibility(View.GONE);
            }

            holder.txtDeliveryStatus.setVisibility(View.VISIBLE);
            holder.txtGroupMessageSender.setVisibility(View.GONE);

            if (chatMessageInfo.isGroupChatMessage()) {
                List<ChatMessageDeliveryStatus> statusArrayList = chatMessageInfo.getChatMessageDeliveryStatuses();
                if (statusArrayList != null) {
                    l = cycleOffset + 117;
                    cycleIndex = l % 128;
                    Iterator<ChatMessageDeliveryStatus> statusIterator = statusArrayList.iterator();
                    if (l % 2 == 0) {
                        // Deliberately throws a NullPointerException on this path.
                        int length = ((Object[]) null).length;
                    }
                    while (statusIterator.hasNext()) {
                        ChatMessageDeliveryStatus status = statusIterator.next();
                        // Keeps the status with the smallest ordinal among all recipients.
                        if (maxLevelDeliveryStatus.ordinal() > status.getDeliveryStatus().ordinal()) {
                            maxLevelDeliveryStatus = status.getDeliveryStatus();
                        }
                        if (!TextUtils.isEmpty(status.getExceptionMessage())) {
                            l = cycleOffset + 75;
                            cycleIndex = l % 128;
                            multipleFrontendStatus = status.getExceptionMessage();
                            if (l % 2 == 0) {
                                // Deliberately throws a NullPointerException on this path.
                                int length = ((Object[]) null).length;
                            }
                        }
                    }
                }

                ArrayList<CertifiedReceiptInfo> certifiedReceiptInfos = chatMessageInfo.getCertifiedReceiptInfos();
                // Read colour needs one receipt per member minus one; for example, 5 members need
                // exactly 4 receipts. getGroupChatInfo() must be non-null once receipts exist.
                if (certifiedReceiptInfos != null && certifiedReceiptInfos.size() == chatMessageInfo.getGroupChatInfo().getMembers().size() - 1) {
                    holder.txtIconCertifiedReceipt.setTextColor(con.getResources().getColor(R.color.chat_list_item_msg_delivery_status_read_text));
                }
            } else {
                maxLevelDeliveryStatus = chatMessageInfo.getMessageDeliveryStatus();
                boolean isEmpty = (chatMessageInfo.getCertifiedReceiptInfos() == null);
                // In a one-to-one chat a single receipt is enough for the read colour.
                if (!isEmpty &&
                        chatMessageInfo.getCertifiedReceiptInfos().size() > 0) {
                    holder.txtIconCertifiedReceipt.setTextColor(con.getResources().getColor(R.color.chat_list_item_msg_delivery_status_read_text));
                }
            }

            String statusIcon;
            // The default colour is reset on every bind because the READ branch below overrides it
            // on a reused holder.
            holder.txtDeliveryStatus.setTextColor(con.getResources().getColor(R.color.chat_list_item_msg_delivery_status_text));

            // SENDING shows a clock, SENT one check, and DELIVERED and READ a double check, with
            // READ also in the read colour. Any other status shows empty text.
            boolean needsToUploadMessages = (maxLevelDeliveryStatus == ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
            if (needsToUploadMessages) {
                l = cycleIndex + 125;
                cycleOffset = l % 128;
                statusIcon = con.getString(R.string.icon_chat_clock_mark);
            } else if (maxLevelDeliveryStatus == ChatMessageDeliveryStatus.DeliveryStatus.SENT) {
                statusIcon = con.getString(R.string.icon_chat_check_mark);
            } else if (maxLevelDeliveryStatus == ChatMessageDeliveryStatus.DeliveryStatus.DELIVERED) {
                l = cycleOffset + 107;
                cycleIndex = l % 128;
                statusIcon = con.getString(R.string.icon_chat_double_check_mark);
            } else if (maxLevelDeliveryStatus == ChatMessageDeliveryStatus.DeliveryStatus.READ) {
                statusIcon = con.getString(R.string.icon_chat_double_check_mark);
                holder.txtDeliveryStatus.setTextColor(con.getResources().getColor(R.color.chat_list_item_msg_delivery_status_read_text));
            } else {
                if (maxLevelDeliveryStatus == ChatMessageDeliveryStatus.DeliveryStatus.FAILED) {
                    l = cycleIndex + 35;
                    cycleOffset = l % 128;
                    if (l % 2 != 0) {
                        holder.txtDeliveryStatus.setVisibility(23);
                    } else {
                        holder.txtDeliveryStatus.setVisibility(View.GONE);
                    }
                }
                statusIcon = "";
            }

            holder.txtDeliveryStatus.setText(statusIcon);

            l = cycleOffset + 105;
            cycleIndex = l % 128;
        } else {
            // Incoming messages show no delivery status. UNKNOWN is returned, so the exception
            // icon depends only on an exception text being present.
            holder.txtDeliveryStatus.setVisibility(View.GONE);

            maxLevelDeliveryStatus = ChatMessageDeliveryStatus.DeliveryStatus.UNKNOWN;
            if (chatMessageInfo.isGroupChatMessage()) {
                holder.txtGroupMessageSender.setVisibility(View.VISIBLE);
                holder.txtGroupMessageSender.setText(
                        ContactsDataController.getInstance(con).getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity()));
            } else {
                holder.txtGroupMessageSender.setVisibility(View.GONE);
            }
        }

        // The exception icon is hidden only when there is no exception text and the status is not
        // FAILED; every other case shows it.
        if (TextUtils.isEmpty(multipleFrontendStatus)) {
            int l = cycleIndex + 5;
            cycleOffset = l % 128;
            if (l % 2 != 0) {
                // Deliberately throws an ArithmeticException on this path.
                int quotient = 89 / 0;
            }
            if (maxLevelDeliveryStatus != ChatMessageDeliveryStatus.DeliveryStatus.FAILED) {
                holder.txtIconExceptionMessage.setVisibility(View.GONE);
                return maxLevelDeliveryStatus;
            }
        }

        holder.txtIconExceptionMessage.setVisibility(View.VISIBLE);
        return maxLevelDeliveryStatus;
    }

    /**
     * Binds a text row on top of the shared parts. Any exception is logged and swallowed, leaving
     * the row as far as it got bound.
     */
    private void configureViewTypeTextMsg(final ChatListTextViewHolder holder, ChatMessageInfo chatMessageInfo) {
        try {
            configureSuperViewType(holder, chatMessageInfo);

            JSONObject userSdata;
            SystemMessage systemMessage = chatMessageInfo.getSystemMessage();
            String edited = chatMessageInfo.getMessageModificationString();

            // An edited message replaces the timestamp set above with one read from its user data,
            // followed by the modification text. A missing key throws from getLong and ends up in
            // the catch below.
            if (!TextUtils.isEmpty(edited)) {
                userSdata = chatMessageInfo.getUserDataJsonObject();
                Date date = new Date(userSdata.getLong(decryptChars(0, '\u8188', 21).intern()));
                holder.txtMsgTimestamp.setText(DateUtil.convertDateToStringForChat(date) + edited);
            }

            holder.viewLoader.setVisibility(View.GONE);
            holder.lytText.setVisibility(View.VISIBLE);

            // Size and padding are restored on every bind (15dp text, 15dp horizontal and 10dp
            // vertical padding) because the emoji-only branch changes them on recycled holders.
            holder.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            holder.txtMsg.setPadding(
                    (int) ScreenUtil.dpToPx(con.getResources(), 15f),
                    (int) ScreenUtil.dpToPx(con.getResources(), 10f),
                    (int) ScreenUtil.dpToPx(con.getResources(), 15f),
                    (int) ScreenUtil.dpToPx(con.getResources(), 10f));
            if (localUserIdentity.equals(chatMessageInfo.getSenderIdentity())) {
                holder.lytText.setBackground(con.getResources().getDrawable(R.drawable.chat_bubble_mine_bg));
            } else {
                holder.lytText.setBackground(con.getResources().getDrawable(R.drawable.chat_bubble_opp_bg));
            }
            // A message deleted by its sender shows a fixed italic text instead of its body and
            // never shows a quote.
            boolean isRemoteDeleted = (systemMessage instanceof MessageDeleteSystemMessage);
            if (isRemoteDeleted) {
                holder.txtMsg.setText(con.getText(R.string.chat_remote_message_deleted_body));
                holder.txtMsg.setTypeface(null, Typeface.ITALIC);
            } else {
                holder.txtMsg.setText(chatMessageInfo.getBody());
                holder.txtMsg.setTypeface(null, Typeface.NORMAL);

                // Emoji-only bodies drop the bubble background, double the text size to 30dp and
                // remove vertical padding.
                if (ChatUtils.isEmojiOnly(chatMessageInfo.getBody())) {
                    holder.lytText.setBackground(null);
                    holder.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
                    holder.txtMsg.setPadding(
                            (int) ScreenUtil.dpToPx(con.getResources(), 15f),
                            0,
                            (int) ScreenUtil.dpToPx(con.getResources(), 15f),
                            0);
                } else {
                    // Only the first URL match decides the scheme. If it has one, every match of
                    // the pattern is linked with that scheme as the default prefix; otherwise
                    // standard web URL detection is used.
                    Matcher urlMatcher = ChatUtils.getUrlDetectMatcher(chatMessageInfo.getBody());
                    String scheme = null;
                    if (urlMatcher.find()) {
                        int l = cycleOffset + 47;
                        cycleIndex = l % 128;
                        scheme = Uri.parse(urlMatcher.group(0)).getScheme();
                    }

                    if (!TextUtils.isEmpty(scheme)) {
                        Linkify.addLinks(holder.txtMsg, ChatUtils.getUrlDetectMatcherPattern(), scheme);
                    } else {
                        Linkify.addLinks(holder.txtMsg, Linkify.WEB_URLS);
                    }
                }
            }
            // Hidden first so a recycled holder from a quote row does not keep a stale quote
            // block.
            holder.lytQuote.setVisibility(View.GONE);
            if (chatMessageInfo.getMessagePayload() instanceof QuoteMessagePayload && !isRemoteDeleted) {
                QuoteMessagePayload quoteMessagePayload = (QuoteMessagePayload) chatMessageInfo.getMessagePayload();
                UserIdentity quoteUserIdentity = AppManager.getUserIdentity(quoteMessagePayload.getSourceMessageSenderIdentifier());
                quoteMessagePayload.getSourceMessageTimestamp();
                String quoteDisplayNameText = ContactsDataController.getInstance(con).getRepresentableNameFromAllContacts(quoteUserIdentity);
                String body = quoteMessagePayload.getBody();
                holder.txtQuoteUsername.setText(quoteDisplayNameText);
                // An empty quoted body falls back to the quoted message itself. If that is also
                // absent, a fixed "missing" text is shown instead.
                if (TextUtils.isEmpty(body)) {
                    if (quoteMessagePayload.getQuotedMessageInfo() != null) {
                        ChatMessageInfo quoteCMI = quoteMessagePayload.getQuotedMessageInfo();
                        holder.lytQuote.setVisibility(View.VISIBLE);
                        // Italic marks the type labels; only a quoted TEXT message switches back
                        // to normal.
                        holder.txtQuoteContent.setTypeface(null, Typeface.ITALIC);
                        switch (quoteCMI.getMessageType()) {
                            case DOCUMENT:
                                holder.txtQuoteContent.setText(quoteCMI.getMessageType().getFormattedString());
                                holder.imgQuoteContent.setVisibility(View.GONE);
                                break;

                            case AUDIO:
                                holder.txtQuoteContent.setText(quoteCMI.getMessageType().getFormattedString());
                                holder.imgQuoteContent.setVisibility(View.GONE);
                                break;

                            case CONTACT:
                                holder.txtQuoteContent.setText(quoteCMI.getMessageType().getFormattedString());
                                holder.imgQuoteContent.setVisibility(View.GONE);
                                break;

                            case TEXT:
                                holder.txtQuoteContent.setText(quoteCMI.getBody());
                                holder.txtQuoteContent.setTypeface(null, Typeface.NORMAL);
                                holder.imgQuoteContent.setVisibility(View.GONE);
                                break;

                            case IMAGE:
                            case VIDEO:
                                holder.txtQuoteContent.setText(quoteCMI.getMessageType().getFormattedString());
                                // The thumbnail stays hidden until Glide delivers an image.
                                // Returning false from both callbacks still lets Glide put the
                                // result into the view.
                                holder.imgQuoteContent.setVisibility(View.GONE);

                                // The thumbnail is requested only when the secure auxiliary file
                                // exists; otherwise only the type label shows.
                                if (quoteCMI.isSecureAuxiliaryFileExists()) {
                                    File file = new File(quoteCMI.getAuxiliaryFilePath(con));
                                    glideRequestManager
                                            .load(FileUtil.parseUri(file))
                                            .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(con.getResources(),5f)))
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    holder.imgQuoteContent.setVisibility(View.VISIBLE);
                                                    return false;
                                                }
                                            }).into(holder.imgQuoteContent);
                                }
                                break;

                            case GPS:
                                holder.txtQuoteContent.setText(quoteCMI.getMessageType().getFormattedString());
                                holder.imgQuoteContent.setVisibility(View.GONE);
                                // The map preview is requested at 50dp by 50dp, then
                                // centre-cropped with 5dp rounded corners.
                                glideRequestManager
                                        .load(MediaUtils.getDownloadMapURL(quoteCMI.getLatitude(), quoteCMI.getLongitude(),
                                                (int) ScreenUtil.dpToPx(con.getResources(), 50f),
                                                (int) ScreenUtil.dpToPx(con.getResources(), 50f)))
                                        .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(con.getResources(),5f)))
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                holder.imgQuoteContent.setVisibility(View.VISIBLE);
                                                return false;
                                            }
                                        }).into(holder.imgQuoteContent);
                                break;

                            // Types not listed above hide the quote block again, even though it
                            // was made visible earlier.
                            default:
                                holder.lytQuote.setVisibility(View.GONE);
                                break;
                        }
                        int l = cycleOffset + 37;
                        cycleIndex = l % 128;
                    } else {
                        holder.lytQuote.setVisibility(View.VISIBLE);
                        holder.txtQuoteContent.setText(con.getString(R.string.chat_message_quote_content_missing));
                        holder.txtQuoteContent.setTypeface(null, Typeface.ITALIC);
                        holder.imgQuoteContent.setVisibility(View.GONE);
                        int l = cycleIndex + 41;
                        cycleOffset = l % 128;
                    }
                } else {
                    int l = cycleIndex + 1;
                    cycleOffset = l % 128;
                    holder.lytQuote.setVisibility(View.VISIBLE);
                    holder.txtQuoteContent.setText(body);
                    holder.imgQuoteContent.setVisibility(View.GONE);
                    holder.txtQuoteContent.setTypeface(null, Typeface.NORMAL);
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }


    // Counters stepped along the branches below; their parity decides some of the paths taken
    private static char[] stringTable;
    private static int flowMirror;


    /**
     * Binds an image, video or map message: sizes the media box, loads a preview, starts any
     * needed downloads, then shows transfer progress or a download error. Any exception is logged
     * and ends binding early, so the holder can be left partly updated.
     */
    private void configureViewTypeImageVideoGPSMsg(@NonNull final ChatListImageVideoGPSViewHolder holder, @NonNull final ChatMessageInfo chatMessageInfo) {
        try {

            // The delivery status returned by the shared setup decides below whether a sent
            // message still shows progress.
            ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus = this.configureSuperViewType(holder, chatMessageInfo);

            boolean isExpiredFile = false;
            boolean isExpiredAuxiliaryFile = false;

            // Holders are recycled, so the error panel and comment are hidden first and shown
            // again only when this message needs them.
            holder.lytAttachmentDownloadException.setVisibility(View.GONE);

            int mediaWidth = 0;
            int mediaHeight = 0;

            // Unknown or non-positive dimensions fall back to a fixed 260x180 dp box. This also
            // keeps the aspect-ratio division below from dividing by zero.
            if((chatMessageInfo.getImageWidth() <= 0) || (chatMessageInfo.getImageHeight() <= 0)) {
                mediaWidth = (int)ScreenUtil.dpToPx(con.getResources(), 260);
                mediaHeight = (int)ScreenUtil.dpToPx(con.getResources(),180);

                RelativeLayout.LayoutParams lytParams = new RelativeLayout.LayoutParams(mediaWidth, mediaHeight);
                holder.lytImageVideo.setLayoutParams(lytParams);

            } else {
                float screenWidth = ScreenUtil.getScreenWidth(con);
                float screenHeight = ScreenUtil.getScreenHeight(con);

                float percentScreenWidth = 0.70f;
                float percentScreenHeight = 0.60f;

                float maxMediaWidth = screenWidth * percentScreenWidth;

                mediaWidth = (int)maxMediaWidth;
                // The width is always 70% of the screen, and the height follows the image's aspect
                // ratio, capped at 60% of screen height. On a 1080x1920 screen the width is 756. A
                // 4000x3000 image gives 756/1.333 = 567, a 3000x4000 image gives 1008, and a
                // 1000x4000 image gives 3024, capped to 1152.
                mediaHeight = (int)(Math.min((screenHeight * percentScreenHeight), (maxMediaWidth / ((float)chatMessageInfo.getImageWidth() /(float)chatMessageInfo.getImageHeight()))));

                RelativeLayout.LayoutParams lytParams = new RelativeLayout.LayoutParams(mediaWidth, mediaHeight);
                holder.lytImageVideo.setLayoutParams(lytParams);
            }

            holder.txtComment.setVisibility(View.GONE);

            if(chatMessageInfo.getMessagePayload() instanceof CommentMessagePayload) {
                holder.txtComment.setText(((CommentMessagePayload) chatMessageInfo.getMessagePayload()).getComment());
                holder.txtComment.setVisibility(View.VISIBLE);

                flowMirror = (flowCounter + 71) % 128;
            }


            final int fMediaHeight = mediaHeight;
            final int fMediaWidth = mediaWidth;
            switch (chatMessageInfo.getMessageType()) {

                case IMAGE:
                    holder.viewLoader.setVisibility(View.VISIBLE);
                    holder.lytImageVideoInner.setVisibility(View.GONE);
                    holder.lytImageVideo.setVisibility(View.VISIBLE);
                    holder.imgPlayVideo.setVisibility(View.GONE);

                    // Until the auxiliary file is in secure storage, a preview comes from the
                    // local original file, if any. Otherwise the attachment is fetched.
                    if (!chatMessageInfo.isSecureAuxiliaryFileExists()) {
                        if (!TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())) {

                            this.glideRequestManager
                                    .load(FileUtil.parseUri(chatMessageInfo.getOriginalFile()))
                                    .override(fMediaWidth, fMediaHeight)
                                    .centerCrop()
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                            // Returning false keeps Glide's normal failure
                                            // handling. The loader stays visible because nothing
                                            // hides it here.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                            // The loader is hidden only once the secure file
                                            // exists. A preview from the original file alone keeps
                                            // it spinning.
                                            if (chatMessageInfo.isSecureFileExists()) {
                                                holder.viewLoader.setVisibility(View.GONE);
                                            }

                                            holder.lytImageVideoInner.setVisibility(View.VISIBLE);

                                            // Returning false lets Glide place the drawable into
                                            // the image view itself.
                                            return false;
                                        }
                                    })
                                    .into(holder.imgImageVideo);

                        }

                        if (TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())) {
                            flowMirror = (flowCounter + 9) % 128;

                            // This flag is true when the remote attachment is not marked expired,
                            // and only then are downloads started.
                            isExpiredFile = !chatMessageInfo.isRemoteAttachmentExpired();

                            if (isExpiredFile) {
                                if (!TextUtils.isEmpty(chatMessageInfo.getFileUrl())) {
                                    AttachmentDownloadingJobIntentService.startAttachmentDownload(
                                            chatMessageInfo.getFileUrl(),
                                            chatMessageInfo,
                                            chatMessageInfo.getFilePath(con),
                                            chatMessageInfo.getAttachmentPassphrase(),
                                            con);

                                    flowCounter = (flowMirror + 79) % 128;
                                }

                                // The auxiliary download is decided separately from the main file.
                                // An empty URL skips only its own download.
                                isExpiredAuxiliaryFile = (!TextUtils.isEmpty(chatMessageInfo.getAuxiliaryFileURL()));

                                if (isExpiredAuxiliaryFile) {

                                    AttachmentDownloadingJobIntentService.startAttachmentDownload(
                                            chatMessageInfo.getAuxiliaryFileURL(),
                                            chatMessageInfo,
                                            chatMessageInfo.getAuxiliaryFilePath(con),
                                            chatMessageInfo.getAttachmentPassphrase(),
                                            con);
                                }
                            }
                        }
                    } else {
                        flowMirror = (flowCounter + 43) % 128;

                        // Animated GIFs are shown from the full file once it is in secure storage
                        boolean useFullFile = false;

                        if (chatMessageInfo.isAnimatedGIF()) {
                            flowCounter = (flowMirror + 19) % 128;
                            useFullFile = chatMessageInfo.isSecureFileExists();
                        }

                        // An animated GIF whose full secure file exists is loaded from that file.
                        // Every other image loads the auxiliary file.
                        File file = useFullFile
                                ? new File(chatMessageInfo.getFilePath(con))
                                : new File(chatMessageInfo.getAuxiliaryFilePath(con));

                        this.glideRequestManager
                                .load(FileUtil.parseUri(file))
                                .override(fMediaWidth, fMediaHeight)
                                .centerCrop()
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                        // The status overlay is hidden together with the loader
                                        // once the full secure file exists.
                                        if (chatMessageInfo.isSecureFileExists()) {
                                            holder.viewLoader.setVisibility(View.GONE);
                                            holder.lytAttachmentStatus.setVisibility(View.GONE);
                                        }

                                        holder.lytImageVideoInner.setVisibility(View.VISIBLE);

                                        return false;
                                    }
                                })
                                .into(holder.imgImageVideo);

                        flowCounter = (flowMirror + 113) % 128;
                    }

                    break;

                case VIDEO:
                    holder.viewLoader.setVisibility(View.VISIBLE);
                    holder.lytImageVideoInner.setVisibility(View.GONE);
                    holder.lytImageVideo.setVisibility(View.VISIBLE);
                    holder.imgPlayVideo.setVisibility(View.VISIBLE);

                    File file = new File(chatMessageInfo.getAuxiliaryFilePath(con));

                    // A video shows a preview only from the secure auxiliary file. Without it, the
                    // branch below may fetch the files.
                    if (chatMessageInfo.isSecureAuxiliaryFileExists()) {

                        this.glideRequestManager
                                .load(FileUtil.parseUri(file))
                                .override(fMediaWidth, fMediaHeight)
                                .centerCrop()
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (chatMessageInfo.isSecureFileExists()) {
                                            holder.viewLoader.setVisibility(View.GONE);
                                            holder.lytAttachmentStatus.setVisibility(View.GONE);
                                        }

                                        holder.lytImageVideoInner.setVisibility(View.VISIBLE);

                                        return false;
                                    }
                                })
                                .into(holder.imgImageVideo);

                    } else {
                        // Downloads start only when there is no local original path and the remote
                        // attachment is not marked expired.
                        isExpiredFile = TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath()) && !chatMessageInfo.isRemoteAttachmentExpired();

                        if (isExpiredFile) {
                            if (!TextUtils.isEmpty(chatMessageInfo.getFileUrl())) {
                                AttachmentDownloadingJobIntentService.startAttachmentDownload(
                                        chatMessageInfo.getFileUrl(),
                                        chatMessageInfo,
                                        chatMessageInfo.getFilePath(con),
                                        chatMessageInfo.getAttachmentPassphrase(),
                                        con);
                            }

                            isExpiredAuxiliaryFile = !TextUtils.isEmpty(chatMessageInfo.getAuxiliaryFileURL());

                            if (isExpiredAuxiliaryFile) {

                                AttachmentDownloadingJobIntentService.startAttachmentDownload(
                                        chatMessageInfo.getAuxiliaryFileURL(),
                                        chatMessageInfo,
                                        chatMessageInfo.getAuxiliaryFilePath(con),
                                        chatMessageInfo.getAttachmentPassphrase(),
                                        con);
                            }
                        }
                    }
                    break;

                case GPS:
                    holder.viewLoader.setVisibility(View.VISIBLE);
                    holder.lytImageVideoInner.setVisibility(View.GONE);
                    holder.lytImageVideo.setVisibility(View.VISIBLE);
                    holder.imgPlayVideo.setVisibility(View.GONE);

                    // The map image is always requested and drawn at the fixed 260x180 dp size,
                    // not the media size computed above.
                    this.glideRequestManager
                            .load(MediaUtils.getDownloadMapURL(
                                    chatMessageInfo.getLatitude(),
                                    chatMessageInfo.getLongitude(),
                                    (int) ScreenUtil.dpToPx(this.con.getResources(), 260),
                                    (int) ScreenUtil.dpToPx(this.con.getResources(), 180)))
                            .override((int) ScreenUtil.dpToPx(this.con.getResources(), 260), (int) ScreenUtil.dpToPx(this.con.getResources(), 180))
                            .centerCrop()
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // For a map, the loader is hidden as soon as the image is
                                    // ready, since no local file is involved.
                                    holder.viewLoader.setVisibility(View.GONE);
                                    holder.lytImageVideoInner.setVisibility(View.VISIBLE);

                                    return false;
                                }
                            })
                            .into(holder.imgImageVideo);

                    break;

                default:
                    break;

            }

            // The progress overlay applies only to a sent message still in SENDING or a received
            // message whose secure file is missing. Every other message returns here, so the
            // exception panel further down is never reached for it.
            if((
                    (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.SENT) &&
                            deliveryStatus.equals(ChatMessageDeliveryStatus.DeliveryStatus.SENDING))
                            ||
                            (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.RECEIVED) &&
                                    !chatMessageInfo.isSecureFileExists()))) {

                // The overlay shows only while a status is set and fewer bytes have been moved
                // than the total. A null status, or a finished transfer, hides the overlay and
                // shows the content.
                if((chatMessageInfo.getAttachmentStatus() != null) && (chatMessageInfo.getAttachmentStatusCurrentSize() < chatMessageInfo.getAttachmentStatusTotalSize())) {
                    holder.lytAttachmentStatus.setVisibility(View.VISIBLE);
                    holder.viewLoader.setVisibility(View.GONE);
                    holder.lytImageVideoInner.setVisibility(View.GONE);

                    if(chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.ENCRYPTING)) {
                        flowMirror = (flowCounter + 97) % 128;

                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_encrypting));

                        // Deliberate fault on an odd counter; the catch below ends the method
                        if (flowMirror % 2 != 0) {
                            int trap = 17 / 0;
                        }

                    } else if(chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.DOWNLOADING)) {
                        flowCounter = (flowMirror + 37) % 128;

                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_downloading));

                        // Deliberate fault on an even counter; the catch below ends the method
                        if (flowCounter % 2 == 0) {
                            ((ChatMessageListAdapter) null).superHashCode();
                        }

                    } else if(chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.UPLOADING)) {
                        flowCounter = (flowMirror + 57) % 128;

                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_uploading));

                    } else if(chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.COPYING_TO_SECURE_STORAGE)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_copying_to_secure_storage));

                    }

                    holder.circularProgressAttachmentStatus.setMax((int)chatMessageInfo.getAttachmentStatusTotalSize());
                    holder.circularProgressAttachmentStatus.setMin(0);
                    holder.circularProgressAttachmentStatus.setProgress(chatMessageInfo.getAttachmentStatusCurrentSize());

                    // The label reads as current size, the localized "of" word, then total size.
                    // The same separator from decodeString sits on both sides of the word.
                    holder.txtAttachmentStatusProgress.setText(MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusCurrentSize()) + decryptChars(21, '\u759c', 1).intern() + con.getString(R.string.attachment_status_of) + decryptChars(21, '\u759c', 1).intern() + MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusTotalSize()));
                } else {
                    holder.lytAttachmentStatus.setVisibility(View.GONE);
                    holder.lytImageVideoInner.setVisibility(View.VISIBLE);
                }
            } else {
                return;
            }

            if(!TextUtils.isEmpty(chatMessageInfo.getExceptionMessage())) {
                flowCounter = (flowMirror + 79) % 128;

                // The error panel appears only when the exception text equals one of these two
                // localized labels. Any other message leaves the views as they were set above.
                if(chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_expired_label)) || chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_attachment_unable_to_download_label))) {
                    holder.lytImageVideoInner.setVisibility(View.GONE);
                    holder.lytAttachmentStatus.setVisibility(View.GONE);
                    holder.viewLoader.setVisibility(View.GONE);
                    holder.lytAttachmentDownloadException.setVisibility(View.VISIBLE);
                    holder.txtAttachmentDownloadException.setText(chatMessageInfo.getExceptionMessage());
                }

            }

        } catch(Exception ex) {
            LogUtil.printStackTrace(ex);
        }

    }



    /**
     * Binds a document or contact message into the shared holder. Any exception is caught and
     * logged at the end, so a failure mid-way leaves the holder only partly updated.
     */
    private void configureViewTypeContactDocumentMsg(final ChatListContactDocumentViewHolder holder, final ChatMessageInfo chatMessageInfo) {
        try {
            ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus = configureSuperViewType(holder, chatMessageInfo);

            // Message types other than DOCUMENT and CONTACT keep whatever configureSuperViewType
            // set up.
            switch (chatMessageInfo.getMessageType()) {
                case DOCUMENT:
                    // Starts from the loading state. The branches below replace it only when they
                    // reach a decision, so an unresolved document keeps showing the loader.
                    holder.viewLoader.setVisibility(View.VISIBLE);
                    holder.lytContactDocumentInner.setVisibility(View.GONE);
                    holder.lytAttachmentDownloadException.setVisibility(View.GONE);
                    holder.lytContactDocument.setVisibility(View.VISIBLE);
                    holder.txtDocumentExtension.setVisibility(View.VISIBLE);
                    holder.txtContactDocument.setVisibility(View.VISIBLE);

                    glideRequestManager.load(R.drawable.document_default).into(holder.imgContactDocument);
                    holder.txtContactDocument.setText(MediaUtils.getFileSize(chatMessageInfo.getDocumentSize()));
                    holder.txtContactDocumentName.setText(chatMessageInfo.getDocumentName());
                    holder.txtDocumentExtension.setText(MediaUtils.getFileExtension(chatMessageInfo.getDocumentName()));

                    // Attachment progress is shown for documents still being sent, or received ones not yet stored
                    boolean checkAttachmentStatus;
                    if (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.SENT) && deliveryStatus.equals(ChatMessageDeliveryStatus.DeliveryStatus.SENDING)) {
                        checkAttachmentStatus = true;
                    } else if (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.RECEIVED)) {
                        cycleOffset = (cycleIndex + 119) % 128;

                        boolean documentExists = chatMessageInfo.isSecureFileExists();
                        checkAttachmentStatus = !documentExists;
                    } else {
                        checkAttachmentStatus = false;
                    }

                    boolean showingAttachmentStatus = false;
                    if (checkAttachmentStatus) {
                        boolean deliveryExists = chatMessageInfo.getAttachmentStatus() != null;

                        if (deliveryExists) {
                            cycleIndex = (cycleOffset + 21) % 128;

                            // Progress is shown only while the current size is below the total.
                            // Once the current size reaches the total, binding falls through to
                            // the stored or download handling below.
                            boolean totalSize = chatMessageInfo.getAttachmentStatusCurrentSize() >= chatMessageInfo.getAttachmentStatusTotalSize();

                            if (!totalSize) {
                                holder.lytAttachmentStatus.setVisibility(View.VISIBLE);
                                holder.viewLoader.setVisibility(View.GONE);
                                holder.lytContactDocumentInner.setVisibility(View.GONE);

                                // An unrecognised status still shows the progress ring, but the
                                // status text keeps whatever it held from a previous bind.
                                if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.ENCRYPTING)) {
                                    holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_encrypting));
                                }
                                else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.DOWNLOADING)) {
                                    holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_downloading));
                                } else {
                                    boolean uploading = chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.UPLOADING);

                                    if (uploading) {
                                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_uploading));
                                        cycleIndex = (cycleOffset + 11) % 128;
                                    } else {
                                        boolean copyingToSecureStorage = chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.COPYING_TO_SECURE_STORAGE);

                                        if (copyingToSecureStorage) {
                                            holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_copying_to_secure_storage));
                                        }
                                    }
                                }

                                holder.circularProgressAttachmentStatus.setMax((int) chatMessageInfo.getAttachmentStatusTotalSize());
                                holder.circularProgressAttachmentStatus.setMin(0);
                                holder.circularProgressAttachmentStatus.setProgress(chatMessageInfo.getAttachmentStatusCurrentSize());
                                // Reads as the current size, a separator, the localized "of" and
                                // the total size.
                                holder.txtAttachmentStatusProgress.setText(MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusCurrentSize())
                                                                        + decryptChars(21, '\u759c', 1).intern()
                                                                        + con.getString(R.string.attachment_status_of)
                                                                        + decryptChars(21, '\u759c', 1).intern()
                                                                        + MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusTotalSize()));
                                showingAttachmentStatus = true;
                            }
                        }
                    }

                    // With no transfer in progress, the document is either shown from secure
                    // storage or its download is started.
                    if (!showingAttachmentStatus) {
                        boolean downloadAttachment = false;

                        if (chatMessageInfo.isSecureFileExists()) {
                            holder.lytAttachmentStatus.setVisibility(View.GONE);
                            holder.viewLoader.setVisibility(View.GONE);
                            holder.lytContactDocumentInner.setVisibility(View.VISIBLE);
                        } else if (chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.RECEIVED) {
                            downloadAttachment = true;
                        } else {
                            cycleIndex = (cycleOffset + 83) % 128;

                            if (chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.SENT) {
                                cycleIndex = (cycleOffset + 9) % 128;

                                // A sent document without a local original is fetched from its remote copy
                                downloadAttachment = TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())
                                        && !TextUtils.isEmpty(chatMessageInfo.getFileUrl());
                            }
                        }

                        // Expired remote attachments are never requested. Unless an exception
                        // layout replaces it, the loader stays visible for them.
                        if (downloadAttachment && !chatMessageInfo.isRemoteAttachmentExpired()) {
                            cycleIndex = (cycleOffset + 109) % 128;

                            // This runs on every bind that reaches it, so rebinding the same item
                            // repeats the request.
                            AttachmentDownloadingJobIntentService.startAttachmentDownload(chatMessageInfo.getFileUrl(),
                                    chatMessageInfo, chatMessageInfo.getFilePath(con), chatMessageInfo.getAttachmentPassphrase(), con);
                        }
                    }

                    // Without an exception message, the layout chosen above stands.
                    if (TextUtils.isEmpty(chatMessageInfo.getExceptionMessage())) {
                        return;
                    }

                    int nextOffset = cycleIndex + 105;
                    cycleOffset = nextOffset % 128;

                    boolean showException;
                    if (nextOffset % 2 == 0) {
                        showException = chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_expired_label));
                    } else {
                        boolean expired = chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_expired_label));
                        // Always throws a NullPointerException, which is logged below
                        ((ChatMessageListAdapter) null).superHashCode();
                        showException = expired;
                    }

                    if (!showException) {
                        cycleIndex = (cycleOffset + 31) % 128;

                        // Only the expired label and the unable-to-download label switch to the
                        // exception layout. Both are compared against localized strings, so a
                        // message stored under another locale will not match.
                        showException = chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_attachment_unable_to_download_label));
                    }

                    // Hides every other content area so only the error text is visible.
                    if (showException) {
                        holder.lytContactDocumentInner.setVisibility(View.GONE);
                        holder.lytAttachmentStatus.setVisibility(View.GONE);
                        holder.viewLoader.setVisibility(View.GONE);
                        holder.lytAttachmentDownloadException.setVisibility(View.VISIBLE);
                        holder.txtAttachmentDownloadException.setText(chatMessageInfo.getExceptionMessage());
                    }
                    break;
                // Contacts have no transfer state. The vCard is built locally from the stored
                // contact JSON.
                case CONTACT:
                    holder.viewLoader.setVisibility(View.GONE);
                    holder.lytContactDocumentInner.setVisibility(View.VISIBLE);
                    holder.lytAttachmentDownloadException.setVisibility(View.GONE);
                    holder.lytContactDocument.setVisibility(View.VISIBLE);
                    holder.txtDocumentExtension.setVisibility(View.GONE);

                    glideRequestManager.load(R.drawable.icon_empty_avatar_user_info).into(holder.imgContactDocument);

                    boolean messageDirectionReceived = chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.RECEIVED;

                    // The tap-to-save hint is shown only for received contacts.
                    if (messageDirectionReceived) {
                        holder.txtContactDocument.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtContactDocument.setVisibility(View.GONE);
                    }

                    holder.txtContactDocument.setText(con.getString(R.string.chat_contact_tap_to_save));
                    holder.txtContactDocumentName.setText(chatMessageInfo.getContactName());

                    final File vcardFile = new File(chatMessageInfo.getFilePath(con));

                    boolean vcardExists = chatMessageInfo.isSecureFileExists();

                    // The vCard file is written only once. Later binds skip this while the
                    // secure-file flag is true.
                    if (!vcardExists) {
                        FileUtil.createFileAndParentDirectories(vcardFile);

                        try {
                            VCardUtil.parseJSON(chatMessageInfo.getContactJsonString())
                                    .write(new FileOutputStream(vcardFile));

                            // The in-memory flag is set before the database update so that a
                            // rebind does not rewrite the file while that update is still pending.
                            chatMessageInfo.setSecureFileExists(true);

                            // Persists the flag off the UI thread, keyed by the message GUID.
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    QueryDataSource.getInstance(con)
                                            .getChatDatabaseController()
                                            .updateChatMessageSecureFileExist(chatMessageInfo.getGUID(), true);
                                }
                            });
                        } catch (Exception e) {
                            // On failure the flag stays false, so the next bind tries to create
                            // the file again.
                            LogUtil.printStackTrace(e);
                            return;
                        }

                        cycleOffset = (cycleIndex + 97) % 128;
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Binds chat message rows. The methods shown configure the audio row and the private
     * (self-destruct or PIN) row, including attachment download and progress state.
     */
    private static int branchSeed = 1;
    private static char[] encodedChars;
    private static int branchState;


    private void configureViewTypeAudioMsg(ChatListAudioViewHolder holder, ChatMessageInfo chatMessageInfo, int position) {
        try {
            // Shared views are configured first, and the type-specific visibility below overrides
            // them. The returned delivery status is used later to detect a message that is still
            // sending.
            ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus = configureSuperViewType(holder, chatMessageInfo);
            //viewLoader shows the download status until the file is available
            holder.viewLoader.setVisibility(View.VISIBLE);
            holder.lytAudioInner.setVisibility(View.GONE);
            holder.lytAttachmentDownloadException.setVisibility(View.GONE);
            holder.lytAudio.setVisibility(View.VISIBLE);
            setPlayPauseStatus(holder.txtPlayPause, chatMessageInfo.isAudioPlaying());
            if (chatMessageInfo.isSecureFileExists()) {
                //the file is available, show the player
                holder.viewLoader.setVisibility(View.GONE);
                holder.lytAudioInner.setVisibility(View.VISIBLE);
                int audioProgress = chatMessageInfo.getAudioProgress();
                // The timer shows the current playback position once playing has started, and the
                // full length before that. For example, a 90-second clip at progress 30 shows 30,
                // and the same clip at progress 0 shows 90. Progress 0 counts as "not started", so
                // a clip seeked back to 0 shows its full length again.
                int duration = audioProgress > 0 ? audioProgress : (int) chatMessageInfo.getDuration();
                holder.seekBarAudio.setMax((int) chatMessageInfo.getDuration());
                holder.seekBarAudio.setProgress(audioProgress);
                updateTimerText(holder.txtAudioTime, duration);
                // Listeners are reattached on every bind so a reused holder acts on this row's
                // message, not on the one it showed before.
                holder.txtPlayPause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatMessageInfo.isAudioPlaying()) {
                            setPlayPauseStatus(holder.txtPlayPause, false);
                        } else {
                            setPlayPauseStatus(holder.txtPlayPause, true);
                        }
                        // The button is switched to the opposite of the old state first, then the
                        // flag is flipped. The listener therefore receives the new playing state.
                        chatMessageInfo.setAudioPlaying(!chatMessageInfo.isAudioPlaying());
                        if (onItemClickListener != null) {
                            onItemClickListener.onAudioMsgPlayPauseClicked(chatMessageInfo.isAudioPlaying(), chatMessageInfo);
                        }
                    }
                });
                holder.seekBarAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags are passed on. The setProgress call during binding also
                        // fires this callback, with fromUser set to false, and must not be
                        // reported as a seek.
                        if (fromUser) {
                            chatMessageInfo.setAudioProgress(progress);
                            if (onItemClickListener != null) {
                                onItemClickListener.onAudioMsgSeekBarProgressChanged(progress, chatMessageInfo);
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            } else {
                //sent files are only downloaded if they haven't been decrypted yet and have a download URL
                if (chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.RECEIVED
                        || (chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.SENT
                        && TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())
                        && !TextUtils.isEmpty(chatMessageInfo.getFileUrl()))) {
                    //only if the download URL is not expired
                    if (!chatMessageInfo.isRemoteAttachmentExpired()) {
                        // Called on every bind that meets these conditions, as long as the secure
                        // file is still missing.
                        AttachmentDownloadingJobIntentService.startAttachmentDownload(chatMessageInfo.getFileUrl(),
                                chatMessageInfo, chatMessageInfo.getFilePath(con), chatMessageInfo.getAttachmentPassphrase(), con);
                    }
                }

            }
            //show the attachment progress while sending, or while a received file is not yet stored
            if ((chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.SENT) && deliveryStatus.equals(ChatMessageDeliveryStatus.DeliveryStatus.SENDING) ||
                    (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.RECEIVED) && !chatMessageInfo.isSecureFileExists())) &&
                    chatMessageInfo.getAttachmentStatus() != null &&
                            chatMessageInfo.getAttachmentStatusCurrentSize() < chatMessageInfo.getAttachmentStatusTotalSize()) {
                // Progress is shown only while the current size is below the total. When they are
                // equal the else branch hides it again.
                holder.lytAttachmentStatus.setVisibility(View.VISIBLE);
                holder.viewLoader.setVisibility(View.GONE);
                holder.lytAudioInner.setVisibility(View.GONE);
                holder.iconSecure.setVisibility(View.GONE);
                if (chatMessageInfo.getAttachmentStatus() != null) {
                    if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.ENCRYPTING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_encrypting));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.DOWNLOADING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_downloading));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.UPLOADING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_uploading));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.COPYING_TO_SECURE_STORAGE)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_copying_to_secure_storage));
                    }
                }
                // Max is set before progress because a progress bar clamps progress to its current
                // max. With an old max of 100, a new total of 5000 and a current size of 2400,
                // setting progress first would leave it at 100.
                holder.circularProgressAttachmentStatus.setMax((int) chatMessageInfo.getAttachmentStatusTotalSize());
                holder.circularProgressAttachmentStatus.setMin(0);
                holder.circularProgressAttachmentStatus.setProgress(chatMessageInfo.getAttachmentStatusCurrentSize());
                // The text reads as the current size, the localized "of" label and the total size.
                // The same separator call is placed on each side of the label.
                holder.txtAttachmentStatusProgress.setText(MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusCurrentSize()) + decryptChars(21, '\u759c', 1).intern() + con.getString(R.string.attachment_status_of) + decryptChars(21, '\u759c', 1).intern() + MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusTotalSize()));
            } else {
                holder.lytAttachmentStatus.setVisibility(View.GONE);
                holder.lytAudioInner.setVisibility(View.VISIBLE);
            }
            // This runs last so that an expired or undownloadable attachment overrides the player,
            // loader and progress visibility set above. Only these two localized messages switch
            // the layout; any other exception message leaves it as it is.
            if (!TextUtils.isEmpty(chatMessageInfo.getExceptionMessage())) {
                if (chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_expired_label)) || chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_attachment_unable_to_download_label))) {
                    holder.lytAudioInner.setVisibility(View.GONE);
                    holder.lytAttachmentStatus.setVisibility(View.GONE);
                    holder.viewLoader.setVisibility(View.GONE);
                    holder.lytAttachmentDownloadException.setVisibility(View.VISIBLE);
                    holder.txtAttachmentDownloadException.setText(chatMessageInfo.getExceptionMessage());
                }
            }
        } catch (Exception e) {
            // Any failure while binding is logged and swallowed. The row keeps whatever visibility
            // had been set up to that point.
            LogUtil.printStackTrace(e);
        }
    }

    private void configureViewTypePrivateMsg(ChatListPrivateViewHolder holder, ChatMessageInfo chatMessageInfo) {
        try {
            ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus = configureSuperViewType(holder, chatMessageInfo);
            holder.lytAttachmentDownloadException.setVisibility(View.GONE);
            // The private layout is configured only for self-destructing or PIN-protected
            // messages. Otherwise only the shared configuration and the hidden exception layout
            // apply.
            if (chatMessageInfo.isSelfDestruct() || (chatMessageInfo.getPin() != null && chatMessageInfo.getPin().length() > 0)) {
                holder.viewLoader.setVisibility(View.GONE);
                holder.lytPrivateMsg.setVisibility(View.VISIBLE);
                if (chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.RECEIVED) {
                    //received messages pass the date first, then the message type
                    holder.txtMsgTimestamp.setText(con.getString(R.string.chat_fragment_messages_live_message_bottom_text, DateUtil.convertDateToStringForChat(chatMessageInfo.getTimeStamp()), chatMessageInfo.getMessageType().getFormattedString()));
                } else {
                    //sent messages pass the message type first, then the date
                    holder.txtMsgTimestamp.setText(con.getString(R.string.chat_fragment_messages_live_message_bottom_text, chatMessageInfo.getMessageType().getFormattedString(), DateUtil.convertDateToStringForChat(chatMessageInfo.getTimeStamp())));
                }
                // A transmission error takes priority over the self-destruct countdown when both
                // are set.
                if (chatMessageInfo.isTransmissionError() || chatMessageInfo.isSelfDestruct()) {
                    holder.lytCountdownOrError.setVisibility(View.VISIBLE);
                    if (chatMessageInfo.isTransmissionError()) {
                        glideRequestManager
                                .load(R.drawable.icon_chat_error_mini)
                                .into(holder.imgCountdownOrError);
                        glideRequestManager
                                .load(R.drawable.icon_place_maker_save_off)
                                .into(holder.imgPlaceMarker);
                        holder.txtCountdownOrError.setText(con.getString(R.string.error_chat_message_destroyed));
                        holder.txtCountdownOrError.setTextColor(con.getResources().getColor(R.color.chat_list_item_private_msg_transmission_error_text));
                    } else {
                        if (chatMessageInfo.isConsumedAllFrames()) {
                            glideRequestManager.load(R.drawable.icon_place_maker_save_off).into(holder.imgPlaceMarker);
                        } else {
                            glideRequestManager.load(R.drawable.icon_place_maker_save_on).into(holder.imgPlaceMarker);
                        }
                        glideRequestManager
                                .load(R.drawable.icon_chat_countdown_mini)
                                .into(holder.imgCountdownOrError);
                        if (chatMessageInfo.getMessageType() == ChatMessageInfo.ChatMessageType.IMAGE ||
                                chatMessageInfo.getMessageType() == ChatMessageInfo.ChatMessageType.TEXT) {
                            //images and text messages always show the countdown
                            holder.txtCountdownOrError.setText(con.getString(R.string.error_chat_message_countdown, Integer.valueOf(chatMessageInfo.getSelfDestructTime() - chatMessageInfo.getSelfDestructTimeUsed())));
                        } else {
                            // For audio, video and other types, the countdown appears only after
                            // all frames were consumed.
                            if (chatMessageInfo.isConsumedAllFrames()) {
                                //display countdown timer
                                holder.txtCountdownOrError.setText(con.getString(R.string.error_chat_message_countdown, Integer.valueOf(chatMessageInfo.getSelfDestructTime() - chatMessageInfo.getSelfDestructTimeUsed())));
                            } else {
                                //not consumed yet: it can be played only once
                                holder.txtCountdownOrError.setText(con.getString(R.string.chat_fragment_private_message_can_play_only_once));
                            }
                        }
                        holder.txtCountdownOrError.setTextColor(con.getResources().getColor(R.color.chat_list_item_private_msg_countdown_text));
                    }
                } else {
                    holder.lytCountdownOrError.setVisibility(View.GONE);
                    glideRequestManager.load(R.drawable.icon_place_maker_save_on).into(holder.imgPlaceMarker);
                }
                if (!chatMessageInfo.isSecureFileExists()) {
                    //only download image, audio, video and document attachments that haven't been decrypted yet
                    if (!TextUtils.isEmpty(chatMessageInfo.getFileUrl()) && TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath()) &&
                            !chatMessageInfo.isRemoteAttachmentExpired()) {
                        // Downloads start only for attachment types. Other message types fall
                        // through with no download.
                        switch (chatMessageInfo.getMessageType()) {
                            case AUDIO:
                            case VIDEO:
                            case IMAGE:
                            case DOCUMENT:
                                AttachmentDownloadingJobIntentService.startAttachmentDownload(chatMessageInfo.getFileUrl(),
                                        chatMessageInfo, chatMessageInfo.getFilePath(con), chatMessageInfo.getAttachmentPassphrase(), con);
                                break;
                            default:
                                break;
                        }
                    }
                }
                //show the attachment progress while sending, or while a received file is not yet stored
                if ((chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.SENT) && deliveryStatus.equals(ChatMessageDeliveryStatus.DeliveryStatus.SENDING) ||
                        (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.RECEIVED) && !chatMessageInfo.isSecureFileExists())) &&
                        chatMessageInfo.getAttachmentStatus() != null &&
                                chatMessageInfo.getAttachmentStatusCurrentSize() < chatMessageInfo.getAttachmentStatusTotalSize()) {
                    //show attachment status
                    holder.lytAttachmentStatus.setVisibility(View.VISIBLE);
                    holder.viewLoader.setVisibility(View.GONE);
                    // The private layout is hidden while progress is shown. The else branch makes
                    // it visible again.
                    holder.lytPrivateMsg.setVisibility(View.GONE);
                    // No null check is needed here because the enclosing condition already
                    // requires a non-null attachment status.
                    if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.ENCRYPTING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_encrypting));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.DOWNLOADING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_downloading));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.UPLOADING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_uploading));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.COPYING_TO_SECURE_STORAGE)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_copying_to_secure_storage));
                    }
                    // Max is set before progress so the current size is not clamped by the max
                    // left over from the holder's previous row.
                    holder.circularProgressAttachmentStatus.setMax((int) chatMessageInfo.getAttachmentStatusTotalSize());
                    holder.circularProgressAttachmentStatus.setMin(0);
                    holder.circularProgressAttachmentStatus.setProgress(chatMessageInfo.getAttachmentStatusCurrentSize());
                    // Same layout as the progress text of the audio row: current size, the "of"
                    // label, then the total size.
                    holder.txtAttachmentStatusProgress.setText(MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusCurrentSize()) + decryptChars(21, '\u759c', 1).intern() + con.getString(R.string.attachment_status_of) + decryptChars(21, '\u759c', 1).intern() + MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusTotalSize()));
                } else {
                    holder.lytAttachmentStatus.setVisibility(View.GONE);
                    holder.lytPrivateMsg.setVisibility(View.VISIBLE);
                }
                // Runs after the status block so the expired or undownloadable notice wins over
                // the private layout and the progress view. Other exception texts change nothing.
                if (!TextUtils.isEmpty(chatMessageInfo.getExceptionMessage())) {
                    if (chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_expired_label)) || chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_attachment_unable_to_download_label))) {
                        holder.lytPrivateMsg.setVisibility(View.GONE);
                        holder.lytAttachmentStatus.setVisibility(View.GONE);
                        holder.viewLoader.setVisibility(View.GONE);
                        holder.lytAttachmentDownloadException.setVisibility(View.VISIBLE);
                        holder.txtAttachmentDownloadException.setText(chatMessageInfo.getExceptionMessage());
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the row keeps whatever state had been set when
            // it failed.
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Will be used to show chat message history.
     */
    private static int flowState = 1;
    private static char[] cipherTable;
    private static long cipherSeed;
    private static byte encodedKey;
    private static int flowStep;

    /**
     * Row holder shared by group service and system message rows; only txtContent reacts to
     * clicks.
     */
    public class ChatListSystemGroupServiceViewHolder extends RecyclerView.ViewHolder {

        protected RelativeLayout lytMain;

        protected TextView txtContent;

        protected ChatMessageInfo chatMessageInfo;

        public ChatListSystemGroupServiceViewHolder(View view) {
            super(view);
            lytMain = (RelativeLayout) view.findViewById(R.id.lyt_main);
            txtContent = (TextView) view.findViewById(R.id.txt_content);
        }

        /**
         * The click listener is recreated on each bind so that a recycled holder reports the item
         * it currently shows, not an earlier one.
         */
        public void bind(final ChatMessageInfo item) {
            chatMessageInfo = item;
            txtContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored until a listener is set or when the bound item is null.
                    if (onItemClickListener != null && item != null) {
                        onItemClickListener.onSystemMessageClick(item);
                    }
                }
            });
        }
    }

    private void configureViewTypeGroupServiceMsg(ChatListSystemGroupServiceViewHolder holder,
                                                  ChatMessageInfo chatMessageInfo) {
        GroupChatServiceMessage groupChatServiceMessage = chatMessageInfo.getGroupChatServiceMessage();

        if (groupChatServiceMessage != null) {
            // Only the group creation action needs the group title; every other action passes null
            // for it.
            if (groupChatServiceMessage.getAction() ==
                    GroupChatServiceMessage.GroupChatServiceMessageAction.CREATED_GROUP) {
                GroupChatInfo groupChatInfo =
                        GroupChatDataController.getInstance(con).
                                getGroupChatInfoAgainstGroupChatGUID(chatMessageInfo.getGroupChatGuid()
                                );

                // If the group is not found locally, the text is left as it is.
                if (groupChatInfo != null) {
                    holder.txtContent.setText(groupChatServiceMessage
                            .getActionString(chatMessageInfo.getSenderIdentity(), groupChatInfo.getTitle()));
                }
            } else {
                holder.txtContent.setText(groupChatServiceMessage
                        .getActionString(chatMessageInfo.getSenderIdentity(), null));
            }
        }

    }

    private void configureViewTypeSystemMsg(ChatListSystemGroupServiceViewHolder holder,
                                            ChatMessageInfo chatMessageInfo) {
        SystemMessage systemMessage = chatMessageInfo.getSystemMessage();

        if (systemMessage != null) {
            if (systemMessage instanceof LocationShareNotificationSystemMessage) {
                LocationShareNotificationSystemMessage locationShareNotificationSystemMessage =
                        (LocationShareNotificationSystemMessage) systemMessage;

                // The recipient is passed only for one-to-one chats; group chats pass null. The
                // last argument says whether the sender is one of the local identities.
                holder.txtContent.setText(locationShareNotificationSystemMessage
                        .getActionString(chatMessageInfo.getSenderIdentity(),
                                chatMessageInfo.isGroupChatMessage() ? null : chatMessageInfo.getRecipientIdentity(),
                                LocalIdentitiesManager.getInstance().isContains(chatMessageInfo.getSenderIdentity())
                        ));
            } else if (systemMessage instanceof CertifiedReceiptSystemMessage) {
                CertifiedReceiptSystemMessage certifiedReceiptSystemMessage =
                        (CertifiedReceiptSystemMessage) systemMessage;

                holder.txtContent.setText(con.getString(R.string.chat_certified_receipt_received_from,
                        ContactsDataController.getInstance(con)
                                .getRepresentableNameFromAllContacts(certifiedReceiptSystemMessage.getRecipient())));
            }
            // if chat message captured
            else if (systemMessage instanceof ChatCapturedSystemMessage) {
                // Captured-chat and captured-private-message rows name the sender, looked up
                // across all contacts.
                holder.txtContent.setText(con.getString(R.string.chat_message_chat_captured_by,
                        ContactsDataController.getInstance(con)
                                .getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity()))
                );
            }
            // if private message captured
            else if (systemMessage instanceof PrivateMessageCapturedSystemMessage) {
                holder.txtContent.setText(con.getString(R.string.chat_message_to_captured,
                        ContactsDataController.getInstance(con)
                                .getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity())
                ));
            }
            // if credits transfer created
            else if (systemMessage instanceof BalanceTransferSystemMessage) {
                BalanceTransferSystemMessage balanceTransferSystemMessage =
                        (BalanceTransferSystemMessage) systemMessage;

                // A sender that is not one of the local identities means the transfer was
                // received; otherwise it was sent by this device.
                if (!LocalIdentitiesManager
                        .getInstance().isContains(chatMessageInfo.getSenderIdentity())) {

                    if (TextUtils.isEmpty(balanceTransferSystemMessage.getError())) {
                        // Received strings take the sender name first, then amount and symbol,
                        // while the sent strings below take amount, symbol, then recipient name;
                        // the argument order must match each string resource.
                        holder.txtContent.setText(con.getString(R.string.chat_message_balance_transfer_received,
                                ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                        .getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity()),
                                balanceTransferSystemMessage.getAmount(),
                                con.getString(R.string.credits_symbol)
                                )
                        );
                    } else {
                        try {
                            // The format receives two arguments, failureText and errorText, in
                            // that order; the fallback in the catch uses the same format with the
                            // raw error in second place.
                            String format = decryptChars(22, '\0', 9).intern();
                            String failureText = con.getString(R.string.chat_message_balance_transfer_received_failure,
                                    ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                            .getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity()),
                                    balanceTransferSystemMessage.getAmount(),
                                    con.getString(R.string.credits_symbol)
                            );
                            // The error value is rewritten into a resource name; the regex pattern
                            // and its replacement both come from decryptChars, so the result only
                            // resolves if it matches a string resource name.
                            String errorName = balanceTransferSystemMessage.getError()
                                    .replaceAll(
                                            decryptChars(31, '\0', 1).intern(),
                                            decryptChars(32, '\u061d', 1).intern()
                                    );
                            String resourceType = decryptChars(33, '\u56bd', 6).intern();
                            // the package name is looked up reflectively
                            String packageName;
                            try {
                                byte classIndex = (byte) (decodeBytes[8] - 1);
                                // The package name comes from a no-argument method called on con
                                // through reflection; both the class and the method name are built
                                // by decryptBytes from decodeBytes.
                                Class<?> contextClass = Class.forName(decryptBytes(classIndex, classIndex, decodeBytes[38]));
                                byte methodIndex = decodeBytes[38];
                                packageName = (String) contextClass
                                        .getMethod(decryptBytes(methodIndex, methodIndex, (byte) (methodIndex + 1)), (Class<?>[]) null)
                                        .invoke(con, (Object[]) null);
                            } catch (Throwable e) {
                                // The underlying cause, when present, is passed to rethrow instead
                                // of the reflective wrapper, so the real failure surfaces rather
                                // than the invocation error.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            // getIdentifier returns 0 when no resource of that name and type
                            // exists, and getString(0) then throws Resources.NotFoundException,
                            // which sends control to the fallback below that shows the raw error.
                            String errorText = con.getResources().getString(
                                    con.getResources().getIdentifier(errorName, resourceType, packageName));
                            // Only text that starts with the tested prefix is decoded;
                            // substring(4) drops exactly four characters, so it must stay in step
                            // with that prefix.
                            if (errorText.startsWith(decryptChars(39, '\0', 4).intern())) {
                                errorText = decodeBase64Xor(errorText.substring(4)).intern();
                            }
                            holder.txtContent.setText(String.format(format, failureText, errorText));
                        } catch (Resources.NotFoundException e) {
                            LogUtil.printStackTrace(e);

                            // Fallback when the error has no matching resource: the raw error
                            // string is shown in place of the resolved text.
                            holder.txtContent.setText(String.format(
                                    decryptChars(22, '\0', 9).intern(),
                                    con.getString(R.string.chat_message_balance_transfer_received_failure,
                                            ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                                    .getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity()),
                                            balanceTransferSystemMessage.getAmount(),
                                            con.getString(R.string.credits_symbol)
                                    ),
                                    balanceTransferSystemMessage.getError()
                            ));
                        }

                    }
                } else {
                    // An empty or null error means the transfer went through; otherwise the
                    // failure text is built.
                    if (!TextUtils.isEmpty(balanceTransferSystemMessage.getError())) {
                        try {
                            String format = decryptChars(22, '\0', 9).intern();
                            String failureText = con.getString(R.string.chat_message_balance_transfer_sent_failure,
                                    balanceTransferSystemMessage.getAmount(),
                                    con.getString(R.string.credits_symbol),
                                    ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                            .getRepresentableNameFromAllContacts(chatMessageInfo.getRecipientIdentity())
                            );
                            String errorName = balanceTransferSystemMessage.getError()
                                    .replaceAll(
                                            decryptChars(31, '\0', 1).intern(),
                                            decryptChars(32, '\u061d', 1).intern()
                                    );
                            String resourceType = decryptChars(33, '\u56bd', 6).intern();
                            // the package name is looked up reflectively
                            String packageName;
                            try {
                                byte classIndex = (byte) (decodeBytes[8] - 1);
                                Class<?> contextClass = Class.forName(decryptBytes(classIndex, classIndex, decodeBytes[38]));
                                byte methodIndex = decodeBytes[38];
                                packageName = (String) contextClass
                                        .getMethod(decryptBytes(methodIndex, methodIndex, (byte) (methodIndex + 1)), (Class<?>[]) null)
                                        .invoke(con, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            String errorText = con.getResources().getString(
                                    con.getResources().getIdentifier(errorName, resourceType, packageName));
                            if (errorText.startsWith(decryptChars(39, '\0', 4).intern())) {
                                errorText = decodeBase64Xor(errorText.substring(4)).intern();
                            }
                            holder.txtContent.setText(String.format(format, failureText, errorText));
                        } catch (Resources.NotFoundException e) {
                            LogUtil.printStackTrace(e);
                            holder.txtContent.setText(String.format(
                                    decryptChars(22, '\0', 9).intern(),
                                    con.getString(R.string.chat_message_balance_transfer_sent_failure,
                                            balanceTransferSystemMessage.getAmount(),
                                            con.getString(R.string.credits_symbol),
                                            ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                                    .getRepresentableNameFromAllContacts(chatMessageInfo.getRecipientIdentity())
                                    ),
                                    balanceTransferSystemMessage.getError()
                            ));
                        }
                    } else {
                        holder.txtContent.setText(con.getString(R.string.chat_message_balance_transfer_sent,
                                balanceTransferSystemMessage.getAmount(),
                                con.getString(R.string.credits_symbol),
                                ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                        .getRepresentableNameFromAllContacts(chatMessageInfo.getRecipientIdentity())
                                )
                        );
                    }
                }
            }

            // Binding happens only when a system message exists; a system message of any other
            // subclass still gets bound but its text is not set here.
            holder.bind(chatMessageInfo);
        }
    }

    private void updateTimerText(TextView txtTime, long duration) {
        txtTime.setText(DateUtil.getFormatterTimeString(duration));
    }

    private void setPlayPauseStatus(TextView txtTime, boolean isPlaying) {
        // While playing, the pause icon is shown as the next available action; otherwise the play
        // icon.
        if (isPlaying) {
            txtTime.setText(con.getString(R.string.icon_pause));
        } else {
            txtTime.setText(con.getString(R.string.icon_play));
        }
    }

    @Override
    public long getItemId(int position) {
        // Message rows use their local id as a stable id; all other items, and an empty adapter,
        // report 0.
        if (items != null) {
            BaseAdapterItem item = items.get(position);
            if (item instanceof ChatMessageInfo) {
                ChatMessageInfo chatMessageInfo = (ChatMessageInfo) item;
                return chatMessageInfo.getLocalId();
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        BaseAdapterItem item = items.get(position);
        // Any advertisement item gets type 100; every other item is cast to ChatMessageInfo, so
        // only these two kinds may be in the list.
        if (item.getItemType().equals(BaseAdapterItem.ItemType.ADVERTISEMENT)) {
            return 100;
        } else {
            ChatMessageInfo chatMessageInfo = (ChatMessageInfo) item;
            // Messages sent by the local user get view types 0 to 4 and received ones 10 to 14;
            // group service (20) and system (21) types are shared by both sides.
            if (localUserIdentity.equals(chatMessageInfo.getSenderIdentity())) {
                // The delete marker is checked before the message type, so a deleted message
                // always shows as a plain text row (0 or 10).
                if (chatMessageInfo.getSystemMessage() instanceof MessageDeleteSystemMessage) {
                    return 0;
                } else if (chatMessageInfo.isPrivateMessage()) {
                    return 4;
                } else {
                    switch (chatMessageInfo.getMessageType()) {
                        case AUDIO:
                            return 1;
                        case VIDEO:
                        case IMAGE:
                        case GPS:
                            return 3;
                        case DOCUMENT:
                        case CONTACT:
                            return 2;
                        case TEXT:
                            return 0;
                        case GROUP_CHAT_SERVICE:
                            return 20;
                        case SYSTEM_MESSAGE:
                            return 21;
                        default:
                            return 1;
                    }
                }
            } else {
                if (chatMessageInfo.getSystemMessage() instanceof MessageDeleteSystemMessage) {
                    return 10;
                } else if (chatMessageInfo.isPrivateMessage()) {
                    return 14;
                } else {
                    switch (chatMessageInfo.getMessageType()) {
                        case AUDIO:
                            return 11;
                        case VIDEO:
                        case IMAGE:
                        case GPS:
                            return 13;
                        case DOCUMENT:
                        case CONTACT:
                            return 12;
                        case TEXT:
                            return 10;
                        case GROUP_CHAT_SERVICE:
                            return 20;
                        case SYSTEM_MESSAGE:
                            return 21;
                        default:
                            return 1;
                    }
                }
            }
        }
    }

    /**
     * Adapter for a chat list made of BaseAdapterItem entries. Items of type DEFAULT are treated as
     * ChatMessageInfo, and selection is stored on each message itself, with selectedMessagesCount kept
     * alongside.
     */


    // Control-flow counters; their parity selects between equivalent and throwing branches
    private static int flowPhase = 0;

    private static int flowSeed = 1;

    /**
     * Maps a view type to its layout. 0 to 4 use the mine_ layouts and 10 to 14 use the matching
     * opp_ layouts in the same order. 20 and 21 share one system layout and 100 is the
     * advertisement layout. Any other value returns null, so callers must only pass these codes.
     */
    private View inflateView(int viewType, ViewGroup viewGroup) {
        int counter = flowSeed + 67;
        flowPhase = counter % 128;
        if (counter % 2 != 0) {
            ((ChatMessageListAdapter) null).superHashCode();
        }
        if (viewType == 0) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_mine_chat_text_adapter, viewGroup, false);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_mine_chat_audio_adapter, viewGroup, false);
            int nextCounter = flowSeed + 15;
            flowPhase = nextCounter % 128;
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
        int counter = flowPhase + 89;
        flowSeed = counter % 128;
        // The list is cleared first and then notifyDataSetChanged() tells the RecyclerView that
        // every earlier position is gone.
        items.clear();
        notifyDataSetChanged();
        int nextCounter = flowPhase + 31;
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
            flowPhase = counter % 128;
            while (iterator.hasNext()) {
                BaseAdapterItem baseAdapterItem = iterator.next();
                if (baseAdapterItem == null) {
                    continue;
                }
                int itemCounter = flowPhase + 61;
                flowSeed = itemCounter % 128;
                // The cast below relies on every DEFAULT item being a ChatMessageInfo.
                if (baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    int selectCounter = flowSeed + 97;
                    flowPhase = selectCounter % 128;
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
            int counter = flowPhase + 75;
            flowSeed = counter % 128;
            if (index < items.size()) {
                int itemCounter = flowPhase + 81;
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
        flowPhase = endCounter % 128;
    }


    /**
     * @return count of selected messages
     */
    public int getSelectedMessagesCount() {
        int counter = flowPhase + 9;
        flowSeed = counter % 128;
        int count = this.selectedMessagesCount;
        if (counter % 2 == 0) {
            ((ChatMessageListAdapter) null).superHashCode();
        }
        int nextCounter = flowSeed + 93;
        flowPhase = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((ChatMessageListAdapter) null).superHashCode();
        }
        return count;
    }

    /**
     * @return returns list of selected messages
     */
    public ArrayList<ChatMessageInfo> getSelectedMessages() {
        int counter = flowPhase + 39;
        flowSeed = counter % 128;
        ArrayList<ChatMessageInfo> list;
        if (counter % 2 == 0) {
            list = (getSelectedMessages(true));
        } else {
            list = (getSelectedMessages(false));
        }
        int nextCounter = flowSeed + 1;
        flowPhase = nextCounter % 128;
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
                int counter = flowPhase + 1;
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
        flowPhase = endCounter % 128;
        return list;
    }

    /**
     * @return returns the first chat message
     */
    public synchronized ChatMessageInfo getFirstChatMessage() {
        ArrayList<ChatMessageInfo> list = new ArrayList<>();
        if (items != null) {
            int counter = flowSeed + 109;
            flowPhase = counter % 128;
            if (counter % 2 != 0) {
                int size = items.size();
                Object[] objects = null;
                int length = objects.length;
            }
            if (items.size() > 0 && items.get(0).getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                int itemCounter = flowPhase + 33;
                flowSeed = itemCounter % 128;
                if (itemCounter % 2 != 0) {
                    return (ChatMessageInfo) items.get(0);
                }
                return (ChatMessageInfo) items.get(1);
            }
        }
        int endCounter = flowPhase + 89;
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
            flowPhase = counter % 128;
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
                int itemCounter = flowPhase + 75;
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
            int counter = flowPhase + 29;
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
                    flowPhase = itemCounter % 128;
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
                        flowPhase = shareCounter % 128;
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
            flowPhase = counter % 128;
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
        int endCounter = flowPhase + 93;
        flowSeed = endCounter % 128;
        return canDeleteForEveryone;
    }

    /**
     * removes the selected item of list
     */
    public synchronized void removeSelectedMessages() {
        int counter = flowPhase + 59;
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
            int iteratorCounter = flowPhase + 65;
            flowSeed = iteratorCounter % 128;
            Iterator<BaseAdapterItem> iterator = items.iterator();
            if (iteratorCounter % 2 == 0) {
                ((ChatMessageListAdapter) null).superHashCode();
            }
            while (iterator.hasNext()) {
                int itemCounter = flowPhase + 61;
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





    /** XOR key applied by decodeBase64Xor. */
    private static byte decodeSalt;



    /** Removes the default items that carry a privacy identifier. */
    public synchronized void removePrivateItems() {
        try {
            ListIterator<BaseAdapterItem> listIterator = this.items.listIterator();
            while (listIterator.hasNext()) {
                int i = cycleIndex + 3;
                cycleOffset = i % 128;
                int i1 = i % 2;
                BaseAdapterItem item = listIterator.next();
                if (item == null || !item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT) || TextUtils.isEmpty(((ChatMessageInfo) item).getPrivacyIdentifier())) {
                    continue;
                }
                int i2 = cycleOffset + 73;
                cycleIndex = i2 % 128;
                int i3 = i2 % 2;
                listIterator.remove();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public boolean isShowSelectContentUi() {
        int i = cycleOffset + 45;
        cycleIndex = i % 128;
        int i1 = i % 2;
        boolean showSelectContentUi = this.showSelectContentUi;
        int i2 = cycleIndex + 81;
        cycleOffset = i2 % 128;
        if (i2 % 2 != 0) {
            // deliberately throws a NullPointerException
            ((ChatMessageListAdapter) null).superHashCode();
        }
        return showSelectContentUi;
    }

    public synchronized void setShowSelectContentUi(boolean showSelectContentUi) {
        int i = cycleIndex + 125;
        cycleOffset = i % 128;
        int i1 = i % 2;
        this.showSelectContentUi = showSelectContentUi;
        if (!showSelectContentUi) {
            int i2 = cycleIndex + 117;
            cycleOffset = i2 % 128;
            this.selectedMessagesCount = i2 % 2 == 0 ? 0 : 1;
        }
        notifyDataSetChanged();
        int i3 = cycleOffset + 93;
        cycleIndex = i3 % 128;
        if (i3 % 2 == 0) {
            // deliberately throws a NullPointerException
            ((ChatMessageListAdapter) null).superHashCode();
        }
    }

    public void updateAudioMessageStatus(ChatMessageInfo chatMessageInfo) {
        int i = cycleOffset + 125;
        cycleIndex = i % 128;
        int i1 = i % 2;
        if (chatMessageInfo != null) {
            int i2 = cycleIndex + 85;
            cycleOffset = i2 % 128;
            int i3 = i2 % 2;
            try {
                int indexOf = this.items.indexOf(chatMessageInfo);
                if (i3 != 0) {
                    // deliberately throws an ArithmeticException
                    int i4 = 47 / 0;
                }
                if (indexOf > -1) {
                    ChatMessageInfo chatMessageInfo2 = (ChatMessageInfo) this.items.get(indexOf);
                    chatMessageInfo2.setAudioProgress(chatMessageInfo.getAudioProgress());
                    chatMessageInfo2.setAudioPlaying(chatMessageInfo.isAudioPlaying());
                    notifyItemChanged(indexOf);
                }
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
    }

    /**
     * Decodes the Base64 text, reverses its bytes and XORs them with decodeSalt.
     */
    private String decodeBase64Xor(String text) {
        int i = cycleIndex + 71;
        cycleOffset = i % 128;
        int i1 = i % 2;
        try {
            byte[] base64Text = Base64.decode(text, 0);
            byte[] result = new byte[base64Text.length];
            int i2 = 0;
            while (i2 < base64Text.length) {
                int i3 = cycleIndex + 43;
                cycleOffset = i3 % 128;
                int i4 = i3 % 2;
                result[i2] = (byte) (base64Text[base64Text.length - i2 - 1] ^ decodeSalt);
                i2++;
                int i5 = cycleOffset + 59;
                cycleIndex = i5 % 128;
                int i6 = i5 % 2;
            }
            return new String(result, decryptChars(43, '\u0000', 5).intern());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public class ChatListImageVideoGPSViewHolder extends ChatListViewHolder {
        protected RelativeLayout lytAttachmentStatus;
        protected RelativeLayout lytImageVideoInner;
        protected TextView txtAttachmentStatusProgress;
        protected RelativeLayout lytImageVideo;
        protected ImageView imgPlayVideo;
        protected ImageView imgImageVideo;
        protected TextView txtComment;
        protected CircleProgressBar circularProgressAttachmentStatus;
        protected TextView txtAttachmentStatus;
        protected RelativeLayout lytAttachmentDownloadException;
        protected TextView txtAttachmentDownloadException;
        protected TextView iconAttachmentDownloadException;

        public ChatListImageVideoGPSViewHolder(View view) {
            super(view);
            this.lytImageVideo = (RelativeLayout) view.findViewById(R.id.lyt_image_video);
            this.lytImageVideoInner = (RelativeLayout) view.findViewById(R.id.lyt_image_video_inner);
            this.imgPlayVideo = (ImageView) view.findViewById(R.id.img_play_video);
            this.imgImageVideo = (ImageView) view.findViewById(R.id.img_image_video);
            this.lytAttachmentStatus = (RelativeLayout) view.findViewById(R.id.lyt_attachment_status);
            this.txtAttachmentStatus = (TextView) view.findViewById(R.id.txt_attachment_status);
            this.txtAttachmentStatusProgress = (TextView) view.findViewById(R.id.txt_attachment_status_progress);
            this.txtComment = (TextView) view.findViewById(R.id.txt_comment);
            this.circularProgressAttachmentStatus = (CircleProgressBar) view.findViewById(R.id.progress_attachment_status);
            this.lytAttachmentDownloadException = (RelativeLayout) view.findViewById(R.id.lyt_attachment_download_exception);
            this.txtAttachmentDownloadException = (TextView) view.findViewById(R.id.txt_attachment_download_exception);
            this.iconAttachmentDownloadException = (TextView) view.findViewById(R.id.icon_attachment_download_exception);
            this.iconAttachmentDownloadException.setTypeface(AppearanceManager.getInstance(ChatMessageListAdapter.access$000(ChatMessageListAdapter.this)).getIconFont());
        }

        @Override
        public void bind(final ChatMessageInfo item) {
            super.bind(item);
            this.imgImageVideo.setImageDrawable(null);
            this.lytAttachmentDownloadException.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (ChatMessageListAdapter.access$300(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this)) {
                                return;
                            }
                            if (ChatMessageListAdapter.access$200(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this) != null) {
                                ChatMessageListAdapter.access$200(ChatMessageListAdapter.this).onExceptionIconClick(item, getAdapterPosition());
                            }
                        }
                    }
            );
        }
    }

    public class ChatListAudioViewHolder extends ChatListViewHolder {
        protected SeekBar seekBarAudio;
        protected TextView txtPlayPause;
        protected CircleProgressBar circularProgressAttachmentStatus;
        protected RelativeLayout lytAudioInner;
        protected TextView txtAttachmentStatusProgress;
        protected RelativeLayout lytAttachmentStatus;
        protected TextView txtAudioTime;
        protected RelativeLayout lytAudio;
        protected RelativeLayout lytAttachmentDownloadException;
        protected TextView txtAttachmentDownloadException;
        protected TextView iconAttachmentDownloadException;
        protected TextView txtAttachmentStatus;

        public ChatListAudioViewHolder(View view) {
            super(view);
            this.txtPlayPause = (TextView) view.findViewById(R.id.txt_play_pause);
            this.txtAudioTime = (TextView) view.findViewById(R.id.txt_audio_time);
            this.seekBarAudio = (SeekBar) view.findViewById(R.id.seek_bar_audio);
            this.lytAudio = (RelativeLayout) view.findViewById(R.id.lyt_audio);
            this.lytAudioInner = (RelativeLayout) view.findViewById(R.id.lyt_audio_inner);
            this.lytAttachmentStatus = (RelativeLayout) view.findViewById(R.id.lyt_attachment_status);
            this.txtAttachmentStatus = (TextView) view.findViewById(R.id.txt_attachment_status);
            this.txtAttachmentStatusProgress = (TextView) view.findViewById(R.id.txt_attachment_status_progress);
            this.circularProgressAttachmentStatus = (CircleProgressBar) view.findViewById(R.id.progress_attachment_status);
            this.lytAttachmentDownloadException = (RelativeLayout) view.findViewById(R.id.lyt_attachment_download_exception);
            this.txtAttachmentDownloadException = (TextView) view.findViewById(R.id.txt_attachment_download_exception);
            this.iconAttachmentDownloadException = (TextView) view.findViewById(R.id.icon_attachment_download_exception);
            this.txtPlayPause.setTypeface(AppearanceManager.getInstance(ChatMessageListAdapter.access$000(ChatMessageListAdapter.this)).getIconFont());
            this.iconAttachmentDownloadException.setTypeface(AppearanceManager.getInstance(ChatMessageListAdapter.access$000(ChatMessageListAdapter.this)).getIconFont());
        }

        @Override
        public void bind(final ChatMessageInfo item) {
            super.bind(item);
            this.lytAttachmentDownloadException.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (ChatMessageListAdapter.access$300(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this)) {
                                return;
                            }
                            if (ChatMessageListAdapter.access$200(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this) != null) {
                                ChatMessageListAdapter.access$200(ChatMessageListAdapter.this).onExceptionIconClick(item, getAdapterPosition());
                            }
                        }
                    }
            );
        }
    }

    public class ChatListContactDocumentViewHolder extends ChatListViewHolder {
        protected TextView iconAttachmentDownloadException;
        protected RelativeLayout lytContactDocumentInner;
        protected TextView txtAttachmentStatusProgress;
        protected ImageView imgContactDocument;
        protected RelativeLayout lytAttachmentStatus;
        protected RelativeLayout lytContactDocument;
        protected TextView txtContactDocument;
        protected TextView txtDocumentExtension;
        protected TextView txtAttachmentStatus;
        protected RelativeLayout lytAttachmentDownloadException;
        protected TextView txtContactDocumentName;
        protected TextView txtAttachmentDownloadException;
        protected CircleProgressBar circularProgressAttachmentStatus;

        public ChatListContactDocumentViewHolder(View view) {
            super(view);
            this.lytContactDocument = (RelativeLayout) view.findViewById(R.id.lyt_contact_document);
            this.lytContactDocumentInner = (RelativeLayout) view.findViewById(R.id.lyt_contact_document_inner);
            this.txtContactDocument = (TextView) view.findViewById(R.id.txt_contact_document);
            this.txtContactDocumentName = (TextView) view.findViewById(R.id.txt_contact_document_name);
            this.txtDocumentExtension = (TextView) view.findViewById(R.id.txt_document_extension);
            this.imgContactDocument = (ImageView) view.findViewById(R.id.img_contact_document);
            this.lytAttachmentStatus = (RelativeLayout) view.findViewById(R.id.lyt_attachment_status);
            this.txtAttachmentStatus = (TextView) view.findViewById(R.id.txt_attachment_status);
            this.txtAttachmentStatusProgress = (TextView) view.findViewById(R.id.txt_attachment_status_progress);
            this.circularProgressAttachmentStatus = (CircleProgressBar) view.findViewById(R.id.progress_attachment_status);
            this.lytAttachmentDownloadException = (RelativeLayout) view.findViewById(R.id.lyt_attachment_download_exception);
            this.txtAttachmentDownloadException = (TextView) view.findViewById(R.id.txt_attachment_download_exception);
            this.iconAttachmentDownloadException = (TextView) view.findViewById(R.id.icon_attachment_download_exception);
            this.iconAttachmentDownloadException.setTypeface(AppearanceManager.getInstance(ChatMessageListAdapter.access$000(ChatMessageListAdapter.this)).getIconFont());
        }

        @Override
        public void bind(final ChatMessageInfo item) {
            super.bind(item);
            this.lytAttachmentDownloadException.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (ChatMessageListAdapter.access$300(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this)) {
                                return;
                            }
                            if (ChatMessageListAdapter.access$200(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this) != null) {
                                ChatMessageListAdapter.access$200(ChatMessageListAdapter.this).onExceptionIconClick(item, getAdapterPosition());
                            }
                        }
                    }
            );
        }
    }

    public class ChatListPrivateViewHolder extends ChatListViewHolder {
        protected TextView txtAttachmentStatusProgress;
        protected RelativeLayout lytAttachmentStatus;
        protected LinearLayout lytCountdownOrError;
        protected ImageView imgCountdownOrError;
        protected ImageView imgPlaceMarker;
        protected TextView txtCountdownOrError;
        protected RelativeLayout lytPrivateMsg;
        protected TextView iconAttachmentDownloadException;
        protected RelativeLayout lytAttachmentDownloadException;
        protected TextView txtAttachmentDownloadException;
        protected CircleProgressBar circularProgressAttachmentStatus;
        protected TextView txtAttachmentStatus;

        public ChatListPrivateViewHolder(View view) {
            super(view);
            this.lytPrivateMsg = (RelativeLayout) view.findViewById(R.id.lyt_private_msg);
            this.lytCountdownOrError = (LinearLayout) view.findViewById(R.id.lyt_countdown_or_error);
            this.imgCountdownOrError = (ImageView) view.findViewById(R.id.img_countdown_or_error);
            this.imgPlaceMarker = (ImageView) view.findViewById(R.id.img_place_marker);
            this.txtCountdownOrError = (TextView) view.findViewById(R.id.txt_countdown_or_error);
            this.lytAttachmentStatus = (RelativeLayout) view.findViewById(R.id.lyt_attachment_status);
            this.txtAttachmentStatus = (TextView) view.findViewById(R.id.txt_attachment_status);
            this.txtAttachmentStatusProgress = (TextView) view.findViewById(R.id.txt_attachment_status_progress);
            this.circularProgressAttachmentStatus = (CircleProgressBar) view.findViewById(R.id.progress_attachment_status);
            this.lytAttachmentDownloadException = (RelativeLayout) view.findViewById(R.id.lyt_attachment_download_exception);
            this.txtAttachmentDownloadException = (TextView) view.findViewById(R.id.txt_attachment_download_exception);
            this.iconAttachmentDownloadException = (TextView) view.findViewById(R.id.icon_attachment_download_exception);
            this.iconAttachmentDownloadException.setTypeface(AppearanceManager.getInstance(ChatMessageListAdapter.access$000(ChatMessageListAdapter.this)).getIconFont());
        }

        @Override
        public void bind(final ChatMessageInfo item) {
            super.bind(item);
            this.lytAttachmentDownloadException.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (ChatMessageListAdapter.access$300(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this)) {
                                return;
                            }
                            if (ChatMessageListAdapter.access$200(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this) != null) {
                                ChatMessageListAdapter.access$200(ChatMessageListAdapter.this).onExceptionIconClick(item, getAdapterPosition());
                            }
                        }
                    }
            );
        }
    }

    static void initKeyTables() {
        decodeSeed = 6169468542775799026L;
        charBuffer = new char[]{};
    }

    private static String decryptBytes(int i, short s, byte b) {
        int value = b * 6 + 97;
        byte[] bArr = decodeBytes;
        int i2 = (i * 9) + 14;
        int i3 = 26 - (s * 22);
        byte[] result = new byte[i2];
        int i4 = 0;
        if (bArr == null) {
            int i5 = cycleIndex + 71;
            cycleOffset = i5 % 128;
            int i6 = cycleOffset + 27;
            cycleIndex = i6 % 128;
            value = i2 + i3 - 8;
            i3++;
        }
        while (true) {
            int i7 = i4 + 1;
            result[i4] = (byte) value;
            if (i7 == i2) {
                return new String(result, 0);
            }
            value = value + bArr[i3] - 8;
            i3++;
            i4 = i7;
        }
    }

    private static String decryptChars(int i, char c, int i2) {
        char[] cArr = new char[i2];
        int i3 = cycleIndex + 57;
        cycleOffset = i3 % 128;
        int i4 = 0;
        while (true) {
            if (i4 < i2) {
                cArr[i4] = (char) (charBuffer[i + i4] ^ ((char) ((i4 * decodeSeed) ^ c)));
                i4++;
            } else {
                String str = new String(cArr);
                int i5 = cycleIndex + 107;
                cycleOffset = i5 % 128;
                return str;
            }
        }
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Synthetic accessors used by the inner holders.
    static Context access$000(ChatMessageListAdapter a) { return a.con; }
    static OnItemClickListener access$200(ChatMessageListAdapter a) { return a.onItemClickListener; }
    static boolean access$300(ChatMessageListAdapter a) { return a.showSelectContentUi; }
    static int access$400(ChatMessageListAdapter a) { return a.selectedMessagesCount; }
    static int access$402(ChatMessageListAdapter a, int v) { return a.selectedMessagesCount = v; }
    static ScrollListener access$500(ChatMessageListAdapter a) { return a.scrollListener; }
    static ArrayList<BaseAdapterItem> access$600(ChatMessageListAdapter a) { return a.items; }
}
