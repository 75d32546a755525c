/*
 * Runs a countdown that keeps a TextView showing a chat message's remaining time and calls a
 * listener once the deadline passes. INotificationSideChannel() sets a deadline interval
 * milliseconds ahead on the elapsed-realtime clock and posts the first tick. TimerHandler then
 * re-posts itself about every period milliseconds until the deadline, and asBinder() stops it. The
 * view, the listener and the timer itself are held through weak references, so a collected view
 * skips updates and a collected timer ends the tick chain. Starting, stopping and each tick all
 * synchronize on one lock object.
 */
package o;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.SocializerMessagePayload;
import net.dalnevex.client.android.models.UserIdentity;

public class getWarmth {


    /**
     * Mixed into every character in unscramble together with the per-call key times the character
     * index.
     */
    private static long XOR_KEY = 8005823842462786768L;

    /**
     * Total countdown length in milliseconds; zero or less makes a start call the listener at
     * once.
     */
    private final long interval;
    /**
     * Spacing in milliseconds between view refreshes while more than one period remains.
     */
    private final long period;
    private final Object lock = new Object();
    /**
     * Built with Handler's no-argument constructor, so it runs on the Looper of the thread that
     * constructs the timer.
     */
    private TimerHandler handler;
    private WeakReference<TextView> viewRef;
    private WeakReference<onTransact> listenerRef;
    private ChatMessageInfo message;
    /**
     * Absolute deadline on the SystemClock.elapsedRealtime() clock, set on each start with a
     * positive interval.
     */
    private long targetTime;
    /**
     * Read by every tick under the lock; a true value makes the tick return without posting
     * another.
     */
    private boolean stopped;
    public getWarmth(long interval, long period, TextView view, ChatMessageInfo message, onTransact listener) {
        this.interval = interval;
        this.period = period;
        this.message = message;
        viewRef = new WeakReference<>(view);
        listenerRef = new WeakReference<>(listener);
        handler = new TimerHandler(this);
    }

    /**
     * Stops the countdown: removing what=1 messages drops the queued tick, and the flag makes any
     * tick that still arrives do nothing.
     */
    public final void asBinder() {
        synchronized (lock) {
            stopped = true;
            handler.removeMessages(1);
        }
    }

    /**
     * Starts or restarts the countdown and returns this so the call can be chained after
     * construction.
     */
    public final getWarmth INotificationSideChannel() {
        synchronized (lock) {
            stopped = false;
            // With no positive interval the listener fires right away; no tick is posted and
            // targetTime is left unchanged.
            if (interval <= 0) {
                notifyListener();
                return this;
            } else {
                targetTime = SystemClock.elapsedRealtime() + interval;
                // The first tick is sent without delay, so the view is filled in immediately
                // instead of after one period.
                handler.sendMessage(handler.obtainMessage(1));
                return this;
            }
        }
    }

