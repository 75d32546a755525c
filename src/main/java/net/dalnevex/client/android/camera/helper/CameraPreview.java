/*
 * A SurfaceView that shows a camera preview and turns touches into camera control: pinch gestures
 * step the zoom, and a one-finger tap, once enabled by setIsFocusReady, places a focus area around
 * the tap and starts autofocus. onTouchEvent passes every event to a ScaleGestureDetector, whose
 * ScaleListener calls applyZoom, then tracks the tap that ACTION_UP hands to updateFocusParameters
 * and updateFocusArea. setCamera must supply a camera before touches arrive, because both paths
 * read it. Strings come at runtime from decryptString, using a table and key that the static
 * initializer sets through initCipher, and touch and focus data is also passed by reflection to a
 * static onTransact method.
 */
package net.dalnevex.client.android.camera.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getMaxCardElevation;

@SuppressLint("MissingPermission")
public class CameraPreview extends SurfaceView {
    /**
     * Branch flags, character table and key read by decryptString; they are only set in
     * initCipher.
     */
    private static boolean useBytes;
    private static boolean useChars;
    private static char[] cipherChars;
    private static int cipherKey;

    public static final String TAG;

    private Camera camera;

    private float touchStartX, touchStartY;
    private boolean touching;
    /**
     * -1 means no finger is being tracked; it is reset on ACTION_UP and ACTION_CANCEL.
     */
    private int pointerId = -1;
    /**
     * Gates tap-to-focus; while false, ACTION_UP changes no camera parameters.
     */
    private boolean focusReady;

    private int maxZoom;
    private boolean zoomSupported;
    private static final int zoomOutValue = 0, zoomInValue = 1;
    /**
     * Holds the truncated scale factor from the last pinch: 0 means step out, 1 means step in, and
     * any other value leaves the zoom unchanged.
     */
    private int zoomDirection = zoomInValue;
    private ScaleGestureDetector scaleDetector;

    /**
     * A one-element list holding focusArea, whose rect updateFocusArea changes in place, so the
     * list passed to setFocusAreas always carries the latest tap; weight 1000 is the top of
     * Camera.Area's 1..1000 range.
     */
    private ArrayList<Camera.Area> focusAreas;
    private Camera.Area focusArea;

    static {
        // Must run before decryptString, which reads the table and key that initCipher sets.
        initCipher();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        TAG = decryptString(new byte[]{}, null, 128 - Long.signum(globalActionKeyTimeout), null).intern();
    }

