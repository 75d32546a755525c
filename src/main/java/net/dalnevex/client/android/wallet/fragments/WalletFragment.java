/*
 * Shows the wallet of one local identity: a loader first, then fiat and crypto balance lists, a
 * transaction list and the action buttons. onViewCreated starts two tasks on the shared thread
 * pool: a profile-and-balance load reported to WalletFragment$16 and a transaction load reported
 * to TransactionsListener. The WalletFragment$N callbacks are separate classes and cannot reach
 * private members. The static methods at the end therefore read and write the views, adapters,
 * wallet data, payment requests and MFA prompt state for them. The local identity is set only by
 * newInstance.
 */
package net.dalnevex.client.android.wallet.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.dalnevex.client.android.fragments.MainFragment;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.fragments.dialog.SetUpMFADialogFragment;
import net.dalnevex.client.android.wallet.fragments.dialog.WalletOptionsDialogFragment;
import net.dalnevex.client.android.wallet.fragments.dialog.WalletSendMoneyDialogFragment;
import net.dalnevex.client.android.wallet.fragments.dialog.WalletTransactionDetailDialogFragment;
import net.dalnevex.client.android.wallet.models.ProfileData;
import net.dalnevex.client.android.wallet.models.Transaction;
import net.dalnevex.client.android.wallet.models.WalletBalance;
import net.dalnevex.client.android.wallet.models.WalletData;
import net.dalnevex.client.android.wallet.models.WalletPaymentRequest;

import o.TransactionAdapter;
import o.TransactionLoadTask;
import o.UnusedAppRestrictionsBackportServiceConnection$1;
import o.getProtectionFlags;
import o.openFile;

/**
 * The wallet screen: the fiat and crypto balances, the transactions, and the wallet actions (send,
 * receive, convert) of the local identity. Its callbacks are the WalletFragment$N classes beside it.
 */
public class WalletFragment extends MainFragment {

    private UserIdentity localUserIdentity;
    private ProfileData profileData;
    /**
     * Starts as an empty object rather than null, and asInterface never stores null, so connect
     * always hands the sheets an object.
     */
    private WalletData walletData = new WalletData();
    /**
     * One list instance for the fragment's lifetime; the adapter is built over it and
     * TransactionsListener refills it in place.
     */
    private final ArrayList<Transaction> transactions = new ArrayList<>();
    /**
     * Requests are kept one per id through PaymentRequests.cancel.
     */
    private final PaymentRequests paymentRequests = new PaymentRequests();

    private ProgressBar progressBar;
    private View lytBalances;
    private View lytTransactions;
    private View lytActions;
    private View lytCompleteProfile;
    private View btnSetUpMFA;
    private UnusedAppRestrictionsBackportServiceConnection$1 cryptoBalancesAdapter;
    private UnusedAppRestrictionsBackportServiceConnection$1 fiatBalancesAdapter;
    private TransactionAdapter transactionAdapter;

    /** Guards the one automatic opening of the second factor set-up. */
    private final Object mfaPromptLock = new Object();
    /**
     * Callbacks reach it only through _access$000 and the boolean INotificationSideChannel
     * overload. The fragment itself never locks mfaPromptLock; it only hands the lock out through
     * getInterfaceDescriptor.
     */
    private boolean mfaPromptShown;

