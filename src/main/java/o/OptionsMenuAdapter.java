/*
 * Shows options-menu entries in a RecyclerView. Each row shows an icon text and a name, in the
 * colours taken from its model. Each holder gets its icon typeface once, when it is created: a
 * helper is looked up by reflection from the context, and its cancel method is called. On each
 * bind with data, the adapter sets the texts and colours, installs a click handler and passes the
 * row layout to a helper obtained the same way. The click handler reports the option and its
 * current position to whichever listener is set when the tap happens.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.dalnevex.client.android.models.OptionsMenuModel;
import one.socializer.android.R;

public class OptionsMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference; a null argument becomes an empty list, so options is never null after
     * construction.
     */
    private ArrayList<OptionsMenuModel> options;
    private OnOptionClickListener listener;

    private Context context;

    public OptionsMenuAdapter(ArrayList<OptionsMenuModel> options, Context context) {
        if (options != null) {
            this.options = options;
        } else {
            this.options = new ArrayList<>();
        }

        this.context = context;
        // Stable ids come from getItemId, which uses each option's hashCode and falls back to the
        // position when the index is out of range.
        setHasStableIds(true);
    }

    public interface OnOptionClickListener {
        void onOptionClick(OptionsMenuModel option, int position);
    }

    public OptionsMenuModel getItem(int position) {
        if (position >= 0 && options != null && position < options.size()) {
            return options.get(position);
        } else {
            return null;
        }
    }

    /**
     * The field is read only when a click happens, so a listener set later still reaches rows
     * already on screen. While it is null, clicks do nothing.
     */
    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        if (options != null && position >= 0 && position < options.size()) {
            return options.get(position).hashCode();
        } else {
            return position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        if (options != null) {
            return options.size();
        } else {
            return 0;
        }
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {

        androidx.appcompat.widget.AppCompatTextView icon;
        androidx.appcompat.widget.AppCompatTextView name;
        RelativeLayout layout;

        /**
         * OptionViewHolder is an inner class, so context here is the adapter's field and must be
         * set before any holder is created.
         */
        OptionViewHolder(View itemView) {
            super(itemView);
            // Any failure in the lookups below is rethrown unchecked from the constructor, so
            // onCreateViewHolder fails with it.
            try {
                icon = itemView.findViewById(R.id.txt_icon);
                name = itemView.findViewById(R.id.txt_option_name);
                layout = itemView.findViewById(R.id.lyt_main);

                // Looks up a helper by reflection and takes the icon typeface from it
                Object typefaceProvider;
                try {
                    // The static asBinder, given the adapter's context, returns the object whose
                    // cancel method supplies the typeface.
                    typefaceProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                            - ExpandableListView.getPackedPositionType(0L), View.resolveSizeAndState(0, 0, 0) + 66,
                            (char) (27440 - (android.os.Process.myTid() >> 22)))).getMethod("asBinder", Context.class)
                            .invoke(null, new Object[]{context});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Typeface typeface;
                try {
                    // convertQuartSecToDecDegrees(0) is 0.0, so the comparison below yields 0 and
                    // the char argument is 27440.
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // A null parameter-type array selects the no-argument cancel method, and the
                    // null argument array calls it with no arguments.
                    typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            TextUtils.lastIndexOf("", '0') + 5466, 65 - TextUtils.indexOf("", '0', 0, 0),
                            (char) (27440 - (convertQuartSecToDecDegrees > 0.0 ? 1 : (convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))))
                            .getMethod("cancel", (Class[]) null).invoke(typefaceProvider, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Set once per holder, so a recycled row keeps this typeface across binds.
                icon.setTypeface(typeface);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public void bindClick() {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the row reports its current index. A row that has
                    // left the adapter gives -1, and getItem returns null for it.
                    int position = getAdapterPosition();
                    OptionsMenuModel option = getItem(position);

                    if (listener != null) {
                        listener.onOptionClick(option, position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_options_menu_item, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds only OptionViewHolder and there is one view type, so this cast
        // matches.
        OptionsMenuModel data = getItem(position);
        bindViewHolder(data, (OptionViewHolder) holder);
    }

    private void bindViewHolder(OptionsMenuModel data, OptionViewHolder holder) {
        try {
            // With null data the row gets no new text, colours, click handler or helper call, and
            // keeps what an earlier bind left.
            if (data != null) {
                holder.name.setText(data.getOptionName());
                holder.icon.setText(data.getIcon());
                holder.name.setTextColor(data.getTextColor());
                holder.icon.setTextColor(data.getIconColor());

                // Each bind replaces the layout's earlier click listener.
                holder.bindClick();

                // Looks up a helper by reflection and passes it the item layout
                Object helper;
                // A fresh helper is looked up from the context on every bind, and the next call
                // gives it the row's main layout.
                try {
                    helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5464
                            - (byte) KeyEvent.getModifierMetaStateMask(),
                            65 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (27488 - AndroidCharacter.getMirror('0')))).getMethod("asBinder", Context.class)
                            .invoke(null, new Object[]{context});
                } catch (Throwable e) {
                    // Rethrows the helper's own error instead of the InvocationTargetException
                    // wrapper; lookup errors with no cause pass through as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    int classId = Color.green(0) + 5465;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 65,
                            (char) (27440 - (KeyEvent.getMaxKeyCode() >> 16)))).getMethod("asBinder", View.class)
                            .invoke(helper, new Object[]{holder.layout});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Any failure above leaves onBindViewHolder as an unchecked exception.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
