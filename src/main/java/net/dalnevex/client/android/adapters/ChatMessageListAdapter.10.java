package net.dalnevex.client.android.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.QuoteMessagePayload;

public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for taps, long presses, selection changes and audio controls on list rows.
     */
    public interface OnItemClickListener {
        void onShowMultiSelectUi();

        void onMessageSelectUnSelect(int count);

        void onItemClick(ChatMessageInfo chatMessageInfo);

        void onExceptionIconClick(ChatMessageInfo chatMessageInfo, int pos);

        void onItemLongClick(View view, ChatMessageInfo chatMessageInfo, int pos);

        void onAudioMsgPlayPauseClicked(boolean isPlaying, ChatMessageInfo chatMessageInfo);

        void onAudioMsgSeekBarProgressChanged(int progress, ChatMessageInfo chatMessageInfo);

        void onSystemMessageClick(ChatMessageInfo chatMessageInfo);
    }

    /**
     * Callbacks for list position and for programmatic scrolling to an item.
     */
    public interface ScrollListener {
        void onDisplay(int pos, ChatMessageInfo chatMessageInfo);

        void onFirstVisibleItem(int pos);

        void scrollListToSpecifiedPosition(int pos);
    }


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

    public class ChatListSystemGroupServiceViewHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout lytMain;
        protected TextView txtContent;
        protected ChatMessageInfo chatMessageInfo;

        public ChatListSystemGroupServiceViewHolder(View itemView) {
            super(itemView);
            lytMain = itemView.findViewById(R.id.lyt_main);
            txtContent = itemView.findViewById(R.id.txt_content);
        }

        /**
         * Stores the message and rebinds the click listener. A tap is forwarded only when both the
         * listener and the message are non-null.
         */
        public void bind(final ChatMessageInfo chatMessageInfo) {
            this.chatMessageInfo = chatMessageInfo;
            txtContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (access$200(ChatMessageListAdapter.this) != null && chatMessageInfo != null) {
                        access$200(ChatMessageListAdapter.this).onSystemMessageClick(chatMessageInfo);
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

    private int super$hashCode() {
        return super.hashCode();
    }

}
