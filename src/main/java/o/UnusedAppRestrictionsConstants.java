/*
 * Adapts a list of wallet payment codes to a RecyclerView, one row per code, each showing a
 * currency-and-amount line and a formatted time. The constructor fills the list,
 * onCreateViewHolder inflates a row and builds a CodeViewHolder, and onBindViewHolder routes
 * through bindCode, which sets the texts and then attaches the click handler. Row clicks and
 * delete requests go out to an OnItemActionListener, while addItem and removeItem edit the list in
 * place and send the matching change notice. Several steps call static methods found at run time
 * through reflection, and text templates come from decode, which shares static state under one
 * lock.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.dalnevex.client.android.wallet.models.WalletPaymentCode;

public class UnusedAppRestrictionsConstants extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, replaced wholesale by setCodes; the constructor swaps a null argument for an
     * empty list so addItem and the index checks can use it directly.
     */
    private List<WalletPaymentCode> codes;
    Context context;

    public UnusedAppRestrictionsConstants(List<WalletPaymentCode> codes, UnusedAppRestrictionsConstants.OnItemActionListener listener, Context context) {
        if (codes != null) {
            this.codes = codes;
        } else {
            this.codes = new ArrayList<>();
        }

        this.context = context;

        this.listener = listener;
        // Stable ids let RecyclerView match rows across full refreshes; the ids come from
        // getItemId below.
        setHasStableIds(true);
    }

    public List<WalletPaymentCode> getCodes() {
        return codes;
    }


    /**
     * Swaps the list reference without copying, so later outside edits to that list show up here;
     * a full notifyDataSetChanged is sent because no diff is computed.
     */
    public void setCodes(ArrayList<WalletPaymentCode> codes) {
        this.codes = codes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row kind exists, which is why onBindViewHolder can cast every holder to
        // CodeViewHolder.
        return 0;
    }


    /**
     * Returns null for out-of-range positions, including -1 from a holder no longer bound, instead
     * of throwing.
     */
    public WalletPaymentCode getItem(int position) {
        if (codes != null && position >= 0 && position < codes.size()) {
            return codes.get(position);
        }
        return null;
    }


    @Override
    public long getItemId(int position) {
        if (codes != null && position >= 0 && position < codes.size()) {
            // Uses the element's hashCode as the id, so two equal codes would share an id; addItem
            // refuses duplicates by equals, which keeps ids distinct for items added that way. For
            // a bad position the position itself is the id.
            return codes.get(position).hashCode();
        }
        return position;
    }


    @Override
    public int getItemCount() {
        if (codes == null) return 0;
        return codes.size();
    }

    public void addItem(WalletPaymentCode code) {
        if (code != null && !codes.contains(code)) {
            // New codes go to the top, so notifyItemInserted(0) must follow to shift the existing
            // rows down by one.
            codes.add(0, code);
            notifyItemInserted(0);
        }
    }

    /**
     * only remove item from list
     */
    public void removeItem(int position) {
        if (position >= 0 && position < codes.size()) {
            codes.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * pass the item at the position to the listener for deletion
     */

    public void deleteItem(int position) {
        // Unlike removeItem, this leaves the list unchanged; dropping the row is left to the
        // listener.
        if (position < 0 || position >= codes.size()) return;

        final WalletPaymentCode code = codes.get(position);
        if (code != null && listener != null) {
            listener.onItemDeleted(code, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(one.socializer.android.R.layout.layout_unused_app_restrictions_constants_item, parent, false);
        return new CodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCode(getItem(position), ((CodeViewHolder) holder));
    }

    private void bindCode(final WalletPaymentCode code, CodeViewHolder holder) {
        try {
            if (code == null) return;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The template from decode gets two arguments, currency code then amount; the ternary
            // reduces the packed position to its sign, -1, 0 or 1, before the offset is added.
            holder.currencyView.setText(String.format(decode(new char[]{}, new char[]{},
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 317865604,
                    new char[]{},
                    (char) View.combineMeasuredStates(0, 0)).intern(), code.getCurrencyCode(), code.getAmount()));

            // Any Exception from conversion or formatting is handed to the reporting helper below,
            // so a failing timestamp leaves timeView with its earlier text while the row still
            // gets its click handler.
            try {
                long timestamp = code.getTimestamp();
                long convertedTimestamp;
                // timestamp conversion helper, resolved reflectively
                try {
                    int classKey = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5437;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    convertedTimestamp = (Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classKey,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 27,
                            (char) TextUtils.getOffsetAfter("", 0)))
                            .getMethod("INotificationSideChannel", long.class).invoke(null, new Object[]{timestamp});
                } catch (Throwable e) {
                    // Method.invoke wraps whatever the called method throws in an
                    // InvocationTargetException; getCause unwraps it so the original error
                    // propagates, and lookup errors that have no cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The converted value is taken as milliseconds since the epoch, as Date requires.
                final Date date = new Date(convertedTimestamp);
                String pattern = decode(new char[]{},
                        new char[]{},
                        2011654682 - TextUtils.indexOf("", "", 0),
                        new char[]{}, (char) (3285 - Color.alpha(0))).intern();
                CharSequence formatted;
                // date formatting helper, resolved reflectively
                try {
                    int classKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11005;
                    int nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    formatted = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classKey,
                            nameLength,
                            (char) (45177
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                            .getMethod("INotificationSideChannel", Date.class, String.class).invoke(null, new Object[]{date, pattern});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                holder.timeView.setText(formatted);
            } catch (Exception e) {
                // error reporting helper, resolved reflectively
                try {
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - (ViewConfiguration.getPressedStateDuration() >> 16),
                            42 - TextUtils.getCapsMode("", 0, 0), (char) (ViewConfiguration.getTouchSlop() >> 8)))
                            .getMethod("asBinder", Throwable.class).invoke(null, new Object[]{e});
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            // Runs after the text steps, even when the time step failed and was reported.
            holder.bindClick();
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none, without wrapping
            // them.
            throw rethrow(undeclared);
        }
    }

    // decodes an encrypted string constant
    private static String decode(char[] state, char[] key, int seedOffset, char[] data, char keyMask) {
        String result;
        // The loop counter and scratch value live in static fields of launchAsTrustedWebActivity,
        // so every call holds this shared lock; concurrent calls would otherwise overwrite each
        // other's counter and output.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Working copies keep the caller's arrays unchanged, so the same literal arrays can be
            // passed again.
            char[] keyCopy = key.clone();
            char[] stateCopy = state.clone();
            keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
            stateCopy[2] += (char) seedOffset;
            int length = data.length;
            char[] output = new char[length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < length) {
                // Each step reads one state slot and rewrites another; at counter 0 mixIndex is 2
                // and slot is 3, at counter 1 they are 3 and 0, cycling every four characters.
                int mixIndex = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int slot = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                launchAsTrustedWebActivity.asInterface = (char) ((keyCopy[launchAsTrustedWebActivity.onTransact % 4] * 32718
                        + stateCopy[mixIndex]) % 65535);
                // The quotient of the same product carries into the state while the remainder,
                // computed just above, becomes the new key word.
                stateCopy[slot] = (char) ((keyCopy[slot] * 32718 + stateCopy[mixIndex]) / 65535);
                keyCopy[slot] = launchAsTrustedWebActivity.asInterface;
                int index = launchAsTrustedWebActivity.onTransact;
                char encoded = data[launchAsTrustedWebActivity.onTransact];
                // Each output char is the fresh key word XORed with the input char and the three
                // static fields, truncated to 16 bits.
                output[index] = (char) (int) (keyCopy[slot] ^ encoded ^ sKey ^ sState ^ sDefaultKey);
                launchAsTrustedWebActivity.onTransact++;
            }
            result = new String(output);
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }

    class CodeViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutMain;
        TextView timeView;
        TextView currencyView;


        CodeViewHolder(View itemView) {
            super(itemView);
            try {
                layoutMain = itemView.findViewById(one.socializer.android.R.id.lyt_main);
                timeView = itemView.findViewById(one.socializer.android.R.id.txt_time);
                currencyView = itemView.findViewById(one.socializer.android.R.id.txt_currency_code);

                Object helper;
                // view helper created reflectively from the context
                try {
                    // The helper comes from a static method called with the adapter's context; the
                    // next block then calls an instance method of that helper with layoutMain.
                    helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                            - (ViewConfiguration.getTapTimeout() >> 16),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 66,
                            (char) (27440 - KeyEvent.normalizeMetaState(0)))).getMethod("asBinder", Context.class)
                            .invoke(null, new Object[]{UnusedAppRestrictionsConstants.this.context});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int classKey = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 5464;
                    int nameLength = 66 - TextUtils.getOffsetAfter("", 0);
                    float length = PointF.length(0.0F, 0.0F);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classKey, nameLength,
                            (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27440)))
                            .getMethod("asBinder", View.class).invoke(helper, new Object[]{layoutMain});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        public void bindClick() {
            // Each bind replaces the previous listener; the position is read at click time rather
            // than bind time so it stays correct after inserts or removals above the row.
            layoutMain.setOnClickListener(view -> {
                final int adapterPosition = getAdapterPosition();
                final WalletPaymentCode code = getItem(adapterPosition);
                if (listener != null) {
                    // When the holder has lost its position, getAdapterPosition gives -1, getItem
                    // returns null, and the listener receives null with position -1.
                    listener.onItemClicked(code, adapterPosition);


                }
            });
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    /**
     * Static values mixed into every character decode produces, so changing any of them changes
     * every decoded text.
     */
    private static char sDefaultKey;
    private static int sState;
    private static long sKey = -1658285080682690796L;

    public interface OnItemActionListener {
        void onItemClicked(WalletPaymentCode walletPaymentCode, int position);

        void onItemDeleted(WalletPaymentCode walletPaymentCode, int position);
    }

    /**
     * May be null; each call site checks it before use.
     */
    OnItemActionListener listener;

}
