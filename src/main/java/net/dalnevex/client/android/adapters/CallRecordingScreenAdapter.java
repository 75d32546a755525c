/*
 * Backs a RecyclerView list of call recordings, one swipeable row per CallRecording. The adapter
 * keeps the list it was given (or an empty one), and its add, replace and remove methods edit that
 * list and then notify the view. On each bind, configureSecondaryViewTypeNormal fills a row from
 * its item and ties the row's SwipeRevealLayout to the item's identifier through one shared
 * ViewBinderHelper. bind() then attaches the tap, long-press and delete handlers. Each handler
 * looks up the item at the row's current adapter position, reports it through
 * CallRecordingScreenAdapterListener and closes that item's swipe layout.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.CallRecording;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

import org.jetbrains.annotations.NotNull;

public class CallRecordingScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for resources, strings, colors and AppearanceManager lookups, both in binding and in
     * the view holder constructor.
     */
    Context context;

    /**
     * This is the only view type: getItemViewType always returns it, so the switches in
     * onCreateViewHolder and onBindViewHolder always take this case.
     */
    private final int VIEW_TYPE_NORMAL = 0;
    /**
     * Remembers the open or closed swipe state per item identifier, so a recycled row shows the
     * state of the item it now holds rather than the one it held before.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private List<CallRecording> mList;
    private CallRecordingScreenAdapterListener callRecordingScreenAdapterListener;
    private RequestManager glideRequestManager;


    /**
     * A null list becomes an empty one; otherwise the caller's list object itself is kept, so
     * edits made through either reference change the same rows.
     */
    public CallRecordingScreenAdapter(List<CallRecording> list, CallRecordingScreenAdapterListener callRecordingScreenAdapterListener, RequestManager requestManager, Context context) {
        this.callRecordingScreenAdapterListener = callRecordingScreenAdapterListener;
        if (list != null) {
            mList = list;
        } else {
            mList = new ArrayList<>();
        }
        this.context = context;
        // Stable ids come from getItemId below, letting RecyclerView match rows across
        // notifyDataSetChanged calls.
        setHasStableIds(true);
        // Opening one row's swipe closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
        glideRequestManager = requestManager;
    }

    public List<CallRecording> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Out-of-range positions give null instead of throwing; the event handlers depend on this when
     * getAdapterPosition returns -1 for a row that is no longer bound.
     */
    public CallRecording getItem(int position) {
        if (position < 0 || position >= mList.size()) return null;
        return mList.get(position);
    }

    /**
     * The id is the item's hashCode, so it is only as stable as CallRecording.hashCode; a position
     * outside the list returns the position itself.
     */
    @Override
    public long getItemId(int position) {
        if (mList != null && position >= 0 && position < mList.size()) {
            return mList.get(position).hashCode();
        } else {
            return position;
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Works as an upsert using equals via indexOf: for [A, B, C], adding an item equal to B
     * removes B and puts the new one back at index 1, while a new D goes to index 0, the top.
     */
    public void addItem(CallRecording item) {
        if (item != null) {
            int index = mList.indexOf(item);
            if (index < 0) index = 0;
            else mList.remove(index);

            mList.add(index, item);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the end of the current list and redraws every row.
     */
    public void addItems(List<CallRecording> list) {
        if (list != null) {
            if (mList == null) mList = list;
            else mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in the given list object; a null argument is ignored and the current list stays.
     */
    public void replaceItems(List<CallRecording> list) {
        if (list != null) {
            mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Uses a single-row removal notice so the view can animate it; rows after the removed one
     * shift up by one position.
     */
    public void removeItemAt(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes only the first item equal to the argument; an item not in the list changes nothing.
     */
    public void removeItem(CallRecording item) {
        if (item != null) {
            int index = mList.indexOf(item);
            if (index >= 0) {
                mList.remove(index);
                notifyItemRemoved(index);
            }
        }
    }


    /**
     * Called after every row event so the swiped-open delete area does not stay open.
     */
    private void closeLayout(CallRecording item) {
        if (item != null) {
            viewBinderHelper.closeLayout(item.getIdentifier());
        }
    }


    /**
     * The holder would stay null only for a view type other than VIEW_TYPE_NORMAL, which
     * getItemViewType never returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;

        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_call_recording_adapter, parent, false);
                viewHolder = new ViewHolderSecondaryViewTypeNormal(v);
                break;
        }
        return viewHolder;
    }


    /**
     * Keyed on the item's identifier, which is also what closeLayout uses, so both must refer to
     * the same value.
     */
    private void bindViewBinderHelper(SwipeRevealLayout swipe_reveal_lyt, CallRecording item) {
        if (swipe_reveal_lyt != null && item != null) {
            viewBinderHelper.bind(swipe_reveal_lyt, item.getIdentifier());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // When the position is out of range the item is null, and nothing is configured.
        CallRecording item = getItem(position);

        if (item != null) {
            switch (viewType) {
                case VIEW_TYPE_NORMAL:
                    configureSecondaryViewTypeNormal(item, (ViewHolderSecondaryViewTypeNormal) holder);
                    break;
            }
        }
    }

    private void configureSecondaryViewTypeNormal(CallRecording item, ViewHolderSecondaryViewTypeNormal viewHolder) {
        if (item != null) {

            // The processing overlay shows for every status other than completed.
            viewHolder.lytProcessing.setVisibility((item.getStatus() == CallRecording.Status.completed) ? View.GONE : View.VISIBLE);

            // Secure call icon
            try {
                // Both branches make the icon visible and differ only in drawable; any exception
                // from the metadata or Glide is logged so the rest of the row still binds.
                if (item.getMetadata().isSecure) {
                    viewHolder.imgIconSecure.setVisibility(View.VISIBLE);
                    glideRequestManager.load(R.drawable.icon_secure_call_ok).into(viewHolder.imgIconSecure);
                } else {
                    viewHolder.imgIconSecure.setVisibility(View.VISIBLE);
                    glideRequestManager.load(R.drawable.icon_secure_call_down).into(viewHolder.imgIconSecure);
                }
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }


            // Contact avatar
            try {
                // A 25 dp corner radius on a 50 dp image is half the side, which rounds the avatar
                // into a circle; a null or empty URI loads the placeholder at the same 50 dp size.
                if (!TextUtils.isEmpty(item.getRemotePartyImageUri())) {
                    RequestBuilder<Drawable> requestBuilder =
                            glideRequestManager
                                    .load(item.getRemotePartyImageUri())
                                    .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(context.getResources(), 25)));

                    requestBuilder.override((int) ScreenUtil.dpToPx(context.getResources(), 50), (int) ScreenUtil.dpToPx(context.getResources(), 50))
                            .into(viewHolder.imgContact);
                } else {
                    RequestBuilder<Drawable> requestBuilder =
                            glideRequestManager.load(R.drawable.icon_empty_avatar_user_info);

                    requestBuilder.override((int) ScreenUtil.dpToPx(context.getResources(), 50), (int) ScreenUtil.dpToPx(context.getResources(), 50))
                            .into(viewHolder.imgContact);
                }
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }

            // Name
            if (!TextUtils.isEmpty(item.getRemotePartyName())) {
                viewHolder.txtName.setText(item.getRemotePartyName());
                viewHolder.txtName.setTextColor(context.getResources().getColor(R.color.call_recordings_fragment_list_item_name_text));
                viewHolder.txtNumber.setText(PhoneUtil.formatNumber(item.getRemotePartyIdentity(), context));
                viewHolder.txtNumber.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txtName.setText(PhoneUtil.formatNumber(item.getRemotePartyIdentity(), context));
                viewHolder.txtName.setTextColor(context.getResources().getColor(R.color.call_recordings_fragment_list_item_number_text));
                viewHolder.txtNumber.setVisibility(View.GONE);
            }

            // Icon call incoming or outgoing
            if (item.getMetadata().direction == CallHistoryModelInfo.CallType.INCOMING) {
                viewHolder.txtIconIncomingOutGoingCalls.setText(context.getString(R.string.icon_list_incoming_calls));
            } else {
                viewHolder.txtIconIncomingOutGoingCalls.setText(context.getString(R.string.icon_list_outgoing_calls));
            }

            // Call ago
            if (item.getMetadata().startTimestamp > 0) {
                long l = System.currentTimeMillis() - item.getTimestamp();
                viewHolder.txtCallAgo.setText(DateUtil.getTimeAgo(l));
            }


            // Bind for swipe reveal layout
            bindViewBinderHelper(viewHolder.swipeRevealLayout, item);
        }
        // Runs on every bind and replaces the previous listeners, so a recycled row carries only
        // one set of handlers.
        viewHolder.bind();

        // Asks lytMain to measure and lay out again now that its text and images have changed.
        viewHolder.lytMain.requestLayout();

        // Styling is applied last on every bind, after the content is set.
        AppearanceManager.getInstance(context).applyListItemStyle(viewHolder.lytMain);
    }


    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }

    /**
     * Each callback gets the item and its adapter position at the moment of the event; the item is
     * null when the position is -1.
     */
    public interface CallRecordingScreenAdapterListener {
        void onAdapterItemClicked(CallRecording item, int position);

        void onDeleteIconClicked(CallRecording item, int position);

        void onLongItemClicked(CallRecording item, int position);
    }


    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    class ViewHolderSecondaryViewTypeNormal extends RecyclerView.ViewHolder {
        ImageView imgContact;
        ImageView imgIconSecure;
        TextView txtName;
        TextView txtNumber;
        TextView txtCallAgo;
        TextView txtIconIncomingOutGoingCalls;
        FrameLayout lytDelete;
        RelativeLayout lytProcessing;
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
            lytDelete = itemView.findViewById(R.id.lyt_delete);
            lytProcessing = itemView.findViewById(R.id.lyt_processing);
            lytMain = itemView.findViewById(R.id.lyt_main);
            lytSecondary = itemView.findViewById(R.id.lyt_secondary);
            swipeRevealLayout = itemView.findViewById(R.id.swipe_reveal_lyt);


            // The direction text view uses the icon font, so the incoming and outgoing strings set
            // while binding draw as glyphs.
            txtIconIncomingOutGoingCalls.setTypeface(AppearanceManager.getInstance(context).getIconFont());

        }

        public void bind() {
            // Acts only on ACTION_DOWN and consumes it; every other touch action returns false and
            // is passed on.
            lytDelete.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    // The position is read when the event happens, not when the row was bound, so
                    // it reflects removals made since.
                    int pos = getAdapterPosition();
                    CallRecording item = CallRecordingScreenAdapter.this.getItem(pos);
                    if (callRecordingScreenAdapterListener != null) {
                        callRecordingScreenAdapterListener.onDeleteIconClicked(item, pos);
                    }

                    closeLayout(item);
                    return true;
                }
            });

            // A tap on the main area reports the item and then closes any open swipe on it.
            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    CallRecording item = CallRecordingScreenAdapter.this.getItem(pos);
                    if (callRecordingScreenAdapterListener != null) {
                        callRecordingScreenAdapterListener.onAdapterItemClicked(item, pos);
                    }

                    closeLayout(item);
                }
            });


            // Returning true consumes the long press, so the click listener does not also fire for
            // the same gesture.
            lytMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = getAdapterPosition();
                    CallRecording item = CallRecordingScreenAdapter.this.getItem(pos);
                    if (callRecordingScreenAdapterListener != null) {
                        callRecordingScreenAdapterListener.onLongItemClicked(item, pos);
                    }

                    closeLayout(item);
                    return true;
                }
            });


        }
    }
}
