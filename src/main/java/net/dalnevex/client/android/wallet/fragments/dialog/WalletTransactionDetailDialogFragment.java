/*
 * Shows one wallet transaction in a bottom sheet that opens to full screen height. The transaction
 * either comes ready-made from newInstance or, when only an id is given, is loaded on an executor
 * thread. If that first lookup misses, the task runs a wallet sync and looks it up once more. The
 * view is then filled on the UI thread. updateUI picks the title, avatars, labels, amounts and
 * message from the transaction's direction, compared against decoded constants. Privacy is checked
 * after a background load and again from onPrivacyStatusChanged, and the sheet closes when the
 * transaction's privacy identifier is not accessible. Failures from the reflectively called
 * helpers are unwrapped to their cause and rethrown unchecked through rethrow.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import info.briletia.iocipher.File;

import java.util.Date;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.Transaction;

import o.OnTrimMemoryProvider;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.PlaybackStateCompat$Actions;
import o.WalletAmountFormat;
import o.WalletClient;
import o.getContentPaddingLeft;
import o.setImagePanX;
import o.setImagePanY;
import o.setRoundPercent;

import org.jitsi.meet.sdk.R;

/**
 * State lives in plain fields set by newInstance, not in an arguments Bundle. An instance made by
 * the no-argument constructor therefore has a null transaction and an empty id. onCreateView then
 * calls updateUI directly, and updateUI dismisses.
 */
public class WalletTransactionDetailDialogFragment extends BaseBottomSheetDialogFragment {

    // Round keys of the string cipher used by decrypt().
    private static char ROUND_KEY_0 = '\uf9ce';
    /**
     * In each decrypt round, ROUND_KEY_0 and ROUND_KEY_1 are mixed into block[1], and ROUND_KEY_2
     * and ROUND_KEY_3 into block[0].
     */
    private static char ROUND_KEY_1 = '\u8e7a';
    private static char ROUND_KEY_2 = '\u8f4b';
    private static char ROUND_KEY_3 = '\u7447';

    /**
     * Null until newInstance supplies it or the background task assigns it. It is written on the
     * executor thread and read on the main thread inside the posted runnable.
     */
    private Transaction transaction;
    /**
     * Lookup key for loadTransaction. It is consulted only when transaction is null.
     */
    private String transactionId;
    /**
     * Passed to the wallet sync that runs only when the first store lookup returns null.
     */
    private UserIdentity localUserIdentity;

    /**
     * Set INVISIBLE while loading, so it keeps its space in the layout, and made VISIBLE once
     * updateUI has filled it.
     */
    private LinearLayout lytMain;
    /**
     * Cleared in onDestroyView, so a load that finishes after the view is gone finds null and
     * posts nothing.
     */
    private RelativeLayout lytFullScreenLoader;

    /**
     * Notified only when the close menu item is tapped, just before dismiss. Cleared in
     * onDestroyView.
     */
    private TransactionActionListener actionListener;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public WalletTransactionDetailDialogFragment() {}