    public CameraPreview(Context context) {
        super(context);
        initViews(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    // Constructor and Setup /////////////////////////////////
    private void initViews(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        focusArea = new Camera.Area(new Rect(), 1000);
        focusAreas = new ArrayList<Camera.Area>();
        focusAreas.add(focusArea);
    }

    public int getPreviewWidth() {
        return getWidth();
    }

    public int getPreviewHeight() {
        return getHeight();
    }

    /**
     * Zoom support and the maximum are cached here, so applyZoom can clamp without asking the
     * camera each time.
     */
    public void setCamera(Camera cam) {
        camera = cam;
        if (camera != null) {
            Camera.Parameters params = cam.getParameters();
            zoomSupported = params.isZoomSupported();// Zoom
            if (zoomSupported)
                maxZoom = params.getMaxZoom();
        }
    }

    // Touch Events //////////////////////////////////////////
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // The scale detector sees every event first, so a pinch can zoom before the tap
            // tracking below reacts.
            scaleDetector.onTouchEvent(event);

            int rawAction = event.getAction();
            String message = decryptString(new byte[]{}, null,
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null).intern() + rawAction;
            // The target class is resolved at runtime and its static onTransact(String, String) is called
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        ExpandableListView.getPackedPositionGroup(0L) + 12209,
                        42 - View.MeasureSpec.getMode(0), (char) TextUtils.indexOf("", "", 0)))
                        .getMethod("onTransact", String.class, String.class)
                        .invoke(null, TAG, message);
            } catch (Throwable t) {
                // Reflection wraps the target's exception, so the cause is unwrapped; Exceptions
                // reach the outer catch and are printed, while Errors propagate.
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }

            // Masking drops the pointer-index bits, so a second finger of any index matches
            // ACTION_POINTER_DOWN.
            int action = rawAction & MotionEvent.ACTION_MASK;
            switch (action) {
                case (MotionEvent.ACTION_DOWN):// save starting point
                    touching = true;
                    touchStartX = event.getX();
                    touchStartY = event.getY();
                    pointerId = event.getPointerId(0);
                    break;
                // Has no break and falls into ACTION_CANCEL, so a finished tap also clears
                // pointerId.
                case (MotionEvent.ACTION_UP)://user stopped tapping, so autofocus
                    if (touching) {
                        if (focusReady)// If touch ended in a tap and focusing enabled, focus
                            updateFocusParameters(camera.getParameters());
                    }

                case (MotionEvent.ACTION_CANCEL):// fall through
                    pointerId = -1;
                    break;
                // A second finger stops any autofocus in progress and marks the gesture as no
                // longer a tap.
                case (MotionEvent.ACTION_POINTER_DOWN):// set touching false
                    camera.cancelAutoFocus();
                    touching = false;// finger usage disqualifies tap
                    break;
            }
            // Returns true even after an error, so the view keeps receiving the rest of the
            // gesture.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // Zoom //////////////////////////////////////////////////
    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The cast truncates, e.g. a factor of 0.97 gives 0 (step out) and 1.03 gives 1 (step
            // in).
            zoomDirection = (int) detector.getScaleFactor();
            applyZoom(getCamera(CameraPreview.this).getParameters());
            return true;
        }
    }

    /**
     * Each onScale call moves the zoom by one step, clamped to 0..maxZoom; at zoom 5 with maxZoom
     * 5, stepping in keeps 5.
     */
    private void applyZoom(Camera.Parameters params) {
        int currentZoom = params.getZoom();
        if (zoomDirection == zoomOutValue) {
            if (currentZoom > 0)
                currentZoom--;
        } else if (zoomDirection == zoomInValue) {
            if (currentZoom < maxZoom)
                currentZoom++;
        }
        params.setZoom(currentZoom);
        camera.setParameters(params);
    }

    private void updateFocusParameters(Camera.Parameters params) {
        // Uses the coordinates where the touch started, not where it lifted; a rejected area
        // leaves the camera untouched.
        if (!updateFocusArea(touchStartX, touchStartY)) {
            return;
        }

        // Other camera settings
        List<String> modes = params.getSupportedFocusModes();
        if (modes != null && modes.contains(decryptString(new byte[]{}, null,
                127 - TextUtils.getTrimmedLength(""), null).intern())) {
            String message = "" + focusAreas.size();
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        12209 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        41 - TextUtils.indexOf("", '0'), (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                        .getMethod("onTransact", String.class, String.class)
                        .invoke(null, TAG, message);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
            params.setFocusAreas(focusAreas);

            // The length of (0,0) is 0, so the selector gives 0 and the argument is 127, the same
            // as in the supported-mode check above, so the mode that is set is the one just
            // confirmed.
            float length = PointF.length(0.0F, 0.0F);
            params.setFocusMode(decryptString(new byte[]{}, null,
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, null).intern());
            camera.setParameters(params);
            camera.autoFocus((success, c) -> {

            });
        }
    }

    public void setIsFocusReady(boolean on) {
        focusReady = on;
    }

    /**
     * Maps a 70-pixel box centred on the touch into the camera's -1000..1000 coordinates; in a
     * 1000-pixel-wide view, x=500 gives left -70 and right 70, while x=10 gives left -1050, so a
     * tap within 35 pixels of an edge is rejected; a zero width throws ArithmeticException.
     */
    private boolean updateFocusArea(float x, float y) {
        int left = ((int) (x - 35) * 1000) / getPreviewWidth() * 2 - 1000,
                right = ((int) (x + 35) * 1000) / getPreviewWidth() * 2 - 1000,
                top = ((int) (y - 35) * 1000) / getPreviewHeight() * 2 - 1000,
                bottom = ((int) (y + 35) * 1000) / getPreviewHeight() * 2 - 1000;

        if (left <= 1000 && left >= -1000 && right <= 1000 && right >= -1000 && top <= 1000 && top >= -1000 && bottom <= 1000 && bottom >= -1000) {
            focusArea.rect.set(left, top, right, bottom);
            return true;
        } else
            return false;
    }

    /**
     * Static accessor that ScaleListener uses to reach the camera.
     */
    static Camera getCamera(CameraPreview preview) {
        return preview.camera;
    }

    static void initCipher() {
        useChars = true;
        cipherKey = 280;
        useBytes = true;
        cipherChars = new char[]{};
    }

    /**
     * Builds output index i from input element length-1-i, looks that value up in the table after
     * adding n (for bytes) or subtracting n (for chars or ints), then subtracts the key; useBytes
     * is tested first, so with initCipher's settings the byte branch runs.
     */
    private static String decryptString(byte[] bytes, int[] ints, int n, char[] chars) {
        // The loop length and counter are shared static fields of getMaxCardElevation, so
        // concurrent callers are serialized on its lock.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] cArray = cipherChars;
            int n3 = cipherKey;
            if (useBytes) {
                char[] cArray2 = new char[getMaxCardElevation.asBinder = bytes.length];
                for (getMaxCardElevation.asInterface = 0; getMaxCardElevation.asInterface < getMaxCardElevation.asBinder; ++getMaxCardElevation.asInterface) {
                    cArray2[getMaxCardElevation.asInterface] = (char) (cArray[bytes[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] + n] - n3);
                }
                return new String(cArray2);
            }
            if (useChars) {
                char[] cArray2 = new char[getMaxCardElevation.asBinder = chars.length];
                for (getMaxCardElevation.asInterface = 0; getMaxCardElevation.asInterface < getMaxCardElevation.asBinder; ++getMaxCardElevation.asInterface) {
                    cArray2[getMaxCardElevation.asInterface] = (char) (cArray[chars[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - n] - n3);
                }
                return new String(cArray2);
            } else {
                char[] cArray2 = new char[getMaxCardElevation.asBinder = ints.length];
                for (getMaxCardElevation.asInterface = 0; getMaxCardElevation.asInterface < getMaxCardElevation.asBinder; ++getMaxCardElevation.asInterface) {
                    cArray2[getMaxCardElevation.asInterface] = (char) (cArray[ints[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - n] - n3);
                }
                return new String(cArray2);
            }
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
