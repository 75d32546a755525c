/*
 * Handles a choice in a list dialog opened from the contact details fragment by comparing the
 * chosen item's text with string resources. One choice builds an intent whose action, data URI and
 * two extras come from decode, fills resource text with the app name, and starts it; a failure
 * there goes to a handler class looked up by reflection. Another choice asks the fragment for a
 * user identity and passes the result to its handleIdentity. Any throwable that escapes the
 * selection is rethrown unchecked through sneakyThrow.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

import tgio.rncryptor.R;

public class ContactDetailsFragment$1 implements MaterialDialog.ListCallback {
    /**
     * Subtracted from every char in decode along with the caller's offset, so the net shift per
     * char is offset minus 108.
     */
    private static final int KEY_OFFSET = 108;

    /**
     * The fragment whose strings, activity launch and identity request this callback uses; it is
     * set once by the constructor.
     */
    final ContactDetailsFragment fragment;

    ContactDetailsFragment$1(ContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        try {
            // A detached fragment can no longer serve getString or startActivity, so the dialog is
            // only closed.
            if (!fragment.isAdded()) {
                dialog.dismiss();
                return;
            } else if (text.equals(this.fragment.getString(2131952426))) {
                try {
                    Intent intent = new Intent(decode(true, 202 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.alpha(0) + 19, new char[0], 28 + KeyEvent.getDeadChar(0, 0)).intern());
                    intent.setData(Uri.parse(decode(false, 209 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), 2 + (ViewConfiguration.getLongPressTimeout() >> 16), new char[0], 8 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern()));
                    // Both replace calls substitute the same resource string, while replaceAll
                    // reads its decoded first argument as a regular expression, not literal text.
                    intent.putExtra(decode(true, 204 + TextUtils.indexOf("", "", 0, 0), 25 - sign(TypedValue.complexToFloat(0)), new char[0], 26 - Long.signum(android.os.Process.getElapsedCpuTime())).intern(), this.fragment.getString(2131952428).replace(decode(true, 208 + TextUtils.indexOf("", '0', 0), 2 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[0], 33 - View.resolveSize(0, 0)).intern(), this.fragment.getString(2131951728)).replace(decode(true, 206 - Color.alpha(0), 19 - Long.signum(android.os.Process.getElapsedCpuTime()), new char[0], 32 - View.MeasureSpec.getMode(0)).intern(), this.fragment.getString(2131951728)).replaceAll(decode(false, TextUtils.lastIndexOf("", '0', 0) + 200, 2 - ExpandableListView.getPackedPositionChild(0L), new char[0], 7 - sign(CdmaCellLocation.convertQuartSecToDecDegrees(0))).intern(), this.fragment.getString(R.string.app_name)));
                    intent.putExtra(decode(true, 201 + (ViewConfiguration.getFadingEdgeLength() >> 16), 2 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[0], 28 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), this.fragment.getString(2131952427).replaceAll(decode(false, (ViewConfiguration.getTapTimeout() >> 16) + 199, 2 + sign(ViewConfiguration.getScrollFriction()), new char[0], 6 + sign(ViewConfiguration.getScrollFriction())).intern(), this.fragment.getString(R.string.app_name)));
                    this.fragment.startActivity(intent);
                } catch (Exception e) {
                    // Hands the failure to a handler class resolved at runtime
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(sign(ViewConfiguration.getScrollFriction()) + 12208, 42 - TextUtils.indexOf("", "", 0), (char) (ViewConfiguration.getTouchSlop() >> 8))).getMethod("asBinder", Throwable.class).invoke(null, e);
                    } catch (Throwable th) {
                        // Reflection wraps an exception thrown inside the invoked method, so its
                        // cause is rethrown when present; otherwise the lookup or invocation
                        // failure itself propagates.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
            } else if (text.equals(this.fragment.getString(2131952429))) {
                // The lambda forwards the identity delivered to the callback straight to
                // handleIdentity.
                this.fragment.requestIdentity((UserIdentity result) -> this.fragment.handleIdentity(result), true);
            }
            // Reached after either branch, or when no item matches, so the dialog closes unless an
            // exception escapes first.
            dialog.dismiss();
        } catch (Throwable th) {
            // sneakyThrow rethrows checked throwables without declaring them; its RuntimeException
            // return type only lets this line compile as a throw.
            throw sneakyThrow(th);
        }
    }

    /**
     * NaN is neither greater than nor equal to zero, so it yields -1; negative zero equals zero
     * and yields 0.
     */
    private static int sign(float value) {
        return value > 0.0F ? 1 : value == 0.0F ? 0 : -1;
    }

    private static int sign(double value) {
        return value > 0.0 ? 1 : value == 0.0 ? 0 : -1;
    }

    // Decodes an obfuscated string: shifts every char, then optionally rotates and reverses the result.
    private static String decode(boolean reverse, int offset, int rotation, char[] data, int length) {
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            // Reads the first length chars of data, shifts each by offset minus 108, and the char
            // cast wraps the sum modulo 65536.
            decoded[index] = (char) (data[index] + offset - KEY_OFFSET);
        }
        // Rotation moves the first rotation chars to the end: "abcde" with rotation 2 becomes
        // "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        // Reversal runs after rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = decoded[length - index - 1];
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
