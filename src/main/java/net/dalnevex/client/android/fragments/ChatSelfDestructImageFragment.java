/*
 * Shows a self-destructing chat image, counts its lifetime down once a second, and closes by
 * handing a Bundle to mainFragmentListener. It closes when time runs out, on a back tap, or after
 * a screenshot or a second display when the sender check returns false. onCreateView reads the
 * ChatMessageInfo from the arguments, picks the secure or original file and loads it into
 * imageView. Only a successful load posts timerTask and attaches the touch listener that uncovers
 * a strip of the image under the finger. Each tick, and onDestroy, pass messageInfo to a store
 * through a Runnable submitted to a separately resolved object; onDestroy also marks the whole
 * time used and sends a local broadcast. Many steps resolve a class at run time, call it
 * reflectively, unwrap the cause of any failure and rethrow it unchecked.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.custom.views.CircleProgressBar;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.shotwatch.ScreenshotData;

import o.MenuPopupHelper;
import o.addChildrenForExpandedActionView;
import o.fromCustomAction;
import o.getResourceName;
import o.getValueForDensity;
import o.shouldPreserveIconSpacing;
import o.showPopup;
import one.socializer.android.R;

/**
 * Extends MainFragment, taking mainFragmentListener from it as the receiver of the closing Bundle,
 * and overrides its onNumberOfDisplayChanged and onScreenShotTaken hooks to react to displays and
 * screenshots.
 */
public class ChatSelfDestructImageFragment extends MainFragment {

