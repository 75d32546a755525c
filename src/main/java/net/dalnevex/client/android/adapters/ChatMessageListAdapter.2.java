package net.dalnevex.client.android.adapters;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Iterator;
import net.dalnevex.client.android.fragments.BaseFragment;
import net.dalnevex.client.android.fragments.ChatFragment;
import net.dalnevex.client.android.models.AdvantageAdapterItem;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.utils.LogUtil;

public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Rolling counters, advanced by the adapter's methods and checked for parity.
    private static int cyclecIndex = 1;
    private static int cyclecOffset = 0;
	private ArrayList<BaseAdapterItem> items;
	private ScrollListener scrollListener;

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
	public class ChatListSystemGroupServiceViewHolder extends RecyclerView.ViewHolder {
		protected ChatMessageInfo chatMessageInfo;
		protected RelativeLayout lytMain;
		protected TextView txtContent;

		public ChatListSystemGroupServiceViewHolder(View itemView) {
			super(itemView);
			lytMain = itemView.findViewById(net.dalnevex.client.android.R.id.lyt_main);
			txtContent = itemView.findViewById(net.dalnevex.client.android.R.id.txt_content);
		}

		public void bind(ChatMessageInfo item) {
            this.chatMessageInfo = item;
            this.txtContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter's click listener is read at click time, so a listener set after
                    // binding still receives clicks. A null item is never reported.
                    if (ChatMessageListAdapter.this.onItemClickListener != null && item != null) {
                        ChatMessageListAdapter.this.onItemClickListener.onSystemMessageClick(item);
                    }
                }
            });
        }
    }

    /**
     * Holder whose container receives the ad view. Its child count tells whether an ad was already
     * loaded into it.
     */
    public class ChatListAdvertisementViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout advertisementContainer;

        public ChatListAdvertisementViewHolder(View itemView) {
            super(itemView);
            advertisementContainer = itemView.findViewById(net.dalnevex.client.android.R.id.advertisementContainer);
        }
    }
}
