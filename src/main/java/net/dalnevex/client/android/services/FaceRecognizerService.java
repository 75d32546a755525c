/*
 * Streams frames from a front-facing (or unknown-facing) camera into an ImageReader and converts
 * at most one frame per 350 ms into a rotated ARGB bitmap for FaceAuth. It sends a package-local
 * broadcast when the recognized state changes. Bound clients drive it through the binder stub:
 * onResume stores the reference data and URIs and, once OpenCV is loaded, starts the handler
 * threads and opens the camera; onPause tears it all down. The camera id is chosen in onCreate,
 * and configureSizes sets the preview size, bitmaps and transform matrix before the device is
 * opened. The running flag, guarded by lock, keeps start and stop from overlapping, and cameraLock
 * orders opening and closing the device.
 */
package net.dalnevex.client.android.services;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import net.dalnevex.client.android.R;

import o.CardView;
import o.ResourcesWrapper;
import com.example.facereclibrary.FaceAuth;
import com.example.facereclibrary.OutputFaceAuth;
import net.dalnevex.client.android.aidl.FaceRecognizerServiceInterface;
import o.addFontWeightStyle;
import o.getContentPaddingTop;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

/**
 * Acts as its own ImageReader listener: imageListener points back to this instance, and
 * startPreview registers it on the reader.
 */
