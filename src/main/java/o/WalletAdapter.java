/*
 * RecyclerView adapter that shows ExternalCryptoWallet entries as cards and reports clicks and
 * selections to a WalletActionListener. setWallets replaces the list wholesale and removeWallet
 * shrinks it, each followed by the matching notify call. getWallet gives bounds-checked access
 * during binding and clicks. Logo styling in binding and view-holder setup goes through classes
 * returned by PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel, invoked reflectively. Any
 * exception there is rethrown unchecked through sneakyThrow.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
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
import java.util.List;

import net.dalnevex.client.android.wallet.models.ExternalCryptoWallet;
import one.socializer.android.R;

public class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Non-null after construction, but setWallets stores its argument as given. A null stored
     * there makes selectWallet and removeWallet throw, while getWallet, getItemCount and getItemId
     * still cope.
     */
    private List<ExternalCryptoWallet> wallets;
    Context context;


    /**
     * Keeps the caller's list rather than copying it and triggers a full rebind.
     */
    public void setWallets(ArrayList<ExternalCryptoWallet> wallets) {
        this.wallets = wallets;
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing for a negative index, an index past the end or a null list;
     * e.g. a position of -1 yields null.
     */
    public ExternalCryptoWallet getWallet(int position) {
        if(position >= 0 && wallets != null && position < wallets.size()) {
            return wallets.get(position);
        }


        return null;
    }

    WalletActionListener listener;

    /**
     * A null list is replaced by an empty ArrayList; stable ids are turned on, so getItemId must
     * give the same value for the same wallet across updates.
     */
    public WalletAdapter(List<ExternalCryptoWallet> wallets, WalletActionListener listener, Context context) {
        if(wallets != null)
        this.wallets = wallets; else this.wallets = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        if(wallets != null && position >= 0 && position < wallets.size())
            return wallets.get(position).hashCode();
        return position;
    }

    @Override
    public int getItemCount() {
        if(wallets != null) {
            return wallets.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Unlike getWallet, this assumes wallets is non-null; out-of-range positions and null entries
     * are ignored, and the adapter is not notified.
     */
    public void selectWallet(int position) {
        if(position >= 0 && position < wallets.size()) {
            ExternalCryptoWallet wallet = wallets.get(position);
            if (wallet != null && listener != null) {
                listener.onWalletSelected(wallet, position);
            }
        }
    }

    /**
     * Removes one index and notifies only that slot; positions of later items are read fresh
     * through getAdapterPosition when clicked.
     */
    public void removeWallet(int index) {
        if(index >= 0 && index < wallets.size()) {
            wallets.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_wallet, parent, false);

        return new WalletViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExternalCryptoWallet wallet = getWallet(position);
        bindWallet(wallet, (WalletViewHolder) holder);
    }

    /**
     * Fills the three text fields, styles the logo, then attaches the click listener; all of it is
     * skipped for a null wallet.
     */
    private void bindWallet(ExternalCryptoWallet wallet, WalletViewHolder holder) {
            if (wallet != null) {
                holder.txtWalletAddress.setText(wallet.getCryptoAddress());
                holder.txtCurrencyCode.setText(wallet.getCryptoSymbol());
                holder.txtDescription.setText(wallet.getDescription());
                // Styles the currency logo through a helper resolved at runtime
                try {
                    // Order must match the reflected parameter list: logo view, symbol, then six
                    // ints (two literal sizes and four resource ids); Method.invoke unboxes the
                    // boxed ints to match int.class.
                    Object[] args = {holder.txtCurrencyLogo, wallet.getCryptoSymbol(), 12, 36,
                            R.color.light_view_style_normal, R.drawable.accent_color_round_bg,
                            R.color.colorAccent, R.drawable.list_item_normal_color_round_bg};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The helper class is looked up again on every bind by calling cancel with
                    // three computed arguments.
                    Class<?> helper = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            12960 - KeyEvent.normalizeMetaState(0),
                            21 - Long.signum(packedPositionForGroup),
                            (char) (7151 - Long.signum(zoomControlsTimeout)));
                    // The reflected method is static, hence the null receiver.
                    helper.getMethod("cancel", TextView.class, String.class, int.class, int.class, int.class,
                            int.class, int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps failures from the called method in
                    // InvocationTargetException, so its cause is rethrown; other failures, such as
                    // a missing method, are rethrown as they are.
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }

                // Set on every bind; the listener reads the position at click time rather than
                // keeping the bound one.
                holder.setClickListener();
            }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class WalletViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutMain;
        TextView txtCurrencyLogo, txtWalletAddress, txtCurrencyCode, txtDescription;

        /**
         * Looks up the five views by id; each cast throws ClassCastException if the layout uses a
         * different view type.
         */
        WalletViewHolder(View v) {
            super(v);
            layoutMain = (RelativeLayout) v.findViewById(R.id.lyt_main);
            txtCurrencyCode = (TextView) v.findViewById(R.id.txt_currency_code);
            txtDescription = (TextView) v.findViewById(R.id.txt_description);
            txtWalletAddress = (TextView) v.findViewById(R.id.txt_wallet_address);
            txtCurrencyLogo = (TextView) v.findViewById(R.id.txt_currency_logo);
            // Typeface and layout styling come from a provider resolved at runtime
            try {
                // Builds a provider through a static asBinder(Context) on a reflectively resolved
                // class, then calls its no-argument cancel for the logo Typeface. The adapter's
                // context field is passed, so it must be set before holders are created.
                Object typefaceProvider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        5465 - Color.red(0), 66 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (char) (27440 - KeyEvent.normalizeMetaState(0))))
                        .getMethod("asBinder", Context.class).invoke(null, context);
                Typeface typeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        TextUtils.getTrimmedLength("") + 5465, TextUtils.indexOf("", '0', 0) + 67,
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 27440)))
                        .getMethod("cancel").invoke(typefaceProvider);
                txtCurrencyLogo.setTypeface(typeface);

                float scrollFriction = ViewConfiguration.getScrollFriction();
                // A second provider is built the same way, and layoutMain is passed to its
                // asBinder(View) method.
                Object layoutProvider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        KeyEvent.normalizeMetaState(0) + 5465, 65 - ImageFormat.getBitsPerPixel(0),
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27439)))
                        .getMethod("asBinder", Context.class).invoke(null, context);
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        KeyEvent.keyCodeFromString("") + 5465, ExpandableListView.getPackedPositionType(0L) + 66,
                        (char) (27440 - Color.green(0))))
                        .getMethod("asBinder", View.class).invoke(layoutProvider, layoutMain);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }

        }

        public void setClickListener() {
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the holder has no position, getAdapterPosition returns -1 (NO_POSITION).
                    // getWallet then returns null, and the listener receives a null wallet with
                    // index -1.
                    int index = getAdapterPosition();
                    ExternalCryptoWallet wallet = getWallet(index);
                    if (listener != null) {
                        listener.onWalletClicked(wallet, index);
                    }

                }
            });
        }

    }

    public interface WalletActionListener {
        /**
         * Both callbacks receive the wallet and its adapter position at the time of the event.
         */
        void onWalletClicked(ExternalCryptoWallet wallet, int position);
        void onWalletSelected(ExternalCryptoWallet wallet, int position);
    }

}
