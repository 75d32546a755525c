/*
 * Feeds a RecyclerView with call-history rows and banner advertisement slots, all taken from one
 * shared list of BaseAdapterItem. getItemViewType sorts each position into one of three kinds: an
 * advertisement row, a "normal" row for entries with a remote party name, or an "add" row
 * otherwise. onCreateViewHolder inflates the matching layout and onBindViewHolder sends the item
 * to the matching configure method. Rows are swipeable, and one ViewBinderHelper keyed by each
 * entry's local id keeps at most one row open and locks swiping in add-party mode and edit mode.
 * Taps on a row and its controls go to the CallHistoryScreenAdapterListener, and the synchronized
 * mutators change the list and then notify the RecyclerView.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.fragments.BaseFragment;
import net.dalnevex.client.android.fragments.HistoryFragment;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.AdvantageAdapterItem;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

public class HistoryScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. The three values must stay distinct, since a holder's type picks both its
     * layout and the cast applied to it when it is bound.
     */
    private final int SECONDARY_VIEW_TYPE_ADD = 0;
    private final int SECONDARY_VIEW_TYPE_NORMAL = 1;
    private final int SECONDARY_VIEW_TYPE_ADVERTISEMENT = 2;
    /**
     * Tracks the open or closed swipe state of each row by the string form of its local id, so the
     * state follows the entry rather than the recycled view; shared by binding, the click handlers
     * and setEditMode.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * Used for resources, strings, dp conversion and AppearanceManager lookups, including from the
     * inner holder classes.
     */
    Context context;
    private CallHistoryScreenAdapterListener callHistoryScreenAdapterListener;
    /**
     * The adapter works on this list directly; every position the RecyclerView hands in indexes
     * into it.
     */
    private List<BaseAdapterItem> mList;
    /**
     * When true each row shows its delete icon and its swipe is locked; changed only through
     * setEditMode.
     */
    private boolean editMode;
    /**
     * Fixed at construction. When true, swiping is locked and closed on every bind, and
     * setEditMode returns without doing anything.
     */
    private boolean isAddParty;
    private RequestManager glideRequestManager;

    public HistoryScreenAdapter(List<BaseAdapterItem> items, CallHistoryScreenAdapterListener callHistoryScreenAdapterListener, boolean isAddParty, RequestManager glideRequestManager, Context context) {
        this.callHistoryScreenAdapterListener = callHistoryScreenAdapterListener;

        // A null argument becomes a new empty list, so the other methods can call mList.size()
        // without a null check; a non-null list is kept as the same object, so later changes the
        // caller makes to it appear here.
        if (items != null)
            this.mList = items;
        else
            this.mList = new ArrayList<>();
        this.context = context;

        this.isAddParty = isAddParty;

        // Stable ids let the RecyclerView match rows across notifyDataSetChanged calls; the ids
        // come from getItemId below.
        setHasStableIds(true);
        // Only open one row at a time
        viewBinderHelper.setOpenOnlyOne(true);
        this.glideRequestManager = glideRequestManager;
    }

    public List<BaseAdapterItem> getList() {
        return mList;
    }

    /**
     * Same count as getItemCount but without the null guard.
     */
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns null outside 0..size-1, which includes the -1 that getAdapterPosition gives for a
     * row being removed, so the holder click handlers get null and do nothing.
     */
    public BaseAdapterItem getItem(int position) {
        if (position >= 0 && position < mList.size()) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, so it stays constant for an item only as long as that
        // item's hashCode does. A null list or an out-of-range position returns the position
        // itself.
        if (mList != null) {
            if (position >= 0 && position < mList.size()) {
                return mList.get(position).hashCode();
            }
        }
        return position;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Sums getCollapseItemCount over every CallHistoryModelInfo in the list; any other item kind
     * adds nothing. For example, entries with counts 2, 0 and 3 plus one advertisement give 5.
     */
    public int getOffset() {
        int offset = 0;
        if (mList != null) {
            for (BaseAdapterItem item : mList) {
                if (item instanceof CallHistoryModelInfo) {
                    offset += ((CallHistoryModelInfo) item).getCollapseItemCount();
                }
            }
        }
        return offset;
    }

    /**
     * Synchronized like the other mutators, so two list changes through this adapter never
     * interleave; null and non-DEFAULT items are ignored.
     */
    synchronized public void addItem(BaseAdapterItem item) {
        if (item == null) {
            return;
        }
        // Only DEFAULT items are handled, and each one is cast to CallHistoryModelInfo, so a
        // DEFAULT item of another class would fail the cast.
        if (item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
            CallHistoryModelInfo itemModel = (CallHistoryModelInfo) item;
            // An existing entry is replaced in place; a new one goes to the top
            int lastIndexCreated = 0;
            for (int i = 0; i < mList.size(); i++) {
                // The search stops at the first entry whose local id equals the new one, removes
                // it and reinserts the new item at that same index. So updating B in A, B, C keeps
                // the order A, B, C. The entry's local id is called with equals, so it must not be
                // null for a DEFAULT entry reached before a match.
                if (mList.get(i).getItemType().equals(BaseAdapterItem.ItemType.DEFAULT) && ((CallHistoryModelInfo) mList.get(i)).getLocalId().equals(itemModel.getLocalId())) {
                   lastIndexCreated = i;
                   mList.remove(i);
                   break;
                }
            }

            // With no match lastIndexCreated is still 0, which puts the new entry at position 0.
            mList.add(lastIndexCreated, item);
            // A full refresh is used because the call may replace an entry or insert one, and the
            // notify call does not say which happened.
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the end of the current list, or adopts the given list object itself when there is
     * none. A null argument changes nothing and sends no notification.
     */
    synchronized public void addItems(List<BaseAdapterItem> items) {
        if (items != null) {
            if (mList == null) {
                mList = items;
            } else {
                mList.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in the given list object rather than copying it; a null argument keeps the old list
     * and sends no notification.
     */
    synchronized public void replaceItems(List<BaseAdapterItem> items) {
        if (items != null) {
            mList = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions are ignored. A valid removal uses notifyItemRemoved, so only that row
     * animates out and later rows shift up by one.
     */
    synchronized public void removeItemAt(int position) {
        int index = -1;
        if (position >= 0 && position < mList.size()) {
            index = position;
            mList.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Drops every DEFAULT entry whose privacy identifier is non-empty, removing through the
     * iterator so the walk can delete while it runs. Advertisement entries and null entries stay.
     * The whole list is refreshed even when nothing was removed.
     */
    synchronized public void removePrivateItems() {
        ListIterator<BaseAdapterItem> iterator = mList.listIterator();
        while (iterator.hasNext()) {
            BaseAdapterItem baseItem = iterator.next();
            if (baseItem != null && baseItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                CallHistoryModelInfo item = (CallHistoryModelInfo) baseItem;
                if (!TextUtils.isEmpty(item.getPrivacyIdentifier())) {
                    iterator.remove();

                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matches by local id rather than by object identity, so a different CallHistoryModelInfo
     * carrying the same local id removes the stored entry. Only the first match is removed, and an
     * argument without a local id does nothing.
     */
    synchronized public void removeItem(CallHistoryModelInfo item) {
        if (item != null && item.getLocalId() != null) {
            int index = -1;
            for (int i = 0; i < mList.size(); i++) {
                BaseAdapterItem baseItem = mList.get(i);
                if (baseItem != null && baseItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    CallHistoryModelInfo callHistoryModelInfo = (CallHistoryModelInfo) mList.get(i);
                    if (item.getLocalId().equals(callHistoryModelInfo.getLocalId())) {
                        index = i;
                        break;
                    }
                }
            }
            if (index >= 0) {
                mList.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    /**
     * Closes the swipe under the same string key bindViewBinderHelper registers; a different key
     * would leave the row open.
     */
    private void closeLayout(CallHistoryModelInfo model) {
        if (model != null) {
            viewBinderHelper.closeLayout(String.valueOf(model.getLocalId()));
        }
    }

    /**
     * Must run on every bind so the helper puts this entry's saved open or closed state onto
     * whichever recycled layout now shows it.
     */
    private void bindViewBinderHelper(SwipeRevealLayout swipeRevealLayout, CallHistoryModelInfo model) {
        if (swipeRevealLayout == null || model == null) {
            return;
        }

        viewBinderHelper.bind(swipeRevealLayout, String.valueOf(model.getLocalId()));

        // In add-party mode the row is locked and forced closed on each bind, so a row opened
        // earlier cannot show its hidden actions.
        if (isAddParty) {
            // Lock swipe
            viewBinderHelper.lockSwipe(String.valueOf(model.getLocalId()));
            closeLayout(model);
        }
    }

    /**
     * The layout and holder class follow the code from getItemViewType. That method only returns
     * the three values handled here, so the switch always assigns a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case SECONDARY_VIEW_TYPE_ADD:
                view =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_history_screen_adapter_secondary_view_type_add,
                                parent, false);
                viewHolder = new ViewHolderSecondaryViewTypeAdd(view);
                break;
            case SECONDARY_VIEW_TYPE_NORMAL:
                view =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_history_screen_adapter_secondary_view_type_normal,
                                parent, false);
                viewHolder = new ViewHolderSecondaryViewTypeNormal(view);
                break;
            case SECONDARY_VIEW_TYPE_ADVERTISEMENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advertisement_layout, parent, false);
                viewHolder = new ViewHolderSecondaryViewTypeAdvertisement(view);
                break;
        }
        return viewHolder;
    }


    /**
     * The holder's own view type is used instead of recomputing it, so each cast matches the
     * layout the holder was created with. A position whose item is null is left unbound.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        BaseAdapterItem item = getItem(position);
        if (item != null) {
            int type = holder.getItemViewType();

            switch (type) {
                case SECONDARY_VIEW_TYPE_ADD:
                    configureSecondaryViewTypeAdd((CallHistoryModelInfo) item, (ViewHolderSecondaryViewTypeAdd) holder);
                    break;
                case SECONDARY_VIEW_TYPE_NORMAL:
                    configureSecondaryViewTypeNormal((CallHistoryModelInfo) item, (ViewHolderSecondaryViewTypeNormal) holder);
                    break;
                case SECONDARY_VIEW_TYPE_ADVERTISEMENT:
                    configureSecondaryViewTypeAdvertisement((net.dalnevex.client.android.models.AdvantageAdapterItem) item, (ViewHolderSecondaryViewTypeAdvertisement) holder);
                    break;
            }
        }
    }

    /**
     * Asks the listener, which is cast to HistoryFragment and so must be one, to load a banner
     * into the container. Loading happens only while the container has no children, so a recycled
     * holder that already shows an ad keeps it and no new request is made. An item with an empty
     * position id loads nothing.
     */
    private void configureSecondaryViewTypeAdvertisement(AdvantageAdapterItem item, ViewHolderSecondaryViewTypeAdvertisement holder) {
        if (item != null && !TextUtils.isEmpty(item.getAdvertisementPositionId()) && holder.advertisementContainer.getChildCount() == 0) {
            ((HistoryFragment) this.callHistoryScreenAdapterListener).initAd(holder.advertisementContainer, item.getAdvertisementPositionId(), BaseFragment.AdType.BANNER);
        }
    }

    /**
     * Binds an entry shown with the add layout. Each view that depends on the item is set in every
     * branch because the holder may still show an older entry. The delete icon, listeners and
     * appearance are applied even when the item is null.
     */
    private void configureSecondaryViewTypeAdd(CallHistoryModelInfo item, ViewHolderSecondaryViewTypeAdd holder) {
        if (item != null) {
            // The unread badge is always hidden in this row type.
            holder.imgUnReadCount.setVisibility(View.GONE);

            try {
                if (!TextUtils.isEmpty(item.getRemotePartyImageUri())) {
                    // The photo is center-cropped and sized to a 50 dp square with a 25 dp corner
                    // radius, half the side, which rounds it into a circle. With an empty URI the
                    // empty-avatar drawable is shown at the same size.
                    glideRequestManager.load(item.getRemotePartyImageUri())
                            .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(context.getResources(), 25)))
                            .override((int) ScreenUtil.dpToPx(context.getResources(), 50), (int) ScreenUtil.dpToPx(context.getResources(), 50))
                            .into(holder.imgContact);
                } else {
                    glideRequestManager.load(R.drawable.icon_empty_avatar_user_info)
                            .override((int) ScreenUtil.dpToPx(context.getResources(), 50), (int) ScreenUtil.dpToPx(context.getResources(), 50))
                            .into(holder.imgContact);
                }

            } catch (Exception ex) {
                // A failure while starting the image load is logged and the rest of the row still
                // binds.
                LogUtil.printStackTrace(ex);
            }

            try {
                // Secure calls show the ok icon, otherwise PSTN calls show the down icon, and all
                // other calls hide it. Visibility is set in each case so a recycled holder does
                // not keep an old icon.
                if (item.isSecure()) {
                    holder.imgIconSecure.setVisibility(View.VISIBLE);
                    glideRequestManager.load(R.drawable.icon_secure_call_ok).into(holder.imgIconSecure);
                } else if (item.getDestinationType() == CallHistoryModelInfo.DestinationType.PSTN) {
                    holder.imgIconSecure.setVisibility(View.VISIBLE);
                    glideRequestManager.load(R.drawable.icon_secure_call_down).into(holder.imgIconSecure);
                } else {
                    holder.imgIconSecure.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }
            // The name color is set here, before the missed-call check below that may override it.
            // With no remote party name the number line is cleared so an earlier entry's number
            // does not remain.
            holder.txtName.setText(item.getCallHistoryScreenRepresentableName(context));
            if (item.getRemotePartyName() != null && item.getRemotePartyName().length() > 0) {
                holder.txtName.setTextColor(context.getResources().getColor(R.color.history_fragment_list_item_name_text));
                holder.txtNumber.setText(PhoneUtil.formatNumber(item.getRemotePartyIdentity(), context));
            } else {
                holder.txtName.setTextColor(context.getResources().getColor(R.color.history_fragment_list_item_number_text));
                holder.txtNumber.setText("");
            }

            // Incoming and outgoing each pick their glyph from the icon font. Any result other
            // than SUCCESSFUL counts as missed and recolors the name while keeping the direction
            // glyph.
            if (item.getResult() == CallHistoryModelInfo.Result.SUCCESSFUL) {
                if (item.getType() == CallHistoryModelInfo.CallType.INCOMING) {
                    holder.txtIconIncomingOutGoingCalls.setText(context.getString(R.string.icon_list_incoming_calls));
                } else {
                    holder.txtIconIncomingOutGoingCalls.setText(context.getString(R.string.icon_list_outgoing_calls));
                }
            } else { // Missed call
                if (item.getType() == CallHistoryModelInfo.CallType.INCOMING) {
                    holder.txtIconIncomingOutGoingCalls.setText(context.getString(R.string.icon_list_incoming_calls));
                    holder.txtName.setTextColor(context.getResources().getColor(R.color.history_fragment_missed_call_text));
                } else {
                    holder.txtIconIncomingOutGoingCalls.setText(context.getString(R.string.icon_list_outgoing_calls));
                    holder.txtName.setTextColor(context.getResources().getColor(R.color.history_fragment_missed_call_text));
                }
            }

            // The elapsed time is in milliseconds from the call date to now, so a call 90 seconds
            // ago passes 90000 to DateUtil.getTimeAgo. With no date the previous text is left as
            // it was.
            if (item.getDate() != null) {
                Date currentDate = new Date();
                long difference = currentDate.getTime() - item.getDate().getTime();
                holder.txtCallAgo.setText(DateUtil.getTimeAgo(difference));
            }

            bindViewBinderHelper(holder.swipeRevealLayout, item);
        }
        // Sits outside the item null check, so the delete icon always follows the current edit
        // mode.
        if (isEditMode()) {
            holder.imgDelete.setVisibility(View.VISIBLE);
        } else {
            holder.imgDelete.setVisibility(View.GONE);
        }
        // Listeners are registered again on each bind. They read the position when the event
        // arrives, not at bind time, so later inserts and removals do not make them stale.
        holder.bind();

        // Asks for a new layout pass after the text and visibility changes above.
        holder.lytMain.requestLayout();

        // Apply appearance
        AppearanceManager.getInstance(context).applyListItemStyle(holder.lytMain);
    }

    /**
     * Binds an entry shown with the normal layout, which adds a favourite toggle. Unlike the add
     * layout, the name always starts in the regular name color before the missed-call check, and
     * the formatted number is always shown.
     */
    private void configureSecondaryViewTypeNormal(CallHistoryModelInfo item, ViewHolderSecondaryViewTypeNormal holder) {
        if (item != null) {

            // The filled or outline star follows isFavourite. getItemViewType only sends entries
            // with a non-null remote party name to this layout.
            if (item.getRemotePartyName() != null) {
                if (item.isFavourite()) {
                    glideRequestManager.load(R.drawable.icon_contacts_fav_filled).into(holder.imgIconFavourite);
                } else {
                    glideRequestManager.load(R.drawable.icon_contacts_fav).into(holder.imgIconFavourite);
                }
            }

            try {
                if (item.isSecure()) {
                    holder.imgIconSecure.setVisibility(View.VISIBLE);
                    glideRequestManager.load(R.drawable.icon_secure_call_ok).into(holder.imgIconSecure);
                } else if (item.getDestinationType() == CallHistoryModelInfo.DestinationType.PSTN) {
                    holder.imgIconSecure.setVisibility(View.VISIBLE);
                    glideRequestManager.load(R.drawable.icon_secure_call_down).into(holder.imgIconSecure);
                } else {
                    holder.imgIconSecure.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }


            holder.imgUnReadCount.setVisibility(View.GONE);

            try {
                // Only a null URI selects the empty-avatar drawable here; load failures are logged
                // and binding continues.
                if (item.getRemotePartyImageUri() != null) {
                    glideRequestManager.load(item.getRemotePartyImageUri())
                            .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(context.getResources(), 25)))
                            .override((int) ScreenUtil.dpToPx(context.getResources(), 50), (int) ScreenUtil.dpToPx(context.getResources(), 50))
                            .into(holder.imgContact);
                } else {
                    glideRequestManager.load(R.drawable.icon_empty_avatar_user_info)
                            .override((int) ScreenUtil.dpToPx(context.getResources(), 50), (int) ScreenUtil.dpToPx(context.getResources(), 50))
                            .into(holder.imgContact);
                }

            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }

            // As in the add layout, the missed-call branch below may replace this color, so the
            // order of these steps matters.
            holder.txtName.setText(item.getCallHistoryScreenRepresentableName(context));
            holder.txtName.setTextColor(context.getResources().getColor(R.color.history_fragment_list_item_name_text));
            holder.txtNumber.setText(PhoneUtil.formatNumber(item.getRemotePartyIdentity(), context));

            if (item.getResult() == CallHistoryModelInfo.Result.SUCCESSFUL) {
                if (item.getType() == CallHistoryModelInfo.CallType.INCOMING) {
                    holder.txtIconIncomingOutGoingCalls.setText(context.getString(R.string.icon_list_incoming_calls));
                } else {
                    holder.txtIconIncomingOutGoingCalls.setText(context.getString(R.string.icon_list_outgoing_calls));
                }
            } else { // Missed call
                if (item.getType() == CallHistoryModelInfo.CallType.INCOMING) {
                    holder.txtIconIncomingOutGoingCalls.setText(context.getString(R.string.icon_list_incoming_calls));
                    holder.txtName.setTextColor(context.getResources().getColor(R.color.history_fragment_missed_call_text));
                } else {
                    holder.txtIconIncomingOutGoingCalls.setText(context.getString(R.string.icon_list_outgoing_calls));
                    holder.txtName.setTextColor(context.getResources().getColor(R.color.history_fragment_missed_call_text));
                }
            }

            if (item.getDate() != null) {
                Date currentDate = new Date();
                long difference = currentDate.getTime() - item.getDate().getTime();
                holder.txtCallAgo.setText(DateUtil.getTimeAgo(difference));
            }

            // Binds the swipe state last among the item-based steps, using this entry's local id
            // as the key.
            bindViewBinderHelper(holder.swipeRevealLayout, item);
        }
        if (isEditMode()) {
            holder.imgDelete.setVisibility(View.VISIBLE);
        } else {
            holder.imgDelete.setVisibility(View.GONE);
        }
        holder.bind();

        holder.lytMain.requestLayout();

        // Apply appearance
        AppearanceManager.getInstance(context).applyListItemStyle(holder.lytMain);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Ignored in add-party mode, where swipes stay locked. Entering edit mode locks and closes
     * each call-history row; leaving it only unlocks them, so rows stay closed until swiped again.
     * The full refresh then rebinds every row to show or hide its delete icon.
     */
    public void setEditMode(boolean editMode) {
        if (isAddParty) {
            return;
        }
        this.editMode = editMode;
        for (BaseAdapterItem item : mList) {
            if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                if (editMode) {
                    viewBinderHelper.lockSwipe(String.valueOf(model.getLocalId()));
                    viewBinderHelper.closeLayout(String.valueOf(model.getLocalId()));
                } else {
                    viewBinderHelper.unlockSwipe(String.valueOf(model.getLocalId()));
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Advertisement items map to the advertisement type. Any other item with a non-null remote
     * party name, even an empty one, maps to the normal type. A null name, a null item or a
     * position outside the list falls back to the add type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < mList.size()) {
            BaseAdapterItem item = mList.get(position);
            if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.ADVERTISEMENT)) {
                return SECONDARY_VIEW_TYPE_ADVERTISEMENT;
            }

            // Every non-advertisement item is cast to CallHistoryModelInfo here.
            CallHistoryModelInfo model = (CallHistoryModelInfo) item;
            if (model != null) {
                if (model.getRemotePartyName() != null) {
                    return SECONDARY_VIEW_TYPE_NORMAL;
                }
            }
        }

        return SECONDARY_VIEW_TYPE_ADD;
    }

    /**
     * Every callback gets the touched entry and the adapter position read when the event arrived.
     */
    public interface CallHistoryScreenAdapterListener {
        void onAdapterItemClicked(CallHistoryModelInfo callHistoryModelInfo, int position);

        void onLongItemClicked(CallHistoryModelInfo callHistoryModelInfo, int position);

        void onDeleteIconClicked(CallHistoryModelInfo callHistoryModelInfo, int position);

        void onAddIconClicked(CallHistoryModelInfo callHistoryModelInfo, int position);

        void onCallIconClicked(CallHistoryModelInfo callHistoryModelInfo, int position);

        /**
         * isFav carries the entry's isFavourite value read at the touch, before anything the
         * listener changes.
         */
        void onFavIconClicked(CallHistoryModelInfo callHistoryModelInfo, int position, boolean isFav);

        void onChatIconClicked(CallHistoryModelInfo callHistoryModelInfo, int position);
    }

    /**
     * Holds the container that the banner view is added into.
     */
    class ViewHolderSecondaryViewTypeAdvertisement extends RecyclerView.ViewHolder {
        RelativeLayout advertisementContainer;

        ViewHolderSecondaryViewTypeAdvertisement(View view) {
            super(view);
            advertisementContainer = view.findViewById(R.id.advertisementContainer);
        }
    }

    /**
     * Holder for the add layout. Views are looked up once here and reused each time the holder is
     * recycled.
     */
    class ViewHolderSecondaryViewTypeAdd extends RecyclerView.ViewHolder {

        ImageView imgContact;
        ImageView imgIconSecure;
        TextView txtName;
        TextView txtNumber;
        TextView txtCallAgo;
        TextView txtIconIncomingOutGoingCalls;
        TextView imgUnReadCount;
        FrameLayout lytAdd;
        FrameLayout lytChatOpen;
        ImageView imgDelete;
        RelativeLayout lytMain;
        LinearLayout lytSecondary;
        SwipeRevealLayout swipeRevealLayout;

        ViewHolderSecondaryViewTypeAdd(View itemView) {
            super(itemView);
            imgContact = itemView.findViewById(R.id.img_contact);
            imgIconSecure = itemView.findViewById(R.id.img_secure);
            txtName = itemView.findViewById(R.id.txt_name_contact);
            txtNumber = itemView.findViewById(R.id.txt_number_contact);
            txtCallAgo = itemView.findViewById(R.id.txt_call_ago);
            txtIconIncomingOutGoingCalls = itemView.findViewById(R.id.txt_icon_incoming_outgoing_calls);
            imgUnReadCount = itemView.findViewById(R.id.img_unread_count);
            lytAdd = itemView.findViewById(R.id.lyt_add);
            lytChatOpen = itemView.findViewById(R.id.lyt_chat_open);
            imgDelete = itemView.findViewById(R.id.img_delete);
            lytMain = itemView.findViewById(R.id.lyt_main);
            lytSecondary = itemView.findViewById(R.id.lyt_secondary);
            swipeRevealLayout = itemView.findViewById(R.id.swipe_reveal_lyt);

            // The direction glyph is drawn with the app's icon font. It is set once per holder
            // because it does not depend on the item.
            txtIconIncomingOutGoingCalls.setTypeface(AppearanceManager.getInstance(context).getIconFont());

        }

        /**
         * Wires the row's controls. Each handler looks up the item at the current adapter position
         * and acts only for DEFAULT entries, so a row that is being removed does nothing.
         */
        public void bind() {
            // Reacts on ACTION_DOWN rather than on a full click, calling the listener and closing
            // the swipe at once. It returns true only for the down event.
            lytAdd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean handled = false;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            int position = getAdapterPosition();
                            BaseAdapterItem item = getItem(position);
                            if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                                CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                                if (callHistoryScreenAdapterListener != null) {
                                    callHistoryScreenAdapterListener.onAddIconClicked(model, position);
                                }
                                closeLayout(model);
                            }
                            handled = true;
                            break;
                    }
                    return handled;
                }
            });

            // A click also closes the row's swipe so it does not stay open after the listener
            // acts.
            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    BaseAdapterItem item = getItem(position);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                        if (callHistoryScreenAdapterListener != null) {
                            callHistoryScreenAdapterListener.onAdapterItemClicked(model, position);
                        }
                        closeLayout(model);
                    }
                }
            });

            // Always returns true, so the long press is consumed and no click follows it, even for
            // non-DEFAULT items.
            lytMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    BaseAdapterItem item = getItem(position);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                        if (callHistoryScreenAdapterListener != null) {
                            callHistoryScreenAdapterListener.onLongItemClicked(model, position);
                        }
                        closeLayout(model);
                    }

                    return true;
                }
            });

            // Removal is left to the listener; the row leaves the list only when one of the remove
            // methods is called.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    BaseAdapterItem item = getItem(position);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                        if (callHistoryScreenAdapterListener != null) {
                            callHistoryScreenAdapterListener.onDeleteIconClicked(model, position);
                        }
                    }
                }
            });

            // Same ACTION_DOWN handling as the add control, for opening the chat.
            lytChatOpen.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean handled = false;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            int position = getAdapterPosition();
                            BaseAdapterItem item = getItem(position);
                            if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                                CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                                if (callHistoryScreenAdapterListener != null) {
                                    callHistoryScreenAdapterListener.onChatIconClicked(model, position);
                                }
                                closeLayout(model);
                            }
                            handled = true;
                            break;
                    }
                    return handled;
                }
            });
        }
    }

    /**
     * Holder for the normal layout. It has the same views as the add holder, with the favourite
     * control and its icon in place of the add control.
     */
    class ViewHolderSecondaryViewTypeNormal extends RecyclerView.ViewHolder {
        ImageView imgContact;
        ImageView imgIconSecure;
        TextView txtName;
        TextView txtNumber;
        TextView txtCallAgo;
        TextView txtIconIncomingOutGoingCalls;
        TextView imgUnReadCount;
        FrameLayout lytChatOpen;
        FrameLayout lytFavourite;
        ImageView imgDelete;
        ImageView imgIconFavourite;
        RelativeLayout lytMain;
        LinearLayout lytSecondary;
        SwipeRevealLayout swipeRevealLayout;

        ViewHolderSecondaryViewTypeNormal(View itemView) {
            super(itemView);
            imgContact = itemView.findViewById(R.id.img_contact);
            imgIconSecure = itemView.findViewById(R.id.img_secure);
            txtName = itemView.findViewById(R.id.txt_name_contact);
            txtNumber = itemView.findViewById(R.id.txt_number_contact);
            txtCallAgo = itemView.findViewById(R.id.txt_call_ago);
            txtIconIncomingOutGoingCalls = itemView.findViewById(R.id.txt_icon_incoming_outgoing_calls);
            imgUnReadCount = itemView.findViewById(R.id.img_unread_count);
            lytChatOpen = itemView.findViewById(R.id.lyt_chat_open);
            lytFavourite = itemView.findViewById(R.id.lyt_favourite);
            imgDelete = itemView.findViewById(R.id.img_delete);
            imgIconFavourite = itemView.findViewById(R.id.img_icon_favourite);
            lytMain = itemView.findViewById(R.id.lyt_main);
            lytSecondary = itemView.findViewById(R.id.lyt_secondary);
            swipeRevealLayout = itemView.findViewById(R.id.swipe_reveal_lyt);

            // Set font
            txtIconIncomingOutGoingCalls.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        }

        /**
         * Wires the same controls as the add holder, with the favourite toggle in place of the add
         * control.
         */
        public void bind() {
            lytChatOpen.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean handled = false;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            int position = getAdapterPosition();
                            BaseAdapterItem item = getItem(position);
                            if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                                CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                                if (callHistoryScreenAdapterListener != null) {
                                    callHistoryScreenAdapterListener.onChatIconClicked(model, position);
                                }
                                closeLayout(model);
                            }
                            handled = true;
                            break;
                    }
                    return handled;
                }
            });

            // The listener receives the favourite state read from the model on ACTION_DOWN, and
            // then the swipe is closed.
            lytFavourite.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean handled = false;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            int position = getAdapterPosition();
                            BaseAdapterItem item = getItem(position);
                            if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                                CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                                if (callHistoryScreenAdapterListener != null) {
                                    callHistoryScreenAdapterListener.onFavIconClicked(model, position, model.isFavourite());
                                }
                                closeLayout(model);
                            }
                            handled = true;
                            break;
                    }
                    return handled;
                }
            });

            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    BaseAdapterItem item = getItem(position);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                        if (callHistoryScreenAdapterListener != null) {
                            callHistoryScreenAdapterListener.onAdapterItemClicked(model, position);
                        }
                        closeLayout(model);
                    }
                }
            });

            // Consumes every long press, as the add holder does.
            lytMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    BaseAdapterItem item = getItem(position);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                        if (callHistoryScreenAdapterListener != null) {
                            callHistoryScreenAdapterListener.onLongItemClicked(model, position);
                        }
                        closeLayout(model);
                    }
                    return true;
                }
            });

            // Removal is left to the listener, as in the add holder.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    BaseAdapterItem item = getItem(position);
                    if (item != null && item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        CallHistoryModelInfo model = (CallHistoryModelInfo) item;
                        if (callHistoryScreenAdapterListener != null) {
                            callHistoryScreenAdapterListener.onDeleteIconClicked(model, position);
                        }
                    }

                }
            });
        }
    }
}
