package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.combineArrayExtra;
import o.getCardBackgroundColor;
import o.lambda$new$1;
import o.launchAsTrustedWebActivity;
import o.notifyMessageChannelReady;

import one.socializer.android.R;

public class ChatSecurityOverlayFragment extends MainFragment {
    /**
     * Static counters that many methods here step. Each update adds a constant to one counter and
     * stores the sum modulo 128 in the other, so once updated both stay within 0 to 127. Several
     * methods choose between branches by their parity.
     */
    static int sessionToken;
    static int sessionIndex = 1;
    /**
     * Character table that decodeString copies from by offset and length. Every string
     * decodeString yields comes from a slice of this array, including the Bundle keys used to
     * restore and save the options.
     */
    private static char[] encodedChars = {};

    /**
     * Host activity cast to ChatFragment.INotificationSideChannel in onAttach. It stays null if
     * the cast fails and is set back to null in onDetach.
     */
    ChatFragment.INotificationSideChannel chatListener;

    /**
     * The five title labels name the options. The five info labels (secretAgentInfo, passwordInfo,
     * shareableInfo, eyesOnlyInfo, certifiedReceiptInfo) open a help dialog when tapped. All ten
     * get their typeface from the reflective calls in onCreateView.
     */
    TextView secretAgentTitle;
    TextView secretAgentInfo;
    TextView shareableInfo;
    TextView eyesOnlyInfo;
    TextView certifiedReceiptInfo;
    TextView passwordTitle;
    TextView shareableTitle;
    TextView eyesOnlyTitle;
    TextView certifiedReceiptTitle;
    /**
     * secretAgentSwitch drives the time labels and passwordSwitch carries pinSwitchListener.
     * eyesOnlySwitch and certifiedReceiptSwitch are switched back off when a reflective check
     * refuses them. shareableSwitch has no listener; it is only restored from the arguments and
     * read into the state Bundle.
     */
    SwitchCompat secretAgentSwitch;
    SwitchCompat passwordSwitch;
    SwitchCompat shareableSwitch;
    SwitchCompat eyesOnlySwitch;
    SwitchCompat certifiedReceiptSwitch;

    /**
     * The three time labels for the timed option and the PIN label. Their selected state is the
     * visible side of the is5Sec, is15Sec, is30Sec and pinEnabled flags, and each click handler
     * writes both the label and the flag.
     */
    TextView txt5Sec;
    TextView txt15Sec;
    TextView txt30Sec;
    TextView txtPin;

    Button btnCancel;
    Button btnSend;
    TextView passwordInfo;

    /**
     * Row that holds the certified-receipt option. It is hidden or shown at the end of
     * onCreateView, depending on a check on combineArrayExtra.
     */
    RelativeLayout lytCertifiedReceipt;