    public static WalletFragment newInstance(UserIdentity localUserIdentity) {
        WalletFragment fragment = new WalletFragment();
        fragment.localUserIdentity = localUserIdentity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(one.socializer.android.R.layout.fragment_wallet, container, false);
        progressBar = rootView.findViewById(one.socializer.android.R.id.progress_bar);
        lytBalances = rootView.findViewById(one.socializer.android.R.id.lyt_balances);
        lytTransactions = rootView.findViewById(one.socializer.android.R.id.lyt_transactions);
        lytActions = rootView.findViewById(one.socializer.android.R.id.lyt_actions);
        lytCompleteProfile = rootView.findViewById(one.socializer.android.R.id.lyt_complete_profile);
        btnSetUpMFA = rootView.findViewById(one.socializer.android.R.id.btn_set_up_mfa);

        // Both balance adapters start with empty lists and a null second argument. Callbacks reach
        // them through onTransact for crypto and the one-argument INotificationSideChannel for
        // fiat.
        cryptoBalancesAdapter = new UnusedAppRestrictionsBackportServiceConnection$1(new ArrayList<>(), null, getContext());
        fiatBalancesAdapter = new UnusedAppRestrictionsBackportServiceConnection$1(new ArrayList<>(), null, getContext());
        // Tapping a row opens that transaction's detail sheet for the local identity.
        transactionAdapter = new TransactionAdapter(transactions, (transaction, position) ->
                WalletTransactionDetailDialogFragment.newInstance(localUserIdentity, null, transaction, null)
                        .show(getChildFragmentManager(), WalletTransactionDetailDialogFragment.class.getName()), getContext());
        setUpList(rootView.findViewById(one.socializer.android.R.id.rv_crypto_balances), cryptoBalancesAdapter);
        setUpList(rootView.findViewById(one.socializer.android.R.id.rv_fiat_balances), fiatBalancesAdapter);
        setUpList(rootView.findViewById(one.socializer.android.R.id.rv_transactions), transactionAdapter);

        // Each tap builds a new WalletFragment$2, which routes send, receive and convert back into
        // this fragment.
        rootView.findViewById(one.socializer.android.R.id.btn_wallet_options).setOnClickListener(v ->
                WalletOptionsDialogFragment.newInstance(localUserIdentity, new WalletFragment$2(this))
                        .show(getChildFragmentManager(), WalletOptionsDialogFragment.class.getName()));
        // When the set-up sheet reports back, the profile and balances are reloaded with refresh
        // set; the identity passed to the lambda is not used.
        btnSetUpMFA.setOnClickListener(v ->
                SetUpMFADialogFragment.newInstance(localUserIdentity, userIdentity -> loadProfile(true))
                        .show(getChildFragmentManager(), SetUpMFADialogFragment.class.getName()));

        // Within this class only TransactionsListener makes a section visible again, and only the
        // transactions. Balances, actions and the loader change only through the view accessors
        // below.
        lytBalances.setVisibility(View.GONE);
        lytTransactions.setVisibility(View.GONE);
        lytActions.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile load and the transaction load run in parallel on the thread pool, so their
        // callbacks can arrive in either order.
        new getProtectionFlags(localUserIdentity, true, this, new WalletFragment$16(this))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        loadTransactions(true);
    }

