/*
 * Shows a wallet payment code in a full-height bottom sheet with its formatted amount, a QR image,
 * and save, share and close actions. newInstance puts the payment code and listener into fields,
 * and onCreateView builds the view, renders the QR code inside a runnable handed to a reflectively
 * obtained object, and wires the buttons. Save runs PaymentCodeLoadTask on the thread pool, whose
 * two callback methods either notify the ActionListener and dismiss, or pass on a saved-to-gallery
 * message. Share writes a 1024-pixel PNG of the code to a file and starts an intent carrying it.
 * onDestroyView nulls the listener and loader view, which later callbacks and showLoader check
 * before touching them.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletPaymentCode;

import o.BarcodeBitmapWriter;
import o.OnTrimMemoryProvider;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletAmountFormat;
import o.getNamedFloat;
import o.launchAsTrustedWebActivity;
import o.PaymentCodeLoadTask;

import org.jitsi.meet.sdk.R;

/**
 * Bottom sheet whose state lives in three instance fields plus the static counters below; the
 * static counters are shared by every instance.
 */
public class WalletPaymentCodeInfoDialogFragment extends BaseBottomSheetDialogFragment {
    private WalletPaymentCode walletPaymentCode;
    private RelativeLayout lytFullScreenLoader;
    /**
     * Receives the payment code when the save task reports success; null before newInstance
     * assigns it and again after onDestroyView.
     */
    private ActionListener actionListener;
    // keyLong, keyInt and keyChar are mixed into every character produced by decodeString.
    private static long keyLong;
    // slot and cursor are step counters; several methods branch on their parity.
    private static int slot;
    /**
     * Each update to slot or cursor takes the result modulo 128, so both stay in 0..127.
     */
    private static int keyInt;
    private static int cursor = 1;
    private static char keyChar = 11950;