    /**
     * Fraction of mainLayout's height that updateUIWithY leaves uncovered just above the touch
     * point; on a 1000-pixel layout, 0.1 gives a 100-pixel strip.
     */
    private float shutterSize = 0.1f;
    /**
     * One-second countdown tick, first posted when the image finishes loading. It re-posts itself
     * until the used time reaches the self-destruct time, and it runs on handler's thread, so it
     * updates remainingTimeText and progressBar directly.
     */
    Runnable timerTask = new Runnable() {
        // Never reassigned here, so with this set to true decode takes its byte-array branch and
        // the char and int branches below it are not reached.
        private static boolean useByteData = true;
        // Subtracted from every table character that decode looks up, after the offset has been
        // applied to the index.
        private static int charShift = 195;
        private static boolean useCharData = true;
        // Lookup table for decode; each output character is an entry of this table chosen by an
        // input value plus or minus the offset.
        private static char[] timerChars = {};

        @Override
        public void run() {
            try {
                // A removed fragment must not touch views or fields, so any queued repeat is
                // dropped and the loop ends. handler stays null until a later onCreateView creates
                // a new one, and a load finishing in between checks isAdded before posting.
                if (!isAdded()){
                    handler.removeCallbacks(this);
                    handler = null;
                    return;
                }

                if (messageInfo != null) {
                    // The second is counted before anything else, so the value handed to the store
                    // and the remainder shown below agree for this tick.
                    messageInfo.setSelfDestructTimeUsed(messageInfo.getSelfDestructTimeUsed()+1);
                    Object executor;
                    try {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // Resolves a class with fromCustomAction.cancelAll and calls its static
                        // no-argument method INotificationSideChannel. The returned object later
                        // receives messageUpdateTask through its method taking a Runnable.
                        executor = ((Class) fromCustomAction.cancelAll(TextUtils.lastIndexOf("", '0', 0, 0) + 7826,
                                8 - TextUtils.lastIndexOf("", '0'),
                                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 34112)))
                                .getMethod("INotificationSideChannel", null).invoke(null, null);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the called method, so
                        // throwing its cause surfaces the original exception. A failure with no
                        // cause, such as a missing method, is rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Hands the message over to a background task
                    Runnable messageUpdateTask = new Runnable() {
                        // Gets the application context, obtains a manager from it, asks the
                        // manager for a store with asInterface, and passes the current messageInfo
                        // to the store. It reads the messageInfo field when it runs, not when it
                        // was created.
                        @Override
                        public void run() {
                            try {
                                // Using the context from CnxComBaseApp rather than getContext
                                // keeps this task independent of whether the fragment is still
                                // attached when it runs.
                                Context context = CnxComBaseApp.cancelAll();
                                Object manager;
                                try {
                                    Object[] args = {context};
                                    // The static method cancel taking a Context yields the
                                    // manager. The next call invokes asInterface on that instance,
                                    // so this lookup must succeed first.
                                    manager = ((Class) fromCustomAction.cancelAll(5549 - View.resolveSize(0, 0),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 15,
                                            (char) ExpandableListView.getPackedPositionGroup(0L)))
                                            .getMethod("cancel", Context.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Object store;
                                try {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    store = ((Class) fromCustomAction.cancelAll((android.os.Process.myPid() >> 22) + 5549,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 14,
                                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                            .getMethod("asInterface", null).invoke(manager, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The task may run on another thread while the UI thread keeps
                                // incrementing the used time of this same object on later ticks.
                                ChatMessageInfo info = messageInfo;
                                try {
                                    Object[] args = {info};
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    ((Boolean) ((Class) fromCustomAction.cancelAll(4965 - MotionEvent.axisFromString(""),
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 45,
                                            (char) ExpandableListView.getPackedPositionType(0L)))
                                            .getMethod("INotificationSideChannel$Default", ChatMessageInfo.class)
                                            .invoke(store, args)).booleanValue();
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            } catch (Throwable undeclared) {
                                // Lets any Throwable caught above escape run, which declares no
                                // checked exceptions, without wrapping it.
                                throw rethrow(undeclared);
                            }
                        }
                    };
                    try {
                        // Submits messageUpdateTask through the resolved object's
                        // INotificationSideChannel$Default method taking a Runnable; the tick goes
                        // on to update the views without waiting for it.
                        Object[] args = {messageUpdateTask};
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        ((Class) fromCustomAction.cancelAll(7825 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10,
                                (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                        + 34112)))
                                .getMethod("INotificationSideChannel$Default", Runnable.class).invoke(executor, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Shows the whole seconds left; with a self-destruct time of 10 and 3 used, it
                    // displays 7.
                    remainingTimeText.setText(String.valueOf(messageInfo.getSelfDestructTime() - messageInfo.getSelfDestructTimeUsed()));
                    // Animates toward the new percentage, whereas onCreateView sets the starting
                    // value with setProgress and no animation.
                    progressBar.setProgressWithAnimation(getProgress(messageInfo));

                    // Re-posts while time remains. With a time of 10, the tick that raises the
                    // used count to 10 does not re-post and takes the close path. If
                    // mainFragmentListener is null then, the timer just stops and nothing is sent.
                    if (messageInfo.getSelfDestructTimeUsed() < messageInfo.getSelfDestructTime())
                        handler.postDelayed(this, 1000L);
                    else if (mainFragmentListener != null) {
                        // Builds the closing Bundle in three reflective steps. It creates an
                        // instance with a no-argument constructor, calls notify with two decoded
                        // strings to get a filled object, calls cancel on that to get the Bundle,
                        // then passes the Bundle to onTransact. The back tap, the screenshot
                        // handler and processIfExternalDisplayAdded repeat the same sequence.
                        MainFragment.cancelAll listener = mainFragmentListener;
                        Object builder;
                        try {
                            float minVolume = AudioTrack.getMinVolume();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            builder = ((Class) addChildrenForExpandedActionView.notify((char) (6572
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    295 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 17)).getDeclaredConstructor(null)
                                    .newInstance(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // These two strings come from this Runnable's own decode, not the
                        // class-level decode that the other close paths use.
                        String firstArgument = decode(null, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                new byte[]{}).intern();
                        String secondArgument = decode(null, null, Color.green(0) + 127,
                                new byte[]{}).intern();
                        Object filledBuilder;
                        try {
                            Object[] args = {firstArgument, secondArgument};
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            filledBuilder = ((Class) addChildrenForExpandedActionView.notify(
                                    (char) (TextUtils.indexOf("", "") + 6572), 294 - Color.green(0),
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 16))
                                    .getMethod("notify", String.class, String.class).invoke(builder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Bundle bundle;
                        try {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            bundle = (Bundle) ((Class) addChildrenForExpandedActionView.notify(
                                    (char) (6572 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 293,
                                    17 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("cancel", null)
                                    .invoke(filledBuilder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // No further tick is posted after this point, so the countdown ends here
                        // whatever the listener then does.
                        listener.onTransact(bundle);
                    }
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Reads the input array from its last element to its first, applies the offset to each
        // value, looks it up in timerChars and subtracts charShift. Bytes add the offset, while
        // chars and int codes subtract it. For example, bytes {b0, b1} give result[0] =
        // timerChars[b1 + offset] - charShift and result[1] = timerChars[b0 + offset] - charShift.
        private static String decode(int[] codes, char[] chars, int offset, byte[] bytes) {
            String result;
            // The loop counter and length are static fields of showPopup that every caller shares,
            // so the whole decode runs under one lock to stop concurrent calls from overwriting
            // each other's counter.
            synchronized (showPopup.cancel) {
                char[] table = timerChars;
                int shift = charShift;
                if (useByteData) {
                    // The length goes into the shared field as well as sizing the output, because
                    // the loop bound and the reversed index both read that field.
                    char[] decoded = new char[showPopup.INotificationSideChannel$Default = bytes.length];
                    showPopup.notify = 0;
                    while (showPopup.notify < showPopup.INotificationSideChannel$Default) {
                        // The index length - 1 - i walks the input from its end, so the output is
                        // the reverse of the input order.
                        decoded[showPopup.notify] = (char) (table[bytes[showPopup.INotificationSideChannel$Default - 1
                                - showPopup.notify] + offset] - shift);
                        showPopup.notify++;
                    }
                    return new String(decoded);
                }
                if (useCharData) {
                    char[] decoded = new char[showPopup.INotificationSideChannel$Default = chars.length];
                    showPopup.notify = 0;
                    while (showPopup.notify < showPopup.INotificationSideChannel$Default) {
                        // Same reversed walk as the byte branch, but the offset is subtracted from
                        // each char before the table lookup.
                        decoded[showPopup.notify] = (char) (table[chars[showPopup.INotificationSideChannel$Default - 1
                                - showPopup.notify] - offset] - shift);
                        showPopup.notify++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[showPopup.INotificationSideChannel$Default = codes.length];
                showPopup.notify = 0;
                while (showPopup.notify < showPopup.INotificationSideChannel$Default) {
                    // Reached only when both flags are false; it reads int codes exactly as the
                    // char branch reads chars.
                    decoded[showPopup.notify] = (char) (table[codes[showPopup.INotificationSideChannel$Default - 1
                            - showPopup.notify] - offset] - shift);
                    showPopup.notify++;
                }
                result = new String(decoded);
            }
            return result;
        }
    };

    /**
     * Only defers to the superclass; all setup, including the handler and the message, happens in
     * onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Remaining seconds, set in onCreateView and on every tick, and nulled in onDestroy.
     */
    TextView remainingTimeText;
    /**
     * The back control. Its click builds the closing Bundle, and both a missing file and a failed
     * load call performClick on it to reuse that path.
     */
    TextView chatBackText;
    CircleProgressBar progressBar;
    /**
     * mainLayout receives the touches and supplies the height that updateUIWithY measures against;
     * topLayout and bottomLayout are resized so only a strip between them is outside both.
     */
    FrameLayout mainLayout, bottomLayout, topLayout;
    /**
     * Created in onCreateView and used to post timerTask; timerTask sets it to null once the
     * fragment is no longer added.
     */
    Handler handler;
    /**
     * The message being shown. It stays null when the arguments lack the key, and then no image
     * loads and the timer, screenshot and display handlers do nothing.
     */
    ChatMessageInfo messageInfo;
    ImageView imageView;
    /**
     * Kept from getArguments; when it is null, no message is read and nothing loads.
     */
    Bundle arguments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        try {
            // attachToRoot is false because the fragment machinery attaches the returned view to
            // the container itself.
            View rootView = inflater.inflate(R.layout.layout_chat_self_destruct_image, container, false);
            chatBackText = (TextView) rootView.findViewById(R.id.txt_chat_back);
            progressBar = (CircleProgressBar) rootView.findViewById(R.id.custom_progressBar);
            imageView = (ImageView) rootView.findViewById(R.id.image);

            remainingTimeText = (TextView) rootView.findViewById(R.id.txt_remaining_time);
            topLayout = (FrameLayout) rootView.findViewById(R.id.lyt_top);
            bottomLayout = (FrameLayout) rootView.findViewById(R.id.lyt_bottom);
            mainLayout = (FrameLayout) rootView.findViewById(R.id.lyt_main);
            // dragging is a boxed Boolean, so it must be set here, before the touch listener can
            // run; unboxing a null in that listener would throw NullPointerException.
            dragging = false;
            // The no-argument Handler binds to the looper of the thread running onCreateView, so
            // timerTask's view updates run on that same thread.
            handler = new Handler();
            Context context = getContext();
            Object typefaceProvider;
            try {
                Object[] args = {context};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Resolves a provider from the context by a static reflective call taking a
                // Context. Calling cancel on it then returns the Typeface applied to the back
                // label.
                typefaceProvider = ((Class) fromCustomAction.cancelAll(6784
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        16 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) TextUtils.getOffsetBefore("", 0)))
                        .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface;
            try {
                typeface = (Typeface) ((Class) fromCustomAction.cancelAll(Color.rgb(0, 0, 0) + 16783999,
                        (android.os.Process.myPid() >> 22) + 16, (char) TextUtils.getOffsetAfter("", 0)))
                        .getMethod("cancel", null).invoke(typefaceProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            chatBackText.setTypeface(typeface);
            // A back tap closes the view by passing the listener a Bundle built in the same three
            // steps as the timer's close path; with no listener set, it does nothing.
            chatBackText.setOnClickListener(new View.OnClickListener() {
                // Character table for this listener's decode; the params it receives pick a slice
                // of it.
                private static char[] listenerChars = {};

                @Override
                public void onClick(View view) {
                    try {
                        if (mainFragmentListener == null)
                            return;

                        MainFragment.cancelAll listener = mainFragmentListener;
                        Object builder;
                        try {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            builder = ((Class) addChildrenForExpandedActionView.notify((char) (Color.blue(0) + 6572),
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 293,
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17))
                                    .getDeclaredConstructor(null).newInstance(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The two strings for notify come from the listener's decode, with
                        // different bits and reverse arguments for each.
                        String firstArgument = decode(new int[]{}, new byte[]{}, false).intern();
                        String secondArgument = decode(new int[]{}, null, true).intern();
                        Object filledBuilder;
                        try {
                            Object[] args = {firstArgument, secondArgument};
                            filledBuilder = ((Class) addChildrenForExpandedActionView.notify(
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 6573),
                                    294 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 17))
                                    .getMethod("notify", String.class, String.class).invoke(builder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Bundle bundle;
                        try {
                            bundle = (Bundle) ((Class) addChildrenForExpandedActionView.notify(
                                    (char) (6571 - TextUtils.indexOf("", '0')),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 294,
                                    16 - TextUtils.indexOf("", '0'))).getMethod("cancel", null).invoke(filledBuilder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        listener.onTransact(bundle);
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }

                // Decodes a slice of listenerChars in stages. It takes length chars from start,
                // undoes a running difference when bits is given, rotates left by rotation,
                // reverses when asked, and subtracts params[2] from each char when that is
                // positive. params must hold at least four ints: start, length, subtract and
                // rotation. Each stage works on the previous stage's output, so their order cannot
                // change.
                private static String decode(int[] params, byte[] bits, boolean reverse) {
                    String result;
                    // The loop counter is the static shouldPreserveIconSpacing.cancel, shared with
                    // the class-level decode, so both methods lock the same object.
                    synchronized (shouldPreserveIconSpacing.INotificationSideChannel) {
                        int start = params[0];
                        int length = params[1];
                        int subtract = params[2];
                        int rotation = params[3];
                        char[] table = listenerChars;
                        char[] chars = new char[length];
                        // Works on a copy so that later stages never change listenerChars itself;
                        // arraycopy throws if start plus length runs past the table.
                        System.arraycopy(table, start, chars, 0, length);
                        if (bits != null) {
                            char[] decoded = new char[length];
                            shouldPreserveIconSpacing.cancel = 0;
                            char previous = '\0';
                            // Each output is twice the input char plus its bit, minus the previous
                            // output. For example, chars {3, 5} with bits {1, 0} give 3*2+1-0 = 7,
                            // then 5*2+0-7 = 3. The char cast wraps negative results modulo 65536.
                            while (shouldPreserveIconSpacing.cancel < length) {
                                if (bits[shouldPreserveIconSpacing.cancel] == 1) {
                                    decoded[shouldPreserveIconSpacing.cancel] = (char) ((chars[shouldPreserveIconSpacing.cancel]
                                            << 1) + 1 - previous);
                                } else {
                                    decoded[shouldPreserveIconSpacing.cancel] = (char) ((chars[shouldPreserveIconSpacing.cancel]
                                            << 1) - previous);
                                }
                                previous = decoded[shouldPreserveIconSpacing.cancel];
                                shouldPreserveIconSpacing.cancel++;
                            }
                            chars = decoded;
                        }
                        // A left rotation moves the first rotation chars to the end. For "abcde"
                        // with rotation 2, copy[0..1] "ab" lands at 3..4 and copy[2..4] "cde" at
                        // 0..2, giving "cdeab". A rotation larger than length makes tail negative,
                        // and arraycopy throws.
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int tail = length - rotation;
                            System.arraycopy(copy, 0, chars, tail, rotation);
                            System.arraycopy(copy, rotation, chars, 0, tail);
                        }
                        // Mirrors the array so that index i takes the char at length - 1 - i;
                        // "cdeab" becomes "baedc".
                        if (reverse) {
                            char[] reversed = new char[length];
                            shouldPreserveIconSpacing.cancel = 0;
                            while (shouldPreserveIconSpacing.cancel < length) {
                                reversed[shouldPreserveIconSpacing.cancel] = chars[length - shouldPreserveIconSpacing.cancel - 1];
                                shouldPreserveIconSpacing.cancel++;
                            }
                            chars = reversed;
                        }
                        // Subtracts params[2], the same value read into subtract, from every char;
                        // a subtract of 1 turns 'b' into 'a'.
                        if (subtract > 0) {
                            shouldPreserveIconSpacing.cancel = 0;
                            while (shouldPreserveIconSpacing.cancel < length) {
                                chars[shouldPreserveIconSpacing.cancel] = (char) (chars[shouldPreserveIconSpacing.cancel]
                                        - params[2]);
                                shouldPreserveIconSpacing.cancel++;
                            }
                        }
                        result = new String(chars);
                    }
                    return result;
                }
            });
            // The key check and getParcelable each call decode with a different reverse flag.
            arguments = getArguments();
            if (arguments != null && arguments.containsKey(decode(new int[]{}, new byte[]{}, false).intern())) {
                messageInfo = (ChatMessageInfo) arguments.getParcelable(decode(new int[]{}, new byte[]{}, true).intern());
                // Prefers the secure copy: when isSecureFileExists is true it wraps getFilePath in
                // an info.briletia.iocipher.File. Otherwise it uses getOriginalFile only if the
                // original path is non-empty, and if neither applies, file stays null.
                if (messageInfo != null) {
                    File file = null;
                    if (messageInfo.isSecureFileExists())
                        file = new info.briletia.iocipher.File(messageInfo.getFilePath(getContext()));
                    else if (!TextUtils.isEmpty(messageInfo.getOriginalFilePath()))
                        file = messageInfo.getOriginalFile();
                    // With no file to show, it passes the activity, a resource string and the int
                    // 1 to a static method resolved at run time. It then clicks back, so the close
                    // goes through the normal listener path.
                    if (file == null){
                        FragmentActivity activity = getActivity();
                        String message = getString(2131887446);
                        try {
                            Object[] args = {activity, message, 1};
                            ((Class) fromCustomAction.cancelAll(TextUtils.getOffsetAfter("", 0) + 7834,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 8,
                                    (char) ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("cancelAll", Activity.class, CharSequence.class, int.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        chatBackText.performClick();
                    } else {
                        // Turns the file into a Uri with a reflective static call, builds a
                        // request from the manager that getResourceName.cancel returns, attaches
                        // the listener below and targets imageView.
                        getValueForDensity requestManager = getResourceName.cancel(this);
                        Uri uri;
                        try {
                            Object[] args = {file};
                            uri = (Uri) ((Class) fromCustomAction.cancelAll(10498 - (KeyEvent.getMaxKeyCode() >> 16),
                                    30 - TextUtils.indexOf("", "", 0),
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("INotificationSideChannel", File.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        requestManager.INotificationSideChannel(uri).notify(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                // Delegates to cancel after casting the resource to Drawable; any
                                // other resource type would throw ClassCastException.
                                return cancel((Drawable) resource, model, target, dataSource, isFirstResource);
                            }

                            @Override
                            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                                try {
                                    // chatBackText is null once onDestroy has run, so a failure
                                    // arriving after that does nothing. Otherwise it shows the
                                    // same message as a missing file and closes through the back
                                    // click.
                                    if (chatBackText != null) {
                                        FragmentActivity activity = getActivity();
                                        String message = getString(2131887446);
                                        try {
                                            Object[] args = {activity, message, 1};
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                            ((Class) fromCustomAction.cancelAll((elapsedCpuTime < 0L ? -1
                                                    : elapsedCpuTime == 0L ? 0 : 1) + 7833,
                                                    7 - (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1),
                                                    (char) (ViewConfiguration.getTouchSlop() >> 8)))
                                                    .getMethod("cancelAll", Activity.class, CharSequence.class,
                                                    int.class).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        chatBackText.performClick();
                                    }
                                    // Returning false lets Glide go on with its normal failure
                                    // handling for the target.
                                    return false;
                                } catch (Throwable undeclared) {
                                    throw rethrow(undeclared);
                                }
                            }

                            // Starts the countdown only after the image is ready, so no time is
                            // used while it loads or after a failed load; it also installs the
                            // touch handler. Returning false lets Glide set the drawable on
                            // imageView.
                            public boolean cancel(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Guards against a load that finishes after the fragment was
                                // removed, when handler may already be null.
                                if (isAdded()) {
                                    handler.post(timerTask);
                                    mainLayout.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent event) {
                                            if (isAdded()) {
                                                // DOWN starts a drag and places the strip at the
                                                // finger, MOVE makes it follow, and UP or CANCEL end
                                                // the drag and pass -1. Returning true while added
                                                // keeps the rest of the gesture coming to this
                                                // listener.
                                                switch (event.getAction()) {
                                                    case MotionEvent.ACTION_DOWN:
                                                        // A DOWN that arrives while dragging is still true
                                                        // is ignored, so only the first DOWN of a drag
                                                        // positions the strip.
                                                        if (!dragging) {
                                                            updateUIWithY((int) event.getY());
                                                            dragging = true;
                                                        }
                                                        break;
                                                    case MotionEvent.ACTION_MOVE:
                                                        if (dragging)
                                                            updateUIWithY((int) event.getY());
                                                        break;
                                                    case MotionEvent.ACTION_UP:
                                                    case MotionEvent.ACTION_CANCEL:
                                                        if (dragging) {
                                                            dragging = false;
                                                            // With y = -1, the top height clamps to 0 and the
                                                            // bottom height becomes one pixel more than
                                                            // mainLayout, so no strip is left between them.
                                                            updateUIWithY(-1);
                                                        }
                                                        break;
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });
                                }
                                return false;
                            }
                        }).cancel(imageView);
                    }
                    // Starting values before any tick. With a time of 10 and 0 used, it shows 10
                    // and 100 percent; a message that already has time used continues from that
                    // value.
                    remainingTimeText.setText(String.valueOf(messageInfo.getSelfDestructTime() - messageInfo.getSelfDestructTimeUsed()));
                    progressBar.setProgress(getProgress(messageInfo));
                }
            }

            return rootView;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * True between a DOWN and the matching UP or CANCEL on mainLayout; reset each time
     * onCreateView runs.
     */
    Boolean dragging;

    @Override
    public void onDestroy() {
        try {
            if (messageInfo != null) {
                // Marks the whole self-destruct time as used before handing the message on, so
                // leaving early counts as a full view and getProgress then reports 0.
                messageInfo.setSelfDestructTimeUsed(messageInfo.getSelfDestructTime());
                Object executor;
                try {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    executor = ((Class) fromCustomAction.cancelAll(7824 - TextUtils.lastIndexOf("", '0', 0), 9 - Color.red(0),
                            (char) (34113 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                            .getMethod("INotificationSideChannel", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Passes messageInfo to the store as the tick does, then sends a local broadcast
                // whose action and extra key come from decodeName, with the message as the extra.
                // It reads the field when it runs, so it sends the object already marked fully
                // used.
                Runnable broadcastTask = new Runnable() {
                    // Added to the index for every table read in decodeName.
                    private static int tableOffset = -822858016;
                    // Added to lengthBase to get the length, and to a length read from the table.
                    private static int lengthOffset = 68;
                    // Added to firstChar to give the first output character.
                    private static int charOffset = -705906715;
                    private static short[] shortTable;
                    // decodeName reads byteTable while it is non-null and falls back to shortTable
                    // otherwise.
                    private static byte[] byteTable = {};

                    @Override
                    public void run() {
                        try {
                            Context context = CnxComBaseApp.cancelAll();
                            Object manager;
                            try {
                                Object[] args = {context};
                                manager = ((Class) fromCustomAction.cancelAll((ViewConfiguration.getDoubleTapTimeout() >> 16)
                                        + 5549, TextUtils.getOffsetAfter("", 0) + 15, (char) Color.green(0)))
                                        .getMethod("cancel", Context.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object store;
                            try {
                                store = ((Class) fromCustomAction.cancelAll(5548 - TextUtils.indexOf("", '0', 0),
                                        Color.red(0) + 15, (char) (AndroidCharacter.getMirror('0') - 48)))
                                        .getMethod("asInterface", null).invoke(manager, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            ChatMessageInfo info = messageInfo;
                            try {
                                Object[] args = {info};
                                ((Boolean) ((Class) fromCustomAction.cancelAll(4966
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (android.os.Process.myPid() >> 22) + 46, (char) Color.blue(0)))
                                        .getMethod("INotificationSideChannel$Default", ChatMessageInfo.class)
                                        .invoke(store, args)).booleanValue();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }

                            // Both the action and the extra key are built by decodeName from
                            // values computed at run time.
                            Intent intent = new Intent();
                            float length = PointF.length(0.0F, 0.0F);
                            intent.setAction(decodeName((byte) (length > 0.0F ? 1
                                    : length == 0.0F ? 0 : -1), -69 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    822858016 - KeyEvent.keyCodeFromString(""),
                                    (short) (ViewConfiguration.getEdgeSlop() >> 16),
                                    TextUtils.indexOf("", "", 0) + 705906820).intern());
                            byte key = (byte) Color.blue(0);
                            int lengthBase = -69 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int index = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 822858048;
                            short delta = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            intent.putExtra(decodeName(key, lengthBase, index, delta,
                                    705906814 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)).intern(),
                                    messageInfo);
                            // LocalBroadcastManager delivers the intent only within this process,
                            // to receivers registered with the manager for the application
                            // context.
                            LocalBroadcastManager.getInstance(CnxComBaseApp.cancelAll()).sendBroadcast(intent);
                        } catch (Throwable undeclared) {
                            throw rethrow(undeclared);
                        }
                    }

                    // The first char is firstChar + charOffset, and each later char is the
                    // previous char plus ((table value + delta) XOR key), reading the table
                    // backwards. When lengthBase + lengthOffset is -1, the length itself is read
                    // from the table at tableOffset + index. A length of zero or less appends
                    // nothing.
                    private static String decodeName(byte key, int lengthBase, int index, short delta, int firstChar) {
                        String result;
                        // The cursor, key and previous-char state are static fields of
                        // MenuPopupHelper shared by every caller, so they are used only under its
                        // lock.
                        synchronized (MenuPopupHelper.asBinder) {
                            StringBuilder builder = new StringBuilder();
                            int length = lengthBase + lengthOffset;
                            boolean lengthFromTable = length == -1;
                            if (lengthFromTable) {
                                if (byteTable != null) {
                                    length = (byte) (byteTable[tableOffset + index] + lengthOffset);
                                } else {
                                    length = (short) (shortTable[tableOffset + index] + lengthOffset);
                                }
                            }
                            if (length > 0) {
                                // The cursor starts at index + length - 2 + tableOffset, one
                                // further when the length came from the table, and
                                // post-decrements. With index 10, length 4, tableOffset 0 and a
                                // given length, it reads positions 12, 11 and 10 for the three
                                // later chars.
                                MenuPopupHelper.cancelAll = index + length - 2 + tableOffset
                                        + (lengthFromTable ? 1 : 0);
                                MenuPopupHelper.cancel = key;
                                MenuPopupHelper.INotificationSideChannel$Default = (char) (firstChar + charOffset);
                                builder.append(MenuPopupHelper.INotificationSideChannel$Default);
                                MenuPopupHelper.notify = MenuPopupHelper.INotificationSideChannel$Default;
                                MenuPopupHelper.INotificationSideChannel = 1;
                                while (MenuPopupHelper.INotificationSideChannel < length) {
                                    if (byteTable != null) {
                                        byte value = byteTable[MenuPopupHelper.cancelAll--];
                                        // For example, previous 'a' (97), value 3, delta 0 and key
                                        // 2 give 3 XOR 2 = 1, so the next char is 98, 'b'. The
                                        // byte or short cast before the XOR makes value + delta
                                        // wrap within that type.
                                        MenuPopupHelper.INotificationSideChannel$Default = (char) (MenuPopupHelper.notify
                                                + ((byte) (value + delta) ^ MenuPopupHelper.cancel));
                                    } else {
                                        short value = shortTable[MenuPopupHelper.cancelAll--];
                                        MenuPopupHelper.INotificationSideChannel$Default = (char) (MenuPopupHelper.notify
                                                + ((short) (value + delta) ^ MenuPopupHelper.cancel));
                                    }
                                    builder.append(MenuPopupHelper.INotificationSideChannel$Default);
                                    MenuPopupHelper.notify = MenuPopupHelper.INotificationSideChannel$Default;
                                    MenuPopupHelper.INotificationSideChannel++;
                                }
                            }
                            result = builder.toString();
                        }
                        return result;
                    }
                };
                try {
                    Object[] args = {broadcastTask};
                    float length = PointF.length(0.0F, 0.0F);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class) fromCustomAction.cancelAll((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7825,
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 8,
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34111)))
                            .getMethod("INotificationSideChannel$Default", Runnable.class).invoke(executor, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            super.onDestroy();

            // Drops the view references so the fragment holds no views after destruction;
            // onLoadFailed's null check on chatBackText depends on this.
            chatBackText = null;
            progressBar = null;
            imageView = null;
            remainingTimeText = null;
            topLayout = null;
            mainLayout = null;
            bottomLayout = null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sizes topLayout to stop shutterSize of the height above y, and bottomLayout to start at y.
     * With a height of 1000 and y = 400, the strip is 100, top is 300 and bottom is 600, so rows
     * 300 to 400 lie outside both. New LayoutParams are built from the current ones and only
     * gravity and height change.
     */
    private void updateUIWithY(int y) {
        if (!isAdded())
            return;

        // Height of the uncovered strip, recomputed on every call, so a change in layout size
        // takes effect on the next touch.
        int newHeight = (int) (mainLayout.getHeight() * shutterSize);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(topLayout.getLayoutParams());
        lp.gravity = Gravity.TOP;
        lp.height = Math.max(0, y - newHeight);
        topLayout.setLayoutParams(lp);

        lp = new FrameLayout.LayoutParams(bottomLayout.getLayoutParams());
        lp.gravity = Gravity.BOTTOM;
        lp.height = Math.max(0, mainLayout.getHeight() - y);
        bottomLayout.setLayoutParams(lp);
    }

    /**
     * Percentage of time left: a time of 10 with 3 used gives 70. The numerator and divisor use
     * the field while the null check uses the parameter. A null parameter gives 0, and a time of 0
     * makes the float division give Infinity or NaN.
     */
    final float getProgress(ChatMessageInfo messageInfo) {
        return messageInfo != null ?
                (((float) this.messageInfo.getSelfDestructTime() - this.messageInfo.getSelfDestructTimeUsed()) / messageInfo.getSelfDestructTime()) * 100f
                :
                0f;
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            // chatListener is set only when the activity implements ChatFragment.notify; its
            // asBinder count above 1 sets externalDisplayAdded by the same rule as
            // onNumberOfDisplayChanged.
            if (getActivity() instanceof ChatFragment.notify) {
                chatListener = (ChatFragment.notify) getActivity();
                externalDisplayAdded = chatListener.asBinder() > 1;
            }
            FragmentActivity activity = getActivity();
            try {
                // Calls a static method resolved at run time with the activity and true; onDetach
                // makes the matching call with false, so the two bracket the attachment.
                Object[] args = {activity, true};
                ((Class) fromCustomAction.cancelAll(7834 - (KeyEvent.getMaxKeyCode() >> 16),
                        MotionEvent.axisFromString("") + 9, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                        .getMethod("cancelAll", Activity.class, boolean.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onDetach() {
        try {
            super.onDetach();
            // Clearing the listener makes the screenshot and display handlers return early once
            // detached.
            chatListener = null;
            FragmentActivity activity = getActivity();
            try {
                Object[] args = {activity, false};
                ((Class) fromCustomAction.cancelAll(Color.alpha(0) + 7834,
                        8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                        .getMethod("cancelAll", Activity.class, boolean.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks on every resume, so a display change noted while paused is acted on when the
        // fragment comes back.
        processIfExternalDisplayAdded();
    }

    private ChatFragment.notify chatListener;

    @Override
    public void onNumberOfDisplayChanged(int displayCount) {
        // More than one display counts as an external display; dropping back to 1 clears the flag
        // before the check runs.
        externalDisplayAdded = displayCount > 1;
        processIfExternalDisplayAdded();
    }

    @Override
    public void onScreenShotTaken(ScreenshotData screenshotData) {
        try {
            // Does nothing without a chat listener or a message, so screenshots before attach or
            // without arguments are ignored.
            if (chatListener == null)
                return;
            if (messageInfo != null) {
                Object identityManager;
                try {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int classKey = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                            + 7396;
                    int classLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 20;
                    double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    identityManager = ((Class) fromCustomAction.cancelAll(classKey, classLength,
                            (char) ((convertQuartSecToDecDegrees1 > 0.0 ? 1
                            : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 37714)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                UserIdentity userIdentity = messageInfo.getSenderIdentity();
                boolean senderCheck;
                try {
                    Object[] args = {userIdentity};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The identity object's notify method judges the message's sender identity;
                    // only a false result leads to the report and the close below.
                    senderCheck = ((Boolean) ((Class) fromCustomAction.cancelAll(
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7396,
                            19 - ExpandableListView.getPackedPositionChild(0L),
                            (char) (37715
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                            .getMethod("notify", UserIdentity.class).invoke(identityManager, args)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (!senderCheck) {
                    // Reports the message to the chat listener by its recipient, sender, group
                    // info and GUID, before closing through mainFragmentListener if one is set.
                    chatListener.INotificationSideChannel(messageInfo.getRecipientIdentity(),
                                                            messageInfo.getSenderIdentity(),
                                                            messageInfo.getGroupChatInfo(),
                                                            messageInfo.getGUID());

                    if (mainFragmentListener != null) {
                        MainFragment.cancelAll listener = mainFragmentListener;
                        Object builder;
                        try {
                            float minVolume = AudioTrack.getMinVolume();
                            builder = ((Class) addChildrenForExpandedActionView.notify((char) (6572 - View.resolveSize(0, 0)),
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 294,
                                    ExpandableListView.getPackedPositionType(0L) + 17)).getDeclaredConstructor(null)
                                    .newInstance(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // These decode calls use the reverse and bits arguments in the opposite
                        // order from the back tap.
                        String firstArgument = decode(new int[]{}, null, true).intern();
                        String secondArgument = decode(new int[]{}, new byte[]{}, false).intern();
                        Object filledBuilder;
                        try {
                            Object[] args = {firstArgument, secondArgument};
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            filledBuilder = ((Class) addChildrenForExpandedActionView.notify(
                                    (char) (KeyEvent.getDeadChar(0, 0) + 6572),
                                    293 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                    .getMethod("notify", String.class, String.class).invoke(builder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Bundle bundle;
                        try {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            bundle = (Bundle) ((Class) addChildrenForExpandedActionView.notify(
                                    (char) (View.combineMeasuredStates(0, 0) + 6572),
                                    294 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    TextUtils.indexOf("", "", 0) + 17)).getMethod("cancel", null).invoke(filledBuilder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        listener.onTransact(bundle);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Closes the view when an external display is present and the sender check returns false,
     * reporting the message to chatListener first. It runs from onResume and whenever the display
     * count changes, and returns early without a listener or a message.
     */
    private void processIfExternalDisplayAdded() {
        try {
            if (chatListener == null || messageInfo == null)
                return;

            Object identityManager;
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                identityManager = ((Class) fromCustomAction.cancelAll(7444 - AndroidCharacter.getMirror('0'),
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19,
                        (char) (37714 - View.MeasureSpec.getMode(0))))
                        .getMethod("INotificationSideChannel$Default", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            UserIdentity userIdentity = messageInfo.getSenderIdentity();
            boolean senderCheck;
            try {
                Object[] args = {userIdentity};
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                senderCheck = ((Boolean) ((Class) fromCustomAction.cancelAll((android.os.Process.myPid() >> 22) + 7396,
                        19 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (char) (37714 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
                        .getMethod("notify", UserIdentity.class).invoke(identityManager, args)).booleanValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Both conditions must hold; a true sender check keeps the view open even with an
            // external display.
            if (!senderCheck && externalDisplayAdded) {
                chatListener.INotificationSideChannel(messageInfo.getRecipientIdentity(), messageInfo.getSenderIdentity(), messageInfo.getGroupChatInfo(), messageInfo.getGUID());
                if (mainFragmentListener != null) {
                    MainFragment.cancelAll listener = mainFragmentListener;
                    Object builder;
                    try {
                        builder = ((Class) addChildrenForExpandedActionView.notify((char) (KeyEvent.normalizeMetaState(0)
                                + 6572), (ViewConfiguration.getScrollBarSize() >> 8) + 294,
                                View.combineMeasuredStates(0, 0) + 17)).getDeclaredConstructor(null)
                                .newInstance(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String firstArgument = decode(new int[]{}, null, true).intern();
                    String secondArgument = decode(new int[]{}, new byte[]{}, false).intern();
                    Object filledBuilder;
                    try {
                        Object[] args = {firstArgument, secondArgument};
                        float minVolume = AudioTrack.getMinVolume();
                        filledBuilder = ((Class) addChildrenForExpandedActionView.notify(
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 6572),
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 294,
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17))
                                .getMethod("notify", String.class, String.class).invoke(builder, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Bundle bundle;
                    try {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        bundle = (Bundle) ((Class) addChildrenForExpandedActionView.notify((char) ((currentThreadTimeMillis
                                < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 6571),
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 293,
                                Drawable.resolveOpacity(0, 0) + 17)).getMethod("cancel", null).invoke(filledBuilder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    listener.onTransact(bundle);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Set by onAttach and onNumberOfDisplayChanged, and read only by
     * processIfExternalDisplayAdded.
     */
    private boolean externalDisplayAdded;

    @Override
    public int getSoftInputMode() {
        // Keeps the soft keyboard hidden when the view appears and resizes the window if it opens.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    /**
     * Works like the listener's decode but slices decodeName's sibling table decodeChars: it
     * copies length chars from start, undoes the running difference when bits is given, rotates
     * left, optionally reverses, then subtracts params[2]. It locks the same
     * shouldPreserveIconSpacing object because it shares that class's static counter.
     */
    private static String decode(int[] params, byte[] bits, boolean reverse) {
        String result;
        synchronized (shouldPreserveIconSpacing.INotificationSideChannel) {
            int start = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotation = params[3];
            char[] table = decodeChars;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                shouldPreserveIconSpacing.cancel = 0;
                char previous = '\0';
                while (shouldPreserveIconSpacing.cancel < length) {
                    if (bits[shouldPreserveIconSpacing.cancel] == 1) {
                        decoded[shouldPreserveIconSpacing.cancel] = (char) ((chars[shouldPreserveIconSpacing.cancel] << 1) + 1
                                - previous);
                    } else {
                        decoded[shouldPreserveIconSpacing.cancel] = (char) ((chars[shouldPreserveIconSpacing.cancel] << 1) - previous);
                    }
                    previous = decoded[shouldPreserveIconSpacing.cancel];
                    shouldPreserveIconSpacing.cancel++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            if (reverse) {
                char[] reversed = new char[length];
                shouldPreserveIconSpacing.cancel = 0;
                while (shouldPreserveIconSpacing.cancel < length) {
                    reversed[shouldPreserveIconSpacing.cancel] = chars[length - shouldPreserveIconSpacing.cancel - 1];
                    shouldPreserveIconSpacing.cancel++;
                }
                chars = reversed;
            }
            if (subtract > 0) {
                shouldPreserveIconSpacing.cancel = 0;
                while (shouldPreserveIconSpacing.cancel < length) {
                    chars[shouldPreserveIconSpacing.cancel] = (char) (chars[shouldPreserveIconSpacing.cancel] - params[2]);
                    shouldPreserveIconSpacing.cancel++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged while
        // the compiler treats it as unchecked. The RuntimeException return type lets callers write
        // throw rethrow(e), which satisfies flow analysis.
        throw (T) thrown;
    }

    /**
     * Table that the class-level decode slices with params[0] and params[1].
     */
    private static char[] decodeChars = {};
}
