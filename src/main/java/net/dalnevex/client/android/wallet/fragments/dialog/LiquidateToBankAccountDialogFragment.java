/*
 * Lets the user move an amount from a fiat wallet balance to a bank account, inside a bottom sheet
 * that opens at full height. newInstance stores the identity, preselected account and wallet,
 * wallet data and listener directly in fields. onCreateView binds the views, picks a default
 * wallet when none was given, and wires the pickers, an MFA helper and a send button;
 * enableDisableSendButton recomputes the button's state after each edit or selection. Tapping send
 * captures the inputs, asks for confirmation, then runs an onShortcutAdded task whose callbacks
 * either notify OnLiquidateListener and dismiss, or show an error. Helpers reach runtime-resolved
 * methods through invokeRuntimeMethod and build literals with decodeString.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.BankAccount;
import net.dalnevex.client.android.wallet.models.WalletBalance;
import net.dalnevex.client.android.wallet.models.WalletData;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletSecondFactor;
import o.getContentPaddingBottom;
import o.onShortcutAdded;

import one.socializer.android.R;

public class LiquidateToBankAccountDialogFragment extends BaseBottomSheetDialogFragment {
    private UserIdentity localUserIdentity;
    private OnLiquidateListener actionListener;
    private BankAccount selectedBankAccount;

    private MaterialButton btnSend;
    private EditText edtMessage;
    private EditText edtAmount;
    EditText edtMFA;
    private TextView txtBankName, txtBankIban;
    private TextView txtBankAccountCurrencyLogo;
    private TextView txtCurrencyLogo, txtCurrencyCode;
    /**
     * Source of the fiat balances used for the default wallet pick; it is also handed to the
     * currency picker.
     */
    private WalletData walletData;
    private WalletBalance selectedWallet;
    /**
     * When false and an account was preselected, onCreateView locks the bank account card so the
     * account cannot be changed.
     */
    private boolean bankAccountChangeAble;

    private TextWatcher textWatcher;


    /**
     * Called only from the task's success callback; the last argument receives the ledgerId string
     * that callback was given.
     */
    public interface OnLiquidateListener {
        void onLiquidate(UserIdentity identity, BankAccount account, String currencyCode, double amount, String userMFACode);
    }

    /**
     * Nothing is put in the arguments Bundle, so these values exist only on the instance built
     * here.
     */
    public static LiquidateToBankAccountDialogFragment newInstance(UserIdentity localUserIdentity,
                                                                   BankAccount selectedBankAccount,
                                                                   WalletBalance selectedWallet,
                                                                   WalletData walletData,
                                                                   boolean bankAccountChangeAble,
                                                                   OnLiquidateListener actionListener)  {
        LiquidateToBankAccountDialogFragment fragment = new LiquidateToBankAccountDialogFragment();
        fragment.actionListener = actionListener;
        fragment.selectedBankAccount = selectedBankAccount;
        fragment.localUserIdentity = localUserIdentity;
        fragment.walletData = walletData;
        fragment.selectedWallet = selectedWallet;
        fragment.bankAccountChangeAble = bankAccountChangeAble;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's container exists only once the dialog is shown, so the behavior is adjusted
        // in the show listener rather than here.
        dialog.setOnShowListener(d -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) d).findViewById(org.jitsi.meet.sdk.R.id.design_bottom_sheet);

            if(bottomSheet != null) {

                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // Peek height is set to the full screen height and the state to expanded, so the
                // sheet opens fully instead of stopping at a partial height; if the container is
                // not found, the default behavior stays.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_liquidate_to_bank_account, container, false);

        btnSend = rootView.findViewById(R.id.btn_send);
        edtMessage = rootView.findViewById(R.id.edt_message);
        edtAmount = rootView.findViewById(R.id.edt_amount);
        edtMFA = rootView.findViewById(R.id.edt_mfa);

        txtBankAccountCurrencyLogo = rootView.findViewById(R.id.txt_bank_account_currency_logo);
        txtBankName = rootView.findViewById(R.id.txt_bank_name);
        txtBankIban = rootView.findViewById(R.id.txt_bank_iban);

        txtCurrencyLogo = rootView.findViewById(R.id.txt_currency_logo);
        txtCurrencyCode = rootView.findViewById(R.id.txt_currency_code);

        TextView txtMFA = rootView.findViewById(R.id.txt_mfa);
        ImageView imgArrow = rootView.findViewById(R.id.img_arrow);
        lytFullScreenLoader = rootView.findViewById(R.id.full_screen_loader);
        // The full-screen loader starts hidden; showLoader toggles it later.
        lytFullScreenLoader.setVisibility(View.GONE);


        txtCurrencyLogo.setTypeface(loadIconTypeface());
        txtBankAccountCurrencyLogo.setTypeface(loadIconTypeface());
        txtMFA.setTypeface(loadIconTypeface());

        // The MFA helper label is visible only when WalletSecondFactor.cancel().asBinder returns
        // true for this identity.
        txtMFA.setVisibility(WalletSecondFactor.cancel().asBinder(localUserIdentity) ? View.VISIBLE : View.GONE);

        MaterialCardView btnBankAccount = rootView.findViewById(R.id.card_bank_account);
        MaterialCardView btnCurrency = rootView.findViewById(R.id.card_currency);

        updateBankAccountUI();

        // Only when no wallet was passed in: the first non-null fiat balance whose code matches
        // the decoded literal (ignoring case) becomes the selection, and the loop stops there.
        // With no match, selectedWallet stays null and the send button cannot be enabled.
        if(selectedWallet == null && walletData != null && walletData.getFiatWalletBalances() != null) {
            for (WalletBalance currency : walletData.getFiatWalletBalances()) {
                if (currency != null && decodeString(177459450, -75, (byte) -74, -1278079066, (short) -1).intern().equalsIgnoreCase(currency.getCode())) {
                    selectedWallet = currency;
                    break;
                }
            }
        }

        updateCurrencyUI();

        // Reset on every view creation, so each new view starts by asking for the code through the
        // MFA dialog.
        biometricAuthenticated = false;

        txtMFA.setOnClickListener(v -> {
            // After one successful dialog round, later taps fill the code directly from
            // WalletSecondFactor without showing the dialog again; a failure there is only
            // reported.
            if(biometricAuthenticated) {
                if(edtMFA != null) {
                    try {
                        edtMFA.setText(WalletSecondFactor.cancel().onTransact(localUserIdentity));
                    } catch (Exception e) {
                        reportError(e);
                    }
                }
            } else {
                HybridChainMFADialogFragment fragment = HybridChainMFADialogFragment.newInstance(localUserIdentity, true, new HybridChainMFADialogFragment.MfaListener() {
                    @Override
                    public void onCodeReturned(UserIdentity identity, String mfaCode) {
                        if(edtMFA != null) {
                            // The flag is set only when the field still exists, so a code that
                            // arrives after onDestroyView leaves the state unchanged.
                            biometricAuthenticated = true;
                            edtMFA.setText(mfaCode);
                        }
                    }
                    @Override
                    public void onCancelled(UserIdentity identity) {}
                });


                fragment.show(getChildFragmentManager(), HybridChainMFADialogFragment.class.getName());
            }
        });


        MaterialToolbar toolbar = rootView.findViewById(R.id.topAppBar);
        toolbar.setOnMenuItemClickListener(item -> {
            if(item.getItemId() == R.id.top_app_bar_close) {
                dismiss();
                return true;
            }
            return false;
        });

        // One watcher is shared by the message, MFA and amount fields; any change in any of them
        // re-runs the enablement check. Text set by code, such as an MFA code, triggers it too.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableDisableSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };

        edtMessage.addTextChangedListener(textWatcher);
        edtMFA.addTextChangedListener(textWatcher);
        edtAmount.addTextChangedListener(textWatcher);



        btnSend.setOnClickListener(v -> {
            try {
                // An empty amount becomes 0; non-numeric text makes parseDouble throw, which the
                // outer catch reports, and no confirmation dialog is shown.
                double amount = edtAmount != null && edtAmount.getText() != null && !TextUtils.isEmpty(edtAmount.getText().toString()) ? Double.parseDouble(edtAmount.getText().toString()) : 0F;
                String message = edtMessage != null && edtMessage.getText() != null ? edtMessage.getText().toString() : "";
                String mfaCode = edtMFA != null && edtMFA.getText() != null ? edtMFA.getText().toString() : "";

                // The amount, message, MFA code and currency code are copied into locals at tap
                // time, so the confirmation and the task use these values even if the user edits
                // the fields or changes the currency while the dialog is open.
                String code = selectedWallet.getCode();
                String formattedAmount = String.format(decodeString(177459418, -75, (byte) -111, -1278079075, (short) -124).intern(), amount, selectedWallet.getCode());
                ActionConfirmationDialogFragment dialog = ActionConfirmationDialogFragment.newInstance(getString(R.string.liquidate_to_bank_account_with_amount, formattedAmount, selectedBankAccount.getIban()), getString(R.string.liquidate), getString(R.string.do_not_send), getString(R.string.cancel), new ActionConfirmationDialogFragment.ActionListener() {
                    @Override
                    public void onAction() {
                        // The request carries the account id, message, currency code, amount and
                        // MFA code, plus this fragment itself; the task runs on AsyncTask's shared
                        // thread pool, so several tasks can run at once.
                        new onShortcutAdded(localUserIdentity, selectedBankAccount.getBankAccountId(), message, code, amount, mfaCode, LiquidateToBankAccountDialogFragment.this, new onShortcutAdded.onTransact() {
                            @Override
                            public void asBinder(UserIdentity identity, String ledgerId) {
                                if(actionListener != null) {
                                    actionListener.onLiquidate(identity, selectedBankAccount, code, amount, ledgerId);
                                }
                                // The sheet is dismissed after success whether or not a listener
                                // was set.
                                dismiss();
                            }

                            @Override
                            public void INotificationSideChannel(UserIdentity identity, String error) {
                                // getString needs an attached fragment, so the error is shown only
                                // while an activity is present; otherwise it is dropped silently.
                                if(getActivity() != null) {
                                    String title = getString(R.string.liquidate_error);
                                    invokeRuntimeMethod(8574, 8, (char) 37278, "asBinder", new Class<?>[]{String.class, String.class, Activity.class}, null, title, error, getActivity());
                                }
                            }
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[]{});
                    }

                    @Override
                    public void onCancel() {}
                });
                dialog.show(getChildFragmentManager(), ActionConfirmationDialogFragment.class.getName());
            } catch (Exception e) {
                reportError(e);
            }

        });

        // The picker is offered when changes are allowed or when no account was preselected, so
        // the user always has a way to choose one.
        if(bankAccountChangeAble || selectedBankAccount == null) {
            btnBankAccount.setOnClickListener(v -> {
                BankAccountsDialogFragment dialog = BankAccountsDialogFragment.newInstance(localUserIdentity, new BankAccountsDialogFragment.BankAccountActionListener() {
                    @Override
                    public void onBankAccountAction(UserIdentity identity, BankAccount account) {
                        // A chosen account replaces the current one and refreshes both the card
                        // and the send button.
                        selectedBankAccount = account;
                        updateBankAccountUI();
                        enableDisableSendButton();
                    }
                });
                // The picker cannot be dismissed by tapping outside or pressing back.
                dialog.setCancelable(false);
                dialog.show(getChildFragmentManager(), BankAccountsDialogFragment.class.getName());

            });
        } else {
            // The card is made inert and its arrow is hidden so it no longer looks selectable.
            btnBankAccount.setClickable(false);
            btnBankAccount.setFocusable(false);
            btnBankAccount.setFocusableInTouchMode(false);
            imgArrow.setVisibility(View.GONE);
        }

        btnCurrency.setOnClickListener(v -> {
            // The currency picker always opens, seeded with the current selection and all wallet
            // data; cancelling keeps the previous selection.
            SelectWalletCurrencyDialogFragment dialog = SelectWalletCurrencyDialogFragment.newInstance(selectedWallet, walletData, new SelectWalletCurrencyDialogFragment.ActionListener() {
                @Override
                public void onCurrencySelected(WalletBalance currency) {
                    selectedWallet = currency;
                    updateCurrencyUI();
                    enableDisableSendButton();
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), SelectWalletCurrencyDialogFragment.class.getName());
        });

        AppCompatTextView txtUnicrypt = rootView.findViewById(R.id.txt_wallet_unicrypt);
        // The info text is built by inserting the research string into the wallet_unicrypt_info
        // format.
        txtUnicrypt.setText(String.format(getString(R.string.wallet_unicrypt_info), getString(R.string.research_and_whitepaper)));
        return rootView;
    }

    private void updateBankAccountUI() {
        // With no account selected, the card keeps whatever the layout shows.
        if(selectedBankAccount != null) {
            txtBankName.setText(selectedBankAccount.getBankName());
            // The decoded format receives two arguments, the localized IBAN label and the
            // account's IBAN.
            txtBankIban.setText(String.format(decodeString(177459418, -75, (byte) 102, -1278079085, (short) -24).intern(), getString(R.string.iban), selectedBankAccount.getIban()));
            // The badge is drawn by the same runtime method that updateCurrencyUI uses, given the
            // account's currency symbol and the numeric pair 12 and 36 instead of 6 and 18.
            invokeRuntimeMethod(12960, 21, (char) 7150, "cancel", new Class<?>[]{TextView.class, String.class, int.class, int.class, int.class, int.class, int.class, int.class}, null, txtBankAccountCurrencyLogo, selectedBankAccount.getCurrencySymbol(), 12, 36, R.color.light_view_style_normal, R.drawable.accent_color_round_bg, R.color.colorAccent, R.drawable.list_item_normal_color_round_bg);
        }
    }

    final void updateCurrencyUI() {
        // The view checks make this a no-op when a picker callback arrives after onDestroyView has
        // cleared the views.
        if(selectedWallet != null && txtCurrencyLogo != null && txtCurrencyCode != null) {
            txtCurrencyCode.setText(selectedWallet.getCode());
            invokeRuntimeMethod(12960, 21, (char) 7150, "cancel", new Class<?>[]{TextView.class, String.class, int.class, int.class, int.class, int.class, int.class, int.class}, null, txtCurrencyLogo, selectedWallet.getCode(), 6, 18, R.color.light_view_style_normal, R.drawable.accent_color_round_bg, R.color.colorAccent, R.drawable.list_item_normal_color_round_bg);
        }
    }

    /**
     * The loader reference is cleared in onDestroyView, so a late call does nothing rather than
     * throwing.
     */
    @Override
    public void showLoader(boolean show) {
        if(lytFullScreenLoader != null) {
            lytFullScreenLoader.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The button is enabled only when the message and MFA code are non-empty, a wallet and an
     * account are selected, and the amount is above zero. For example, "12.5" with the other
     * inputs filled enables it; "0", "-3" or "abc" leave amount at or below 0 and disable it, and
     * "abc" is also reported.
     */
    final void enableDisableSendButton() {
        if(btnSend != null) {

            double amount = 0F;
            if (edtAmount != null && edtAmount.getText() != null && !TextUtils.isEmpty(edtAmount.getText().toString())) {
                try {
                    amount = Double.parseDouble(edtAmount.getText().toString());
                } catch (Exception e) {
                    reportError(e);
                }
            }

            String message = edtMessage != null && edtMessage.getText() != null ? edtMessage.getText().toString() : "";

            boolean enabled = !TextUtils.isEmpty(message) && selectedWallet != null && amount > 0 && selectedBankAccount != null && edtMFA != null && edtMFA.getText() != null && !TextUtils.isEmpty(edtMFA.getText().toString());

            btnSend.setEnabled(enabled);
        }
    }


    /**
     * Package-private so the anonymous MFA listener can set it; it becomes true only when the MFA
     * dialog returns a code.
     */
    boolean biometricAuthenticated;

    private RelativeLayout lytFullScreenLoader;


    @Override
    public void onDestroyView() {
        // The listener is dropped first so no callback reaches the host once the view is gone.
        super.onDestroyView();

        actionListener = null;
        btnSend = null;

        // Each field loses the shared watcher before its reference is cleared, so later text
        // changes on a retained view no longer call back into this fragment.
        if(edtMessage != null) {
            if(textWatcher != null) {
                edtMessage.removeTextChangedListener(textWatcher);
            }
            edtMessage = null;
        }
        if(edtAmount != null) {
            if(textWatcher != null) {
                edtAmount.removeTextChangedListener(textWatcher);
            }
            edtAmount = null;
        }
        if(edtMFA != null) {
            if(textWatcher != null) {
                edtMFA.removeTextChangedListener(textWatcher);
            }
            edtMFA = null;
        }

        textWatcher = null;
        edtMFA = null;

        txtBankIban = null;
        txtBankName = null;

        txtBankAccountCurrencyLogo = null;

        txtCurrencyLogo = null;
        txtCurrencyCode = null;

        lytFullScreenLoader = null;
    }

    // Typeface shared by the currency logos and the MFA label
    private Typeface loadIconTypeface() {
        // Two runtime calls: a static one taking the Context returns a provider object, then a
        // no-argument call on that provider returns the Typeface. Both lookups run again on each
        // of the three calls in onCreateView.
        Object provider = invokeRuntimeMethod(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null, getContext());
        return (Typeface) invokeRuntimeMethod(5465, 66, (char) 27440, "cancel", new Class<?>[0], provider);
    }

    private static void reportError(Throwable e) {
        // The throwable is handed to a static runtime-resolved method; an exception thrown there
        // propagates through invokeRuntimeMethod.
        invokeRuntimeMethod(12209, 42, (char) 0, "asBinder", new Class<?>[]{Throwable.class}, null, e);
    }

    // Invokes a method of a class resolved at runtime; a failure is rethrown as its underlying cause
    private static Object invokeRuntimeMethod(int classIndex, int classLength, char classKey, String methodName,
                                              Class<?>[] parameterTypes, Object target, Object... args) {
        try {
            // The class comes from a lookup keyed by index, length and key, then the public method
            // is found by name and exact parameter types; a null target makes invoke call a static
            // method.
            return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength, classKey))
                    .getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // A reflective failure arrives wrapped, for example as InvocationTargetException, so
            // the cause is rethrown when there is one and the original is rethrown otherwise.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave without a throws clause. The
     * RuntimeException return type lets callers write "throw rethrow(...)" so the compiler sees
     * the path end; the method never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Read backward from a computed index by decodeString; each entry adds the difference between
     * two consecutive output characters.
     */
    private static byte[] encodedData = {-64, 65, -84, -125, 123, -104, -71, 65, -83, -126, -65, 90, -33, 24, 16, -72, 90, -34, 25, -71, 76, -89};

    /**
     * Added to lengthOffset to form the length; a result of -1 means the length is read from the
     * table, and byteOffset is then added to that entry as well.
     */
    private static int byteOffset = 74;
    private static short[] shortTable;
    /**
     * Added to indexOffset to find the table position where the length is stored.
     */
    private static int indexBase = 1278079085;

    /**
     * Added to charOffset to give the first output character.
     */
    private static int charBase = -177459381;

    // Decodes a string from the encoded table
    private static String decodeString(int charOffset, int lengthOffset, byte xorKey, int indexOffset, short shift) {
        String result;
        // The walk keeps its cursor and running character in static fields of
        // getContentPaddingBottom, so the shared lock stops two threads from mixing their state.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder sb = new StringBuilder();
            int length = lengthOffset + byteOffset;
            // Each call here passes -75 as lengthOffset, and -75 + 74 = -1, so every length in
            // this class comes from the table.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (encodedData != null) {
                    length = (byte) (encodedData[indexBase + indexOffset] + byteOffset);
                } else {
                    length = (short) (shortTable[indexBase + indexOffset] + byteOffset);
                }
            }
            if (length > 0) {
                // The cursor starts at the end of the encoded run and moves down one entry per
                // character; the extra 1 skips past the stored length entry.
                getContentPaddingBottom.INotificationSideChannel = indexOffset + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                getContentPaddingBottom.onTransact = xorKey;
                getContentPaddingBottom.asInterface = (char) (charOffset + charBase);
                sb.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                while (getContentPaddingBottom.asBinder < length) {
                    if (encodedData != null) {
                        byte value = encodedData[getContentPaddingBottom.INotificationSideChannel--];
                        // Each character is the previous one plus the shifted entry XORed with
                        // xorKey, so an error in one entry changes every character after it.
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + ((byte) (value + shift) ^ getContentPaddingBottom.onTransact));
                    } else {
                        short value = shortTable[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + ((short) (value + shift) ^ getContentPaddingBottom.onTransact));
                    }
                    sb.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }
            // A non-positive length gives an empty string.
            result = sb.toString();
        }
        return result;
    }

}
