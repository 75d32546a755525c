/*
 * Scans QR codes with the camera in a full-height bottom sheet and hands the decoded text to a
 * listener as a Uri. The scanner view decodes only QR_CODE and continuously calls one callback,
 * which accepts a text only after repeated reads and then dismisses the sheet. Scan state is reset
 * on every onResume, and the camera is resumed and paused together with the fragment. Static
 * methods on classes resolved at runtime are called through invokeResolved when the view is
 * created and on each resume and pause.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Collections;
import java.util.List;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.utils.PermissionsUtil;

import o.ClassResolver;

import org.jitsi.meet.sdk.R;

/**
 * A bottom sheet that scans a QR code with the camera.
 *
 */
public class ScanQrCodeDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Passed along with the CAMERA feature in onCreateView.
     */
    public static final int CAMERA_PERMISSION_CODE = 1231;
    /**
     * Threshold for sameTextScannedCount; the counter must reach this value before the next
     * callback delivers lastText.
     */
    private final int minScanCount = 2;
    private ActionListener actionListener;
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    private String lastText;
    private boolean isInProgress;
    /**
     * Starts at 0, but reset() sets it to 1 on every onResume, before scanning resumes.
     */
    private int sameTextScannedCount = 0;
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Results with null text do nothing.
            if (isInProgress || result.getText() == null) return;
            if (sameTextScannedCount < minScanCount) {
                if (result.getText().equals(lastText)) {
                    // The same code has to be read several times before it is accepted
                    sameTextScannedCount = sameTextScannedCount + 1;
                    return;
                }
                // A different text replaces lastText but leaves the counter as it is.
                lastText = result.getText();
            } else {
                // Delivers lastText, not the text of this result. Trace after reset, counter 1:
                // "A" sets lastText; a second "A" raises the counter to 2; the next result
                // delivers "A", whatever its own text is.
                if (actionListener != null) {
                    actionListener.onQrCodeScanned(Uri.parse(lastText));
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ScanQrCodeDialogFragment() {

    }

    public static ScanQrCodeDialogFragment newInstance(ActionListener listener) {
        ScanQrCodeDialogFragment dialog = new ScanQrCodeDialogFragment();
        dialog.actionListener = listener;
        return dialog;
    }

    /**
     * Runs on each onResume. Setting the counter to 1 instead of 0 means one matching reread
     * reaches minScanCount of 2.
     */
    private void reset() {
        this.lastText = null;
        this.sameTextScannedCount = 1;
        this.isInProgress = false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<?> behaviour = BottomSheetBehavior.from(bottomSheet);
                final int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                behaviour.setPeekHeight(heightPixels);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(one.socializer.android.R.layout.frag_scan_qr_code_dialog, container, false);
        barcodeView = rootView.findViewById(one.socializer.android.R.id.barcode_scanner);
        // Limits the decoder to QR codes, so other barcode formats never reach the callback.
        List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Keeps calling the callback for every decode until the view is paused.
        barcodeView.decodeContinuous(callback);
        barcodeView.setStatusText("");
        // The beep manager is created only while an activity is attached.
        if (getActivity() != null) {
            beepManager = new BeepManager(getActivity());
            beepManager.setVibrateEnabled(true);
        }
        MaterialToolbar topAppBar = rootView.findViewById(one.socializer.android.R.id.topAppBar);
        topAppBar.setOnMenuItemClickListener(item -> {
            // Only the close item is handled; returning false for other items leaves them
            // unhandled.
            if (item.getItemId() == one.socializer.android.R.id.top_app_bar_close) {
                this.dismiss();
                return true;
            }
            return false;
        });
        if (getActivity() != null) {
            // Passes the activity, CAMERA_PERMISSION_CODE and the CAMERA feature; this is skipped
            // when there is no activity.
            invokeResolved(12598, 50, (char) 0, "asInterface",
                    new Class<?>[]{Activity.class, int.class, PermissionsUtil.Feature.class},
                    getActivity(), CAMERA_PERMISSION_CODE, PermissionsUtil.Feature.CAMERA);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (barcodeView != null) {
            barcodeView.resume();
        }
        // Clears the scan state after the camera resumes, so reads from before the pause do not
        // count toward acceptance.
        reset();
        // Resume passes true as the first flag and pause passes false; getActivity() may be null
        // here.
        invokeResolved(8574, 8, (char) 37278, "asBinder",
                new Class<?>[]{boolean.class, boolean.class, Activity.class},
                true, true, getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (barcodeView != null) {
            barcodeView.pause();
        }
        invokeResolved(8574, 8, (char) 37278, "asBinder",
                new Class<?>[]{boolean.class, boolean.class, Activity.class},
                false, true, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references once the view is gone; a callback that fires later finds no listener.
        actionListener = null;
        beepManager = null;
        barcodeView = null;
        lastText = null;

    }

    // Calls a static method on a class whose name is resolved at runtime
    private static Object invokeResolved(int first, int second, char third, String methodName,
            Class<?>[] parameterTypes, Object... args) {
        // A null receiver means the method must be static. The result is returned, though the
        // callers here ignore it. Errors are unwrapped and rethrown as in showError.
        try {
            return ((Class<?>) ClassResolver.resolve(first, second, third))
                    .getMethod(methodName, parameterTypes)
                    .invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Rethrows any Throwable unchecked; it never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the host to receive the scanned text parsed with Uri.parse.
     */
    public interface ActionListener {
        /**
         * Hook called with the content of the scanned QR code
         */
        void onQrCodeScanned(Uri qrCodeUri);
    }
}
