/*
 * Shows a list of CallRate entries in a RecyclerView, one row per entry with its destination and
 * formatted rate. The adapter keeps the list reference it is given, so addItem, removeItemAt and
 * removeItem change that same list and then notify the view. Stable ids come from each item's
 * hashCode.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.CallRate;

public class CountryCallRatesInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CallRate> mList;

    Context context;

    /**
     * A null list is replaced by an empty ArrayList, so the mutation methods can use mList without
     * null checks.
     */
    public CountryCallRatesInfoListAdapter(List<CallRate> list, Context context) {
        if (list != null) {
            mList = list;
        } else {
            mList = new ArrayList<>();
        }
        this.context = context;
        // With stable ids, items whose hashCode values are equal share one id.
        setHasStableIds(true);
    }

    public List<CallRate> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    public CallRate getItem(int position) {
        if (position >= 0 && mList != null && position < mList.size())
            return mList.get(position);
        else
            return null;
    }

    public int getItemPosition(CallRate item) {
        return mList.indexOf(item);
    }

    @Override
    public long getItemId(int position) {
        // An out-of-range position falls back to using the position itself as the id.
        if (mList != null && position >= 0 && position < mList.size())
            return mList.get(position).hashCode();
        else
            return position;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * New items go to index 0, so every existing row shifts down by one.
     */
    public void addItem(CallRate item) {
        if (item != null) {
            mList.add(0, item);
            notifyItemInserted(0);
        }
    }

    public void removeItemAt(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Only the first equal item is removed, and a full refresh is sent even when nothing matched.
     */
    public void removeItem(CallRate item) {
        mList.remove(item);
        notifyDataSetChanged();
    }

    public int getIndexOf(CallRate item) {
        if (item != null)
            return mList.indexOf(item);
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_country_call_rate_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so the cast to ViewHolder in onBindViewHolder always holds.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CallRate item = getItem(position);

        configureViewType(item, (ViewHolder) holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDestination;
        TextView txtCallRate;

        ViewHolder(View view) {
            super(view);
            txtDestination = (TextView) view.findViewById(R.id.txt_destination);
            txtCallRate = (TextView) view.findViewById(R.id.txt_rate);
        }
    }

    private void configureViewType(CallRate item, ViewHolder holder) {

        // A null item leaves the holder's previous text and style unchanged.
        if (item != null) {

            holder.txtDestination.setText(item.getDestination());
            holder.txtCallRate.setText(context.getString(R.string.call_rate, item.getRate()));

            // Both branches set the typeface, because a recycled holder keeps its old style; a row
            // reused from a bold item would otherwise stay bold.
            if (item.isBold()) {
                holder.txtDestination.setTypeface(null, Typeface.BOLD);
                holder.txtCallRate.setTypeface(null, Typeface.BOLD);
            } else {
                holder.txtDestination.setTypeface(null, Typeface.NORMAL);
                holder.txtCallRate.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

}
