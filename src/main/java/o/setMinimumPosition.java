/*
 * Watches the main thread from whichever thread runs this task. Each pass posts a setGuideEnd to a
 * main-looper Handler and waits up to one second. If its onTransact() then returns false, an
 * AnrException carrying the main thread is built and passed to a reflectively resolved asBinder
 * method, and the loop blocks until the ping is notified. Passes are five seconds apart. A pause
 * flag, set by INotificationSideChannel() and cleared by onTransact(), can end the loop, and
 * cancel() reports this through the stopped flag.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import net.dalnevex.client.android.ANR.AnrException;

public class setMinimumPosition implements Runnable
{
    /**
     * Source characters for decrypt; each call copies the slice chosen by its params.
     */
    private static char[] encoded = {};
    private boolean paused;
    /**
     * Bound to the main looper at construction, so pings run on the main thread and the
     * AnrException records that looper's thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts true, so cancel() reports stopped before run has begun; run clears it on start and
     * sets it again when the loop ends.
     */
    private boolean stopped = true;

    @Override
    public void run()
    {
        try
        {
            // Both flags are reset on each start, so a pause requested before run begins is
            // discarded.
            stopped = false;
            paused = false;
            // An interrupt either ends this check or, if it lands in a wait or sleep, raises
            // InterruptedException, which the inner catch turns into a break.
            while (!Thread.interrupted())
            {
                try
                {
                    String first = decrypt(new byte[]{}, new int[]{}, false).intern();
                    String second = decrypt(new byte[]{}, new int[]{}, true).intern();
                    try
                    {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0)).getMethod("onTransact", String.class, String.class).invoke(null, new Object[]{first, second});
                    }
                    catch (Throwable e)
                    {
                        // Reflective invocation wraps the target's error in its own exception, so
                        // the cause is rethrown to surface the real error; without a cause the
                        // caught exception itself is rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    // Post a ping to the main thread and wait up to a second for it to be handled
                    setGuideEnd ping = new setGuideEnd();
                    // wait needs the ping's monitor, and posting while holding it means
                    // main-thread code that synchronizes on the ping cannot proceed until wait
                    // releases the monitor.
                    synchronized (ping)
                    {
                        handler.post(ping);
                        ping.wait(1000);
                        // A false result after the wait takes the not-responding branch.
                        if (!ping.onTransact())
                        {
                            AnrException exception = new AnrException(handler.getLooper().getThread());
                            try
                            {
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0)).getMethod("asBinder", Throwable.class).invoke(null, new Object[]{exception});
                            }
                            catch (Throwable e)
                            {
                                Throwable cause = e.getCause();
                                if (cause != null)
                                {
                                    throw cause;
                                }
                                throw e;
                            }
                            exception.INotificationSideChannel();
                            // Waits with no timeout, so the watchdog stays blocked until the ping
                            // is notified or the thread is interrupted.
                            ping.wait();
                        }
                        else
                        {
                            String third = decrypt(new byte[]{}, new int[]{}, false).intern();
                            String fourth = decrypt(new byte[]{}, new int[]{}, false).intern();
                            try
                            {
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0)).getMethod("onTransact", String.class, String.class).invoke(null, new Object[]{third, fourth});
                            }
                            catch (Throwable e)
                            {
                                Throwable cause = e.getCause();
                                if (cause != null)
                                {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    }
                    // Checked before the sleep, so a pause request ends the loop within about a
                    // second rather than after another five-second gap.
                    waitWhilePaused();
                    // An interrupt during this sleep also ends the loop through the catch below.
                    Thread.sleep(5000);
                }
                catch (InterruptedException e)
                {
                    break;
                }
            }
            // Set after the loop however it ended, whether by the interrupt flag or by
            // InterruptedException, and before the final reflective call.
            stopped = true;
            String first = decrypt(new byte[]{}, new int[]{}, false).intern();
            String second = decrypt(new byte[]{}, new int[]{}, true).intern();
            try
            {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0)).getMethod("onTransact", String.class, String.class).invoke(null, new Object[]{first, second});
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
        }
        catch (Throwable thrown)
        {
            // Passes any throwable on unchanged, checked ones from reflection included, even
            // though run cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called once per pass. If a pause is pending, it gives a resume up to one second; if the task
     * is still paused, it marks the task stopped and throws InterruptedException so run leaves its
     * loop.
     */
    private void waitWhilePaused() throws InterruptedException
    {
        synchronized (this)
        {
            if (paused)
            {
                // wait, not sleep, so a resume can take the lock meanwhile
                wait(1000);
                if (paused)
                {
                    // marked stopped under the lock, so a resume from now on starts the task again
                    stopped = true;
                    throw new InterruptedException();
                }
            }
        }
    }

    /**
     * Requests a pause: it makes a reflective call, then sets paused under the monitor of this so
     * the loop sees it on its next pass.
     */
    void INotificationSideChannel()
    {
        try
        {
            synchronized (this)
            {
                String first = decrypt(new byte[]{}, new int[]{}, false).intern();
                String second = decrypt(new byte[]{}, new int[]{}, true).intern();
                try
                {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0)).getMethod("onTransact", String.class, String.class).invoke(null, new Object[]{first, second});
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                paused = true;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears a pause request under the same monitor; if this happens during the one-second wait in
     * waitWhilePaused, the second check finds paused false and the loop carries on.
     */
    void onTransact()
    {
        try
        {
            synchronized (this)
            {
                String first = decrypt(new byte[]{}, new int[]{}, false).intern();
                String second = decrypt(new byte[]{}, new int[]{}, false).intern();
                try
                {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0)).getMethod("onTransact", String.class, String.class).invoke(null, new Object[]{first, second});
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                paused = false;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads stopped under the monitor, so the caller sees the value the loop thread set.
     */
    boolean cancel()
    {
        boolean result;
        synchronized (this)
        {
            result = stopped;
        }
        return result;
    }

    /**
     * Rebuilds a string from a slice of encoded. params holds offset, length, shift and rotation
     * in that order, so it needs at least four values, and offset plus length must lie within
     * encoded; the steps run in a fixed order, each working on the previous result.
     */
    private static String decrypt(byte[] flags, int[] params, boolean reverse)
    {
        String result;
        // The loops share the static counter getCardBackgroundColor.asBinder, so this lock keeps
        // concurrent calls from advancing each other's index.
        synchronized (getCardBackgroundColor.cancel)
        {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encoded;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null)
            {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                // Each output char is twice the input char plus the flag bit, minus the previously
                // decoded char; for example, with previous 0, input 0x30 and flag 1 the result is
                // 0x61, and flags must be at least length long.
                while (getCardBackgroundColor.asBinder < length)
                {
                    if (flags[getCardBackgroundColor.asBinder] == 1)
                    {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1 - previous);
                    }
                    else
                    {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            // Rotate the characters left by the given amount
            if (rotation > 0)
            {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Example: with length 5 and rotation 2, abcde becomes cdeab; rotation must not
                // exceed length.
                int remaining = length - rotation;
                System.arraycopy(copy, 0, chars, remaining, rotation);
                System.arraycopy(copy, rotation, chars, 0, remaining);
            }
            if (reverse)
            {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length)
                {
                    // Index i takes the char at length - i - 1, so the first and last characters
                    // trade places.
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            if (shift > 0)
            {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length)
                {
                    // The subtraction is done in int and cast back to char, so values below the
                    // shift wrap around modulo 65536.
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - shift);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so no runtime type check happens and any
        // throwable passes through; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
