/*
 * Shows a full-height bottom sheet for moving an amount of one wallet currency between the
 * self-custody and trading amounts of a WalletBalance, toward the WalletLocation picked from a
 * popup menu. newInstance keeps the identity, wallet data, preselected balance and listener in
 * fields. onCreateView then wires the inputs. A change to the amount, code or mnemonic field
 * reruns enableDisableRegisterButton, which checks the amount against the balance of the source
 * side. The transfer button asks for confirmation and then runs a getDisabledMessage task on the
 * thread pool; on success the listener is told and the sheet closes.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.nio.charset.StandardCharsets;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletBalance;
import net.dalnevex.client.android.wallet.models.WalletData;
import net.dalnevex.client.android.wallet.models.WalletLocation;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletAmountFormat;
import o.WalletSecondFactor;
import o.edit$default;
import o.getContentPaddingTop;
import o.getDisabledMessage;
import o.getImageRotate;

import one.socializer.android.R;

/*
    This dialog fragment is responsible to transfer funds between self-custody and
    hybrid chain wallets.
 */

public class WalletTransferBtwWalletsDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so callbacks that may arrive after the view
     * is gone check it before touching any view.
     */
    getImageRotate binding;
    private UserIdentity localUserIdentity;
    private WalletData walletData;
    /**
     * May still be null after onCreateView if no balance matches the default code; in that case
     * the currency UI stays untouched and the transfer button stays disabled.
     */
    private WalletBalance selectedWallet;
    /**
     * Starts as HYBRID and changes only through the popup menu; it is kept across view recreation
     * because it is a plain field.
     */
    private WalletLocation destination = WalletLocation.HYBRID;
    private TextWatcher textWatcher;
    /**
     * Reset to false on each onCreateView and set to true only by the MFA dialog's onCodeReturned
     * callback.
     */
    private boolean biometricAuthenticated;
    private TransferListener actionListener;


    /**
     * The values are held in fields rather than in an arguments Bundle, so they exist only on this
     * instance and are gone if the system recreates the fragment.
     */
    public static WalletTransferBtwWalletsDialogFragment newInstance (UserIdentity localUserIdentity, WalletBalance selectedWallet, WalletData walletData, TransferListener actionListener) {

        WalletTransferBtwWalletsDialogFragment fragment = new WalletTransferBtwWalletsDialogFragment();
        fragment.actionListener = actionListener;
        fragment.localUserIdentity = localUserIdentity;
        fragment.walletData = walletData;
        fragment.selectedWallet = selectedWallet;

        return fragment;

    }


    @Override public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A sheet recreated by the system has no listener and no wallet data, which the view reads.
        if (savedInstanceState != null && actionListener == null) {
            dismiss();
        }

    }


    @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(dialogInterface -> {

            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            // The lookup runs when the dialog is shown, when the sheet's container is in its
            // layout; if it is not found, the default sheet behaviour stays.
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {

                BottomSheetBehavior<FrameLayout> behaviour = BottomSheetBehavior.from(bottomSheet);

                // The peek height is the whole physical display height from system resources, so
                // together with STATE_EXPANDED the sheet opens at full height instead of
                // half-collapsed.
                int fullWindowHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                behaviour.setPeekHeight(fullWindowHeight);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);

            }

        });

        return dialog;

    }


    @Nullable @Override public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = getImageRotate.asInterface(inflater, container, false);
        // The loader starts hidden; showLoader toggles it later.
        binding.INotificationSideChannel$Stub$Proxy.onTransact.setVisibility(View.GONE);

        // The same runtime-resolved class serves both fonts: its static asBinder(Context) returns
        // a provider object, and calling that object's no-argument cancel yields the Typeface.
        Object titleFontProvider = invokeLoaded(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                "asBinder", new Class<?>[]{Context.class}, null, getContext());
        binding.getInterfaceDescriptor.setTypeface((Typeface) invokeLoaded(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                "cancel", new Class<?>[0], titleFontProvider));

        Object actionFontProvider = invokeLoaded(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                "asBinder", new Class<?>[]{Context.class}, null, getContext());
        binding.access$100.setTypeface((Typeface) invokeLoaded(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                "cancel", new Class<?>[0], actionFontProvider));

        // The action button that fills the code field is shown only when this check on the local
        // identity returns true.
        binding.access$100.setVisibility(WalletSecondFactor.cancel().asBinder(localUserIdentity)  ? View.VISIBLE : View.GONE);

        // With no balance passed in, the first non-null fiat balance whose code equals the decoded
        // constant, ignoring case, is used; the loop stops at that first match.
        if (selectedWallet == null && walletData != null && walletData.getFiatWalletBalances() != null) {

            for (WalletBalance balance : walletData.getFiatWalletBalances()) {

                if (balance != null && decryptString(22381, new char[]{}).intern().equalsIgnoreCase(balance.getCode())) {

                    selectedWallet = balance;
                    break;

                }

            }

        }

        updateCurrencyUI();
        biometricAuthenticated = false;

        binding.access$100.setOnClickListener(view -> {

            // First press: no verification yet, so the MFA dialog opens instead, and cancelling it
            // leaves the flag false.
            if (!biometricAuthenticated) {

                HybridChainMFADialogFragment.MfaListener listener = new HybridChainMFADialogFragment.MfaListener() {

                    @Override
                    public void onCancelled(UserIdentity localUserIdentity) {}


                    @Override
                    public void onCodeReturned(UserIdentity localUserIdentity, String authenticationMessage) {

                        if (binding != null) {

                            setBiometricAuthenticated(WalletTransferBtwWalletsDialogFragment.this, true);
                            // Setting this text fires the watcher, so the button state is
                            // rechecked with the returned message in place.
                            binding.notify.setText(authenticationMessage);

                        }

                    }

                };

                HybridChainMFADialogFragment fragment = HybridChainMFADialogFragment.newInstance(localUserIdentity, true, listener);
                fragment.show(getChildFragmentManager(), HybridChainMFADialogFragment.class.getName());
                return;

            }

            try {

                if (binding != null) {
                    // Once verified, later presses fill the code field straight from the
                    // second-factor source for this identity; a failure is passed to the runtime
                    // error reporter instead of crashing the click.
                    binding.notify.setText(WalletSecondFactor.cancel().onTransact(localUserIdentity));
                }

            } catch (Exception e) {

                invokeLoaded(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                        "asBinder", new Class<?>[]{Throwable.class}, null, e);

            }

        });

        binding.INotificationSideChannel$Stub.setOnMenuItemClickListener(item -> {

            if (item.getItemId() == R.id.top_app_bar_close) {

                dismiss();
                return true;

            }

            return false;

        });

        binding.INotificationSideChannel$Stub.setTitle(R.string.label_local_thin_wallet_title);

        // walletData is read here without a null check, so newInstance must be given non-null
        // wallet data.
        if (!walletData.isHasMasterPassword()) {

            binding.INotificationSideChannel$Default.setHelperText(getString(R.string.label_p2p_empty_mnemonic_helper_text));

        }

        // The stored value is put in before the text watcher is attached below, so filling it does
        // not by itself run the button check.
        String userPreviousAmount = edit$default.asInterface(localUserIdentity);

        if (userPreviousAmount != null) {
            binding.cancelAll.setText(userPreviousAmount);
        }

        // One shared watcher covers all three fields, so each keystroke in any of them reruns the
        // enable check.
        textWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableDisableRegisterButton();
            }

            @Override public void afterTextChanged(Editable editable) { }
        };

        binding.notify.addTextChangedListener(textWatcher);
        binding.INotificationSideChannel.addTextChangedListener(textWatcher);
        binding.cancelAll.addTextChangedListener(textWatcher);

        updateCurrencyUI();

        binding.onTransact.setOnClickListener(view -> {

            // The button is enabled only after enableDisableRegisterButton has parsed this same
            // text as a positive amount, so an empty field yields 0.00 only as a fallback.
            double actualAmount = (binding != null && binding.INotificationSideChannel.getText() != null && !TextUtils.isEmpty(binding.INotificationSideChannel.getText().toString())) ?
                    Double.parseDouble(binding.INotificationSideChannel.getText().toString()) : 0.00;

            // The amount is captured when the button is pressed, while the code, mnemonic and
            // wallet code below are read only when the user confirms.
            String confirmMessage = getString(R.string.msg_confirm_transfer_fund_message, String.format(
                    decryptString(35747, new char[]{}).intern(), actualAmount, selectedWallet.getCode()), "");

            ActionConfirmationDialogFragment.newInstance(confirmMessage, getString(R.string.label_confirm_transfer_fund),
                    getString(R.string.action_confirm_payment), getString(R.string.action_cancel),
                    new ActionConfirmationDialogFragment.ActionListener() {

                @Override public void onCancel() {}

                @Override public void onAction() {

                    try {

                        String fCode = (binding != null && binding.notify.getText() != null) ? binding.notify.getText().toString() : "";
                        String mnemonic = (binding != null && binding.cancelAll.getText() != null) ? binding.cancelAll.getText().toString() : "";
                        // Read through the accessor at confirm time, so a currency picked between
                        // press and confirm is the one sent.
                        String walletCode = getSelectedWallet(WalletTransferBtwWalletsDialogFragment.this).getCode();

                        getDisabledMessage task = new getDisabledMessage(getLocalUserIdentity(WalletTransferBtwWalletsDialogFragment.this),
                                getDestination(WalletTransferBtwWalletsDialogFragment.this), walletCode, actualAmount, fCode, mnemonic, WalletTransferBtwWalletsDialogFragment.this, new getDisabledMessage.cancel() {

                            @Override public void onTransact(UserIdentity userIdentity) {

                                if (getActionListener(WalletTransferBtwWalletsDialogFragment.this) != null) {
                                    // Destination is read again when the task reports success, not
                                    // when it was started; the sheet is dismissed whether or not a
                                    // listener is still set.
                                    getActionListener(WalletTransferBtwWalletsDialogFragment.this).onTransfer(userIdentity, walletCode, getDestination(WalletTransferBtwWalletsDialogFragment.this), actualAmount);
                                }

                                dismiss();

                            }


                            @Override public void asInterface(UserIdentity userIdentity, String errorMessage) {

                                // The warning is shown only while the fragment is attached to an
                                // activity; otherwise the error message is dropped.
                                if (getActivity() != null) {
                                    invokeLoaded(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574, 8, (char) 37278),
                                            "asBinder", new Class<?>[]{String.class, String.class, Activity.class}, null,
                                            getString(R.string.label_operation_warning), errorMessage, getActivity());
                                }

                            }

                        });

                        // Run on the shared thread pool instead of AsyncTask's default serial
                        // executor, so it does not wait behind other queued tasks.
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});

                    } catch (Exception e) {

                        invokeLoaded(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                                "asBinder", new Class<?>[]{Throwable.class}, null, e);

                    }

                }

            }).show(getChildFragmentManager(), ActionConfirmationDialogFragment.class.getName());

        });

        // The currency picker cannot be cancelled by back or outside touch; a choice replaces the
        // selected balance, redraws the currency views and rechecks the button.
        binding.asInterface.setOnClickListener(view -> {

            SelectWalletCurrencyDialogFragment fragment = SelectWalletCurrencyDialogFragment.newInstance(selectedWallet, walletData, new SelectWalletCurrencyDialogFragment.ActionListener() {

                @Override public void onCancel() {}

                @Override public void onCurrencySelected(WalletBalance walletBalance) {

                    setSelectedWallet(WalletTransferBtwWalletsDialogFragment.this, walletBalance);
                    refreshCurrencyUI(WalletTransferBtwWalletsDialogFragment.this);
                    enableDisableRegisterButton();

                }

            });

            fragment.setCancelable(false);
            fragment.show(getChildFragmentManager(), SelectWalletCurrencyDialogFragment.class.getName());

        });

        binding.read.setText(String.format(getString(R.string.label_available_balance_text), getString(R.string.label_self_custody_wallet_title)));

        PopupMenu popup = new PopupMenu(getContext(), binding.cancel);

        // One menu item is added per WalletLocation, titled with its resource string; the click
        // handler maps a title back to its location by comparing these strings.
        for (WalletLocation destination: WalletLocation.ALL_VALUES) {
            popup.getMenu().add(getString(destination.getDestinationTitle()));
        }

        popup.setOnMenuItemClickListener(menuItem -> {

          // The loop does not break, so if two locations had the same title the later one in
          // ALL_VALUES would win; an unmatched title leaves the destination unchanged.
          for (WalletLocation destination: WalletLocation.ALL_VALUES) {

              if (getString(destination.getDestinationTitle()).contentEquals(menuItem.getTitle())) {
                  this.destination = destination;
              }

          }

          updateCurrencyUI();
          enableDisableRegisterButton();
          return false;

        });

        binding.cancel.setOnClickListener(view -> popup.show());

        return binding.asBinder();

    }


    /**
     * Does nothing until both a balance and a view exist, which is why onCreateView calls it again
     * after the default balance may have been picked.
     */
    private void updateCurrencyUI () {

        if (selectedWallet != null && binding != null) {

            // Shows the balance of the side the funds leave: the self-custody amount when moving
            // to HYBRID, otherwise the trading amount, matching the limit in
            // enableDisableRegisterButton.
            if (destination == WalletLocation.HYBRID) {

                binding.readTypedObject.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(selectedWallet.getSelfCustodyAmount()));

            } else {

                binding.readTypedObject.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(selectedWallet.getTradingAmount()));

            }

            AppCompatTextView destinationLabel = binding.INotificationSideChannel$_Parcel;
            int destinationTitle = destination.getDestinationTitle();
            Context context = destinationLabel.getContext();
            String title = context.getString(destinationTitle);
            CharSequence label = title;

            // decode the title text and carry its spans over to the decoded text
            if (title.startsWith(decryptString(7669, new char[]{}).intern())) {

                title = decodeText(title.substring(4)).intern();
                label = title;
                CharSequence styledTitle = context.getText(destinationTitle);

                if (styledTitle instanceof Spanned) {
                    SpannableString spannableTitle = new SpannableString(label);
                    // Spans from the styled resource text, over the range of the decoded title's
                    // length, are copied onto a plain copy of the decoded text, so styling such as
                    // bold survives decoding.
                    TextUtils.copySpansFrom((SpannedString) styledTitle, 0, title.length(), Object.class, spannableTitle, 0);
                    label = spannableTitle;
                }

            }

            destinationLabel.setText(label);

            binding.access$000.setText(selectedWallet.getCode());
            // A runtime-resolved static cancel styles the title view for the currency code, taking
            // the code, two integer values and two color/drawable pairs.
            invokeLoaded(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12960, 21, (char) 7150), "cancel",
                    new Class<?>[]{TextView.class, String.class, int.class, int.class, int.class, int.class, int.class, int.class}, null,
                    binding.getInterfaceDescriptor, selectedWallet.getCode(), 6, 18,
                    R.color.light_view_style_normal, R.drawable.accent_color_round_bg,
                    R.color.colorAccent, R.drawable.list_item_normal_color_round_bg);


        }

    }


    /**
     * Called by the base sheet to show progress; ignored once the view is gone.
     */
    @Override public void showLoader (boolean display) {

        if (binding != null)
            binding.INotificationSideChannel$Stub$Proxy.onTransact.setVisibility(display ? View.VISIBLE : View.GONE);

    }


    /**
     * Enables the transfer button only when a balance is selected, the amount is positive and at
     * most the source balance, and both the code and mnemonic fields are non-empty. For example,
     * with destination SELF_CUSTODY and a trading amount of 100, "150" keeps it disabled, while
     * "50" enables it once both other fields hold text.
     */
    private void enableDisableRegisterButton () {

        if (binding != null) {

            double actualAmount = 0.00;

            try {

                actualAmount = (binding != null && binding.INotificationSideChannel.getText() != null &&
                        !TextUtils.isEmpty(binding.INotificationSideChannel.getText().toString())) ?
                        Double.parseDouble(binding.INotificationSideChannel.getText().toString()) : 0.00;

            } catch (Exception e) {

                // Text that fails to parse, such as "1.2.3", is reported and the amount stays
                // 0.00, which keeps the button disabled.
                invokeLoaded(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                        "asBinder", new Class<?>[]{Throwable.class}, null, e);

            }

            double availableAmount = selectedWallet == null ? 0.00 : destination == WalletLocation.SELF_CUSTODY ? selectedWallet.getTradingAmount() : selectedWallet.getSelfCustodyAmount();
            binding.onTransact.setEnabled(selectedWallet != null && actualAmount > 0.00 && actualAmount <= availableAmount &&
                    (binding != null && binding.notify.getText() != null && !TextUtils.isEmpty(binding.notify.getText().toString())) &&
                    (binding != null && binding.cancelAll.getText() != null && !TextUtils.isEmpty(binding.cancelAll.getText().toString())));

        }

    }


    /**
     * Clearing the listener means a transfer that finishes after the view is destroyed reports
     * nothing, and the null binding makes the remaining callbacks skip their view updates.
     */
    @Override public void onDestroyView () {

        super.onDestroyView();

        actionListener = null;

        if (binding != null && textWatcher != null) {

            binding.INotificationSideChannel.removeTextChangedListener(textWatcher);
            binding.notify.removeTextChangedListener(textWatcher);
            binding.cancelAll.removeTextChangedListener(textWatcher);

        }

        binding = null;

    }


    /**
     * Receives the identity returned by the task, the wallet code, the destination at completion
     * and the amount captured when the transfer button was pressed.
     */
    public interface TransferListener {
        void onTransfer (UserIdentity localUserIdentity, String walletCode, WalletLocation destination, double operationAmount);
    }


    /**
     * Run from the static initializer, so decryptString sees this key from the first call the
     * class makes.
     */
    static void initDecryptKey() {
        decryptKey = -3737340456653668579L;
    }


    // Base64-decodes the input, then reverses the bytes while XOR-ing each with the key.
    private String decodeText (String input) {

        // With Base64.DEFAULT, line breaks in the input are accepted; the output is read as UTF-8
        // after reversing and XOR-ing.
        byte[] decodeValue = Base64.decode(input, Base64.DEFAULT);
        byte[] xorValue = new byte[decodeValue.length];

        for (int i = 0; i < decodeValue.length; i++) {
            xorValue[i] = (byte) (decodeValue[decodeValue.length - i - 1] ^ xorKey);
        }

        return new String(xorValue, StandardCharsets.UTF_8);

    }


    /**
     * The static accessors below let the anonymous listeners and lambdas read and write this
     * instance's private state.
     */
    static UserIdentity getLocalUserIdentity(WalletTransferBtwWalletsDialogFragment instance) {
        return instance.localUserIdentity;
    }


    static void refreshCurrencyUI(WalletTransferBtwWalletsDialogFragment instance) {

        instance.updateCurrencyUI();

    }


    static TransferListener getActionListener(WalletTransferBtwWalletsDialogFragment instance) {
        return instance.actionListener;
    }


    /**
     * Only the MFA callback sets this to true; nothing in the sheet sets it back to false until
     * the next onCreateView.
     */
    static void setBiometricAuthenticated(WalletTransferBtwWalletsDialogFragment instance, boolean z) {
        instance.biometricAuthenticated = z;
    }


    static WalletLocation getDestination(WalletTransferBtwWalletsDialogFragment instance) {
        return instance.destination;
    }


    static WalletBalance getSelectedWallet(WalletTransferBtwWalletsDialogFragment instance) {
        return instance.selectedWallet;
    }


    static void setSelectedWallet(WalletTransferBtwWalletsDialogFragment instance, WalletBalance walletBalance) {
        instance.selectedWallet = walletBalance;
    }


    /**
     * Character i of the result is (i * seed) XOR cArr[i] XOR decryptKey, truncated to a char, so
     * the output has the input's length; the index and seed live in shared static fields of
     * getContentPaddingTop, which is why the whole loop holds that class's lock.
     */
    private static String decryptString(int i, char[] cArr) {
        String str;

        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = i;
            char[] cArr2 = new char[cArr.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (true) {
                if (getContentPaddingTop.INotificationSideChannel < cArr.length) {
                    cArr2[getContentPaddingTop.INotificationSideChannel] = (char) ((int) (((long) (getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact)) ^ (((long) cArr[getContentPaddingTop.INotificationSideChannel]) ^ decryptKey)));
                    getContentPaddingTop.INotificationSideChannel++;
                } else {
                    str = new String(cArr2);
                    break;
                }
            }
        }
        return str;

    }


    // Calls a method on a class resolved at runtime; a failure is rethrown unchecked, unwrapped to its cause when there is one.
    private static Object invokeLoaded(Object loadedClass, String methodName, Class<?>[] parameterTypes, Object target, Object... args) {
        // getMethod finds only public methods; a null target is passed for static calls.
        try {
            return ((Class<?>) loadedClass).getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // Invoke wraps an exception thrown by the called method in one whose cause is that
            // exception, so the cause is rethrown to keep the real error.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }


    /**
     * The unchecked cast is erased at runtime, so checked exceptions pass through without being
     * declared; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Only ever assigned by initDecryptKey; read by decryptString.
     */
    private static long decryptKey;


    /**
     * Single-byte key applied to every byte in decodeText.
     */
    private static byte xorKey;


    static {
        // Runs when the class is first initialised, before any static helper can use either key.
        initDecryptKey();
        xorKey = -125;
    }

}
