/*
 * Shows a screen explaining why location access is needed and reports the outcome to the activity
 * that opened it. A caller starts it through the static cancel method, which uses
 * startActivityForResult. onCreate wires an allow button to LocationPermissionRequestActivity$1
 * and a cancel label to CancelClickListener. When a permission result arrives with the matching
 * request code, the activity returns RESULT_OK with a boolean extra telling whether every
 * permission was granted. The cancel path returns RESULT_CANCELED with a false boolean extra.
 * Extra keys and a cached string are rebuilt at runtime by two private string decoders.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import o.ResourcesWrapper;
import o.bindSessionToPostMessageService;
import o.getCardBackgroundColor;

import one.socializer.android.R;

public class LocationPermissionRequestActivity extends BaseActivity {
    private static long decodeKey;
    private static int counterB;
    private static char[] encodedChars;
    private static final String cachedString;
    private static int counterA;
    private Button allowButton;
    private TextView cancelButton;
    /**
     * Request code compared against incoming permission results. It is set once in the constructor
     * from LocationPermissionRequestActivity$1.PERMISSION_REQUEST_CODE, so the request and the
     * result check share one value.
     */
    private final int permissionRequestCode;

    static {
        counterA = 1;
        // Must run before decode, because decode reads the encodedChars and decodeKey fields that
        // initDecoder assigns.
        initDecoder();
        cachedString = decode((char) (46691 - Drawable.resolveOpacity(0, 0)),
                16 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                32 - ExpandableListView.getPackedPositionChild(0L)).intern();
        int i = counterB + 35;
        counterA = i % 128;
    }

    public LocationPermissionRequestActivity() {
        permissionRequestCode = LocationPermissionRequestActivity$1.PERMISSION_REQUEST_CODE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_location_permission_request);
        this.allowButton = (Button) findViewById(R.id.btn_allow);
        // txt_cancel is cast to TextView, so the cancel control is a plain text view with a click
        // listener rather than a Button.
        this.cancelButton = (TextView) findViewById(R.id.txt_cancel);
        ((TextView) findViewById(R.id.txt_description))
                .setText(getString(2131953371, getString(tgio.rncryptor.R.string.app_name)));
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.allowButton.setOnClickListener(new LocationPermissionRequestActivity$1(this));
        int i = counterB + 19;
        counterA = i % 128;
    }

    @Override
    public void onResume() {
        int i = counterB + 7;
        counterA = i % 128;
        super.onResume();
        int i2 = counterB + 65;
        counterA = i2 % 128;
    }

    @Override
    public void onDestroy() {
        int i = counterA + 13;
        counterB = i % 128;
        // Drops the view references before super.onDestroy, so the finished activity no longer
        // holds its views.
        this.allowButton = null;
        this.cancelButton = null;
        super.onDestroy();
        int i2 = counterB + 61;
        counterA = i2 % 128;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i1 = counterA + 71;
        counterB = i1 % 128;
        // Both branches do the same work: forward to super, then ignore results whose request code
        // differs from permissionRequestCode.
        if (i1 % 2 != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != this.permissionRequestCode) {
                return;
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != this.permissionRequestCode) {
                return;
            }
        }
        int i2 = counterB + 109;
        counterA = i2 % 128;
        // Granted only if every requested permission was granted
        boolean allGranted = false;
        int index = 0;
        while (true) {
            // Reaching the end with no non-zero entry sets allGranted. An empty grantResults array
            // therefore yields true.
            if (index >= grantResults.length) {
                allGranted = true;
                break;
            }
            int i5 = counterA + 87;
            counterB = i5 % 128;
            // 0 equals PackageManager.PERMISSION_GRANTED. The first other value stops the scan
            // with allGranted still false; for example, with grantResults {0, -1} the loop breaks
            // at index 1.
            if (grantResults[index] != 0) {
                break;
            }
            index++;
        }
        Intent intent = new Intent();
        intent.putExtra(decode((char) ((android.os.Process.myTid() >> 22) + 53091),
                ViewConfiguration.getJumpTapTimeout() >> 16, getPackageName().length() - 6).intern(), allGranted);
        // -1 is RESULT_OK. The result is set before finish so that it is delivered to the starting
        // activity.
        setResult(-1, intent);
        finish();
        int i6 = counterB + 83;
        counterA = i6 % 128;
    }

    /**
     * Starts this activity for a result from the given activity, so the outcome arrives in that
     * activity's onActivityResult under requestCode. A null activity leads to nothing being
     * started.
     */
    public static void cancel(int requestCode, Activity activity) {
        int i1 = counterB + 69;
        counterA = i1 % 128;
        if (activity != null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(activity, LocationPermissionRequestActivity.class));
            activity.startActivityForResult(intent, requestCode);
        }
        int i3 = counterA + 69;
        counterB = i3 % 128;
    }

    // XORs each encoded char with its index times the key and with the given seed
    private static String decode(char seed, int offset, int length) {
        String str;
        // The loop index lives in the shared static field
        // bindSessionToPostMessageService.asBinder, so the lock keeps concurrent decodes from
        // overwriting each other's index.
        synchronized (bindSessionToPostMessageService.cancel) {
            char[] chars = new char[length];
            bindSessionToPostMessageService.asBinder = 0;
            while (bindSessionToPostMessageService.asBinder < length) {
                // index * decodeKey is a long. Casting the XOR result to int and then to char
                // keeps only the low 16 bits.
                chars[bindSessionToPostMessageService.asBinder] = (char) (int) (encodedChars[bindSessionToPostMessageService.asBinder
                        + offset] ^ bindSessionToPostMessageService.asBinder * decodeKey ^ seed);
                bindSessionToPostMessageService.asBinder++;
            }
            str = new String(chars);
        }
        return str;
    }

    static void initDecoder() {
        encodedChars = new char[]{};
        decodeKey = -6746134171910892625L;
    }

    @Override
    public Resources getResources() {
        int i = counterB + 3;
        counterA = i % 128;
        // Lookups made through this activity's getResources, such as the getString calls in
        // onCreate, receive whatever ResourcesWrapper.asBinder returns for the platform Resources.
        Resources resources = ResourcesWrapper.asBinder(super.getResources());
        int i2 = counterA + 123;
        counterB = i2 % 128;
        return resources;
    }

    private static class CancelClickListener implements View.OnClickListener {
        private static int counterA;
        private static int counterB = 1;
        private static char[] encodedChars = {};
        final LocationPermissionRequestActivity activity;

        CancelClickListener(LocationPermissionRequestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            Intent data = new Intent();
            // Puts a false boolean extra under a key decoded at runtime, then sets result 0
            // (RESULT_CANCELED). finish runs before onBackPressed.
            data.putExtra(decode(new byte[]{}, new int[]{}, false).intern(), false);
            activity.setResult(0, data);
            activity.finish();
            activity.onBackPressed();
            int i = counterA + 121;
            counterB = i % 128;
        }

        // Params: start, length, shift, rotation; flags unpack bits, reverse flips the result
        private static String decode(byte[] flags, int[] params, boolean reverse) {
            String str;
            // getCardBackgroundColor.asBinder serves as a shared static loop index, hence the lock
            // on getCardBackgroundColor.cancel.
            synchronized (getCardBackgroundColor.cancel) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, start, chars, 0, length);
                // Each output char is the input doubled, plus 1 when its flag is 1, minus the
                // previous output char. For example, chars {3, 5} with flags {1, 0} give 6+1-0 =
                // 7, then 10-7 = 3.
                if (flags != null) {
                    char[] unpacked = new char[length];
                    getCardBackgroundColor.asBinder = 0;
                    char previous = '\0';
                    while (getCardBackgroundColor.asBinder < length) {
                        if (flags[getCardBackgroundColor.asBinder] == 1) {
                            unpacked[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                    - previous);
                        } else {
                            unpacked[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                        }
                        previous = unpacked[getCardBackgroundColor.asBinder];
                        getCardBackgroundColor.asBinder++;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, rest is 3, so
                // "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal comes after unpacking and rotation, so it acts on the already rotated
                // text.
                if (reverse) {
                    char[] reversed = new char[length];
                    getCardBackgroundColor.asBinder = 0;
                    while (getCardBackgroundColor.asBinder < length) {
                        reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                        getCardBackgroundColor.asBinder++;
                    }
                    chars = reversed;
                }
                // Runs last. It subtracts shift from every char, so a shift of 1 turns 'b' into
                // 'a'.
                if (shift > 0) {
                    getCardBackgroundColor.asBinder = 0;
                    while (getCardBackgroundColor.asBinder < length) {
                        chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - shift);
                        getCardBackgroundColor.asBinder++;
                    }
                }
                str = new String(chars);
            }
            return str;
        }
    }
}
