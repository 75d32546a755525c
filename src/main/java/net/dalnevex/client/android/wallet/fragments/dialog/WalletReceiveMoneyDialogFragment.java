/*
 * Shows a full-height bottom sheet where the user enters an amount, picks a wallet currency and,
 * when allowed, a contact, then sends a payment request or builds a payment code for a QR.
 * newInstance puts all inputs into fields. onCreateView binds the views, picks a default fiat
 * wallet when none was given, and wires listeners that open child dialogs; their callbacks write
 * back through the static setters and then refresh the UI. A request runs on a PaymentRequestTask
 * whose SendRequestCallback hands the result to the PaymentListener, while a payment code goes to
 * that listener directly. onDestroyView drops view and listener references.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import info.briletia.iocipher.File;

import java.util.Iterator;
import java.util.UUID;

import net.dalnevex.client.android.custom.views.CircleAvatarView;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletBalance;
import net.dalnevex.client.android.wallet.models.WalletData;
import net.dalnevex.client.android.wallet.models.WalletPaymentCode;
import net.dalnevex.client.android.wallet.models.WalletPaymentRequest;

import o.PaymentRequestTask;
import o.getContentPaddingTop;
import o.openFile;

import org.jitsi.meet.sdk.R;

public class WalletReceiveMoneyDialogFragment extends BaseBottomSheetDialogFragment {
    static int sequenceA = 1;
    static int sequenceB;

    private MaterialCardView cardUserImagePlaceHolder;
    private MaterialButton btnCreateQrCode, btnRequest;
    private TextView txtUserIdentity, txtCurrencyLogo, txtCurrencyCode;
    private CircleAvatarView cavUserIdentity;
    private EditText edtAmount;
    private RelativeLayout lytFullScreenLoader;

    private UserIdentity localUserIdentity;
    private FavouriteContactInfo favouriteContactInfo;
    private openFile.asBinder remoteWalletUser;
    private WalletBalance selectedWallet;
    private WalletData walletData;
    /**
     * remoteIdentityChangeAble lets the user pick another contact even when one was passed in;
     * allowToCreateQrCode decides whether the QR button is shown and given a click handler.
     */
    private boolean remoteIdentityChangeAble, allowToCreateQrCode;
    /**
     * Receives both kinds of result; it is cleared in onDestroyView, so anything produced after
     * that is not delivered.
     */
    private PaymentListener actionListener;
    /**
     * Kept in a field so onDestroyView can detach it from the amount field before dropping the
     * view.
     */
    private TextWatcher textWatcher;

    /**
     * onPaymentCodeCreated is called straight from the QR button handler, while
     * onPaymentRequestCreated is called by SendRequestCallback once the request task reports
     * success.
     */
    public interface PaymentListener{
        void onPaymentCodeCreated(WalletPaymentCode walletPaymentCode);

        void onPaymentRequestCreated(WalletPaymentRequest walletPaymentRequest);
    }

    /**
     * The fragment gets its state only from these fields, so it has to be built through this
     * method; any argument may be null, and a null selectedWallet makes onCreateView look for a
     * default fiat balance in walletData.
     */
    public static WalletReceiveMoneyDialogFragment newInstance(UserIdentity localUserIdentity,
                                                               FavouriteContactInfo favouriteContactInfo,
                                                               WalletBalance selectedWallet,
                                                               WalletData walletData,
                                                               boolean remoteIdentityChangeAble,
                                                               boolean allowToCreateQrCode,
                                                               PaymentListener actionListener){
        WalletReceiveMoneyDialogFragment walletReceiveMoneyDialogFragment = new WalletReceiveMoneyDialogFragment();
        walletReceiveMoneyDialogFragment.actionListener = actionListener;
        walletReceiveMoneyDialogFragment.favouriteContactInfo = favouriteContactInfo;
        walletReceiveMoneyDialogFragment.localUserIdentity = localUserIdentity;
        walletReceiveMoneyDialogFragment.walletData = walletData;
        walletReceiveMoneyDialogFragment.selectedWallet = selectedWallet;
        walletReceiveMoneyDialogFragment.remoteIdentityChangeAble = remoteIdentityChangeAble;
        walletReceiveMoneyDialogFragment.allowToCreateQrCode = allowToCreateQrCode;

        int i = sequenceB + 47;
        sequenceA = i % 128;
        int i2 = i % 2;
        return walletReceiveMoneyDialogFragment;
    }

    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // Runs when the dialog is shown, which is when the design_bottom_sheet frame can be looked
        // up; if the frame is missing, the sheet keeps its default sizing.
        bottomSheetDialog.setOnShowListener(dialog -> {
            FrameLayout frameLayout = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            if (frameLayout != null) {
                int i = sequenceA + 69;
                sequenceB = i % 128;
                int i2 = i % 2;
                // A peek height equal to the full screen height in pixels, together with state 3
                // (BottomSheetBehavior's expanded state), opens the sheet fully instead of
                // half-collapsed.
                BottomSheetBehavior.from(frameLayout).setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                BottomSheetBehavior.from(frameLayout).setState(3);
                int i3 = sequenceB + 25;
                sequenceA = i3 % 128;
                int i4 = i3 % 2;
            }
        });
        int i = sequenceB + 27;
        sequenceA = i % 128;
        int i2 = i % 2;
        return bottomSheetDialog;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(one.socializer.android.R.layout.layout_wallet_receive_money_dialog, viewGroup, false);

        btnRequest = inflate.findViewById(one.socializer.android.R.id.btn_request);
        btnCreateQrCode = inflate.findViewById(one.socializer.android.R.id.btn_create_qr_code);
        cardUserImagePlaceHolder = inflate.findViewById(one.socializer.android.R.id.card_user_image_place_holder);
        edtAmount = inflate.findViewById(one.socializer.android.R.id.edt_amount);
        cavUserIdentity = inflate.findViewById(one.socializer.android.R.id.cav_user_identity);
        txtUserIdentity = inflate.findViewById(one.socializer.android.R.id.txt_user_identity);
        txtCurrencyLogo = inflate.findViewById(one.socializer.android.R.id.txt_currency_logo);
        txtCurrencyCode = inflate.findViewById(one.socializer.android.R.id.txt_currency_code);
        ImageView imgArrow = inflate.findViewById(one.socializer.android.R.id.img_arrow);
        lytFullScreenLoader = inflate.findViewById(one.socializer.android.R.id.full_screen_loader);

        // The loader stays hidden until showLoader(true) is called.
        lytFullScreenLoader.setVisibility(View.GONE);

        txtCurrencyLogo.setTypeface(WalletProvider.asBinder(getContext()).cancel());

        MaterialCardView cardCurrency = inflate.findViewById(one.socializer.android.R.id.card_currency);
        MaterialCardView cardUserIdentity = inflate.findViewById(one.socializer.android.R.id.card_user_identity);
        // Must run after the views above are found, because it does nothing for null views; it
        // also sets the first enabled state of both buttons.
        updateUserIdentityUI();

        // With no wallet passed in, the first non-null fiat balance whose code matches the decoded
        // string below, ignoring case, becomes the selection; if walletData or its fiat list is
        // null, or nothing matches, selectedWallet stays null.
        if (selectedWallet == null) {
            if (walletData != null) {
                int i = sequenceA + 83;
                sequenceB = i % 128;
                int i2 = i % 2;
                // Only walks the fiat list when it is non-null.
                if ((walletData.getFiatWalletBalances() != null ? (char) 25 : 24) == 25) {
                    Iterator<WalletBalance> it = walletData.getFiatWalletBalances().iterator();
                    while (true) {
                        // Stops when the iterator is exhausted or when a match breaks out below.
                        if ((it.hasNext() ? 'H' : (char) 21) != 'H') {
                            break;
                        }
                        WalletBalance next = it.next();
                        if ((next != null ? 'Z' : '"') != '"') {
                            int i3 = sequenceA + 97;
                            sequenceB = i3 % 128;
                            int i4 = i3 % 2;
                            if (decryptString(64848 - MotionEvent.axisFromString(""), new char[]{'=', 64892, 64136}).intern().equalsIgnoreCase(next.getCode())) {
                                selectedWallet = next;
                                break;
                            }
                        }
                    }
                }

            }
        }

        // Does nothing while selectedWallet is still null, so the currency views keep their layout
        // defaults until the user picks a currency.
        updateCurrencyUI();

        MaterialToolbar materialToolbar = inflate.findViewById(one.socializer.android.R.id.topAppBar);
        materialToolbar.setOnMenuItemClickListener(menuItem -> {
            int i = sequenceA + 9;
            sequenceB = i % 128;
            int i2 = i % 2;
            int itemId = menuItem.getItemId();
            // Only the close item is handled, by dismissing and returning true; any other item
            // returns false so it is not treated as consumed.
            if (itemId == one.socializer.android.R.id.top_app_bar_close) {
                dismiss();
                return true;
            }
            int i3 = sequenceA + 51;
            sequenceB = i3 % 128;
            int i4 = i3 % 2;
            return false;
        });

        textWatcher = new TextWatcher() {
            // Recomputes the enabled state of both buttons on every edit of the amount.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                enableDisableActionButtons();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
            }
        };
        edtAmount.addTextChangedListener(textWatcher);

        // Builds a new payment request from the amount, wallet and contact and sends it in the
        // background; the result reaches SendRequestCallback, which notifies the listener and
        // dismisses the sheet.
        btnRequest.setOnClickListener(view -> {

            double amount = 0;
            try {
                // Empty text leaves the amount at 0; text that Double.parseDouble rejects, such as
                // "abc", throws and is caught below, so no request is sent.
                if (edtAmount != null && edtAmount.getText() != null
                        && !TextUtils.isEmpty(edtAmount.getText().toString())) {
                    int i = sequenceA + 35;
                    sequenceB = i % 128;
                    int i2 = i % 2;
                    amount = Double.parseDouble(edtAmount.getText().toString());
                }
                // A null selectedWallet, or a null favouriteContactInfo two lines below, throws
                // here and lands in the catch; enableDisableActionButtons normally keeps the
                // button disabled in those cases.
                String currencyCode = selectedWallet.getCode();
                WalletPaymentRequest walletPaymentRequest = new WalletPaymentRequest();
                // A new request starts as neither received nor settled, with a random UUID string
                // as its id.
                walletPaymentRequest.setReceived(false);
                walletPaymentRequest.setSettled(false);
                walletPaymentRequest.setAmount(amount);
                walletPaymentRequest.setRequestId(UUID.randomUUID().toString());
                walletPaymentRequest.setLocalUserIdentity(localUserIdentity);
                walletPaymentRequest.setRemoteUserIdentity(favouriteContactInfo.getIdentity());
                walletPaymentRequest.setCurrencyCode(currencyCode);
                walletPaymentRequest.setTimestamp(TimeProvider.cancelAll());
                // THREAD_POOL_EXECUTOR runs the task in parallel instead of on AsyncTask's default
                // serial executor; the empty String array is the task's parameter list.
                new PaymentRequestTask(walletPaymentRequest, this,
                        new SendRequestCallback(this, walletPaymentRequest))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } catch (Exception e) {
                ErrorReporter.asBinder(e);
            }
        });

        // The QR button is shown and wired only when allowToCreateQrCode is true.
        if ((allowToCreateQrCode ? (char) 6 : '0') == 6) {
            btnCreateQrCode.setVisibility(View.VISIBLE);
            // Builds a payment code locally, with no remote identity and no background task, hands
            // it to the listener and closes the sheet.
            btnCreateQrCode.setOnClickListener(view -> {
                try {
                    int i = sequenceB + 45;
                    sequenceA = i % 128;
                    int i2 = i % 2;
                    double amount = 0;
                    if (edtAmount != null && edtAmount.getText() != null) {
                        int i3 = sequenceB + 39;
                        sequenceA = i3 % 128;
                        int i4 = i3 % 2;
                        if (!TextUtils.isEmpty(edtAmount.getText().toString())) {
                            // As with the request button, text that fails to parse throws into the
                            // catch below, so no code is created and the sheet stays open.
                            amount = Double.parseDouble(edtAmount.getText().toString());
                        }
                    }
                    String currencyCode = selectedWallet.getCode();

                    WalletPaymentCode walletPaymentCode = new WalletPaymentCode();
                    walletPaymentCode.setAmount(amount);
                    walletPaymentCode.setIdentifier(UUID.randomUUID().toString());
                    walletPaymentCode.setLocalUserIdentity(localUserIdentity);
                    walletPaymentCode.setCurrencyCode(currencyCode);
                    walletPaymentCode.setTimestamp(TimeProvider.cancelAll());
                    if (actionListener != null) {
                        actionListener.onPaymentCodeCreated(walletPaymentCode);
                    }
                    // Dismisses even when no listener is set, so the code is then discarded.
                    dismiss();
                    int i9 = sequenceB + 95;
                    sequenceA = i9 % 128;
                    int i10 = i9 % 2;
                } catch (Exception e) {
                    ErrorReporter.asBinder(e);
                }
                int i11 = sequenceB + 59;
                sequenceA = i11 % 128;
                int i12 = i11 % 2;
            });
        } else {
            // enableDisableActionButtons still toggles this hidden button's enabled state, which
            // has no visible effect.
            btnCreateQrCode.setVisibility(View.GONE);
        }

        // The contact card is clickable when changing the contact is allowed or when no contact
        // was passed in, so a sheet opened without a contact always has a way to pick one.
        if ((remoteIdentityChangeAble ? '$' : (char) 25) != 25 || favouriteContactInfo == null) {
            cardUserIdentity.setOnClickListener(view -> {
                // The picker is not cancelable and reports back through ContactSelectionCallback,
                // which receives this fragment.
                SelectContactDialogFragment selectContactDialogFragment = SelectContactDialogFragment.newInstance(localUserIdentity,
                        new ContactSelectionCallback(this));
                selectContactDialogFragment.setCancelable(false);
                selectContactDialogFragment.show(getChildFragmentManager(), SelectContactDialogFragment.class.getName());

                int i = sequenceA + 27;
                sequenceB = i % 128;
                int i2 = i % 2;
            });
        } else {
            // Locks the card and hides its arrow so it no longer looks selectable.
            cardUserIdentity.setClickable(false);
            cardUserIdentity.setFocusable(false);
            cardUserIdentity.setFocusableInTouchMode(false);
            imgArrow.setVisibility(View.GONE);
        }

        // Opens the currency picker with the current selection and wallet data;
        // CurrencySelectionCallback stores the pick through setSelectedWallet and then calls
        // updateCurrencyUI.
        cardCurrency.setOnClickListener(view -> {
            SelectWalletCurrencyDialogFragment selectContactDialogFragment = SelectWalletCurrencyDialogFragment.newInstance(
                    selectedWallet,
                    walletData,
                    new CurrencySelectionCallback(this));
            selectContactDialogFragment.setCancelable(false);
            selectContactDialogFragment.show(getChildFragmentManager(), SelectWalletCurrencyDialogFragment.class.getName());

            int i = sequenceB + 103;
            sequenceA = i % 128;
            int i2 = i % 2;
        });
        AppCompatTextView textView = inflate.findViewById(one.socializer.android.R.id.txt_wallet_unicrypt);
        // The first string resource is a format pattern and the second fills its placeholder.
        textView.setText(String.format(getString(2131954970), getString(2131954883)));
        return inflate;
    }

    /**
     * Package-visible so other classes in this package can redraw the contact area after the
     * contact changes. With a contact, the label shows its name or, if the name is empty, the text
     * Identities derives from its identity; without a contact, the placeholder card replaces the
     * avatar.
     */
    final void updateUserIdentityUI() {
        if (txtUserIdentity != null) {
            int i = sequenceB + 39;
            sequenceA = i % 128;
            int i2 = i % 2;

            if (cavUserIdentity != null) {
                if (favouriteContactInfo != null) {
                    // The avatar label defaults to the identity's user name and is replaced by the
                    // contact name when that is non-empty, even though the visible label then uses
                    // the Identities text.
                    String str = favouriteContactInfo.getIdentity().getUserName();
                    if (!TextUtils.isEmpty(favouriteContactInfo.getName())) {
                        txtUserIdentity.setText(favouriteContactInfo.getName());
                        str = favouriteContactInfo.getName();
                        int i3 = sequenceB + 13;
                        sequenceA = i3 % 128;
                        int i4 = i3 % 2;
                    } else {
                        TextView textView = txtUserIdentity;
                        UserIdentity identity = favouriteContactInfo.getIdentity();
                        textView.setText(Identities.INotificationSideChannel(identity, getContext()));
                        int i5 = sequenceA + 3;
                        sequenceB = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    // Loads the avatar from the profile avatar path of the contact's identity and
                    // draws it at 40 by 40.
                    File file = new File(Profile.getProfileAvatarPath(getContext(), favouriteContactInfo.getIdentity()));
                    cavUserIdentity.setAvatarData(str, file, 40, 40);
                } else {
                    // Needs the placeholder card as well; if it is null, the previous labels stay
                    // unchanged.
                    MaterialCardView materialCardView = cardUserImagePlaceHolder;
                    if (materialCardView != null) {
                        materialCardView.setVisibility(View.VISIBLE);
                        cavUserIdentity.setVisibility(View.GONE);
                        txtUserIdentity.setText(getString(2131954818));
                        int i3 = sequenceA + 123;
                        sequenceB = i3 % 128;
                        int i4 = i3 % 2;
                    }
                }
            }
        }
        // Runs even when the views are null, because the request button depends on whether a
        // contact is set.
        enableDisableActionButtons();

        int i7 = sequenceB + 71;
        sequenceA = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Needs a selected wallet and both currency views; if any of them is null, nothing changes.
     * The code text and the logo styling both come from the wallet's code.
     */
    final void updateCurrencyUI() {
        if (selectedWallet != null && txtCurrencyLogo != null) {
            if (txtCurrencyCode != null) {
                int i = sequenceB + 59;
                sequenceA = i % 128;
                int i2 = i % 2;
                txtCurrencyCode.setText(selectedWallet.getCode());
                CurrencyView.cancel(txtCurrencyLogo, selectedWallet.getCode(), 6, 18,
                        one.socializer.android.R.color.light_view_style_normal,
                        one.socializer.android.R.drawable.accent_color_round_bg,
                        one.socializer.android.R.color.colorAccent,
                        one.socializer.android.R.drawable.list_item_normal_color_round_bg);
                int i3 = sequenceB + 53;
                sequenceA = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    /**
     * Public so outside code can toggle the full-screen loader; after onDestroyView the loader
     * field is null and the call does nothing.
     */
    public void showLoader(boolean z) {
        int i = sequenceB + 17;
        sequenceA = i % 128;
        int i2 = i % 2;
        if (lytFullScreenLoader != null) {
            RelativeLayout relativeLayout = lytFullScreenLoader;
            int i3 = sequenceB + 95;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
            int visibility = View.GONE;
            if (z) {
                visibility = View.VISIBLE;
                int i5 = sequenceB + 55;
                sequenceA = i5 % 128;
                int i6 = i5 % 2;
            }
            relativeLayout.setVisibility(visibility);
        }
    }

    /**
     * Reads the amount again rather than caching it. For example, "5" with a wallet and a contact
     * enables both buttons, "5" without a contact enables only the QR button, and "0", an empty
     * field or "abc" (parse error reported and value left at 0.0) disables both.
     */
    private void enableDisableActionButtons() {
        if (btnRequest != null && btnCreateQrCode != null) {
            int i = sequenceB + 103;
            sequenceA = i % 128;
            int i1 = i % 2;
            double val = 0.0;
            try {
                if (edtAmount != null && edtAmount.getText() != null
                        && !TextUtils.isEmpty(edtAmount.getText().toString())) {
                    int i2 = sequenceB + 55;
                    sequenceA = i2 % 128;
                    int i3 = i2 % 2;
                    val = Double.parseDouble(edtAmount.getText().toString());
                }
            } catch (Exception e) {
                ErrorReporter.asBinder(e);
            }
            // Sending a request needs a recipient, while a payment code carries only the local
            // identity, so only the request button checks the contact.
            btnRequest.setEnabled(selectedWallet != null && val > 0.0 && favouriteContactInfo != null);
            btnCreateQrCode.setEnabled(selectedWallet != null && val > 0.0);
        }
    }

    /**
     * Clears every view reference and the listener so that callbacks arriving after the view is
     * gone do not touch old views or deliver results.
     */
    public void onDestroyView() {
        int i = sequenceA + 107;
        sequenceB = i % 128;
        int i1 = i % 2;
        super.onDestroyView();
        actionListener = null;
        btnRequest = null;
        btnCreateQrCode = null;

        if (edtAmount != null) {
            int i2 = sequenceB + 19;
            sequenceA = i2 % 128;
            int i3 = i2 % 2;
            // The watcher is detached before the field is nulled; once edtAmount is null, nothing
            // could remove it.
            if (textWatcher != null) {
                int i4 = sequenceB + 93;
                sequenceA = i4 % 128;
                int i5 = i4 % 2;
                edtAmount.removeTextChangedListener(textWatcher);
            }
            edtAmount = null;
        }
        textWatcher = null;
        cardUserImagePlaceHolder = null;
        txtUserIdentity = null;
        cavUserIdentity = null;
        txtCurrencyLogo = null;
        txtCurrencyCode = null;
        lytFullScreenLoader = null;
    }

    private static long decryptKey = 140892595160612984L;

    /**
     * Rebuilds a string from the given chars and multiplier; the loop index and the multiplier
     * live in shared static fields of getContentPaddingTop, which is why the whole loop holds that
     * class's lock.
     */
    private static String decryptString(int i, char[] cArr) {
        String str;
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = i;
            char[] cArr2 = new char[cArr.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < cArr.length) {
                // Each output char is the low 32 bits of decryptKey, XORed with index times the
                // multiplier, XORed with the input char, then cut to 16 bits by the char cast.
                cArr2[getContentPaddingTop.INotificationSideChannel] = (char) ((((int) decryptKey) ^ (getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact)) ^ cArr[getContentPaddingTop.INotificationSideChannel]);
                getContentPaddingTop.INotificationSideChannel++;
            }
            str = new String(cArr2);
        }
        return str;
    }


    /**
     * Used by SendRequestCallback; returns null once onDestroyView has run.
     */
    static PaymentListener getActionListener(WalletReceiveMoneyDialogFragment walletReceiveMoneyDialogFragment) {
        int i = sequenceB + 3;
        sequenceA = i % 128;
        int i2 = i % 2;
        return walletReceiveMoneyDialogFragment.actionListener;
    }

    /**
     * Stores the value without touching any view.
     */
    static void setRemoteWalletUser(WalletReceiveMoneyDialogFragment walletReceiveMoneyDialogFragment, openFile.asBinder asbinder) {
        int i = sequenceA + 13;
        sequenceB = i % 128;
        int i2 = i % 2;
        walletReceiveMoneyDialogFragment.remoteWalletUser = asbinder;
        int i3 = sequenceB + 91;
        sequenceA = i3 % 128;
        int i4 = i3 % 2;
    }


    /**
     * Only stores the wallet; the caller has to call updateCurrencyUI afterwards, as
     * CurrencySelectionCallback does, for the change to show.
     */
    static void setSelectedWallet(WalletReceiveMoneyDialogFragment walletReceiveMoneyDialogFragment, WalletBalance walletBalance) {
        int i = sequenceA + 117;
        sequenceB = i % 128;
        int i2 = i % 2;
        walletReceiveMoneyDialogFragment.selectedWallet = walletBalance;
        int i3 = sequenceA + 5;
        sequenceB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Only stores the contact; labels, avatar and the request button's enabled state change only
     * after updateUserIdentityUI is called.
     */
    static void setFavouriteContactInfo(WalletReceiveMoneyDialogFragment walletReceiveMoneyDialogFragment, FavouriteContactInfo favouriteContactInfo) {
        int i0 = sequenceB + 111;
        sequenceA = i0 % 128;
        int i1 = i0 % 2;
        walletReceiveMoneyDialogFragment.favouriteContactInfo = favouriteContactInfo;
        int i = sequenceA + 29;
        sequenceB = i % 128;
        int i2 = i % 2;
    }

}
