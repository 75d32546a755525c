/*
 * Builds a hidden settings screen of switches and a send-logs button, reads each control's
 * starting state through reflective static calls, and writes every change back the same way.
 * onCreateView inflates the layout and wires the toolbar's navigation click to build a Bundle
 * through a chain of reflective calls and hand it to the fragment listener. It then posts a task
 * to the inherited handler that sets the switches and only afterwards attaches their listeners.
 * Two static counters, shared by every instance, are stepped modulo 128 on most paths, and their
 * parity picks between branches. The decode helper turns index arrays into strings for the
 * navigation chain, and sneakyThrow lets checked throwables leave the lambdas.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.MaterialToolbar;

import net.dalnevex.client.android.CnxComBaseApp;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getFileProviderPathsMetaData;
import o.getMaxCardElevation;
import o.lambda$new$1;

import one.socializer.android.R;

public class HiddenSettingsFragment extends MainFragment {
    /**
     * Shared by all instances and all callbacks. Every write is (other counter + constant) % 128,
     * so starting from non-negative values it stays within 0..127.
     */
    private static int counter;
    /**
     * Starts at 1 and is stepped alternately with counter. For example, the last step of
     * onCreateView sets it to (0 + 25) % 128 = 25 while counter is still 0.
     */
    private static int counterDefault = 1;

    /**
     * Kept as a field rather than a local so onDestroyView can clear it. The callbacks read it
     * when they run, and the logs-switch callback returns early when it is null.
     */
    private Button btnSendLogs;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = layoutInflater.inflate(R.layout.layout_hidden_settings, container, false);

        // Controls are looked up once here. The posted task and its listeners capture them as
        // effectively final locals, so they always refer to the views from this inflation.
        LinearLayout lytWebRtcLogger = view.findViewById(R.id.lyt_webrtc_logger);
        SwitchCompat switchEnableWebrtcLogger = view.findViewById(R.id.switch_enable_webrtc_logger);
        LinearLayout lytWebRtcReinvite = view.findViewById(R.id.lyt_webrtc_reinvite);
        SwitchCompat switchDisableWebrtcReinvite = view.findViewById(R.id.switch_disable_webrtc_reinvite);
        SwitchCompat switchTcpOnly = view.findViewById(R.id.switch_tcp_only);

        SwitchCompat switchEnableLogs = view.findViewById(R.id.switch_enable_logs);
        RelativeLayout lytEnableDebugLogs = view.findViewById(R.id.lyt_enable_debug_logs);
        SwitchCompat switchEnableDebugLogs = view.findViewById(R.id.switch_enable_debug_logs);
        btnSendLogs = view.findViewById(R.id.btn_send_logs);

        MaterialToolbar toolbar = view.findViewById(R.id.topAppBar);
        // Back navigation: when a listener is set, a Bundle is assembled reflectively and passed
        // to it. When mainFragmentListener is null, only the counters change.
        toolbar.setNavigationOnClickListener(v -> {
            try {
                counterDefault = (counter + 57) % 128;
                if (mainFragmentListener != null) {
                    // Copied to a local so the final call uses the listener that passed the null
                    // check, even if the field changes while the chain runs.
                    MainFragment.asBinder listener = mainFragmentListener;
                    // Builds the navigation arguments through reflectively resolved classes
                    Object instance;
                    try {
                        char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Resolves a class from three computed arguments and creates a fresh
                        // instance with its no-argument constructor. That instance is the start of
                        // the call chain below.
                        instance = ((Class) lambda$new$1.asInterface(c,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 205,
                                (ViewConfiguration.getTapTimeout() >> 16) + 51)).getDeclaredConstructor()
                                .newInstance();
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the real
                        // error. Throwables without a cause are rethrown as they are. Every
                        // reflective call in this class follows the same pattern.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Strings for the chain are produced by decode and interned, so equal values
                    // share one String instance.
                    String first = decode(new byte[]{}, null,
                            127 - TextUtils.getOffsetBefore("", 0), null).intern();
                    String second = decode(new byte[]{}, null,
                            TextUtils.getCapsMode("", 0, 0) + 127, null).intern();
                    Object withPair;
                    try {
                        char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Calls a method taking two Strings on the new instance, passing first and
                        // second. Its return value is the target of the next call, so each step
                        // depends on the object returned by the one before.
                        withPair = ((Class) lambda$new$1.asInterface(c,
                                207 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                TextUtils.indexOf("", '0') + 52))
                                .getMethod("INotificationSideChannel", String.class, String.class)
                                .invoke(instance, new Object[]{first, second});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String third = decode(new byte[]{}, null,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null).intern();
                    Object withThird;
                    try {
                        char c = (char) Gravity.getAbsoluteGravity(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float minVolume = AudioTrack.getMinVolume();
                        // This is the first of four onTransact steps, run in the order third,
                        // fourth, fifth, sixth. Each passes one decoded String plus the
                        // R.anim.no_anim resource id and is invoked on the object returned by the
                        // previous step.
                        withThird = ((Class) lambda$new$1.asInterface(c,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 205,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 51))
                                .getMethod("onTransact", String.class, int.class)
                                .invoke(withPair, new Object[]{third, R.anim.no_anim});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String fourth = decode(new byte[]{}, null,
                            126 - TextUtils.lastIndexOf("", '0', 0, 0), null).intern();
                    Object withFourth;
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        withFourth = ((Class) lambda$new$1.asInterface((char) ((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) - 1),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 206,
                                51 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("onTransact", String.class, int.class)
                                .invoke(withThird, new Object[]{fourth, R.anim.no_anim});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String fifth = decode(new byte[]{}, null,
                            android.os.Process.getGidForName("") + 128, null).intern();
                    Object withFifth;
                    try {
                        withFifth = ((Class) lambda$new$1.asInterface((char) View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 206,
                                TextUtils.indexOf("", '0', 0) + 52))
                                .getMethod("onTransact", String.class, int.class)
                                .invoke(withFourth, new Object[]{fifth, R.anim.no_anim});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The thread-time comparison only feeds the offset passed to decode for the
                    // sixth string.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    String sixth = decode(new byte[]{}, null,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126, null)
                            .intern();
                    Object withSixth;
                    try {
                        char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        withSixth = ((Class) lambda$new$1.asInterface(c,
                                206 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                51 - (android.os.Process.myPid() >> 22)))
                                .getMethod("onTransact", String.class, int.class)
                                .invoke(withFifth, new Object[]{sixth, R.anim.no_anim});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Bundle arguments;
                    try {
                        // The no-argument cancel on the last object yields the Bundle. The cast
                        // sits inside the try, so a non-Bundle result throws ClassCastException,
                        // which is rethrown and then leaves through sneakyThrow.
                        arguments = (Bundle) ((Class) lambda$new$1.asInterface(
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                206 - (android.os.Process.myPid() >> 22), 51 - View.getDefaultSize(0, 0)))
                                .getMethod("cancel").invoke(withSixth);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Hands the finished arguments to the listener captured above.
                    listener.INotificationSideChannel$Stub$Proxy(arguments);
                }
                // Steps the shared counter. With counterDefault at 25, next is 52 and counter
                // becomes 52.
                int next = counterDefault + 27;
                counter = next % 128;
                if (next % 2 != 0) {
                    int trap = 21 / 0;
                    return;
                }
            } catch (Throwable th) {
                // sneakyThrow throws on its own, so this outer throw never executes. It only tells
                // the compiler the lambda ends here, which lets checked throwables from reflection
                // leave a listener that cannot declare them.
                throw sneakyThrow(th);
            }
        });

        // Posting to the inherited handler defers reading the stored settings until after
        // onCreateView has returned. Each switch gets setChecked before its listener is attached,
        // so filling in the starting values never triggers the write-back code.
        handler.post(() -> {
            try {
                counter = (counterDefault + 113) % 128;
                boolean booleanValue;
                try {
                    // Invokes a static method with a null receiver on a class resolved from three
                    // computed arguments. The Boolean result is unboxed, so a null return would
                    // throw NullPointerException.
                    booleanValue = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5436
                            - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28,
                            (char) View.combineMeasuredStates(0, 0)))
                            .getMethod("MediaBrowserCompat$CallbackHandler").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                switchEnableWebrtcLogger.setChecked(booleanValue);

                boolean booleanValue1;
                try {
                    booleanValue1 = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            TextUtils.lastIndexOf("", '0', 0) + 5438,
                            28 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("setCallbacksMessenger").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                switchDisableWebrtcReinvite.setChecked(booleanValue1);

                boolean booleanValue2;
                try {
                    // Each remaining switch reads its own named getter in the same way as the
                    // first one, on a class resolved from its own computed arguments.
                    booleanValue2 = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            (ViewConfiguration.getTapTimeout() >> 16) + 5437,
                            28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) TextUtils.indexOf("", ""))).getMethod("sendCustomAction").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                switchTcpOnly.setChecked(booleanValue2);

                boolean booleanValue3;
                try {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // First of two checks for the logs switch. The second getter is called only
                    // when this one returns true.
                    booleanValue3 = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            android.os.Process.getGidForName("") + 43, (char) (TextUtils.lastIndexOf("", '0') + 1)))
                            .getMethod("cancel").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean logsEnabled;
                // logsEnabled is true only when both getters return true. For example, true then
                // false leaves the switch unchecked, and false skips the second call entirely.
                if (booleanValue3) {
                    counterDefault = (counter + 7) % 128;
                    boolean secondFlag;
                    try {
                        secondFlag = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                View.combineMeasuredStates(0, 0) + 12209, AndroidCharacter.getMirror('0') - 6,
                                (char) TextUtils.indexOf("", ""))).getMethod("asBinder").invoke(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (secondFlag) {
                        counter = (counterDefault + 37) % 128;
                        logsEnabled = true;
                    } else {
                        logsEnabled = false;
                    }
                } else {
                    logsEnabled = false;
                }
                switchEnableLogs.setChecked(logsEnabled);

                boolean booleanValue4;
                try {
                    // The debug-logs switch takes a single getter directly and does not depend on
                    // the result for the logs switch.
                    booleanValue4 = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 42,
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6))).getMethod("asInterface")
                            .invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                switchEnableDebugLogs.setChecked(booleanValue4);

                // Local copy of the button field, used for the setEnabled call after the checks.
                Button sendLogsButton = btnSendLogs;
                boolean firstFlag;
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    firstFlag = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            43 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
                            .getMethod("cancel").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean sendEnabled;
                // The send button starts enabled only when both getters return true. As with the
                // logs switch, the second call is skipped when the first returns false.
                if (firstFlag) {
                    try {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        sendEnabled = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                MotionEvent.axisFromString("") + 12210,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 41,
                                (char) (AndroidCharacter.getMirror('0') - 48))).getMethod("asBinder")
                                .invoke(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    sendEnabled = false;
                }
                sendLogsButton.setEnabled(sendEnabled);

                // Toggling logs writes the value through a reflective static onTransact(boolean),
                // then through two methods on the object CnxComBaseApp.cancel() returns, and
                // finally sets the send button to match.
                switchEnableLogs.setOnCheckedChangeListener((compoundButton, checked) -> {
                    try {
                        // Steps the counters. The parity of next selects one of two branches, and
                        // both issue the same three writes.
                        int next = counter + 27;
                        counterDefault = next % 128;
                        Button button;
                        if (next % 2 == 0) {
                            try {
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        View.resolveSize(0, 0) + 28,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                        .getMethod("onTransact", boolean.class).invoke(null, new Object[]{checked});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // After the reflective write, the same value goes to onTransact and
                            // then INotificationSideChannel on the object returned by
                            // CnxComBaseApp.cancel().
                            CnxComBaseApp.cancel().onTransact(checked);
                            CnxComBaseApp.cancel().INotificationSideChannel(checked);
                            button = btnSendLogs;
                            int trap = 43 / 0;
                            if (button == null) {
                                return;
                            }
                        } else {
                            try {
                                int classId = View.MeasureSpec.getMode(0) + 5437;
                                int nameLength = TextUtils.indexOf("", '0', 0, 0) + 29;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, nameLength,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                        .getMethod("onTransact", boolean.class).invoke(null, new Object[]{checked});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            CnxComBaseApp.cancel().onTransact(checked);
                            CnxComBaseApp.cancel().INotificationSideChannel(checked);
                            button = btnSendLogs;
                            // btnSendLogs is null after onDestroyView. Returning here skips
                            // setEnabled and the final counter step.
                            if (button == null) {
                                return;
                            }
                        }
                        // Enabled state follows the switch: checking logs enables sending, and
                        // unchecking disables it.
                        button.setEnabled(checked);
                        counter = (counterDefault + 15) % 128;
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                });
                // The debug-logs switch writes its value through a single cancel(boolean) call on
                // the object CnxComBaseApp.cancel() returns.
                switchEnableDebugLogs.setOnCheckedChangeListener((compoundButton, checked) -> {
                    try {
                        int next = counter + 5;
                        counterDefault = next % 128;
                        if (next % 2 == 0) {
                            CnxComBaseApp.cancel().cancel(checked);
                            ((HiddenSettingsFragment) null).superHashCode();
                        } else {
                            CnxComBaseApp.cancel().cancel(checked);
                        }
                        // Final counter step. With counter at 52, counterDefault becomes (52 + 63)
                        // % 128 = 115.
                        counterDefault = (counter + 63) % 128;
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                });
                // Sending logs passes the current Context to the object returned by
                // getFileProviderPathsMetaData.cancel(). getContext() returns null once the
                // fragment is no longer attached to a host.
                btnSendLogs.setOnClickListener(view2 -> {
                    int next = counterDefault + 51;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        getFileProviderPathsMetaData.cancel().asInterface(getContext());
                        int trap = ((Object[]) null).length;
                    } else {
                        getFileProviderPathsMetaData.cancel().asInterface(getContext());
                    }
                    // Last counter step of the click, computed from counterDefault as the other
                    // listeners do.
                    counter = (counterDefault + 59) % 128;
                });

                // The WebRTC logger switch writes its value through a static method named
                // INotificationSideChannel$Default(boolean). The two branches differ only in how
                // the class-lookup arguments are computed.
                switchEnableWebrtcLogger.setOnCheckedChangeListener((compoundButton, checked) -> {
                    try {
                        int next = counter + 9;
                        counterDefault = next % 128;
                        if (next % 2 == 0) {
                            try {
                                float length = PointF.length(0.0F, 0.0F);
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                        - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        27 - TextUtils.lastIndexOf("", '0', 0, 0), (char) View.MeasureSpec.getSize(0)))
                                        .getMethod("INotificationSideChannel$Default", boolean.class)
                                        .invoke(null, new Object[]{checked});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int trap = ((Object[]) null).length;
                        } else {
                            try {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int classId = 5437 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int nameLength = 28 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, nameLength,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1)))
                                        .getMethod("INotificationSideChannel$Default", boolean.class)
                                        .invoke(null, new Object[]{checked});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                });

                // The reinvite switch writes its value through a static cancelAll(boolean) on a
                // resolved class.
                switchDisableWebrtcReinvite.setOnCheckedChangeListener((compoundButton, checked) -> {
                    try {
                        int next = counter + 53;
                        counterDefault = next % 128;
                        if (next % 2 == 0) {
                            try {
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (android.os.Process.myPid() >> 22) + 28,
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("cancelAll", boolean.class).invoke(null, new Object[]{checked});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            ((HiddenSettingsFragment) null).superHashCode();
                        } else {
                            try {
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5437,
                                        TextUtils.getCapsMode("", 0, 0) + 28,
                                        (char) View.combineMeasuredStates(0, 0))).getMethod("cancelAll", boolean.class)
                                        .invoke(null, new Object[]{checked});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        counterDefault = (counter + 123) % 128;
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                });
                // The TCP-only switch writes its value through a static cancel(boolean), then
                // steps the counters.
                switchTcpOnly.setOnCheckedChangeListener((buttonView, checked) -> {
                    try {
                        counter = (counterDefault + 27) % 128;
                        try {
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437 - Color.blue(0),
                                    28 - Color.argb(0, 0, 0, 0), (char) (48 - AndroidCharacter.getMirror('0'))))
                                    .getMethod("cancel", boolean.class).invoke(null, new Object[]{checked});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // With counterDefault at 25, counter becomes 52 just above, so next is 167
                        // and counterDefault becomes 167 % 128 = 39.
                        int next = counter + 115;
                        counterDefault = next % 128;
                        if (next % 2 != 0) {
                            return;
                        }
                        int trap = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                });
                // Counter step reached only after every switch has been set and every listener
                // attached.
                counterDefault = (counter + 33) % 128;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        });
        // Steps counterDefault once more before the view is returned. With counter at 0 it becomes
        // 25.
        counterDefault = (counter + 25) % 128;
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs when the view hierarchy is torn down. The superclass teardown happens before the
        // button field is cleared.
        counter = (counterDefault + 47) % 128;
        super.onDestroyView();
        // Drops the reference to the destroyed view's button. The logs-switch callback checks for
        // this null before using it.
        btnSendLogs = null;
        counter = (counterDefault + 115) % 128;
    }

    /**
     * Select which input array decode reads: bytes while useBytes is true, otherwise chars while
     * useChars is true, otherwise ints.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Subtracted from every table character that decode looks up.
     */
    private static int shift = 95;
    /**
     * Lookup table that decode indexes into. Each input element, shifted by the offset, must be a
     * valid index into it, or ArrayIndexOutOfBoundsException is thrown.
     */
    private static char[] alphabet = {};

    // Maps each index, read in reverse order, to a character of the table minus the shift
    private static String decode(byte[] bytes, int[] ints, int offset, char[] chars) {
        String str;
        // Locks a shared object because the loop length and position live in the static fields
        // asBinder and asInterface of getMaxCardElevation. Without the lock, two threads would
        // overwrite each other's position.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = alphabet;
            int shiftValue = shift;
            if (useBytes) {
                char[] result = new char[bytes.length];
                getMaxCardElevation.asBinder = result.length;
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // Reads the input backwards. For a three-element input, position 0 takes
                    // input[2], position 1 takes input[1] and position 2 takes input[0]. The byte
                    // branch adds offset to the element before the lookup.
                    result[getMaxCardElevation.asInterface] = (char) (table[bytes[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface] + offset] - shiftValue);
                    getMaxCardElevation.asInterface++;
                }
                str = new String(result);
            } else if (useChars) {
                // chars must be non-null on this path. The navigation calls pass null for both
                // chars and ints, which works only while useBytes is true.
                char[] result = new char[chars.length];
                getMaxCardElevation.asBinder = result.length;
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // Unlike the byte branch, the char and int branches subtract offset from the
                    // element before the lookup.
                    result[getMaxCardElevation.asInterface] = (char) (table[chars[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface] - offset] - shiftValue);
                    getMaxCardElevation.asInterface++;
                }
                str = new String(result);
            } else {
                char[] result = new char[ints.length];
                getMaxCardElevation.asBinder = result.length;
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    result[getMaxCardElevation.asInterface] = (char) (table[ints[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface] - offset] - shiftValue);
                    getMaxCardElevation.asInterface++;
                }
                str = new String(result);
            }
        }
        return str;
    }

    // Rethrows any throwable unchecked so it can leave a lambda body
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. At
        // call sites T is inferred as RuntimeException, so callers need no throws clause, and the
        // declared return value is never produced.
        throw (T) thrown;
    }

    /**
     * Exposes the superclass hashCode to code within this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
