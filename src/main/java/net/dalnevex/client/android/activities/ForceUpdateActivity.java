/*
 * Shows a screen asking the user to update the app, with its text chosen by two boolean checks.
 * onCreate first hands the activity to a static method found by reflection, then reads a Boolean
 * flag the same way. The flag, or else a second static check, selects one of three text sets. Only
 * in the last case is a click listener attached: it opens an intent built from the package name
 * and falls back to a second intent if no activity can handle the first. The button is shown only
 * when a listener is present.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.lang.reflect.Method;

import o.CustomTabsSession;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.SafeJobServiceEngineImpl$WrapperWorkItem;
import o.launchAsTrustedWebActivity;

import one.socializer.android.R;

public class ForceUpdateActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(2131558445);

            try {
                Object[] initArgs = new Object[]{this};
                // The class comes from cancel with three arguments computed from system values;
                // the target method is static, so invoke gets null as its receiver.
                Class initClass = (Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getPressedStateDuration() >> 16) + 12185, 10 - android.os.Process.getGidForName(""), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                Method method = initClass.getMethod("INotificationSideChannel", new Class[]{Activity.class});
                method.invoke(null, initArgs);
            } catch (Throwable thrown) {
                // Reflection wraps exceptions thrown by the called method, so the cause is
                // rethrown to surface the original error; a failure with no cause is rethrown as
                // it is.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            TextView txtDescription = (TextView) findViewById(R.id.txt_description);
            TextView txtTitle = (TextView) findViewById(R.id.txt_title);

            boolean isHardForce = false;
            Button button = (Button) findViewById(R.id.btn_update_app_now);

            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float pointLength = PointF.length(0.0F, 0.0F);
                Class flagClass = (Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 28 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                Method flagMethod = flagClass.getMethod("getExtras");
                // The cast unboxes the returned Boolean, and the result picks which of the three
                // text sets below is used.
                isHardForce = (Boolean) flagMethod.invoke(null);
            } catch (Throwable thrown) {
                Throwable cause2 = thrown.getCause();
                if (cause2 != null) {
                    throw cause2;
                }
                throw thrown;
            }

            if (isHardForce) {
                txtDescription.setText(getString(2131953433));
                txtTitle.setText(getString(2131952795));
            } else if (SafeJobServiceEngineImpl$WrapperWorkItem.INotificationSideChannel$Stub()) {
                // Reached only when the flag is false and the static check returns true; it keeps
                // the same title as the first branch, changes only the description, and attaches
                // no listener.
                txtDescription.setText(getString(2131953432));
                txtTitle.setText(getString(2131952795));
            } else {
                // The description is formatted with the app name as its argument, and this is the
                // only branch that registers a click listener.
                txtDescription.setText(getString(2131952988, getString(tgio.rncryptor.R.string.app_name)));
                button.setOnClickListener(new View.OnClickListener() {
                    private static int counterState;
                    private static int counterSeed = 1;
                    private static int keyInt;
                    private static char keyChar;
                    private static long key = -8977783876789670676L;

                    public void onClick(View v) {

                        // The package name is appended to a decoded prefix to form the URI passed
                        // with a decoded action.
                        final String appPackageName = getPackageName();
                        try {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            String uriPrefix = decode(new char[]{}, new char[]{}, ViewConfiguration.getWindowTouchSlop() >> 8, new char[]{}, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)).intern();
                            StringBuilder builder = new StringBuilder(uriPrefix);
                            String action = decode(new char[]{}, new char[]{}, -1 - android.os.Process.getGidForName(""), new char[]{}, (char) (13928 - Color.green(0))).intern();
                            ForceUpdateActivity.this.startActivity(new Intent(action, Uri.parse(builder.append(appPackageName).toString())));
                            int next = counterSeed + 61;
                            counterState = next % 128;
                            int parity = next % 2;
                        } catch (ActivityNotFoundException e) {
                            // If no activity handles the first intent, a second action and prefix
                            // are decoded and tried; an exception from this second start is not
                            // caught here and escapes onClick.
                            float complexToFloat = TypedValue.complexToFloat(0);
                            String action = decode(new char[]{}, new char[]{}, ViewConfiguration.getMaximumFlingVelocity() >> 16, new char[]{}, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13928)).intern();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            String uriPrefix = decode(new char[]{}, new char[]{}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, new char[]{}, (char) TextUtils.getTrimmedLength("")).intern();
                            ForceUpdateActivity.this.startActivity(new Intent(action, Uri.parse(new StringBuilder(uriPrefix).append(appPackageName).toString())));
                        }
                    }

                    // Decodes an obfuscated string; the shared state in launchAsTrustedWebActivity is guarded by its lock.
                    private static String decode(char[] second, char[] first, int offset, char[] encoded, char seed) {
                        String decoded;
                        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
                            // The working arrays are clones, so the caller's arrays are never
                            // changed by the mixing below.
                            char[] firstCopy = (char[]) first.clone();
                            char[] secondCopy = (char[]) second.clone();
                            // The seed is XORed into the first state element and the offset is
                            // added to the third, so different arguments give different keystreams
                            // from the same arrays.
                            firstCopy[0] = (char) (firstCopy[0] ^ seed);
                            secondCopy[2] = (char) (secondCopy[2] + ((char) offset));
                            int length = encoded.length;
                            char[] out = new char[length];
                            // The loop index and a temporary value live in shared static fields,
                            // so they are reset here under the lock to keep concurrent callers
                            // from overwriting each other.
                            launchAsTrustedWebActivity.onTransact = 0;
                            while (launchAsTrustedWebActivity.onTransact < length) {
                                // Both indexes rotate through 0 to 3; at index 0 they are 2 and 3,
                                // and at index 1 they are 3 and 0.
                                int indexNext = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                                int indexPrev = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                                // The new state value is the sum modulo 65535, and the next line
                                // stores the matching quotient as a carry.
                                launchAsTrustedWebActivity.asInterface = (char) ((secondCopy[indexNext] + (firstCopy[launchAsTrustedWebActivity.onTransact % 4] * 32718)) % 65535);
                                secondCopy[indexPrev] = (char) ((secondCopy[indexNext] + (32718 * firstCopy[indexPrev])) / 65535);
                                firstCopy[indexPrev] = launchAsTrustedWebActivity.asInterface;
                                // The long XOR result is cast to int and then to char, so only its
                                // low 16 bits reach the output.
                                out[launchAsTrustedWebActivity.onTransact] = (char) ((int) (((firstCopy[indexPrev] ^ encoded[launchAsTrustedWebActivity.onTransact]) ^ key) ^ ((long) keyInt) ^ ((long) keyChar)));
                                launchAsTrustedWebActivity.onTransact++;
                            }
                            decoded = new String(out);
                        }
                        return decoded;
                    }
                });
            }
            // This code attaches a listener only in the final branch, so only that case leaves the
            // button visible.
            button.setVisibility(button.hasOnClickListeners() ? View.VISIBLE : View.GONE);
        } catch (Throwable thrown) {
            // Every failure, including causes rethrown from the reflective calls, leaves through
            // sneakyThrow, so onCreate needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public Resources getResources() {

        // Activity.getString reads from getResources, so every getString call in onCreate resolves
        // through the object returned here.
        return CustomTabsSession.asBinder(super.getResources());
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at runtime, so checked throwables pass through
        // unwrapped; the RuntimeException return type lets callers write throw to end the flow.
        throw (T) thrown;
    }
}
