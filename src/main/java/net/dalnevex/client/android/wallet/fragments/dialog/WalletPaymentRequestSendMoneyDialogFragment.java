/*
 * A bottom sheet for paying an incoming payment request. It shows the requester, the fixed amount
 * and its currency, and the wallet source to pay from, and it gathers a message, a second-factor
 * code and the master password. A factory stores the request state in fields, and onCreateView
 * then takes one of two paths. If wallet data was supplied, it fills the UI at once. Otherwise it
 * loads the profile, the contact and the request in the background and posts the UI updates back.
 * Send is enabled only while every input passes enableDisableSendButton, and it leads through a
 * confirmation dialog to SendMoneyListener. onDestroyView clears the views and the listener, so
 * callbacks that arrive later do nothing.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import info.briletia.iocipher.File;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.custom.views.CircleAvatarView;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.ProfileData;
import net.dalnevex.client.android.wallet.models.WalletBalance;
import net.dalnevex.client.android.wallet.models.WalletData;
import net.dalnevex.client.android.wallet.models.WalletLocation;
import net.dalnevex.client.android.wallet.models.WalletPaymentRequest;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletAmountFormat;
import o.WalletSecondFactor;
import o.edit$default;
import o.getProtectionFlags;
import o.openFile;

import org.jitsi.meet.sdk.R;

/**
 * State is passed through fields rather than fragment arguments, so none of it survives the system
 * recreating the sheet; onCreate dismisses in that case.
 */
public class WalletPaymentRequestSendMoneyDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Receives the confirmed payment: the local identity, the remote identity taken from
     * remoteWalletUser, the selected wallet's currency code, the requested amount, the typed
     * message and the second-factor code.
     */
    public interface SendMoneyListener {
        void onSendMoney(final UserIdentity userIdentity, final UserIdentity remoteUserIdentity, final String currency, final double amount, final String message, final String mfa);
    }

    // Keys used to decode the encoded strings of this class
    private static long stringKey = -2861768125881905282L;
    /**
     * stringKey feeds the per-character mixing in decryptString, while stringXorKey is XORed into
     * every byte by decodeString.
     */
    private static byte stringXorKey = -125;

    private SendMoneyListener actionListener;
    EditText edtMessage;
    private EditText edtMFA;
    EditText edtMasterPassword;
    private CircleAvatarView cavUserIdentity;
    private TextView txtUserIdentity;
    private TextView txtCurrencyLogo;
    private TextView txtCurrencyCode;
    private RelativeLayout lytFullScreenLoader;
    private LinearLayout lytMain;
    private LinearLayout lytActions;
    private TextView txtInfo;
    private UserIdentity localUserIdentity;
    /**
     * Stays false until HybridChainMFADialogFragment returns a code. After that, tapping the
     * factor label fills the code from WalletSecondFactor instead of opening the dialog again. It
     * is reset to false on each onCreateView.
     */
    boolean biometricAuthenticated;
    private MaterialButton btnSend;
    private MaterialCardView cardSource;
    private TextView txtSource;
    private TextView txtAvailableAmount;
    private WalletData walletData;
    private WalletPaymentRequest walletPaymentRequest;
    private String currency;
    private String requestId;
    private double amount;
    /**
     * Chooses which balance is shown and checked: HYBRID uses the trading amount, and every other
     * location uses the self-custody amount.
     */
    private WalletLocation source = WalletLocation.HYBRID;

    /**
     * Set by selectWallet from walletData and currency. It stays null when no balance code
     * matches, and every reader except the send path guards against that.
     */
    WalletBalance selectedWallet;

    private TextInputLayout lytMasterPassword;

    /**
     * Its cancel() yields the remote UserIdentity used both for the contact lookup and as the
     * payee in onSendMoney.
     */
    private openFile.asBinder remoteWalletUser;

    private FavouriteContactInfo favouriteContactInfo;

    /**
     * One watcher is shared by the message, factor and password fields. It is kept so
     * onDestroyView can detach it from all three.
     */
    private TextWatcher textWatcher;

    /**
     * @param localUserIdentity Local user identity
     * @param remoteUserIdentity Remote user identity
     * @param userId Remote user id
     * @param currency Currency Code
     * @param amount Amount with fraction to ask
     * @param requestId Request identifier
     * @param walletData Wallet data
     * @param actionListener Listener to handle continued action
     * @return Instance of this fragment
     */
    public static WalletPaymentRequestSendMoneyDialogFragment newInstance(UserIdentity localUserIdentity,
                                                                          UserIdentity remoteUserIdentity, String userId, String currency,
                                                                          double amount, String requestId, WalletData walletData, SendMoneyListener actionListener) {

        // Builds the remote wallet user from the remote identity and its user id through
        // openFile.onTransact. All other values are copied into fields unchanged.
        WalletPaymentRequestSendMoneyDialogFragment walletPaymentRequestSendMoneyDialogFragment = new WalletPaymentRequestSendMoneyDialogFragment();
        walletPaymentRequestSendMoneyDialogFragment.actionListener = actionListener;
        walletPaymentRequestSendMoneyDialogFragment.localUserIdentity = localUserIdentity;
        walletPaymentRequestSendMoneyDialogFragment.walletData = walletData;
        walletPaymentRequestSendMoneyDialogFragment.remoteWalletUser = openFile.onTransact(remoteUserIdentity, userId);

        walletPaymentRequestSendMoneyDialogFragment.currency = currency;
        walletPaymentRequestSendMoneyDialogFragment.amount = amount;
        walletPaymentRequestSendMoneyDialogFragment.requestId = requestId;

        return walletPaymentRequestSendMoneyDialogFragment;
    }

    /**
     * Same as the other factory, but for callers that already hold a remote wallet user.
     */
    public static WalletPaymentRequestSendMoneyDialogFragment newInstance(UserIdentity localUserIdentity,
                                                                          openFile.asBinder remoteWalletUser, String currency,
                                                                          double amount, String requestId, WalletData walletData, SendMoneyListener actionListener) {

        WalletPaymentRequestSendMoneyDialogFragment walletPaymentRequestSendMoneyDialogFragment = new WalletPaymentRequestSendMoneyDialogFragment();
        walletPaymentRequestSendMoneyDialogFragment.actionListener = actionListener;
        walletPaymentRequestSendMoneyDialogFragment.localUserIdentity = localUserIdentity;
        walletPaymentRequestSendMoneyDialogFragment.walletData = walletData;
        walletPaymentRequestSendMoneyDialogFragment.remoteWalletUser = remoteWalletUser;

        walletPaymentRequestSendMoneyDialogFragment.currency = currency;
        walletPaymentRequestSendMoneyDialogFragment.amount = amount;
        walletPaymentRequestSendMoneyDialogFragment.requestId = requestId;

        return walletPaymentRequestSendMoneyDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet recreated by the system has no listener and no remote wallet user, which the
        // contact load and the payment read.
        if (savedInstanceState != null && this.actionListener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs when the sheet is shown: its peek height is set to the full screen height and it is
        // forced to expanded, so it opens at full size rather than partly collapsed.
        DialogInterface.OnShowListener onShowListener = dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            // The Material container view may be absent, in which case the sheet keeps its default
            // behaviour.
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> mBehavior = BottomSheetBehavior.from(bottomSheet);
                mBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        };
        bottomSheetDialog.setOnShowListener(onShowListener);
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(one.socializer.android.R.layout.layout_wallet_payment_request_send_money_dialog, container, false);
        this.btnSend = view.findViewById(one.socializer.android.R.id.btn_send);
        this.edtMessage = view.findViewById(one.socializer.android.R.id.edt_message);
        this.edtMFA = view.findViewById(one.socializer.android.R.id.edt_mfa);
        this.lytMasterPassword = view.findViewById(one.socializer.android.R.id.input_lyt_master_password);
        this.edtMasterPassword = view.findViewById(one.socializer.android.R.id.edt_master_password);

        EditText edtAmount = view.findViewById(one.socializer.android.R.id.edt_amount);
        this.cavUserIdentity = view.findViewById(one.socializer.android.R.id.cav_user_identity);
        this.txtUserIdentity = view.findViewById(one.socializer.android.R.id.txt_user_identity);
        this.txtCurrencyLogo = view.findViewById(one.socializer.android.R.id.txt_currency_logo);
        this.txtCurrencyCode = view.findViewById(one.socializer.android.R.id.txt_currency_code);
        this.lytMain = view.findViewById(one.socializer.android.R.id.lyt_main);
        this.lytActions = view.findViewById(one.socializer.android.R.id.lyt_actions);
        this.txtInfo = view.findViewById(one.socializer.android.R.id.txt_info);
        TextView txtMFA = view.findViewById(one.socializer.android.R.id.txt_mfa);
        this.cardSource = view.findViewById(one.socializer.android.R.id.card_source);
        this.txtSource = view.findViewById(one.socializer.android.R.id.txt_wallet_source);
        this.txtAvailableAmount = view.findViewById(one.socializer.android.R.id.txt_wallet_source_available_amount);
        RelativeLayout relativeLayout = view.findViewById(one.socializer.android.R.id.full_screen_loader);
        this.lytFullScreenLoader = relativeLayout;
        // The loader starts hidden; showLoader toggles it later.
        relativeLayout.setVisibility(View.GONE);
        // The amount comes fixed from the request and is only displayed. edtAmount is not kept, so
        // edits to it are never read back, and the send logic uses this.amount.
        edtAmount.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(this.amount));

        // Each typeface is obtained in two reflective steps: a static factory taking the Context
        // returns a provider, and a no-argument method on that provider returns the Typeface.
        Object currencyFontProvider = invokeHidden(5465, 66, (char) 27440, "asBinder",
                new Class<?>[]{Context.class}, null, getContext());
        this.txtCurrencyLogo.setTypeface((Typeface) invokeHidden(5465, 66, (char) 27440, "cancel",
                new Class<?>[0], currencyFontProvider));
        Object mfaFontProvider = invokeHidden(5465, 66, (char) 27440, "asBinder",
                new Class<?>[]{Context.class}, null, getContext());
        txtMFA.setTypeface((Typeface) invokeHidden(5465, 66, (char) 27440, "cancel",
                new Class<?>[0], mfaFontProvider));

        // The factor label is shown only when WalletSecondFactor reports true for the local
        // identity.
        txtMFA.setVisibility(WalletSecondFactor.cancel().asBinder(this.localUserIdentity) ? View.VISIBLE : View.GONE);
        // With wallet data already supplied, the wallet, currency, button state and contact are
        // all resolved synchronously on the main thread.
        if (this.walletData != null) {
            selectWallet();
            updateCurrencyUI();
            enableDisableSendButton();
            // A contact source is built from the Context and then queried with the remote
            // identity. A null contact makes updateUserIdentityUI return without changes.
            Object contactSource = invokeHidden(4239, 25, (char) 0, "onTransact",
                    new Class<?>[]{Context.class}, null, getContext());
            this.favouriteContactInfo = (FavouriteContactInfo) invokeHidden(4239, 25, (char) 0,
                    "INotificationSideChannel", new Class<?>[]{UserIdentity.class}, contactSource,
                    this.remoteWalletUser.cancel());
            updateUserIdentityUI();
        } else {
            // INVISIBLE rather than GONE keeps the layout's space while the profile loads; the
            // profile callback makes it visible again.
            this.lytMain.setVisibility(View.INVISIBLE);
            Object backgroundExecutor = invokeHidden(8188, 12, (char) 9217, "asInterface", new Class<?>[0], null);
            // Loads the contact and the payment request off the main thread, then updates the UI
            Runnable runnable = () -> {
                // This runs on the background executor and builds the contact source from
                // CnxComBaseApp.asInterface() instead of the fragment's context.
                Object contactSource = invokeHidden(4239, 25, (char) 0, "onTransact",
                        new Class<?>[]{Context.class}, null, CnxComBaseApp.asInterface());
                this.favouriteContactInfo = (FavouriteContactInfo) invokeHidden(4239, 25, (char) 0,
                        "INotificationSideChannel", new Class<?>[]{UserIdentity.class}, contactSource,
                        this.remoteWalletUser.cancel());
                // The request store is opened and read, and then searched by requestId, only when
                // an id exists. A failed lookup leaves walletPaymentRequest null, which the posted
                // block reports.
                if (!TextUtils.isEmpty(this.requestId)) {
                    Object requestSource = invokeHidden(5196, 14, (char) 9606, "asInterface",
                            new Class<?>[]{Context.class}, null, getContext());
                    Object requests = invokeHidden(5196, 14, (char) 9606, "read", new Class<?>[0], requestSource);
                    this.walletPaymentRequest = (WalletPaymentRequest) invokeHidden(5253, 10, (char) 7506, "cancel",
                            new Class<?>[]{String.class}, requests, this.requestId);
                }
                // The field is read after the background work finishes. Once onDestroyView has
                // nulled it, nothing is posted; otherwise the view's queue runs the block on the
                // main thread.
                TextView textView3 = this.txtUserIdentity;
                if (textView3 != null) {
                    textView3.post(() -> {
                        updateUserIdentityUI();
                        // Outcomes: a settled request shows txtInfo and hides the actions. A
                        // missing request with a non-empty id shows the resource text and hides
                        // the actions. With no id, nothing changes.
                        if (this.txtInfo != null && this.lytActions != null) {
                            WalletPaymentRequest walletPaymentRequest = this.walletPaymentRequest;
                            if (walletPaymentRequest != null) {
                                if (walletPaymentRequest.isSettled()) {
                                    this.txtInfo.setVisibility(View.VISIBLE);
                                    this.lytActions.setVisibility(View.GONE);
                                }
                            } else if (!TextUtils.isEmpty(this.requestId)) {
                                this.txtInfo.setVisibility(View.VISIBLE);
                                this.txtInfo.setText(CnxComBaseApp.INotificationSideChannel().getString(2131954901));
                                this.lytActions.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            };
            invokeHidden(8188, 12, (char) 9217, "INotificationSideChannel", new Class<?>[]{Runnable.class},
                    backgroundExecutor, runnable);
            // Loads the local user's profile on the thread pool. On success its wallet data
            // replaces walletData, and the wallet, currency and button state are recomputed.
            new getProtectionFlags(this.localUserIdentity, true, this, new getProtectionFlags.asBinder() {
                @Override
                public void onTransact(UserIdentity userIdentity, ProfileData profileData) {
                    // A null lytMain means the view was already destroyed, so the result is
                    // dropped.
                    if (WalletPaymentRequestSendMoneyDialogFragment.this.lytMain != null) {
                        WalletPaymentRequestSendMoneyDialogFragment.this.lytMain.setVisibility(View.VISIBLE);
                        WalletPaymentRequestSendMoneyDialogFragment.this.walletData = profileData.getWalletData();
                        WalletPaymentRequestSendMoneyDialogFragment.this.selectWallet();
                        WalletPaymentRequestSendMoneyDialogFragment.this.updateCurrencyUI();
                        WalletPaymentRequestSendMoneyDialogFragment.this.enableDisableSendButton();
                    }
                }

                @Override
                public void cancel(UserIdentity userIdentity, String str) {
                    // On failure, a title string and the returned message are handed to the error
                    // display, but only while the fragment is attached to an activity.
                    if (WalletPaymentRequestSendMoneyDialogFragment.this.getActivity() != null) {
                        String string = WalletPaymentRequestSendMoneyDialogFragment.this.getString(2131952795);
                        FragmentActivity activity = WalletPaymentRequestSendMoneyDialogFragment.this.getActivity();
                        invokeHidden(8574, 8, (char) 37278, "asBinder",
                                new Class<?>[]{String.class, String.class, Activity.class}, null, string, str, activity);
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        this.biometricAuthenticated = false;
        // First tap: opens the factor dialog and returns, so the code arrives through
        // onCodeReturned. Later taps: reads the code directly from WalletSecondFactor for the
        // local identity.
        txtMFA.setOnClickListener(v -> {
            if (!this.biometricAuthenticated) {
                HybridChainMFADialogFragment.newInstance(this.localUserIdentity, true, new HybridChainMFADialogFragment.MfaListener() {
                    @Override
                    public void onCodeReturned(UserIdentity userIdentity, String mfa) {
                        WalletPaymentRequestSendMoneyDialogFragment.this.biometricAuthenticated = true;
                        // edtMFA is nulled by onDestroyView, so a code returned after the view is
                        // gone is discarded, though the flag is still set.
                        if (WalletPaymentRequestSendMoneyDialogFragment.this.edtMFA != null) {
                            WalletPaymentRequestSendMoneyDialogFragment.this.edtMFA.setText(mfa);
                        }
                    }

                    @Override
                    public void onCancelled(UserIdentity userIdentity) {
                    }
                }).show(getChildFragmentManager(), HybridChainMFADialogFragment.class.getName());
                return;
            }
            try {
                EditText editText = this.edtMFA;
                if (editText != null) {
                    editText.setText(WalletSecondFactor.cancel().onTransact(this.localUserIdentity));
                }
            } catch (Exception e) {
                // Any exception while reading the factor goes to the static handler instead of
                // propagating out of the click.
                invokeHidden(12209, 42, (char) 0, "asBinder", new Class<?>[]{Throwable.class}, null, e);
            }
        });
        MaterialToolbar toolbar = view.findViewById(one.socializer.android.R.id.topAppBar);
        toolbar.setOnMenuItemClickListener(menuItem -> {
            // Only the close item is consumed; returning false leaves every other item unhandled.
            if (menuItem.getItemId() != one.socializer.android.R.id.top_app_bar_close) {
                return false;
            }
            dismiss();
            return true;
        });
        WalletData walletData = this.walletData;
        // The helper text is set only when wallet data is already present here without a master
        // password. In the loading branch walletData is still null at this point, so no helper
        // appears.
        if (walletData != null && !walletData.isHasMasterPassword()) {
            this.lytMasterPassword.setHelperText(getString(2131954870));
        }
        // A stored master password for the local identity is prefilled into the field when one
        // exists.
        String savedMasterPassword = edit$default.asInterface(this.localUserIdentity);
        if (savedMasterPassword != null) {
            this.edtMasterPassword.setText(savedMasterPassword);
        }
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke in any of the three watched fields re-evaluates whether Send is
                // allowed.
                WalletPaymentRequestSendMoneyDialogFragment.this.enableDisableSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        this.edtMessage.addTextChangedListener(this.textWatcher);
        this.edtMFA.addTextChangedListener(this.textWatcher);
        this.edtMasterPassword.addTextChangedListener(this.textWatcher);
        this.btnSend.setOnClickListener(v -> {
            Object recipientName;
            // The recipient name is the empty string without a contact, the contact's name when it
            // is non-empty, and otherwise a display string derived from the contact's identity.
            if (this.favouriteContactInfo == null) {
                recipientName = "";
            } else if (!TextUtils.isEmpty(this.favouriteContactInfo.getName())) {
                recipientName = this.favouriteContactInfo.getName();
            } else {
                recipientName = invokeHidden(12769, 50, (char) 0, "INotificationSideChannel",
                        new Class<?>[]{UserIdentity.class, Context.class}, null,
                        this.favouriteContactInfo.getIdentity(), CnxComBaseApp.asInterface());
            }
            // The format string receives two arguments, the amount and then the selected wallet's
            // currency code.
            String formattedAmount = String.format(decryptString(0, new char[]{}).intern(), this.amount,
                    this.selectedWallet.getCode());
            // The payment is sent only from onAction. Because actionListener is nulled in
            // onDestroyView, a confirmation that arrives after the view is gone sends nothing.
            ActionConfirmationDialogFragment.newInstance(getString(2131954957, formattedAmount, recipientName),
                    getString(2131954956), getString(2131954955), getString(2131951957),
                    new ActionConfirmationDialogFragment.ActionListener() {
                        @Override
                        public void onAction() {
                        if (actionListener != null) {
                            actionListener.onSendMoney(localUserIdentity, remoteWalletUser.cancel(),
                                    selectedWallet.getCode(), amount,
                                    edtMessage.getText().toString(), edtMFA.getText().toString());
                        }
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .show(getChildFragmentManager(), ActionConfirmationDialogFragment.class.getName());
        });
        ((AppCompatTextView) view.findViewById(one.socializer.android.R.id.txt_wallet_unicrypt))
                .setText(String.format(getString(2131954970), getString(2131954883)));
        // The menu is built once, at view creation. HYBRID is left out only when a wallet is
        // already selected and has no trading data, so in the loading branch, where selectedWallet
        // is still null, every location is listed.
        PopupMenu sourceMenu = new PopupMenu(getContext(), this.cardSource);
        Iterator<WalletLocation> locations = WalletLocation.ALL_VALUES.iterator();
        while (locations.hasNext()) {
            WalletLocation location = locations.next();
            // The hybrid source is only offered when the selected wallet supports trading
            if (this.selectedWallet != null && location == WalletLocation.HYBRID
                    && this.selectedWallet.getTrading() == null) {
                continue;
            }
            sourceMenu.getMenu().add(location.getDiscoverabilityTitle());
        }
        // The tapped title is matched back to a location by comparing it with each location's
        // resolved title string. A match updates source and its label, and the available amount
        // and button state are then refreshed.
        sourceMenu.setOnMenuItemClickListener(menuItem -> {
            Iterator<WalletLocation> iterator = WalletLocation.ALL_VALUES.iterator();
            while (iterator.hasNext()) {
                WalletLocation location = iterator.next();
                if (getString(location.getDiscoverabilityTitle()).contentEquals(menuItem.getTitle())) {
                    this.source = location;
                    setDecodedText(this.txtSource, location.getDiscoverabilityTitle());
                }
            }
            updateCurrencyUI();
            enableDisableSendButton();
            return false;
        });
        this.cardSource.setOnClickListener(v -> sourceMenu.show());
        return view;
    }

    /**
     * Matches currency case-insensitively against the fiat balances first and the crypto balances
     * second; the first match wins and null entries are skipped. For example, "usd" selects a fiat
     * "USD" balance even if a crypto "USD" exists. The crypto pass runs only while selectedWallet
     * is null, so an earlier selection is replaced only by a fiat match.
     */
    private void selectWallet() {
        if (this.walletData == null || TextUtils.isEmpty(this.currency)) {
            return;
        }
        if (this.walletData.getFiatWalletBalances() != null) {
            Iterator<WalletBalance> it2 = this.walletData.getFiatWalletBalances().iterator();
            while (it2.hasNext()) {
                WalletBalance next = it2.next();
                if (next != null && this.currency.equalsIgnoreCase(next.getCode())) {
                    this.selectedWallet = next;
                    break;
                }
            }
        }
        if (this.selectedWallet == null && this.walletData.getCryptoWalletBalances() != null) {
            Iterator<WalletBalance> it3 = this.walletData.getCryptoWalletBalances().iterator();
            while (it3.hasNext()) {
                WalletBalance next2 = it3.next();
                if (next2 != null && this.currency.equalsIgnoreCase(next2.getCode())) {
                    this.selectedWallet = next2;
                    return;
                }
            }
        }
    }

    private void updateUserIdentityUI() {
        if (this.favouriteContactInfo == null) {
            return;
        }
        // The username is the avatar label unless the contact has a non-empty name, which is then
        // used both as the displayed text and as the avatar label.
        String userName = this.favouriteContactInfo.getIdentity().getUserName();
        if (!TextUtils.isEmpty(this.favouriteContactInfo.getName())) {
            this.txtUserIdentity.setText(this.favouriteContactInfo.getName());
            userName = this.favouriteContactInfo.getName();
        } else {
            this.txtUserIdentity.setText((CharSequence) invokeHidden(12769, 50, (char) 0, "INotificationSideChannel",
                    new Class<?>[]{UserIdentity.class, Context.class}, null,
                    this.favouriteContactInfo.getIdentity(), getContext()));
        }
        // The avatar image comes from the profile avatar path of the contact's identity and is
        // drawn at 40 by 40.
        File file = new File(Profile.getProfileAvatarPath(getContext(), this.favouriteContactInfo.getIdentity()));
        this.cavUserIdentity.setAvatarData(userName, file, 40, 40);
    }

    private void updateCurrencyUI() {
        WalletBalance walletBalance = this.selectedWallet;
        // This can run before the views exist or after they are destroyed, and also with no wallet
        // selected, so any of these nulls skips the update.
        if (walletBalance == null || this.txtCurrencyLogo == null || this.txtCurrencyCode == null) {
            return;
        }
        this.txtCurrencyCode.setText(walletBalance.getCode());
        // The currency logo is styled by reflection from the wallet code, two numeric parameters,
        // and colour and drawable resources.
        invokeHidden(12960, 21, (char) 7150, "cancel",
                new Class<?>[]{TextView.class, String.class, int.class, int.class, int.class, int.class, int.class, int.class},
                null, this.txtCurrencyLogo, this.selectedWallet.getCode(), 6, 18,
                one.socializer.android.R.color.light_view_style_normal,
                one.socializer.android.R.drawable.accent_color_round_bg,
                one.socializer.android.R.color.colorAccent,
                one.socializer.android.R.drawable.list_item_normal_color_round_bg);
        setDecodedText(this.txtSource, this.source.getDiscoverabilityTitle());
        // This mirrors the rule in enableDisableSendButton: for example, HYBRID with trading 20
        // and self custody 30 shows 20, and switching the source to self custody shows 30.
        if (this.source == WalletLocation.HYBRID) {
            this.txtAvailableAmount.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(this.selectedWallet.getTradingAmount()));
        } else {
            this.txtAvailableAmount.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(this.selectedWallet.getSelfCustodyAmount()));
        }
    }

    // Shows a string resource, decoding it first when it carries the encoded prefix
    private void setDecodedText(TextView textView, int stringResId) {
        // When the resource text begins with the marker, the first four characters are dropped and
        // the rest goes through decodeString. Spans from the styled resource are copied across the
        // decoded length, so formatting survives.
        Context context = textView.getContext();
        String string = context.getString(stringResId);
        CharSequence text = string;
        if (string.startsWith(decryptString(0, new char[]{}).intern())) {
            string = decodeString(string.substring(4)).intern();
            text = string;
            CharSequence styledText = context.getText(stringResId);
            if (styledText instanceof Spanned) {
                SpannableString spannableString = new SpannableString(text);
                TextUtils.copySpansFrom((Spanned) styledText, 0, string.length(), Object.class, spannableString, 0);
                text = spannableString;
            }
        }
        textView.setText(text);
    }

    @Override
    public void showLoader(boolean z) {
        // Null after onDestroyView, when a late loader request is ignored.
        if (this.lytFullScreenLoader != null) {
            this.lytFullScreenLoader.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Send is enabled only if all of these hold: the message is non-empty, a wallet is selected,
     * the amount is above zero and no more than the balance for the current source, and both the
     * factor and the password are non-empty. Example: amount 25 with HYBRID trading 20 stays
     * disabled; switching to a self-custody balance of 30 enables it once all three fields are
     * filled.
     */
    private void enableDisableSendButton() {
        MaterialButton button = this.btnSend;
        if (button == null) {
            return;
        }
        boolean enabled = false;
        if (this.edtMessage != null && this.edtMessage.getText() != null
                && !TextUtils.isEmpty(this.edtMessage.getText().toString())) {
            WalletBalance walletBalance = this.selectedWallet;
            if (walletBalance != null && this.amount > 0.0d && this.amount <= (this.source == WalletLocation.HYBRID
                    ? walletBalance.getTradingAmount() : walletBalance.getSelfCustodyAmount())
                    && this.edtMFA != null && this.edtMFA.getText() != null
                    && !TextUtils.isEmpty(this.edtMFA.getText().toString())
                    && this.edtMasterPassword != null && this.edtMasterPassword.getText() != null
                    && !TextUtils.isEmpty(this.edtMasterPassword.getText().toString())) {
                enabled = true;
            }
        }
        button.setEnabled(enabled);
    }

    @Override
    public void onDestroyView() {
        // The listener and the views are cleared, and the shared watcher is removed from each
        // field before its reference is dropped. The async callbacks test these fields for null,
        // and that check is how they detect that the view is gone.
        super.onDestroyView();
        this.actionListener = null;
        this.btnSend = null;
        if (this.edtMessage != null) {
            if (this.textWatcher != null) {
                this.edtMessage.removeTextChangedListener(this.textWatcher);
            }
            this.edtMessage = null;
        }
        if (this.edtMFA != null) {
            if (!(this.textWatcher == null)) {
                this.edtMFA.removeTextChangedListener(this.textWatcher);
            }
            this.edtMFA = null;
        }
        if (this.edtMasterPassword != null) {
            if (!(this.textWatcher == null)) {
                this.edtMasterPassword.removeTextChangedListener(this.textWatcher);
            }
            this.edtMasterPassword = null;
        }
        this.lytMasterPassword = null;
        this.textWatcher = null;
        this.edtMFA = null;
        this.txtUserIdentity = null;
        this.cavUserIdentity = null;
        this.txtCurrencyLogo = null;
        this.txtCurrencyCode = null;
        this.lytFullScreenLoader = null;
        this.lytMain = null;
        this.lytActions = null;
        this.txtInfo = null;
        this.txtAvailableAmount = null;
    }

    /**
     * The Base64 bytes are reversed in order, and each byte is XORed with stringXorKey before
     * being read as UTF-8. For example, decoded bytes [a, b, c] become [c^k, b^k, a^k].
     */
    private String decodeString(String str) {
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        byte[] bArr = new byte[bytes.length];
        for (int i2 = 0; i2 < bytes.length; i2++) {
            bArr[i2] = (byte) (bytes[bytes.length - i2 - 1] ^ stringXorKey);
        }
        return new String(bArr, StandardCharsets.UTF_8);
    }

    /**
     * This works in CardView's shared static counters, so the whole pass is synchronized on
     * CardView.asInterface. The first four characters act as a key block. Each later character at
     * index i is XORed with chars[i % 4] and with (i - 4) * stringKey, and only the characters
     * after the block are returned.
     */
    private static String decryptString(int offset, char[] encrypted) {
        String result;
        synchronized (CardView.asInterface) {
            char[] chars = CardView.onTransact(stringKey, encrypted, offset);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * stringKey);
                CardView.asBinder++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    // Members that WalletPaymentRequestSendMoneyDialogFragment$1 (the second factor result) uses.
    static EditText getMemoView(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        return fragment.edtMFA;
    }

    /**
     * Sets only the biometric flag; no view visibility changes here.
     */
    static void setMemoVisible(WalletPaymentRequestSendMoneyDialogFragment fragment, boolean authenticated) {
        fragment.biometricAuthenticated = authenticated;
    }

    // Members that WalletPaymentRequestSendMoneyDialogFragment$3 (the confirmed payment) uses: the message and
    // master password views, and the request's identities, wallet, source location, amount, id and listener.
    static EditText getAddressToView(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        return fragment.edtMessage;
    }

    static EditText getReferenceHashView(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        return fragment.edtMasterPassword;
    }

    static UserIdentity getLocalUserIdentity(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        return fragment.localUserIdentity;
    }

    static openFile.asBinder getSourceAccount(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        return fragment.remoteWalletUser;
    }

    static WalletBalance getSelectedWallet(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        return fragment.selectedWallet;
    }

    static WalletLocation getWalletLocation(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        return fragment.source;
    }

    static double getAmount(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        return fragment.amount;
    }

    static String getReferenceCode(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        return fragment.requestId;
    }

    /**
     * Returns null once onDestroyView has run.
     */
    static SendMoneyListener getListener(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        return fragment.actionListener;
    }

    // Resolves a hidden class and invokes one of its methods, rethrowing the underlying cause on failure
    private static Object invokeHidden(int classIndex, int classLength, char classKey, String methodName,
                                       Class<?>[] parameterTypes, Object target, Object... args) {
        try {
            return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength, classKey))
                    .getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
