/*
 * Touch listener for the push-to-talk control, built around a 500 ms hold threshold. On press it
 * records the time and schedules ChatFragment$6$2 to fire after holdTimeout. On release it cancels
 * both that timer and any follow-up timer. A release before holdTimeout builds a Bundle by a
 * reflective builder chain that adds two UserIdentity values and the GroupChatInfo, each under a
 * key from decode. It then hands that Bundle to the fragment's channel through cancelAll. A later
 * release clicks the root view instead.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Timer;

import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.bindSessionToPostMessageService;
import o.lambda$new$1;

class ChatFragment$6 implements View.OnTouchListener
{
    // Counters updated on each pass; their values carry no meaning for the feature
    private static int counterA;
    private static int counterB = 1;
    /**
     * Read by decode at index position plus offset, so offset + length may never exceed its size.
     */
    private static char[] encodedChars = {};
    /**
     * Mixed into every decoded char as the product of the char's position and this value.
     */
    private static long xorKey = 6097155924287234454L;
    /**
     * Wall-clock time in ms of the last press, compared with the release time to tell a tap from a
     * hold.
     */
    long downTime;
    final ChatFragment fragment;
    /**
     * Hold threshold in ms; ChatFragment$6$2 also reads it to delay its follow-up timer.
     */
    long holdTimeout;
    
    ChatFragment$6(final ChatFragment fragment) {
        try {
            this.fragment = fragment;
            this.downTime = 0L;
            this.holdTimeout = 500L;
        }
        catch (Exception ex) {
            throw ex;
        }
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        try {
            if (this.fragment.isAdded()) {
                int action;
                try {
                    action = motionEvent.getAction();
                }
                catch (Exception ex) {
                    throw ex;
                }
                // Masking with 0xFF drops the pointer-index bits, giving the same value as
                // getActionMasked. Case 0 is ACTION_DOWN and case 1 is ACTION_UP; move and cancel
                // fall to default and leave the timers alone.
                switch (action & 0xFF) {
                    default: {
                        break;
                    }
                    case 0: {
                        // Press: remember the time and arm the long-press timer
                        ChatFragment.MediaBrowserCompat$Api21Impl(this.fragment);
                        this.downTime = System.currentTimeMillis();
                        // The new Timer and new task are stored first, then read back through
                        // write and read to schedule. Each press gets fresh ones because a
                        // TimerTask can be scheduled only once.
                        ChatFragment.INotificationSideChannel(this.fragment, new Timer());
                        ChatFragment.access$6800(this.fragment, new ChatFragment$6$2(this));
                        ChatFragment.write(this.fragment).schedule(ChatFragment.read(this.fragment), this.holdTimeout);
                        break;
                    }
                    case 1: {
                        // Both the odd ternary checks are plain null tests. The press timer is
                        // stopped and cleared here so a quick release prevents ChatFragment$6$2
                        // from running.
                        if ((ChatFragment.write(this.fragment) != null ? 99 : 92) == 99) {
                            try {
                                ChatFragment.write(this.fragment).cancel();
                                ChatFragment.write(this.fragment).purge();
                                ChatFragment.INotificationSideChannel(this.fragment, (Timer) null);
                            }
                            catch (Exception ex) {
                                throw ex;
                            }
                        }
                        // If the long press already ran, its follow-up timer is stopped and
                        // cleared here, which also keeps the follow-up click from firing later.
                        if ((ChatFragment.access$100(this.fragment) != null ? 56 : 95) != 95) {
                            ChatFragment.access$100(this.fragment).cancel();
                            ChatFragment.access$100(this.fragment).purge();
                            ChatFragment.asBinder(this.fragment, (Timer) null);
                        }
                        // Release before the hold timeout counts as a short tap
                        if (System.currentTimeMillis() - this.downTime < this.holdTimeout) {
                            final int next = counterA + 67;
                            counterB = next % 128;
                            final int parity = next % 2;
                            // Without a channel the tap does nothing further.
                            if (ChatFragment.cancelAll(this.fragment) != null) {
                                Object argsBuilder;
                                try {
                                    final char keyChar = (char) TextUtils.getOffsetBefore("", 0);
                                    final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    // The builder is created through its no-arg constructor and
                                    // receives the first keyed call.
                                    argsBuilder = ((Class) lambda$new$1.asInterface(keyChar,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 206,
                                            51 - (ViewConfiguration.getEdgeSlop() >> 16))).getDeclaredConstructor(null)
                                            .newInstance(null);
                                }
                                catch (Throwable e) {
                                    final Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // invoke checks at run time that this value can be passed as the
                                // Parcelable parameter.
                                final UserIdentity user1 = this.fragment.INotificationSideChannel;
                                final String identityKey = decode((char) (12362 - ExpandableListView.getPackedPositionGroup(0L)),
                                        TextUtils.indexOf("", "", 0, 0), KeyEvent.getDeadChar(0, 0) + 25).intern();
                                Object argsWithUser1;
                                try {
                                    final Object[] params = new Object[2];
                                    params[1] = user1;
                                    params[0] = identityKey;
                                    // Each INotificationSideChannel(String, Parcelable) call is
                                    // made on the object the previous call returned: builder, then
                                    // user1, user2 and the group. The chain ends in cancel(),
                                    // whose result is cast to Bundle.
                                    argsWithUser1 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getTapTimeout()
                                            >> 16), 205 - TextUtils.indexOf("", '0', 0, 0),
                                            android.os.Process.getGidForName("") + 52))
                                            .getMethod("INotificationSideChannel", String.class, Parcelable.class)
                                            .invoke(argsBuilder, params);
                                }
                                catch (Throwable e) {
                                    final Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                final UserIdentity user2 = this.fragment.asBinder;
                                final char peerKeyChar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                final int peerOffset = 24 - android.os.Process.getGidForName("");
                                final long elapsedRealtime = SystemClock.elapsedRealtime();
                                final String peerKey = decode(peerKeyChar, peerOffset,
                                        27 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
                                Object argsWithUser2;
                                try {
                                    final Object[] params = new Object[2];
                                    params[1] = user2;
                                    params[0] = peerKey;
                                    argsWithUser2 = ((Class) lambda$new$1.asInterface((char) (AndroidCharacter.getMirror('0') - 48),
                                            206 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            51 - KeyEvent.normalizeMetaState(0)))
                                            .getMethod("INotificationSideChannel", String.class, Parcelable.class)
                                            .invoke(argsWithUser1, params);
                                }
                                catch (Throwable e) {
                                    final Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The group info becomes the third keyed value, added after both
                                // identities.
                                final GroupChatInfo groupInfo = ChatFragment.writeTypedObject(this.fragment);
                                final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                final char groupKeyChar = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                final int groupOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 51;
                                final long elapsedRealtime1 = SystemClock.elapsedRealtime();
                                final String groupKey = decode(groupKeyChar, groupOffset,
                                        (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 20).intern();
                                Object argsWithGroup;
                                try {
                                    final Object[] params = new Object[2];
                                    params[1] = groupInfo;
                                    params[0] = groupKey;
                                    argsWithGroup = ((Class) lambda$new$1.asInterface((char) (AndroidCharacter.getMirror('0') - 48),
                                            206 - (android.os.Process.myPid() >> 22),
                                            51 - ExpandableListView.getPackedPositionType(0L)))
                                            .getMethod("INotificationSideChannel", String.class, Parcelable.class)
                                            .invoke(argsWithUser2, params);
                                }
                                catch (Throwable e) {
                                    final Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Bundle bundle;
                                try {
                                    bundle = (Bundle) ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getKeyRepeatDelay()
                                            >> 16), 206 - (android.os.Process.myPid() >> 22),
                                            51 - TextUtils.getOffsetAfter("", 0))).getMethod("cancel", null)
                                            .invoke(argsWithGroup, null);
                                }
                                catch (Throwable e) {
                                    final Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The finished Bundle is handed to the channel through its
                                // cancelAll method.
                                ChatFragment.cancelAll(this.fragment).cancelAll(bundle);
                            }
                        }
                        else if ((ChatFragment.getRoot(this.fragment) != null ? 36 : 48) != 48) {
                            ChatFragment.getRoot(this.fragment).performClick();
                        }
                        break;
                    }
                }
            }
            int current;
            try {
                current = counterB;
            }
            catch (Exception ex) {
                throw ex;
            }
            final int next = current + 47;
            final int wrapped = next % 128;
            try {
                counterA = wrapped;
            }
            catch (Exception ex) {
                throw ex;
            }
            if (next % 2 != 0) {
                try {
                    final int length = ((Object[]) null).length;
                    return true;
                }
                catch (Throwable ex) {
                    throw ex;
                }
            }
            return true;
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    // Rebuilds an obfuscated string by XOR-ing the stored chars with the position and key
    private static String decode(final char key, final int offset, final int length) {
        String result;
        synchronized (bindSessionToPostMessageService.cancel) {
            final char[] chars = new char[length];
            bindSessionToPostMessageService.asBinder = 0;
            while (bindSessionToPostMessageService.asBinder < length) {
                chars[bindSessionToPostMessageService.asBinder] = (char) (int) (encodedChars[bindSessionToPostMessageService.asBinder
                        + offset] ^ bindSessionToPostMessageService.asBinder * xorKey ^ key);
                bindSessionToPostMessageService.asBinder++;
            }
            result = new String(chars);
        }
        return result;
    }
    
    /**
     * It throws any Throwable unchecked and never returns, so callers write "throw rethrow(t)"
     * only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
