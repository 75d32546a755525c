package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.ExternalCryptoWallet;
import net.dalnevex.client.android.wallet.models.WalletBalance;
import net.dalnevex.client.android.wallet.models.WalletData;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletSecondFactor;
import o.getContentPaddingRight;
import o.getRank;

import one.socializer.android.R;

public class WithdrawToExternalWalletDialogFragment extends BaseBottomSheetDialogFragment {
    private static char cipherKey = '\u0003';
    private static char[] cipherTable = {};

    UserIdentity localUserIdentity;
    private ExternalCryptoWallet selectedExternalCryptoWallet;
    private WalletBalance selectedWallet;
    boolean biometricAuthenticated;
    private boolean externalWalletChangeAble;
    private WalletData walletData;
    private EditText edtMessage;
    private EditText edtAmount;
    private TextWatcher textWatcher;
    private MaterialButton btnSend;
    private RelativeLayout lytFullScreenLoader;

    private TextView txtCurrencyLogo;
    private TextView txtCurrencyCode;
    private TextView txtExternalWalletCurrencyLogo;

    private TextView txtWalletAddress;
    private TextView txtWalletInfo;
    private EditText edtMFA;

    private OnWithdrawListener actionListener;

    public static WithdrawToExternalWalletDialogFragment newInstance(UserIdentity localUserIdentity, ExternalCryptoWallet selectedExternalCryptoWallet, WalletBalance selectedWallet, WalletData walletData, boolean externalWalletChangeAble, OnWithdrawListener actionListener) {
        WithdrawToExternalWalletDialogFragment f = new WithdrawToExternalWalletDialogFragment();
        f.actionListener = actionListener;
        f.selectedExternalCryptoWallet = selectedExternalCryptoWallet;
        f.localUserIdentity = localUserIdentity;
        f.walletData = walletData;
        f.selectedWallet = selectedWallet;
        f.externalWalletChangeAble = externalWalletChangeAble;
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(org.jitsi.meet.sdk.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_withdraw_to_external_wallet_dialog, container, false);

        btnSend = view.findViewById(R.id.btn_send);
        edtMessage = view.findViewById(R.id.edt_message);
        edtAmount = view.findViewById(R.id.edt_amount);
        edtMFA = view.findViewById(R.id.edt_mfa);

        txtExternalWalletCurrencyLogo = view.findViewById(R.id.txt_external_wallet_currency_logo);
        txtWalletInfo = view.findViewById(R.id.txt_wallet_info);
        txtWalletAddress = view.findViewById(R.id.txt_wallet_address);
        txtCurrencyLogo = view.findViewById(R.id.txt_currency_logo);

        txtCurrencyCode = view.findViewById(R.id.txt_currency_code);
        TextView txtMFA = view.findViewById(R.id.txt_mfa);
        ImageView imgArrow = view.findViewById(R.id.img_arrow);

        lytFullScreenLoader = view.findViewById(R.id.full_screen_loader);
        lytFullScreenLoader.setVisibility(View.GONE);


        txtCurrencyLogo.setTypeface(loadCurrencyTypeface(getContext()));
        txtExternalWalletCurrencyLogo.setTypeface(loadCurrencyTypeface(getContext()));
        txtMFA.setTypeface(loadCurrencyTypeface(getContext()));

        txtMFA.setVisibility(WalletSecondFactor.cancel().asBinder(localUserIdentity) ? View.VISIBLE : View.GONE);

        MaterialCardView cardCurrency = view.findViewById(R.id.card_currency);
        MaterialCardView cardExternalCryptoWallet = view.findViewById(R.id.card_external_crypto_wallet);

        updateExternalWalletUI();

        if (walletData != null && walletData.getCryptoWalletBalances() != null) {
            for (WalletBalance walletBalance : walletData.getCryptoWalletBalances()) {
                if (walletBalance == null) {
                    continue;
                }
                if (selectedExternalCryptoWallet.getCryptoSymbol().equalsIgnoreCase(walletBalance.getCode())) {
                    selectedWallet = walletBalance;
                    break;
                }
            }
        }

        updateCurrencyUI();

        biometricAuthenticated = false;

        txtMFA.setOnClickListener(view1 -> {

            if (biometricAuthenticated == false) {
                HybridChainMFADialogFragment frag = HybridChainMFADialogFragment.newInstance(localUserIdentity, true, new HybridChainMFADialogFragment.MfaListener() {
                    @Override
                    public void onCodeReturned(UserIdentity userIdentity, String password) {
                        if (edtMFA != null) {
                            biometricAuthenticated = true;
                            edtMFA.setText(password);
                        }
                    }

                    @Override
                    public void onCancelled(UserIdentity userIdentity) {

                    }
                });

                frag.show(getChildFragmentManager(), HybridChainMFADialogFragment.class.getName());
            } else {
                try {
                    if (edtMFA != null) {
                        edtMFA.setText(WalletSecondFactor.cancel().onTransact(localUserIdentity));
                    }
                } catch (Exception e) {
                    logException(e);
                }
            }
        });

        MaterialToolbar topAppBar = view.findViewById(R.id.topAppBar);

        topAppBar.setOnMenuItemClickListener(menuItem -> {

            int id = menuItem.getItemId();

            if (id == R.id.top_app_bar_close) {
                dismiss();
                return true;
            }

            return false;
        });

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableDisableSendButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };


