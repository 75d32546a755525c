/*
 * Shows header/value option rows in a RecyclerView, backed by the same list object the caller
 * passes in. Rows come from one layout and are bound by position. Timestamp rows show an info
 * icon. Clicking that icon switches the shown value between seconds since the epoch and a
 * formatted date, and writes the new text back into the model so a later rebind shows the same
 * form. The add and remove methods change the shared list and then notify the RecyclerView, so
 * callers that change the list themselves must notify as well.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.OptionStyleTwoModel;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.PhoneUtil;

public class OptionStyleTwoListAdapter extends RecyclerView.Adapter<OptionStyleTwoListAdapter.ViewHolder> {

    /**
     * Holds the caller's list, or a new empty list when null is passed. It is assigned only in the
     * constructor, so it is non-null in every method below.
     */
    private ArrayList<OptionStyleTwoModel> mList;
    private Context context;

    /**
     * Stable ids are turned on here, so getItemId must give each item a consistent id. It uses the
     * model's hashCode for that.
     */
    public OptionStyleTwoListAdapter(ArrayList<OptionStyleTwoModel> data, Context context) {
        if(data != null) {
            this.mList = data;
        } else {
            this.mList = new ArrayList<>();
        }
        this.context = context;
        setHasStableIds(true);
    }

    public ArrayList<OptionStyleTwoModel> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Returns null instead of throwing for an out-of-range position such as -1 or size().
     * onBindViewHolder relies on this to skip binding.
     */
    public OptionStyleTwoModel getItem(int position) {
        if(position >= 0 && mList != null && position < mList.size()) {
            return mList.get(position);
        }

        return null;
    }

    public int getItemPosition(OptionStyleTwoModel object) {
        return mList.indexOf(object);
    }

    /**
     * Two items whose hashCodes are equal get the same id. An out-of-range position falls back to
     * the position itself as the id.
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
     * New items go to index 0, so every existing row moves down by one. A null item is ignored.
     */
    public void addItem(OptionStyleTwoModel object) {
        if(object != null) {
            mList.add(0, object);
            notifyItemInserted(0);
        }
    }

    /**
     * An out-of-range position is ignored rather than throwing.
     */
    public void removeItemAt(int position) {
        if(position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes the first equal element, if there is one, and refreshes every row because the
     * removed index is not known. The refresh happens even when nothing was removed.
     */
    public void removeItem(OptionStyleTwoModel object) {
        mList.remove(object);
        notifyDataSetChanged();
    }

    /**
     * Returns -1 for a null item or one that is not in the list.
     */
    public int getIndexOf(OptionStyleTwoModel object) {
        if(object != null) {
            return  mList.indexOf(object);
        }

        return -1;
    }

    /**
     * Inner class so it can reach the adapter's context, which supplies the icon font set on the
     * info text view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtOptionHeader,
                txtOptionValue,
                txtIconInfo;
        View viewBottomBorder;

        ViewHolder(View view) {
            super(view);

            txtOptionHeader = view.findViewById(R.id.txt_option_header);
            txtOptionValue = view.findViewById(R.id.txt_option_value);
            txtIconInfo = view.findViewById(R.id.txt_icon_info);
            viewBottomBorder = view.findViewById(R.id.view_bottom_border);
            txtIconInfo.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_option_style_two, parent, false);

        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // A null result means the position is out of range. In that case the recycled holder is
        // left as it was.
        final OptionStyleTwoModel optionStyleTwoMode = getItem(position);

        if (optionStyleTwoMode != null) {


            holder.txtOptionHeader.setText(optionStyleTwoMode.getOptionHeader());
            holder.txtOptionValue.setText(optionStyleTwoMode.getOptionValue());

            // Visibility is set in both branches because holders are recycled and may still carry
            // the previous row's state.
            if (optionStyleTwoMode.isTimestamp() == true) {
                holder.txtIconInfo.setVisibility(View.VISIBLE);
            } else {
                holder.txtIconInfo.setVisibility(View.GONE);
            }



            // The divider is hidden only on the last row. With 3 items, positions 0 and 1 show it
            // and position 2 hides it.
            if (position < mList.size() - 1) {
                holder.viewBottomBorder.setVisibility(View.VISIBLE);
            } else {
                holder.viewBottomBorder.setVisibility(View.GONE);
            }

            // A new listener is attached on every bind and replaces the old one. It captures this
            // bind's model and holder.
            holder.txtIconInfo.setOnClickListener(new View.OnClickListener() {
                private static int primaryCounter = 1;
                private static boolean decodeFromChars = true;
                private static boolean decodeFromBytes = true;
                private static int secondaryCounter;
                private static int charOffset = 185;
                private static char[] charTable = {};

                @Override
                public void onClick(View v) {
                    int next = primaryCounter + 61;
                    secondaryCounter = next % 128;
                    int parity = next % 2;

                    // A value that is not all digits is replaced by the model's date in whole
                    // seconds. getTime()/1000 drops the milliseconds, so 90500 ms becomes "90".
                    boolean isPhoneNumeric = PhoneUtil.isGivenStringOnlyContainsNumbers(optionStyleTwoMode.getOptionValue());

                    if (!isPhoneNumeric) {
                        optionStyleTwoMode.setOptionValue(String.valueOf(optionStyleTwoMode.getDate().getTime()/1000));
                        holder.txtOptionValue.setText(optionStyleTwoMode.getOptionValue());
                    } else {
                        // An all-digit value is turned back into a date string built from the
                        // model's Date, so repeated clicks alternate between the two forms.
                        int step = secondaryCounter + 9;
                        primaryCounter = step % 128;
                        Date date;
                        String pattern;
                        // the date pattern is picked by the counter's parity
                        if (step % 2 != 0) {
                            date = optionStyleTwoMode.getDate();
                            pattern = decode(127,
                                    new byte[]{},
                                    null, null);
                        } else {
                            date = optionStyleTwoMode.getDate();
                            pattern = decode(23,
                                    new byte[]{},
                                    null, null);
                        }
                        // The new text is stored in the model before it is displayed, so rebinding
                        // the row keeps the chosen form.
                        optionStyleTwoMode.setOptionValue(DateUtil.convertDateToString(date, pattern.intern()));
                        holder.txtOptionValue.setText(optionStyleTwoMode.getOptionValue());
                    }

                }

                // builds a string in reverse order from the given indices into the character table
                private static String decode(int offset, byte[] bytes, int[] ints, char[] chars) {
                    char[] table = charTable;
                    int shift = charOffset;
                    int index = 0;
                    if (decodeFromBytes) {
                        int length = bytes.length;
                        char[] result = new char[length];
                        for (int i = 0; i < length; i++) {
                            int next = secondaryCounter + 3;
                            primaryCounter = next % 128;
                            int parity = next % 2;
                            result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                        }
                        return new String(result);
                    }
                    if (decodeFromChars) {
                        int next = primaryCounter + 53;
                        secondaryCounter = next % 128;
                        int parity = next % 2;
                        int length = chars.length;
                        char[] result = new char[length];
                        for (; index < length; index++) {
                            int step = primaryCounter + 37;
                            secondaryCounter = step % 128;
                            int stepParity = step % 2;
                            result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                        }
                        return new String(result);
                    }
                    int length = ints.length;
                    char[] result = new char[length];
                    for (; index < length; index++) {
                        result[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
                    }
                    return new String(result);
                }
            });
        }
    }
}
