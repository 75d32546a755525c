/*
 * Callback for a camera2 capture session opened for the owning fragment. On success, if access$300
 * returns non-null, it stores the session and sets auto-focus, auto-exposure and an optional
 * target frame-rate range on the fragment's request builder. It then builds the request, stores it
 * and starts it as a repeating request. On failure it passes a message decoded by unscrambleString
 * to access$1100. The static counters stateHigh and stateLow are advanced in both callbacks and
 * kept in 0..127 by % 128.
 */
package net.dalnevex.client.android.fragments;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

class SettingsPrivacyActivationFaceAuthenticationFragment$5
  extends CameraCaptureSession.StateCallback
{
  private static int stateHigh = 1;
  private static char[] encodedChars = {};
  private static int stateLow;
  final SettingsPrivacyActivationFaceAuthenticationFragment fragment;
  
  SettingsPrivacyActivationFaceAuthenticationFragment$5(SettingsPrivacyActivationFaceAuthenticationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfigured(CameraCaptureSession session)
  {
    int state = stateLow + 17;
    stateHigh = state % 128;
    int parity = state % 2;
    // When access$300 yields null, the session is neither stored nor given a request.
    if (SettingsPrivacyActivationFaceAuthenticationFragment.access$300(fragment) == null)
    {
      state = stateLow + 107;
      stateHigh = state % 128;
      parity = state % 2;
      return;
    }
    // The session is stored before the request is built, so it stays stored even if
    // setRepeatingRequest later throws.
    SettingsPrivacyActivationFaceAuthenticationFragment.access$502(fragment, session);
    try
    {
      // 4 and 2 are the camera2 values of CONTROL_AF_MODE_CONTINUOUS_PICTURE and
      // CONTROL_AE_MODE_ON_AUTO_FLASH.
      SettingsPrivacyActivationFaceAuthenticationFragment.access$600(fragment)
              .set(CaptureRequest.CONTROL_AF_MODE, 4);
      SettingsPrivacyActivationFaceAuthenticationFragment.access$600(fragment)
              .set(CaptureRequest.CONTROL_AE_MODE, 2);
      Range range = SettingsPrivacyActivationFaceAuthenticationFragment.access$700(fragment);
      // The frame-rate range is set only when access$700 returns one; otherwise that key is left
      // as the builder already has it.
      if (range != null)
      {
        state = stateHigh + 93;
        stateLow = state % 128;
        SettingsPrivacyActivationFaceAuthenticationFragment.access$600(fragment)
                .set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range);
        if (state % 2 != 0)
        {
          // Throws a NullPointerException on odd states
          ((SettingsPrivacyActivationFaceAuthenticationFragment$5) null).superHashCode();
        }
      }
      SettingsPrivacyActivationFaceAuthenticationFragment.access$802(fragment,
              SettingsPrivacyActivationFaceAuthenticationFragment.access$600(fragment).build());
      // The built request repeats for every frame; per the camera2 API the second and third
      // arguments are the capture callback and the handler it runs on.
      SettingsPrivacyActivationFaceAuthenticationFragment.access$500(fragment)
              .setRepeatingRequest(SettingsPrivacyActivationFaceAuthenticationFragment.access$800(fragment),
              SettingsPrivacyActivationFaceAuthenticationFragment.access$900(fragment),
              SettingsPrivacyActivationFaceAuthenticationFragment.access$1000(fragment));
    }
    catch (CameraAccessException e)
    {
      // The preview request is not started
    }
  }
  
  @Override
  public void onConfigureFailed(CameraCaptureSession session)
  {
    int state = stateHigh + 25;
    stateLow = state % 128;
    int parity = state % 2;
    SettingsPrivacyActivationFaceAuthenticationFragment.access$1100(fragment, unscrambleString(new int[]{}, new byte[]{}, false).intern());
    state = stateLow + 117;
    stateHigh = state % 128;
    parity = state % 2;
  }
  
  /**
   * spec holds start, length, shift and rotation in that order. The slice encodedChars[start,
   * start + length) is copied, optionally unpacked with bits, rotated left, optionally reversed,
   * and finally lowered by shift.
   */
  private static String unscrambleString(int[] spec, byte[] bits, boolean reverse)
  {
    int start = spec[0];
    int length = spec[1];
    int shift = spec[2];
    int rotation = spec[3];
    char[] source = encodedChars;
    char[] chars = new char[length];
    System.arraycopy(source, start, chars, 0, length);
    char[] decoded;
    if (bits != null)
    {
      int state = stateHigh + 99;
      stateLow = state % 128;
      char previous;
      // The parity of stateHigh + 99 picks the starting previous value, 1 or 0, which changes
      // every decoded char after it.
      if (state % 2 != 0)
      {
        decoded = new char[length];
        previous = '\001';
      }
      else
      {
        decoded = new char[length];
        previous = '\000';
      }
      for (int index = 0; index < length; index++)
      {
        state = stateHigh + 109;
        stateLow = state % 128;
        int parity = state % 2;
        // Each output is twice the input, plus the bit, minus the previous output. For example,
        // input 5, bit 1 and previous 0 give 11, which becomes previous for the next char.
        if (bits[index] == 1)
        {
          decoded[index] = ((char)((chars[index] << 1) + 1 - previous));
        }
        else
        {
          decoded[index] = ((char)((chars[index] << 1) - previous));
        }
        previous = decoded[index];
      }
    }
    else
    {
      decoded = chars;
    }
    // Rotate left by the given amount
    if (rotation > 0)
    {
      char[] copy = new char[length];
      System.arraycopy(decoded, 0, copy, 0, length);
      // With length 5 and rotation 2, split is 3, and "abcde" becomes "cdeab".
      int split = length - rotation;
      System.arraycopy(copy, 0, decoded, split, rotation);
      System.arraycopy(copy, rotation, decoded, 0, split);
    }
    char[] result;
    if (reverse)
    {
      result = new char[length];
      int state = stateHigh + 63;
      stateLow = state % 128;
      int parity = state % 2;
      for (int index = 0; index < length; index++)
      {
        result[index] = decoded[length - index - 1];
      }
    }
    else
    {
      result = decoded;
    }
    // Subtracts spec[2] from every char; a shift of 0 or less leaves them unchanged.
    if (shift > 0)
    {
      for (int index = 0; index < length; index++)
      {
        result[index] -= spec[2];
        int state = stateHigh + 81;
        stateLow = state % 128;
        int parity = state % 2;
      }
    }
    return new String(result);
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
