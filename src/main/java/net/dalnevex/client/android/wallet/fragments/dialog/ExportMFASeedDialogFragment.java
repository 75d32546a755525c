/*
 * Shows a full-height bottom sheet holding the local user's second-factor secret as text and a QR
 * code built from a value supplied by WalletSecondFactor. The QR side is a size from a
 * runtime-resolved static method, minus a margin from another one. The secret text is toggled by a
 * tap. If QR encoding fails, the exception goes to a runtime-loaded handler, and the sheet is
 * still shown without an image.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.HashMap;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

import o.BarcodeBitmapWriter;
import o.ClassLoaderHelper;
import o.ClassResolver;
import o.WalletSecondFactor;

import org.jitsi.meet.sdk.R;

public class ExportMFASeedDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Starts false, so the first tap sets the secret text VISIBLE and each later tap flips it.
     */
    private boolean revealSeed;
    private TextView txtRevealSeed;
    private TextView txtSeed;

    /**
     * Set only in newInstance; both the shown secret and the QR text are read for this identity.
     */
    private UserIdentity localUserIdentity;

    /**
     * The identity is kept in a field, not an arguments bundle, so it exists only in this
     * instance.
     */
    public static ExportMFASeedDialogFragment newInstance(UserIdentity localUserIdentity) {
        ExportMFASeedDialogFragment fragment = new ExportMFASeedDialogFragment();
        fragment.localUserIdentity = localUserIdentity;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expands the sheet to the full display height when it is shown.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behaviour = BottomSheetBehavior.from(bottomSheet);
                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                int height = metrics.heightPixels;
                behaviour.setPeekHeight(height);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(one.socializer.android.R.layout.layout_export_mfa_seed_dialog, container, false);
        ImageView qrImg = view.findViewById(one.socializer.android.R.id.img_qr_code);
        txtRevealSeed = view.findViewById(one.socializer.android.R.id.txt_reveal_seed);
        txtSeed = view.findViewById(one.socializer.android.R.id.txt_seed);

        // top bar of the bottom sheet
        MaterialToolbar topAppBar = view.findViewById(one.socializer.android.R.id.topAppBar);
        topAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                boolean result = true;
                switch (menuItem.getItemId()) {
                    case one.socializer.android.R.id.top_app_bar_close:
                        // Handle close
                        dismiss();
                        return result;
                    default:
                }
                return false;
            }
        });
        // The visible text comes from secret(), while the QR text comes from
        // INotificationSideChannel(); both are keyed by the same identity.
        txtSeed.setText(WalletSecondFactor.cancel().secret(localUserIdentity));
        // The result is unboxed as Integer, so a null return would throw here before the try
        // block.
        int qrCodeDimension = (Integer) invokeHidden("onTransact", new Class<?>[]{Context.class}, getContext());
        // The returned Float is truncated to int. For example, a size of 900 and a margin of 105.0
        // give a 795x795 QR code.
        int margin = (int) ((Float) invokeHidden("cancel", new Class<?>[]{Resources.class, float.class},
                getResources(), 40.0F)).floatValue();

        try {
            qrCodeDimension -= margin;
            HashMap<EncodeHintType, Object> encodeHints = new HashMap<EncodeHintType, Object>();
            // The hints map sets the zxing MARGIN hint, the quiet-zone width, to 0 before it is
            // handed to BarcodeBitmapWriter.
            encodeHints.put(EncodeHintType.MARGIN, 0);
            BarcodeBitmapWriter qrEncoder = new BarcodeBitmapWriter();
            String text = WalletSecondFactor.cancel().INotificationSideChannel(localUserIdentity);
            Bitmap qrBitmap = qrEncoder.asBinder(text, BarcodeFormat.QR_CODE, qrCodeDimension, qrCodeDimension, encodeHints);
            qrImg.setImageBitmap(qrBitmap);
        } catch (Exception e) {
            try {
                ((Class<?>) ClassLoaderHelper.loadClass(12209, 42, (char) 0))
                        .getMethod("asBinder", Throwable.class).invoke(null, e);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                throw rethrow(cause != null ? cause : e1);
            }
        }

        // INVISIBLE rather than GONE keeps the text's space in the layout, so revealing it does
        // not shift the sheet.
        txtRevealSeed.setOnClickListener(v -> {
            revealSeed = !revealSeed;
            txtSeed.setVisibility(revealSeed ? View.VISIBLE : View.INVISIBLE);
        });
        return view;
    }

    // Calls a static method of a class that is looked up at runtime
    private static Object invokeHidden(String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            return ((Class<?>) ClassResolver.resolve(16, (char) 58566, 19))
                    .getMethod(methodName, parameterTypes).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onDestroyView() {
        // Drops both text views so the click lambda's view references do not outlive the destroyed
        // view.
        super.onDestroyView();
        txtRevealSeed = null;
        txtSeed = null;
    }

}
