/*
 * Shows a PIN pad that keeps the user out until the stored code is entered, and imposes a growing
 * lockout after wrong entries. onCreate reads the saved code, the failed-attempt count and the
 * last failed-attempt time from preferences. It wires the ten pad buttons to one shared listener
 * that appends the string mapped to each button's id, and sets up a delete control that trims the
 * entry. When the entry reaches four characters, verifyCodeLock either resets the counter and
 * finishes, or records the failure and locks the pad. While locked, a Runnable re-posted each
 * second on the shared Handler shows a countdown until the lockout expires.
 */
package net.dalnevex.client.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;

public class CodeLockActivity extends BaseFragmentActivity {

  TextView iconDelete;
  TextView txtDescription;
  TextView iconDotOne, iconDotTwo, iconDotThree, iconDotFour;
  LinearLayout lytDots;
  Animation animShake;
  Handler handler;

  Button btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;

  /**
   * codeLock is the saved code read in onCreate; attemptedCodeLock starts empty so the first
   * concatenation and the isEmpty checks work before any button is pressed.
   */
  String codeLock, attemptedCodeLock = "";
  /**
   * Count of consecutive wrong entries; it is persisted and drives the lockout length in
   * getDuration.
   */
  int codeLockAttempts;
  /**
   * Time in epoch milliseconds of the last failed entry; getRemainingDuration measures elapsed
   * seconds from it.
   */
  long lastCodeLockAttempt;

  /**
   * Key and table read by decodeString; both are static, so every instance shares them.
   */
  private static long scrambleKey = 1928824324384132954L;
  private static char[] scrambleTable = new char[0];

/**
 * Maps each pad button's view id to the string its click appends; it is filled in onCreate before
 * any click can be delivered on the main thread.
 */
HashMap<Integer, String> dialpadHashMap = new HashMap<Integer, String>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
   