    /**
     * Assigns the fields directly, and any of them may be null. A non-null transaction takes
     * precedence: transactionId is then never used for loading.
     */
    public static WalletTransactionDetailDialogFragment newInstance(UserIdentity localUserIdentity,
                                                                    String transactionId,
                                                                    Transaction transaction,
                                                                    TransactionActionListener actionListener) {
        WalletTransactionDetailDialogFragment frag = new WalletTransactionDetailDialogFragment();
        frag.actionListener = actionListener;
        frag.transaction = transaction;
        frag.transactionId = transactionId;
        frag.localUserIdentity = localUserIdentity;
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type would
        // throw ClassCastException here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's container view is only available once the dialog is shown, so its behavior
        // is adjusted in the show listener.
        dialog.setOnShowListener(dialog1 -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog1).findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                // The peek height equals the full display height in pixels, so even the collapsed
                // state covers the screen. Setting STATE_EXPANDED then opens it fully at once.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the dialog attaches the returned view itself.
            View rootView = inflater.inflate(one.socializer.android.R.layout.layout_wallet_transaction_detail_dialog, container, false);

            TextView txtSenderCurrencyLogo = rootView.findViewById(one.socializer.android.R.id.txt_sender_currency_logo);
            TextView txtReceiverCurrencyLogo = rootView.findViewById(one.socializer.android.R.id.txt_receiver_currency_logo);

            // loadCurrencyTypeface builds a new Typeface on each call. updateUI sets it again on
            // the view it fills.
            txtSenderCurrencyLogo.setTypeface(loadCurrencyTypeface());
            txtReceiverCurrencyLogo.setTypeface(loadCurrencyTypeface());

            lytFullScreenLoader = rootView.findViewById(one.socializer.android.R.id.full_screen_loader);
            lytMain = rootView.findViewById(one.socializer.android.R.id.lyt_main);

            // The loader stays hidden unless the load branch below turns it on.
            lytFullScreenLoader.setVisibility(View.GONE);

            MaterialToolbar topAppBar = rootView.findViewById(one.socializer.android.R.id.topAppBar);
            // The flag starts true and becomes false only for the close item. A true flag returns
            // false, leaving other items unhandled. The close item notifies the listener,
            // dismisses and returns true.
            topAppBar.setOnMenuItemClickListener(menuItem -> {
                boolean consumed = true;

                if (menuItem.getItemId() == one.socializer.android.R.id.top_app_bar_close) {
                    consumed = false;
                }

                if (consumed) {
                    return false;
                } else {
                    if (actionListener != null) {
                        actionListener.onAction();
                    }

                    dismiss();
                    return true;
                }
            });

            // TextUtils.isEmpty treats null and "" alike, so loading starts only when there is no
            // transaction and a non-empty id.
            if (transaction == null && !TextUtils.isEmpty(transactionId)) {
                lytFullScreenLoader.setVisibility(View.VISIBLE);
                lytMain.setVisibility(View.INVISIBLE);

                Object executor;
                try {
                    // Obtains the executor from a static asInterface method on a class resolved at
                    // run time. unwrap surfaces the cause of a failing invoke.
                    executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                            .getMethod("asInterface").invoke(null);
                } catch (Throwable e) {
                    throw unwrap(e);
                }

                // Runs off the main thread. A failed sync is logged and swallowed, so the second
                // lookup still runs. A result that is still null leads to dismiss in the posted
                // step.
                Runnable loadTask = () -> {
                    try {
                        transaction = loadTransaction();

                        // Not stored locally yet: sync the wallet and look it up once more.
                        if (transaction == null) {
                            try {
                                WalletClient.cancel().INotificationSideChannel$Default(localUserIdentity);
                            } catch (Exception e) {
                                logError(e);
                            }

                            transaction = loadTransaction();
                        }

                        // Captures the loader in a local before the null check, because
                        // onDestroyView can clear the field at any moment from the main thread.
                        RelativeLayout loader = lytFullScreenLoader;
                        if (loader != null) {
                            // post moves the UI work onto the main thread. The privacy check
                            // happens here, before any transaction detail is shown.
                            loader.post(() -> {
                                try {
                                    if (transaction == null || !isPrivacyIdentifierAccessible(transaction.getPrivacyIdentifier())) {
                                        dismiss();
                                        return;
                                    }

                                    // getView returns null once the view is destroyed. updateUI
                                    // then takes its else branch and dismisses.
                                    View rootView1 = getView();
                                    updateUI(rootView1);

                                    // The content is revealed only after updateUI has filled it,
                                    // so a half-filled layout is never visible.
                                    lytMain.setVisibility(View.VISIBLE);
                                    loader.setVisibility(View.GONE);
                                } catch (Throwable throwable) {
                                    throw rethrow(throwable);
                                }
                            });
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                };

                // Hands loadTask to the executor through its INotificationSideChannel(Runnable)
                // method.
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                            .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, loadTask);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            } else {
                // A transaction given to newInstance is shown at once. With neither a transaction
                // nor an id, updateUI finds a null transaction and dismisses.
                updateUI(rootView);
            }

            return rootView;
        } catch (Throwable throwable) {
            // rethrow lets any checked Throwable leave onCreateView without being declared.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onPrivacyStatusChanged() {
        if (transaction != null) {
            try {
                if (!isPrivacyIdentifierAccessible(transaction.getPrivacyIdentifier())) {
                    dismiss();
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }

    /**
     * Needs both a transaction and a root view, and dismisses otherwise. Fields shared by all
     * directions are filled first, then the direction branch sets titles, avatars and labels. The
     * third branch also overwrites the shared amounts.
     */
    private void updateUI(View rootView) {
        try {
            if (transaction != null && rootView != null) {
                MaterialToolbar topAppBar = rootView.findViewById(one.socializer.android.R.id.topAppBar);
                TextView txtTime = rootView.findViewById(one.socializer.android.R.id.txt_time);
                TextView txtSender = rootView.findViewById(one.socializer.android.R.id.txt_sender);
                TextView txtSentAmount = rootView.findViewById(one.socializer.android.R.id.txt_sent_amount);
                TextView txtSenderCurrencyCode = rootView.findViewById(one.socializer.android.R.id.txt_sender_currency_code);
                TextView txtReceiver = rootView.findViewById(one.socializer.android.R.id.txt_receiver);
                TextView txtReceivedAmount = rootView.findViewById(one.socializer.android.R.id.txt_received_amount);
                TextView txtReceiverCurrencyCode = rootView.findViewById(one.socializer.android.R.id.txt_receiver_currency_code);
                TextView txtSenderCurrencyLogo = rootView.findViewById(one.socializer.android.R.id.txt_sender_currency_logo);
                TextView txtReceiverCurrencyLogo = rootView.findViewById(one.socializer.android.R.id.txt_receiver_currency_logo);
                TextView txtFees = rootView.findViewById(one.socializer.android.R.id.txt_fees);
                TextView txtExchangeRate = rootView.findViewById(one.socializer.android.R.id.txt_exchange_rate);
                TextView txtMessage = rootView.findViewById(one.socializer.android.R.id.txt_message);
                LinearLayout lytMessage = rootView.findViewById(one.socializer.android.R.id.lyt_message);
                ImageView imgSenderAvatar = rootView.findViewById(one.socializer.android.R.id.img_sender_user_identity);
                ImageView imgReceiverAvatar = rootView.findViewById(one.socializer.android.R.id.img_receiver_user_identity);

                // Set again because rootView may come from getView after a background load, not
                // only from onCreateView.
                txtSenderCurrencyLogo.setTypeface(loadCurrencyTypeface());
                txtReceiverCurrencyLogo.setTypeface(loadCurrencyTypeface());

                // Both the sent and the received side start with the source amount and the
                // transaction currency.
                txtSentAmount.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(transaction.getSourceAmount()));
                txtSenderCurrencyCode.setText(transaction.getCurrency());
                updateCurrencyLogo(txtSenderCurrencyLogo, transaction.getCurrency());

                txtReceivedAmount.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(transaction.getSourceAmount()));
                txtReceiverCurrencyCode.setText(transaction.getCurrency());
                updateCurrencyLogo(txtReceiverCurrencyLogo, transaction.getCurrency());

                txtFees.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(transaction.getChargedFees()));
                txtExchangeRate.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(transaction.getExchangeRate()));

                // The personal note decides the message row here. The SRN fallback of the first
                // branch and the whole third branch decide it again from getMessage.
                if (!TextUtils.isEmpty(transaction.getPersonalNote())) {
                    lytMessage.setVisibility(View.VISIBLE);
                    txtMessage.setText(transaction.getPersonalNote());
                } else {
                    lytMessage.setVisibility(View.GONE);
                }

                // Direction matching ignores case. In this branch the local user is the sender:
                // the remote party's image goes on the receiver side and the local profile avatar
                // on the sender side.
                if (decrypt(8, new char[]{}).intern().equalsIgnoreCase(transaction.getDirection())) {
                    topAppBar.setTitle(2131954918);

                    updateUserImage(imgReceiverAvatar, transaction.getRemotePartyImageUri());
                    updateUserImage(imgSenderAvatar, new info.briletia.iocipher.File(Profile.getProfileAvatarPath(getContext(), transaction.getLocalUserIdentity())));

                    try {
                        // Each label is set in its own try block, so a failing format only logs
                        // and leaves the other texts untouched.
                        txtSender.setText(formatLabel(getString(2131954968), getString(2131954963)));
                    } catch (Exception e) {
                        logError(e);
                    }

                    try {
                        // Receiver text falls back in order: remote party name, formatted phone
                        // number, destination email, then destination SRN. For example, with no
                        // name and no phone number but an email present, the email string is used.
                        if (!TextUtils.isEmpty(transaction.getRemotePartyName())) {
                            txtReceiver.setText(transaction.getRemotePartyName());
                        } else if (!TextUtils.isEmpty(transaction.getRemoteUserMsisdn())) {
                            txtReceiver.setText(formatPhoneNumber(transaction.getRemoteUserMsisdn(), CnxComBaseApp.asInterface()));
                        } else if (!TextUtils.isEmpty(transaction.getDestinationEmail())) {
                            txtReceiver.setText(formatLabel(getString(2131954960, transaction.getDestinationEmail()), transaction.getDestinationEmail()));
                        } else {
                            // Only when every other identifier is empty does the message row
                            // switch to getMessage, replacing the personal-note choice made above.
                            if (!TextUtils.isEmpty(transaction.getMessage())) {
                                lytMessage.setVisibility(View.VISIBLE);
                                txtMessage.setText(transaction.getMessage());
                            } else {
                                lytMessage.setVisibility(View.GONE);
                            }

                            txtReceiver.setText(formatLabel(getString(2131954960, transaction.getDestSrn()), transaction.getDestSrn()));
                        }
                    } catch (Exception e) {
                        logError(e);
                    }
                } else if (decrypt(7, new char[]{}).intern().equalsIgnoreCase(transaction.getDirection())) {
                    topAppBar.setTitle(2131954909);

                    updateUserImage(imgSenderAvatar, transaction.getRemotePartyImageUri());
                    updateUserImage(imgReceiverAvatar, new info.briletia.iocipher.File(Profile.getProfileAvatarPath(getContext(), transaction.getLocalUserIdentity())));

                    try {
                        if (!TextUtils.isEmpty(transaction.getRemotePartyName())) {
                            txtSender.setText(transaction.getRemotePartyName());
                        } else if (!TextUtils.isEmpty(transaction.getRemoteUserMsisdn())) {
                            txtSender.setText(formatPhoneNumber(transaction.getRemoteUserMsisdn(), CnxComBaseApp.asInterface()));
                        } else if (!TextUtils.isEmpty(transaction.getSenderEmail())) {
                            txtSender.setText(formatLabel(getString(2131954962, transaction.getSenderEmail()), transaction.getSenderEmail()));
                        } else {
                            txtSender.setText(formatLabel(getString(2131954962, transaction.getSourceSrn()), transaction.getSourceSrn()));
                        }
                    } catch (Exception e) {
                        logError(e);
                    }

                    try {
                        txtReceiver.setText(formatLabel(getString(2131954964), getString(2131954963)));
                    } catch (Exception e) {
                        logError(e);
                    }
                } else if (decrypt(7, new char[]{}).intern().equalsIgnoreCase(transaction.getDirection())) {
                    topAppBar.setTitle(2131954980);

                    updateUserImage(imgSenderAvatar, new info.briletia.iocipher.File(Profile.getProfileAvatarPath(getContext(), transaction.getLocalUserIdentity())));
                    updateUserImage(imgReceiverAvatar, new info.briletia.iocipher.File(Profile.getProfileAvatarPath(getContext(), transaction.getLocalUserIdentity())));

                    try {
                        txtSender.setText(formatLabel(getString(2131954980), getString(2131954963)));
                    } catch (Exception e) {
                        logError(e);
                    }

                    try {
                        txtReceiver.setText(formatLabel(getString(2131954964), getString(2131954963)));
                    } catch (Exception e) {
                        logError(e);
                    }

                    // These overwrite the shared values set at the top, giving each side its own
                    // amount and currency. Each logo is updated for its own side's currency.
                    txtSentAmount.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(transaction.getSourceAmount()));
                    txtSenderCurrencyCode.setText(transaction.getSourceCurrency());
                    updateCurrencyLogo(txtSenderCurrencyLogo, transaction.getSourceCurrency());

                    txtReceivedAmount.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(transaction.getDestAmount()));
                    txtReceiverCurrencyCode.setText(transaction.getDestCurrency());
                    updateCurrencyLogo(txtReceiverCurrencyLogo, transaction.getDestCurrency());

                    txtFees.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(transaction.getChargedFees()));
                    txtExchangeRate.setText(WalletAmountFormat.INotificationSideChannel().INotificationSideChannel(transaction.getExchangeRate()));

                    // The message row follows getMessage here, replacing the personal-note choice
                    // made earlier.
                    if (!TextUtils.isEmpty(transaction.getMessage())) {
                        lytMessage.setVisibility(View.VISIBLE);
                        txtMessage.setText(transaction.getMessage());
                    } else {
                        lytMessage.setVisibility(View.GONE);
                    }
                }

