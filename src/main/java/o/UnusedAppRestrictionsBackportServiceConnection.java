package o;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.wallet.models.BankAccount;

public class UnusedAppRestrictionsBackportServiceConnection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BankAccount> accounts;
    Context           context;
    OnAccountClickListener
             listener;
    private static char[] encoded = {'9', 'L', '+', '*', 'K', 'V', '-', '"', '+', '+'};

    public UnusedAppRestrictionsBackportServiceConnection(List<BankAccount> accounts, OnAccountClickListener listener,
            Context context) {
        if (accounts != null) {
            this.accounts = accounts;
        } else {
            this.accounts = new ArrayList();
        }
        this.context = context;
        this.listener = listener;
        setHasStableIds(true);
    }

    public void setAccounts(ArrayList<BankAccount> arrayList) {
        this.accounts = arrayList;
        notifyDataSetChanged();
    }

    public BankAccount getAccount(int position) {
        if (position < 0) {
            return null;
        }
        List<BankAccount> list = this.accounts;
        if (list == null) {
            return null;
        }
        if (position >= list.size()) {
            return null;
        }
        return this.accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        List<BankAccount> list = this.accounts;
        if (list != null && position >= 0 && position < list.size()) {
            return (long) this.accounts.get(position).hashCode();
        }
        return (long) position;
    }

    @Override
    public int getItemCount() {
        List<BankAccount> list = this.accounts;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public void removeAccount(int position) {
        if (position >= 0 && position < this.accounts.size()) {
            this.accounts.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void selectAccount(int position) {
        if (position >= 0 && position < this.accounts.size()) {
            BankAccount account = this.accounts.get(position);
            if (account != null && this.listener != null) {
                this.listener.onAccountSelected(account, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(one.socializer.android.R.layout.layout_unused_app_restrictions_backport_service_connection_item, viewGroup, false);
        return new AccountHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindAccount(getAccount(position), (AccountHolder) viewHolder);
    }

    private void bindAccount(BankAccount bankAccount, AccountHolder accountHolder) {
        if (bankAccount == null) {
            return;
        }
        accountHolder.bankName.setText(bankAccount.getBankName());
        accountHolder.iban.setText(String.format(
                decode(new byte[]{1, 0, 0, 1, 1, 1, 0, 1, 1, 0}, new int[]{0, 10, 0, 1}, false).intern(),
                this.context.getString(2131954862), bankAccount.getIban()));
        accountHolder.description.setText(bankAccount.getAccountDescription());
        invoke(12960, 21, (char) 7150, "cancel",
                new Class<?>[]{TextView.class, String.class, int.class, int.class, int.class, int.class, int.class,
                        int.class},
                null, accountHolder.currencyLogo, bankAccount.getCurrencySymbol(), 12, 36,
                one.socializer.android.R.color.light_view_style_normal,
                one.socializer.android.R.drawable.accent_color_round_bg,
                one.socializer.android.R.color.colorAccent,
                one.socializer.android.R.drawable.list_item_normal_color_round_bg);
        accountHolder.setListeners();
    }

    private static String decode(byte[] bits, int[] params, boolean reverse) {
        String result;
        synchronized (getCardBackgroundColor.cancel) {
            int offset = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotate = params[3];
            char[] chars = new char[length];
            System.arraycopy(encoded, offset, chars, 0, length);
            if (bits != null) {
                char[] shifted = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\u0000';
                while (getCardBackgroundColor.asBinder < length) {
                    if (bits[getCardBackgroundColor.asBinder] == 1) {
                        shifted[getCardBackgroundColor.asBinder] =
                                (char) (((chars[getCardBackgroundColor.asBinder] << 1) + 1) - previous);
                    } else {
                        shifted[getCardBackgroundColor.asBinder] =
                                (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = shifted[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = shifted;
            }
            if (rotate > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotate;
                System.arraycopy(copy, 0, chars, rest, rotate);
                System.arraycopy(copy, rotate, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[(length - getCardBackgroundColor.asBinder) - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            if (subtract > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    // Resolves a class at runtime and calls one of its methods by name, rethrowing the underlying failure
    private static Object invoke(int offset, int length, char key, String name, Class<?>[] parameterTypes,
            Object target, Object... args) {
        try {
            Class<?> type = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(offset, length, key);
            return type.getMethod(name, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class AccountHolder extends RecyclerView.ViewHolder {

        TextView        bankName;
        TextView        currencyLogo;
        TextView        description;
        TextView        iban;
        RelativeLayout  root;

        AccountHolder(View view) {
            super(view);
            this.root = (RelativeLayout) view.findViewById(one.socializer.android.R.id.lyt_main);
            this.bankName = (TextView) view.findViewById(one.socializer.android.R.id.txt_bank_name);
            this.iban = (TextView) view.findViewById(one.socializer.android.R.id.txt_iban);
            this.description = (TextView) view.findViewById(one.socializer.android.R.id.txt_description);
            this.currencyLogo = (TextView) view.findViewById(one.socializer.android.R.id.txt_currency_logo);
            Object helper = invoke(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null,
                    UnusedAppRestrictionsBackportServiceConnection.this.context);
            this.currencyLogo.setTypeface((Typeface) invoke(5465, 66, (char) 27440, "cancel", new Class<?>[0], helper));
            Object layoutHelper = invoke(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null,
                    UnusedAppRestrictionsBackportServiceConnection.this.context);
            invoke(5465, 66, (char) 27440, "asBinder", new Class<?>[]{View.class}, layoutHelper, this.root);
        }

        public void setListeners() {
            this.root.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                BankAccount account = getAccount(adapterPosition);
                if (listener != null) {
                    listener.onAccountClicked(account, adapterPosition);
                }
            });
        }
    }

    public interface OnAccountClickListener {

        void onAccountSelected(BankAccount bankAccount, int position);

        void onAccountClicked(BankAccount bankAccount, int position);
    }
}
