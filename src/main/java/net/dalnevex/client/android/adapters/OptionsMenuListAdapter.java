/*
 * Shows a menu of options, each an icon glyph and a name with its own colours, and reports row
 * taps to the listener set through setOptionClickListener. The list passed in is used directly, or
 * an empty list when it is null, and the add and remove methods change it and notify the
 * RecyclerView. Binding runs from onBindViewHolder to configureViewType, which fills in text and
 * colours, attaches the click handler and applies the shared list-item style.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.OptionsMenuModel;

public class OptionsMenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<OptionsMenuModel> mList;
    private Context context;
    /**
     * Optional. Taps are dropped while it is null. The click handler reads this field at click
     * time, so it can be replaced at any point.
     */
    private OnOptionClickListener optionClickListener;

    public OptionsMenuListAdapter(ArrayList<OptionsMenuModel> data, Context context) {
        if(data != null) {
            this.mList = data;
        } else {
            this.mList = new ArrayList<>();
        }
        this.context = context;
        setHasStableIds(true);
    }

    public ArrayList<OptionsMenuModel> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    public OptionsMenuModel getItem(int position) {
        if(position >= 0 && mList != null && position < mList.size()) {
            return mList.get(position);
        }

        return null;
    }

    public int getItemPosition(OptionsMenuModel object) {
        return mList.indexOf(object);
    }

    public void setOptionClickListener(OnOptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /**
     * Stable ids come from the model's hashCode, matching setHasStableIds(true) in the
     * constructor. An out-of-range position falls back to the position itself.
     */
    @Override
    public long getItemId(int position) {
        if(mList != null && position >= 0 && position < mList.size()) {
            return mList.get(position).hashCode();
        }

        return position;
    }

    @Override
    public int getItemCount() {
        if(mList != null) {
            return mList.size();
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Inserts at the top and ignores null. removeItemAt below ignores out-of-range positions.
     */
    public void addItem(OptionsMenuModel object) {
        if(object != null) {
            mList.add(0, object);
            notifyItemInserted(0);
        }
    }

    public void removeItemAt(int position) {
        if(position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem(OptionsMenuModel object) {
        mList.remove(object);
        notifyDataSetChanged();
    }

    public int getIndexOf(OptionsMenuModel object) {
        if(object != null) {
            return  mList.indexOf(object);
        }

        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtIcon;
        TextView txtOptionName;
        RelativeLayout lytMain;

        ViewHolder(View view) {
            super(view);

            txtIcon = view.findViewById(R.id.txt_icon);
            txtOptionName = view.findViewById(R.id.txt_option_name);
            lytMain = view.findViewById(R.id.lyt_main);
            txtIcon.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        }

        /**
         * The handler is attached again on each bind. It reads the position at click time with
         * getAdapterPosition so inserts and removals since binding are taken into account. If the
         * holder is no longer bound, that call returns NO_POSITION (-1), getItem returns null, and
         * the listener receives a null object.
         */
        public void bind() {
            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    OptionsMenuModel object = getItem(position);
                    if (optionClickListener != null) {
                        optionClickListener.onOptionClicked(object,position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_options_menu, parent, false);

        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder.
        configureViewType(getItem(position), (ViewHolder)holder);
    }

    private void configureViewType(OptionsMenuModel object, ViewHolder holder) {
        // A null item (out-of-range position) leaves the recycled row unchanged, with no click
        // handler attached again.
        if(object != null) {
            holder.txtOptionName.setText(object.getOptionName());
            holder.txtIcon.setText(object.getIcon());
            holder.txtOptionName.setTextColor(object.getTextColor());
            holder.txtIcon.setTextColor(object.getIconColor());
            holder.bind();
            // The style is applied after the content so it is applied on every bind.
            AppearanceManager.getInstance(context).applyListItemStyle(holder.lytMain);
        }
    }

    public interface OnOptionClickListener {
        void onOptionClicked(OptionsMenuModel object, int position);
    }
}