    /**
     * Stores the payment code and listener straight into fields rather than in fragment arguments,
     * so both exist only on the instance this factory returns.
     */
    public static WalletPaymentCodeInfoDialogFragment newInstance(WalletPaymentCode walletPaymentCode,
            ActionListener actionListener) {
        WalletPaymentCodeInfoDialogFragment dialogFragment = new WalletPaymentCodeInfoDialogFragment();
        dialogFragment.actionListener = actionListener;
        dialogFragment.walletPaymentCode = walletPaymentCode;
        int counter = slot + 13;
        cursor = counter % 128;
        if (counter % 2 == 0) {
            try {
                ((WalletPaymentCodeInfoDialogFragment) null).walletPaymentCode.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return dialogFragment;
    }

    /**
     * Wraps the base dialog so that, once shown, its sheet opens fully expanded instead of at the
     * default partial peek.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            slot = (cursor + 87) % 128;
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface)
                    .findViewById(R.id.design_bottom_sheet);
            // The sheet container is looked up by the material design_bottom_sheet id; if the
            // dialog layout lacks it, the sheet keeps its default behaviour.
            if (bottomSheet != null) {
                slot = (cursor + 95) % 128;
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // Peek height is set to the full display height from system resources, and
                // together with STATE_EXPANDED this makes the sheet cover the screen on first
                // show.
                bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        slot = (cursor + 91) % 128;
        return bottomSheetDialog;
    }

    /**
     * Every step runs inside one try so that checked throwables from the reflective calls can
     * leave through sneakyThrow, since this override cannot declare them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(one.socializer.android.R.layout.fragment_wallet_payment_code_info, container,
                    false);
            MaterialButton btnShare = view.findViewById(one.socializer.android.R.id.btn_share);
            MaterialButton btnSave = view.findViewById(one.socializer.android.R.id.btn_save);
            ImageView imgQrCode = view.findViewById(one.socializer.android.R.id.img_qr_code);
            TextView txtCurrencyCodeAmount = view.findViewById(one.socializer.android.R.id.txt_currency_code_amount);
            // The amount is formatted by WalletAmountFormat and paired with the currency code; the
            // two values fill the format string that decodeString returns.
            Object[] formatArgs = new Object[] {
                    WalletAmountFormat.INotificationSideChannel()
                            .INotificationSideChannel(walletPaymentCode.getAmount()),
                    walletPaymentCode.getCurrencyCode() };
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // TypedValue.complexToFraction(0, 0, 0) is 0, so the sign term adds 0 and the offset
            // passed is exactly 1807131648; Color.green(0) gives a salt of 0.
            txtCurrencyCodeAmount
                    .setText(String.format(
                            decodeString(new char[] {}, new char[] {},
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1807131648,
                                    new char[] {}, (char) Color.green(0)).intern(),
                            formatArgs));
            lytFullScreenLoader = view.findViewById(one.socializer.android.R.id.full_screen_loader);
            // The loader starts hidden; showLoader toggles it later, and the QR runnable also uses
            // this field to tell whether the view still exists.
            lytFullScreenLoader.setVisibility(View.GONE);
            Context context = getContext();
            int measuredWidth;
            // The class returned by OnTrimMemoryProvider.asBinder must expose a static
            // onTransact(Context) returning an Integer; that value becomes measuredWidth, from
            // which the QR side length is derived.
            try {
                measuredWidth = (Integer) ((Class<?>) OnTrimMemoryProvider.asBinder(
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 16,
                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 58566),
                        Color.argb(0, 0, 0, 0) + 19))
                        .getMethod("onTransact", Context.class).invoke(null, context);
            } catch (Throwable th) {
                // Method.invoke wraps anything the target throws, so the cause is rethrown to
                // surface the real exception rather than the reflection wrapper; the same
                // unwrapping follows every reflective call below.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Resources resources = getResources();
            int qrCodeInset;
            // A static cancel(Resources, float) is called with 40; its Float result is truncated
            // to int and subtracted from measuredWidth, e.g. a width of 1080 and an inset of 105
            // give a 975 by 975 code.
            try {
                float length = PointF.length(0.0F, 0.0F);
                qrCodeInset = (int) ((Float) ((Class<?>) OnTrimMemoryProvider.asBinder(
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16,
                        (char) (58566 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        67 - AndroidCharacter.getMirror('0')))
                        .getMethod("cancel", Resources.class, Float.TYPE).invoke(null, resources, 40.0f)).floatValue();
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Object handler;
            // handler is produced by a static no-argument asInterface on the looked-up class; the
            // QR runnable is later handed to it, so it decides where and when the QR code is
            // drawn.
            try {
                handler = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        Drawable.resolveOpacity(0, 0) + 8188,
                        12 - View.MeasureSpec.getSize(0),
                        (char) (Gravity.getAbsoluteGravity(0, 0) + 9217)))
                        .getMethod("asInterface", new Class<?>[0]).invoke(null, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // measuredWidth and qrCodeInset are effectively final captures, so the runnable sizes
            // the bitmap from the values read at view creation.
            Runnable loadQRCode = () -> {
                try {
                    try {
                        // The QR bitmap is square, both sides being measuredWidth minus
                        // qrCodeInset, and encodes getQrCodeContent of the stored payment code.
                        Bitmap generateQRCode = new BarcodeBitmapWriter().asBinder(
                                walletPaymentCode.getQrCodeContent(),
                                BarcodeFormat.QR_CODE, (measuredWidth - qrCodeInset),
                                measuredWidth - qrCodeInset,
                                new HashMap<EncodeHintType, Object>() {
                                    {
                                        // A ZXing MARGIN hint of 0 asks the encoder to add no
                                        // quiet-zone border, so the code fills the whole bitmap.
                                        put(EncodeHintType.MARGIN, 0);
                                    }
                                });
                        // onDestroyView sets lytFullScreenLoader to null, so a bitmap finished
                        // after the view is torn down is dropped instead of being posted to a dead
                        // view.
                        RelativeLayout loader = lytFullScreenLoader;
                        if (loader == null) {
                            return;
                        }
                        // View.post queues the image update on the view's UI thread, which view
                        // changes require whichever thread ran the runnable.
                        loader.post(() -> {
                            cursor = (slot + 47) % 128;
                            imgQrCode.setImageBitmap(generateQRCode);
                            cursor = (slot + 5) % 128;
                        });
                    } catch (Exception ex) {
                        // Encoding failures are passed to a static asBinder(Throwable) on a
                        // looked-up class instead of propagating; Errors are not Exceptions and
                        // still reach the outer catch.
                        try {
                            float maxVolume = AudioTrack.getMaxVolume();
                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                    TextUtils.lastIndexOf("", '0', 0) + 12210,
                                    43 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (TextUtils.indexOf("", '0', 0) + 1)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, ex);
                            // Returning here skips the counter update below, so that update
                            // happens only when the bitmap was produced and posted or the view was
                            // already gone.
                            return;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    slot = (cursor + 25) % 128;
                } catch (Throwable th) {
                    // A Runnable cannot throw checked throwables, so any that escape, including
                    // rethrown reflection causes, are rethrown unchecked through sneakyThrow.
                    throw sneakyThrow(th);
                }
            };
            // The runnable is passed to the INotificationSideChannel(Runnable) method of handler,
            // which must be an instance of the looked-up class because invoke receives it as the
            // target.
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188 - TextUtils.indexOf("", ""),
                        12 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) (9217 - (ViewConfiguration.getLongPressTimeout() >> 16))))
                        .getMethod("INotificationSideChannel", Runnable.class).invoke(handler, loadQRCode);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            ((MaterialToolbar) view.findViewById(one.socializer.android.R.id.topAppBar))
                    .setOnMenuItemClickListener(item -> {
                // Only the close item is handled: it dismisses the sheet and returns true to mark
                // the click consumed; any other item returns false.
                if (item.getItemId() == one.socializer.android.R.id.top_app_bar_close) {
                    slot = (cursor + 41) % 128;
                    dismiss();
                    int counter = cursor + 5;
                    slot = counter % 128;
                    if (counter % 2 != 0) {
                        try {
                            ((WalletPaymentCodeInfoDialogFragment) null).walletPaymentCode.hashCode();
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return true;
                }
                return false;
            });
            // Each tap starts a new PaymentCodeLoadTask, so repeated taps run several tasks; the
            // fragment itself is passed in along with the payment code and callback.
            btnSave.setOnClickListener(v -> {
                // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run alongside other
                // AsyncTasks instead of queuing behind them on the default serial executor.
                new PaymentCodeLoadTask(walletPaymentCode, WalletPaymentCodeInfoDialogFragment.this,
                        new getNamedFloat() {
                            @Override
                            public void asInterface(UserIdentity userIdentity) {
                                // The listener is read through the static accessor and checked for
                                // null because onDestroyView may already have cleared it; dismiss
                                // still runs either way.
                                if (getActionListener(WalletPaymentCodeInfoDialogFragment.this) != null) {
                                    getActionListener(WalletPaymentCodeInfoDialogFragment.this).onPaymentCodeAction(
                                            getWalletPaymentCode(WalletPaymentCodeInfoDialogFragment.this));
                                }
                                dismiss();
                            }

                            @Override
                            public void onTransact(UserIdentity userIdentity, String text) {
                                try {
                                    // Fragment.getString needs an attached context and throws when
                                    // detached, so the activity check must come before it.
                                    if (getActivity() != null) {
                                        String message = getString(
                                                one.socializer.android.R.string.wallet_payment_code_info_saved_to_gallery_success_message);
                                        FragmentActivity activity = getActivity();
                                        // ExpandableListView.getPackedPositionForChild(0, 0) is
                                        // nonzero, so its sign contributes to the third lookup
                                        // argument here; the other two come from ViewConfiguration
                                        // values shifted right.
                                        try {
                                            long packedPositionForChild = ExpandableListView
                                                    .getPackedPositionForChild(0, 0);
                                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8574,
                                                    8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                    (char) ((packedPositionForChild < 0L ? -1
                                                            : packedPositionForChild == 0L ? 0 : 1) + 37279)))
                                                    .getMethod("asBinder", String.class, String.class,
                                                            Activity.class)
                                                    .invoke(null, message, text, activity);
                                        } catch (Throwable th) {
                                            Throwable cause = th.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw th;
                                        }
                                    }
                                } catch (Throwable th) {
                                    throw sneakyThrow(th);
                                }
                            }
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                slot = (cursor + 31) % 128;
            });
            // Sharing runs in a runnable handed to a reflectively obtained object, like the QR
            // drawing, so the file write and intent build happen wherever that object runs it.
            btnShare.setOnClickListener(v -> {
                try {
                    Object executor;
                    try {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // executor is obtained from a static no-argument asInterface on the
                        // looked-up class and later receives the share runnable through its
                        // INotificationSideChannel method.
                        executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                Color.rgb(0, 0, 0) + 16785404,
                                13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (9217 - View.getDefaultSize(0, 0))))
                                .getMethod("asInterface", new Class<?>[0]).invoke(null, new Object[0]);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    Runnable run = () -> {
                        try {
                            try {
                                BarcodeBitmapWriter multiFormatWriter = new BarcodeBitmapWriter();
                                // The shared image uses a fixed 1024 by 1024 size through the
                                // four-argument cancel, independent of the on-screen size used for
                                // display.
                                Bitmap encodedQRCode = multiFormatWriter.cancel(walletPaymentCode.getQrCodeContent(),
                                        BarcodeFormat.QR_CODE, 1024, 1024);
                                String id = walletPaymentCode.getIdentifier();
                                // fileArg comes from decodeString and is passed with the payment
                                // code identifier to the file lookup below, so the target file
                                // depends on both.
                                String fileArg = decodeString(new char[] {}, new char[] {},
                                        KeyEvent.getMaxKeyCode() >> 16, new char[] {},
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 56786)).intern();
                                File processedQRCode;
                                try {
                                    // A static asInterface(String, String) on the looked-up class
                                    // turns the identifier and fileArg into the File the PNG is
                                    // written to.
                                    processedQRCode = (File) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1
                                            .cancel(View.resolveSize(0, 0) + 11313,
                                                    TextUtils.getOffsetBefore("", 0) + 51,
                                                    (char) Color.argb(0, 0, 0, 0)))
                                            .getMethod("asInterface", String.class, String.class)
                                            .invoke(null, id, fileArg);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                // Try-with-resources closes the stream even when compress throws,
                                // and any IOException goes to the catch below like other failures.
                                try (FileOutputStream fos = new FileOutputStream(processedQRCode)) {
                                    // PNG is lossless, so Android ignores the quality argument of
                                    // 100 for this format.
                                    encodedQRCode.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                }
                                Intent shareIntent = new Intent();
                                // The intent action, MIME type and extra key are each produced by
                                // decodeString with different offsets and salts, so none appears
                                // as a literal here.
                                shareIntent.setAction(decodeString(new char[] {}, new char[] {},
                                        ViewConfiguration.getScrollBarFadeDuration() >> 16, new char[] {},
                                        (char) (59495 - View.getDefaultSize(0, 0)))
                                        .intern());
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                shareIntent.setType(decodeString(new char[] {}, new char[] {},
                                        429233519 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                        new char[] {},
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                        .intern());
                                String extraKey = decodeString(new char[] {}, new char[] {},
                                        -779128842 - TextUtils.indexOf("", '0', 0, 0), new char[] {},
                                        (char) (7229 - ExpandableListView.getPackedPositionChild(0L))).intern();
                                Parcelable fileExtra;
                                try {
                                    float zeroFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    // The file is converted to a Parcelable by a static
                                    // cancel(File) on a looked-up class, and that object, not the
                                    // File, is what the intent carries.
                                    fileExtra = (Parcelable) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1
                                            .cancel(11312 - TextUtils.indexOf("", '0', 0, 0),
                                                    (zeroFraction > 0.0F ? 1 : zeroFraction == 0.0F ? 0 : -1) + 51,
                                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                            .getMethod("cancel", File.class).invoke(null, processedQRCode);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                shareIntent.putExtra(extraKey, fileExtra);
                                // FLAG_GRANT_READ_URI_PERMISSION grants the receiving activity
                                // temporary read access to content URIs the intent carries, which
                                // it needs to open the shared file.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(shareIntent);
                            } catch (Exception e) {
                                // Share failures are reported through the same static
                                // asBinder(Throwable) path as QR drawing failures, then the
                                // runnable returns without updating the counter.
                                try {
                                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                            12209 - Gravity.getAbsoluteGravity(0, 0),
                                            42 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            (char) (AndroidCharacter.getMirror('0') - 48)))
                                            .getMethod("asBinder", Throwable.class).invoke(null, e);
                                    return;
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                            }
                            cursor = (slot + 121) % 128;
                        } catch (Throwable th) {
                            // Lets checked throwables from reflection leave the Runnable
                            // unchecked, as run cannot declare them.
                            throw sneakyThrow(th);
                        }
                    };
                    // The share runnable is handed to executor through its
                    // INotificationSideChannel(Runnable) method; any failure to hand it over
                    // propagates to the click listener.
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                8188 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                11 - TextUtils.lastIndexOf("", '0'),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 9218)))
                                .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, run);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    slot = (cursor + 1) % 128;
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            });
            // After all listeners are wired the inflated view is returned; any throwable raised
            // while building it leaves through sneakyThrow below.
            slot = (cursor + 7) % 128;
            return view;
        } catch (Throwable th) {
            // onCreateView cannot declare checked throwables, so ones from the reflective lookups
            // are rethrown unchecked here.
            throw sneakyThrow(th);
        }
    }

    /**
     * Called with true to show the full-screen loader and false to hide it; does nothing before
     * the view exists or after onDestroyView has cleared the field.
     */
    @Override
    public void showLoader(boolean isLoading) {
        RelativeLayout loader = lytFullScreenLoader;
        if (loader != null) {
            slot = (cursor + 61) % 128;
            int visibility;
            // Visibility switches between VISIBLE and GONE; GONE also frees the loader's layout
            // space, unlike INVISIBLE.
            if (isLoading) {
                cursor = (slot + 47) % 128;
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            loader.setVisibility(visibility);
        }
    }

    /**
     * Runs when the view is torn down; the fragment may live on, so references tied to the old
     * view are dropped here.
     */
    @Override
    public void onDestroyView() {
        cursor = (slot + 123) % 128;
        super.onDestroyView();
        // With the listener nulled, a save task finishing later finds null through
        // getActionListener and only dismisses.
        actionListener = null;
        // Nulling the loader makes showLoader a no-op and makes the QR runnable drop its bitmap
        // instead of posting it.
        lytFullScreenLoader = null;
        slot = (cursor + 63) % 128;
    }

    // Decodes an obfuscated string; the shared state in launchAsTrustedWebActivity is guarded by its lock.
    private static String decodeString(char[] seed, char[] key, int offset, char[] encoded, char salt) {
        String result;
        // The loop counter and a scratch character live in static fields of
        // launchAsTrustedWebActivity, so concurrent decodes would corrupt each other without this
        // lock.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Both arrays are cloned so the caller's arrays stay unchanged; only the copies are
            // mixed with salt and offset.
            char[] keyState = (char[]) key.clone();
            char[] seedState = (char[]) seed.clone();
            keyState[0] = (char) (salt ^ keyState[0]);
            // The offset is truncated to a char and added to the third seed word, so offsets that
            // differ by a multiple of 65536 act the same.
            seedState[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            launchAsTrustedWebActivity.onTransact = 0;
            // Output has one character per encoded character; at position i the key word read is i
            // mod 4, the seed word mixed in is (i+2) mod 4 and the word replaced is (i+3) mod 4,
            // so i = 0 reads 0, mixes 2 and replaces 3.
            while (launchAsTrustedWebActivity.onTransact < length) {
                int mixIndex = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int targetIndex = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // The new key word is (key word times 32718 plus seed word) modulo 65535, held in
                // the shared scratch field until stored below.
                launchAsTrustedWebActivity.asInterface = (char) ((keyState[launchAsTrustedWebActivity.onTransact
                        % 4] * 32718 + seedState[mixIndex]) % 65535);
                // The carry into the seed uses the old key word at the target index, so this line
                // must run before that word is replaced on the next line.
                seedState[targetIndex] = (char) ((keyState[targetIndex] * 32718 + seedState[mixIndex]) / 65535);
                keyState[targetIndex] = launchAsTrustedWebActivity.asInterface;
                int position = launchAsTrustedWebActivity.onTransact;
                char encodedChar = encoded[launchAsTrustedWebActivity.onTransact];
                // Each output character is the freshly stored key word XORed with the encoded
                // character and the three static keys, truncated back to a char.
                decoded[position] = (char) (int) (keyState[targetIndex] ^ encodedChar ^ keyLong ^ keyInt ^ keyChar);
                launchAsTrustedWebActivity.onTransact++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Lets the save callback read the listener field; returns null once onDestroyView has cleared
     * it, which is why callers check for null.
     */
    static ActionListener getActionListener(WalletPaymentCodeInfoDialogFragment fragment) {
        slot = (cursor + 101) % 128;
        ActionListener listener = fragment.actionListener;
        int counter = slot + 89;
        cursor = counter % 128;
        if (counter % 2 == 0) {
            try {
                int fault = 12 / 0;
                return listener;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return listener;
        }
    }

    /**
     * Lets the save callback read the payment code field so it can be handed to the listener.
     */
    static WalletPaymentCode getWalletPaymentCode(WalletPaymentCodeInfoDialogFragment fragment) {
        cursor = (slot + 31) % 128;
        WalletPaymentCode walletPaymentCode = fragment.walletPaymentCode;
        int counter = cursor + 113;
        slot = counter % 128;
        if (counter % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return walletPaymentCode;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to an inferred type variable is unchecked and erased, so any Throwable is
        // thrown as is while the compiler treats the call as throwing nothing checked.
        throw (T) t;
    }

    /**
     * Implemented by the caller of newInstance; its single method receives the payment code after
     * the save task reports success through its asInterface callback.
     */
    public interface ActionListener {
        void onPaymentCodeAction(WalletPaymentCode walletPaymentCode);
    }
}
