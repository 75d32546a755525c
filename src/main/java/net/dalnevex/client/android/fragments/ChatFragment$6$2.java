/*
 * Long-press task that ChatFragment$6 schedules on each press; it runs only if the finger is still
 * down after holdTimeout. On the main thread it builds a Bundle through a reflective chain: a new
 * instance, onTransact(key, true), then cancel(). It passes that Bundle with
 * Navigation.onTransact(FooterChatVoiceAttachmentFragment.class) to the fragment's channel, and
 * hides the text controls for push-to-talk. It then starts a second Timer for a follow-up task,
 * which the release branch of ChatFragment$6 cancels. decode keeps its loop index in static fields
 * of notifyMessageChannelReady, so it holds that class's lock while running.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Timer;
import java.util.TimerTask;

import net.dalnevex.client.android.navigation.Navigation;

import o.lambda$new$1;
import o.notifyMessageChannelReady;

public class ChatFragment$6$2 extends TimerTask
{
    // Counters updated on each pass; their values carry no meaning for the feature
    private static int counterA = 1;
    /**
     * Subtracted from every character decode produces, after the shift is added.
     */
    private static int charOffset = 173;
    private static int counterB;
    /**
     * Gives access to the fragment and to holdTimeout, which sets the follow-up delay.
     */
    final ChatFragment$6 outer;
    
    ChatFragment$6$2(final ChatFragment$6 outer) {
        super();
        this.outer = outer;
    }
    
    @Override
    public void run() {
        // TimerTask.run executes on the Timer's own thread, and views and fragment navigation must
        // be touched on the main thread.
        this.outer.fragment.runOnMainThread(() -> {
            try {
                final int next = counterB + 103;
                counterA = next % 128;
                final int parity = next % 2;
                // With no channel there is nowhere to deliver the Bundle, so the whole long-press
                // action is skipped, including the follow-up timer.
                if (ChatFragment.cancelAll(this.outer.fragment) != null) {
                    final ChatFragment.INotificationSideChannel channel = ChatFragment.cancelAll(this.outer.fragment);
                    final Navigation.onTransact transact = Navigation.onTransact(FooterChatVoiceAttachmentFragment.class);
                    Object args;
                    try {
                        final char keyChar = (char) ExpandableListView.getPackedPositionType(0L);
                        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Created through its no-arg constructor, this object is the receiver of
                        // the onTransact call below.
                        args = ((Class) lambda$new$1.asInterface(keyChar,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 207,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 50))
                                .getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    final float length = PointF.length(0.0F, 0.0F);
                    // The key is interned and becomes the String argument of onTransact.
                    final String key = decode(true, 280 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            4 - TextUtils.indexOf("", "", 0),
                            new char[]{}, TextUtils.lastIndexOf("", '0') + 16)
                            .intern();
                    Object argsWithFlag;
                    try {
                        // Slots follow getMethod("onTransact", String.class, boolean.class): the
                        // key first, then the flag true.
                        final Object[] params = new Object[2];
                        params[1] = true;
                        params[0] = key;
                        final char keyChar = (char) Color.alpha(0);
                        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        final float length1 = PointF.length(0.0F, 0.0F);
                        argsWithFlag = ((Class) lambda$new$1.asInterface(keyChar,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 205,
                                51 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1)))
                                .getMethod("onTransact", String.class, boolean.class).invoke(args, params);
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Bundle bundle;
                    try {
                        // The no-argument cancel() is invoked on the object that onTransact
                        // returned, and its result is cast to Bundle.
                        bundle = (Bundle) ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getTapTimeout()
                                >> 16), 206 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 52)).getMethod("cancel", null).invoke(argsWithFlag, null);
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The Bundle is attached to the navigation request for
                    // FooterChatVoiceAttachmentFragment, and the result of asBinder() on that
                    // request goes to the channel.
                    channel.INotificationSideChannel$Default(transact.INotificationSideChannel(bundle).asBinder());
                    ChatFragment.access$6900(this.outer.fragment,
                            ChatFragment.ShowHideChatControlsType.HIDE_TEXT_CONTROLS_FOR_PUSH_TO_TALK);
                    // A fresh Timer is stored before the follow-up task, because the schedule call
                    // reads both back from the fragment. A TimerTask can only be scheduled once,
                    // so each run needs a new task.
                    ChatFragment.asBinder(this.outer.fragment, new Timer());
                    ChatFragment.access$6300(this.outer.fragment, new ChatFragment$6$2$5(this));
                    // The delay is holdTimeout plus 15000 ms, so with the default 500 ms hold the
                    // follow-up fires 15500 ms after this task runs.
                    ChatFragment.access$100(this.outer.fragment)
                            .schedule(ChatFragment.INotificationSideChannel$_Parcel(this.outer.fragment),
                            this.outer.holdTimeout + 15000L);
                    final int after = counterA + 49;
                    counterB = after % 128;
                    final int afterParity = after % 2;
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        });
        final int n = counterB + 89;
        counterA = n % 128;
        final int n2 = n % 2;
    }
    
    // Rebuilds an obfuscated string: shifts each char, rotates the array and optionally reverses it
    private static String decode(final boolean reverse, final int shift, final int rotation, final char[] source, final int length) {
        String result;
        // The loop counter and the current char live in shared static fields, so concurrent calls
        // must hold this lock or they would corrupt each other's index.
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] chars = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = source[notifyMessageChannelReady.onTransact];
                chars[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel
                        + shift);
                chars[notifyMessageChannelReady.onTransact] -= ChatFragment$6$2.charOffset;
                notifyMessageChannelReady.onTransact++;
            }
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                // The copy is needed because both arraycopy calls write into chars while reading
                // positions that have not yet moved.
                final char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - notifyMessageChannelReady.asBinder,
                        notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, chars, 0,
                        length - notifyMessageChannelReady.asBinder);
            }
            if (reverse) {
                final char[] reversed = new char[length];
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
    
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
