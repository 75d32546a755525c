/*
 * A full-screen bottom sheet that collects a recipient, a wallet currency, a balance source, an
 * amount, a message, a second-factor code and a master password, then starts a transfer.
 * newInstance puts the collaborators straight into fields, and onCreateView binds the views, wires
 * every listener and fills the header and currency rows through updateUserIdentityUI and
 * updateCurrencyUI. Each edit reruns enableDisableRegisterButton, which enables Send only when the
 * amount fits the chosen source's balance and both the code and password fields are filled. Send
 * opens a confirmation dialog, and confirming runs a getPersonsFromExtra task whose callbacks
 * either pass the error on or notify SendMoneyListener and dismiss. onDestroyView clears listeners
 * and view references, so the update methods check for null views.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.custom.views.CircleAvatarView;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletBalance;
import net.dalnevex.client.android.wallet.models.WalletData;
import net.dalnevex.client.android.wallet.models.WalletLocation;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletAmountFormat;
import o.WalletSecondFactor;
import o.edit$default;
import o.getContentPaddingRight;
import o.getPersonsFromExtra;
import o.openFile;

import org.jitsi.meet.sdk.R;

/**
 * All inputs live in fields set by newInstance rather than in arguments, so a system-recreated
 * instance starts without them; onCreate handles that case.
 */
