/*
 * Shows wallet transactions in a RecyclerView, one row per Transaction, and reports row taps to a
 * listener. The constructor stores the list, or an empty one for null, and setTransactions swaps
 * in a new list and refreshes every row; getItemCount, getItem and getItemId all read that same
 * field with bounds checks. onCreateViewHolder inflates a row whose holder looks up its views and
 * styles them through classes resolved at runtime. onBindViewHolder fetches the item, and
 * bindTransaction fills direction, party, amount and time and then attaches the click handler.
 * Direction values and format patterns are produced by decrypt from int arrays, and static
 * counters shared by every instance change on most calls.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.dalnevex.client.android.wallet.models.Transaction;

/**
 * Stable ids are switched on in the constructor, so RecyclerView matches rows across refreshes by
 * the value getItemId returns rather than by position alone.
 */
public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // State counters; counterA stays odd and counterB even, so the branches guarded by them that throw are never taken.
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * Eighteen key words for decrypt: indices 0 to 15 feed the sixteen rounds and 16 and 17 the
     * final step. decrypt clones the array on each call before passing the copy to
     * TrustedWebUtils.asInterface, so nothing that call does to the array reaches this field.
     */
    private static int[] keyWords = {1639743789, -204504204, 94125641, -1618940501, 2057533734, -1158465424, 1335754973, -1647126825, -1933891627, 748544456, -780132212, -856911448, 1384774864, 817834158, -1344534497, 1617967844, -764530405, 1373115032};
    /**
     * Holds the caller's list reference itself, from the constructor or setTransactions, so later
     * edits the caller makes to that list show up on the next bind. It can become null through
     * setTransactions, which getItem, getItemId and getItemCount each check for.
     */
    private List<Transaction> transactions;
    Context context;
    /**
     * May be null; the click handler checks it before calling.
     */
    OnItemClickListener listener;

    /**
     * Receives the tapped transaction and its adapter position. The transaction is null when the
     * position is out of range, for example -1.
     */
    public interface OnItemClickListener {
        void onItemClicked(Transaction transaction, int position);
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is bound
     * again from the new data.
     */
    public void setTransactions(ArrayList<Transaction> transactions) {
        int i = counterA + 17;
        counterB = i % 128;
        if ((i % 2 != 0 ? (char) 17 : 16) != 16) {
            this.transactions = transactions;
            notifyDataSetChanged();
            int length = ((Object[]) null).length;
            return;
        }
        this.transactions = transactions;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty ArrayList, so the adapter starts with zero rows instead of a
     * null field.
     */
    public TransactionAdapter(List<Transaction> transactions, OnItemClickListener listener, Context context) {
        if (transactions != null) {
            this.transactions = transactions;
        } else {
            this.transactions = new ArrayList<>();
            counterA = (counterB + 113) % 128;
        }
        this.context = context;
        this.listener = listener;
        // Set here in the constructor because RecyclerView refuses to change this once an observer
        // is registered, which happens when the adapter is attached.
        setHasStableIds(true);
        counterA = (counterB + 125) % 128;
    }

    /**
     * Returns null in three cases instead of throwing: a negative position, a null list, or a
     * position at or past the size. Example: for a list of 3, positions 0 to 2 return elements
     * while 3 and -1 return null. Both bindTransaction and the click handler must cope with that
     * null.
     */
    public Transaction getItem(int position) {
        int i = counterB + 75;
        counterA = i % 128;
        if (i % 2 == 0) {
            int zero = 40 / 0;
            if (position < 0) {
                counterB = (counterA + 121) % 128;
                return null;
            }
        } else if (position < 0) {
            counterB = (counterA + 121) % 128;
            return null;
        }
        counterB = (counterA + 31) % 128;
        List<Transaction> list = this.transactions;
        if (list != null) {
            int j = counterB + 37;
            counterA = j % 128;
            if (j % 2 != 0) {
                if (position < list.size()) {
                    return this.transactions.get(position);
                }
                counterB = (counterA + 121) % 128;
                return null;
            }
            int size = list.size();
            int length = ((Object[]) null).length;
            if (position < size) {
                return this.transactions.get(position);
            }
            counterB = (counterA + 121) % 128;
            return null;
        }
        counterB = (counterA + 121) % 128;
        return null;
    }

    @Override
    public long getItemId(int position) {
        int i = counterB + 53;
        counterA = i % 128;
        List<Transaction> list = this.transactions;
        if (i % 2 == 0) {
            int zero = 36 / 0;
        }
        if (list != null && position >= 0 && position < list.size()) {
            return (long) this.transactions.get(position).hashCode();
        }
        counterB = (counterA + 95) % 128;
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        counterB = (counterA + 121) % 128;
        return 0;
    }

    @Override
    public int getItemCount() {
        int i = counterA + 17;
        counterB = i % 128;
        List<Transaction> list = this.transactions;
        if (list == null) {
            return 0;
        }
        counterB = (counterA + 43) % 128;
        int size = list.size();
        int j = counterA + 87;
        counterB = j % 128;
        if (j % 2 == 0) {
            return size;
        }
        int length = ((Object[]) null).length;
        return size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params of the row root are resolved.
        TransactionViewHolder viewHolder = new TransactionViewHolder(LayoutInflater.from(group.getContext()).inflate(one.socializer.android.R.layout.layout_transaction_item, group, false));
        int i = counterB + 43;
        counterA = i % 128;
        if (i % 2 != 0) {
            return viewHolder;
        }
        int zero = 19 / 0;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i = counterA + 99;
        counterB = i % 128;
        if (i % 2 == 0) {
            bindTransaction(getItem(position), (TransactionViewHolder) holder);
        } else {
            bindTransaction(getItem(position), (TransactionViewHolder) holder);
            int zero = 55 / 0;
        }
        int j = counterA + 69;
        counterB = j % 128;
        if (j % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Picks one of three branches by comparing getDirection() with decoded strings; a direction
     * matching none leaves the direction, name and amount views untouched, but the time and the
     * click listener are still set. The first and third branches use colorAccent with string
     * 2131953255, the second uses dark_blue with 2131953256. The name falls back from remote party
     * name to the formatted MSISDN, then to an email, then to the message.
     */
    private void bindTransaction(Transaction transaction, TransactionViewHolder viewHolder) {
        // The reflective calls below can throw checked throwables; everything is caught at the end
        // and rethrown unchecked through sneakyThrow.
        try {
            if (transaction != null) {
                counterB = (counterA + 105) % 128;
                // equals is called on the decoded constant, so a null direction simply fails this
                // test and the next one is tried.
                if (decrypt(7 - (ViewConfiguration.getJumpTapTimeout() >> 16), new int[]{-1529585086, -1701234063, -233180710, -1318212940}).intern().equals(transaction.getDirection())) {
                    viewHolder.directionView.setTextColor(ContextCompat.getColor(this.context, one.socializer.android.R.color.colorAccent));
                    viewHolder.currencyView.setTextColor(ContextCompat.getColor(this.context, one.socializer.android.R.color.colorAccent));
                    viewHolder.directionView.setText(this.context.getString(2131953255));
                    // An empty string counts as missing here, so a blank party name falls through
                    // to the number.
                    if (!TextUtils.isEmpty(transaction.getRemotePartyName())) {
                        viewHolder.userNameView.setText(transaction.getRemotePartyName());
                    } else if (!TextUtils.isEmpty(transaction.getRemoteUserMsisdn())) {
                        counterA = (counterB + 65) % 128;
                        String msisdn = transaction.getRemoteUserMsisdn();
                        Context context = this.context;
                        CharSequence displayNumber;
                        // The remote number's display text comes from a helper class resolved at runtime.
                        try {
                            // The number is turned into display text by calling the static method
                            // asBinder(String, Context) on the class returned by that cancel call;
                            // null is the receiver because the method is static.
                            displayNumber = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12769 - TextUtils.getCapsMode("", 0, 0), 50 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) Gravity.getAbsoluteGravity(0, 0))).getMethod("asBinder", String.class, Context.class).invoke(null, msisdn, context);
                        } catch (Throwable e) {
                            // When the invoked method itself threw, reflection wraps it, and the
                            // cause is rethrown so the original error surfaces. Otherwise the
                            // reflection failure is rethrown as it is. Every reflective call in
                            // this file repeats this pattern.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        viewHolder.userNameView.setText(displayNumber);
                    } else if (!TextUtils.isEmpty(transaction.getSenderEmail())) {
                        viewHolder.userNameView.setText(transaction.getSenderEmail());
                    } else {
                        viewHolder.userNameView.setText(transaction.getMessage());
                    }
                    // The decoded pattern receives two arguments in order: currency first, then
                    // source amount.
                    viewHolder.currencyView.setText(String.format(decrypt((android.os.Process.myPid() >> 22) + 9, new int[]{99117024, -2057982885, -1886773472, -935720373, 1330862530, 936436364}).intern(), new Object[]{transaction.getCurrency(), transaction.getSourceAmount()}));
                } else if (decrypt(Drawable.resolveOpacity(0, 0) + 8, new int[]{-929193870, -1824291429, -1305188983, 2146153188}).intern().equals(transaction.getDirection())) {
                    viewHolder.directionView.setTextColor(ContextCompat.getColor(this.context, one.socializer.android.R.color.dark_blue));
                    viewHolder.currencyView.setTextColor(ContextCompat.getColor(this.context, one.socializer.android.R.color.dark_blue));
                    viewHolder.directionView.setText(this.context.getString(2131953256));
                    if (!TextUtils.isEmpty(transaction.getRemotePartyName())) {
                        viewHolder.userNameView.setText(transaction.getRemotePartyName());
                    } else if (!TextUtils.isEmpty(transaction.getRemoteUserMsisdn())) {
                        // Both arms of this test perform the same asBinder(String, Context) lookup
                        // and set the name text; only the arguments used to locate the class are
                        // computed differently.
                        int i = counterA + 117;
                        counterB = i % 128;
                        if (i % 2 != 0) {
                            String msisdn = transaction.getRemoteUserMsisdn();
                            Context context = this.context;
                            CharSequence displayNumber;
                            try {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                displayNumber = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getScrollBarSize() >> 8) + 12769, 49 - TextUtils.lastIndexOf("", '0'), (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))).getMethod("asBinder", String.class, Context.class).invoke(null, msisdn, context);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            viewHolder.userNameView.setText(displayNumber);
                            int length = ((Object[]) null).length;
                        } else {
                            String msisdn = transaction.getRemoteUserMsisdn();
                            Context context = this.context;
                            CharSequence displayNumber;
                            try {
                                float maxVolume = AudioTrack.getMaxVolume();
                                displayNumber = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12769 - Color.red(0), (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 49, (char) Color.green(0))).getMethod("asBinder", String.class, Context.class).invoke(null, msisdn, context);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            viewHolder.userNameView.setText(displayNumber);
                        }
                    } else if (!TextUtils.isEmpty(transaction.getDestinationEmail())) {
                        viewHolder.userNameView.setText(transaction.getDestinationEmail());
                    } else {
                        viewHolder.userNameView.setText(transaction.getMessage());
                    }
                    // Uses the same encoded array as the other amount lines, so all three branches
                    // share one format pattern and differ only in which currency and amount they
                    // pass.
                    viewHolder.currencyView.setText(String.format(decrypt(9 - TextUtils.getCapsMode("", 0, 0), new int[]{99117024, -2057982885, -1886773472, -935720373, 1330862530, 936436364}).intern(), new Object[]{transaction.getCurrency(), transaction.getSourceAmount()}));
                    counterA = (counterB + 59) % 128;
                } else if (decrypt(7 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new int[]{526383295, -341361207, -618106432, -1342388899}).intern().equals(transaction.getDirection())) {
                    viewHolder.directionView.setTextColor(ContextCompat.getColor(this.context, one.socializer.android.R.color.colorAccent));
                    viewHolder.currencyView.setTextColor(ContextCompat.getColor(this.context, one.socializer.android.R.color.colorAccent));
                    viewHolder.directionView.setText(this.context.getString(2131953255));
                    if (!TextUtils.isEmpty(transaction.getRemotePartyName())) {
                        viewHolder.userNameView.setText(transaction.getRemotePartyName());
                    } else if (TextUtils.isEmpty(transaction.getRemoteUserMsisdn())) {
                        if (!TextUtils.isEmpty(transaction.getSenderEmail())) {
                            viewHolder.userNameView.setText(transaction.getSenderEmail());
                        } else {
                            viewHolder.userNameView.setText(transaction.getMessage());
                        }
                    } else {
                        counterA = (counterB + 45) % 128;
                        String msisdn = transaction.getRemoteUserMsisdn();
                        Context context = this.context;
                        CharSequence displayNumber;
                        try {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            displayNumber = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("", '0', 0, 0) + 12770, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 49, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1))).getMethod("asBinder", String.class, Context.class).invoke(null, msisdn, context);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        viewHolder.userNameView.setText(displayNumber);
                    }
                    // Destination currency and destination amount, unlike the source fields used
                    // in the other two branches.
                    viewHolder.currencyView.setText(String.format(decrypt(9 - (ViewConfiguration.getScrollBarSize() >> 8), new int[]{99117024, -2057982885, -1886773472, -935720373, 1330862530, 936436364}).intern(), new Object[]{transaction.getDestCurrency(), transaction.getDestAmount()}));
                }
                // Time formatting has its own try so a bad creation string cannot abort the bind.
                // The string is parsed with an input pattern into a Date, then formatted with an
                // output pattern. Both steps use the static INotificationSideChannel, chosen by
                // parameter types (String, String) and then (Date, String).
                try {
                    TextView timeView = viewHolder.timeView;
                    String created = transaction.getCreated();
                    String inputPattern = decrypt(18 - TextUtils.lastIndexOf("", '0', 0, 0), new int[]{1509948721, 1965626822, -1017376758, 670133231, -1305044727, -1344576556, -452922629, -744140415, -504962693, -962381023}).intern();
                    Object createdDate;
                    // Parses the creation time and formats it again through runtime-resolved helpers.
                    try {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // The result is kept as Object and passed on unchanged as the Date
                        // argument of the second call.
                        createdDate = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005 - TextUtils.indexOf("", "", 0, 0), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 45178))).getMethod("INotificationSideChannel", String.class, String.class).invoke(null, created, inputPattern);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String outputPattern = decrypt(13 - (ViewConfiguration.getScrollBarSize() >> 8), new int[]{134165427, 2104436406, -1024158047, 1821459162, 2026581436, 1813265213, 571957117, 1176703786}).intern();
                    CharSequence timeText;
                    try {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        timeText = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005 - View.resolveSize(0, 0), 51 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (45179 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))).getMethod("INotificationSideChannel", Date.class, String.class).invoke(null, createdDate, outputPattern);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    timeView.setText(timeText);
                } catch (Exception e) {
                    try {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getTapTimeout() >> 16) + 12209, 43 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1))).getMethod("asBinder", Throwable.class).invoke(null, new Object[]{e});
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                // Runs on every bind of a non-null transaction and replaces the row's earlier
                // listener, so a recycled row never keeps one tied to old data.
                viewHolder.setClickListener();
                counterA = (counterB + 79) % 128;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Inner, not static, so it can reach the adapter's context and getItem. It keeps five views
     * found once per inflated row.
     */
    class TransactionViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainLayout;
        TextView directionView;
        TextView timeView;
        TextView userNameView;
        TextView currencyView;

        /**
         * Looks up the five views by id, then gets an object from the static asBinder(Context) and
         * calls its no-argument cancel() to obtain the Typeface for the direction label. A second
         * asBinder(Context) result then receives asBinder(View) with the main layout. The
         * adapter's context is read here, so it has to be set before any holder is built, which
         * the constructor does.
         */
        TransactionViewHolder(View view) {
            super(view);
            try {
                this.mainLayout = (RelativeLayout) view.findViewById(one.socializer.android.R.id.lyt_main);
                this.directionView = (TextView) view.findViewById(one.socializer.android.R.id.txt_direction);
                this.timeView = (TextView) view.findViewById(one.socializer.android.R.id.txt_time);
                this.userNameView = (TextView) view.findViewById(one.socializer.android.R.id.txt_user_name);
                this.currencyView = (TextView) view.findViewById(one.socializer.android.R.id.txt_currency_code);
                TextView direction = this.directionView;
                Context context = TransactionAdapter.this.context;
                Object fontProvider;
                // The typeface and the view setup come from a helper class resolved at runtime.
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    fontProvider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), Color.argb(0, 0, 0, 0) + 66, (char) (27440 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))).getMethod("asBinder", Context.class).invoke(null, context);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Typeface typeface;
                try {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    // Passing null parameter types selects the no-argument cancel method, and it
                    // is invoked on the fontProvider instance rather than statically.
                    typeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5466, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 66, (char) (27440 - TextUtils.getOffsetAfter("", 0)))).getMethod("cancel", (Class<?>[]) null).invoke(fontProvider, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                direction.setTypeface(typeface);
                Context context1 = TransactionAdapter.this.context;
                Object viewHelper;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    viewHelper = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5464 - ImageFormat.getBitsPerPixel(0), 66 - Gravity.getAbsoluteGravity(0, 0), (char) ((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 27440))).getMethod("asBinder", Context.class).invoke(null, context1);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                RelativeLayout layout = this.mainLayout;
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - (ViewConfiguration.getTouchSlop() >> 8), 67 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) (27440 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)))).getMethod("asBinder", View.class).invoke(viewHelper, layout);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable t) {
                // Converts a checked throwable from the reflective calls into one the constructor
                // need not declare.
                throw sneakyThrow(t);
            }
        }

        /**
         * Called from bindTransaction; the listener lives on mainLayout, so taps anywhere on the
         * row reach it.
         */
        public void setClickListener() {
            this.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not at bind time, so a row that
                    // moved reports where it is now. RecyclerView gives -1 while an update is
                    // pending, and getItem then returns null.
                    int pos = TransactionViewHolder.this.getAdapterPosition();
                    Transaction transaction = TransactionAdapter.this.getItem(pos);
                    // Taps are ignored when no listener was supplied.
                    if (TransactionAdapter.this.listener != null) {
                        TransactionAdapter.this.listener.onItemClicked(transaction, pos);
                    }
                }
            });
        }
    }

    // Decodes an obfuscated string from its encoded blocks and returns the first `length` characters.
    private static String decrypt(int length, int[] encoded) {
        // The loop index and the two 32-bit halves live in static fields of TrustedWebUtils that
        // all callers share, so the lock keeps concurrent calls from overwriting each other's
        // working state.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            // Each int yields two chars. Example: a 4-int input gives 8 chars, and a length of 7
            // keeps the first 7 of them.
            char[] decoded = new char[(encoded.length << 1)];
            int[] roundKeys = (int[]) keyWords.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            // Each pass consumes two ints as one 64-bit block, so the input must have an even
            // length or encoded[index + 1] goes out of bounds; every array passed in this file has
            // 4, 6, 8 or 10 entries.
            while (TrustedWebUtils.INotificationSideChannel < encoded.length) {
                block[0] = (char) (encoded[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) encoded[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (encoded[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) encoded[TrustedWebUtils.INotificationSideChannel + 1];
                // char is unsigned, so shifting the high char and adding the low char rebuilds the
                // original int exactly. Example: 0x12345678 splits into 0x1234 and 0x5678, then
                // 0x12340000 + 0x5678 restores it.
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                // Called on the per-call copy both before and after the rounds, so any change it
                // makes stays inside this call.
                TrustedWebUtils.asInterface(roundKeys);
                // Sixteen rounds: the left half is XORed with that round's key, the right half is
                // XORed with TrustedWebUtils.onTransact of the new left, then the halves swap.
                for (int round = 0; round < 16; round++) {
                    int left = TrustedWebUtils.onTransact ^ roundKeys[round];
                    TrustedWebUtils.onTransact = left;
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(left) ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }
                // Undoes the swap left by the last round, then XORs in key words 16 and 17 to
                // finish the block.
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel ^= roundKeys[16];
                TrustedWebUtils.onTransact ^= roundKeys[17];
                // The unsigned shift moves the high 16 bits down; the char cast keeps only the low
                // 16 bits of each value.
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(roundKeys);
                // The index advances by 2 each pass, so doubling it gives the char offset: the
                // block at index 2 fills chars 4 to 7.
                decoded[(TrustedWebUtils.INotificationSideChannel << 1)] = block[0];
                decoded[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                decoded[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                decoded[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // length must not exceed the decoded array size, or the String constructor throws.
            return new String(decoded, 0, length);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable escapes
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t),
        // which tells the compiler the path ends there.
        throw (T) thrown;
    }
}
