/*
 * RecyclerView adapter that shows one swipeable row per BackupModelInfo, with device name, age,
 * size and a status indicator. Each bind fills the row from its model and then attaches click,
 * long-click and delete-touch listeners. Those listeners look up the item at event time, report it
 * to BackupScreenAdapterListener and close that row's swipe layout. ViewBinderHelper tracks open
 * rows under the backup timestamp, which is also the stable item id, so both row identity and open
 * state depend on timestamps. The mutators either change mList in place or swap it out, then
 * notify RecyclerView.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.BackupModelInfo;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;
import net.dalnevex.client.android.utils.ScreenUtil;

import org.jetbrains.annotations.NotNull;

public class BackupScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type: getItemViewType always returns it, and onCreateViewHolder builds a
     * holder for no other value.
     */
    private final int VIEW_TYPE_NORMAL = 0;

    /**
     * The constructor and replaceItems keep the caller's list object itself rather than a copy, so
     * the caller and the adapter share one list.
     */
    private List<BackupModelInfo> mList;
    private BackupScreenAdapterListener backupScreenAdapterListener;

    /**
     * Used for color and dimension lookups while binding, and to reach AppearanceManager.
     */
    Context context;

    private RequestManager glideRequestManager;

    public BackupScreenAdapter(List<BackupModelInfo> list, BackupScreenAdapterListener backupScreenAdapterListener, RequestManager glideRequestManager, Context context) {
        this.backupScreenAdapterListener = backupScreenAdapterListener;
        if (list != null) {
            this.mList = list;
        } else {
            this.mList = new ArrayList<>();
        }

        this.context = context;

        // item ids are the backup timestamps
        setHasStableIds(true);
        // only one swipe layout may be open at a time
        viewBinderHelper.setOpenOnlyOne(true);

        this.glideRequestManager = glideRequestManager;
    }

    /**
     * Returns the live backing list; changes made through it are not announced to RecyclerView.
     */
    public List<BackupModelInfo> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Returns null instead of throwing for positions out of range, such as -1
     * (RecyclerView.NO_POSITION) from a holder that is no longer bound.
     */
    public BackupModelInfo getItem(int position) {
        BackupModelInfo item = null;
        if (position >= 0 && position < mList.size()) {
            item = mList.get(position);
        }
        return item;
    }

    /**
     * Stable ids need one id per entry, so entries are expected to carry distinct timestamps.
     * Out-of-range positions fall back to the position itself.
     */
    @Override
    public long getItemId(int position) {
        if (mList != null && position >= 0 && position < mList.size()) {
            return mList.get(position).getTimestampSeconds();
        }
        return position;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Matches by equals. An existing equal entry is replaced at its own index, while a new one
     * goes to the top. With [A, B, C], adding B2 equal to B gives [A, B2, C], and adding a new D
     * gives [D, A, B, C]. A null item is ignored.
     */
    public void addItem(BackupModelInfo item) {
        if (item != null) {
            int index = mList.indexOf(item);

            if (index < 0) {
                index = 0;
            } else {
                mList.remove(index);
            }

            mList.add(index, item);

            // Redraws every row, since either a replace or an insert may have happened.
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the current entries; a null argument changes nothing.
     */
    public void addItems(List<BackupModelInfo> items) {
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
     * Adopts the given list object itself; null is ignored and the old list is kept.
     */
    public void replaceItems(List<BackupModelInfo> items) {
        if (items != null) {
            mList = items;

            notifyDataSetChanged();
        }
    }

    public void removeItemAt(int position) {
        // only if position is within bounds
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            // Only this row is removed and animated; the other rows keep their views.
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes the first entry equal to item; if none matches, nothing is notified.
     */
    public void removeItem(BackupModelInfo item) {
        if (item != null) {
            int position = mList.indexOf(item);

            if (position >= 0) {
                mList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Uses the same timestamp key as bindViewBinderHelper, so it closes whichever row that backup
     * is currently bound to.
     */
    private void closeLayout(BackupModelInfo backupModelInfo) {
        if (backupModelInfo != null) {
            viewBinderHelper.closeLayout(String.valueOf(backupModelInfo.getTimestampSeconds()));
        }
    }

    /**
     * Binding by key lets ViewBinderHelper restore a row's open or closed state when a holder is
     * recycled for another backup.
     */
    private void bindViewBinderHelper(SwipeRevealLayout swipeRevealLayout, BackupModelInfo backupModelInfo) {
        if (swipeRevealLayout != null && backupModelInfo != null) {
            viewBinderHelper.bind(swipeRevealLayout, String.valueOf(backupModelInfo.getTimestampSeconds()));
        }
    }

    /**
     * Field initializers run before the constructor body, so this object already exists when the
     * constructor calls setOpenOnlyOne, even though it is declared later.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                View viewMyBroadcast1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_backup_adapter, parent, false);
                viewHolder = new BackupScreenAdapter.ViewHolderSecondaryViewTypeNormal(viewMyBroadcast1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackupModelInfo item = getItem(position);

        // For an out-of-range position the holder is left untouched.
        if (item != null) {
            switch (holder.getItemViewType()) {

                case VIEW_TYPE_NORMAL:
                    configureSecondaryViewTypeNormal(item, (BackupScreenAdapter.ViewHolderSecondaryViewTypeNormal) holder);
                    break;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }

    /**
     * An inner, not static, class so its listeners can reach the adapter's getItem, listener and
     * closeLayout.
     */
    class ViewHolderSecondaryViewTypeNormal extends RecyclerView.ViewHolder {

        ImageView imgStatus;

        TextView txtDeviceName;

        TextView txtBackupDate;

        TextView txtBackupSize;

        FrameLayout lytDelete;

        RelativeLayout lytMain;

        LinearLayout lytSecondary;

        SwipeRevealLayout swipeRevealLayout;

        ProgressBar progressBar;

        ViewHolderSecondaryViewTypeNormal(View itemView) {
            super(itemView);

            imgStatus = itemView.findViewById(R.id.img_status);
            txtDeviceName = itemView.findViewById(R.id.txt_device_name);
            txtBackupDate = itemView.findViewById(R.id.txt_backup_date);
            txtBackupSize = itemView.findViewById(R.id.txt_backup_size);
            lytDelete = itemView.findViewById(R.id.lyt_delete);
            progressBar = itemView.findViewById(R.id.progress_bar);
            lytMain = itemView.findViewById(R.id.lyt_main);
            lytSecondary = itemView.findViewById(R.id.lyt_secondary);
            swipeRevealLayout = itemView.findViewById(R.id.swipe_reveal_lyt);
        }

        /**
         * Called on every bind, so each call replaces the previous listeners rather than adding
         * more.
         */
        public void bind() {

            // Reacts on ACTION_DOWN, so delete fires as soon as the finger touches the area, not
            // on release; returning true claims the gesture.
            lytDelete.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN: {

                            // The position is read at event time rather than captured at bind, so
                            // it stays correct after rows above are inserted or removed. It can be
                            // -1, which gives a null item.
                            int adapterPosition = ViewHolderSecondaryViewTypeNormal.this.getAdapterPosition();
                            BackupModelInfo backupModelInfo = BackupScreenAdapter.this.getItem(adapterPosition);

                            if (backupScreenAdapterListener != null) {
                                backupScreenAdapterListener.onDeleteIconClicked(backupModelInfo, adapterPosition);
                            }

                            // Closes the swipe layout after the listener has run; a null item is
                            // skipped.
                            closeLayout(backupModelInfo);

                            return true;
                        }

                    }

                    return false;
                }
            });

            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int adapterPosition = ViewHolderSecondaryViewTypeNormal.this.getAdapterPosition();

                    BackupModelInfo backupModelInfo = BackupScreenAdapter.this.getItem(adapterPosition);

                    if (backupScreenAdapterListener != null) {
                        backupScreenAdapterListener.onAdapterItemClicked(backupModelInfo, adapterPosition);
                    }

                    closeLayout(backupModelInfo);
                }
            });

            // Returning true consumes the long press, so the click listener does not also fire.
            lytMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    int adapterPosition = ViewHolderSecondaryViewTypeNormal.this.getAdapterPosition();
                    BackupModelInfo backupModelInfo = BackupScreenAdapter.this.getItem(adapterPosition);

                    if (backupScreenAdapterListener != null) {
                        backupScreenAdapterListener.onLongItemClicked(backupModelInfo, adapterPosition);
                    }

                    closeLayout(backupModelInfo);

                    return true;
                }

            });

        }
    }

    private void configureSecondaryViewTypeNormal(final BackupModelInfo backupModelInfo, final BackupScreenAdapter.ViewHolderSecondaryViewTypeNormal viewHolder) {

        if (backupModelInfo != null) {

            // Transfers in progress show a spinner; every other status shows the status image
            // instead.
            if (backupModelInfo.getStatus() == BackupModelInfo.Status.downloading
                    || backupModelInfo.getStatus() == BackupModelInfo.Status.uploading) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.imgStatus.setVisibility(View.GONE);
            } else {
                viewHolder.progressBar.setVisibility(View.GONE);

                viewHolder.imgStatus.setVisibility(View.VISIBLE);
            }

            try {
                // Finished transfers get one color dot, while error, uploadable and downloadable
                // states get another. For any other status no new image is loaded into imgStatus.
                if (backupModelInfo.getStatus() == BackupModelInfo.Status.downloaded
                        || backupModelInfo.getStatus() == BackupModelInfo.Status.uploaded) {
                    final RequestBuilder<Drawable> mRequestBuilderBg = glideRequestManager
                            .load(new ColorDrawable(context.getResources().getColor(R.color.call_in_progress_view_bg)));

                    // The solid color is cropped to a 25dp square with a 13dp corner radius, just
                    // over half the side, which makes it a round dot.
                    mRequestBuilderBg
                            .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(context.getResources(), 13f)))
                            .override((int) ScreenUtil.dpToPx(context.getResources(), 25f), (int) ScreenUtil.dpToPx(context.getResources(), 25f))
                            .into(viewHolder.imgStatus);

                } else if (backupModelInfo.getStatus() == BackupModelInfo.Status.downloadError
                        || backupModelInfo.getStatus() == BackupModelInfo.Status.uploadError
                        || backupModelInfo.getStatus() == BackupModelInfo.Status.uploadable
                        || backupModelInfo.getStatus() == BackupModelInfo.Status.downloadable) {

                    final RequestBuilder<Drawable> mRequestBuilderBg = glideRequestManager
                            .load(new ColorDrawable(context.getResources().getColor(R.color.dialog_danger_text)));

                    mRequestBuilderBg
                            .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(context.getResources(), 13f)))
                            .override((int) ScreenUtil.dpToPx(context.getResources(), 25f), (int) ScreenUtil.dpToPx(context.getResources(), 25f))
                            .into(viewHolder.imgStatus);
                }
            } catch (Exception e) {
                // A failure in the color lookup or the image request is only logged, so the text
                // fields below are still filled.
                LogUtil.printStackTrace(e);
            }

            viewHolder.txtDeviceName.setText(backupModelInfo.getDeviceName());

            // Both values are in seconds, and the difference is turned into milliseconds for
            // getTimeAgo. With server time 5000 and timestamp 4400, the 600 seconds become 600000.
            // The 1000L keeps the product in long arithmetic.
            long timeDiff = (AppManager.getCurrentTimeInSecondsAccordingToServer() - backupModelInfo.getTimestampSeconds()) * 1000L;

            viewHolder.txtBackupDate.setText(DateUtil.getTimeAgo(timeDiff));

            viewHolder.txtBackupSize.setText(MediaUtils.getFileSize(backupModelInfo.getBackupSize()));

            // Registers this row with ViewBinderHelper under its timestamp, so swipe state follows
            // the backup rather than the holder.
            bindViewBinderHelper(viewHolder.swipeRevealLayout, backupModelInfo);
        }

        viewHolder.bind();

        viewHolder.lytMain.requestLayout();

        // Applied on each bind, so recycled rows also pick up the current list item style.
        AppearanceManager.getInstance(context).applyListItemStyle(viewHolder.lytMain);

    }

    /**
     * Each callback receives the adapter position at event time and the item there; the item is
     * null when that position is -1 or out of range.
     */
    public interface BackupScreenAdapterListener {

        void onAdapterItemClicked(BackupModelInfo item, int position);

        void onLongItemClicked(BackupModelInfo item, int position);

        void onDeleteIconClicked(BackupModelInfo item, int position);

    }

}