public class WalletSendMoneyDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Overlay shown and hidden only through showLoader; it starts hidden and is cleared in
     * onDestroyView.
     */
    private RelativeLayout lytFullScreenLoader;

    /*
     * The listener notified when the money was sent successfully.
     */
    SendMoneyListener actionListener;

    /*
     * The favourite contact information view object containing both global identity and favourite local
     * contact name.
     */
    FavouriteContactInfo favouriteContactInfo;

    /*
     * remote wallet user external user profile interface.
     */
    openFile.asBinder remoteWalletUser;

    /**
     * Logged-in local user identity.
     */
    private UserIdentity localUserIdentity;

    /*
     * wallet data object
     */
    private WalletData walletData;

    /**
     * selected wallet item
     */
    private WalletBalance selectedWallet;

    /*
     * Text change listener instance to track changes if edittext view.
     */
    private TextWatcher textWatcher;

    /**
     * user account balance source
     */
    private WalletLocation source = WalletLocation.HYBRID;

    /*
     * TextView showing the available amount of the selected wallet for the selected source
     */
    private TextView txtAvailableAmount;

    /**
     * indicated whether biometric authentication was successful or not.
     */
    private boolean biometricAuthenticated;

    /*
     * button: Send
     */
    private MaterialButton btnSend;

    /**
     * txtUserIdentity: global or local contact name or global identity
     * cavUserIdentity: CircleAvatarView for profile image of an identity (global or local contact)
     * edtMessage: message
     * edtMFA: EditText view to embed 2FA code if Two-factor authentication has been activated.
     * edtMasterPassword: Master password EditText view object.
     * lytMasterPassword: TextInputLayout view which hold MasterPassword EditText view object.
     */
    private TextView txtUserIdentity, txtCurrencyLogo, txtCurrencyCode, txtSource;
    private CircleAvatarView cavUserIdentity;
    EditText edtMessage;
    private EditText edtAmount;
    private EditText edtMFA, edtMasterPassword;
    private TextInputLayout lytMasterPassword;

    /*
     * remote user selection is allowed.
     */
    private boolean remoteIdentityChangeAble;

    /**
     * Assigns every collaborator directly, so the caller must use this factory. onCreateView reads
     * walletData without a null check, and it also reads selectedWallet without one after the fiat
     * preselection, so walletData must be non-null and a wallet must be given or found.
     */
    public static WalletSendMoneyDialogFragment newInstance(UserIdentity loginUserIdentity,
                                                            FavouriteContactInfo favouriteContactInfo,
                                                            openFile.asBinder remoteWallet,
                                                            WalletBalance walletBalance,
                                                            WalletData walletData,
                                                            boolean remoteIdentityChangeAble,
                                                            SendMoneyListener listener) {

        WalletSendMoneyDialogFragment fragment = new WalletSendMoneyDialogFragment();
        fragment.actionListener = listener;
        fragment.favouriteContactInfo = favouriteContactInfo;
        fragment.remoteWalletUser = remoteWallet;
        fragment.localUserIdentity = loginUserIdentity;
        fragment.walletData = walletData;
        fragment.selectedWallet = walletBalance;
        fragment.remoteIdentityChangeAble = remoteIdentityChangeAble;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet recreated by the system has no listener, remote wallet user or wallet data,
        // which the view and the send read.
        if (savedInstanceState != null && actionListener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The show listener runs once the sheet container exists, so the behavior can be looked up
        // from it.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // The peek height is the full display height, taken from system metrics rather
                // than the window. With STATE_EXPANDED, the sheet opens fully and has no half-open
                // stop.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(one.socializer.android.R.layout.layout_wallet_send_money_dialog, container, false);
        btnSend = rootView.findViewById(one.socializer.android.R.id.btn_send);
        edtMessage = rootView.findViewById(one.socializer.android.R.id.edt_message);
        edtAmount = rootView.findViewById(one.socializer.android.R.id.edt_amount);
        edtMFA = rootView.findViewById(one.socializer.android.R.id.edt_mfa);
        lytMasterPassword = rootView.findViewById(one.socializer.android.R.id.input_lyt_master_password);
        edtMasterPassword = rootView.findViewById(one.socializer.android.R.id.edt_master_password);
        cavUserIdentity = rootView.findViewById(one.socializer.android.R.id.cav_user_identity);
        txtUserIdentity = rootView.findViewById(one.socializer.android.R.id.txt_user_identity);
        txtCurrencyLogo = rootView.findViewById(one.socializer.android.R.id.txt_currency_logo);
        txtCurrencyCode = rootView.findViewById(one.socializer.android.R.id.txt_currency_code);
        txtAvailableAmount = rootView.findViewById(one.socializer.android.R.id.txt_wallet_source_available_amount);
        TextView txtWalletUnicrypt = rootView.findViewById(one.socializer.android.R.id.txt_mfa);
        ImageView imgArrow = rootView.findViewById(one.socializer.android.R.id.img_arrow);
        MaterialCardView cardSource = rootView.findViewById(one.socializer.android.R.id.card_source);
        txtSource = rootView.findViewById(one.socializer.android.R.id.txt_wallet_source);
        lytFullScreenLoader = rootView.findViewById(one.socializer.android.R.id.full_screen_loader);
        lytFullScreenLoader.setVisibility(View.GONE); // Hide the loader initially

        // The typeface provider class is resolved at runtime
        Object fontProvider;
        try {
            // The three arguments are computed from platform calls and passed to a helper that
            // returns a Class. That class's static asBinder(Context) is invoked, and its result is
            // the receiver of the next step.
            fontProvider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                    - (ViewConfiguration.getTouchSlop() >> 8), 65 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (27440 - TextUtils.getOffsetAfter("", 0))))
                    .getMethod("asBinder", Context.class).invoke(null, getContext());
        } catch (Throwable e) {
            // Reflection wraps failures in InvocationTargetException, so the cause is unwrapped
            // and rethrown unchecked, letting the original exception reach the caller.
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
        Typeface typeface;
        try {
            // Instance method cancel() on the object obtained above returns the Typeface applied
            // to the currency logo.
            typeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                    TextUtils.getOffsetBefore("", 0) + 5465, 66 - Color.blue(0),
                    (char) (27440 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                    .getMethod("cancel").invoke(fontProvider);
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
        txtCurrencyLogo.setTypeface(typeface);

        Object mfaFontProvider;
        try {
            // This is the same two-step lookup as for the currency logo, repeated to get the
            // typeface of the second-factor link.
            mfaFontProvider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                    TextUtils.indexOf("", "") + 5465, 66 - Color.argb(0, 0, 0, 0),
                    (char) (TextUtils.getOffsetAfter("", 0) + 27440)))
                    .getMethod("asBinder", Context.class).invoke(null, getContext());
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
        Typeface mfaTypeface;
        try {
            // The sign of this packed list position is folded into the second argument of the
            // class lookup.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            mfaTypeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                    5464 - TextUtils.lastIndexOf("", '0', 0),
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 66,
                    (char) (Drawable.resolveOpacity(0, 0) + 27440)))
                    .getMethod("cancel").invoke(mfaFontProvider);
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
        txtWalletUnicrypt.setTypeface(mfaTypeface);
        // The second-factor link is shown only when WalletSecondFactor reports true for the
        // logged-in identity.
        txtWalletUnicrypt.setVisibility(WalletSecondFactor.cancel().asBinder(localUserIdentity) ? View.VISIBLE : View.GONE);
        MaterialCardView cardCurrency = rootView.findViewById(one.socializer.android.R.id.card_currency);
        MaterialCardView cardUserIdentity = rootView.findViewById(one.socializer.android.R.id.card_user_identity);

        // The recipient row is filled before the currency. It stays at its layout defaults when no
        // favourite contact was given.
        updateUserIdentityUI();
        // Preselect a matching fiat wallet when none was given
        if (selectedWallet == null && this.walletData != null && this.walletData.getFiatWalletBalances() != null) {
            for(WalletBalance w: walletData.getFiatWalletBalances()) {
                if (w == null) {
                    continue;
                }

                // Each fiat wallet's code is compared, ignoring case, against a constant built by
                // decodeText. The first match becomes the selected wallet, and null entries are
                // skipped.
                if (decodeText(3 + TextUtils.indexOf("", ""),
                        new char[]{}, (byte) (86 + TextUtils.getTrimmedLength(""))).intern().equalsIgnoreCase(w.getCode())) {
                    selectedWallet = w;
                    break;
                }
            }
        }

        // This returns without changes if no wallet was given and none matched.
        updateCurrencyUI();
        // The flag is reset on every view creation, so the first tap on the link always goes
        // through the MFA dialog again.
        biometricAuthenticated = false;
        // When the wallet data has no master password yet, a helper text resource is shown under
        // the password field.
        if (!walletData.isHasMasterPassword())
            lytMasterPassword.setHelperText(getString(2131954870));
        // A stored master password for the local identity, if any, fills the field. The watcher is
        // added later, so this fill does not re-evaluate the Send button.
        String preSavedMasterPassword = edit$default.asInterface(this.localUserIdentity);
        if (preSavedMasterPassword != null)
            this.edtMasterPassword.setText(preSavedMasterPassword);
        // On the first tap, the MFA dialog opens, and its returned code sets the flag and fills
        // the field. Later taps ask WalletSecondFactor for a code directly. Filling the field goes
        // through the watcher and rechecks the button.
        txtWalletUnicrypt.setOnClickListener(v -> {
            if (!biometricAuthenticated) {
                HybridChainMFADialogFragment.newInstance(localUserIdentity, true, new HybridChainMFADialogFragment.MfaListener() {
                    @Override
                    public void onCancelled(UserIdentity userIdentity) {
                    }

                    @Override
                    public void onCodeReturned(UserIdentity userIdentity, String totpToken) {
                        // After onDestroyView edtMFA is null, so a code that arrives late is
                        // dropped and the flag stays unchanged.
                        if (edtMFA != null) {
                            biometricAuthenticated = true;
                            edtMFA.setText(totpToken);
                        }
                    }
                }).show(getChildFragmentManager(), HybridChainMFADialogFragment.class.getName());
                return;
            }

            if (edtMFA == null)
                return;

            try {
                // If reading the code fails, the exception is handed to a reflectively called
                // static asBinder(Throwable), and the field keeps its previous text.
                edtMFA.setText(WalletSecondFactor.cancel().onTransact(localUserIdentity));
            } catch (Exception e) {
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42,
                            (char) (TextUtils.indexOf("", '0') + 1)))
                            .getMethod("asBinder", Throwable.class).invoke(null, e);
                } catch (Throwable t) {
                    throw sneakyThrow(t.getCause() != null ? t.getCause() : t);
                }
            }
        });

        MaterialToolbar topAppBar = rootView.findViewById(one.socializer.android.R.id.topAppBar);

        // Only the close item is handled. Returning false leaves other menu items to default
        // handling.
        topAppBar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == one.socializer.android.R.id.top_app_bar_close) {
                dismiss();
                return true;
            }
            return false;
        });

        // One watcher instance is shared by four fields, and every keystroke in any of them reruns
        // the enable check.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableDisableRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };

        // The message field is watched too, even though the enable rule does not read it.
        edtMessage.addTextChangedListener(textWatcher);
        edtMFA.addTextChangedListener(textWatcher);
        edtAmount.addTextChangedListener(textWatcher);
        edtMasterPassword.addTextChangedListener(textWatcher);
        btnSend.setOnClickListener(v -> {
            // An empty or missing field gives 0. Send is enabled only after the same text has
            // parsed to a positive amount, so for example "12.5" arrives here as 12.5.
            double amount = this.edtAmount != null && this.edtAmount.getText() != null? TextUtils.isEmpty(this.edtAmount.getText().toString()) ? 0: Double.parseDouble(this.edtAmount.getText().toString()) : 0;
            Object toName;
            // The confirmation names the recipient by its local contact name. Without one, it uses
            // a name resolved reflectively from the identity and the application context, and it
            // uses an empty string when no contact is selected.
            if (this.favouriteContactInfo != null) {
                if (!TextUtils.isEmpty(this.favouriteContactInfo.getName())) {
                    toName = this.favouriteContactInfo.getName();
                } else {
                    try {
                        toName = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12769
                                - (ViewConfiguration.getTapTimeout() >> 16),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50,
                                (char) TextUtils.indexOf("", "", 0, 0)))
                                .getMethod("INotificationSideChannel", UserIdentity.class, Context.class)
                                .invoke(null, this.favouriteContactInfo.getIdentity(), CnxComBaseApp.asInterface());
                    } catch (Throwable e) {
                        throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                    }
                }
            } else {
                toName = "";
            }

            // The amount and wallet code are formatted into a pattern built by decodeText. This
            // reads selectedWallet, which must be set by now.
            String action = String.format(decodeText(10 + TextUtils.lastIndexOf("", '0'), new char[]{}, (byte) (84 - ExpandableListView.getPackedPositionChild(0))).intern(), amount, this.selectedWallet.getCode());
            // The transfer starts only from onAction; cancelling the confirmation leaves the form
            // as it is.
            ActionConfirmationDialogFragment fragment = ActionConfirmationDialogFragment.newInstance(
                    getString(2131954957,
                            action,
                            toName),
                    getString(2131954956),
                    getString(2131954955),
                    getString(2131951957),
                    new ActionConfirmationDialogFragment.ActionListener() {

                        @Override
                        public void onAction() {
                            try {
                                // The message field's text is passed as the task's third argument,
                                // and it is empty if the view has already been released.
                                String userBackupPassword = edtMessage != null && edtMessage.getText() != null ? edtMessage.getText().toString() : "";
                                String userTOTP = edtMFA != null && edtMFA.getText() != null ? edtMFA.getText().toString() : "";
                                String userMasterPassword = edtMasterPassword != null && edtMasterPassword.getText() != null ? edtMasterPassword.getText().toString() : "";
                                // The target address follows the source: SELF_CUSTODY uses the
                                // self-custody address and HYBRID uses the trading address. Any
                                // other source, or a missing entry, gives an empty string; for
                                // example, HYBRID with no trading entry yields "".
                                String targetTradingWalletAddress = source == WalletLocation.SELF_CUSTODY && selectedWallet.getSelfCustody() != null ? selectedWallet.getSelfCustody().getAddress() : source == WalletLocation.HYBRID && selectedWallet.getTrading() != null ? selectedWallet.getTrading().getAddress() : "";
                                // This is held in a final local so both callbacks report the
                                // currency that was actually sent.
                                final String targetCurrency = selectedWallet.getCode();
                                // The recipient is captured at confirm time, so picking another
                                // contact afterwards does not change this transfer.
                                openFile.asBinder remoteUser = WalletSendMoneyDialogFragment.this.remoteWalletUser;
                                // This fragment is passed in as a collaborator of the task,
                                // together with the callback object that receives the two
                                // outcomes.
                                getPersonsFromExtra transfer = new getPersonsFromExtra(localUserIdentity, remoteUser, userBackupPassword, targetCurrency, amount, userTOTP, targetTradingWalletAddress, userMasterPassword, WalletSendMoneyDialogFragment.this, new getPersonsFromExtra.asBinder() {
                                    @Override
                                    public void onTransact(UserIdentity userIdentity, String error) {
                                        // With no activity the fragment is detached, so the error
                                        // is dropped instead of being passed on.
                                        if (getActivity() == null)
                                            return;
                                        String title = getString(2131952795);
                                        FragmentActivity activity = getActivity();
                                        // The title, the error text and the activity go to a
                                        // static asBinder(String, String, Activity) on a class
                                        // obtained at runtime.
                                        try {
                                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                                    TextUtils.indexOf("", "") + 8574,
                                                    8 - View.combineMeasuredStates(0, 0),
                                                    (char) (Color.red(0) + 37278)))
                                                    .getMethod("asBinder", String.class, String.class, Activity.class)
                                                    .invoke(null, title, error, activity);
                                        } catch (Throwable e) {
                                            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                                        }
                                    }

                                    @Override
                                    public void asInterface(UserIdentity userIdentity, String error) {
                                        // actionListener is null after onDestroyView, so in that
                                        // case only the dismiss happens. The callback's error
                                        // string is forwarded as the listener's last argument.
                                        if (actionListener != null) {
                                            actionListener.onSendMoney(userIdentity, WalletSendMoneyDialogFragment.this.favouriteContactInfo.getIdentity(), targetCurrency, amount, error);
                                        }
                                        dismiss();
                                    }
                                });
                                // The thread-pool executor lets this task run alongside other
                                // AsyncTasks instead of waiting in the default serial queue.
                                transfer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } catch (Exception e) {
                                // Failures while building or starting the task go to the same
                                // reflective Throwable handler used for the second-factor link.
                                try {
                                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                            KeyEvent.getDeadChar(0, 0) + 12209,
                                            41 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) Color.red(0)))
                                            .getMethod("asBinder", Throwable.class).invoke(null, e);
                                } catch (Throwable t) {
                                    throw sneakyThrow(t.getCause() != null ? t.getCause() : t);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

            fragment.show(getChildFragmentManager(), ActionConfirmationDialogFragment.class.getName());
        });
        // The recipient card is clickable when changing the recipient is allowed or when no
        // recipient exists yet. Otherwise it is made inert and its arrow is hidden.
        if ((remoteIdentityChangeAble) || favouriteContactInfo == null) {
            cardUserIdentity.setOnClickListener(v -> {
                SelectContactDialogFragment fragment = SelectContactDialogFragment.newInstance(localUserIdentity, new SelectContactDialogFragment.cancel() {
                    @Override
                    public void onTransact() {

                    }

                    @Override
                    public void asBinder(UserIdentity currentIdentity, FavouriteContactInfo favouriteContactInfo, openFile.asBinder remoteWalletUser) {
                        // The selection replaces both the contact and the remote wallet user
                        // together, so the header and the transfer target stay consistent.
                        WalletSendMoneyDialogFragment.this.favouriteContactInfo = favouriteContactInfo;
                        WalletSendMoneyDialogFragment.this.remoteWalletUser = remoteWalletUser;
                        updateUserIdentityUI();
                    }
                });
                // The picker cannot be cancelled, so it closes only through its own callbacks.
                fragment.setCancelable(false);
                fragment.show(getChildFragmentManager(), SelectContactDialogFragment.class.getName());
            });
        } else {
            cardUserIdentity.setClickable(false);
            cardUserIdentity.setFocusable(false);
            cardUserIdentity.setFocusableInTouchMode(false);
            imgArrow.setVisibility(View.GONE);
        }

        // Picking a currency changes the available balance, so the currency row is redrawn and the
        // enable check is rerun.
        cardCurrency.setOnClickListener(v -> {
            SelectWalletCurrencyDialogFragment fragment = SelectWalletCurrencyDialogFragment.newInstance(selectedWallet, walletData, new SelectWalletCurrencyDialogFragment.ActionListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onCurrencySelected(WalletBalance selectedWallet) {
                    WalletSendMoneyDialogFragment.this.selectedWallet = selectedWallet;
                    updateCurrencyUI();
                    enableDisableRegisterButton();
                }
            });
            fragment.setCancelable(false);
            fragment.show(getChildFragmentManager(), SelectWalletCurrencyDialogFragment.class.getName());
        });
        AppCompatTextView txtUnicrypt = rootView.findViewById(one.socializer.android.R.id.txt_wallet_unicrypt);
        // A string resource is formatted with another string resource as its argument.
        txtUnicrypt.setText(String.format(getString(2131954970), getString(2131954883)));


        PopupMenu popupMenu = new PopupMenu(
                getContext(),
                cardSource
        );
        // The menu is built once, from the wallet selected when the view was created, and HYBRID
        // is left out when that wallet has no trading entry. Later currency changes do not rebuild
        // the menu.
        for (WalletLocation location: WalletLocation.ALL_VALUES) {
            if (location == WalletLocation.HYBRID && selectedWallet.getTrading() == null)
                continue;

            popupMenu.getMenu().add(location.getDiscoverabilityTitle());
        }
        // The clicked title is matched back to a location by comparing each location's resolved
        // title string. A match sets the source, redraws the row and rechecks the button.
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            for (WalletLocation location: WalletLocation.ALL_VALUES) {
                if (getString(location.getDiscoverabilityTitle()).contentEquals(menuItem.getTitle())) {
                    source = location;
                    updateCurrencyUI();
                    enableDisableRegisterButton();
                }
            }
            return false;
        });
        cardSource.setOnClickListener(v -> popupMenu.show());
        return rootView;
    }

    /**
     * updates recipient user profile UI interface.
     */
    final void updateUserIdentityUI() {
        // Without a recipient the header keeps its layout defaults.
        if (favouriteContactInfo == null)
            return;

        // The avatar label starts as the identity's user name and becomes the local contact name
        // when one exists. When the name is resolved reflectively, the avatar still gets the user
        // name.
        String userName = this.favouriteContactInfo.getIdentity().getUserName();
        if (!TextUtils.isEmpty(this.favouriteContactInfo.getName())) {
            txtUserIdentity.setText(this.favouriteContactInfo.getName());
            userName = this.favouriteContactInfo.getName();
        } else {
            CharSequence displayName;
            try {
                // This is the same reflective name lookup as in the send path, but it is given the
                // fragment's context instead of the application context.
                displayName = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        TextUtils.getOffsetAfter("", 0) + 12769,
                        50 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (KeyEvent.getMaxKeyCode() >> 16)))
                        .getMethod("INotificationSideChannel", UserIdentity.class, Context.class)
                        .invoke(null, this.favouriteContactInfo.getIdentity(), getContext());
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }
            txtUserIdentity.setText(displayName);
        }

        // The avatar file is built from the profile avatar path of the identity, and the avatar
        // view draws it at 40 by 40.
        File avatar = new File(Profile.getProfileAvatarPath(getContext(),
                this.favouriteContactInfo.getIdentity()));
        cavUserIdentity.setAvatarData(userName, avatar, 40, 40);
    }

    /**
     * updates currency UI components
     */
    final void updateCurrencyUI() {
        // After onDestroyView the currency views are null, and a missing wallet leaves nothing to
        // show, so both cases return early.
        if (this.selectedWallet == null || this.txtCurrencyLogo == null)
            return;

        // A missing code view also stops before the logo and source are drawn.
        if (this.txtCurrencyCode != null) {
            txtCurrencyCode.setText(this.selectedWallet.getCode());
        } else {
            return;
        }

        // Render the currency logo for the selected code
        try {
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 12960,
                    21 - Color.argb(0, 0, 0, 0),
                    (char) (ExpandableListView.getPackedPositionChild(0L) + 7151)))
                    .getMethod("cancel", TextView.class, String.class, int.class, int.class, int.class,
                            int.class, int.class, int.class)
                    .invoke(null,
                            this.txtCurrencyLogo,
                            this.selectedWallet.getCode(),
                            6,
                            18,
                            one.socializer.android.R.color.light_view_style_normal,
                            one.socializer.android.R.drawable.accent_color_round_bg,
                            one.socializer.android.R.color.colorAccent,
                            one.socializer.android.R.drawable.list_item_normal_color_round_bg);
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }

        TextView txtSource = this.txtSource;
        int titleRes = source.getDiscoverabilityTitle();
        Context context = txtSource.getContext();
        String title = context.getString(titleRes);
        CharSequence sourceTitle = title;
        // Both values come from zero inputs. Their signs adjust the prefix length and the key byte
        // passed to decodeText below.
        float length = PointF.length(0.0F, 0.0F);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Titles starting with the marker prefix are encoded; decode them and keep their spans
        if (title.startsWith(decodeText((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4, new char[]{},
                (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 57)).intern())) {
            // The part after the four-character prefix goes through xorDecode. If the resource
            // text carries spans, they are copied onto the decoded string over its own length.
            String decoded = xorDecode(title.substring(4)).intern();
            CharSequence text = context.getText(titleRes);
            // getText returns a plain string when the resource has no styling, and then the
            // decoded string is shown as it is.
            if (text instanceof Spanned) {
                sourceTitle = new SpannableString(decoded);
                TextUtils.copySpansFrom((SpannedString) text, 0, decoded.length(), Object.class,
                        (SpannableString) sourceTitle, 0);
            } else {
                sourceTitle = decoded;
            }
        }
        txtSource.setText(sourceTitle);
        // Every source other than HYBRID shows the self-custody balance, and HYBRID shows the
        // trading balance. The enable check uses the same split.
        if (source != WalletLocation.HYBRID) {
            this.txtAvailableAmount.setText(WalletAmountFormat.INotificationSideChannel().
                    INotificationSideChannel(this.selectedWallet.getSelfCustodyAmount()));
        } else {
            this.txtAvailableAmount.setText(WalletAmountFormat.INotificationSideChannel().
                    INotificationSideChannel(this.selectedWallet.getTradingAmount()));
        }
    }

    @Override
    public void showLoader(boolean isVisible) {
        // This is checked because onDestroyView clears the loader reference while the object can
        // still be called.
        if (this.lytFullScreenLoader != null)
            this.lytFullScreenLoader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Send stays disabled unless a wallet is selected, the amount is greater than zero and no more
     * than the active source's balance, and the MFA and password fields are not empty. The message
     * field is not required.
     */
    private void enableDisableRegisterButton() {
        if (this.btnSend == null)
            return;

        double amount = 0;
        try {
            if (this.edtAmount != null && this.edtAmount.getText() != null && !TextUtils.isEmpty(this.edtAmount.getText().toString())) {
                amount = Double.parseDouble(this.edtAmount.getText().toString());
            }
        } catch (Exception e) {
            // When parsing fails, the exception is passed to the reflective Throwable handler. The
            // amount stays 0, which keeps the button disabled.
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12208,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 43,
                        (char) TextUtils.getCapsMode("", 0, 0)))
                        .getMethod("asBinder", Throwable.class).invoke(null, e);
            } catch (Throwable t) {
                throw sneakyThrow(t.getCause() != null ? t.getCause() : t);
            }
        }
        // For example, with source HYBRID and a trading balance of 50, an amount of 20 with a code
        // and a password enables Send, while 60 or 0 disables it.
        this.btnSend.setEnabled(
                selectedWallet != null &&
                        amount > 0 &&
                        amount <= (source == WalletLocation.HYBRID ? selectedWallet.getTradingAmount() : selectedWallet.getSelfCustodyAmount()) &&
                        (edtMFA != null &&
                                edtMFA.getText() != null &&
                                !TextUtils.isEmpty(edtMFA.getText().toString())) &&
                        (edtMasterPassword != null &&
                                edtMasterPassword.getText() != null &&
                                !TextUtils.isEmpty(edtMasterPassword.getText().toString())));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener means a transfer that finishes after the view is gone does not
        // call back into the caller.
        actionListener = null;
        btnSend = null;
        /*
         * remove all added textListener so that when these views destroyed, application wouldn't
         * trigger or call a function which doesn't have target views.
         */
        if (this.edtMessage != null) {
            // The shared watcher is removed from each field before the reference is dropped, so
            // released views no longer trigger the enable check.
            if (textWatcher != null)
                this.edtMessage.removeTextChangedListener(textWatcher);

            this.edtMessage = null;
        }

        if (this.edtAmount != null) {
            if (textWatcher != null)
                this.edtAmount.removeTextChangedListener(textWatcher);

            this.edtAmount = null;
        }
        if (this.edtMFA != null) {
            if (textWatcher != null)
                this.edtMFA.removeTextChangedListener(textWatcher);

            this.edtMFA = null;
        }

        if (this.edtMasterPassword != null) {
            if (textWatcher != null)
                this.edtMasterPassword.removeTextChangedListener(textWatcher);

            this.edtMasterPassword = null;
        }

        // The remaining view references are released. Code that runs later, such as the update
        // methods, checks for these nulls.
        lytMasterPassword = null;
        textWatcher = null;
        edtMFA = null;
        txtUserIdentity = null;
        cavUserIdentity = null;
        txtCurrencyLogo = null;
        txtCurrencyCode = null;
        txtAvailableAmount = null;
        lytFullScreenLoader = null;
    }

    // Key used by xorDecode
    private static byte xorKey;
    // Lookup table and block size used by decodeText
    private static char[] keyChars;
    /**
     * This is the block size for decodeText's index arithmetic. Each table index is read as row
     * times modulus plus column.
     */
    private static char modulus;

    /**
     * This is called once from the static initializer, so the table and modulus are set before any
     * instance decodes text.
     */
    private static void initKeys() {
        modulus = (char) 4;
        keyChars = new char[] {};
    }

    static {
        initKeys();
        xorKey = (byte) 131;
    }

    /**
     * The Base64 input is decoded, the byte order is reversed, and each byte is XORed with xorKey
     * before reading the result as UTF-8. For example, decoded bytes [a, b, c] become [c^k, b^k,
     * a^k].
     */
    private String xorDecode(String str) {
        byte[] data = Base64.decode(str, 0);
        byte[] out = new byte[data.length];
        int i = 0;
        while (i < data.length) {
            out[i] = (byte) (data[(data.length - i) - 1] ^ xorKey);
            i++;
        }
        return new String(out, StandardCharsets.UTF_8);
    }

    /**
     * Input is read in pairs. Equal characters each lose b. Otherwise each character is split into
     * a row (value / mod) and a column (value % mod). A shared column moves both rows back one
     * with wraparound, a shared row moves both columns back one, and any other pair swaps columns;
     * the new positions index keys. With mod 4, values 5 and 9 give (1,1) and (2,1), so rows
     * become 0 and 1 and keys[1] and keys[5] are used. An odd last character only loses b, and
     * every character is then XORed with a constant.
     */
    private static String decodeText(int n, char[] arr, byte b) {
        // The loop state lives in static fields of getContentPaddingRight, so callers serialize on
        // one shared lock to keep them from overwriting each other's state.
        synchronized (getContentPaddingRight.notify) {
            char[] keys = keyChars;
            char mod = modulus;
            char[] chars = new char[n];
            int n2;
            if (n % 2 != 0) {
                n2 = n - 1;
                chars[n2] = (char) (arr[n2] - b);
            } else {
                n2 = n;
            }
            if (n2 > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < n2) {
                    getContentPaddingRight.INotificationSideChannel = arr[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = arr[getContentPaddingRight.asInterface + 1];
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        chars[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - b);
                        chars[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - b);
                    } else {
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / mod;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % mod;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / mod;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % mod;
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = ((getContentPaddingRight.onTransact + mod) - 1) % mod;
                            getContentPaddingRight.cancel = ((getContentPaddingRight.cancel + mod) - 1) % mod;
                            int i6 = (getContentPaddingRight.onTransact * mod) + getContentPaddingRight.INotificationSideChannel$Stub;
                            int i7 = (getContentPaddingRight.cancel * mod) + getContentPaddingRight.INotificationSideChannel$Default;
                            chars[getContentPaddingRight.asInterface] = keys[i6];
                            chars[getContentPaddingRight.asInterface + 1] = keys[i7];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = ((getContentPaddingRight.INotificationSideChannel$Stub + mod) - 1) % mod;
                            getContentPaddingRight.INotificationSideChannel$Default = ((getContentPaddingRight.INotificationSideChannel$Default + mod) - 1) % mod;
                            int i8 = (getContentPaddingRight.onTransact * mod) + getContentPaddingRight.INotificationSideChannel$Stub;
                            int i9 = (getContentPaddingRight.cancel * mod) + getContentPaddingRight.INotificationSideChannel$Default;
                            chars[getContentPaddingRight.asInterface] = keys[i8];
                            chars[getContentPaddingRight.asInterface + 1] = keys[i9];
                        } else {
                            int i10 = (getContentPaddingRight.onTransact * mod) + getContentPaddingRight.INotificationSideChannel$Default;
                            int i11 = (getContentPaddingRight.cancel * mod) + getContentPaddingRight.INotificationSideChannel$Stub;
                            chars[getContentPaddingRight.asInterface] = keys[i10];
                            chars[getContentPaddingRight.asInterface + 1] = keys[i11];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            int index = 0;
            while (index < n) {
                chars[index] = (char) (chars[index] ^ 13722);
                index++;
            }
            return new String(chars);
        }
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so checked exceptions pass through without
        // being declared. The RuntimeException return type lets callers write throw and satisfy
        // flow analysis.
        throw (T) thrown;
    }

    /**
     * An interface whose instance will be immediately called when token transferred successfully.
     */
    public interface SendMoneyListener {

        /**
         * This is called from the task's success callback before the sheet is dismissed. Its last
         * parameter receives that callback's error string.
         */
        void onSendMoney(UserIdentity fromUserIdentity, UserIdentity toUserIdentity, String currencyCode, double amount, String message);
    }
}
