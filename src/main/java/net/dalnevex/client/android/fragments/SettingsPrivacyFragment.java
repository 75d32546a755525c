/*
 * Builds the privacy settings screen: it inflates the layout, binds a switch and three clickable
 * rows, and connects each control to operations reached by reflection. Settings are read and
 * written by resolving a Class through PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel
 * from three computed numbers, getting an instance from that class's static no-argument cancel
 * method, and then invoking a named method on that instance. Failure messages and caught
 * exceptions go to static asBinder methods of classes resolved the same way. After each
 * authorization change, updateAuthorizationLayouts re-reads a Boolean to choose which row is
 * shown. Back navigation runs through handleBackPressed, which builds a Bundle reflectively and
 * hands it to mainFragmentListener. The view fields are valid only between onCreateView and
 * onDestroyView.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.MaterialToolbar;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingLeft;
import o.getContentPaddingRight;
import o.lambda$new$1;

import one.socializer.android.R;

/**
 * Fragment for the privacy screen that relies on MainFragment for mainFragmentListener and for the
 * onBackPressed contract it overrides. Each entry point is wrapped so that any Throwable, checked
 * or not, leaves through sneakyThrow instead of being declared.
 */
public class SettingsPrivacyFragment extends MainFragment {
    /**
     * Row that opens the authorize-all password dialog. It is assigned in onCreateView and set
     * back to null in onDestroyView, and a null value is what tells updateAuthorizationLayouts
     * that no view exists.
     */
    private RelativeLayout lytAuthorizeAllFor10Min;
    /**
     * Row that revokes the authorization. It is shown only while the reflective Boolean read in
     * updateAuthorizationLayouts is true, and it follows the same null-when-no-view rule as the
     * field above.
     */
    private RelativeLayout lytCancelAuthorization;
    /**
     * Label inside the authorize row. Its text colour switches between the disabled and tertiary
     * styles to mirror the authorization state.
     */
    private TextView txtAuthorizeAllFor10Min;
    /**
     * Toolbar kept as a field so that onBackPressed and getToolbar can tell whether the view still
     * exists. It is non-null only between onCreateView and onDestroyView.
     */
    private MaterialToolbar toolbar;

    /**
     * Static counters shared by every instance and by the static helpers. Each update stores a sum
     * modulo 128, and every sum adds a positive constant to a value already in 0..127, so both
     * counters stay in 0..127. The parity of an updated value picks a branch in a few methods. The
     * counters are plain statics with no locking.
     */
    static int stateA = 0;
    static int stateB = 1;

    /**
     * Substitution table read by decodeChars, which indexes it as row * modulus + column. It is
     * therefore expected to hold modulus * modulus characters.
     */
    private static char[] alphabet = {};
    /**
     * Side length of the square table used by decodeChars. With 4, a character c maps to row c / 4
     * and column c % 4, so table indices run from 0 to 15.
     */
    private static char modulus = (char) 4;

    /**
     * First of four 16-bit round keys for decodeString. teaKey1 and teaKey2 mix into the update of
     * the second half of each pair, and teaKey3 and teaKey4 mix into the first half.
     */
    private static char teaKey1 = (char) 45815;
    private static char teaKey2 = (char) 13379;
    private static char teaKey3 = (char) 61998;
    private static char teaKey4 = (char) 25047;

