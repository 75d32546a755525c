/*
 * Binds a list of option models to rows of a RecyclerView, each row showing a header, a value, an
 * info icon that appears only for timestamp options and a bottom border on every row but the last.
 * Tapping the icon checks the current value through a method loaded at run time. It then rewrites
 * the value either as seconds since the epoch or as a formatted date, storing it in the model so
 * later binds show the same text. Row ids come from each model's hashCode. decode builds strings
 * by shifting, rotating and optionally reversing characters, using static fields of
 * notifyMessageChannelReady as shared counters under a lock.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import net.dalnevex.client.android.models.OptionStyleTwoModel;

import one.socializer.android.R;

public class OptionsAdapter extends RecyclerView.Adapter {

    //Taken off every character while decoding a string
    private static final int DECODE_OFFSET = 25;

    /**
     * Never null after construction, because a null argument is replaced by an empty list.
     */
    private ArrayList<OptionStyleTwoModel> options;
    private Context context;

    public OptionsAdapter(ArrayList<OptionStyleTwoModel> options, Context context) {
        if(options != null) {
            this.options = options;
        } else {
            this.options = new ArrayList<>();
        }
        this.context = context;
        // With stable ids, RecyclerView can keep rows matched to items across updates; the ids
        // come from getItemId.
        setHasStableIds(true);
    }

    public OptionStyleTwoModel getOption(int position) {
        // Returns null for any position outside the list, and bindHolder then leaves the row
        // unchanged.
        if(position >= 0 && options != null && position < options.size())
            return options.get(position);
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder always builds an OptionHolder.
        bindHolder((OptionHolder) holder, position);
    }

    public OptionHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_options_item, parent, false);
        OptionHolder holder = new OptionHolder(view);
        return holder;
    }

    public void bindHolder(OptionHolder holder, final int position) {
        final OptionStyleTwoModel model = getOption(position);

        if(model != null) {
            holder.header.setText(model.getOptionHeader());
            holder.value.setText(model.getOptionValue());

            //Only show the icon for timestamp options
            if(model.isTimestamp())
                holder.icon.setVisibility(View.VISIBLE);
            else holder.icon.setVisibility(View.GONE);

            //Only show the bottom border if it is not the last item
            if(position < options.size() - 1)
                holder.bottomBorder.setVisibility(View.VISIBLE);
            else holder.bottomBorder.setVisibility(View.GONE);

            //Set the listener for showing the timestamp
            holder.icon.setOnClickListener(new View.OnClickListener() {
                // Each bind sets a new listener bound to the current model, so a recycled holder
                // never acts on its previous item.
                @Override
                public void onClick(View v) {
                    //Check the current value. If the check fails, get time in seconds
                    boolean matches = (Boolean) invokeLoaded(12769, 50, (char) 0, "asBinder",
                            new Class[]{String.class}, null, model.getOptionValue());
                    // When the check fails, the value becomes epoch milliseconds divided by 1000,
                    // with the remainder dropped; 12345678 ms gives "12345".
                    if(!matches) {
                        model.setOptionValue(String.valueOf((model.getDate().getTime() / 1000)));
                        // The model is written first, so the row and any later bind show the same
                        // value.
                        holder.value.setText(model.getOptionValue());
                        return;
                    }

                    //Otherwise show the formatted date
                    Date date = model.getDate();
                    // intern returns the pooled instance of the decoded format string.
                    String format = decode(true, 109, 7, new char[]{}, 26).intern();
                    // Calls the static method "INotificationSideChannel" with the date and format,
                    // and stores its String result as the new value.
                    model.setOptionValue((String) invokeLoaded(11005, 52, (char) 45178, "INotificationSideChannel",
                            new Class[]{Date.class, String.class}, null, date, format));
                    holder.value.setText(model.getOptionValue());
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // A position outside the list falls back to the position itself as its id.
        if(options == null || position < 0 || position >= options.size())
            return position;

        // Equal models share a hash code and therefore share an id.
        return options.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use the same layout, so there is one view type.
        return 0;
    }

    @Override
    public int getItemCount() {
        if(options != null)
            return options.size();

        return 0;
    }

    //Calls a method of a class that is loaded at run time
    private static Object invokeLoaded(int classOffset, int classLength, char classKey, String name,
            Class<?>[] parameterTypes, Object target, Object... args) {
        try {
            // Same run-time lookup and call as in the pager adapter: a Class from cancel, then a
            // public method found by name and parameter types.
            return ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classOffset, classLength, classKey))
                    .getMethod(name, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // Unwraps the exception the called method threw, so callers see it rather than a
            // reflection wrapper.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Adds shift to each character and subtracts DECODE_OFFSET, so 'A' (65) with shift 109 becomes
     * 149. It then rotates left by rotate, so "abcde" with rotate 2 becomes "cdeab". If reverse is
     * set it finally reverses the result, turning "cdeab" into "baedc". rotate must not exceed
     * length.
     */
    private static String decode(boolean reverse, int shift, int rotate, char[] chars, int length) {
        // The index and scratch values are static fields shared by every caller, so the lock keeps
        // concurrent decodes from overwriting each other's counters.
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] result = new char[length];
            // The shared index is reset because it keeps its last value from any earlier call.
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = chars[notifyMessageChannelReady.onTransact];
                result[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel
                        + shift);
                result[notifyMessageChannelReady.onTransact] -= DECODE_OFFSET;
                notifyMessageChannelReady.onTransact++;
            }
            if (rotate > 0) {
                notifyMessageChannelReady.asBinder = rotate;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // Copies the first rotate characters to the end.
                System.arraycopy(copy, 0, result, length - notifyMessageChannelReady.asBinder,
                        notifyMessageChannelReady.asBinder);
                // Moves the remaining characters to the front, which completes the left rotation.
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, result, 0,
                        length - notifyMessageChannelReady.asBinder);
            }
            if (reverse) {
                char[] reversed = new char[length];
                // The same shared index is reset again for the reversal pass.
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    reversed[notifyMessageChannelReady.onTransact] = result[length - notifyMessageChannelReady.onTransact - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared as an inner class rather than a static one so that it can read the adapter's
     * context when loading the icon font.
     */
    class OptionHolder extends RecyclerView.ViewHolder {

        TextView header, value, icon;
        View bottomBorder;

        OptionHolder(View v) {
            super(v);
            header = v.findViewById(R.id.txt_option_header);
            value = v.findViewById(R.id.txt_option_value);
            icon = v.findViewById(R.id.txt_icon_info);
            bottomBorder = v.findViewById(R.id.view_bottom_border);

            //Set the icon font
            Object fonts = invokeLoaded(5465, 66, (char) 27440, "asBinder", new Class[]{Context.class}, null, context);
            // Calls "cancel" with no arguments on the object returned by "asBinder" and uses its
            // result as the icon's typeface. The empty parameter list picks a different method
            // from the TextView variant used by the pager adapter.
            icon.setTypeface((Typeface) invokeLoaded(5465, 66, (char) 27440, "cancel", new Class[0], fonts));
        }
    }
}