        edtMessage.addTextChangedListener(textWatcher);
        edtMFA.addTextChangedListener(textWatcher);
        edtAmount.addTextChangedListener(textWatcher);

        btnSend.setOnClickListener(view12 -> {
            try {
                double amount = (edtAmount != null && edtAmount.getText() != null && TextUtils.isEmpty(edtAmount.getText().toString()) == false) ? Double.parseDouble(edtAmount.getText().toString()) : 0;
                String message = (edtMessage != null && edtMessage.getText() != null) ? edtMessage.getText().toString() : "";

                String mfa = (edtMFA != null && edtMFA.getText() != null) ? edtMFA.getText().toString() : "";

                final String address = selectedExternalCryptoWallet.getCryptoAddress();
                final String code = selectedWallet.getCode();

                String amountWithSymbol = String.format(decrypt(9, new char[]{}, (byte) 33).intern(), amount, selectedWallet.getCode());
                String addressToAddress = String.format(decrypt(11, new char[]{}, (byte) 61).intern(), selectedExternalCryptoWallet.getCryptoSymbol(), selectedExternalCryptoWallet.getDescription());

                ActionConfirmationDialogFragment actionConfirmationDialogFragment = ActionConfirmationDialogFragment.newInstance(getString(2131954979, amountWithSymbol, addressToAddress), getString(2131954978), getString(2131954977), getString(2131951957), new ActionConfirmationDialogFragment.ActionListener() {
                    @Override
                    public void onAction() {

                        getRank task = new getRank(localUserIdentity, address, message, code, amount, mfa, WithdrawToExternalWalletDialogFragment.this, new getRank.onTransact() {
                            @Override
                            public void asBinder(UserIdentity receivedUserIdentity, String cached) {

                                if (actionListener != null) {
                                    actionListener.onWithdraw(receivedUserIdentity, selectedExternalCryptoWallet, code, amount, cached);
                                }

                                WithdrawToExternalWalletDialogFragment.this.dismiss();
                            }

                            @Override
                            public void onTransact(UserIdentity receivedUserIdentity, String cached) {
                                FragmentActivity activity = getActivity();

                                if (activity != null) {
                                    String title = getString(2131952795);
                                    // Error presentation is handled by a helper resolved reflectively
                                    try {
                                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574, 8, (char) 37278))
                                                .getMethod("asBinder", String.class, String.class, Activity.class)
                                                .invoke(null, title, cached, activity);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        throw sneakyThrow(cause != null ? cause : e);
                                    }
                                }
                            }
                        });

                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                actionConfirmationDialogFragment.show(getChildFragmentManager(), ActionConfirmationDialogFragment.class.getName());
            } catch (Exception e) {
                logException(e);
            }
        });

        if (externalWalletChangeAble == false && selectedExternalCryptoWallet != null) {
            cardExternalCryptoWallet.setClickable(false);
            cardExternalCryptoWallet.setFocusable(false);
            cardExternalCryptoWallet.setFocusableInTouchMode(false);
            imgArrow.setVisibility(View.GONE);
        } else {
            cardExternalCryptoWallet.setOnClickListener(view13 -> {
                ExternalCryptoWalletsDialogFragment fragment = ExternalCryptoWalletsDialogFragment.newInstance(localUserIdentity, new ExternalCryptoWalletsDialogFragment.ActionListener() {

                    @Override
                    public void onWalletAction(UserIdentity localUserIdentity, ExternalCryptoWallet externalCryptoWallet) {
                        selectedExternalCryptoWallet = externalCryptoWallet;
                        updateExternalWalletUI();
                        enableDisableSendButton();
                    }
                });

                fragment.setCancelable(false);
                fragment.show(getChildFragmentManager(), ExternalCryptoWalletsDialogFragment.class.getName());
            });
        }

        ((AppCompatTextView)view.findViewById(R.id.txt_wallet_unicrypt)).setText(String.format(getString(2131954970), getString(2131954883)));

        return view;
    }
    final void updateExternalWalletUI() {
        if (selectedExternalCryptoWallet != null) {
            txtWalletAddress.setText(selectedExternalCryptoWallet.getCryptoAddress());
            txtWalletInfo.setText(String.format(decrypt(11, new char[]{}, (byte) 61).intern(), selectedExternalCryptoWallet.getCryptoSymbol(), selectedExternalCryptoWallet.getDescription()));
            // Currency logo is drawn by a helper resolved reflectively
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12960, 21, (char) 7150))
                        .getMethod("cancel", TextView.class, String.class, int.class, int.class, int.class,
                                int.class, int.class, int.class)
                        .invoke(null, txtExternalWalletCurrencyLogo, selectedExternalCryptoWallet.getCryptoSymbol(), 12, 36,
                                R.color.light_view_style_normal, R.drawable.accent_color_round_bg, R.color.colorAccent,
                                R.drawable.list_item_normal_color_round_bg);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }
    }

    private void updateCurrencyUI() {
        if (selectedWallet == null || txtCurrencyLogo == null || txtCurrencyCode == null) {
            return;
        }


        txtCurrencyCode.setText(selectedWallet.getCode());
        // Currency logo is drawn by a helper resolved reflectively
        try {
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12960, 21, (char) 7150))
                    .getMethod("cancel", TextView.class, String.class, int.class, int.class, int.class,
                            int.class, int.class, int.class)
                    .invoke(null, txtCurrencyLogo, selectedWallet.getCode(), 6, 18,
                            R.color.light_view_style_normal, R.drawable.accent_color_round_bg, R.color.colorAccent,
                            R.drawable.list_item_normal_color_round_bg);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @Override
    public void showLoader(boolean show) {
        if (lytFullScreenLoader == null) {
            return;
        }
        lytFullScreenLoader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    final void enableDisableSendButton() {

        if (btnSend != null) {

            double amount;
            try {
                amount = (edtAmount != null && edtAmount.getText() != null && TextUtils.isEmpty(edtAmount.getText().toString()) == false) ? Double.parseDouble(edtAmount.getText().toString()) : 0;
            } catch (Exception e) {
                logException(e);
                amount = 0;
            }

            btnSend.setEnabled(edtMessage != null
                    && edtMessage.getText() != null
                    && TextUtils.isEmpty(edtMessage.getText().toString()) == false
                    && selectedWallet != null
                    && amount > 0
                    && selectedExternalCryptoWallet != null
                    && edtMFA != null
                    && edtMFA.getText() != null
                    && TextUtils.isEmpty(edtMFA.getText().toString()) == false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionListener = null;
        btnSend = null;

        if (edtMessage != null) {

            if (textWatcher != null) {
                edtMessage.removeTextChangedListener(textWatcher);
            }

            edtMessage = null;
        }

        if (edtAmount != null) {
            if (textWatcher != null) {
                edtAmount.removeTextChangedListener(textWatcher);
            }

            edtAmount = null;
        }

        if (edtMFA != null) {

            if (textWatcher != null) {
                edtMFA.removeTextChangedListener(textWatcher);
            }

            edtMFA = null;
        }

        textWatcher = null;
        edtMFA = null;

        txtWalletAddress = null;
        txtWalletInfo = null;
        txtExternalWalletCurrencyLogo = null;

        txtCurrencyLogo = null;
        txtCurrencyCode = null;

        lytFullScreenLoader = null;

    }

    // Typeface for the currency glyphs, supplied by a helper resolved reflectively
    private static Typeface loadCurrencyTypeface(Context context) {
        Object holder;
        try {
            holder = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asBinder", Context.class).invoke(null, context);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        try {
            return (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("cancel").invoke(holder);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Passes the exception to a logging helper resolved reflectively
    private static void logException(Throwable throwable) {
        try {
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                    .getMethod("asBinder", Throwable.class).invoke(null, throwable);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Decodes an obfuscated string: digraph substitution over the cipher table, then XOR
    private static String decrypt(int length, char[] data, byte shift) {
        String result;
        synchronized (getContentPaddingRight.notify) {
            char[] table = cipherTable;
            char key = cipherKey;
            char[] chars = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                chars[pairedLength] = (char) (data[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < pairedLength) {
                    getContentPaddingRight.INotificationSideChannel = data[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = data[getContentPaddingRight.asInterface + 1];
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        chars[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel
                                - shift);
                        chars[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - shift);
                    } else {
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / key;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel
                                % key;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / key;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder
                                % key;
                        if (getContentPaddingRight.INotificationSideChannel$Stub
                                == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + key - 1)
                                    % key;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + key - 1) % key;
                            int first = getContentPaddingRight.onTransact * key
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * key
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            chars[getContentPaddingRight.asInterface] = table[first];
                            chars[getContentPaddingRight.asInterface + 1] = table[second];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub
                                    + key - 1) % key;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default
                                    + key - 1) % key;
                            int first = getContentPaddingRight.onTransact * key
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * key
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            chars[getContentPaddingRight.asInterface] = table[first];
                            chars[getContentPaddingRight.asInterface + 1] = table[second];
                        } else {
                            int first = getContentPaddingRight.onTransact * key
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            int second = getContentPaddingRight.cancel * key
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            chars[getContentPaddingRight.asInterface] = table[first];
                            chars[getContentPaddingRight.asInterface + 1] = table[second];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                chars[i] ^= 0x359a;
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public interface OnWithdrawListener {
        void onWithdraw(UserIdentity userIdentity, ExternalCryptoWallet externalCryptoWallet, String currencySymbol, double amount, String mfa);
    }
}