    /**
     * Inflates the screen, binds the fields, sets the initial state of the switch and the rows,
     * and registers the four listeners. It returns the inflated view. Everything runs inside one
     * try, so a failed reflective read here aborts view creation through sneakyThrow.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself. Attaching it here as well would add the view twice.
            View view = inflater.inflate(R.layout.fragment_privacy_settings, container, false);

            // The switch and the deactivate row are locals because only their listeners use them
            // afterwards. The lambdas capture what they need, so nothing else has to reach them
            // after creation.
            SwitchCompat swAutoClosePrivateChat = (SwitchCompat) view.findViewById(R.id.switch_auto_close_private_chat);
            RelativeLayout lytDeactivate = (RelativeLayout) view.findViewById(R.id.lyt_deactivate);

            lytAuthorizeAllFor10Min = (RelativeLayout) view.findViewById(R.id.lyt_authorize_all_for_10_min);
            lytCancelAuthorization = (RelativeLayout) view.findViewById(R.id.lyt_cancel_authorization);

            txtAuthorizeAllFor10Min = (TextView) view.findViewById(R.id.txt_authorize_all_for_10_min);

            // This call must come after the three assignments above, because
            // updateAuthorizationLayouts does nothing while any of those fields is null. The
            // toolbar is bound later because the update does not use it.
            updateAuthorizationLayouts();

            toolbar = (MaterialToolbar) view.findViewById(R.id.topAppBar);
            // The navigation icon takes the same path as the system back button. Both end in
            // handleBackPressed, so the navigation Bundle is built in one place only.
            toolbar.setNavigationOnClickListener(v -> {
                int i = stateB + 21;
                stateA = i % 128;
                int i2 = i % 2;
                handleBackPressed();
                int i3 = stateB + 123;
                stateA = i3 % 128;
                if (i3 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            });

            // Reads the current value for the switch. The result of the static no-argument cancel
            // method of the resolved class becomes the receiver for the getter called next.
            Object privacySettings;
            try {
                float minVolume = AudioTrack.getMinVolume();
                float complexToFloat = TypedValue.complexToFloat(0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The cast treats the helper's result as a Class. getMethod with a null parameter
                // list selects the no-argument cancel, and invoke with a null receiver works only
                // because that method is static.
                privacySettings = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7746,
                        27 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) (53524 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                        .getMethod("cancel", null).invoke(null, null);
            } catch (Throwable e) {
                // Reflective calls: rethrow the original exception of the invoked method
                Throwable cause = e.getCause();
                // Method.invoke wraps a failure of the called method in InvocationTargetException,
                // so its cause is the exception worth propagating. A Throwable without a cause,
                // such as a lookup failure, is rethrown as it is. The same pattern follows every
                // reflective call in this file.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean autoClosePrivateChat;
            try {
                // Worked example: View.MeasureSpec.getSize(0) is 0, TextUtils.lastIndexOf on an
                // empty string is -1, and Color.red(0) is 0. The arguments therefore come to
                // (7746, 26 + 1 = 27, 53525), the same triple as the lookup above. cancelAll() is
                // called on the instance read above, and its Boolean result is unboxed.
                autoClosePrivateChat = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        View.MeasureSpec.getSize(0) + 7746, 26 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (Color.red(0) + 53525)))
                        .getMethod("cancelAll", null).invoke(privacySettings, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The checked state is set before the listener is registered. If the order were
            // reversed, the initial setChecked would run the listener and write the value that was
            // just read back to storage.
            swAutoClosePrivateChat.setChecked(autoClosePrivateChat);
            // Writes every toggle straight through to storage. There is no confirmation and no
            // undo.
            swAutoClosePrivateChat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    int i = stateB + 97;
                    stateA = i % 128;
                    int i2 = i % 2;
                    Object settings;
                    try {
                        int classId = (ViewConfiguration.getJumpTapTimeout() >> 16) + 7746;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // The instance is fetched again on every toggle instead of reusing the
                        // privacySettings local read during view creation.
                        settings = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                28 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (53525 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))))
                                .getMethod("cancel", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // isChecked is autoboxed into the argument array. getMethod is asked for
                        // boolean.class, and invoke unboxes the value again for that primitive
                        // parameter.
                        Object[] args = {isChecked};
                        // Window touch slop shifted right by 8 contributes nothing for small slop
                        // values, so the class argument stays at 7746. This matches the lookup
                        // just above.
                        int classId = 7746 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 26,
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 53525)))
                                .getMethod("cancel", boolean.class).invoke(settings, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int i3 = stateA + 29;
                    stateB = i3 % 128;
                    int i4 = i3 % 2;
                } catch (Throwable t) {
                    // The listener interface cannot throw checked exceptions. sneakyThrow lets the
                    // Throwable rethrown by the inner blocks escape anyway, and the throw keyword
                    // keeps the compiler's flow analysis satisfied.
                    throw sneakyThrow(t);
                }
            });

            // Asks for the account password and, if it is accepted, switches on authorization and
            // refreshes the rows. The dialog is built and shown only while the activity is alive.
            lytAuthorizeAllFor10Min.setOnClickListener(v -> {
                try {
                    // getActivity() is null while the fragment is detached. Showing a dialog on a
                    // destroyed or finishing activity fails because its window is gone, so the row
                    // click does nothing in those states.
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        try {
                            // Builds a centred password dialog from theme colours. The input field
                            // uses a masked password variation, there is one confirm button, and a
                            // neutral cancel button only dismisses the dialog.
                            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                                    .backgroundColorRes(R.color.background_secondary_color)
                                    .title(getString(R.string.password_confirmation))
                                    .titleGravity(GravityEnum.CENTER)
                                    .titleColorRes(R.color.text_style_primary)
                                    .content(getString(R.string.to_which_time_you_want_to_authorize_all_users_messages))
                                    .contentGravity(GravityEnum.CENTER)
                                    .contentColorRes(R.color.text_style_primary)
                                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                                    .input(getString(R.string.password), null, new MaterialDialog.InputCallback() {
                                                // The input callback is empty. It is needed only to
                                                // enable the input field, because the
                                                // positive-button handler reads the text itself
                                                // through getInputEditText.
                                                @Override
                                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                }
                                            }
                                    )
                                    .positiveText(R.string.confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        // Verifies the typed password against the stored value. On
                                        // a match it turns authorization on; otherwise it reports
                                        // an authentication failure. The dialog is dismissed at
                                        // the end in every outcome that does not leave through
                                        // sneakyThrow.
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            try {
                                                // The input field is read at click time instead of
                                                // keeping the text from onInput. That way the
                                                // handler always sees exactly what is in the field
                                                // when confirm is pressed.
                                                EditText inputEditText = dialog.getInputEditText();
                                                // The activity state is checked again here because
                                                // it may have been destroyed or started finishing
                                                // while the dialog was open. In that case nothing is
                                                // verified, and the dialog is just dismissed.
                                                if (inputEditText != null && getActivity() != null
                                                        && !getActivity().isDestroyed()
                                                        && !getActivity().isFinishing()) {
                                                    // trim() removes leading and trailing whitespace. An
                                                    // entry made only of spaces becomes empty and is
                                                    // treated as a failed password.
                                                    String password = inputEditText.getText().toString().trim();
                                                    try {
                                                        // accepted starts false and is set to true only on a
                                                        // full match. An empty entry, a mismatch, or a null
                                                        // stored value all end in the failure message below.
                                                        boolean accepted = false;
                                                        // An empty password skips all reflective calls and
                                                        // goes straight to the failure message.
                                                        if (!TextUtils.isEmpty(password)) {
                                                            Object settings;
                                                            try {
                                                                // Worked example: TextUtils.indexOf("", '0') is -1,
                                                                // so the first argument is 7745 + 1 = 7746.
                                                                // lastIndexOf on an empty string gives 53526 - 1 =
                                                                // 53525. This resolves the same triple as the reads
                                                                // in onCreateView.
                                                                settings = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7745
                                                                        - TextUtils.indexOf("", '0'),
                                                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27,
                                                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 53526)))
                                                                        .getMethod("cancel", null).invoke(null, null);
                                                            } catch (Throwable e) {
                                                                Throwable cause = e.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e;
                                                            }
                                                            String encodedPassword;
                                                            try {
                                                                // The trimmed password is passed to cancel(String)
                                                                // on the instance just fetched. The String it
                                                                // returns is what gets compared with the stored
                                                                // value.
                                                                Object[] args = {password};
                                                                encodedPassword = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746
                                                                        - View.getDefaultSize(0, 0),
                                                                        android.os.Process.getGidForName("") + 28,
                                                                        (char) (53525 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                                                                        .getMethod("cancel", String.class).invoke(settings, args);
                                                            } catch (Throwable e) {
                                                                Throwable cause = e.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e;
                                                            }
                                                            Object account;
                                                            try {
                                                                // A second instance is fetched from the same static
                                                                // cancel. It is the receiver of
                                                                // INotificationSideChannel(), which supplies the
                                                                // stored value.
                                                                account = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746
                                                                        - (ViewConfiguration.getScrollBarSize() >> 8),
                                                                        26 - TextUtils.lastIndexOf("", '0', 0),
                                                                        (char) (53525 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                                                        .getMethod("cancel", null).invoke(null, null);
                                                            } catch (Throwable e) {
                                                                Throwable cause = e.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e;
                                                            }
                                                            Object storedPassword;
                                                            try {
                                                                // AndroidCharacter.getMirror('0') returns '0' (48)
                                                                // because that digit has no mirror. The second
                                                                // argument is therefore 48 - 21 = 27, the same as
                                                                // the other lookups.
                                                                storedPassword = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746
                                                                        - View.MeasureSpec.getMode(0),
                                                                        AndroidCharacter.getMirror('0') - 21,
                                                                        (char) (53525 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                                                                        .getMethod("INotificationSideChannel", null).invoke(account, null);
                                                            } catch (Throwable e) {
                                                                Throwable cause = e.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e;
                                                            }
                                                            // equals is called on the freshly produced String. A
                                                            // null stored value therefore gives false instead of
                                                            // throwing. The comparison is exact and
                                                            // case-sensitive.
                                                            if (encodedPassword.equals(storedPassword)) {
                                                                Object authorization;
                                                                try {
                                                                    // getCapsMode on an empty string is 0, and a
                                                                    // positive zoom-controls timeout adds 1 to 53524.
                                                                    // The class resolved is the one that all the
                                                                    // settings lookups here use.
                                                                    int classId = TextUtils.getCapsMode("", 0, 0) + 7746;
                                                                    int classLength = View.MeasureSpec.getSize(0) + 27;
                                                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                                    authorization = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                                                            classLength,
                                                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                                            + 53524))).getMethod("cancel", null).invoke(null, null);
                                                                } catch (Throwable e) {
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                                // AudioAttributesCompatParcelizer() is called on the
                                                                // fetched instance to switch the authorization on.
                                                                // Its return value is ignored.
                                                                try {
                                                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop()
                                                                            >> 16) + 7746, 27 - View.MeasureSpec.getMode(0),
                                                                            (char) (53525 - (KeyEvent.getMaxKeyCode() >> 16))))
                                                                            .getMethod("AudioAttributesCompatParcelizer", null)
                                                                            .invoke(authorization, null);
                                                                } catch (Throwable e) {
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                                // The rows are refreshed through the static helper
                                                                // because this code runs inside an anonymous
                                                                // callback class. The helper re-reads the state so
                                                                // that the cancel row appears right away.
                                                                refreshAuthorizationLayouts(SettingsPrivacyFragment.this);
                                                                // This is set only after the state change and the
                                                                // refresh have both succeeded. If either throws, the
                                                                // catch block below reports the error and no failure
                                                                // message is shown.
                                                                accepted = true;
                                                            }
                                                        }
                                                        // Reached for an empty entry or a mismatch. It shows
                                                        // an authentication-failed message through a static
                                                        // asBinder(String, String, Activity) that is called
                                                        // with a null receiver.
                                                        if (!accepted) {
                                                            String title = getString(R.string.authentication_failed);
                                                            String message = getString(R.string.password_is_incorrect);
                                                            FragmentActivity activity = getActivity();
                                                            try {
                                                                Object[] args = {title, message, activity};
                                                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8575
                                                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                                                        8 - TextUtils.getCapsMode("", 0, 0),
                                                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37278)))
                                                                        .getMethod("asBinder", String.class, String.class, Activity.class)
                                                                        .invoke(null, args);
                                                            } catch (Throwable e) {
                                                                Throwable cause = e.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e;
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        // Any Exception raised while checking the password,
                                                        // including one unwrapped from a reflective call, is
                                                        // handed to a static asBinder(Throwable) instead of
                                                        // ending the callback. An Error does not match this
                                                        // catch and leaves through sneakyThrow.
                                                        try {
                                                            Object[] args = {e};
                                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                            // complexToFraction(0, 0, 0) is 0, indexOf on an
                                                            // empty string is -1, and a positive timeout gives 1
                                                            // - 1 = 0. The triple is therefore (12209, 42, 0),
                                                            // the same one the other error reports use.
                                                            int classId = 12209 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                                            int classLength = TextUtils.indexOf("", '0', 0, 0) + 43;
                                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                                                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                                                        } catch (Throwable e1) {
                                                            // If the error report itself fails, its cause is
                                                            // rethrown and leaves through sneakyThrow. In that
                                                            // case the dismiss below is skipped.
                                                            Throwable cause = e1.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e1;
                                                        }
                                                    }
                                                }
                                                // Dismissal comes after verification whatever the
                                                // outcome. A wrong password closes the dialog, and
                                                // the failure message is shown separately.
                                                dialog.dismiss();
                                            } catch (Throwable t) {
                                                throw sneakyThrow(t);
                                            }
                                        }
                                    })
                                    .neutralText(R.string.cancel)
                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                        // Cancel closes the dialog without reading the input or
                                        // touching any state.
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .build();

                            // The input field exists only after build(), so its colours can be set
                            // only here. When the field is missing, the default colours are kept.
                            EditText inputEditText = dialog.getInputEditText();
                            if (inputEditText != null) {
                                int i = stateB + 5;
                                stateA = i % 128;
                                int i2 = i % 2;
                                // The single-argument getColor reads the colours from the
                                // fragment's resources with no theme applied.
                                inputEditText.setTextColor(getResources().getColor(R.color.text_style_primary));
                                inputEditText.setHintTextColor(getResources().getColor(R.color.dialog_input_hint_text));
                            }
                            // The dialog is shown only after its text colours are set, so it never
                            // appears with default colours first.
                            dialog.show();
                        } catch (Exception e) {
                            // Builder or show failures, for example after the activity has started
                            // to finish, are reported through the same static asBinder(Throwable)
                            // as verification errors.
                            try {
                                Object[] args = {e};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.getDefaultSize(0,
                                        0) + 12209, 42 - View.resolveSizeAndState(0, 0, 0),
                                        (char) KeyEvent.getDeadChar(0, 0))).getMethod("asBinder", Throwable.class)
                                        .invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                    }
                    // The shared counter is advanced after each click, whether or not a dialog was
                    // shown.
                    int i3 = stateA + 29;
                    stateB = i3 % 128;
                    if (i3 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            // Revokes the authorization without asking for a password, then refreshes the rows.
            // Both parity branches fetch the instance, call asInterface() on it, and call
            // updateAuthorizationLayouts.
            lytCancelAuthorization.setOnClickListener(v -> {
                try {
                    // The branch is chosen by the parity of stateA + 55. For example, stateA = 1
                    // gives 56, which is even, and selects the first branch.
                    int i = stateA + 55;
                    stateB = i % 128;
                    if (i % 2 == 0) {
                        Object authorization;
                        try {
                            // resolveSize(0, 0) and getAbsoluteGravity(0, 0) are both 0. The
                            // lookup therefore reaches the same settings class, and its static
                            // cancel supplies the receiver.
                            authorization = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746
                                    - (ViewConfiguration.getEdgeSlop() >> 16), 27 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (View.resolveSize(0, 0) + 53525))).getMethod("cancel", null)
                                    .invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // A positive elapsed CPU time adds 1 to 7745, and getOffsetAfter("",
                            // 0) is 0. The arguments stay at (7746, 27, 53525).
                            int classId = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7745;
                            int classLength = 27 - TextUtils.getOffsetAfter("", 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 53524)))
                                    .getMethod("asInterface", null).invoke(authorization, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The refresh hides the cancel row and re-enables the authorize row once
                        // the Boolean reads false.
                        updateAuthorizationLayouts();
                        int length = ((Object[]) null).length;
                    } else {
                        // Same revoke sequence as the other branch, with different platform terms
                        // that come to the same lookup numbers.
                        Object authorization;
                        try {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            authorization = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtimeNanos
                                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7745,
                                    ExpandableListView.getPackedPositionGroup(0L) + 27, (char) (53525 - Color.blue(0))))
                                    .getMethod("cancel", null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7747
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 27,
                                    (char) (View.combineMeasuredStates(0, 0) + 53525))).getMethod("asInterface", null)
                                    .invoke(authorization, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The rows are refreshed only after asInterface() returns. If it throws,
                        // the layout keeps showing the previous state.
                        updateAuthorizationLayouts();
                    }
                    // The counter is advanced after the click has been handled.
                    int i2 = stateB + 113;
                    stateA = i2 % 128;
                    int i3 = i2 % 2;
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            // Asks for the password and, if it is long enough, passes its encoded form on for
            // deactivation, refreshes the rows and navigates back. Nothing happens while the
            // activity is missing, destroyed or finishing.
            lytDeactivate.setOnClickListener(v -> {
                try {
                    int i = stateB + 125;
                    stateA = i % 128;
                    int i2 = i % 2;
                    // A null activity skips everything. The two branches below differ only in how
                    // the destroyed check is written.
                    if (getActivity() != null) {
                        int i3 = stateA + 21;
                        stateB = i3 % 128;
                        if (i3 % 2 == 0) {
                            boolean destroyed = getActivity().isDestroyed();
                            int length = ((Object[]) null).length;
                            if (destroyed) {
                                return;
                            }
                        } else if (getActivity().isDestroyed()) {
                            return;
                        }
                        // Finishing is checked after the destroyed check in either branch. Only an
                        // activity that is attached, not destroyed and not finishing gets the
                        // dialog.
                        if (!getActivity().isFinishing()) {
                            try {
                                // Password dialog for deactivation. inputRange(6, -1, ...) sets a
                                // minimum of 6 characters with no maximum and uses the warning
                                // colour when the entry is out of range. The click handler repeats
                                // the length check on the trimmed text.
                                MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                                        .backgroundColorRes(R.color.background_secondary_color)
                                        .title(getString(R.string.password))
                                        .titleGravity(GravityEnum.CENTER)
                                        .titleColorRes(R.color.text_style_primary)
                                        .content(getString(R.string.please_enter_your_password_to_deactivate_your_account_and_all_your_data_will_be_deleted))
                                        .contentGravity(GravityEnum.CENTER)
                                        .contentColorRes(R.color.text_style_primary)
                                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                                        .inputRange(6, -1, getResources().getColor(R.color.warning_color))
                                        .input(getString(R.string.password), null, new MaterialDialog.InputCallback() {
                                                    // Empty callback, present only so that the input
                                                    // field is enabled. The text is read in the
                                                    // positive-button handler.
                                                    @Override
                                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                    }
                                                }
                                        )
                                        .positiveText(R.string.deactivate)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            // Checks the trimmed password length and, if it
                                            // passes, produces the encoded value and passes it to
                                            // asInterface(String). Unlike the authorize dialog, it
                                            // does no local comparison with a stored value.
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                try {
                                                    EditText inputEditText = dialog.getInputEditText();
                                                    // The activity state is checked again because it may
                                                    // have changed while the dialog was open. If it has,
                                                    // the dialog is only dismissed.
                                                    if (inputEditText != null && getActivity() != null
                                                            && !getActivity().isDestroyed()
                                                            && !getActivity().isFinishing()) {
                                                        // The text is trimmed before the length check, so "
                                                        // 12345 " counts as 5 characters and is rejected.
                                                        String password = inputEditText.getText().toString().trim();
                                                        try {
                                                            // Six characters is the same minimum as the
                                                            // inputRange above. An entry of 5 characters, or one
                                                            // that is empty after trimming, goes to the failure
                                                            // message instead.
                                                            if (!TextUtils.isEmpty(password) && password.length() >= 6) {
                                                                Object account;
                                                                try {
                                                                    int classId = 7746 - View.resolveSize(0, 0);
                                                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                                    // getBitsPerPixel(0) is -1 for the unknown format 0,
                                                                    // so the character argument is 53526 - 1 = 53525.
                                                                    // This fetches the instance that receives
                                                                    // asInterface(String).
                                                                    account = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 26,
                                                                            (char) (ImageFormat.getBitsPerPixel(0) + 53526)))
                                                                            .getMethod("cancel", null).invoke(null, null);
                                                                } catch (Throwable e) {
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                                Object settings;
                                                                try {
                                                                    int classId = (ViewConfiguration.getTapTimeout() >> 16) + 7746;
                                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                                    // A second instance from the same static cancel
                                                                    // serves as the receiver of cancel(String), which
                                                                    // encodes the password.
                                                                    settings = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26,
                                                                            (char) (53525 - (ViewConfiguration.getEdgeSlop() >> 16))))
                                                                            .getMethod("cancel", null).invoke(null, null);
                                                                } catch (Throwable e) {
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                                Object encodedPassword;
                                                                try {
                                                                    Object[] args = {password};
                                                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                                                    // getPackedPositionForChild(0, 0) has the child flag
                                                                    // in its top bit, so it is negative. That gives 7747
                                                                    // - 1 = 7746 and 53524 - (-1) = 53525.
                                                                    encodedPassword = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((packedPositionForChild
                                                                            < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7747,
                                                                            27 - ExpandableListView.getPackedPositionGroup(0L),
                                                                            (char) (53524 - android.os.Process.getGidForName(""))))
                                                                            .getMethod("cancel", String.class).invoke(settings, args);
                                                                } catch (Throwable e) {
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                                try {
                                                                    // The encoded value, not the typed password, is what
                                                                    // gets passed on. The result of asInterface(String)
                                                                    // is ignored.
                                                                    Object[] args = {encodedPassword};
                                                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Drawable.resolveOpacity(0,
                                                                            0) + 7746, 27 - Color.red(0), (char) (53525 - TextUtils.indexOf("", "", 0))))
                                                                            .getMethod("asInterface", String.class).invoke(account, args);
                                                                } catch (Throwable e) {
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                                // The rows are refreshed before navigating away, so
                                                                // the state they show is current if this screen is
                                                                // returned to.
                                                                refreshAuthorizationLayouts(SettingsPrivacyFragment.this);
                                                                // A non-null toolbar means the view still exists.
                                                                // Navigating back after onDestroyView would build
                                                                // and send the Bundle for a screen that is already
                                                                // gone.
                                                                if (getToolbar(SettingsPrivacyFragment.this) != null) {
                                                                    navigateBack(SettingsPrivacyFragment.this);
                                                                }
                                                            } else {
                                                                // Shown when the trimmed entry is shorter than six
                                                                // characters. It uses the same static
                                                                // asBinder(String, String, Activity) as a failed
                                                                // authorization.
                                                                String title = getString(R.string.authentication_failed);
                                                                String message = getString(R.string.password_is_incorrect);
                                                                FragmentActivity activity = getActivity();
                                                                try {
                                                                    Object[] args = {title, message, activity};
                                                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                                    long uptimeMillis = SystemClock.uptimeMillis();
                                                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8575
                                                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                                                            8 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 37277)))
                                                                            .getMethod("asBinder", String.class, String.class, Activity.class)
                                                                            .invoke(null, args);
                                                                } catch (Throwable e) {
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            // Errors from the deactivation path are reported
                                                            // through the static asBinder(Throwable) with the
                                                            // same lookup triple used for reporting elsewhere.
                                                            try {
                                                                Object[] args = {e};
                                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedCpuTime < 0L ? -1
                                                                        : elapsedCpuTime == 0L ? 0 : 1) + 12208,
                                                                        42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                                                        .getMethod("asBinder", Throwable.class).invoke(null, args);
                                                            } catch (Throwable e1) {
                                                                Throwable cause = e1.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e1;
                                                            }
                                                        }
                                                    }
                                                    // Dismissal happens after the attempt whatever the
                                                    // result. A rejected password closes the dialog as
                                                    // well.
                                                    dialog.dismiss();
                                                } catch (Throwable t) {
                                                    throw sneakyThrow(t);
                                                }
                                            }
                                        })
                                        .neutralText(R.string.cancel)
                                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Cancel only closes the dialog. No state is read or
                                                // written.
                                                dialog.dismiss();
                                            }
                                        })
                                        .build();

                                // The input colours are applied after build(), once the field
                                // exists. Both parity branches set the same two colours.
                                EditText inputEditText = dialog.getInputEditText();
                                if (inputEditText != null) {
                                    int i4 = stateB + 89;
                                    stateA = i4 % 128;
                                    if (i4 % 2 == 0) {
                                        inputEditText.setTextColor(getResources().getColor(R.color.text_style_primary));
                                        inputEditText.setHintTextColor(getResources().getColor(R.color.dialog_input_hint_text));
                                    } else {
                                        inputEditText.setTextColor(getResources().getColor(R.color.text_style_primary));
                                        inputEditText.setHintTextColor(getResources().getColor(R.color.dialog_input_hint_text));
                                        int length = ((Object[]) null).length;
                                    }
                                }
                                // The dialog is shown after its colours are set, and then the
                                // counter is advanced.
                                dialog.show();
                                int i5 = stateB + 23;
                                stateA = i5 % 128;
                                int i6 = i5 % 2;
                            } catch (Exception e) {
                                // Failures while building or showing the dialog go to the static
                                // asBinder(Throwable). getGidForName("") is -1, so the lookup
                                // arguments are (12209, 42, 0).
                                try {
                                    Object[] args = {e};
                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(android.os.Process.getGidForName("")
                                            + 12210, 41 - ImageFormat.getBitsPerPixel(0),
                                            (char) ExpandableListView.getPackedPositionType(0L)))
                                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Because this runs in a click lambda, sneakyThrow is what lets a rethrown
                    // cause escape the listener.
                    throw sneakyThrow(t);
                }
            });
            // The counter is advanced once the view is fully wired, just before it is returned.
            int i4 = stateB + 83;
            stateA = i4 % 128;
            int i5 = i4 % 2;
            return view;
        } catch (Throwable t) {
            // A failure anywhere in view creation, including the reflective read of the switch
            // state, ends up here and propagates unchecked.
            throw sneakyThrow(t);
        }
    }


    /**
     * Builds a Bundle by calling a chain of methods on a reflectively created builder and passes
     * it to mainFragmentListener. When there is no listener, it only advances the counters. It is
     * reached from the toolbar icon, onBackPressed and navigateBack.
     */
    final void handleBackPressed() {
        try {
            int i2 = stateA + 77;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            // A null listener means nothing handles navigation, so no Bundle is built at all.
            if (this.mainFragmentListener != null) {
                // Empty Bundle added near the end of the chain as a Parcelable value.
                Bundle extras = new Bundle();
                MainFragment.asBinder listener = this.mainFragmentListener;
                Object builder;
                try {
                    // The builder class is resolved through lambda$new$1.asInterface.
                    // resolveOpacity(0, 0) is 0, the shifted pressed duration is 0, and
                    // keyCodeFromString("") is 0, so the arguments are (0, 206, 51). The instance
                    // is made with the declared no-argument constructor.
                    builder = ((Class) lambda$new$1.asInterface((char) Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 206,
                            KeyEvent.keyCodeFromString("") + 51)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key text comes from decodeChars and is interned. Strings with equal content
                // therefore share one instance.
                String key1 = decodeChars(64 - AndroidCharacter.getMirror('0'), new char[]{},
                        (byte) (88 - View.combineMeasuredStates(0, 0))).intern();
                Object builder1;
                try {
                    // onTransact(String, boolean) is called on the new builder. Each step returns
                    // the receiver for the next step, so the calls must run in this order.
                    Object[] args = {key1, true};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    builder1 = ((Class) lambda$new$1.asInterface((char) (complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1), View.MeasureSpec.getMode(0) + 206,
                            Color.argb(0, 0, 0, 0) + 51)).getMethod("onTransact", String.class, boolean.class)
                            .invoke(builder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                float maxVolume = AudioTrack.getMaxVolume();
                // The second key comes from decodeString. Its length term is 16 plus the sign of
                // the maximum volume.
                String key2 = decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16,
                        new char[]{}).intern();
                Object builder2;
                try {
                    // The second boolean entry is added to builder1. The result becomes builder2.
                    Object[] args = {key2, true};
                    char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                    int classId = 206 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    builder2 = ((Class) lambda$new$1.asInterface(classKey, classId,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 52))
                            .getMethod("onTransact", String.class, boolean.class).invoke(builder1, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Key and value for the only entry with two String arguments are both decoded
                // here, each with its own length and byte key.
                String key3 = decodeChars((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5,
                        new char[]{}, (byte) (View.resolveSizeAndState(0, 0, 0) + 82)).intern();
                String value3 = decodeChars(3 - TextUtils.lastIndexOf("", '0', 0, 0), new char[]{},
                        (byte) (TextUtils.indexOf("", "", 0) + 101)).intern();
                Object builder3;
                try {
                    // Added with INotificationSideChannel(String, String). The lookup arguments
                    // still come to (0, 206, 51).
                    Object[] args = {key3, value3};
                    char classKey = (char) Drawable.resolveOpacity(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    builder3 = ((Class) lambda$new$1.asInterface(classKey,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 207,
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 51))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder2, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Touch slop shifted right by 8 contributes nothing for small slop values, so the
                // key length term stays at 9.
                int key4Length = 9 - (ViewConfiguration.getTouchSlop() >> 8);
                float pointLength = PointF.length(0.0F, 0.0F);
                String key4 = decodeChars(key4Length, new char[]{},
                        (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 94)).intern();
                Object builder4;
                try {
                    // R.anim.no_anim is autoboxed here and unboxed by invoke for the int.class
                    // parameter of onTransact(String, int).
                    Object[] args = {key4, R.anim.no_anim};
                    builder4 = ((Class) lambda$new$1.asInterface((char) Color.argb(0, 0, 0, 0),
                            205 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 51))
                            .getMethod("onTransact", String.class, int.class).invoke(builder3, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // getBitsPerPixel(0) is -1, so the length argument is 13.
                String key5 = decodeString(ImageFormat.getBitsPerPixel(0) + 14, new char[]{}).intern();
                Object builder5;
                try {
                    // The same animation resource is added under a second key. The four int
                    // entries that follow it all carry R.anim.no_anim.
                    Object[] args = {key5, R.anim.no_anim};
                    builder5 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            206 - Color.blue(0), (KeyEvent.getMaxKeyCode() >> 16) + 51))
                            .getMethod("onTransact", String.class, int.class).invoke(builder4, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Color.red(0) is 0, so the length argument is 10.
                String key6 = decodeString(Color.red(0) + 10, new char[]{}).intern();
                Object builder6;
                try {
                    Object[] args = {key6, R.anim.no_anim};
                    builder6 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            206 - View.resolveSize(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 51))
                            .getMethod("onTransact", String.class, int.class).invoke(builder5, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Color.rgb(0, 0, 0) is opaque black, -16777216, so the length argument is
                // -16777202 + 16777216 = 14.
                String key7 = decodeString(-16777202 - Color.rgb(0, 0, 0), new char[]{}).intern();
                Object builder7;
                try {
                    Object[] args = {key7, R.anim.no_anim};
                    builder7 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            206 - View.resolveSize(0, 0), 50 - TextUtils.indexOf("", '0', 0, 0)))
                            .getMethod("onTransact", String.class, int.class).invoke(builder6, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The shifted key-repeat delay is 0, so the length argument is 14.
                String key8 = decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14, new char[]{}).intern();
                // The fully qualified name of SettingsFragment is put in the Bundle, not the Class
                // object itself.
                String name = SettingsFragment.class.getName();
                Object builder8;
                try {
                    // The class name is stored with INotificationSideChannel(String, String) under
                    // key8.
                    Object[] args = {key8, name};
                    char classKey = (char) Color.green(0);
                    int classId = 206 - Gravity.getAbsoluteGravity(0, 0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    builder8 = ((Class) lambda$new$1.asInterface(classKey, classId,
                            (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 51))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder7, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key9 = decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 15, new char[]{}).intern();
                Object builder9;
                try {
                    // The empty extras Bundle is passed through the Parcelable overload of
                    // INotificationSideChannel.
                    Object[] args = {key9, extras};
                    builder9 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getTapTimeout() >> 16),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 206,
                            51 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                            .getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(builder8, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Bundle arguments;
                try {
                    // The last step, cancel(), returns the finished Bundle. Its result is cast to
                    // Bundle, so a different return type would fail here with ClassCastException.
                    arguments = (Bundle) ((Class) lambda$new$1.asInterface((char) Gravity.getAbsoluteGravity(0, 0),
                            206 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            ExpandableListView.getPackedPositionType(0L) + 51)).getMethod("cancel", null)
                            .invoke(builder9, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The completed arguments go to the listener that was captured before the chain
                // began.
                listener.INotificationSideChannel$Stub$Proxy(arguments);
            }
            // The counter is advanced whether or not a listener was present.
            int i4 = stateA + 87;
            stateB = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable t) {
            // Reflective failures while building the Bundle propagate unchecked from here, back to
            // whichever of the three callers started the navigation.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads whether authorization is active and sets the visibility of the cancel row, the enabled
     * state of the authorize row and its label colour to match. It does nothing until all three
     * view fields are bound.
     */
    final void updateAuthorizationLayouts() {
        try {
            int i2 = stateA + 15;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            // The null checks make calls before onCreateView or after onDestroyView, for example
            // from a late dialog callback, harmless no-ops.
            if (lytAuthorizeAllFor10Min != null) {
                int i4 = stateB + 17;
                stateA = i4 % 128;
                int i5 = i4 % 2;
                if (lytCancelAuthorization != null && txtAuthorizeAllFor10Min != null) {
                    Object authorization;
                    try {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int classId = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7745;
                        int classLength = TextUtils.lastIndexOf("", '0') + 28;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The instance is fetched again on every refresh, so the rows always
                        // reflect the current value, not one captured earlier.
                        authorization = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 53524)))
                                .getMethod("cancel", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean authorized;
                    try {
                        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                        // asBinder() on the instance returns a Boolean that is unboxed into
                        // authorized. A null result would throw NullPointerException here, and
                        // sneakyThrow would propagate it.
                        authorized = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746
                                - (scrollDefaultDelay >> 16), android.os.Process.getGidForName("") + 28,
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 53525)))
                                .getMethod("asBinder", null).invoke(authorization, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // While authorization is active, the cancel row is shown and the authorize
                    // label is greyed out.
                    if (authorized) {
                        int i6 = stateA + 97;
                        stateB = i6 % 128;
                        // The two branches differ only in the enabled flag of the authorize row,
                        // which follows the parity of stateA + 97.
                        if (i6 % 2 == 0) {
                            lytCancelAuthorization.setVisibility(View.VISIBLE);
                            lytAuthorizeAllFor10Min.setEnabled(true);
                        } else {
                            lytCancelAuthorization.setVisibility(View.VISIBLE);
                            lytAuthorizeAllFor10Min.setEnabled(false);
                        }
                        txtAuthorizeAllFor10Min.setTextColor(getResources().getColor(R.color.text_style_disabled));
                    } else {
                        // When there is no authorization, the cancel row is removed from the
                        // layout entirely, not just hidden, and the authorize row is enabled with
                        // the tertiary text colour.
                        lytCancelAuthorization.setVisibility(View.GONE);
                        lytAuthorizeAllFor10Min.setEnabled(true);
                        txtAuthorizeAllFor10Min.setTextColor(getResources().getColor(R.color.text_style_tertiary));
                        int i6 = stateA + 27;
                        stateB = i6 % 128;
                        int i7 = i6 % 2;
                    }
                }
            }
        } catch (Throwable t) {
            // Because refresh failures propagate unchecked, a failing read in onResume or after a
            // dialog action reaches the caller.
            throw sneakyThrow(t);
        }
    }

    /**
     * Drops the view references once the view hierarchy is torn down, so that the fragment does
     * not keep the old views alive while it waits on the back stack.
     */
    @Override
    public void onDestroyView() {
        int i2 = stateA + 121;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        // The superclass runs first, and the fields are cleared afterwards. From then on
        // updateAuthorizationLayouts and onBackPressed see null and do nothing.
        super.onDestroyView();
        lytAuthorizeAllFor10Min = null;
        lytCancelAuthorization = null;
        txtAuthorizeAllFor10Min = null;
        // Clearing the toolbar is what makes getToolbar return null, which stops navigateBack
        // after a deactivation.
        toolbar = null;
        int i4 = stateA + 69;
        stateB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The rows are re-read each time the fragment resumes, so they show the current authorization
     * state and not only the state at view creation.
     */
    @Override
    public void onResume() {
        int i2 = stateA + 45;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        super.onResume();
        // The view fields are set by this point, because onCreateView runs before onResume when a
        // view is present.
        updateAuthorizationLayouts();
        int i4 = stateB + 33;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Consumes every back press. The navigation Bundle is built only when the toolbar, and
     * therefore the view, still exists.
     */
    @Override
    public boolean onBackPressed() {
        // A null toolbar means the view has been destroyed. The press is still consumed, but
        // nothing is sent.
        if (toolbar != null) {
            int i2 = stateA + 63;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            handleBackPressed();
            int i4 = stateB + 17;
            stateA = i4 % 128;
            int i5 = i4 % 2;
        }
        // true is returned even when no navigation happened.
        return true;
    }

    // Decodes an obfuscated string with a substitution table and a final XOR
    private static String decodeChars(int n, char[] data, byte key) {
        // The algorithm works on pairs of characters. For an odd n, the last character is handled
        // alone by subtracting key. Each pair is either shifted by key or mapped through the
        // square table, and every output character is then XORed with 0x359A. A call needs data to
        // hold at least n characters.
        String result;
        // The loop counters and the row and column values are static fields of
        // getContentPaddingRight. The lock keeps two threads from overwriting each other's
        // counters while both decode.
        synchronized (getContentPaddingRight.notify) {
            char[] decodedChars = SettingsPrivacyFragment.alphabet;
            char modulus = SettingsPrivacyFragment.modulus;
            // The output has exactly n characters. A data array longer than n contributes only its
            // first n entries.
            char[] outputChars = new char[n];
            int pairLength;
            // Worked example: n = 5 gives pairLength = 4. Output[4] is data[4] minus key, and the
            // pairs (0,1) and (2,3) go through the loop.
            if (n % 2 != 0) {
                pairLength = n - 1;
                outputChars[pairLength] = (char) (data[pairLength] - key);
            } else {
                pairLength = n;
            }
            // When n is 0 or 1, pairLength is 0 and no pairs are processed. Only the single odd
            // character, if any, and the XOR remain.
            if (pairLength > 1) {
                // The shared index is reset before each decode, because a previous call leaves it
                // at that call's pairLength.
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < pairLength) {
                    getContentPaddingRight.INotificationSideChannel = data[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = data[getContentPaddingRight.asInterface + 1];
                    // Two equal characters cannot be mapped as a pair through the table, so both
                    // are only shifted by key.
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        outputChars[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - key);
                        outputChars[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - key);
                    } else {
                        // Each character is split into a table row (value / modulus) and column
                        // (value % modulus). With modulus 4, the value 6 gives row 1 and column 2.
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / modulus;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % modulus;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / modulus;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % modulus;
                        // For two characters in the same column, each row moves back by one with
                        // wraparound. Adding modulus - 1 before the modulo keeps the value
                        // non-negative: row 0 becomes (0 + 3) % 4 = 3.
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + modulus - 1) % modulus;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + modulus - 1) % modulus;
                            outputChars[getContentPaddingRight.asInterface] = decodedChars[getContentPaddingRight.onTransact * modulus + getContentPaddingRight.INotificationSideChannel$Stub];
                            outputChars[getContentPaddingRight.asInterface + 1] = decodedChars[getContentPaddingRight.cancel * modulus + getContentPaddingRight.INotificationSideChannel$Default];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            // For two characters in the same row, each column moves back by one
                            // with the same wraparound. Worked example: values 5 and 6 share row
                            // 1, their columns 1 and 2 become 0 and 1, and the table indices are 4
                            // and 5.
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + modulus - 1) % modulus;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + modulus - 1) % modulus;
                            outputChars[getContentPaddingRight.asInterface] = decodedChars[getContentPaddingRight.onTransact * modulus + getContentPaddingRight.INotificationSideChannel$Stub];
                            outputChars[getContentPaddingRight.asInterface + 1] = decodedChars[getContentPaddingRight.cancel * modulus + getContentPaddingRight.INotificationSideChannel$Default];
                        } else {
                            // In every other case the two columns are swapped. Each character
                            // keeps its own row and takes the other character's column.
                            outputChars[getContentPaddingRight.asInterface] = decodedChars[getContentPaddingRight.onTransact * modulus + getContentPaddingRight.INotificationSideChannel$Default];
                            outputChars[getContentPaddingRight.asInterface + 1] = decodedChars[getContentPaddingRight.cancel * modulus + getContentPaddingRight.INotificationSideChannel$Stub];
                        }
                    }
                    // The index advances by two, so it always points at the start of the next
                    // pair.
                    getContentPaddingRight.asInterface += 2;
                }
            }
            // The XOR covers all n positions, including the odd character handled before the loop.
            for (int i = 0; i < n; i++) {
                outputChars[i] ^= 0x359A;
            }
            // The String is built while still holding the lock. The shared counters are never read
            // after they are released.
            result = new String(outputChars);
        }
        return result;
    }

    // Decodes an obfuscated string with a TEA-style block cipher
    private static String decodeString(int n, char[] data) {
        // Deciphers data two characters at a time with 16 rounds, then keeps the first n
        // characters. The pair index is a static field of getContentPaddingLeft, so it is guarded
        // by that class's cancel lock. The length of data must be even and at least n.
        synchronized (getContentPaddingLeft.cancel) {
            // The output matches the full length of data. Trailing characters beyond n are
            // computed but then cut off by the final String constructor.
            char[] result = new char[data.length];
            getContentPaddingLeft.onTransact = 0;
            char[] outputChar = new char[2];
            // The index advances by two each time, so an odd length would read one character past
            // the end of data and throw ArrayIndexOutOfBoundsException.
            while (getContentPaddingLeft.onTransact < data.length) {
                outputChar[0] = data[getContentPaddingLeft.onTransact];
                outputChar[1] = data[getContentPaddingLeft.onTransact + 1];
                // The starting sum is 16 times delta, truncated to 16 bits: 0x9e37 * 16 = 0x9e370,
                // whose low 16 bits are 0xe370. After the last of the 16 subtractions, the low 16
                // bits of sum are zero.
                int sum = 0xe370;
                int delta = 0x9e37;
                // The rounds undo the mixing in reverse order: the second half is corrected first,
                // then the first half, then sum steps back.
                for (int i1 = 0; i1 < 16; i1++) {
                    // Addition binds tighter than ^, so the term is ((c0 << 4) + teaKey1) ^ (c0 +
                    // sum) ^ ((c0 >>> 5) + teaKey2). The compound -= narrows the result to char,
                    // so only the low 16 bits count.
                    outputChar[1] -= (outputChar[0] << 4) + SettingsPrivacyFragment.teaKey1 ^ outputChar[0] + sum ^ (outputChar[0] >>> 5) + SettingsPrivacyFragment.teaKey2;
                    // The first half is corrected with the second half's updated value. Swapping
                    // this line with the one above would give a different result.
                    outputChar[0] -= (outputChar[1] << 4) + SettingsPrivacyFragment.teaKey3 ^ outputChar[1] + sum ^ (outputChar[1] >>> 5) + SettingsPrivacyFragment.teaKey4;
                    // sum is an int and goes negative in later rounds. Only its low 16 bits affect
                    // the chars, because the result is narrowed on each assignment.
                    sum -= delta;
                }
                result[getContentPaddingLeft.onTransact] = outputChar[0];
                result[getContentPaddingLeft.onTransact + 1] = outputChar[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // If n exceeds data.length, this constructor throws StringIndexOutOfBoundsException.
            return new String(result, 0, n);
        }
    }

    /**
     * Static entry used by the dialog callbacks to refresh the rows of a given fragment. Between
     * the counter updates, it delegates to updateAuthorizationLayouts.
     */
    static void refreshAuthorizationLayouts(SettingsPrivacyFragment fragment) {
        int i = stateB + 109;
        stateA = i % 128;
        boolean odd = i % 2 != 0;
        // The refresh runs first, so the rows are already updated when the counter checks after it
        // run.
        fragment.updateAuthorizationLayouts();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int i2 = stateA + 61;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 99 / 0;
        }
    }

    /**
     * Static entry used after a deactivation to run the fragment's back navigation. It goes
     * through handleBackPressed, so the listener receives the same Bundle as for a back press.
     */
    static void navigateBack(SettingsPrivacyFragment fragment) {
        int i = stateB + 85;
        stateA = i % 128;
        int i1 = i % 2;
        fragment.handleBackPressed();
        int i2 = stateA + 29;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns the fragment's toolbar field, which is null once onDestroyView has run. The
     * deactivation callback uses it to decide whether to navigate back.
     */
    static MaterialToolbar getToolbar(SettingsPrivacyFragment fragment) {
        int i = stateB + 113;
        stateA = i % 128;
        int i1 = i % 2;
        MaterialToolbar toolbar = fragment.toolbar;
        int i2 = stateB + 51;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return toolbar;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // unchanged even when it is a checked exception. The method never returns. Its
        // RuntimeException return type lets callers write throw sneakyThrow(t), which satisfies
        // the compiler's flow analysis.
        throw (T) thrown;
    }
}