public class FaceRecognizerService extends Service implements ImageReader.OnImageAvailableListener {

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel does nothing unless a session is running, so destroying an idle service only runs
        // the superclass teardown.
        cancel();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Picks the camera id once. It is null when no camera qualifies or the camera list can't
        // be read.
        asInterface(findFrontCamera());
    }

    /**
     * Built when the service is constructed, so posted toasts run on that thread's looper even
     * when showToast is called from a camera callback thread.
     */
    private Handler mainHandler = new Handler();

    private void showToast(String text){
        if(mainHandler == null) return;
        mainHandler.post(() -> Toast.makeText(getBaseContext(), text, Toast.LENGTH_SHORT).show());
    }

    /**
     * Returns the requested size if the camera lists it exactly. Otherwise it returns the
     * smallest-area size whose width and height both reach minSize, and if none does, the first
     * listed size. Example for 320x320: from 640x480, 352x288 and 320x240, only 640x480 has both
     * sides at least 320, so it is chosen. If 1280x720 also qualified, 640x480 would still win on
     * area.
     */
    protected static Size chooseBestSize(Size[] sizes, final int width, final int height) {
        // The floor is 320, so a 200x200 request still requires each side to be at least 320.
        final int minSize = Math.max(Math.min(width, height), 320);
        final Size desiredSize = new Size(width, height);

        boolean exactMatch = false;
        final List<Size> goodSizes = new ArrayList<Size>();
        final List<Size> badSizes = new ArrayList<Size>();

        for (final Size size : sizes) {
            // The loop does not stop on a match, so every size is still sorted into good or bad.
            if (size.equals(desiredSize)) {
                exactMatch = true;
            }

            if (size.getHeight() < minSize) {
                badSizes.add(size);
                continue;
            }

            if (size.getWidth() < minSize) {
                badSizes.add(size);
                continue;
            }

            goodSizes.add(size);
        }

        if (exactMatch) {
            return desiredSize;
        }

        if (goodSizes.size() > 0) {
            return Collections.min(goodSizes, new CompareSizesByArea());
        } else {
            // Precondition: sizes must be non-empty, or this index throws.
            return sizes[0];
        }
    }


    /**
     * Returns the first camera that is not reported as back-facing and that has a stream
     * configuration map. A camera that reports no facing is accepted. A CameraAccessException is
     * logged, and the method then returns null.
     */
    private String findFrontCamera(){
        CameraManager cameraManager = (CameraManager) getSystemService(decryptString(android.os.Process.myPid() >> 22,
                new char[]{}).intern());
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    continue;
                }


                StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }

                return cameraId;
            }
        } catch (CameraAccessException e) {
            Log.e(decryptString(KeyEvent.normalizeMetaState(0), new char[]{}).intern(), e.getMessage());
        }

        return null;
    }

    /**
     * Only stores the id. configureSizes, findFpsRange and openCamera all read it later.
     */
    public void asInterface(String cameraId){
        this.cameraId = cameraId;
    }

    /**
     * Reads the sensor orientation and picks the preview size from the SurfaceTexture output
     * sizes, aiming at targetSize. It then rebuilds frame dimensions, bitmaps and the matrix
     * through configureTransform. A CameraAccessException is swallowed, so the earlier previewSize
     * and sensorOrientation values are used.
     */
    private void configureSizes(){
        CameraManager cameraManager = (CameraManager) getSystemService(decryptString(Gravity.getAbsoluteGravity(0, 0),
                new char[]{}).intern());
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            previewSize = chooseBestSize(map.getOutputSizes(SurfaceTexture.class), targetSize.getWidth(), targetSize.getHeight());

        } catch (CameraAccessException ignored) {} catch (NullPointerException e) {
            throw new RuntimeException(getString(R.string.msg_error_framework_camera2));
        }
        configureTransform(previewSize, sensorOrientation);
    }

    /**
     * Picks an auto-exposure target range. Fixed ranges (lower equals upper), negative lower
     * bounds and uppers above 30 are skipped. A candidate replaces the current pick only if its
     * upper is at least as high and its span at least as wide. Example: [15,30], [30,30], [7,30],
     * [24,24] gives [15,30] first; [30,30] is skipped; [7,30] replaces it (upper 30 ≥ 30, span 23
     * ≥ 15); [24,24] is skipped. The result is [7,30].
     */
    final Range<Integer> findFpsRange() {
        float complexValue = TypedValue.complexToFloat(0);
        CameraManager cameraManager = (CameraManager) getSystemService(decryptString(complexValue > 0.0F ? 1
                : complexValue == 0.0F ? 0 : -1,
                new char[]{}).intern());
        try {
            Range<Integer>[] ranges = null;

            try {
                ranges = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            // With no ranges reported it returns null, and startPreview then leaves the fps range
            // at the device default.
            if(ranges == null || ranges.length == 0) {
                double zeroDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Log.e(decryptString2((zeroDegrees > 0.0 ? 1 : zeroDegrees == 0.0 ? 0 : -1) + 62071,
                        new char[]{}).intern(),
                        decryptString2(getApplicationInfo().targetSdkVersion + 50325,
                        new char[]{}).intern());
                return null;
            }
            Range<Integer> range = null;
            for (Range<Integer> r : ranges) {
                int lowerFPS = 0;
                int upperFPS = 0;
                try {
                    lowerFPS = r.getLower();
                    upperFPS = r.getUpper();
                    // Bounds above 1000 are divided by 1000 before any comparison, so
                    // [15000,30000] is judged as [15,30].
                    if(upperFPS > 1000) {
                        Log.w(decryptString2(getResources().getString(2131955000).substring(0, 6).codePointAt(3)
                                + 61989,
                                new char[]{}).intern(),
                                decryptString2(getPackageName().codePointAt(16) + 53543,
                                new char[]{}).intern());
                        lowerFPS /= 1000;
                        upperFPS /= 1000;
                    }

                    if (lowerFPS == upperFPS || lowerFPS < 0) continue;

                    if (upperFPS > 30) continue;

                    if (range == null) {
                        range = Range.create(lowerFPS, upperFPS);
                    } else {
                        if (upperFPS < range.getUpper()) continue;

                        if ((upperFPS - lowerFPS) < (range.getUpper() - range.getLower())) continue;

                        range = Range.create(lowerFPS, upperFPS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception partway through the list returns the best range found so far
                    // rather than null.
                    return range;
                }
            }

            return range;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * configureSizes runs first so that previewSize exists before onOpened calls startPreview. The
     * cameraLock permit taken here is released by stateCallback once the device opens, disconnects
     * or fails. If openCamera throws, no callback will arrive, so the catch releases it instead.
     */
    private void openCamera() {
        configureSizes();
        CameraManager cameraManager = (CameraManager) getSystemService(decryptString(getResources().getString(2131954605)
                .substring(3, 4).codePointAt(0) - 97,
                new char[]{}).intern());
        try {
            // Waits up to 3 s for a close or a previous open to finish. On timeout it throws a
            // RuntimeException rather than opening twice.
            if (!cameraLock.tryAcquire(3000L, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException(decryptString(getResources().getString(2131951670).substring(0, 131).length()
                        - 131,
                        new char[]{}).intern());
            }
            cameraManager.openCamera(cameraId, stateCallback, cameraHandler);
        } catch (CameraAccessException | IllegalStateException ignored) {
            cameraLock.release();
        } catch (InterruptedException e) {
            throw new RuntimeException(decryptString(getPackageName().codePointAt(0) - 111,
                    new char[]{}).intern(), e);
        }
    }

    /**
     * Takes cameraLock with no timeout, so it waits for an open that is still in progress to reach
     * onOpened, onDisconnected or onError. It then closes session, device and reader in that order
     * and nulls each one. The finally block returns the permit even if the wait is interrupted.
     */
    private void closeCamera() {
        try {
            cameraLock.acquire();
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(decryptString2(getApplicationInfo().targetSdkVersion + 37977,
                    new char[]{}).intern(), e);
        } finally {
            cameraLock.release();
        }
    }

    /**
     * Runs on the camera handler thread from onOpened. It creates a YUV_420_888 reader of
     * previewSize holding at most two images, with its callbacks on cameraHandler. That reader's
     * surface is the only target of the preview request and the only session output. With a null
     * handler, the session callbacks use the calling thread's looper. Any exception here is
     * swallowed.
     */
    private void startPreview() {
        try {
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(imageListener, cameraHandler);
            previewRequestBuilder.addTarget(imageReader.getSurface());

            cameraDevice.createCaptureSession(Collections.singletonList(imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // If the device was closed before the session finished configuring,
                            // the session is not stored or started.
                            if (cameraDevice == null) {return;}
                            captureSession = session;
                            try {
                                Range<Integer> fpsRange = findFpsRange();
                                if(fpsRange != null) {
                                    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
                                }
                                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO);
                                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                                previewRequest = previewRequestBuilder.build();
                                // The request repeats until the session is closed, and each frame
                                // lands in the ImageReader.
                                captureSession.setRepeatingRequest(previewRequest, captureCallback, cameraHandler);

                            } catch (CameraAccessException ignored) {}
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            showToast("Error on startPreview".intern());
                        }
                    }, null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Holds Configuration.orientation. configureTransform subtracts it from the sensor
        // rotation the next time it runs.
        displayOrientation = newConfig.orientation;
    }


    /**
     * Sizes the frame from previewSize. inputBitmap keeps the camera's width and height, and
     * outputBitmap swaps them: a 640x480 preview gives a 640x480 input and a 480x640 output.
     * transformMatrix comes from addFontWeightStyle.asBinder, given both sizes, the adjusted
     * rotation and a flag, and runFrameProcessing draws inputBitmap through it into outputBitmap.
     */
    public void configureTransform(final Size size, int rotation) {
        // cameraStarted is set on a separate thread, so frames that arrive before that thread runs
        // are dropped by runFrameProcessing.
        if(!cameraStarted)new Thread(this::startCamera).start();
        frameWidth = size.getWidth();
        frameHeight = size.getHeight();
        sensorOrientation = rotation - displayOrientation;


        inputBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        outputBitmap = Bitmap.createBitmap(frameHeight, frameWidth, Bitmap.Config.ARGB_8888);

        transformMatrix = addFontWeightStyle.asBinder(frameWidth, frameHeight, frameHeight, frameWidth, sensorOrientation, true);
        inverseMatrix = new Matrix();
        transformMatrix.invert(inverseMatrix);

    }

    public void startCamera() {
        cameraStarted = true;

    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        // Frames are ignored until configureTransform has set the dimensions.
        if (frameWidth == 0 || frameHeight == 0) {return;}
        if (pixelBuffer == null) {
            // Allocated once at width times height, for example 307200 ints for 640x480, and
            // reused for every frame.
            pixelBuffer = new int[frameWidth * frameHeight];
        }
        try {
            // acquireLatestImage discards older queued images, so a slow consumer only ever sees
            // the newest frame.
            Image image = imageReader.acquireLatestImage();
            if (image == null) {return;}
            if (!processing) { // condição para evitar mais de 1 imagem de processamento ao mesmo tempo
                processing = true;

                // The plane bytes and strides are copied now. The YUV-to-ARGB conversion is
                // deferred into planeCopyTask, which runFrameProcessing runs only for frames it
                // keeps. imageCloseTask closes this Image and reopens the gate.
                Image.Plane[] planes = image.getPlanes();
                fillPlaneBuffers(planes, planeData);
                yRowStride = planes[0].getRowStride();
                int rowStrideUV = planes[1].getRowStride();
                int pixelStrideUV = planes[1].getPixelStride();

                planeCopyTask = () -> {
                    addFontWeightStyle.asBinder(planeData[0], planeData[1], planeData[2], frameWidth, frameHeight, yRowStride, rowStrideUV, pixelStrideUV, pixelBuffer);
                };
                imageCloseTask = () -> {
                    image.close();
                    processing = false;
                };

                runFrameProcessing();
            }
            else{ image.close();}
        } catch (Exception ignored) {
        }
    }

    /**
     * Each target array is allocated on first use at its buffer's capacity and reused afterwards.
     * Precondition: planeByteBuffers has at least as many slots as there are planes, and each
     * later buffer must have that many bytes remaining, since get(array) fills the whole array.
     */
    protected void fillPlaneBuffers(Image.Plane[] planes, byte[][] planeByteBuffers) {
        for (int i = 0; i < planes.length; ++i) {
            final Image.Plane plane = planes[i];
            final ByteBuffer buffer = plane.getBuffer();
            if (planeByteBuffers[i] == null) {
                planeByteBuffers[i] = new byte[buffer.capacity()];
            }

            buffer.get(planeByteBuffers[i]);
        }
    }


    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    private CameraDevice cameraDevice;
    /**
     * onOpened stores the device, builds the preview and only then releases the permit from
     * openCamera, so closeCamera cannot interleave with preview setup. onDisconnected and onError
     * release the permit, close the device and clear the field.
     */
    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice currentCameraDevice) {
            cameraDevice = currentCameraDevice;
            startPreview();
            cameraLock.release();
        }

        @Override
        public void onDisconnected(CameraDevice currentCameraDevice) {
            cameraLock.release();
            currentCameraDevice.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice currentCameraDevice, int error) {
            cameraLock.release();
            currentCameraDevice.close();
            cameraDevice = null;
        }

        @Override
        public void onClosed(CameraDevice camera) {
            super.onClosed(camera);
        }
    };

    /**
     * Desired preview size handed to chooseBestSize.
     */
    private final Size targetSize = new Size(320, 320);
    /**
     * A single permit: whoever holds it is opening or closing the device.
     */
    private final Semaphore cameraLock = new Semaphore(1);
    /**
     * Bound to backgroundThread's looper. It is null after stopBackgroundThread.
     */
    private Handler cameraHandler;
    private int displayOrientation;
    private String cameraId;

    protected int frameWidth = 0;
    protected int frameHeight = 0;
    private Size previewSize;
    private Integer sensorOrientation;
    private int yRowStride;
    private HandlerThread backgroundThread;
    private HandlerThread processingThread;
    private Handler processingHandler;
    private Runnable imageCloseTask;
    private Runnable planeCopyTask;
    private Bitmap inputBitmap = null;
    private Bitmap outputBitmap = null;
    private Bitmap tmpBitmap = null;
    private Matrix transformMatrix;
    private Matrix inverseMatrix;
    CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private CaptureRequest previewRequest;
    private CaptureRequest.Builder previewRequestBuilder;
    private int[] pixelBuffer = null;
    /**
     * One reusable byte array per image plane, filled by fillPlaneBuffers.
     */
    private byte[][] planeData = new byte[3][];
    /**
     * True from the moment a frame is accepted in onImageAvailable until imageCloseTask runs.
     * While it is true, new images are closed immediately.
     */
    private boolean processing = false;
    private boolean cameraStarted = false;
    /**
     * True from the moment runFrameProcessing accepts a frame until the posted FaceAuth job
     * finishes. Frames are dropped meanwhile.
     */
    private boolean capturing = false;
    /**
     * Guards running and makes asBinder and cancel mutually exclusive.
     */
    final Object lock = new Object();

    /**
     * Wall-clock start time of the last FaceAuth job. It begins at 0, so the first frame always
     * passes the 350 ms check.
     */
    private long lastFrameTime;


    private final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) { }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) { }
    };

    private BaseLoaderCallback loaderCallback = null;

    private final ImageReader.OnImageAvailableListener imageListener = this;
    private byte[] pendingData;
    private Uri uriData;
    private Uri uriTarget;
    /**
     * recognized is the last state that was broadcast. notifyCount counts the frames whose outcome
     * disagrees with it.
     */
    boolean running = false;
    boolean recognized = false;
    private int notifyCount = 0;


    /**
     * Gives camera callbacks and image delivery their own looper thread. Must run before
     * openCamera, which passes cameraHandler to the camera service.
     */
    final void startBackgroundThread() {
        backgroundThread = new HandlerThread(decryptString2((ViewConfiguration.getKeyRepeatDelay() >> 16) + 53377,
                new char[]{}).intern());
        backgroundThread.start();

        cameraHandler = new Handler(backgroundThread.getLooper());
    }


    /**
     * quitSafely lets already-queued messages run before join returns. Exceptions, such as a null
     * thread, are swallowed.
     */
    private void stopBackgroundThread() {
        try {
            backgroundThread.quitSafely();
            backgroundThread.join();
            backgroundThread = null;
            cameraHandler = null;
        } catch (Exception ignored) {
        }
    }


    /**
     * Binder entry points. onResume converts the data string to bytes with the platform default
     * charset and parses both URIs. getAuthenticationState reports the last broadcast state, not
     * the latest frame.
     */
    private final FaceRecognizerServiceInterface.Stub binderCallbacks = new FaceRecognizerServiceInterface.Stub() {
        @Override
        public void onResume(String data, String uri, String uriTarget) {
            FaceRecognizerService.this.asBinder(data.getBytes(), Uri.parse(uri), Uri.parse(uriTarget));
        }

        @Override
        public void onPause() {
            FaceRecognizerService.this.cancel();
        }

        @Override
        public void stopSelf() {
            FaceRecognizerService.this.stopSelf();
        }

        @Override
        public boolean getAuthenticationState() {
            return FaceRecognizerService.this.recognized;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binderCallbacks;
    }

    /**
     * Ignored while a session is running, so new data takes effect only after cancel. The loader
     * callback is created once and reused. If OpenCV loads statically, the callback is invoked
     * directly and the camera opens on this thread. Otherwise initAsync reports back later.
     */
    public void asBinder(byte[] data, Uri uri, Uri uriTarget){
        synchronized (lock){
            if (!running){
                pendingData = data;
                uriData = uri;
                this.uriTarget = uriTarget;
                Log.e(decryptString2(View.resolveSizeAndState(0, 0, 0) + 62071,
                        new char[]{}).intern(),
                        decryptString(getPackageName().codePointAt(19) - 111,
                        new char[]{}).intern());
                if(loaderCallback == null) {
                    loaderCallback = new BaseLoaderCallback(getApplicationContext()) {

                        @Override
                        public void onManagerConnected(int status) {
                            if (status == LoaderCallbackInterface.SUCCESS) {
                                asyncManagerConnected();
                            } else {
                                // Non-success statuses go to BaseLoaderCallback's default
                                // handling, and running stays false.
                                super.onManagerConnected(status);
                            }
                        }

                        private void asyncManagerConnected() {
                            synchronized (lock) {
                                // The processing thread is started before the camera opens, so
                                // frames accepted right away already have a handler to post to.
                                processingThread = new HandlerThread("ProcessingThread");
                                processingThread.start();
                                processingHandler = new Handler(processingThread.getLooper());
                                startBackgroundThread();
                                // This can block up to 3 s on cameraLock while the lock monitor is
                                // held.
                                openCamera();
                                running = true;
                            }
                        }
                    };
                }
                if (!OpenCVLoader.initDebug()) {
                    Log.d(decryptString(getApplicationInfo().targetSdkVersion - 34,
                            new char[]{}).intern(),
                            decryptString(KeyEvent.getMaxKeyCode() >> 16,
                            new char[]{}).intern());
                    OpenCVLoader.initAsync(decryptString2(getResources().getString(2131954030).substring(0, 11).length() + 2400,
                            new char[]{}).intern(), getApplicationContext(), loaderCallback);
                } else {
                    Log.d(decryptString(getResources().getString(2131952964).substring(0, 3).codePointAt(1) - 53,
                            new char[]{}).intern(),
                            decryptString(getPackageName().codePointAt(21) - 100,
                            new char[]{}).intern());
                    loaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
                }
            }
        }
    }

    /**
     * The order matters: the camera is closed first, so no new frames arrive, and then the camera
     * thread stops. Joining the processing thread waits for any FaceAuth job already posted. The
     * state is reset so a later onResume starts with nothing recognized.
     */
    public void cancel(){
        synchronized (lock){
            if (running){
                Log.e(decryptString2(getPackageName().length() + 62049,
                        new char[]{}).intern(),
                        decryptString2(Color.blue(0) + 25391,
                        new char[]{}).intern());
                closeCamera();
                stopBackgroundThread();

                try {
                    processingThread.quitSafely();
                    processingThread.join();
                    processingThread = null;
                    processingHandler = null;
                } catch (Exception e){}
                recognized = false;
                notifyCount = 0;
                running = false;
            }
        }
    }




    /**
     * Closes the current Image and clears processing so onImageAvailable accepts the next frame.
     */
    protected void releaseImage() {
        if (imageCloseTask != null) {
            imageCloseTask.run();
        }
    }

    /**
     * Converts the saved plane bytes into the shared pixelBuffer and returns that same array on
     * every call.
     */
    protected int[] takePixels() {
        planeCopyTask.run();
        return pixelBuffer;
    }

    /**
     * Synchronizes on the service instance rather than lock. When the processing thread has been
     * stopped, the task is dropped.
     */
    protected void postToProcessing(final Runnable r) {
        synchronized (this) {
            if (processingHandler != null) {
                processingHandler.post(r);
            }
        }
    }

    /**
     * A frame counts as success only if FaceAuth returns result 1, exactly one box and a status
     * other than 1001. A change to true takes effect at once (the count jumps to 2). A change to
     * false needs two failing frames since the last broadcast, and the count is not cleared by
     * matching frames in between. Example with recognized true: fail (count 1), success
     * (unchanged), fail (count 2): recognized becomes false, the broadcast is sent and the count
     * resets.
     */
    private void processFrame(Bitmap bitmap){
        OutputFaceAuth response = FaceAuth.getInstance(this, pendingData, uriData, uriTarget).testPerson(bitmap);
        boolean success = (response.getResult() == 1
                && response.getBoxes() != null
                && response.getBoxes().size() == 1
                && response.getStatus() != 1001
                && response.getResult() != 0
        );
        if(recognized != success){
            if(!success){
                notifyCount++;
            }
            else{
                notifyCount = 2;
            }
            if(notifyCount > 1){
                recognized = success;
                Intent intent = new Intent(decryptString2(getResources().getString(2131951911).substring(0, 2).length() + 32981,
                        new char[]{}).intern());
                // setPackage limits delivery to receivers in this app.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                notifyCount = 0;
            }
        }
    }

    /**
     * Called on the camera thread for each accepted image. The frame is dropped, and its image
     * closed, when a job is pending, the camera flag is not yet set, or under 350 ms have passed
     * since the last job began. A kept frame is converted, its image is released right away, and
     * it is drawn rotated into outputBitmap. A copy is then analysed on the processing thread.
     */
    protected void runFrameProcessing() {
        if(capturing){
            releaseImage();
            return;
        }
        if(!cameraStarted){
            releaseImage();
            return;
        }
        if (System.currentTimeMillis() - lastFrameTime > 350) {
            capturing = true;
            inputBitmap.setPixels(takePixels(), 0, frameWidth, 0, 0, frameWidth, frameHeight);
            // Released before the draw and post, so the reader can deliver new images while this
            // frame is still being analysed.
            releaseImage();
            Canvas canvas = new Canvas(outputBitmap);
            canvas.drawBitmap(inputBitmap, transformMatrix, null);
            postToProcessing(() -> {
                final long startTime = SystemClock.uptimeMillis();
                lastFrameTime = System.currentTimeMillis();
                // processFrame gets its own copy of outputBitmap.
                tmpBitmap = Bitmap.createBitmap(outputBitmap);
                processFrame(tmpBitmap);
                final long endTime = SystemClock.uptimeMillis();
                capturing = false;
            });
        }
        else{
            releaseImage();
        }
    }

    /**
     * Orders sizes by pixel count. The products are computed as long so large sizes cannot
     * overflow int, and signum reduces the difference to -1, 0 or 1.
     */
    static class CompareSizesByArea implements Comparator<Size> {

        private CompareSizesByArea() {}

        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum(((long) lhs.getWidth() * lhs.getHeight()) - ((long) rhs.getWidth() * rhs.getHeight()));
        }

    }
    /**
     * Constants mixed into each character by decryptString and decryptString2 respectively.
     */
    private static long XOR_KEY_A = 1796916363258705342L;
    private static long XOR_KEY_B = -3650381779160330317L;

    // Decodes an obfuscated string constant.
    private static String decryptString(int value, char[] chars) {
        // The loop index and its offset live in static fields of CardView, so every caller must
        // hold this monitor. Characters from index 4 onward are XORed with one of the first four
        // characters (index mod 4) and with their offset times XOR_KEY_A, narrowed to char. The
        // first four characters are left out of the returned String.
        synchronized (CardView.asInterface) {
            char result[] = CardView.onTransact(XOR_KEY_A, chars, value);
            for (CardView.asBinder = 4; CardView.asBinder < result.length; CardView.asBinder++) {
                CardView.cancel = CardView.asBinder - 4;
                result[CardView.asBinder] ^= result[CardView.asBinder % 4] ^ CardView.cancel * XOR_KEY_A;
            }
            return new String(result, 4, result.length - 4);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptString2(int value, char[] chars) {
        // Uses static fields of getContentPaddingTop as the counter and multiplier, hence the
        // shared monitor. Each character i is XORed with i times value, XORed with XOR_KEY_B and
        // narrowed to char, so the output is as long as the input.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = value;
            char result[] = new char[chars.length];
            for (getContentPaddingTop.INotificationSideChannel = 0; getContentPaddingTop.INotificationSideChannel < chars.length; getContentPaddingTop.INotificationSideChannel++) {
                result[getContentPaddingTop.INotificationSideChannel] = (char) (chars[getContentPaddingTop.INotificationSideChannel] ^ (getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact ^ XOR_KEY_B));
            }
            return new String(result);
        }
    }

    @Override
    public Resources getResources() {
        // Every getResources call in this service, including the string lookups above, returns the
        // base resources passed through ResourcesWrapper.asBinder.
        return ResourcesWrapper.asBinder(super.getResources());
    }
}
