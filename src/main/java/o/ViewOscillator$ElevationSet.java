/*
 * Shows a list of device records in a RecyclerView, one row per record with its id and a display
 * name. Binding a row resolves two helper classes by reflection: one supplies a reference device
 * whose id decides the name, the other receives the row layout. Any failure in those calls is
 * rethrown unchanged. Each bind also sets a click handler that looks the record up by its current
 * adapter position and passes it to the listener. decode rebuilds text from the static character
 * table, using a shared static counter under a lock.
 */
package o;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.models.CnxComDeviceInfo;
import one.socializer.android.R;

public class ViewOscillator$ElevationSet extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Character table that decode copies slices from; offsets[0] and offsets[1] pick the slice.
     */
    private static char[] encodedChars = {};
    Context context;
    private List<CnxComDeviceInfo> devices;
    /**
     * May be null; the click handler checks it before calling.
     */
    private asInterface listener;

    public interface asInterface {
        void onItemClicked(CnxComDeviceInfo device, int position);
    }

    /**
     * A null list becomes an empty list so that the size and get calls work without null checks.
     * Stable ids are enabled here because RecyclerView rejects that change once observers are
     * registered.
     */
    public ViewOscillator$ElevationSet(List<CnxComDeviceInfo> devices, asInterface listener, Context _context) {
        this.listener = listener;
        if (devices != null) {
            this.devices = devices;
        } else {
            this.devices = new ArrayList<CnxComDeviceInfo>();
        }
        this.context = _context;
        setHasStableIds(true);
    }

    /**
     * Returns null rather than throwing for any position outside the list; with 3 records,
     * positions -1 and 3 both give null.
     */
    public CnxComDeviceInfo cancel(int position) {
        if (position >= 0 && devices != null) {
            if (position < devices.size()) {
                return devices.get(position);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (devices != null) {
            if (position < 0) {
                return position;
            }
            if (position >= devices.size()) {
                return position;
            }
            return devices.get(position).hashCode();
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return (devices == null) ? 0 : devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, since RecyclerView adds it to the parent itself.
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558755, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every view type is 0 and onCreateViewHolder only makes
        // DeviceViewHolder.
        this.bindDevice(this.cancel(position), (DeviceViewHolder) holder);
    }

    private void bindDevice(CnxComDeviceInfo device, DeviceViewHolder holder) {
        // A null record leaves the texts untouched, but the click handler and the layout helper
        // still run.
        if (device != null) {
            holder.deviceIdText.setText(device.asBinder());
            String deviceId = device.asBinder();
            // the reference device is provided by a helper class resolved at runtime
            Object provider;
            try {
                // A static no-argument method gives the provider, and a method on it gives the
                // source. When the invoked method throws, its cause is unwrapped so callers see
                // the original exception.
                provider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6065, 36, (char) 53436))
                        .getMethod("asBinder").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            RemoteInput$Source source;
            try {
                source = (RemoteInput$Source) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6065, 36, (char) 53436))
                        .getMethod("INotificationSideChannel").invoke(provider);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            // The name comes from a string resource if the id matches the source's id. Otherwise
            // it is the record's own name, if that is non-empty and differs from the decoded
            // string, else a fallback resource.
            if (deviceId.equals(source.asInterface())) {
                holder.deviceNameText.setText(this.context.getString(2131952571));
            } else if (!TextUtils.isEmpty(device.onTransact())
                    && !decode(new byte[] {}, new int[] {}, true).intern().equals(device.onTransact())) {
                holder.deviceNameText.setText(device.onTransact());
            } else {
                holder.deviceNameText.setText(this.context.getString(2131952595));
            }
        }
        // The handler is replaced on each bind and reads the position only at click time, so
        // recycled rows report the right record.
        holder.setClickListener();
        // hands the row layout to a helper class resolved at runtime
        Object helper;
        try {
            // The same method name is used twice and told apart by parameter type: the Context
            // overload returns the helper, the View overload takes the row layout.
            helper = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asBinder", Context.class).invoke(null, this.context);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        try {
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asBinder", View.class).invoke(helper, holder.mainLayout);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Copies a slice of the table, then optionally undoes a running difference, rotates left,
     * reverses, and lowers each char by the shift, in that order.
     */
    private static String decode(byte[] meta, int[] offsets, boolean reverse) {
        String str;
        synchronized (getCardBackgroundColor.cancel) {
            int start = offsets[0];
            int length = offsets[1];
            int shift = offsets[2];
            int rotation = offsets[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, start, chars, 0, length);
            if (meta != null) {
                char[] decoded = new char[length];
                // The loop index is a shared static field, which is why all of this runs inside
                // the synchronized block.
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (meta[getCardBackgroundColor.asBinder] == 1) {
                        // Each output is twice the input, plus one when the meta flag is 1, minus
                        // the previous output. For example, chars {3,5} with meta {1,0} gives
                        // 6+1-0=7, then 10-7=3.
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    // Subtracts offsets[2], the same value held in shift, from every char.
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - offsets[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            str = new String(chars);
        }
        return str;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Looks up the three child views once per inflated row.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView deviceIdText, deviceNameText;
        RelativeLayout mainLayout;

        DeviceViewHolder(View itemView) {
            super(itemView);

            deviceIdText = (TextView) itemView.findViewById(R.id.txt_device_id_value);
            deviceNameText = (TextView) itemView.findViewById(R.id.txt_device_name);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.lyt_main);
        }

        public void setClickListener() {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This can be -1 while layout is changing; cancel then gives null, and the
                    // listener receives null with -1.
                    int position = getAdapterPosition();

                    CnxComDeviceInfo item = ViewOscillator$ElevationSet.this.cancel(position);
                    if (listener != null) {
                        listener.onItemClicked(item, position);
                    }
                }
            });
        }

    }
}
