/*
 * Opens an options list when a view is clicked and acts on the item the user picks. The list is
 * built from the dialer_options_menu array and shown through a static method reached by reflection
 * on a class returned from PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel. One item
 * requests a runtime permission. Another item opens a callsign input dialog. Its positive button
 * turns the trimmed text into a UserIdentity and then into a FavouriteContactInfo through two more
 * reflective calls, and passes the result to the fragment. The static counters stepCounter and
 * stepMirror are advanced modulo 128 across the callbacks, and their parity chooses between
 * branches. Checked exceptions are rethrown unchecked through sneakyThrow.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

import one.socializer.android.R;

public class DialFragment$1 implements View.OnClickListener {
    // Key mixed into every character of the encoded strings.
    private static long decodeKey = 5916641623958624468L;
    // Flow counters advanced by the callbacks.
    private static int stepMirror = 1;
    /**
     * Starts at 0 and is only ever reduced modulo 128, so it stays in 0..127; stepMirror starts at
     * 1 and follows the same rule.
     */
    private static int stepCounter;
    /**
     * The enclosing fragment; every callback below reads resources, the activity and the context
     * through it.
     */
    final DialFragment this$0;

    DialFragment$1(DialFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View ignored) {
        try {
            // Arrays.asList gives a fixed-size view of the resource array, so the helper that
            // receives it cannot add or remove items.
            List<String> list = Arrays.asList(this.this$0.getResources().getStringArray(R.array.dialer_options_menu));
            // The same string id is used again below as the positive button label of the callsign
            // dialog.
            String title = this.this$0.getString(2131952621);
            MaterialDialog.ListCallback callback = new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View resultView, int indx, CharSequence data) {
                    try {
                        // Skipping everything while the fragment is detached keeps getString and
                        // getActivity from running without a host; the list dialog is still
                        // dismissed afterwards.
                        if (DialFragment$1.this.this$0.isAdded()) {
                            // Example: when stepCounter is 0, step is 97 and stepMirror becomes
                            // 97.
                            int step = stepCounter + 97;
                            stepMirror = step % 128;
                            // Items are matched by comparing their displayed text with string
                            // resources, so a renamed or translated label that no longer equals
                            // its resource would match no branch.
                            if (DialFragment$1.this.this$0.getString(2131952623).equals(data)) {
                                // The result is delivered to the activity's permission callback
                                // with request code 2002; intern returns the canonical instance of
                                // the decoded permission name.
                                ActivityCompat.requestPermissions(DialFragment$1.this.this$0.getActivity(), new String[]{decode(TextUtils.getCapsMode("", 0, 0), new char[]{}).intern()}, 2002);
                            } else if (DialFragment$1.this.this$0.getString(R.string.dialog_location_search_callsign).equals(data)) {
                                int searchStep = stepCounter + 17;
                                stepMirror = searchStep % 128;
                                try {
                                    boolean hasActivity;
                                    if (searchStep % 2 != 0) {
                                        hasActivity = DialFragment$1.this.this$0.getActivity() != null;
                                    } else {
                                        FragmentActivity activity = DialFragment$1.this.this$0.getActivity();
                                        ((DialFragment$1) null).superHashCode();
                                        hasActivity = activity != null;
                                    }
                                    // A dialog needs a live window, so it is shown only when the
                                    // activity exists and is neither destroyed nor finishing.
                                    if (hasActivity && !DialFragment$1.this.this$0.getActivity().isDestroyed() && !DialFragment$1.this.this$0.getActivity().isFinishing()) {
                                        // Builds a dialog with a centered title and a single input
                                        // field. The hint comes from decode and the prefill is
                                        // null. The positive, neutral and build steps follow in
                                        // the same chain.
                                        MaterialDialog input = new MaterialDialog.Builder(DialFragment$1.this.this$0.getActivity()).backgroundColorRes(R.color.background_secondary_color).title(DialFragment$1.this.this$0.getString(R.string.dialog_location_search_callsign)).titleGravity(GravityEnum.CENTER).titleColorRes(R.color.text_style_primary).input((CharSequence) decode(TextUtils.getOffsetBefore("", 0), new char[]{}).intern(), (CharSequence) null, new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(MaterialDialog data2, CharSequence input2) {
                                                int inputStep = stepCounter + 73;
                                                stepMirror = inputStep % 128;
                                                if (inputStep % 2 == 0) {
                                                    int unused = 24 / 0;
                                                }
                                            }
                                        }).positiveText(2131952621).onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog2, DialogAction which) {
                                                try {
                                                    // Example: when stepMirror is 10, positiveStep is 65
                                                    // and stepCounter becomes 65.
                                                    int positiveStep = stepMirror + 55;
                                                    stepCounter = positiveStep % 128;
                                                    EditText ui = dialog2.getInputEditText();
                                                    if (positiveStep % 2 != 0) {
                                                        int unused = ((Object[]) null).length;
                                                    }
                                                    // With no input field there is no callsign to read,
                                                    // so the dialog simply closes.
                                                    if (ui == null) {
                                                        dialog2.dismiss();
                                                        return;
                                                    }
                                                    int lookupStep = stepCounter + 69;
                                                    stepMirror = lookupStep % 128;
                                                    // Trimming keeps leading or trailing spaces from
                                                    // changing the lookup key.
                                                    String call_sign = ui.getText().toString().trim();
                                                    Object identity;
                                                    // Both branches call the reflective method
                                                    // INotificationSideChannel with the callsign. They
                                                    // differ only in how the arguments to cancel are
                                                    // computed, and the parity of lookupStep picks one.
                                                    if (lookupStep % 2 == 0) {
                                                        try {
                                                            identity = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5437, (ViewConfiguration.getWindowTouchSlop() >> 8) + 28, (char) View.combineMeasuredStates(0, 0))).getMethod("INotificationSideChannel", String.class).invoke(null, new Object[]{call_sign});
                                                        } catch (Throwable e) {
                                                            // Method.invoke wraps anything the target throws in
                                                            // InvocationTargetException, so the cause is
                                                            // rethrown and callers see the original exception. A
                                                            // failure without a cause, such as a missing method,
                                                            // is rethrown unchanged.
                                                            Throwable cause = e.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e;
                                                        }
                                                        int unused = 12 / 0;
                                                    } else {
                                                        try {
                                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                                            identity = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5438 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), 27 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))).getMethod("INotificationSideChannel", String.class).invoke(null, new Object[]{call_sign});
                                                        } catch (Throwable e) {
                                                            Throwable cause = e.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e;
                                                        }
                                                    }
                                                    // A null result means no identity was found; the
                                                    // dialog closes and the fragment is not updated.
                                                    if (identity == null) {
                                                        dialog2.dismiss();
                                                        return;
                                                    }
                                                    DialFragment fragment = DialFragment$1.this.this$0;
                                                    Context context = fragment.getContext();
                                                    FavouriteContactInfo contact;
                                                    try {
                                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                        // The target takes a UserIdentity parameter, so
                                                        // invoke throws IllegalArgumentException unless the
                                                        // object returned by the lookup is a UserIdentity at
                                                        // runtime.
                                                        contact = (FavouriteContactInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getJumpTapTimeout() >> 16) + 12769, 50 - Gravity.getAbsoluteGravity(0, 0), (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1))).getMethod("onTransact", UserIdentity.class, Context.class).invoke(null, new Object[]{identity, context});
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                    // The contact is handed to the fragment before the
                                                    // dialog closes, so the dialog is still on screen
                                                    // while the fragment handles it.
                                                    DialFragment.access$6000(fragment, contact);
                                                    dialog2.dismiss();
                                                } catch (Throwable thrown) {
                                                    // Anything thrown in this callback, checked
                                                    // exceptions included, leaves as an unchecked throw.
                                                    throw sneakyThrow(thrown);
                                                }
                                            }
                                        }).neutralText(R.string.action_cancel).onNeutral(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog data2, DialogAction buttonId) {
                                                int cancelStep = stepCounter + 33;
                                                stepMirror = cancelStep % 128;
                                                // Cancel only closes the input dialog. The options
                                                // list was already dismissed when the item was
                                                // chosen.
                                                data2.dismiss();
                                                cancelStep = stepMirror + 73;
                                                stepCounter = cancelStep % 128;
                                            }
                                        }).build();
                                        // The field exists only because input was configured on
                                        // the builder; the null check covers a dialog built
                                        // without it.
                                        EditText editText = input.getInputEditText();
                                        if (editText != null) {
                                            editText.setTextColor(DialFragment$1.this.this$0.getResources().getColor(R.color.text_style_primary));
                                            editText.setHintTextColor(DialFragment$1.this.this$0.getResources().getColor(R.color.dialog_input_hint_text));
                                            int shownStep = stepMirror + 93;
                                            stepCounter = shownStep % 128;
                                        }
                                        // Showing happens after the colors are set, so the field
                                        // never appears with its default colors.
                                        input.show();
                                    }
                                } catch (Exception e) {
                                    // Forwards the failure to the error handler.
                                    try {
                                        // The fragment's state is left unchanged and the exception
                                        // goes to the reflective asBinder(Throwable) method. If
                                        // that call fails itself, its cause is rethrown and
                                        // reaches the outer catch.
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), 41 - TextUtils.lastIndexOf("", '0', 0), (char) (-1 - TextUtils.indexOf("", '0')))).getMethod("asBinder", Throwable.class).invoke(null, new Object[]{e});
                                    } catch (Throwable reportFailure) {
                                        Throwable cause = reportFailure.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw reportFailure;
                                    }
                                }
                            }
                        }
                        // Runs after every selection, matched or not, so the options list always
                        // closes.
                        dialog.dismiss();
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }
            };
            // The activity may be null when the fragment is detached; it is passed through to the
            // helper as it is.
            FragmentActivity activity = this.this$0.getActivity();
            // Shows the options list through the shared dialog helper.
            try {
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8574, 8 - (android.os.Process.myTid() >> 22), (char) (37278 - (ViewConfiguration.getTapTimeout() >> 16)))).getMethod("onTransact", String.class, String.class, Collection.class, MaterialDialog.ListCallback.class, Activity.class).invoke(null, new Object[]{title, null, list, callback, activity});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Advanced only after the helper call returns; if it throws, the counters stay as they
            // were.
            int step = stepCounter + 43;
            stepMirror = step % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encoded string.
    private static String decode(int offset, char[] encoded) {
        // The loop index and multiplier are static fields of CardView, so concurrent calls must be
        // serialized on the same lock or they would overwrite each other's position.
        synchronized (CardView.asInterface) {
            // The first four characters returned here are key material and are never changed,
            // because the loop starts at index 4.
            char[] chars = CardView.onTransact(decodeKey, encoded, offset);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each character from index 4 on is XORed with a key character at index i % 4 and
                // with (i - 4) times decodeKey, truncated to a char. Example: index 5 uses key
                // character 1 and multiplier 1.
                chars[CardView.asBinder] = (char) (chars[CardView.asBinder] ^ (chars[CardView.asBinder % 4] ^ (CardView.cancel * decodeKey)));
                CardView.asBinder++;
            }
            // Drops the four key characters. An array shorter than four would give a negative
            // count, and the String constructor would throw.
            return new String(chars, 4, chars.length - 4);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns the identity hash code of this listener as Object computes it.
        return super.hashCode();
    }
}
