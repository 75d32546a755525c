/*
 * Shows a drag-reorderable list that mixes favourite contacts with banner advertisement rows,
 * using one list that is also handed to the drag base class. Each position's item type picks the
 * row layout. Contact rows get an avatar, a formatted number and a swipe layout whose open, closed
 * and locked state is kept per contact local id. Edit mode shows the delete and reorder controls
 * and locks swiping; add-party mode leaves edit mode off and locks swiping on every bind. Row
 * clicks go to the listener, and delete removes the contact from the database on a background
 * thread and from the list at once.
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

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.fragments.BaseFragment;
import net.dalnevex.client.android.fragments.ContactsFragment;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.models.AdvantageAdapterItem;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

public class FavouriteListAdapter extends DragItemAdapter<BaseAdapterItem, DragItemAdapter.ViewHolder> {
    /**
     * View type for contact rows; onCreateViewHolder also uses the contact layout for any type it
     * does not know.
     */
    private final int SECONDARY_VIEW_TYPE_NORMAL = 1;
    private final int SECONDARY_VIEW_TYPE_ADVERTISEMENT = 2;

    private List<BaseAdapterItem> favouriteContactsList;
    private FavouriteContactsListListener favouriteContactsListListener;
    private Context context;
    private boolean mDragOnLongPress;
    private boolean editMode;
    /**
     * Keeps each swipe row's open or closed and locked state keyed by contact local id, so a
     * recycled view gets the right state back when bound to another contact.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * When true, setEditMode does nothing and every contact row has its swipe locked and closed on
     * each bind.
     */
    private boolean isAddParty;
    private RequestManager glideRequestManager;

    public interface FavouriteContactsListListener {
        void onFavouriteContactClicked(FavouriteContactInfo favouriteContactInfo);
        void onChatIconClicked(FavouriteContactInfo favouriteContactInfo);
    }

    /**
     * A null list is replaced by an empty one, so the list field is never null after construction
     * and can be appended to.
     */
    public FavouriteListAdapter(List<BaseAdapterItem> favouriteContactsList, FavouriteContactsListListener favouriteContactsListListener, boolean isAddParty, boolean mDragOnLongPress, RequestManager glideRequestManager, Context context) {
        this.favouriteContactsListListener = favouriteContactsListListener;
        this.mDragOnLongPress = mDragOnLongPress;
        if (favouriteContactsList != null) {
            this.favouriteContactsList = favouriteContactsList;
        } else {
            this.favouriteContactsList = new ArrayList<>();
        }

        this.context = context;
        // Ids come from getUniqueItemId, so a contact keeps the same id when it is dragged to a
        // new position.
        setHasStableIds(true);
        setItemList(this.favouriteContactsList);

        // At most one row can be swiped open at a time.
        viewBinderHelper.setOpenOnlyOne(true);
        this.isAddParty = isAddParty;

        this.glideRequestManager = glideRequestManager;
    }

    /**
     * Appends at the end and refreshes everything; a null or empty list changes nothing.
     */
    public void addItems(List<BaseAdapterItem> items) {
        if (items != null) {
            if (items.size() > 0 && favouriteContactsList != null) {
                favouriteContactsList.addAll(items);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Finds the position with indexOf, which compares by equals, and hands it to the base class's
     * position-based removeItem.
     */
    public void removeItem(BaseAdapterItem item) {
        if (favouriteContactsList != null) {
            removeItem(favouriteContactsList.indexOf(item));
        }
    }

    /**
     * New favourites go to the top, index 0, through the base class.
     */
    public void addItem(FavouriteContactInfo item) {
        if (item != null) {
            addItem(0, item);
        }
    }

    /**
     * Switches to the given list and gives it to the drag base class too; a null list is ignored
     * and the old items stay.
     */
    public void replaceAllItems(List<BaseAdapterItem> items) {
        if (items != null) {
            this.favouriteContactsList = items;
            setItemList(this.favouriteContactsList);

            notifyDataSetChanged();
        }
    }

    public int getCount() {
        return favouriteContactsList.size();
    }

    /**
     * Returns null for any position outside the list, for example -1 when a holder has no adapter
     * position.
     */
    public BaseAdapterItem getItem(int position) {
        if (position >= 0 && position < favouriteContactsList.size()) {
            return favouriteContactsList.get(position);
        }
        return null;
    }

    @Override
    public DragItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        DragItemAdapter.ViewHolder viewHolder;
        switch (viewType) {
            case SECONDARY_VIEW_TYPE_NORMAL:
            default: {
                View itemView = LayoutInflater.from
                    (viewGroup.getContext()).inflate(R.layout.item_list_favourite_contacts_adapter, viewGroup, false);
                viewHolder = new ViewHolder(itemView);
            }
            break;
            case SECONDARY_VIEW_TYPE_ADVERTISEMENT: {
                View itemView = LayoutInflater.from
                    (viewGroup.getContext()).inflate(R.layout.advertisement_favorites_layout, viewGroup, false);
                viewHolder = new ViewHolderSecondaryViewTypeAdvertisement(itemView);
            }
            break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DragItemAdapter.ViewHolder viewHolder, int position) {
        // The drag base class binds first, then the row content is filled in below.
        super.onBindViewHolder(viewHolder, position);

        BaseAdapterItem baseAdapterItem = getItem(position);

        if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.ADVERTISEMENT)) {
            AdvantageAdapterItem advantageAdapterItem = (AdvantageAdapterItem) baseAdapterItem;
            ViewHolderSecondaryViewTypeAdvertisement adViewHolder = (ViewHolderSecondaryViewTypeAdvertisement) viewHolder;

            // An ad is requested only when the item has a non-empty position id and the container
            // holds exactly one child.
            if (!TextUtils.isEmpty(advantageAdapterItem.getAdvertisementPositionId())) {
                if (((ViewHolderSecondaryViewTypeAdvertisement) viewHolder).advertisementContainer.getChildCount() == 1) {
                    ((ContactsFragment) favouriteContactsListListener).initAd(adViewHolder.advertisementContainer, advantageAdapterItem.getAdvertisementPositionId(), BaseFragment.AdType.BANNER);
                }
            }
        } else {
            // Every item that is not an advertisement is treated as a FavouriteContactInfo.
            final FavouriteContactInfo favouriteContactInfo = (FavouriteContactInfo) baseAdapterItem;
            final ViewHolder holder = (ViewHolder) viewHolder;

            // Image loading errors are caught and logged, so the name, number and controls below
            // are still bound.
            try {
                if (favouriteContactInfo.getImageUri() != null) {
                    // A 25 dp corner radius on a 50 dp square image, after center-crop, gives a
                    // round avatar. Both sizes go through ScreenUtil.dpToPx.
                    glideRequestManager
                            .load(favouriteContactInfo.getImageUri())
                            .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(context.getResources(), 25)))
                            .override((int) ScreenUtil.dpToPx(context.getResources(), 50), (int) ScreenUtil.dpToPx(context.getResources(), 50))
                            .into(holder.imgContact);
                } else {
                    // With no image URI the default avatar is loaded at the same 50 dp size, with
                    // no crop or rounding.
                    glideRequestManager
                            .load(R.drawable.icon_empty_avatar_user_info)
                            .override((int) ScreenUtil.dpToPx(context.getResources(), 50), (int) ScreenUtil.dpToPx(context.getResources(), 50))
                            .into(holder.imgContact);
                }
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }

            holder.txtName.setText(favouriteContactInfo.getName());
            holder.txtNumber.setText(PhoneUtil.formatNumber(favouriteContactInfo.getIdentity(), context));

            // The reorder lines view is the drag handle passed to the ViewHolder, so hiding it
            // outside edit mode leaves no handle to drag by.
            if (isEditMode()) {
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.imgReorderLines.setVisibility(View.VISIBLE);
            } else {
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgReorderLines.setVisibility(View.GONE);
            }

            // Swipe state is re-bound on every bind because the holder may last have shown another
            // contact.
            bindViewBinderHelper(holder.swipeRevealLayout, favouriteContactInfo);

            // Listeners are set again on each bind; they look up the item when the event happens.
            holder.bind();
            holder.lytMain.requestLayout();

            AppearanceManager.getInstance(context).applyListItemStyle(holder.lytMain);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Entering edit mode locks and closes each contact's swipe row, and leaving it unlocks them;
     * ad rows are skipped. The full refresh then shows or hides the delete and reorder views on
     * visible rows.
     */
    public void setEditMode(boolean editMode) {
        if (!isAddParty) {
            this.editMode = editMode;

            for (BaseAdapterItem baseAdapterItem : favouriteContactsList) {
                if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    FavouriteContactInfo favouriteContactInfo = (FavouriteContactInfo) baseAdapterItem;
                    if (editMode) {
                        viewBinderHelper.lockSwipe(favouriteContactInfo.getLocalId());
                        closeLayout(favouriteContactInfo);
                    } else {
                        viewBinderHelper.unlockSwipe(favouriteContactInfo.getLocalId());
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public long getUniqueItemId(int position) {
        if (position >= 0 && favouriteContactsList != null && position < favouriteContactsList.size()) {
            BaseAdapterItem baseAdapterItem = favouriteContactsList.get(position);
            if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                return Long.parseLong(((FavouriteContactInfo) baseAdapterItem).getLocalId());
            }
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < favouriteContactsList.size()) {
            BaseAdapterItem baseAdapterItem = favouriteContactsList.get(position);
            if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.ADVERTISEMENT)) {
                return SECONDARY_VIEW_TYPE_ADVERTISEMENT;
            }
        }
        return SECONDARY_VIEW_TYPE_NORMAL;
    }

    private void closeLayout(FavouriteContactInfo favouriteContactInfo) {
        if (favouriteContactInfo != null) {
            viewBinderHelper.closeLayout(favouriteContactInfo.getLocalId());
        }
    }

    /**
     * Does nothing if either argument is null. In add-party mode the swipe is locked and closed
     * right after binding, so these rows can never be swiped open.
     */
    private void bindViewBinderHelper(SwipeRevealLayout swipeRevealLayout, FavouriteContactInfo favouriteContactInfo) {
        if (swipeRevealLayout != null && favouriteContactInfo != null) {
            viewBinderHelper.bind(swipeRevealLayout, favouriteContactInfo.getLocalId());

            if (isAddParty) {
                viewBinderHelper.lockSwipe(favouriteContactInfo.getLocalId());
                closeLayout(favouriteContactInfo);
            }
        }
    }

    /**
     * Passes the reorder-lines id as the drag handle and mDragOnLongPress to say whether a long
     * press also starts a drag.
     */
    class ViewHolder extends DragItemAdapter.ViewHolder {
        LinearLayout lytMain;
        ImageView imgContact, imgDelete, imgReorderLines;
        FrameLayout lytChatOpen;
        TextView txtName, txtNumber;
        SwipeRevealLayout swipeRevealLayout;

        ViewHolder(final View itemView) {
            super(itemView, R.id.img_reorder_lines, mDragOnLongPress);
            imgContact = (ImageView) itemView.findViewById(R.id.img_contact);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
            imgReorderLines = (ImageView) itemView.findViewById(R.id.img_reorder_lines);
            txtName = (TextView) itemView.findViewById(R.id.txt_name_contact);
            txtNumber = (TextView) itemView.findViewById(R.id.txt_number_contact);
            swipeRevealLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipe_reveal_lyt);
            lytMain = (LinearLayout) itemView.findViewById(R.id.lyt_main_container);
            lytChatOpen = (FrameLayout) itemView.findViewById(R.id.lyt_chat_open);
        }

        /**
         * Each handler reads getAdapterPosition when the event happens, not the position at bind
         * time, so it acts on the row's current item after moves or removals.
         */
        public void bind() {
            lytChatOpen.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The chat action fires on touch-down, not on release, and returning true
                    // takes the press; other actions return false and are not handled here.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        final int position = getAdapterPosition();

                        BaseAdapterItem baseAdapterItem = getItem(position);
                        if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                            FavouriteContactInfo favouriteContactInfo = (FavouriteContactInfo) baseAdapterItem;
                            if (favouriteContactsListListener != null) {
                                favouriteContactsListListener.onChatIconClicked(favouriteContactInfo);
                            }
                            // Closes this contact's swipe row once the chat callback has been
                            // called.
                            closeLayout(favouriteContactInfo);
                        }
                        return true;
                    }
                    return false;
                }
            });

            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();

                    BaseAdapterItem baseAdapterItem = getItem(position);
                    if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        FavouriteContactInfo favouriteContactInfo = (FavouriteContactInfo) baseAdapterItem;

                        if (favouriteContactsListListener != null) {
                            favouriteContactsListListener.onFavouriteContactClicked(favouriteContactInfo);
                        }
                        closeLayout(favouriteContactInfo);
                    }
                }
            });

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    BaseAdapterItem baseAdapterItem = getItem(position);

                    if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        final FavouriteContactInfo favouriteContactInfo = (FavouriteContactInfo) baseAdapterItem;

                        // The database delete runs on the thread pool, off the UI thread. The row
                        // is removed from the list right away without waiting for it.
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                QueryDataSource.getInstance(context).getFavouriteContactDatabaseController()
                                        .deleteFavouriteContact(favouriteContactInfo);
                            }
                        });
                        // The position is read again at this point and removed through the base
                        // class's removeItem.
                        removeItem(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Holds only the container that initAd is given for banner rows; it passes the same
     * drag-handle settings as contact rows.
     */
    class ViewHolderSecondaryViewTypeAdvertisement extends DragItemAdapter.ViewHolder {
        RelativeLayout advertisementContainer;

        ViewHolderSecondaryViewTypeAdvertisement(final View itemView) {
            super(itemView, R.id.img_reorder_lines, mDragOnLongPress);
            advertisementContainer = (RelativeLayout) itemView.findViewById(R.id.advertisementContainer);
        }
    }
}