    /**
     * Picks the text by message type: for ordinary messages it shows the formatted self-disappear
     * time, and for socializer messages it shows a conversation label with the publish-time
     * difference.
     */
    private void updateView(long remainingTime) {
        try {
            TextView view = viewRef.get();
            // The view may have been collected; then this tick only reschedules.
            if (view == null) {
                return;
            }
            // For non-socializer messages the view is made visible and a reflectively obtained
            // helper reports a boolean for the sender's identity.
            if (message.getMessageType() != ChatMessageInfo.ChatMessageType.SOCIALIZER) { // not socializer message
                view.setVisibility(View.VISIBLE);
                // The helper classes below are resolved at runtime from encoded references
                Object service;
                try {
                    service = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475, 30, (char) 18645))
                            .getMethod("asInterface").invoke(null);
                } catch (Throwable e) {
                    // The reflective call wraps failures from the target; rethrowing the cause
                    // when there is one surfaces the original error instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                UserIdentity messageIdentity = message.getSenderIdentity();
                boolean isOcMessage;
                try {
                    isOcMessage = (Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475, 30, (char) 18645))
                            .getMethod("cancel", UserIdentity.class).invoke(service, messageIdentity);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both branches format the same remaining-time value and differ only in the string
                // resource used.
                if (!isOcMessage) {
                    Context context = CnxComBaseApp.INotificationSideChannel();
                    long remainingSelfDisappearedTime = message.getRemainingSelfDisappearedTime();
                    Object time;
                    try {
                        time = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005, 52, (char) 45178))
                                .getMethod("INotificationSideChannel", long.class).invoke(null, remainingSelfDisappearedTime);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    view.setText(context.getString(2131953544, time));
                } else {
                    Context context = CnxComBaseApp.INotificationSideChannel();
                    long remainingSelfDisappearedTime = message.getRemainingSelfDisappearedTime();
                    Object time;
                    try {
                        time = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005, 52, (char) 45178))
                                .getMethod("INotificationSideChannel", long.class).invoke(null, remainingSelfDisappearedTime);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    view.setText(context.getString(2131953543, time));
                }
            } else { // socializer message
                // Without a socializer payload the view is left as it was.
                if (!(message.getMessagePayload() instanceof SocializerMessagePayload)) {
                    return;
                }
                SocializerMessagePayload socPayload = (SocializerMessagePayload) message.getMessagePayload();
                Context context = CnxComBaseApp.INotificationSideChannel();
                String conversationName = context.getString(2131954389);
                long diffMillis;
                try {
                    // The difference is scaled by 1000 before formatting; for example, a publish
                    // timestamp of 90 and a returned value of 30 give 60000.
                    diffMillis = (socPayload.getPublishTimestamp()
                            - (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437, 28, (char) 0))
                            .getMethod("cancelAll").invoke(null)) * 1000L;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object printablePublishTimeDiff;
                try {
                    printablePublishTimeDiff = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005, 52, (char) 45178))
                            .getMethod("asInterface", long.class).invoke(null, diffMillis);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The two format arguments are the conversation label and the formatted
                // publish-time difference.
                view.setText(String.format(unscramble(38327, new char[]{}).intern(), conversationName, printablePublishTimeDiff));
            }
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so this
            // method needs no throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Hands the stored message to the listener, or does nothing if the listener has been
     * collected.
     */
    private void notifyListener() {
        onTransact listener = listenerRef.get();
        if (listener == null) return;
        listener.asBinder(message);
    }

    /**
     * Lets TimerHandler lock on the same object that the start and stop methods use.
     */
    static Object lockOf(getWarmth countdownTimer) {
        return countdownTimer.lock;
    }

    static long periodOf(getWarmth countdownTimer) {
        return countdownTimer.period;
    }

    /**
     * The timer is held weakly so that queued messages do not keep it reachable.
     */
    static class TimerHandler extends Handler {
        private WeakReference<getWarmth> timerRef;

        TimerHandler(getWarmth countdownTimer) {
            timerRef = new WeakReference<>(countdownTimer);
        }

        @Override
        public void handleMessage(Message message) {
            getWarmth countdownTimer = timerRef.get();
            if (countdownTimer == null) return;
            synchronized (getWarmth.lockOf(countdownTimer)) {
                if (countdownTimer.stopped) return;
                // Recomputed from the clock on each tick, so a late delivery does not make the
                // countdown drift.
                long remainingTime = countdownTimer.targetTime - SystemClock.elapsedRealtime();
                // Once the deadline has passed the listener fires and nothing is re-posted, which
                // ends the chain.
                if (remainingTime <= 0L) {
                    countdownTimer.notifyListener();
                } else {
                    // The time spent updating the view is measured so that it can be taken out of
                    // the next delay.
                    long updateStart = SystemClock.elapsedRealtime();
                    countdownTimer.updateView(remainingTime);
                    long delta = SystemClock.elapsedRealtime() - updateStart;
                    long timeLeft = remainingTime;
                    // Example: period 1000 and update cost 30 give a next delay of 970. A cost of
                    // 2300 gives -1300, which is raised by whole periods to 700, so ticks stay on
                    // the period grid.
                    if (timeLeft >= getWarmth.periodOf(countdownTimer)) {
                        remainingTime = getWarmth.periodOf(countdownTimer) - delta;
                        while (remainingTime < 0)
                            remainingTime += getWarmth.periodOf(countdownTimer);
                    } else {
                        // Near the end the delay is the time left minus the update cost, for
                        // example 400 - 30 = 370. It is clamped at 0, so the last tick reaches the
                        // deadline branch.
                        remainingTime = timeLeft - delta;
                        if (remainingTime < 0L)
                            remainingTime = 0L;
                    }
                    sendMessageDelayed(obtainMessage(1), remainingTime);
                }
            }
        }
    }

    /**
     * Callback that receives the timer's message when the countdown finishes.
     */
    public interface onTransact {
        void asBinder(ChatMessageInfo chatMessageInfo);
    }

    /**
     * XORs each input character with (index * key) ^ XOR_KEY. The loop index and key live in
     * static fields of getContentPaddingTop, so the work holds getContentPaddingTop.cancel to keep
     * concurrent calls from overwriting them.
     */
    private static String unscramble(int key, char[] chars) {
        String str;
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = key;
            char[] result = new char[chars.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < chars.length) {
                // The cast to char keeps only the low 16 bits of the long XOR result.
                result[getContentPaddingTop.INotificationSideChannel] = (char) (chars[getContentPaddingTop.INotificationSideChannel] ^ ((getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact) ^ XOR_KEY));
                getContentPaddingTop.INotificationSideChannel++;
            }
            str = new String(result);
        }
        return str;
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked exception gets past the
     * compiler. The method never returns, and its return type only allows callers to write throw
     * sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