                // The creation time is parsed with one decoded pattern and formatted with another.
                // Any Exception is logged, and txtTime keeps its layout text.
                try {
                    String created = transaction.getCreated();
                    String inputPattern = decrypt(19, new char[]{}).intern();
                    Object createdDate;
                    try {
                        createdDate = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005, 52, (char) 45178))
                                .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, created, inputPattern);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }

                    String outputPattern = decrypt(19, new char[]{}).intern();
                    CharSequence formattedDate;
                    try {
                        formattedDate = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005, 52, (char) 45178))
                                .getMethod("INotificationSideChannel", Date.class, String.class).invoke(null, createdDate, outputPattern);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    txtTime.setText(formattedDate);
                } catch (Exception e) {
                    logError(e);
                }
            } else {
                // There is nothing to show without a transaction or a view, so the sheet is
                // closed.
                dismiss();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it builds a request for the URI
     * with icon_avatar as fallback. It applies CenterCrop and a PlaybackStateCompat$Actions built
     * from toPixels of 20, sizes the request to toPixels of 40 on both sides, and loads it into
     * imageView.
     */
    private void updateUserImage(ImageView imageView, String imageUri) {
        try {
            if (getContext() != null) {
                setImagePanX<Drawable> request = setImagePanY.INotificationSideChannel(getContext())
                        .asInterface(imageUri)
                        .asBinder(one.socializer.android.R.drawable.icon_avatar);

                Transformation[] transformations = new Transformation[2];
                transformations[0] = new CenterCrop();
                transformations[1] = new PlaybackStateCompat$Actions((int) toPixels(getResources(), 20.0F));
                setImagePanX<Drawable> transformed = request.INotificationSideChannel(transformations);

                int width = (int) toPixels(getResources(), 40.0F);
                int height = (int) toPixels(getResources(), 40.0F);
                transformed.onTransact(width, height).onTransact(imageView);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Same request chain as the URI variant, but the file is first turned into a Uri by a
     * reflectively resolved static cancel method.
     */
    private void updateUserImage(ImageView imageView, info.briletia.iocipher.File imageFile) {
        try {
            if (getContext() == null) {
                return;
            }

            setRoundPercent requestManager = setImagePanY.INotificationSideChannel(getContext());
            Uri uri;
            try {
                uri = (Uri) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313, 51, (char) 0))
                        .getMethod("cancel", java.io.File.class).invoke(null, imageFile);
            } catch (Throwable e) {
                throw unwrap(e);
            }

            setImagePanX<Drawable> request = requestManager.asBinder(uri).asBinder(one.socializer.android.R.drawable.icon_avatar);

            Transformation[] transformations = new Transformation[2];
            transformations[0] = new CenterCrop();
            transformations[1] = new PlaybackStateCompat$Actions((int) toPixels(getResources(), 20.0F));
            setImagePanX<Drawable> transformed = request.INotificationSideChannel(transformations);

            int width = (int) toPixels(getResources(), 40.0F);
            int height = (int) toPixels(getResources(), 40.0F);
            transformed.onTransact(width, height).onTransact(imageView);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A null view or a null currency leaves the logo untouched. Otherwise the view, currency, the
     * numbers 9 and 27, two colors and two round backgrounds go to a static helper. Helper
     * failures are unwrapped and rethrown unchecked.
     */
    private void updateCurrencyLogo(TextView textView, String currency) {
        if (textView == null || currency == null) {
            return;
        }

        try {
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12960, 21, (char) 7150))
                    .getMethod("cancel", TextView.class, String.class, int.class, int.class, int.class, int.class, int.class, int.class)
                    .invoke(null, textView, currency, 9, 27,
                            one.socializer.android.R.color.light_view_style_normal,
                            one.socializer.android.R.drawable.accent_color_round_bg,
                            one.socializer.android.R.color.colorAccent,
                            one.socializer.android.R.drawable.list_item_normal_color_round_bg);
        } catch (Throwable throwable) {
            throw rethrow(unwrap(throwable));
        }
    }

    /**
     * Clearing the loader makes a load that finishes later skip the UI step. Clearing the listener
     * stops the callback once the view is gone. lytMain is not cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lytFullScreenLoader = null;
        actionListener = null;
    }

    /**
     * Uses the application context, so it works on the executor thread without an attached
     * fragment. It gets a store, then its transaction collection, then looks up transactionId. A
     * null result means "not found"; callers handle it by syncing or dismissing.
     */
    private Transaction loadTransaction() throws Throwable {
        Context context = CnxComBaseApp.asInterface();
        Object store;
        try {
            store = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606))
                    .getMethod("asInterface", Context.class).invoke(null, context);
        } catch (Throwable e) {
            throw unwrap(e);
        }

        Object transactions;
        try {
            transactions = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606))
                    .getMethod("IconCompatParcelizer").invoke(store);
        } catch (Throwable e) {
            throw unwrap(e);
        }

        try {
            return (Transaction) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5263, 17, (char) 24690))
                    .getMethod("asInterface", String.class).invoke(transactions, transactionId);
        } catch (Throwable e) {
            throw unwrap(e);
        }
    }

    /**
     * Asks a shared privacy object, obtained by a static cancel call, whether the identifier may
     * be shown. The result is unboxed from Boolean, so a null reply would throw
     * NullPointerException.
     */
    private static boolean isPrivacyIdentifierAccessible(String privacyIdentifier) throws Throwable {
        Object privacyManager;
        try {
            privacyManager = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746, 27, (char) 53525))
                    .getMethod("cancel").invoke(null);
        } catch (Throwable e) {
            throw unwrap(e);
        }

        try {
            return (Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746, 27, (char) 53525))
                    .getMethod("INotificationSideChannel$Default", String.class).invoke(privacyManager, privacyIdentifier);
        } catch (Throwable e) {
            throw unwrap(e);
        }
    }

    /**
     * Builds a provider from the application context and returns its Typeface. Nothing is cached:
     * every call repeats both reflective steps.
     */
    private static Typeface loadCurrencyTypeface() throws Throwable {
        Context context = CnxComBaseApp.asInterface();
        Object fontProvider;
        try {
            fontProvider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asBinder", Context.class).invoke(null, context);
        } catch (Throwable e) {
            throw unwrap(e);
        }

        try {
            return (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("cancel").invoke(fontProvider);
        } catch (Throwable e) {
            throw unwrap(e);
        }
    }

    /**
     * Combines a title and a detail string into one CharSequence for the sender and receiver
     * labels.
     */
    private static CharSequence formatLabel(String title, String detail) throws Throwable {
        try {
            return (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12960, 21, (char) 7150))
                    .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, title, detail);
        } catch (Throwable e) {
            throw unwrap(e);
        }
    }

    /**
     * Turns a phone number into display text, using the given context.
     */
    private static CharSequence formatPhoneNumber(String msisdn, Context context) throws Throwable {
        try {
            return (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12769, 50, (char) 0))
                    .getMethod("asBinder", String.class, Context.class).invoke(null, msisdn, context);
        } catch (Throwable e) {
            throw unwrap(e);
        }
    }

    /**
     * Converts a value through the resources' metrics. The boxed Float result is unboxed, so a
     * null reply would throw NullPointerException.
     */
    private static float toPixels(Resources resources, float value) throws Throwable {
        try {
            return (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(16, (char) 58566, 19))
                    .getMethod("cancel", Resources.class, float.class).invoke(null, resources, value);
        } catch (Throwable e) {
            throw unwrap(e);
        }
    }

    /**
     * Hands the error to a static logging helper. If that helper throws, the exception escapes the
     * caller's catch block and reaches its outer rethrow.
     */
    private static void logError(Throwable error) throws Throwable {
        try {
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                    .getMethod("asBinder", Throwable.class).invoke(null, error);
        } catch (Throwable e) {
            throw unwrap(e);
        }
    }

    // Reflective calls wrap failures; surface the underlying cause when there is one.
    private static Throwable unwrap(Throwable e) {
        // Method.invoke wraps an exception thrown by the target in InvocationTargetException, with
        // the original as its cause. Lookup errors such as NoSuchMethodException usually have no
        // cause and are returned unchanged.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    // Decodes an encrypted string, keeping the first length characters.
    private static String decrypt(int length, char[] data) {
        // Works on pairs of chars, so data must have even length, or data[i + 1] overflows. Each
        // pair runs 16 rounds. sum starts at 58224 and drops by 40503 per round: 17721, then
        // -22782. Because + binds tighter than ^, each line XORs three sums. The compound -= on a
        // char wraps to 16 bits. The shared index getContentPaddingLeft.onTransact is guarded by
        // the lock, so concurrent callers cannot disturb each other's position.
        String result;
        synchronized (getContentPaddingLeft.cancel) {
            char[] out = new char[data.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            while (getContentPaddingLeft.onTransact < data.length) {
                block[0] = data[getContentPaddingLeft.onTransact];
                block[1] = data[getContentPaddingLeft.onTransact + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + ROUND_KEY_0 ^ (block[0] >>> 5) + ROUND_KEY_1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + ROUND_KEY_2 ^ (block[1] >>> 5) + ROUND_KEY_3;
                    sum -= 40503;
                }
                out[getContentPaddingLeft.onTransact] = block[0];
                out[getContentPaddingLeft.onTransact + 1] = block[1];
                getContentPaddingLeft.onTransact += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked Throwable passes through undeclared.
        // The RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }

    /**
     * Single callback the dialog fires when the close item is tapped, just before it dismisses
     * itself.
     */
    public interface TransactionActionListener {
        void onAction();
    }
}