 super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_code_lock);

    // Created on the main thread, so posted runnables touch views safely; it is set to null when
    // the activity goes away, which is why every use checks for null.
    handler = new Handler();

    // Loads the stored code under a key built by decodeString; an empty result makes
    // verifyCodeLock do nothing.
    codeLock = PreferenceUtil.getStringFromPreference(decodeString(getResources().getString(R.string.call_cannot_start_not_authenticated).substring(29, 31).codePointAt(0) - 101, (char) (getApplicationInfo().targetSdkVersion + 7129), getResources().getString(R.string.settings_option_for_all_identities).substring(0, 3).length() + 6).intern(), getBaseContext());

    // Defaults to 0 attempts, giving getDuration (int)(2^-1*5) = 2 seconds.
    codeLockAttempts = PreferenceUtil.getIntFromPreference(decodeString(getApplicationInfo().targetSdkVersion - 19, (char) (getPackageName().codePointAt(15) - 97), getPackageName().codePointAt(16) - 92).intern(), 0, getBaseContext());

    // Defaults to 0, so with nothing stored the elapsed time is huge, getRemainingDuration is
    // negative and the pad starts unlocked.
    lastCodeLockAttempt = PreferenceUtil.getLongFromPreference(decodeString(getResources().getString(R.string.device_other).substring(5, 6).length() + 26, (char) (getPackageName().codePointAt(15) - 97), getApplicationInfo().targetSdkVersion - 6).intern(), 0L, getBaseContext());

    iconDelete = (TextView) findViewById(R.id.img_delete);
    lytDots = (LinearLayout) findViewById(R.id.lyt_dots);
    // Shake animation played on the dot row whenever enableAllViews locks the pad.
    animShake = AnimationUtils.loadAnimation(CodeLockActivity.this, R.anim.shake);

    // The delete control draws its glyph from the app's icon font.
    iconDelete.setTypeface(AppearanceManager.getInstance(getBaseContext()).getIconFont());

    iconDotOne = (TextView) findViewById(R.id.dot_1);
    iconDotTwo = (TextView) findViewById(R.id.dot_2);
    iconDotThree = (TextView) findViewById(R.id.dot_3);
    iconDotFour = (TextView) findViewById(R.id.dot_4);

    txtDescription = (TextView) findViewById(R.id.txt_description);

    btnOne = (Button) findViewById(R.id.btn_one);
    btnTwo = (Button) findViewById(R.id.btn_two);
    btnThree = (Button) findViewById(R.id.btn_three);
    btnFour = (Button) findViewById(R.id.btn_four);
    btnFive = (Button) findViewById(R.id.btn_five);
    btnSix = (Button) findViewById(R.id.btn_six);
    btnSeven = (Button) findViewById(R.id.btn_seven);
    btnEight = (Button) findViewById(R.id.btn_eight);
    btnNine = (Button) findViewById(R.id.btn_nine);
    btnZero = (Button) findViewById(R.id.btn_zero);

    // All ten buttons share one listener, which tells them apart only through dialpadHashMap
    // lookups by view id.
    btnOne.setOnClickListener(dialpadButtonsOnClickListener);
 btnTwo.setOnClickListener(dialpadButtonsOnClickListener);
    btnThree.setOnClickListener(dialpadButtonsOnClickListener);
    btnFour.setOnClickListener(dialpadButtonsOnClickListener);
    btnFive.setOnClickListener(dialpadButtonsOnClickListener);
    btnSix.setOnClickListener(dialpadButtonsOnClickListener);
    btnSeven.setOnClickListener(dialpadButtonsOnClickListener);
    btnEight.setOnClickListener(dialpadButtonsOnClickListener);
    btnNine.setOnClickListener(dialpadButtonsOnClickListener);
    btnZero.setOnClickListener(dialpadButtonsOnClickListener);

    iconDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Nothing to delete on an empty entry; without the guard, subSequence(0, -1) would throw.
        if (!TextUtils.isEmpty(attemptedCodeLock)) {
          // Drops the last character and then turns off dots beyond the new length; for example,
          // "12" becomes "1", so the checks against 2 and 3 disable dots two and three while dot
          // one stays lit.
          attemptedCodeLock = (String) attemptedCodeLock.subSequence(0, attemptedCodeLock.length() - 1);
          if (attemptedCodeLock.length() < 1) {
            iconDotOne.setEnabled(false);
            iconDelete.setEnabled(false);
          }
          if (attemptedCodeLock.length() < 2) {
            iconDotTwo.setEnabled(false);
          }
          if (attemptedCodeLock.length() < 3) {
            iconDotThree.setEnabled(false);
          }
        }
      }
    });

    // The soft keyboard is hidden because input comes only from the on-screen pad.
    KeyboardUtil.hideSoftKeyBoard(CodeLockActivity.this);

    // Fills the button-to-string map; each value comes from decodeString with arguments derived
    // from resources, the package name and the target SDK.
    dialpadHashMap.put(btnOne.getId(), decodeString(getResources().getString(R.string.error_migration_message).substring(5, 14).codePointAt(5) - 56, (char) (getApplicationInfo().targetSdkVersion + 14564), getPackageName().codePointAt(9) - 107).intern());
    dialpadHashMap.put(btnTwo.getId(), decodeString(getApplicationInfo().targetSdkVersion + 22, (char) (getPackageName().codePointAt(17) - 100), getApplicationInfo().targetSdkVersion - 27).intern());
    dialpadHashMap.put(btnThree.getId(), decodeString(getPackageName().codePointAt(4) - 64, (char) (getApplicationInfo().targetSdkVersion + 45615), getResources().getString(R.string.media_picker_photos_permission_msg).substring(9, 12).codePointAt(1) - 110).intern());
    dialpadHashMap.put(btnFour.getId(), decodeString(getPackageName().codePointAt(10) - 53, (char) (getPackageName().length() - 22), getResources().getString(R.string.sharing_location_notification).substring(0, 1).length() + 0).intern());
    dialpadHashMap.put(btnFive.getId(), decodeString(getResources().getString(R.string.device_recipient_encryption_failure_message).substring(140, 142).codePointAt(1) + 21, (char) (getApplicationInfo().targetSdkVersion + 5439), getApplicationInfo().targetSdkVersion - 27).intern());
    dialpadHashMap.put(btnSix.getId(), decodeString(getApplicationInfo().targetSdkVersion + 26, (char) (getApplicationInfo().targetSdkVersion - -34345), getApplicationInfo().targetSdkVersion - 27).intern());
    dialpadHashMap.put(btnSeven.getId(), decodeString(getPackageName().length() + 33, (char) (getResources().getString(R.string.documents_screen_new_dir_screen_title).substring(0, 2).codePointAt(0) - 78), getResources().getString(R.string.settings_dnd_until_description).substring(10, 11).length() + 0).intern());
    dialpadHashMap.put(btnEight.getId(), decodeString(getApplicationInfo().targetSdkVersion + 28, (char) (getResources().getString(R.string.conseconboarding_tos_instruction).substring(91, 93).codePointAt(0) - -62291), getResources().getString(R.string.call_cannot_start_external_cause).substring(2, 3).codePointAt(0) - 31).intern());
    dialpadHashMap.put(btnNine.getId(), decodeString(getResources().getString(R.string.privacy_settings_deactivate).substring(0, 3).codePointAt(1) - 44, (char) (getApplicationInfo().targetSdkVersion + 12026), getApplicationInfo().targetSdkVersion - 27).intern());
    dialpadHashMap.put(btnZero.getId(), decodeString(getResources().getString(R.string.override_configuration_changed).substring(1, 2).codePointAt(0) - 43, (char) (getApplicationInfo().targetSdkVersion - 28), getPackageName().length() - 21).intern());
