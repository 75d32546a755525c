/*
 * RecyclerView adapter that shows one row per call rate, with the destination and formatted rate
 * text, in bold when the rate asks for it. The constructor swaps a null list for an empty one, so
 * the later null checks on the list are only a backstop. onCreateViewHolder inflates a row and
 * caches its two text views in a RateViewHolder; onBindViewHolder looks the rate up through
 * asInterface and bind fills the row.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.models.CallRate;

public class StopLogic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CallRate> rates;
    Context context;

    public StopLogic(List<CallRate> rates, Context context) {
        if (rates != null)
            this.rates = rates;
        else this.rates = new ArrayList<>();
        this.context = context;
        // RecyclerView requires stable ids to be switched on before an observer is registered, so
        // this is set here in the constructor; the ids come from getItemId below.
        setHasStableIds(true);
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing, e.g. index 3 on a three-item
     * list gives null.
     */
    public CallRate asInterface(int index) {
        if (index < 0 || rates == null || index >= rates.size())
            return null;

        return rates.get(index);
    }

    @Override
    public long getItemId(int position) {
        // An out-of-range position falls back to the position itself as its id; otherwise the id
        // is the rate's hashCode.
        if (rates == null || position < 0 || position >= rates.size())
            return position;

        return rates.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        if (rates != null)
            return rates.size();
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(one.socializer.android.R.layout.layout_stop_logic_item, parent, false);
        return new RateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RateViewHolder vh = (RateViewHolder)holder;
        CallRate rate = asInterface(position);
        bind(rate, vh);
    }

    private void bind(CallRate rate, RateViewHolder vh) {
        // A null rate leaves the row's views as they were.
        if(rate != null) {
            vh.destination.setText(rate.getDestination());

            // getString with a format argument substitutes the rate value into the resource's
            // format string.
            vh.rate.setText(context.getString(2131951911, rate.getRate()));

            // Both branches set the typeface explicitly because holders are recycled; without the
            // NORMAL branch, a row reused after a bold rate would stay bold.
            if(rate.isBold()) {
                vh.destination.setTypeface(null, Typeface.BOLD);
                vh.rate.setTypeface(null, Typeface.BOLD);
            } else {
                vh.destination.setTypeface(null, Typeface.NORMAL);
                vh.rate.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    class RateViewHolder extends RecyclerView.ViewHolder {

        TextView destination, rate;

        RateViewHolder(View itemView) {
            super(itemView);
            destination = itemView.findViewById(one.socializer.android.R.id.txt_destination);
            rate = itemView.findViewById(one.socializer.android.R.id.txt_rate);
        }
    }
}
