package o;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

/**
 * Turns rotation-vector sensor events into a rotation matrix for the registered callbacks. For
 * each event it builds a 4x4 matrix, remaps it for the current display rotation, reads roll from
 * it, rotates it 90 degrees about X, and then multiplies it by a reference taken from the first
 * reading. The same rotationMatrix array is filled on every event and passed to every callback, so
 * its contents change with the next event. tempMatrix is scratch space shared by several steps, so
 * those steps must not overlap.
 */
public final class OrientationListener implements SensorEventListener {

  private final Display display;

  /**
   * Called in array order on each event; an empty varargs list means events are processed but
   * nobody is told.
   */
  private final OrientationCallback[] callbacks;
  /**
   * Stays false until the first event, which fixes referenceMatrix for the lifetime of the
   * listener.
   */
  private boolean referenceSet;
  private final float[] rotationMatrix = new float[16];
  private final float[] tempMatrix = new float[16];
  private final float[] referenceMatrix = new float[16];
  private final float[] orientation = new float[3];

  public OrientationListener(Display display, OrientationCallback... callbacks) {
    this.display = display;
    this.callbacks = callbacks;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    float[] matrix = rotationMatrix;
    SensorManager.getRotationMatrixFromVector(matrix, event.values);
    adjustForDisplayRotation(matrix, display.getRotation());
    // Roll is read after the display remap but before the portrait rotation and reference frame
    // are applied.
    float roll = remapAndGetRoll(matrix);
    applyPortraitRotation(matrix);
    applyReferenceFrame(matrix);

    // Tell the callbacks.
    for (OrientationCallback callback : callbacks) {
      callback.onRotation(matrix, roll);
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // Do nothing.
  }

  private void applyReferenceFrame(float[] matrix) {
    // The first reading derives the reference matrix; every reading is then
    // multiplied by that reference.
    if (!referenceSet) {
      setAlphabeticShortcut.INotificationSideChannel(referenceMatrix, matrix);
      referenceSet = true;
    }
    System.arraycopy(matrix, 0, tempMatrix, 0, tempMatrix.length);
    // Matrix.multiplyMM gives undefined results if the output overlaps an input, which is why the
    // matrix is copied into tempMatrix first.
    Matrix.multiplyMM(matrix, 0, tempMatrix, 0, referenceMatrix, 0);
  }

  private float remapAndGetRoll(float[] matrix) {
    // Re-map the axes and get roll.
    SensorManager.remapCoordinateSystem(matrix, 1, 131, tempMatrix);
    SensorManager.getOrientation(tempMatrix, orientation);
    // getOrientation fills azimuth, pitch and roll in radians, so index 2 is roll.
    return orientation[2];
  }

  private void adjustForDisplayRotation(float[] matrix, int rotation) {
    // Account for all 4 display rotations.
    int worldAxisForDeviceAxisX;
    int worldAxisForDeviceAxisY;
    switch (rotation) {
      case Surface.ROTATION_0:
        // With the natural rotation the axes already match, so the matrix is left as is.
        return;

      case Surface.ROTATION_90:
        worldAxisForDeviceAxisX = 2;
        // At 90 degrees, device X becomes world Y (2) and device Y becomes world minus X (129).
        worldAxisForDeviceAxisY = 129;
        break;

      case Surface.ROTATION_180:
        worldAxisForDeviceAxisX = 129;
        worldAxisForDeviceAxisY = 130;
        break;

      case Surface.ROTATION_270:
        worldAxisForDeviceAxisX = 130;
        worldAxisForDeviceAxisY = 1;
        break;

      default:
        // Any value outside the four Surface rotations is rejected.
        throw new IllegalStateException();
    }

    // remapCoordinateSystem needs separate input and output arrays, so the matrix is copied into
    // tempMatrix and remapped back into matrix.
    System.arraycopy(matrix, 0, tempMatrix, 0, tempMatrix.length);
    SensorManager.remapCoordinateSystem(
        tempMatrix, worldAxisForDeviceAxisX, worldAxisForDeviceAxisY, matrix);
  }

  private static void applyPortraitRotation(float[] matrix) {
    // Rotates the matrix in place by 90 degrees about the X axis.
    Matrix.rotateM(matrix, 0, 90f, 1f, 0f, 0f);
  }

  public interface OrientationCallback {
    void onRotation(float[] matrix, float roll);
  }
}
