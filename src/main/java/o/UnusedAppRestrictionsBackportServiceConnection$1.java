/*
 * Adapts a list of WalletBalance items into RecyclerView rows. Each row shows the currency code
 * and name, the self-custody and trading amounts, a selection marker, and currency and crypto
 * logos. onCreateViewHolder builds a BalanceHolder, which finds its views and applies typefaces
 * through reflective calls. onBindViewHolder fills the row through getBalance and bindBalance.
 * Several helpers are reached through invoke, which resolves a class at runtime and rethrows any
 * failure unchecked via sneakyThrow. Taps and long presses go to the OnWalletClickListener with
 * the balance at the row's current position.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.wallet.models.WalletBalance;

public class UnusedAppRestrictionsBackportServiceConnection$1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is null only if setBalances is passed null, because the constructor swaps null for an
     * empty list; that is why the readers below still check for null.
     */
    private List<WalletBalance>            balances;
    Context             context;
    /**
     * Holds the balance whose row gets the selection marker. Rows are matched to it by getCode,
     * not by reference, so another object with the same code is marked too; null marks no row.
     */
    WalletBalance                 selected;
    OnWalletClickListener listener;

    public UnusedAppRestrictionsBackportServiceConnection$1(List<WalletBalance> list, OnWalletClickListener onWalletClickListener, Context context) {
        this(list, null, onWalletClickListener, context);
    }

    public UnusedAppRestrictionsBackportServiceConnection$1(List<WalletBalance> list, WalletBalance walletBalance,
                                                            OnWalletClickListener onWalletClickListener, Context context) {
        if (list != null) {
            this.balances = list;
        } else {
            this.balances = new ArrayList();
        }
        this.context = context;
        this.selected = walletBalance;
        this.listener = onWalletClickListener;
        // Stable ids come from getItemId, so RecyclerView can match rows across
        // notifyDataSetChanged.
        setHasStableIds(true);
    }

    public void setBalances(ArrayList<WalletBalance> arrayList) {
        // Keeps the caller's list reference as given and redraws every row; passing null makes the
        // adapter empty.
        this.balances = arrayList;
        notifyDataSetChanged();
    }

    public WalletBalance getBalance(int position) {
        // Out-of-range positions give null instead of throwing, including the -1 that
        // getAdapterPosition returns for a row without a position.
        if (position >= 0 && this.balances != null && position < this.balances.size()) {
            return this.balances.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (this.balances != null && position >= 0 && position < this.balances.size()) {
            // The id is the balance's hashCode widened to long. A position outside the list falls
            // back to the position itself, e.g. position 5 in a 3-item list gives id 5.
            return (long) this.balances.get(position).hashCode();
        }
        return (long) position;
    }

    @Override
    public int getItemCount() {
        return this.balances != null ? this.balances.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BalanceHolder(LayoutInflater.from(viewGroup.getContext()).inflate(one.socializer.android.R.layout.layout_unused_app_restrictions_backport_service_connection_item_2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because getItemViewType always returns 0 and onCreateViewHolder always
        // builds a BalanceHolder.
        bindBalance(getBalance(position), (BalanceHolder) viewHolder);
    }

    private void bindBalance(WalletBalance walletBalance, BalanceHolder balanceHolder) {
        int visibility;
        // A null balance leaves the recycled row showing its previous content.
        if (walletBalance == null) {
            return;
        }
        if (this.selected == null || !this.selected.getCode().equals(walletBalance.getCode())) {
            // 8 is View.GONE and 0 is View.VISIBLE, so only the row whose code equals the selected
            // balance's code shows the marker.
            visibility = 8;
        } else {
            visibility = 0;
        }
        balanceHolder.selectedIndicator.setVisibility(visibility);
        // The stored amount is shown when isFlagSet is true or openFile.asInterface rejects the
        // balance; otherwise 0.0 is shown. The same test repeats for the trading amount, so
        // isFlagSet's reflective calls run twice per bind.
        if (isFlagSet() || !openFile.asInterface(walletBalance)) {
            balanceHolder.balance.setText(String.valueOf(walletBalance.getSelfCustodyAmount()));
        } else {
            balanceHolder.balance.setText(String.valueOf(0.0d));
        }
        if (isFlagSet() || !openFile.asInterface(walletBalance)) {
            balanceHolder.tradingBalance.setText(String.valueOf(walletBalance.getTradingAmount()));
        } else {
            balanceHolder.tradingBalance.setText(String.valueOf(0.0d));
        }
        balanceHolder.code.setText(walletBalance.getCode());
        balanceHolder.name.setText(walletBalance.getName());
        balanceHolder.cryptoLogo.setVisibility(walletBalance.isCrypto() ? 0 : 8);
        // Calls a static method named cancel, resolved at runtime, with the currency-logo view,
        // the balance code and six ints: 12, 36, then a color, a drawable, a color and a drawable
        // resource.
        invoke(12960, 21, (char) 7150, "cancel",
                new Class<?>[]{TextView.class, String.class, int.class, int.class, int.class, int.class, int.class,
                        int.class},
                null, balanceHolder.currencyLogo, walletBalance.getCode(), 12, 36,
                one.socializer.android.R.color.light_view_style_normal,
                one.socializer.android.R.drawable.accent_color_round_bg,
                one.socializer.android.R.color.colorAccent,
                one.socializer.android.R.drawable.list_item_normal_color_round_bg);
        // Runs on every bind; each new listener replaces the old one, so a recycled row never
        // keeps two.
        balanceHolder.setListeners();
    }

    // Reads a boolean from an instance obtained from a class resolved at runtime
    private static boolean isFlagSet() {
        // A static call with no arguments yields an instance, and
        // INotificationSideChannel$Stub$Proxy is then called on it. A null result would throw
        // NullPointerException when unboxed to boolean.
        Object instance = invoke(7746, 27, (char) 53525, "cancel", new Class<?>[0], null);
        return (Boolean) invoke(7746, 27, (char) 53525, "INotificationSideChannel$Stub$Proxy", new Class<?>[0],
                instance);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    // Resolves a class at runtime and calls one of its methods by name, rethrowing the underlying failure
    private static Object invoke(int offset, int length, char key, String name, Class<?>[] parameterTypes,
            Object target, Object... args) {
        try {
            // getMethod finds only public methods, inherited ones included. A null target works
            // only when the method is static.
            Class<?> type = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(offset, length, key);
            return type.getMethod(name, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // Reflection wraps whatever the called method throws in InvocationTargetException, so
            // its cause is rethrown. Other failures, such as a missing method, are rethrown as
            // they are unless they carry a cause.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without a throws
        // clause. The RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }

    class BalanceHolder extends RecyclerView.ViewHolder {
        TextView    balance;
        TextView    code;
        TextView    currencyLogo;
        ImageView   cryptoLogo;
        TextView    name;
        RelativeLayout root;
        TextView    selectedIndicator;
        TextView    tradingBalance;

        BalanceHolder(View view) {
            super(view);
            this.root = (RelativeLayout) view.findViewById(one.socializer.android.R.id.lyt_main);
            this.code = (TextView) view.findViewById(one.socializer.android.R.id.txt_currency_code);
            this.name = (TextView) view.findViewById(one.socializer.android.R.id.txt_currency_name);
            this.balance = (TextView) view.findViewById(one.socializer.android.R.id.txt_balance);
            this.tradingBalance = (TextView) view.findViewById(one.socializer.android.R.id.txt_balance_trading);
            this.selectedIndicator = (TextView) view.findViewById(one.socializer.android.R.id.txt_selected);
            this.currencyLogo = (TextView) view.findViewById(one.socializer.android.R.id.txt_currency_logo);
            this.cryptoLogo = (ImageView) view.findViewById(one.socializer.android.R.id.img_crypto_logo);
            // Each helper is built from the adapter's context, which the constructor sets before
            // any holder exists. The first helper supplies the currency logo's Typeface and the
            // second the selection marker's.
            Object helper = invoke(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null,
                    UnusedAppRestrictionsBackportServiceConnection$1.this.context);
            this.currencyLogo.setTypeface((Typeface) invoke(5465, 66, (char) 27440, "cancel", new Class<?>[0], helper));
            Object selectedHelper = invoke(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null,
                    UnusedAppRestrictionsBackportServiceConnection$1.this.context);
            this.selectedIndicator.setTypeface((Typeface) invoke(5465, 66, (char) 27440, "cancel", new Class<?>[0],
                    selectedHelper));
            Object layoutHelper = invoke(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null,
                    UnusedAppRestrictionsBackportServiceConnection$1.this.context);
            // A third helper receives the row's root layout through its asBinder(View) method.
            invoke(5465, 66, (char) 27440, "asBinder", new Class<?>[]{View.class}, layoutHelper, this.root);
        }

        public void setListeners() {
            this.root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The position is read at click time, not at bind time, so it follows moved
                    // rows. On a row being removed it can be -1, and the listener then gets a null
                    // balance.
                    int adapterPosition = BalanceHolder.this.getAdapterPosition();
                    WalletBalance balance = UnusedAppRestrictionsBackportServiceConnection$1.this.getBalance(adapterPosition);
                    if (UnusedAppRestrictionsBackportServiceConnection$1.this.listener != null) {
                        UnusedAppRestrictionsBackportServiceConnection$1.this.listener.onItemClicked(balance, adapterPosition);
                    }
                }
            });
            this.root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int adapterPosition = BalanceHolder.this.getAdapterPosition();
                    WalletBalance balance = UnusedAppRestrictionsBackportServiceConnection$1.this.getBalance(adapterPosition);
                    if (UnusedAppRestrictionsBackportServiceConnection$1.this.listener != null) {
                        UnusedAppRestrictionsBackportServiceConnection$1.this.listener.onItemLongClicked(balance, adapterPosition);
                    }
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        }
    }

    /**
     * Receives taps and long presses with the balance and its adapter position; the position may
     * be -1, with a null balance.
     */
    public interface OnWalletClickListener {

        void onItemClicked(WalletBalance walletBalance, int position);

        void onItemLongClicked(WalletBalance walletBalance, int position);
    }
}