    /**
     * is5Sec, is15Sec and is30Sec copy the selected state of the matching labels. A click handler
     * reads its own flag to choose between selecting and deselecting, so a flag out of step with
     * its label makes the next tap do the opposite of what the label shows.
     */
    boolean is5Sec = false;
    boolean is15Sec = false;
    boolean is30Sec = false;
    boolean pinEnabled = false;
    /**
     * PIN restored from the arguments. Tapping the PIN label clears it when the PIN is turned off.
     */
    String pinValue = null;
    /**
     * Seconds for the chosen time: 5, 15 or 30 once a label is picked, and 0 after the picked
     * label is tapped again. The value survives turning secretAgentSwitch off, so turning the
     * switch back on selects the same label again.
     */
    int selectedSeconds = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Steps the static counters. The parity of the sum decides which path runs after the base
        // class setup.
        int i = sessionToken + 71;
        sessionIndex = i % 128;
        int parity = i % 2 == 0 ? 0 : 1;
        super.onCreate(savedInstanceState);
        if (parity != 1) {
            ((ChatSecurityOverlayFragment) null).superHashCode();
        }
        int i2 = sessionToken + 59;
        sessionIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 69 : 23) == 23) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The two strings decoded here become, in this order, the two String arguments of a
            // static onTransact method. That method belongs to the class that
            // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel returns for the three
            // values built below. Passing null as the target works only because the method is
            // static.
            String first = decodeString(new byte[]{0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0}, new int[]{}, true).intern();
            String second = decodeString(null, new int[]{}, true).intern();
            try {
                Object[] args = new Object[2];
                args[1] = second;
                args[0] = first;
                // Each lookup value is a constant adjusted by a platform call on empty or zero
                // input, or by the sign of a clock reading, so the values are worked out fresh at
                // each call instead of being stored.
                int id = TextUtils.getOffsetAfter("", 0) + 12209;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id,
                        43 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException.
                // Unwrapping with getCause lets the caller see the target's own exception. Lookup
                // failures such as NoSuchMethodException carry no cause and are rethrown as they
                // are. Every reflective call in this file handles errors this way.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // attachToRoot is false because the fragment returns the view and the fragment manager
            // adds it to the container. With true, inflate would return the container and the view
            // would already have a parent.
            View view = inflater.inflate(R.layout.fragment_secure_messaging_options, container, false);
            // Each id must exist in fragment_secure_messaging_options. A missing id gives null,
            // and the first call on that field below throws NullPointerException, which the outer
            // catch rethrows.
            secretAgentTitle = (TextView) view.findViewById(R.id.txt_icon_secret_agent);
            passwordTitle = (TextView) view.findViewById(R.id.txt_icon_password);
            shareableTitle = (TextView) view.findViewById(R.id.txt_icon_shareable);
            eyesOnlyTitle = (TextView) view.findViewById(R.id.txt_icon_eyes_only);
            certifiedReceiptTitle = (TextView) view.findViewById(R.id.txt_icon_requires_certified_receipt);
            secretAgentInfo = (TextView) view.findViewById(R.id.txt_icon_secret_agent_info);
            passwordInfo = (TextView) view.findViewById(R.id.txt_icon_password_info);
            shareableInfo = (TextView) view.findViewById(R.id.txt_icon_shareable_info);
            eyesOnlyInfo = (TextView) view.findViewById(R.id.txt_icon_eyes_only_info);
            certifiedReceiptInfo = (TextView) view.findViewById(R.id.txt_icon_requires_certified_receipt_info);
            secretAgentSwitch = (SwitchCompat) view.findViewById(R.id.switch_secret_agent);
            passwordSwitch = (SwitchCompat) view.findViewById(R.id.switch_password);
            shareableSwitch = (SwitchCompat) view.findViewById(R.id.switch_shareable);
            eyesOnlySwitch = (SwitchCompat) view.findViewById(R.id.switch_eyes_only);
            certifiedReceiptSwitch = (SwitchCompat) view.findViewById(R.id.switch_requires_certified_receipt);

            txt5Sec = (TextView) view.findViewById(R.id.txt_5_sec);
            txt15Sec = (TextView) view.findViewById(R.id.txt_15_sec);
            txt30Sec = (TextView) view.findViewById(R.id.txt_30_sec);
            txtPin = (TextView) view.findViewById(R.id.txt_pin);

            btnCancel = (Button) view.findViewById(R.id.btn_cancel);
            btnSend = (Button) view.findViewById(R.id.btn_send);

            lytCertifiedReceipt = (RelativeLayout) view.findViewById(R.id.lyt_requires_certified_receipt);

            // Each label typeface comes from two reflective steps. First a static
            // asBinder(Context) on one looked-up class returns an object, then that object's
            // no-argument cancel() returns the Typeface. The pair repeats for each of the ten
            // labels, with a new getContext() call and a new object every time.
            Context context1 = getContext();
            Object source1;
            try {
                Object[] args = {context1};
                int id = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5465;
                long uptimeMillis = SystemClock.uptimeMillis();
                int size = 67 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                source1 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                        (char) (27440 - (doubleTapTimeout >> 16)))).getMethod("asBinder", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface1;
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // A result that is not a Typeface fails the cast with ClassCastException, which
                // leaves onCreateView through the outer rethrow before any listener is wired.
                typeface1 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5466
                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        66 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27440)))
                        .getMethod("cancel", null).invoke(source1, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The five title labels get their typeface first. The info labels follow, beginning
            // with secretAgentInfo.
            secretAgentTitle.setTypeface(typeface1);

            Context context2 = getContext();
            Object source2;
            try {
                Object[] args = {context2};
                int id = 5465 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int size = View.getDefaultSize(0, 0) + 66;
                float length = PointF.length(0.0F, 0.0F);
                source2 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                        (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27440)))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface2;
            try {
                int id = Color.alpha(0) + 5465;
                int size = 66 - (ViewConfiguration.getTapTimeout() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                typeface2 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 27439)))
                        .getMethod("cancel", null).invoke(source2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            passwordTitle.setTypeface(typeface2);

            Context context3 = getContext();
            Object source3;
            try {
                Object[] args = {context3};
                source3 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                        - (ViewConfiguration.getKeyRepeatDelay() >> 16), Drawable.resolveOpacity(0, 0) + 66,
                        (char) (Drawable.resolveOpacity(0, 0) + 27440))).getMethod("asBinder", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface3;
            try {
                int id = 5465 - TextUtils.getCapsMode("", 0, 0);
                int size = 65 - ImageFormat.getBitsPerPixel(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                typeface3 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                        (char) (27440 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))))
                        .getMethod("cancel", null).invoke(source3, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            shareableTitle.setTypeface(typeface3);

            Context context4 = getContext();
            Object source4;
            try {
                Object[] args = {context4};
                int id = Gravity.getAbsoluteGravity(0, 0) + 5465;
                int size = TextUtils.lastIndexOf("", '0') + 67;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                source4 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                        (char) (27441 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface4;
            try {
                int id = 5513 - AndroidCharacter.getMirror('0');
                int size = TextUtils.lastIndexOf("", '0', 0, 0) + 67;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                typeface4 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                        (char) (27441 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                        .getMethod("cancel", null).invoke(source4, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            eyesOnlyTitle.setTypeface(typeface4);

            Context context5 = getContext();
            Object source5;
            try {
                Object[] args = {context5};
                source5 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.argb(0, 0, 0, 0) + 5465,
                        66 - Gravity.getAbsoluteGravity(0, 0), (char) (27440 - Gravity.getAbsoluteGravity(0, 0))))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface5;
            try {
                typeface5 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("",
                        "") + 5465, 65 - MotionEvent.axisFromString(""), (char) (27440 - View.resolveSize(0, 0))))
                        .getMethod("cancel", null).invoke(source5, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            certifiedReceiptTitle.setTypeface(typeface5);

            Context context6 = getContext();
            Object source6;
            try {
                Object[] args = {context6};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int id = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5464;
                int size = Color.blue(0) + 66;
                float length = PointF.length(0.0F, 0.0F);
                source6 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                        (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27440)))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface6;
            try {
                typeface6 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                        - (ViewConfiguration.getTapTimeout() >> 16), 66 - Color.blue(0),
                        (char) (TextUtils.getOffsetBefore("", 0) + 27440))).getMethod("cancel", null).invoke(source6, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The info labels use the same two-step lookup as the titles. Each label's typeface is
            // fetched separately and not shared.
            secretAgentInfo.setTypeface(typeface6);

            Context context7 = getContext();
            Object source7;
            try {
                Object[] args = {context7};
                source7 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop()
                        >> 16) + 5465, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 66,
                        (char) (27440 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface7;
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int id = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5464;
                int size = Color.green(0) + 66;
                long uptimeMillis = SystemClock.uptimeMillis();
                typeface7 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 27439)))
                        .getMethod("cancel", null).invoke(source7, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            passwordInfo.setTypeface(typeface7);

            Context context8 = getContext();
            Object source8;
            try {
                Object[] args = {context8};
                int id = TextUtils.getCapsMode("", 0, 0) + 5465;
                int size = (ViewConfiguration.getFadingEdgeLength() >> 16) + 66;
                float maxVolume = AudioTrack.getMaxVolume();
                source8 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 27439)))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface8;
            try {
                typeface8 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("",
                        '0', 0, 0) + 5466, (ViewConfiguration.getFadingEdgeLength() >> 16) + 66,
                        (char) (KeyEvent.getDeadChar(0, 0) + 27440))).getMethod("cancel", null).invoke(source8, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            shareableInfo.setTypeface(typeface8);

            Context context9 = getContext();
            Object source9;
            try {
                Object[] args = {context9};
                int id = Color.alpha(0) + 5465;
                int size = 66 - Color.red(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                source9 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                        (char) (27441 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface9;
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                typeface9 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5464
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (ViewConfiguration.getTapTimeout() >> 16) + 66,
                        (char) (27440 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
                        .getMethod("cancel", null).invoke(source9, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            eyesOnlyInfo.setTypeface(typeface9);

            Context context10 = getContext();
            Object source10;
            try {
                Object[] args = {context10};
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                source10 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        TextUtils.getOffsetAfter("", 0) + 66, (char) (Color.argb(0, 0, 0, 0) + 27440)))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface10;
            try {
                typeface10 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                        - (ViewConfiguration.getDoubleTapTimeout() >> 16), 66 - KeyEvent.getDeadChar(0, 0),
                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 27440))).getMethod("cancel", null)
                        .invoke(source10, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            certifiedReceiptInfo.setTypeface(typeface10);

            // Toggles the 5-second choice. Tapping an unselected label selects it, sets
            // selectedSeconds to 5 and checks secretAgentSwitch, whose listener selects this label
            // again. Tapping it while selected clears it and sets selectedSeconds to 0 but leaves
            // the switch checked. Example: with 15 chosen, a tap on 5 leaves selectedSeconds at 5
            // and is5Sec true, and the 15 label is cleared.
            txt5Sec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is5Sec) {
                        txt5Sec.setSelected(false);
                        selectedSeconds = 0;
                    } else {
                        txt5Sec.setSelected(true);
                        selectedSeconds = 5;
                        secretAgentSwitch.setChecked(true);
                    }
                    // The flag is read back from the label after the change instead of being set
                    // directly, so flag and label agree even though the switch listener also
                    // touched the label.
                    is5Sec = txt5Sec.isSelected();

                    // Clearing the other two labels after either branch leaves at most one time
                    // label selected when this handler ends.
                    txt15Sec.setSelected(false);
                    is15Sec = false;

                    txt30Sec.setSelected(false);
                    is30Sec = false;

                }
            });

            // Same toggle as the 5-second label, with 15 seconds. The 5 and 30 labels and their
            // flags are cleared after the choice.
            txt15Sec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is15Sec) {
                        txt15Sec.setSelected(false);
                        selectedSeconds = 0;
                    } else {
                        txt15Sec.setSelected(true);
                        selectedSeconds = 15;
                        secretAgentSwitch.setChecked(true);
                    }
                    is15Sec = txt15Sec.isSelected();

                    txt5Sec.setSelected(false);
                    is5Sec = false;

                    txt30Sec.setSelected(false);
                    is30Sec = false;
                }
            });

            // Same toggle with 30 seconds. The 15 and 5 labels and their flags are cleared
            // afterwards.
            txt30Sec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is30Sec) {
                        txt30Sec.setSelected(false);
                        selectedSeconds = 0;
                    } else {
                        txt30Sec.setSelected(true);
                        selectedSeconds = 30;
                        secretAgentSwitch.setChecked(true);
                    }
                    is30Sec = txt30Sec.isSelected();

                    txt15Sec.setSelected(false);
                    is15Sec = false;

                    txt5Sec.setSelected(false);
                    is5Sec = false;
                }
            });

            // Toggles the PIN. Turning it on checks passwordSwitch, which runs pinSwitchListener;
            // that listener sets pinEnabled, selects txtPin and may send the current state to
            // mainFragmentListener. Turning it off here also drops pinValue, which turning the
            // switch off directly does not do.
            txtPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pinEnabled) {
                        txtPin.setSelected(false);
                        pinValue = null;
                        passwordSwitch.setChecked(false);

                    } else {
                        txtPin.setSelected(true);
                        passwordSwitch.setChecked(true);

                    }
                    // pinEnabled is taken from the switch after its listener has run, so both
                    // paths end with the flag matching passwordSwitch.
                    pinEnabled = passwordSwitch.isChecked();
                }
            });

            // Checking the switch selects the label that matches selectedSeconds, and a value of 0
            // selects none. Unchecking hands off to disableTimesOf and leaves selectedSeconds
            // alone, so unchecking with 15 chosen and checking again selects the 15 label once
            // more. The time label click handlers also check this switch, and that call lands here
            // too.
            secretAgentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        switch (selectedSeconds) {
                            case 5:
                                txt5Sec.setSelected(true);
                                is5Sec = true;
                                break;
                            case 15:
                                txt15Sec.setSelected(true);
                                is15Sec = true;
                                break;
                            case 30:
                                txt30Sec.setSelected(true);
                                is30Sec = true;
                                break;
                        }
                    } else {
                        disableTimesOf(ChatSecurityOverlayFragment.this);
                    }
                }
            });

            // The listener is kept in a field so that, during the restore below, onCreateView can
            // remove it and put it back around a programmatic check.
            passwordSwitch.setOnCheckedChangeListener(pinSwitchListener);

            // Each change of the certified-receipt switch, on or off, asks an object whether the
            // option is allowed. A static INotificationSideChannel() on one looked-up class
            // returns the object, and its onTransact() returns the answer. When the answer is
            // false, the switch is turned off and a static cancel(Activity) on another lookup is
            // called with the host activity.
            certifiedReceiptSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        Object service;
                        try {
                            int id = 7727 - TextUtils.indexOf("", "", 0);
                            int size = Color.rgb(0, 0, 0) + 16777235;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            service = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, size,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                                    .getMethod("INotificationSideChannel", null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        boolean allowed;
                        try {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The result is unboxed to boolean. A null answer therefore throws
                            // NullPointerException and a non-Boolean one throws
                            // ClassCastException, and both pass on through rethrow.
                            allowed = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7726,
                                    ImageFormat.getBitsPerPixel(0) + 20, (char) (TextUtils.indexOf("", '0', 0, 0) + 1)))
                                    .getMethod("onTransact", null).invoke(service, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (!allowed) {
                            // setChecked(false) runs this listener again while it is still on the
                            // stack. In that nested run the switch is already off, so its own
                            // setChecked(false) changes nothing and fires no further callback.
                            certifiedReceiptSwitch.setChecked(false);
                            certifiedReceiptSwitch.invalidate();
                            FragmentActivity activity = getActivity();
                            try {
                                Object[] args = {activity};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7727
                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0) + 20,
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("cancel", Activity.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    } catch (Throwable thrown) {
                        // rethrow lets checked exceptions from reflection leave onCheckedChanged,
                        // which declares none, without wrapping them.
                        throw rethrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });

            // Same allow check as the certified-receipt switch, applied to eyesOnlySwitch. Any
            // change asks onTransact() on the object that INotificationSideChannel() returns. A
            // false answer turns the switch off and calls cancel(Activity) with the host activity.
            eyesOnlySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        Object service;
                        try {
                            service = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.green(0) + 7727,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19, (char) Color.alpha(0)))
                                    .getMethod("INotificationSideChannel", null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        boolean allowed;
                        try {
                            int id = 7775 - AndroidCharacter.getMirror('0');
                            int size = 18 - (byte) KeyEvent.getModifierMetaStateMask();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            allowed = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id,
                                    size, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .getMethod("onTransact", null).invoke(service, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (!allowed) {
                            eyesOnlySwitch.setChecked(false);
                            eyesOnlySwitch.invalidate();
                            FragmentActivity activity = getActivity();
                            try {
                                Object[] args = {activity};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("",
                                        '0', 0, 0) + 7728, View.resolveSize(0, 0) + 19,
                                        (char) ExpandableListView.getPackedPositionGroup(0L)))
                                        .getMethod("cancel", Activity.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                // keyChar, keyLong and keyInt are XORed into every character that decodeChars
                // returns. counterA and counterB are counters stepped on each click, like those of
                // the outer class.
                private static char keyChar;
                private static int counterA = 1;
                private static long keyLong;
                private static int keyInt = -47100257;
                private static int counterB;

                @Override
                public void onClick(View v) {
                    try {
                        int i = counterA + 103;
                        counterB = i % 128;
                        // The cancel button sends something only when the fragment has a
                        // mainFragmentListener; otherwise the click sends nothing. The message is
                        // built in three reflective steps. A no-argument constructor of one
                        // looked-up class makes an object. Its INotificationSideChannel(String,
                        // String) takes the decoded key and value and returns a second object.
                        // That object's cancel() returns the Bundle passed to
                        // getInterfaceDescriptor.
                        if (mainFragmentListener != null) {
                            MainFragment.asBinder listener = mainFragmentListener;
                            Object builder;
                            try {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                builder = ((Class) lambda$new$1.asInterface((char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1), Color.green(0) + 206,
                                        51 - KeyEvent.keyCodeFromString(""))).getDeclaredConstructor(null)
                                        .newInstance(null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The key and value are decoded on each click and interned, so
                            // repeated clicks share one String instance for each.
                            String key = decodeChars(new char[]{},
                                    new char[]{},
                                    ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    new char[]{},
                                    (char) (14775 - View.MeasureSpec.getSize(0))).intern();
                            String value = decodeChars(new char[]{},
                                    new char[]{}, TextUtils.indexOf("", ""),
                                    new char[]{},
                                    (char) (16326 - View.resolveSizeAndState(0, 0, 0))).intern();
                            Object filledBuilder;
                            try {
                                Object[] args = new Object[2];
                                args[1] = value;
                                args[0] = key;
                                filledBuilder = ((Class) lambda$new$1.asInterface((char) View.getDefaultSize(0, 0),
                                        android.os.Process.getGidForName("") + 207, 50 - TextUtils.indexOf("", '0')))
                                        .getMethod("INotificationSideChannel", String.class, String.class)
                                        .invoke(builder, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Bundle bundle;
                            try {
                                bundle = (Bundle) ((Class) lambda$new$1.asInterface((char) Color.alpha(0),
                                        206 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        TextUtils.getOffsetBefore("", 0) + 51)).getMethod("cancel", null)
                                        .invoke(filledBuilder, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            listener.getInterfaceDescriptor(bundle);
                        }
                        int i2 = counterA + 99;
                        counterB = i2 % 128;
                        if ((i2 % 2 != 0 ? 28 : 87) != 28) {
                            return;
                        }
                        int fault = 59 / 0;
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                // Decodes an obfuscated string from its seed, key and data arrays.
                private static String decodeChars(char[] seed, char[] key, int increment, char[] data, char mask) {
                    String result;
                    // The loop index and scratch character are static fields of
                    // launchAsTrustedWebActivity. Locking its INotificationSideChannel field keeps
                    // two decodes from overwriting each other's index, and any other code using
                    // those fields needs the same lock.
                    synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
                        // Key and seed are cloned, so the caller's arrays stay unchanged.
                        // keyCopy[0] and seedCopy[2] are touched even for empty data, so key needs
                        // one entry and seed three. Non-empty data needs four entries in each,
                        // because the indexes run modulo 4.
                        char[] keyCopy = (char[]) key.clone();
                        char[] seedCopy = (char[]) seed.clone();
                        keyCopy[0] = (char) (mask ^ keyCopy[0]);
                        seedCopy[2] += (char) increment;
                        int length = data.length;
                        char[] chars = new char[length];
                        launchAsTrustedWebActivity.onTransact = 0;
                        while (launchAsTrustedWebActivity.onTransact < length) {
                            // For position n, the step reads key slot n mod 4 and seed slot (n+2)
                            // mod 4, and updates slot (n+3) mod 4. For n = 5 that is key slot 1
                            // and seed slot 3, with slot 0 updated.
                            int second = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                            int third = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                            // The new key character is the remainder of key times 32718 plus seed,
                            // divided by 65535. The next statement stores the quotient of a
                            // similar sum into the seed, so each step feeds the next one.
                            launchAsTrustedWebActivity.asInterface = (char) ((keyCopy[launchAsTrustedWebActivity.onTransact
                                    % 4] * 32718 + seedCopy[second]) % 65535);
                            seedCopy[third] = (char) ((keyCopy[third] * 32718 + seedCopy[second]) / 65535);
                            keyCopy[third] = launchAsTrustedWebActivity.asInterface;
                            int index = launchAsTrustedWebActivity.onTransact;
                            char current = data[launchAsTrustedWebActivity.onTransact];
                            // The output character is the freshly updated key slot XORed with the
                            // input character and the three static keys. The long and int XORs
                            // widen the value, and the cast back to char keeps the low 16 bits.
                            chars[index] = (char) (int) (keyCopy[third] ^ current ^ keyLong ^ keyInt
                                    ^ keyChar);
                            launchAsTrustedWebActivity.onTransact++;
                        }
                        result = new String(chars);
                    }
                    return result;
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });

            // Sending is handled by ChatSecurityOverlayFragment$1, which receives this fragment
            // instance.
            btnSend.setOnClickListener(new ChatSecurityOverlayFragment$1(this));

            // Restores the options from the fragment arguments. With no arguments, every switch
            // keeps its layout default. Each key is decoded twice, once for containsKey and once
            // for the read. Setting a switch here runs its listener just as a user change would,
            // so restoring eyes-only or certified receipt runs its allow check.
            Bundle bundle = getArguments();
            if (bundle != null) {
                // selectedSeconds is restored before secretAgentSwitch because the switch listener
                // reads selectedSeconds to pick the label. In the other order, the label for the
                // default 5 would be selected even when 15 or 30 was stored.
                if (bundle.containsKey(decodeString(new byte[]{}, new int[]{}, true).intern())) {
                    selectedSeconds = bundle.getInt(decodeString(new byte[]{}, new int[]{}, true).intern());
                }
                if (bundle.containsKey(decodeString(new byte[]{}, new int[]{}, true).intern())) {
                    secretAgentSwitch.setChecked(bundle.getBoolean(decodeString(new byte[]{}, new int[]{}, true).intern()));
                }
                // The listener is removed while passwordSwitch is checked, so restoring a PIN does
                // not run pinSwitchListener or send state to mainFragmentListener. pinEnabled and
                // txtPin are then set by hand to what the listener would have set.
                if (bundle.containsKey(decodeString(new byte[]{}, new int[]{}, false).intern())) {
                    pinValue = bundle.getString(decodeString(new byte[]{}, new int[]{}, false).intern());
                    passwordSwitch.setOnCheckedChangeListener(null);
                    passwordSwitch.setChecked(true);
                    passwordSwitch.setOnCheckedChangeListener(pinSwitchListener);
                    pinEnabled = true;
                    txtPin.setSelected(true);
                } else {
                    // Without a stored PIN, the switch is turned off with its listener attached.
                    // If it was already off this fires nothing; otherwise the listener clears
                    // pinEnabled and txtPin.
                    pinValue = null;
                    passwordSwitch.setChecked(false);
                }
                if (bundle.containsKey(decodeString(null, new int[]{}, true).intern())) {
                    eyesOnlySwitch.setChecked(bundle.getBoolean(decodeString(null, new int[]{}, true).intern()));
                }
                if (bundle.containsKey(decodeString(new byte[]{}, new int[]{}, false).intern())) {
                    certifiedReceiptSwitch.setChecked(bundle.getBoolean(decodeString(new byte[]{}, new int[]{}, false).intern()));
                }
                // Either branch sets shareableSwitch from the stored boolean, and the counter step
                // runs on both. When the key is absent, the shareable option is turned on.
                if (bundle.containsKey(decodeString(new byte[]{}, new int[]{}, false).intern())) {
                    int i10 = sessionIndex + 97;
                    sessionToken = i10 % 128;
                    SwitchCompat switchCompat;
                    String key;
                    if ((i10 % 2 != 0 ? 21 : 42) != 42) {
                        switchCompat = shareableSwitch;
                        key = decodeString(new byte[]{}, new int[]{}, false);
                    } else {
                        switchCompat = shareableSwitch;
                        key = decodeString(new byte[]{}, new int[]{}, false);
                    }
                    switchCompat.setChecked(bundle.getBoolean(key.intern()));
                } else {
                    shareableSwitch.setChecked(true);
                }
            }
            // Each info label opens a help dialog. The title and text come from string resources
            // and go, with the host activity, to a static asBinder(String, String, Activity) on
            // one looked-up class. getString needs the fragment attached to a context, or it
            // throws IllegalStateException.
            shareableInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String title = getString(R.string.shareable_dialog_title);
                        String text = getString(R.string.shareable_dialog_text);
                        FragmentActivity activity = getActivity();
                        try {
                            Object[] args = new Object[3];
                            args[2] = activity;
                            args[1] = text;
                            args[0] = title;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((zoomControlsTimeout < 0L
                                    ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8573, -16777208 - Color.rgb(0, 0, 0),
                                    (char) (37277 - android.os.Process.getGidForName(""))))
                                    .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            // Same dialog path as the shareable label, using the eyes-only title and text.
            eyesOnlyInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String title = getString(R.string.eyesonly_dialog_title);
                        String text = getString(R.string.eyesonly_dialog_text);
                        FragmentActivity activity = getActivity();
                        try {
                            Object[] args = new Object[3];
                            args[2] = activity;
                            args[1] = text;
                            args[0] = title;
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574
                                    - (ViewConfiguration.getTapTimeout() >> 16), 7 - TextUtils.indexOf("", '0', 0),
                                    (char) (TextUtils.indexOf("", '0', 0) + 37279)))
                                    .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            // Same dialog path, using the certified-receipt title and text.
            certifiedReceiptInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String title = getString(R.string.certified_receipt_dialog_title);
                        String text = getString(R.string.certified_receipt_dialog_text);
                        FragmentActivity activity = getActivity();
                        try {
                            Object[] args = new Object[3];
                            args[2] = activity;
                            args[1] = text;
                            args[0] = title;
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8573
                                    - android.os.Process.getGidForName(""), 8 - View.resolveSize(0, 0),
                                    (char) (37277 - MotionEvent.axisFromString(""))))
                                    .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            // Same dialog path, using the title and text for the timed message option.
            secretAgentInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String title = getString(R.string.security_msg_dialog_title);
                        String text = getString(R.string.security_msg_dialog_text);
                        FragmentActivity activity = getActivity();
                        try {
                            Object[] args = new Object[3];
                            args[2] = activity;
                            args[1] = text;
                            args[0] = title;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8575
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    8 - View.getDefaultSize(0, 0),
                                    (char) (37278 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                    .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            // Same dialog path, using the PIN title and text.
            passwordInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String title = getString(R.string.pin_dialog_title);
                        String text = getString(R.string.pin_dialog_text);
                        FragmentActivity activity = getActivity();
                        try {
                            Object[] args = new Object[3];
                            args[2] = activity;
                            args[1] = text;
                            args[0] = title;
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574
                                    - (android.os.Process.myTid() >> 22), View.MeasureSpec.getSize(0) + 8,
                                    (char) (37278 - Color.green(0))))
                                    .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            // The certified-receipt row is shown only when
            // combineArrayExtra.asBinder().getInterfaceDescriptor() returns true. A hidden row
            // keeps its switch bound, so getCurrentState still reports that switch's state.
            if (!combineArrayExtra.asBinder().getInterfaceDescriptor()) {
                lytCertifiedReceipt.setVisibility(View.GONE);
                int i11 = sessionToken + 105;
                sessionIndex = i11 % 128;
            } else {
                lytCertifiedReceipt.setVisibility(View.VISIBLE);
            }
            return view;
        } catch (Throwable thrown) {
            // Anything thrown above, checked or not, leaves onCreateView unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        int i = sessionToken + 25;
        sessionIndex = i % 128;
        // View references are dropped after the base class teardown so the fragment does not keep
        // the view tree alive. Any callback that reaches these fields afterwards finds null.
        super.onDestroy();
        secretAgentTitle = null;
        secretAgentInfo = null;
        shareableInfo = null;
        eyesOnlyInfo = null;
        certifiedReceiptInfo = null;
        passwordTitle = null;
        shareableTitle = null;
        eyesOnlyTitle = null;
        certifiedReceiptTitle = null;
        secretAgentSwitch = null;
        passwordSwitch = null;
        shareableSwitch = null;
        eyesOnlySwitch = null;
        certifiedReceiptSwitch = null;
        lytCertifiedReceipt = null;
        txt5Sec = null;
        txt15Sec = null;
        txt30Sec = null;
        txtPin = null;
        btnCancel = null;
        btnSend = null;
        int i2 = sessionToken + 61;
        sessionIndex = i2 % 128;
    }

    /**
     * Reached through disableTimesOf when secretAgentSwitch is turned off. It updates the time
     * labels and their flags but not selectedSeconds, which the switch listener reads the next
     * time the switch is checked.
     */
    private void disableAllSecretAgentTimes() {
        int i = sessionToken + 95;
        sessionIndex = i % 128;

        if (i % 2 == 0) {
            txt5Sec.setSelected(false);
            txt15Sec.setSelected(true);
            txt30Sec.setSelected(false);
            is5Sec = true;
            is15Sec = true;
        } else {
            txt5Sec.setSelected(false);
            txt15Sec.setSelected(false);
            txt30Sec.setSelected(false);
            is5Sec = false;
            is15Sec = false;
        }
        is30Sec = false;
        int i2 = sessionIndex + 67;
        sessionToken = i2 % 128;
    }

    /**
     * Packs selectedSeconds and the four switch states under the same decoded keys that
     * onCreateView reads from the arguments, so a Bundle from here can be passed back as arguments
     * to restore the panel. The PIN is not included. It reads the bound switches, so it works only
     * between onCreateView and onDestroy.
     */
    final Bundle getCurrentState() {
        Bundle bundle = new Bundle();

        bundle.putInt(decodeString(new byte[]{}, new int[]{}, true).intern(), selectedSeconds);
        bundle.putBoolean(decodeString(new byte[]{}, new int[]{}, true).intern(), secretAgentSwitch.isChecked());
        bundle.putBoolean(decodeString(new byte[]{}, new int[]{}, false).intern(), shareableSwitch.isChecked());
        bundle.putBoolean(decodeString(null, new int[]{}, true).intern(), eyesOnlySwitch.isChecked());
        bundle.putBoolean(decodeString(new byte[]{}, new int[]{}, false).intern(), certifiedReceiptSwitch.isChecked());
        int i = sessionToken + 61;
        sessionIndex = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            return bundle;
        }
        int fault = 42 / 0;
        return bundle;
    }

    @Override
    public void onAttach(Context context) {
        try {
            int i = sessionToken + 99;
            sessionIndex = i % 128;
            super.onAttach(context);
            try {
                // The host activity is expected to implement
                // ChatFragment.INotificationSideChannel. When the cast throws ClassCastException,
                // the exception goes to a static asBinder(Throwable) on a looked-up class and
                // chatListener stays null. Errors from that reflective call pass on through
                // rethrow.
                chatListener = (ChatFragment.INotificationSideChannel) getActivity();
            } catch (Exception e) {
                try {
                    Object[] args = {e};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - TextUtils.getCapsMode("", 0, 0), 90 - AndroidCharacter.getMirror('0'),
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            int i2 = sessionToken + 103;
            sessionIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            int fault = 19 / 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDetach() {
        int i = sessionToken + 39;
        sessionIndex = i % 128;
        super.onDetach();
        // Releases the activity reference taken in onAttach, and the PIN listener field.
        chatListener = null;
        pinSwitchListener = null;
        int i2 = sessionIndex + 105;
        sessionToken = i2 % 128;
    }

    /**
     * Runs on every passwordSwitch change. Turning it on while mainFragmentListener is set builds
     * a message through reflection. An object comes from a no-argument constructor, and
     * INotificationSideChannel(String, String) adds a key and value. cancel(String, Bundle) then
     * adds the panel state from currentStateOf under a decoded key, and a final cancel() returns
     * the Bundle sent to getInterfaceDescriptor. Whether or not anything is sent, pinEnabled and
     * txtPin follow the switch.
     */
    CompoundButton.OnCheckedChangeListener pinSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        // stateA and stateB are counters stepped only inside this listener. charOffset is
        // subtracted from every character that decodeKey produces.
        private static int stateA;
        private static int charOffset = 41;
        private static int stateB = 1;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                // Returns before touching any field or widget when the fragment is not added to an
                // activity.
                if (!isAdded()) {
                    return;
                }
                if (isChecked) {
                    int i = stateA + 1;
                    stateB = i % 128;
                    if (mainFragmentListener != null) {
                        MainFragment.asBinder listener = mainFragmentListener;
                        Object builder;
                        try {
                            builder = ((Class) lambda$new$1.asInterface((char) (TextUtils.lastIndexOf("", '0') + 1),
                                    TextUtils.getOffsetBefore("", 0) + 206,
                                    51 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getDeclaredConstructor(null)
                                    .newInstance(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String key = decodeKey(false, 147 - (ViewConfiguration.getScrollBarSize() >> 8),
                                KeyEvent.getDeadChar(0, 0) + 1,
                                new char[]{},
                                6 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
                        String value = decodeKey(true, 147 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 32,
                                new char[]{}, 32 - View.MeasureSpec.getSize(0)).intern();
                        Object filledBuilder;
                        try {
                            Object[] args = new Object[2];
                            args[1] = value;
                            args[0] = key;
                            filledBuilder = ((Class) lambda$new$1.asInterface((char) (-1 - MotionEvent.axisFromString("")),
                                    206 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    KeyEvent.keyCodeFromString("") + 51))
                                    .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String stateKey = decodeKey(false, 146 - MotionEvent.axisFromString(""),
                                10 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                new char[]{},
                                15 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
                        // currentStateOf calls getCurrentState, which reads the bound switches, so
                        // the state sent reflects the panel at the moment the PIN is turned on.
                        Bundle state = currentStateOf(ChatSecurityOverlayFragment.this);
                        Object stateBuilder;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = stateKey;
                            stateBuilder = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    View.combineMeasuredStates(0, 0) + 206, View.resolveSizeAndState(0, 0, 0) + 51))
                                    .getMethod("cancel", String.class, Bundle.class).invoke(filledBuilder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Bundle result;
                        try {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            result = (Bundle) ((Class) lambda$new$1.asInterface((char) (complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1), View.resolveSizeAndState(0, 0, 0) + 206,
                                    MotionEvent.axisFromString("") + 52)).getMethod("cancel", null).invoke(stateBuilder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        listener.getInterfaceDescriptor(result);
                        int i2 = stateB + 5;
                        stateA = i2 % 128;
                    }
                    pinEnabled = true;
                    txtPin.setSelected(true);
                } else {
                    // Turning the switch off keeps pinValue; only the PIN label click clears it.
                    pinEnabled = false;
                    txtPin.setSelected(false);
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
        private static String decodeKey(boolean reverse, int shift, int rotation, char[] data, int length) {
            // Builds length characters from data. Each becomes data + shift - charOffset; the
            // array is then rotated left by rotation places, and reversed when reverse is true.
            // Example with length 5 and rotation 2: a b c d e becomes c d e a b, and reversing
            // gives b a e d c. data needs at least length entries and rotation must not exceed
            // length, or arraycopy throws.
            String result;
            // The loop index and scratch value are static fields of notifyMessageChannelReady, so
            // the lock stops concurrent decodes from sharing them partway through a loop.
            synchronized (notifyMessageChannelReady.asInterface) {
                char[] chars = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    notifyMessageChannelReady.INotificationSideChannel = data[notifyMessageChannelReady.onTransact];
                    // The sum is cast to char, so it wraps modulo 65536. Example: data 100, shift
                    // 50 and charOffset 41 give 109.
                    chars[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel
                            + shift);
                    chars[notifyMessageChannelReady.onTransact] -= charOffset;
                    notifyMessageChannelReady.onTransact++;
                }
                if (rotation > 0) {
                    notifyMessageChannelReady.asBinder = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - notifyMessageChannelReady.asBinder,
                            notifyMessageChannelReady.asBinder);
                    System.arraycopy(copy, notifyMessageChannelReady.asBinder, chars, 0,
                            length - notifyMessageChannelReady.asBinder);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    notifyMessageChannelReady.onTransact = 0;
                    while (notifyMessageChannelReady.onTransact < length) {
                        reversed[notifyMessageChannelReady.onTransact] = chars[length - notifyMessageChannelReady.onTransact - 1];
                        notifyMessageChannelReady.onTransact++;
                    }
                    chars = reversed;
                }
                result = new String(chars);
            }
            return result;
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    // Decodes an obfuscated string from the shared character table.
    private static String decodeString(byte[] bits, int[] params, boolean reverse) {
        // Copies params[1] characters from encodedChars, starting at params[0]. It then applies up
        // to four steps in a fixed order: a running bit decode when bits is non-null, a left
        // rotation by params[3], a reversal when reverse is true, and subtraction of params[2]
        // from every character. params needs four entries and the slice must fit inside the table,
        // or the reads throw.
        String result;
        // getCardBackgroundColor.asBinder is the static loop index for every loop below, so the
        // lock on getCardBackgroundColor.cancel keeps two decodes apart.
        synchronized (getCardBackgroundColor.cancel) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    // Each output is twice the table character plus the bit, minus the previous
                    // output. Example: table values 3 and 5 with bits 1 and 0 give 3*2+1-0 = 7,
                    // then 5*2-7 = 3. bits needs at least length entries.
                    if (bits[getCardBackgroundColor.asBinder] == 1) {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            // Left rotation, as in decodeKey: the first rotation characters move to the end. A
            // rotation above length makes arraycopy throw.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int remainder = length - rotation;
                System.arraycopy(copy, 0, chars, remainder, rotation);
                System.arraycopy(copy, rotation, chars, 0, remainder);
            }
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // Only a positive shift is applied; zero or a negative value leaves the characters as
            // they are.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Static accessor that pinSwitchListener uses to reach getCurrentState. The counters are
     * stepped before and after the call.
     */
    static Bundle currentStateOf(ChatSecurityOverlayFragment fragment) {
        int i = sessionIndex + 5;
        sessionToken = i % 128;
        Bundle currentState = fragment.getCurrentState();
        int i2 = sessionToken + 63;
        sessionIndex = i2 % 128;
        return currentState;
    }

    /**
     * Static accessor that secretAgentSwitch's listener uses to reach disableAllSecretAgentTimes.
     * The counters are stepped before and after the call.
     */
    static void disableTimesOf(ChatSecurityOverlayFragment fragment) {
        int i = sessionToken + 43;
        sessionIndex = i % 128;
        fragment.disableAllSecretAgentTimes();
        int i2 = sessionToken + 63;
        sessionIndex = i2 % 128;
    }

    /**
     * The returned mode depends on the parity of the stepped counter, so it can differ between
     * calls.
     */
    @Override
    public int getSoftInputMode() {
        int i = sessionToken + 123;
        sessionIndex = i % 128;
        return (i % 2 == 0 ? 75 : 13) != 75 ? 18 : 91;
    }

    /**
     * Throws its argument unchanged while declaring T. Callers leave T to be inferred as an
     * unchecked type, so checked exceptions escape methods that declare none. It never returns;
     * callers write throw rethrow(...) only so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives code in this class the hash code from the superclass implementation.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
