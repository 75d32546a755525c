/*
 * Shows a list of device records in a RecyclerView. Each row shows the device id, fingerprint and
 * identity key, plus a trust status whose text and colour depend on the verification level. A tap
 * on a row's trust-status area passes that device and its current adapter position to the listener
 * given at construction. After each bind, a helper is looked up by reflection from the context and
 * given the trust-status layout. Failures in that step are rethrown unchecked through sneakyThrow.
 */
package o;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.models.CnxComDeviceInfo;
import one.socializer.android.R;

/**
 * The caller's list is kept by reference rather than copied, so changes the caller makes appear
 * after a notify call. A null argument becomes an empty list, so devices is never null after
 * construction.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {   private List<CnxComDeviceInfo> devices;
    private OnTrustStatusClickListener listener;
    Context context;

    public DeviceListAdapter(List<CnxComDeviceInfo> devices, OnTrustStatusClickListener listener, Context context) {
        this.listener = listener;
        if (devices != null) {
            this.devices = devices;
        } else {
            this.devices = new ArrayList<>();
        }
        this.context = context;
        // Stable ids come from getItemId, so items with equal hashCode values get the same id.
        setHasStableIds(true);
    }

    public interface OnTrustStatusClickListener {
        void onTrustStatusClicked(CnxComDeviceInfo device, int position);
    }

    public List<CnxComDeviceInfo> getDevices() {
        return devices;
    }

    /**
     * Returns null for any index outside the list. That includes -1, the RecyclerView.NO_POSITION
     * that getAdapterPosition reports for a holder that is no longer bound.
     */
    public CnxComDeviceInfo getItem(int position) {
        if (position >= 0 && devices != null && position < devices.size()) {
            return devices.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (devices != null && position >= 0 && position < devices.size()) {
            return devices.get(position).hashCode();
        } else {
            return position;
        }
    }

    @Override
    public int getItemCount() {
        if (devices != null) {
            return devices.size();
        } else {
            return 0;
        }
    }

    /**
     * Finds the four text views and the trust layout once for each inflated row of
     * layout_device_list_item.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder {

        TextView deviceIdView;
        TextView fingerprintView;
        TextView identityKeyView;
        TextView trustStatusView;
        RelativeLayout trustStatusLayout;


        DeviceViewHolder(View itemView) {
            super(itemView);

            deviceIdView = itemView.findViewById(R.id.txt_device_id_value);
            fingerprintView = itemView.findViewById(R.id.txt_device_fingerprint_value);
            identityKeyView = itemView.findViewById(R.id.txt_device_identity_key_value);
            trustStatusView = itemView.findViewById(R.id.txt_trust_status);
            trustStatusLayout = itemView.findViewById(R.id.lyt_trust_status);
        }


        /**
         * Called on every bind, and each call replaces the layout's earlier click listener. The
         * position is read when the click happens, so a row that has moved reports its current
         * index. A row that has left the adapter reports -1 and a null device.
         */
        public void bindClick() {
            trustStatusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    CnxComDeviceInfo device = getItem(position);

                    if (listener != null) {
                        listener.onTrustStatusClicked(device, position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_device_list_item, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CnxComDeviceInfo data = getItem(position);
        // Every holder comes from onCreateViewHolder, which builds only DeviceViewHolder, and
        // getItemViewType reports a single type, so this cast matches.
        bindViewHolder(data, (DeviceViewHolder) holder);
    }

    private void bindViewHolder(CnxComDeviceInfo data, DeviceViewHolder channel) {
        try {
            if (data != null) {
                channel.deviceIdView.setText(data.getDeviceId());
                channel.fingerprintView.setText(data.getFingerprint());
                channel.identityKeyView.setText(data.getIdentityKey());

                // Verification levels 0 to 3 each set a status string and colour, with 2 and 3
                // sharing the warning colour. Any other value changes neither, so the row keeps
                // what a previous bind set.
                if (data.getVerification() == 0) {
                    channel.trustStatusView.setText(context.getString(2131952593));
                    channel.trustStatusView.setTextColor(context.getResources().getColor(R.color.text_style_secondary));
                } else if  (data.getVerification() == 1) {
                    channel.trustStatusView.setText(context.getString(2131952594));
                    channel.trustStatusView.setTextColor(context.getResources().getColor(R.color.green_accent));
                } else if  (data.getVerification() == 2) {
                    channel.trustStatusView.setText(context.getString(2131952590));
                    channel.trustStatusView.setTextColor(context.getResources().getColor(R.color.warning_color));
                } else if  (data.getVerification() == 3) {
                    channel.trustStatusView.setText(context.getString(2131952591));
                    channel.trustStatusView.setTextColor(context.getResources().getColor(R.color.warning_color));
                }
            }

            // Runs even when data is null, so clicks on such a row still reach the listener.
            channel.bindClick();

            // Looks up a helper by reflection and passes it the trust status layout
            Object helper;
            // The static asBinder takes the adapter's context and returns the helper instance that
            // the next call uses.
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5466
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        65 - MotionEvent.axisFromString(""), (char) (27440 - View.MeasureSpec.makeMeasureSpec(0, 0))))
                        .getMethod("asBinder", Context.class).invoke(null, new Object[]{context});
            } catch (Throwable e) {
                // Unwraps the InvocationTargetException from invoke so that the helper's own error
                // is rethrown. Lookup errors have no cause and pass through unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Calls the helper's instance asBinder with the trust status layout, after that
            // layout's click listener has been set.
            try {
                int combineMeasuredStates = 5465 - View.combineMeasuredStates(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long uptimeMillis = SystemClock.uptimeMillis();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(combineMeasuredStates,
                        67 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (27441 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                        .getMethod("asBinder", View.class).invoke(helper, new Object[]{channel.trustStatusLayout});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Any failure above is rethrown unchecked and ends onBindViewHolder.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
