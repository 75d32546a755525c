/*
 * Shows one self-destructing chat message in a fragment. onCreateView reads a ChatMessageInfo from
 * the arguments and fills in its text. When the message has a self-destruct time, it posts
 * timerRunnable, which adds one unit of used time per tick, redraws the remaining count and
 * progress ring, and asks mainFragmentListener to close the view once the time is used up.
 * Touching the main layout resizes a top and a bottom cover layout around the finger's height. A
 * screenshot, or a second display, closes a message whose sender is not the local identity after
 * notifying chatListener; onDestroy marks the message fully used and sends it out in a local
 * broadcast.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.custom.views.CircleProgressBar;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.shotwatch.ScreenshotData;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCardBackgroundColor;
import o.getMaxCardElevation;
import o.lambda$new$1;
import o.launchAsTrustedWebActivity;

import one.socializer.android.R;

/**
 * Instance fields carry the state shared by the lifecycle callbacks, the timer and the listeners.
 * message is set in onCreateView and read by the timer, onDestroy and both identity checks.
 * handler drives the timer. chatListener and externalDisplayAdded are set on attach and read when
 * displays change or the fragment resumes.
 */
public class ChatPrivateTextFragment extends MainFragment {
    // Counts down the self-destruct time once per second and closes the view when it runs out
    Runnable timerRunnable = new Runnable() {
        // keyA, keyB and keyC are read only by decodeTimerString, which XORs all three into every
        // output char; because the result is cast to char, only their low 16 bits have any effect.
        private static long keyA;
        private static int keyB = 1234931078;
        private static char keyC;
        // timerCounterA and timerCounterB are rewritten on ticks and kept within 0..127 by % 128;
        // they take no part in counting the message's time.
        private static int timerCounterA;
        private static int timerCounterB = 1;

        @Override
        public void run() {
            try {
                // Once the fragment is no longer added, the pending callbacks for this runnable
                // are removed and handler is dropped, which ends the countdown; the else branch at
                // the end is the only place a new tick is posted.
                if (!isAdded()) {
                    handler.removeCallbacks(this);
                    handler = null;
                } else {
                    int i = timerCounterA + 55;
                    timerCounterB = i % 128;
                    if (i % 2 == 0) {
                        ((ChatPrivateTextFragment) null).superHashCode();
                    }
                    // A null message ends the countdown quietly: returning here skips the UI
                    // update and also the repost at the end.
                    if (message == null) {
                        return;
                    }
                    // Each tick adds exactly one unit of used time; ticks after the first are
                    // posted 1000 ms apart, so a unit is one second.
                    message.setSelfDestructTimeUsed(message.getSelfDestructTimeUsed() + 1);
                    Object executor;
                    try {
                        // Calls the static no-arg asInterface on the class returned for (8188, 12,
                        // 9217); the resulting object later receives expiryTask through its
                        // INotificationSideChannel(Runnable) method.
                        executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12,
                                (char) 9217)).getMethod("asInterface").invoke(null);
                    } catch (Throwable e) {
                        // Method.invoke wraps whatever the target throws in an
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // exception; a failure with no cause is rethrown as it is. Every
                        // reflective call below unwraps the same way.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Built anew on every tick. It reads the message field when it runs, so it
                    // sees the incremented used time on the same object, and passes that message
                    // on to onTransact of an object obtained through a manager.
                    Runnable expiryTask = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The Context for the manager lookup comes from
                                // CnxComBaseApp.asInterface() rather than from this fragment.
                                Context context = CnxComBaseApp.asInterface();
                                Object manager;
                                try {
                                    // Static asInterface(Context) on the class for (5196, 14,
                                    // 9606) yields the manager; the no-arg
                                    // INotificationSideChannel$Default call on that manager then
                                    // yields the object that takes the message.
                                    manager = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196,
                                            14, (char) 9606)).getMethod("asInterface", Context.class)
                                            .invoke(null, context);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Object store;
                                try {
                                    store = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196,
                                            14, (char) 9606)).getMethod("INotificationSideChannel$Default")
                                            .invoke(manager);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                ChatMessageInfo info = message;
                                // The Boolean returned by onTransact is unboxed and then
                                // discarded; a null return would throw NullPointerException during
                                // the unboxing.
                                try {
                                    ((Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703,
                                            18, (char) 42270)).getMethod("onTransact", ChatMessageInfo.class)
                                            .invoke(store, info)).booleanValue();
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }
                    };
                    // Hands expiryTask to the object from the asInterface call through its
                    // INotificationSideChannel(Runnable) method; the UI updates below carry on as
                    // soon as this call returns.
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                                .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, expiryTask);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The remaining count is the total minus the used time: a total of 10 with 3
                    // units used shows 7.
                    remainingTimeText.setText(String.valueOf(message.getSelfDestructTime() - message.getSelfDestructTimeUsed()));
                    // progressOf forwards to getProgress. The ring is updated here through
                    // setProgressWithAnimation, whereas onCreateView sets the first value with
                    // plain setProgress.
                    progressBar.setProgressWithAnimation(progressOf(ChatPrivateTextFragment.this, message));
                    // The >= test means a message whose used time already meets or passes its
                    // total closes on the first tick. Example: a total of 10 with 0 used at open.
                    // The first tick is posted with no delay, so used reaches 10 on the tenth
                    // tick, about nine seconds after the view opens.
                    if (message.getSelfDestructTimeUsed() >= message.getSelfDestructTime()) {
                        int i1 = timerCounterA + 109;
                        timerCounterB = i1 % 128;
                        // Without a listener the view stays open and no further tick is posted, so
                        // the countdown stops at its final value.
                        if (mainFragmentListener != null) {
                            MainFragment.asBinder listener = mainFragmentListener;
                            Object builder;
                            try {
                                // Creates a fresh instance of the class for ((char) 0, 206, 51)
                                // through its no-arg constructor. That object then takes two
                                // strings and returns the Bundle for the listener, the same three
                                // steps used by the close button and both identity checks.
                                builder = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                        .getDeclaredConstructor().newInstance();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Both strings come from decodeTimerString with different masks. They
                            // are interned and passed as the two String arguments of
                            // INotificationSideChannel.
                            String s = decodeTimerString(new char[]{}, new char[]{}, 0, new char[]{},
                                    (char) 33676).intern();
                            String s1 = decodeTimerString(new char[]{}, new char[]{}, 0, new char[]{},
                                    (char) 4429).intern();
                            Object configured;
                            try {
                                configured = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                        .getMethod("INotificationSideChannel", String.class, String.class)
                                        .invoke(builder, s, s1);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Bundle bundle;
                            try {
                                // The no-arg cancel method on the configured object returns the
                                // Bundle; the result is cast, so any other return type fails here
                                // with ClassCastException.
                                bundle = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                        .getMethod("cancel").invoke(configured);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // getInterfaceDescriptor(Bundle) on the MainFragment.asBinder listener
                            // receives the result bundle; nothing else runs on this tick, so no
                            // repost follows.
                            listener.getInterfaceDescriptor(bundle);
                        }
                    } else {
                        // Only a countdown that is still running reposts itself, 1000 ms later, on
                        // the handler created in onCreateView.
                        handler.postDelayed(this, 1000L);
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Produces a string from four char arrays and a mask. The key and seed are cloned, the
        // mask is XORed into key[0] and shift is added to seed[2]. Each data char is then XORed
        // with a keystream word derived from the changing key and seed.
        private static String decodeTimerString(char[] seed, char[] key, int shift, char[] data, char mask) {
            String s;
            // The loop index and a scratch char are static fields of launchAsTrustedWebActivity,
            // so holding the lock on its INotificationSideChannel object keeps two concurrent
            // decoders from overwriting each other's position.
            synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
                // Cloning leaves the callers' arrays untouched, because the loop below overwrites
                // key and seed slots.
                char[] keyCopy = key.clone();
                char[] seedCopy = seed.clone();
                keyCopy[0] = (char) (mask ^ keyCopy[0]);
                // The compound += on a char wraps modulo 65536, so any shift changes seed[2] only
                // by shift mod 65536.
                seedCopy[2] += (char) shift;
                int length = data.length;
                char[] out = new char[length];
                launchAsTrustedWebActivity.onTransact = 0;
                // For position i the next word is (key[i % 4] * 32718 + seed[(i + 2) % 4]) %
                // 65535. Slot (i + 3) % 4 of seed then takes the quotient by 65535 of key at that
                // slot times 32718 plus the same seed, and key at that slot takes the word. At i =
                // 0 this reads key[0] and seed[2] and writes slot 3; at i = 1 it reads key[1] and
                // seed[3] and writes slot 0.
                while (launchAsTrustedWebActivity.onTransact < length) {
                    int i1 = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                    int i2 = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                    launchAsTrustedWebActivity.asInterface = (char) ((keyCopy[launchAsTrustedWebActivity.onTransact % 4]
                            * 32718 + seedCopy[i1]) % 65535);
                    seedCopy[i2] = (char) ((keyCopy[i2] * 32718 + seedCopy[i1]) / 65535);
                    keyCopy[i2] = launchAsTrustedWebActivity.asInterface;
                    int index = launchAsTrustedWebActivity.onTransact;
                    char c1 = data[launchAsTrustedWebActivity.onTransact];
                    // The XOR is evaluated as a long because keyA is a long. The cast to char
                    // keeps only the low 16 bits, so the output at i depends only on the new key
                    // word, data[i] and the low 16 bits of the three static keys.
                    out[index] = (char) (int) (keyCopy[i2] ^ c1 ^ keyA ^ keyB ^ keyC);
                    launchAsTrustedWebActivity.onTransact++;
                }
                s = new String(out);
            }
            return s;
        }
    };
    /**
     * Most methods rewrite counterA and counterB in turn, each time from the other plus a
     * constant, reduced % 128, so both stay within 0..127; neither holds any message or view
     * state.
     */
    static int counterA = 1;
    static int counterB;
    /**
     * The view fields are bound in onCreateView and set to null in onDestroy; between those points
     * the timer, the touch handler and updateUIWithY use them without null checks.
     */
    TextView messageHeaderText;
    CircleProgressBar progressBar;
    RelativeLayout circularProgressLayout;
    RelativeLayout frontLayout;
    FrameLayout topLayout;
    FrameLayout bottomLayout;
    FrameLayout mainLayout;
    TextView messageText;
    TextView remainingTimeText;
    TextView closeText;
    /**
     * Holds the arguments bundle read in onCreateView; it is not read again once the view is
     * built.
     */
    Bundle args;
    /**
     * The displayed ChatMessageInfo. The timer and onDestroy change its used time in place, and
     * the broadcast and both identity checks read this same object.
     */
    ChatMessageInfo message;
    /**
     * Created on each onCreateView for the calling thread's Looper; the timer sets it to null once
     * the fragment is no longer added.
     */
    Handler handler;
    /**
     * True only between a touch-down and the matching up or cancel, so a second down while a
     * gesture is in progress does not hide frontLayout again.
     */
    Boolean expanded;
    private static char[] stringData = {};
    /**
     * Set in onAttach and in onNumberOfDisplayChanged. It is true only after asBinder() on
     * chatListener, or the count passed to onNumberOfDisplayChanged, exceeded one.
     */
    private boolean externalDisplayAdded;
    /**
     * Holds the host activity when it implements ChatFragment.INotificationSideChannel; it is null
     * otherwise and after onDetach, and both identity checks do nothing while it is null.
     */
    ChatFragment.INotificationSideChannel chatListener;
    /**
     * The share of the main layout's height left open above the finger: with a 1000 px layout, the
     * top cover stops 70 px above the touch point.
     */
    private float shutterSize;

    public ChatPrivateTextFragment() {
        shutterSize = 0.07f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Apart from rewriting counterA and counterB, onCreate only defers to the superclass.
        int i = counterA + 115;
        counterB = i % 128;
        int i2 = i % 2;
        super.onCreate(savedInstanceState);
        if (i2 != 0) {
            ((ChatPrivateTextFragment) null).superHashCode();
        }
        int i3 = counterB + 7;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
            ((ChatPrivateTextFragment) null).superHashCode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_chat_private_text, container, false);

        this.closeText = view.findViewById(R.id.txt_close);
        this.progressBar = view.findViewById(R.id.custom_progressBar);
        this.remainingTimeText = view.findViewById(R.id.txt_remaining_time);
        this.frontLayout = view.findViewById(R.id.lyt_front);
        this.circularProgressLayout = view.findViewById(R.id.lyt_circular_progress);
        this.messageText = view.findViewById(R.id.txt_message);
        this.messageHeaderText = view.findViewById(R.id.txt_message_header);
        this.topLayout = view.findViewById(R.id.lyt_top);
        this.bottomLayout = view.findViewById(R.id.lyt_bottom);
        this.mainLayout = view.findViewById(R.id.lyt_main);

        // Both are reset on every view creation, so a recreated view starts not expanded and with
        // a new handler for its timer.
        expanded = false;
        handler = new Handler();

        // Tapping the close text sends a result bundle built from two strings to
        // mainFragmentListener; with no listener, the tap does nothing.
        closeText.setOnClickListener(new View.OnClickListener() {
            // These statics belong to this listener only. decodeFromBytes and decodeFromChars
            // start true and are never reassigned here, so decodeListenerString takes its
            // byte-array path. charOffset is subtracted from each char looked up in charTable.
            private static boolean decodeFromBytes = true;
            private static int clickCounterA;
            private static int charOffset = 273;
            private static boolean decodeFromChars = true;
            private static int clickCounterB = 1;
            private static char[] charTable = {};

            @Override
            public void onClick(View v) {
                try {
                    int i = clickCounterA + 101;
                    clickCounterB = i % 128;
                    if (i % 2 != 0) {
                    }
                    if (mainFragmentListener == null) {
                        int i1 = clickCounterB + 67;
                        clickCounterA = i1 % 128;
                        return;
                    }
                    MainFragment.asBinder listener = mainFragmentListener;
                    // builds the result bundle that closes this view
                    Object builder;
                    try {
                        builder = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Both strings go through decodeListenerString with offset 127; the null
                    // arguments are never read because the byte path returns first.
                    String s = decodeListenerString(new byte[]{}, null, 127, null).intern();
                    String s1 = decodeListenerString(new byte[]{}, null, 127, null).intern();
                    Object configured;
                    try {
                        configured = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                .getMethod("INotificationSideChannel", String.class, String.class)
                                .invoke(builder, s, s1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Bundle bundle;
                    try {
                        bundle = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                .getMethod("cancel").invoke(configured);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    listener.getInterfaceDescriptor(bundle);
                    int i1 = clickCounterB + 105;
                    clickCounterA = i1 % 128;
                    int i3 = clickCounterB + 67;
                    clickCounterA = i3 % 128;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Maps the input back to front through charTable: output position i takes
            // table[input[n - 1 - i] + offset] - base for bytes, or subtracts offset instead for
            // chars and ints. For n = 3, position 0 reads input[2] and position 2 reads input[0].
            private static String decodeListenerString(byte[] bytes, int[] ints, int offset, char[] chars) {
                String s;
                // The loop index and length are static fields of getMaxCardElevation, so each
                // decode holds its INotificationSideChannel lock.
                synchronized (getMaxCardElevation.INotificationSideChannel) {
                    char[] table = charTable;
                    int base = charOffset;
                    if (decodeFromBytes) {
                        char[] out = new char[getMaxCardElevation.asBinder = bytes.length];
                        getMaxCardElevation.asInterface = 0;
                        while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                            // Bytes are signed, so with offset 127 the table index runs from -1
                            // for a byte of -128 up to 254 for a byte of 127.
                            out[getMaxCardElevation.asInterface] = (char) (table[bytes[getMaxCardElevation.asBinder - 1
                                    - getMaxCardElevation.asInterface] + offset] - base);
                            getMaxCardElevation.asInterface++;
                        }
                        return new String(out);
                    }
                    if (decodeFromChars) {
                        char[] out = new char[getMaxCardElevation.asBinder = chars.length];
                        getMaxCardElevation.asInterface = 0;
                        while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                            out[getMaxCardElevation.asInterface] = (char) (table[chars[getMaxCardElevation.asBinder - 1
                                    - getMaxCardElevation.asInterface] - offset] - base);
                            getMaxCardElevation.asInterface++;
                        }
                        return new String(out);
                    }
                    char[] out = new char[getMaxCardElevation.asBinder = ints.length];
                    getMaxCardElevation.asInterface = 0;
                    while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                        out[getMaxCardElevation.asInterface] = (char) (table[ints[getMaxCardElevation.asBinder - 1
                                - getMaxCardElevation.asInterface] - offset] - base);
                        getMaxCardElevation.asInterface++;
                    }
                    s = new String(out);
                }
                return s;
            }
        });

        // The arguments are read on every view creation. Without arguments or without the message
        // key, message keeps its previous value, the text views keep their layout content and no
        // timer is posted.
        args = getArguments();
        if (this.args != null) {
            int i1 = counterA + 45;
            counterB = i1 % 128;
            // The key for the presence check is decoded with the reverse flag chosen by the parity
            // of counterA + 45. The parcelable below is fetched under the key decoded with reverse
            // set to true.
            String key = i1 % 2 != 0
                    ? decodeString(new byte[]{}, new int[]{}, false).intern()
                    : decodeString(new byte[]{}, new int[]{}, true).intern();
            if (args.containsKey(key)) {
                int i2 = counterB + 25;
                counterA = i2 % 128;
                // The cast throws ClassCastException if the stored Parcelable has another type; a
                // stored null leaves message null and skips all the setup below.
                this.message = (ChatMessageInfo) args.getParcelable(decodeString(new byte[]{}, new int[]{}, true).intern());

                if (this.message != null) {
                    // A message without a positive self-destruct time shows no ring and starts no
                    // timer. Because the timer is only posted here, getProgress never sees a zero
                    // total from it.
                    if (message.getSelfDestructTime() > 0) {
                        this.circularProgressLayout.setVisibility(View.VISIBLE);
                        // Example: a total of 10 with 4 already used shows 6 and sets the ring to
                        // 60 before the first tick.
                        remainingTimeText.setText(String.valueOf(message.getSelfDestructTime() - message.getSelfDestructTimeUsed()));
                        progressBar.setProgress(getProgress(message));
                        // post rather than postDelayed, so the first tick runs as soon as the
                        // handler's Looper gets to it and counts one unit right away.
                        handler.post(timerRunnable);
                    } else {
                        this.circularProgressLayout.setVisibility(View.GONE);
                    }
                    // A null body is shown as empty text.
                    if (this.message.getBody() != null) {
                        this.messageText.setText(this.message.getBody());
                    } else {
                        this.messageText.setText("");
                        int i3 = counterA + 111;
                        counterB = i3 % 128;
                    }
                }
            }
        }
        // Returns true while the fragment is added so that it goes on receiving the move, up and
        // cancel events that follow a down; once detached it returns false and the gesture is
        // ignored.
        mainLayout.setOnTouchListener((v, event) -> {
            if (isAdded()) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The first down hides frontLayout and sizes the covers around the finger;
                        // a later down while already expanded changes nothing.
                        if (!expanded) {
                            frontLayout.setVisibility(View.GONE);
                            moveShutter(this, (int) event.getY());
                            expanded = true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (expanded) {
                            moveShutter(this, (int) event.getY());
                        }
                        break;
                    // Lifting or cancelling shows frontLayout again and calls moveShutter with -1.
                    // That gives the top cover height 0 and the bottom cover the layout height
                    // plus one.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (expanded) {
                            expanded = false;
                            frontLayout.setVisibility(View.VISIBLE);
                            moveShutter(this, -1);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
            return false;
        });
        int i6 = counterB + 45;
        counterA = i6 % 128;

        return view;
    }

    /**
     * Marks the message fully used, hands a task to the same executor object as the timer, and
     * only then calls super.onDestroy and clears the view fields.
     */
    @Override
    public void onDestroy() {
        try {
            // Setting used to the total before the task is handed over means the store call and
            // the broadcast see an expired message, even when the timer never finished or never
            // ran.
            message.setSelfDestructTimeUsed(message.getSelfDestructTime());
            Object executor;
            try {
                executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                        .getMethod("asInterface").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // marks the message as expired and tells the rest of the app about it
            Runnable onMessageExpired = new Runnable() {
                // As in timerRunnable, keyA, keyB and keyC only feed the XOR in
                // decodeBroadcastString; broadcastCounterA and broadcastCounterB are rewritten %
                // 128 after each send.
                private static long keyA;
                private static int broadcastCounterA = 1;
                private static int broadcastCounterB;
                private static char keyC = '\uf989';
                private static int keyB;

                @Override
                public void run() {
                    try {
                        Context context = CnxComBaseApp.asInterface();
                        Object manager;
                        try {
                            manager = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14,
                                    (char) 9606)).getMethod("asInterface", Context.class).invoke(null, context);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object store;
                        try {
                            store = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14,
                                    (char) 9606)).getMethod("INotificationSideChannel$Default").invoke(manager);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ChatMessageInfo info = message;
                        try {
                            ((Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703, 18,
                                    (char) 42270)).getMethod("onTransact", ChatMessageInfo.class)
                                    .invoke(store, info)).booleanValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // The action and the extra key are both decoded. The message is put as the
                        // extra, so receivers get it with its used time equal to its total.
                        Intent intent = new Intent();
                        intent.setAction(decodeBroadcastString(new char[]{}, new char[]{}, -1309166013, new char[]{},
                                (char) 0).intern());
                        intent.putExtra(decodeBroadcastString(new char[]{}, new char[]{}, 0, new char[]{},
                                (char) 61218).intern(), message);
                        // LocalBroadcastManager delivers only to receivers registered with it
                        // inside this app process; it is obtained with the Context from
                        // CnxComBaseApp.asInterface().
                        LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
                        int i = broadcastCounterA + 25;
                        broadcastCounterB = i % 128;
                        if (i % 2 != 0) {
                            int i1 = 68 / 0;
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // The same keystream decoder as decodeTimerString, but mixing in this runnable's
                // own keyA, keyB and keyC.
                private static String decodeBroadcastString(char[] seed, char[] key, int shift, char[] data, char mask) {
                    String s;
                    synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
                        char[] keyCopy = key.clone();
                        char[] seedCopy = seed.clone();
                        keyCopy[0] = (char) (mask ^ keyCopy[0]);
                        seedCopy[2] += (char) shift;
                        int length = data.length;
                        char[] out = new char[length];
                        launchAsTrustedWebActivity.onTransact = 0;
                        while (launchAsTrustedWebActivity.onTransact < length) {
                            int i1 = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                            int i2 = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                            launchAsTrustedWebActivity.asInterface = (char) ((keyCopy[launchAsTrustedWebActivity.onTransact
                                    % 4] * 32718 + seedCopy[i1]) % 65535);
                            seedCopy[i2] = (char) ((keyCopy[i2] * 32718 + seedCopy[i1]) / 65535);
                            keyCopy[i2] = launchAsTrustedWebActivity.asInterface;
                            int index = launchAsTrustedWebActivity.onTransact;
                            char c1 = data[launchAsTrustedWebActivity.onTransact];
                            out[index] = (char) (int) (keyCopy[i2] ^ c1 ^ keyA ^ keyB ^ keyC);
                            launchAsTrustedWebActivity.onTransact++;
                        }
                        s = new String(out);
                    }
                    return s;
                }
            };
            // The task is handed over before super.onDestroy and before the views are cleared; it
            // reads only message, so clearing the view fields does not affect it.
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                        .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, onMessageExpired);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The view references are dropped after super.onDestroy; message, args, handler and
            // both listeners are kept.
            super.onDestroy();
            this.closeText = null;
            this.progressBar = null;
            this.remainingTimeText = null;
            this.circularProgressLayout = null;
            this.frontLayout = null;
            this.messageText = null;
            this.messageHeaderText = null;
            this.topLayout = null;
            this.mainLayout = null;
            this.bottomLayout = null;
            int i = counterA + 83;
            counterB = i % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Places the two covers for a finger at y inside mainLayout: the top cover ends shutterSize of
     * the height above y, and the bottom cover starts at y. Example: height 1000 and y = 400 give
     * a top cover of 330 and a bottom cover of 600, leaving a 70 px band between them.
     */
    private void updateUIWithY(int y) {
        int i2 = counterA + 101;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // Returns without touching any layout when the fragment is not added.
        if (!isAdded()) {
            return;
        }
        int completeViewHeight = (int) (mainLayout.getHeight() * shutterSize);

        // The copy constructor picked for plain ViewGroup.LayoutParams keeps only width and
        // height; gravity and height are then set anew.
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(topLayout.getLayoutParams());
        topParams.gravity = Gravity.TOP;
        // Math.max clamps to 0 when y lies within the band's height from the top, e.g. y = 50 with
        // a 70 px band.
        topParams.height = Math.max(0, y - completeViewHeight);
        topLayout.setLayoutParams(topParams);

        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(bottomLayout.getLayoutParams());
        bottomParams.gravity = Gravity.BOTTOM;
        // For y past the layout height the bottom height clamps to 0; for y = -1 it is one pixel
        // taller than the layout.
        bottomParams.height = Math.max(0, mainLayout.getHeight() - y);
        bottomLayout.setLayoutParams(bottomParams);
        int i5 = counterA + 57;
        counterB = i5 % 128;
    }

    /**
     * Returns the unused share of the self-destruct time as a percentage. The null check and the
     * divisor use the argument, and the numerator uses the message field; both callers pass that
     * field.
     */
    final float getProgress(ChatMessageInfo message) {
        if (message != null) {
            int i = counterA + 83;
            counterB = i % 128;
            // Float division: a total of 10 with 3 used gives (10 - 3) / 10 * 100 = 70. A total of
            // 0 would give infinity or NaN rather than an exception.
            return ((float) this.message.getSelfDestructTime() - this.message.getSelfDestructTimeUsed()) / message.getSelfDestructTime() * 100;
        }
        int i = counterB + 123;
        counterA = i % 128;
        // A null argument gives 0, an empty ring.
        return 0;
    }

    /**
     * Stores the host as chatListener when it implements the interface and seeds
     * externalDisplayAdded from it. It then calls static asInterface(Activity, boolean) with true
     * on the class for (8574, 8, 37278); onDetach makes the matching call with false.
     */
    @Override
    public void onAttach(Context context) {
        try {
            int i = counterB + 125;
            counterA = i % 128;
            super.onAttach(context);
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // A host that does not implement the interface leaves chatListener null and
            // externalDisplayAdded unchanged, which turns the identity checks into no-ops.
            if (getActivity() instanceof ChatFragment.INotificationSideChannel) {
                chatListener = (ChatFragment.INotificationSideChannel) getActivity();
                boolean z;
                if (chatListener.asBinder() > 1) {
                    int i1 = counterB + 39;
                    counterA = i1 % 128;
                    z = true;
                } else {
                    z = false;
                }
                externalDisplayAdded = z;
            }
            FragmentActivity activity = getActivity();
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574, 8, (char) 37278))
                        .getMethod("asInterface", Activity.class, boolean.class).invoke(null, activity, true);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i1 = counterB + 81;
            counterA = i1 % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears chatListener after super.onDetach, so later screenshot or display callbacks stop at
     * their null check. It also makes the false call that pairs with the true call in onAttach.
     */
    @Override
    public void onDetach() {
        try {
            int i = counterB + 15;
            counterA = i % 128;
            super.onDetach();
            chatListener = null;
            FragmentActivity activity = getActivity();
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574, 8, (char) 37278))
                        .getMethod("asInterface", Activity.class, boolean.class).invoke(null, activity, false);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i2 = counterB + 39;
            counterA = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 15 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each resume reruns processIfExternalDisplayAdded, using the flag as last set by onAttach or
     * onNumberOfDisplayChanged.
     */
    @Override
    public void onResume() {
        int i = counterA + 93;
        counterB = i % 128;
        super.onResume();
        processIfExternalDisplayAdded();
        int i2 = counterA + 41;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * The flag becomes true only on the branch that also requires more than one display, so a
     * count of 0 or 1 always clears it; the display check then runs at once.
     */
    @Override
    public void onNumberOfDisplayChanged(int numberOfDisplays) {
        int i1 = counterA + 11;
        counterB = i1 % 128;
        boolean z = true;

        if (i1 % 2 != 0) {
            z = false;
            if (numberOfDisplays > 0) {
                int i3 = counterB + 73;
                counterA = i3 % 128;
            }
        } else if (numberOfDisplays <= 1) {
            z = false;
        } else {
            int i3 = counterB + 73;
            counterA = i3 % 128;
        }
        this.externalDisplayAdded = z;
        this.processIfExternalDisplayAdded();
        int i4 = counterB + 71;
        counterA = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 12 / 0;
        }
    }

    /**
     * Handles a screenshot. When chatListener and message are both present and the sender test
     * fails, chatListener receives the message's recipient, sender, group info and GUID, and
     * mainFragmentListener then gets the close bundle.
     */
    @Override
    public void onScreenShotTaken(ScreenshotData screenshotData) {
        try {
            if (chatListener != null) {
                int i = counterB + 35;
                counterA = i % 128;
                if (i % 2 == 0) {
                    int i2 = 80 / 0;
                }
                if (message != null) {
                    Object identityManager;
                    try {
                        // Static asInterface on the class for (6475, 30, 18645) returns the object
                        // whose cancel(UserIdentity) result, unboxed from Boolean, decides whether
                        // the message counts as the user's own; a null result would throw on
                        // unboxing.
                        identityManager = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475, 30,
                                (char) 18645)).getMethod("asInterface").invoke(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Only the sender identity is tested; the recipient identity is just forwarded
                    // to chatListener.
                    UserIdentity senderIdentity = message.getSenderIdentity();
                    boolean isOwnIdentity;
                    try {
                        isOwnIdentity = (Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475,
                                30, (char) 18645)).getMethod("cancel", UserIdentity.class)
                                .invoke(identityManager, senderIdentity);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    // a screenshot of someone else's message closes it
                    if (!isOwnIdentity) {
                        chatListener.onTransact(message.getRecipientIdentity(),
                                message.getSenderIdentity(), message.getGroupChatInfo(), message.getGUID());
                        if (mainFragmentListener != null) {
                            MainFragment.asBinder listener = mainFragmentListener;
                            Object builder;
                            try {
                                builder = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                        .getDeclaredConstructor().newInstance();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Here both strings come from decodeString with reverse set to false,
                            // not from the listener or timer decoders.
                            String s = decodeString(new byte[]{}, new int[]{}, false).intern();
                            String s1 = decodeString(new byte[]{}, new int[]{}, false).intern();
                            Object configured;
                            try {
                                configured = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                        .getMethod("INotificationSideChannel", String.class, String.class)
                                        .invoke(builder, s, s1);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Bundle bundle;
                            try {
                                bundle = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                        .getMethod("cancel").invoke(configured);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            listener.getInterfaceDescriptor(bundle);
                        }
                    }
                }
            }
            int i = counterA + 117;
            counterB = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the same sender test as onScreenShotTaken, but closes the message only while
     * externalDisplayAdded is set; it is called on resume and whenever the display count changes.
     */
    private void processIfExternalDisplayAdded() {
        try {
            int i = counterB + 29;
            counterA = i % 128;
            if (i % 2 == 0) {
                ((ChatPrivateTextFragment) null).superHashCode();
            }
            // Without a chat listener, nothing is checked.
            if (chatListener == null) {
                int i5 = counterA + 35;
                counterB = i5 % 128;
                return;
            }
            if (message != null) {
                Object identityManager;
                try {
                    identityManager = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475, 30,
                            (char) 18645)).getMethod("asInterface").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                UserIdentity senderIdentity = message.getSenderIdentity();
                boolean isOwnIdentity;
                try {
                    isOwnIdentity = (Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475,
                            30, (char) 18645)).getMethod("cancel", UserIdentity.class)
                            .invoke(identityManager, senderIdentity);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // someone else's message must not stay open while an external display is attached
                if (!isOwnIdentity) {
                    int i1 = counterB + 111;
                    counterA = i1 % 128;
                    if (externalDisplayAdded) {
                        // chatListener is notified before the close bundle is built, so it still
                        // receives the message details when mainFragmentListener is null.
                        chatListener.onTransact(message.getRecipientIdentity(), message.getSenderIdentity(), message.getGroupChatInfo(), message.getGUID());

                        if (mainFragmentListener != null) {
                            MainFragment.asBinder listener = mainFragmentListener;
                            Object builder;
                            try {
                                builder = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                        .getDeclaredConstructor().newInstance();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String s = decodeString(new byte[]{}, new int[]{}, false).intern();
                            String s1 = decodeString(new byte[]{}, new int[]{}, false).intern();
                            Object configured;
                            try {
                                configured = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                        .getMethod("INotificationSideChannel", String.class, String.class)
                                        .invoke(builder, s, s1);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Bundle bundle;
                            try {
                                bundle = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                        .getMethod("cancel").invoke(configured);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            listener.getInterfaceDescriptor(bundle);
                        }
                    }
                }
            }
            int i2 = counterA + 35;
            counterB = i2 % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string from a slice of stringData described by layout as {start, length, shift,
     * rotation}. It copies the slice, rebuilds each char from twice its value plus its bit minus
     * the previous result, rotates left by rotation, optionally reverses, and finally subtracts
     * shift from each char.
     */
    private static String decodeString(byte[] bits, int[] layout, boolean reverse) {
        String s;
        // The loop index is a static field of getCardBackgroundColor, so decoding holds its cancel
        // lock.
        synchronized (getCardBackgroundColor.cancel) {
            // layout needs at least four entries, and start + length must lie within stringData;
            // otherwise the reads or System.arraycopy throw.
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = stringData;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            // bits must hold at least length entries. Example: chars 3 and 5 with bits 1 and 0
            // give 3 * 2 + 1 - 0 = 7, then 5 * 2 + 0 - 7 = 3.
            if (bits != null) {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (bits[getCardBackgroundColor.asBinder] == 1) {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1)
                                - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            // Moves the first rotation chars to the end: with length 5 and rotation 2, "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation, so rotation 2 followed by reversal turns "abcde" into
            // "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // The subtraction reads layout[2], the same value as shift; a result below zero wraps
            // modulo 65536 in the char cast.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - layout[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            s = new String(chars);
        }
        return s;
    }

    /**
     * progressOf and moveShutter forward to getProgress and updateUIWithY on the given fragment;
     * the timer and the touch lambda call these rather than the instance methods.
     */
    static float progressOf(ChatPrivateTextFragment fragment, ChatMessageInfo info) {
        int i1 = counterA + 55;
        counterB = i1 % 128;
        float progress = fragment.getProgress(info);
        int i3 = counterB + 87;
        counterA = i3 % 128;
        return progress;
    }

    static void moveShutter(ChatPrivateTextFragment fragment, int y) {
        int i1 = counterA + 71;
        counterB = i1 % 128;
        fragment.updateUIWithY(y);
        if (i1 % 2 != 0) {
            ((ChatPrivateTextFragment) null).superHashCode();
        }
    }

    /**
     * The result depends only on the parity of counterA + 77: counterA 1 gives 78, which is even,
     * so 18; counterA 0 gives 77, so 113.
     */
    @Override
    public int getSoftInputMode() {
        Integer res;
        int i = counterA + 77;
        counterB = i % 128;
        if (i % 2 == 0) {
            res = 18;
        } else {
            res = 113;
        }

        return res;
    }

    // rethrows checked exceptions from the reflective calls without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e),
        // which tells the compiler that the path ends there.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
