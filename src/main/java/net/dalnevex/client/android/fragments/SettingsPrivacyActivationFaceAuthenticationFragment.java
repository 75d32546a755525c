/*
 * Runs the front camera's preview into a TextureView that makes up the whole screen. onResume
 * starts a background HandlerThread and opens the camera once the texture's surface exists.
 * openCamera picks the first front-facing camera and the last AE frame-rate range it lists; the
 * device callback then calls startPreview, which hands the session setup to $5. The static access
 * methods expose the private camera state outside the class. onPause closes the session, then the
 * device, then stops the thread, so each resume builds everything anew.
 */
package net.dalnevex.client.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Collections;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.LogUtil;

/**
 * Shows the front camera's preview for the face authentication step of the privacy activation; $5 starts the
 * repeating preview request once the capture session is configured.
 */
public class SettingsPrivacyActivationFaceAuthenticationFragment extends MainFragment {

    private TextureView textureView;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder previewRequestBuilder;
    private CaptureRequest previewRequest;
    private Range<Integer> fpsRange;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    /**
     * A CaptureCallback that overrides nothing, so per-frame capture results are ignored.
     */
    private final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
    };

    /**
     * The access methods read the private fields, and access$502 and access$802 assign one and
     * return the value assigned.
     */
    static CameraDevice access$300(SettingsPrivacyActivationFaceAuthenticationFragment fragment) {
        return fragment.cameraDevice;
    }

    static CameraCaptureSession access$502(SettingsPrivacyActivationFaceAuthenticationFragment fragment, CameraCaptureSession session) {
        return fragment.captureSession = session;
    }

    static CameraCaptureSession access$500(SettingsPrivacyActivationFaceAuthenticationFragment fragment) {
        return fragment.captureSession;
    }

    static CaptureRequest.Builder access$600(SettingsPrivacyActivationFaceAuthenticationFragment fragment) {
        return fragment.previewRequestBuilder;
    }

    static Range<Integer> access$700(SettingsPrivacyActivationFaceAuthenticationFragment fragment) {
        return fragment.fpsRange;
    }

    static CaptureRequest access$802(SettingsPrivacyActivationFaceAuthenticationFragment fragment, CaptureRequest request) {
        return fragment.previewRequest = request;
    }

    static CaptureRequest access$800(SettingsPrivacyActivationFaceAuthenticationFragment fragment) {
        return fragment.previewRequest;
    }

    static CameraCaptureSession.CaptureCallback access$900(SettingsPrivacyActivationFaceAuthenticationFragment fragment) {
        return fragment.captureCallback;
    }

    static Handler access$1000(SettingsPrivacyActivationFaceAuthenticationFragment fragment) {
        return fragment.backgroundHandler;
    }

    /** Shows the message to the user. */
    static void access$1100(SettingsPrivacyActivationFaceAuthenticationFragment fragment, String message) {
        // Does nothing once the fragment is detached. Otherwise the toast is posted to the UI
        // thread, because callers such as onError run on the background handler's thread.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textureView = new TextureView(inflater.getContext());
        return textureView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume makes a new thread, which pairs with quitSafely in onPause; the handler on
        // its looper receives every camera callback.
        backgroundThread = new HandlerThread("FaceAuthenticationCamera");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        // If the view already has its surface, for example when coming back from a pause, the
        // camera opens at once; otherwise the listener waits for it.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        // The session is closed before its device, and both fields are nulled, so a later resume
        // starts from empty fields.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        // quitSafely lets camera callbacks already queued finish before the looper stops.
        backgroundThread.quitSafely();
        super.onPause();
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // Cameras whose facing is unknown or not front are skipped; with no front camera
                // the loop ends and nothing is opened or shown.
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }
                Range<Integer>[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                // Takes the last listed range: of [15,15], [15,30] and [30,30] it keeps [30,30].
                // It is null when the camera lists none.
                fpsRange = ranges == null || ranges.length == 0 ? null : ranges[ranges.length - 1];
                manager.openCamera(id, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice camera) {
                        // Runs on backgroundHandler's thread; the device is stored first because
                        // startPreview reads it from the field.
                        cameraDevice = camera;
                        startPreview();
                    }

                    @Override
                    public void onDisconnected(CameraDevice camera) {
                        camera.close();
                        cameraDevice = null;
                    }

                    @Override
                    public void onError(CameraDevice camera, int error) {
                        camera.close();
                        cameraDevice = null;
                        access$1100(SettingsPrivacyActivationFaceAuthenticationFragment.this, getString(R.string.error));
                    }
                }, backgroundHandler);
                // Only the first front camera is opened.
                return;
            }
        } catch (CameraAccessException e) {
            LogUtil.printStackTrace(e);
        }
    }

    private void startPreview() {
        try {
            // The preview draws into a Surface over the TextureView's SurfaceTexture, which is
            // both the request's target and the session's only output; $5 receives the configured
            // session.
            Surface surface = new Surface(textureView.getSurfaceTexture());
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Collections.singletonList(surface),
                    new SettingsPrivacyActivationFaceAuthenticationFragment$5(this), backgroundHandler);
        } catch (CameraAccessException e) {
            LogUtil.printStackTrace(e);
        }
    }
}