// A lockout from earlier failures may still be running when the screen opens;
// enableAllViews(false) disables the pad and also starts the countdown runnable.
if (getRemainingDuration() > 0) {
      enableAllViews(false);
    }

    // Marks the lock screen as showing; onDestroy clears the flag.
    AppManager.getInstance(getBaseContext()).setCodeLockScreenShowing(true);
  }

  /**
   * Listener of dialpad buttons: appends the clicked button's digit to the entered code and enables the matching dot.
   */
  View.OnClickListener dialpadButtonsOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {

      // Appends the mapped string; for an id not in the map, get returns null and Java
      // concatenation appends "null".
      attemptedCodeLock = attemptedCodeLock + dialpadHashMap.get(view.getId());
      // Dots light cumulatively by entry length; the third press gives length 3 and enables dots
      // one to three.
      if (attemptedCodeLock.length() > 0) {
        iconDotOne.setEnabled(true);
        iconDelete.setEnabled(true);
      }
      if (attemptedCodeLock.length() > 1) {
        iconDotTwo.setEnabled(true);
      }
      if (attemptedCodeLock.length() > 2) {
        iconDotThree.setEnabled(true);
      }
      // Reaching four characters triggers verification immediately, with no confirm step.
      if (attemptedCodeLock.length() > 3) {
        iconDotFour.setEnabled(true);
        verifyCodeLock();
      }
    }
  };

  /**
   * Method to validate Code lock pin with the one which is user saved in Shared preference
   */
  private void verifyCodeLock() {
  
    // With no saved code or an empty entry, nothing is verified and the entry is left as it is.
    if (!TextUtils.isEmpty(codeLock)) {
        if (!TextUtils.isEmpty(attemptedCodeLock)) {
        if (codeLock.equals(attemptedCodeLock)) {

          // On a match, the persisted attempt count is reset to 0 and a current timestamp is
          // stored. The intro screen is started if required, and the activity then finishes.
          PreferenceUtil.putIntInPreference(decodeString(getApplicationInfo().targetSdkVersion - 19, (char) (getApplicationInfo().targetSdkVersion - 28), getPackageName().codePointAt(14) - 28).intern(), 0, getBaseContext());
          PreferenceUtil.putLongInPreference(decodeString(getPackageName().codePointAt(8) - 70, (char) (getResources().getString(R.string.settings_backup_button).substring(0, 6).codePointAt(2) - 99), getApplicationInfo().targetSdkVersion - 6).intern(), System.currentTimeMillis(), getBaseContext());

          if (AppManager.getInstance(getBaseContext()).isIntroScreensNeedsToShow()) {
            startActivity(new Intent(CodeLockActivity.this, IntroScreenActivity.class));
          }

          finish();


        } else {
          // On a mismatch, the entry is cleared, the counter and timestamp are updated and
          // persisted so the lockout survives a restart, and the pad is then locked. For example,
          // the third wrong entry gives a lockout of 2^2*5 = 20 seconds.
          attemptedCodeLock = "";
          codeLockAttempts++;
          lastCodeLockAttempt = System.currentTimeMillis();

          PreferenceUtil.putIntInPreference(decodeString(getPackageName().length() - 13, (char) (getResources().getString(R.string.settings_certified_receipt_instruction).substring(37, 38).length() - 1), getResources().getString(R.string.error_chat_not_connected).substring(12, 13).length() + 17).intern(), codeLockAttempts, getBaseContext());
          PreferenceUtil.putLongInPreference(decodeString(getApplicationInfo().targetSdkVersion - 1, (char) (getResources().getString(R.string.contact_sync).substring(2, 3).codePointAt(0) - 110), getPackageName().codePointAt(16) - 88).intern(), lastCodeLockAttempt, getBaseContext());

          enableAllViews(false);
        }
      }
    }
  }

  /**
   * wrong entry attempt disable all views till specific interval.
   *
   * @param enable  whether the dialpad buttons are enabled
   */
  private void enableAllViews(boolean enable) {
    // Skipped once the activity is finishing or destroyed, since onDestroy nulls the views this
    // touches.
    if (!isFinishing() && !isDestroyed()) {
      btnOne.setEnabled(enable);
      btnTwo.setEnabled(enable);
      btnThree.setEnabled(enable);
      btnFour.setEnabled(enable);
      btnFive.setEnabled(enable);
      btnSix.setEnabled(enable);
      btnSeven.setEnabled(enable);
      btnEight.setEnabled(enable);
      btnNine.setEnabled(enable);
      btnZero.setEnabled(enable);

      // Locking also clears the dots and delete control, shakes the dots and starts the countdown.
      // Unlocking re-enables only the ten buttons and leaves the dots and delete control off until
      // digits are typed.
      if (!enable) {
        iconDelete.setEnabled(false);
        iconDotOne.setEnabled(false);
        iconDotTwo.setEnabled(false);
        iconDotThree.setEnabled(false);
        iconDotFour.setEnabled(false);

        lytDots.startAnimation(animShake);

        if (handler != null) {
          handler.post(updateSelfDestructTimerRunnable);
        }
      }
    }
  }

  /**
   * Runnable to enable views on respective time.
   */
  Runnable updateSelfDestructTimerRunnable = new Runnable() {
    private static final int CHAR_SHIFT = 175;

    @Override
    public void run() {
      // Once the activity is going away, the runnable stops re-posting itself and nulls the
      // handler, so later posts are skipped.
      if (isFinishing() || isDestroyed()) {
        if (handler != null) {
          handler.removeCallbacks(this);
          handler = null;
        }
        return;
      }

      // When the lockout has expired (zero or less), the normal prompt is restored and the buttons
      // are re-enabled without re-posting. Otherwise the countdown text is refreshed and the
      // runnable runs again 1000 ms later.
      int mRemainingTime = getRemainingDuration();
      if (!(mRemainingTime > 0)) {
        txtDescription.setText(getString(R.string.lock_screen_message_without_touch_id));
        enableAllViews(true);
      } else {
        txtDescription.setText(getString(R.string.lock_screen_lockdown_message_format, decodeShiftedString(279, 10, new char[] {}, false, 10).intern(), DateUtil.getTimeStringInSecsAndMinutes(mRemainingTime)));

        if (handler != null) {
          handler.postDelayed(this, 1000);
        }
      }
    }

    // Shifts each char, then optionally rotates and reverses the result.
    private String decodeShiftedString(int offset, int length, char[] source, boolean reverse, int rotation) {
      // Each output char is source[i] + offset - CHAR_SHIFT, wrapping within the 16-bit char
      // range; source must hold at least length chars.
      char[] shifted = new char[length];
      for (int i = 0; i < length; i++) {
        shifted[i] = (char) (source[i] + offset);
        shifted[i] -= CHAR_SHIFT;
      }
      // Rotates left by rotation positions, so rotation must not exceed length: "abcde" with
      // rotation 2 becomes "cdeab".
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(shifted, 0, copy, 0, length);
        int split = length - rotation;
        System.arraycopy(copy, 0, shifted, split, rotation);
        System.arraycopy(copy, rotation, shifted, 0, split);
      }
      char[] result;
      // Optionally reverses the shifted and rotated chars as the final step.
      if (reverse) {
        result = new char[length];
        for (int i = 0; i < length; i++) {
          result[i] = shifted[length - i - 1];
        }
      } else {
        result = shifted;
      }
      return new String(result);
    }
  };

  /**
   * Seconds of lockout left, computed as the duration minus whole seconds since the last failure.
   * For example, 2 attempts give 10 s, and after 4 s have elapsed this returns 6.
   */
  private int getRemainingDuration() {
    return getDuration() - (int) ((System.currentTimeMillis() - lastCodeLockAttempt) / 1000L);
  }

  /**
   * Lockout doubles with each failure from 5 s at one attempt (10, 20, 40 and so on) and is capped
   * at 1200 s. Nine attempts would give 1280, so the cap applies from there. The int cast
   * truncates, so zero attempts gives 2.
   */
  private int getDuration() {
    return Math.min(1200, (int) (Math.pow(2.0, codeLockAttempts - 1) * 5.0));
  }

  @Override
  public void onDestroy() {
    // Views are released, and pending timer callbacks are removed so the runnable cannot run
    // against nulled views; then the showing flag is cleared.
    super.onDestroy();

    btnOne = null;
    btnTwo = null;
    btnThree = null;
    btnFour = null;
    btnFive = null;
    btnSix = null;
    btnSeven = null;
    btnEight = null;
    btnNine = null;
    btnZero = null;

    iconDelete = null;
    iconDotOne = null;
    iconDotTwo = null;
    iconDotThree = null;
    iconDotFour = null;
    txtDescription = null;
    lytDots = null;
    animShake = null;

    if (handler != null) {
      handler.removeCallbacks(updateSelfDestructTimerRunnable);
      handler = null;
    }

    AppManager.getInstance(getBaseContext()).setCodeLockScreenShowing(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Lifecycle debug logging, with tag and message built by decodeString; onPause, onStart and
    // onStop below do the same.
    LogUtil.logD(decodeString(getApplicationInfo().targetSdkVersion + 31, (char) (getPackageName().length() - 22), getApplicationInfo().targetSdkVersion - 12).intern(), decodeString(getPackageName().length() + 70, (char) (getResources().getString(R.string.privacy_activation_description_contacts).substring(43, 45).codePointAt(1) - -58181), getResources().getString(R.string.chat_info_file_attachments_screen_title).substring(3, 4).codePointAt(0) - 91).intern());

  }

  @Override
  public void onPause() {
    super.onPause();
    LogUtil.logD(decodeString(getPackageName().length() + 37, (char) (getPackageName().codePointAt(14) - 46), getPackageName().length() - 6).intern(), decodeString(getPackageName().codePointAt(6) - 24, (char) (getResources().getString(R.string.settings_profile_add_number_footer).substring(9, 10).codePointAt(0) - -54516), getApplicationInfo().targetSdkVersion - 19).intern());

  }

  @Override
  public void onStart() {
    super.onStart();
    LogUtil.logD(decodeString(getResources().getString(R.string.contacts_favorites).substring(0, 8).codePointAt(4) - 55, (char) (getApplicationInfo().targetSdkVersion - 28), getPackageName().length() - 6).intern(), decodeString(getResources().getString(R.string.settings_general_options).substring(0, 6).codePointAt(4) - 9, (char) (getResources().getString(R.string.socializersharing_not_signed_in).substring(19, 21).codePointAt(1) - 97), getResources().getString(R.string.chat_certified_receipt_signature).substring(0, 8).codePointAt(6) - 108).intern());

  }

  @Override
  public void onStop() {
    super.onStop();
    LogUtil.logD(decodeString(getResources().getString(R.string.settings_hide_app_enable_description).substring(18, 20).length() + 57, (char) (getResources().getString(R.string.location_share_option_on_request).substring(0, 1).codePointAt(0) - 83), getResources().getString(R.string.settings_notifications_plan_default_5_to_9_name).substring(3, 4).codePointAt(0) - 85).intern(), decodeString(getResources().getString(R.string.chat_recording_reverting).substring(0, 1).length() + 83, (char) (getResources().getString(R.string.chat_live).substring(0, 6).codePointAt(3) - 73), getResources().getString(R.string.device_color_footer).substring(2, 3).codePointAt(0) - 24).intern());

  }

  /**
   * Output char i is scrambleTable[offset + i] XOR (i * scrambleKey) XOR multiplier, narrowed to
   * its low 16 bits. The range offset..offset+length-1 must lie inside the table, or array access
   * throws.
   */
  private static String decodeString(int offset, char multiplier, int length) {
    char[] buffer = new char[length];
    for (int i = 0; i < length; i++) {
            buffer[i] = (char)(scrambleTable[offset + i] ^ i * scrambleKey ^ multiplier);
          }
    return new String(buffer);
  }

  /**
   * Back is ignored, so the screen can only be left by entering the correct code.
   */
  @Override
  public void onBackPressed() {
    // do nothing..
  }
}