    /**
     * Every list gets a vertical LinearLayoutManager; a RecyclerView without one lays out no
     * items.
     */
    private void setUpList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /** Reloads the profile and the balances. */
    private void loadProfile(boolean refresh) {
        // Results go to WalletFragment$19, not to the WalletFragment$16 used by onViewCreated and
        // access$7200.
        new getProtectionFlags(localUserIdentity, refresh, this, new WalletFragment$19(this))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    /** Reloads the transactions. */
    private void loadTransactions(boolean refresh) {
        // Earlier loads are not cancelled, so when two overlap, the one that finishes last decides
        // the list.
        new TransactionLoadTask(localUserIdentity, refresh, this, new TransactionsListener())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    private void showError(String message) {
        // No toast when the fragment has no activity or the message is null or empty.
        if (getActivity() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    /** Opens the send money sheet for a remote identity, preselecting the balance of a currency. */
    private void showSendMoney(UserIdentity local, UserIdentity remote, String currencyCode, String userId,
                               FavouriteContactInfo contactInfo, openFile.asBinder remoteWallet) {
        // Fiat balances come first, then crypto. The first balance is taken at once and replaced
        // by any later one whose code matches, ignoring case. Example: fiat [USD, EUR] and crypto
        // [BTC] with "btc" select BTC, while null selects USD. With no balances at all, selected
        // stays null.
        WalletBalance selected = null;
        ArrayList<WalletBalance> balances = new ArrayList<>(walletData.getFiatWalletBalances());
        balances.addAll(walletData.getCryptoWalletBalances());
        for (WalletBalance balance : balances) {
            if (selected == null || balance.getCode().equalsIgnoreCase(currencyCode)) {
                selected = balance;
            }
        }
        FavouriteContactInfo contact = contactInfo;
        // Without a contact, a bare one is built from the remote user name and domain; with both
        // contact and remote null the sheet gets a null contact.
        if (contact == null && remote != null) {
            contact = new FavouriteContactInfo(null, null, null, remote.getUserName(), remote.getDomain(), null);
        }
        // A wallet user already looked up is reused; otherwise openFile.onTransact makes one from
        // the remote identity and user id.
        WalletSendMoneyDialogFragment.newInstance(local, contact,
                        remoteWallet != null ? remoteWallet : openFile.onTransact(remote, userId), selected, walletData,
                        false, new WalletFragment$2$3(new WalletFragment$2(this)))
                .show(getChildFragmentManager(), WalletSendMoneyDialogFragment.class.getName());
    }

    /** The payment requests made from this screen. */
    static class PaymentRequests extends ArrayList<WalletPaymentRequest> {
        /** Keeps a request, replacing an earlier one with the same id. */
        void cancel(WalletPaymentRequest request) {
            // TextUtils.equals treats two null ids as equal. The kept request is always appended
            // at the end, whatever place the old one had.
            removeIf(item -> TextUtils.equals(item.getRequestId(), request.getRequestId()));
            add(request);
        }
    }

    private class TransactionsListener implements TransactionLoadTask.Callback {
        @Override
        public void onSuccess(UserIdentity identity, ArrayList<Transaction> response) {
            // The field list is refilled in place and passed again to the adapter, which was built
            // over this same list.
            transactions.clear();
            transactions.addAll(response);
            transactionAdapter.setTransactions(transactions);
            // The progress bar and the other sections are left untouched here.
            lytTransactions.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(UserIdentity identity, String errorResponse) {
            // On error the list keeps what it held before; only a toast is shown.
            showError(errorResponse);
        }
    }

    // ---- members that the WalletFragment$N callbacks use ----

    static UserIdentity access$7600(WalletFragment fragment) {
        // WalletFragment$2 compares against this to ignore sends for another identity.
        return fragment.localUserIdentity;
    }

    static void access$6300(WalletFragment fragment, boolean refresh) {
        fragment.loadProfile(refresh);
    }

    static void access$6000(WalletFragment fragment, boolean refresh) {
        fragment.loadTransactions(refresh);
    }

    static void access$6100(WalletFragment fragment, String message) {
        fragment.showError(message);
    }

    /** After an action on the whole wallet account: loads the wallet again from the start. */
    static void access$7200(WalletFragment fragment) {
        // Starts the same pair as onViewCreated: a refreshed profile load reported to
        // WalletFragment$16 and a refreshed transaction load.
        new getProtectionFlags(fragment.localUserIdentity, true, fragment, new WalletFragment$16(fragment))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        fragment.loadTransactions(true);
    }

    static void access$6500(WalletFragment fragment, UserIdentity local, UserIdentity remote, String currencyCode,
                            String userId, FavouriteContactInfo contactInfo, openFile.asBinder remoteWallet) {
        // WalletFragment$2.onSendMoney calls this with null currency code and user id.
        fragment.showSendMoney(local, remote, currencyCode, userId, contactInfo, remoteWallet);
    }

    /** After a payment request was sent: the balances and transactions are reloaded. */
    static void access$7500(WalletFragment fragment) {
        // Both reloads run in parallel, each with its own callback.
        fragment.loadProfile(true);
        fragment.loadTransactions(true);
    }

    static WalletData connect(WalletFragment fragment) {
        // Hands out the live object, not a copy; it is never null.
        return fragment.walletData;
    }

    static void INotificationSideChannel(WalletFragment fragment, ProfileData profileData) {
        // Unlike asInterface, this accepts null and so can clear the profile.
        fragment.profileData = profileData;
    }

    static void asInterface(WalletFragment fragment, WalletData walletData) {
        // A null result is ignored, so the last wallet data stays in place.
        if (walletData != null) {
            fragment.walletData = walletData;
        }
    }

    static ProgressBar _access$100(WalletFragment fragment) {
        return fragment.progressBar;
    }

    static View writeTypedObject(WalletFragment fragment) {
        return fragment.lytBalances;
    }

    static View RemoteActionCompatParcelizer(WalletFragment fragment) {
        return fragment.lytTransactions;
    }

    static View INotificationSideChannel$Stub(WalletFragment fragment) {
        return fragment.lytActions;
    }

    static View notify(WalletFragment fragment) {
        return fragment.lytCompleteProfile;
    }

    static View AudioAttributesImplApi21Parcelizer(WalletFragment fragment) {
        return fragment.btnSetUpMFA;
    }

    static Object getInterfaceDescriptor(WalletFragment fragment) {
        // The lock object itself is handed out so callbacks can synchronize on it while reading
        // and setting mfaPromptShown.
        return fragment.mfaPromptLock;
    }

    static boolean _access$000(WalletFragment fragment) {
        return fragment.mfaPromptShown;
    }

    static void INotificationSideChannel(WalletFragment fragment, boolean shown) {
        fragment.mfaPromptShown = shown;
    }

    static UnusedAppRestrictionsBackportServiceConnection$1 onTransact(WalletFragment fragment) {
        return fragment.cryptoBalancesAdapter;
    }

    static UnusedAppRestrictionsBackportServiceConnection$1 INotificationSideChannel(WalletFragment fragment) {
        // The three static INotificationSideChannel overloads differ only in their second
        // parameter: ProfileData sets the profile, boolean sets the prompt flag, and none returns
        // the fiat adapter.
        return fragment.fiatBalancesAdapter;
    }

    static PaymentRequests INotificationSideChannel$Default(WalletFragment fragment) {
        // The live list, so changes made by callers are seen by the fragment.
        return fragment.paymentRequests;
    }
}
