/*
 * Forwards a list of chat messages to either one receiver or a group chat on behalf of a sender.
 * The static cancel overloads pack the messages, the target and the sender into an Intent and
 * enqueue it as job work, and run it on a single-thread executor if enqueueing throws.
 * onHandleWork and runWork both lead into processWork, which makes a copy of each message for the
 * new target, may attach a mode payload to each copy, and stores the copies. It then walks
 * originals and copies together, copies attached files for media messages, sends each copy through
 * SendMessageJobIntentService.sendMessage and announces it by local broadcast. The static counters
 * sequence and lastSequence are read and rewritten along most paths, and unscramble serializes
 * callers on a shared lock.
 */
package net.dalnevex.client.android.services.job.intentservice;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.SafeJobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileInputStream;
import info.briletia.iocipher.FileOutputStream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.ChatOverviewInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.MessageModeMessagePayload;
import net.dalnevex.client.android.models.UserIdentity;

import o.ResourcesWrapper;
import o.fromCustomAction;
import o.getGravity;

public class ForwardChatMessagesJobIntentService extends SafeJobIntentService {
    /**
     * Created lazily, and only in the fallback path of either cancel overload, then shared by
     * both. Being single-threaded, it runs fallback jobs one at a time in submission order, on a
     * thread other than the caller's.
     */
    private static ExecutorService executor;
    // keys used by unscramble()
    private static char keyA = 29073;
    private static char keyB = 13157;
    private static char keyC = 14074;
    private static char keyD = 56469;

    // counters driving the branch predicates
    private static int lastSequence;
    /**
     * sequence starts at 1 and lastSequence at 0. Each update adds a constant to one counter and
     * stores the sum modulo 128 in the other, so both stay within 0 to 127; for example, with
     * lastSequence at 0, onHandleWork stores 57 in sequence.
     */
    private static int sequence = 1;

    @Override
    public void onHandleWork(Intent intent) {
        try {
            int i = lastSequence + 57;
            sequence = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            // Rethrown unchanged, so a failure here reaches the job framework rather than being
            // swallowed.
            throw e;
        }
        try {
            // Any exception from processWork is rethrown as-is, so the counter update after this
            // call runs only when processing completes normally.
            processWork(intent);
        } catch (Exception e) {
            throw e;
        }
        // Moves the counter value from sequence into lastSequence; which value results depends on
        // the updates processWork made along its path.
        int i = sequence + 33;
        lastSequence = i % 128;
        if ((i % 2 != 0 ? 22 : 18) != 18) {
            try {
                ((ForwardChatMessagesJobIntentService) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Runs the forwarding job for one intent. Missing extras become null, and a missing or empty
     * message list, or a list with neither receiver nor group chat, ends the job without any
     * effect after the first reflective call. Each reflective call below unwraps the exception of
     * the invoked method before rethrowing, and the outer catch rethrows everything unchecked
     * through sneakyThrow.
     */
    private static void processWork(Intent intent) {
        try {
            // The context comes from a static method on the application class rather than from the
            // service instance, since this method is static and also runs from runWork on the
            // executor thread, where no service instance is involved.
            Context context = CnxComBaseApp.cancelAll();
            // classes behind fromCustomAction are resolved and called reflectively
            try {
                // The static method called here takes only the context; its class is resolved by
                // fromCustomAction.cancelAll from three values computed from platform constants.
                Object[] args = {context};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ((Class) fromCustomAction.cancelAll(10499
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        29 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                        .getMethod("cancelAll", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the invoked method in an
                // InvocationTargetException, so the cause, when present, is the real failure and
                // is rethrown in its place; otherwise the reflective failure itself is rethrown.
                // Every reflective call in this class handles failures this way.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Starts as an empty list so the isEmpty check after the loop works when the intent
            // carries no such extra; if the intent does carry a list under the second key, new
            // copies are appended to that list instead.
            ArrayList copies = new ArrayList<>();
            ArrayList messages;
            // Without this extra messages stays null and the whole forwarding step is skipped by
            // the size check further down.
            if (intent.hasExtra(unscramble(new char[]{}, KeyEvent.normalizeMetaState(0) + 32).intern())) {
                messages = intent.getParcelableArrayListExtra(unscramble(new char[]{}, TextUtils.indexOf("", "", 0, 0) + 32).intern());
            } else {
                messages = null;
            }
            if (intent.hasExtra(unscramble(new char[]{},
                    35 - View.MeasureSpec.getMode(0)).intern())) {
                copies = intent.getParcelableArrayListExtra(unscramble(new char[]{},
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 35).intern());
            }
            // The single-user target. When both a receiver and a group chat are present, the
            // receiver wins in the copy loop and in the broadcast.
            UserIdentity receiver;
            if (intent.hasExtra(unscramble(new char[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 30).intern())) {
                receiver = (UserIdentity) intent.getParcelableExtra(unscramble(new char[]{}, TextUtils.lastIndexOf("", '0') + 31).intern());
            } else {
                receiver = null;
            }
            // The group target, used only when no receiver extra is present.
            GroupChatInfo groupChat;
            if (intent.hasExtra(unscramble(new char[]{},
                    Drawable.resolveOpacity(0, 0) + 36).intern())) {
                groupChat = (GroupChatInfo) intent.getParcelableExtra(unscramble(new char[]{},
                        (ViewConfiguration.getScrollBarSize() >> 8) + 36).intern());
            } else {
                groupChat = null;
            }
            char[] encoded = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The sender is optional as far as this method checks: a missing extra leaves it null,
            // and null is then passed on to getCopy, the store calls, sendMessage and the
            // broadcast.
            UserIdentity sender;
            if (intent.hasExtra(unscramble(encoded, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24).intern())) {
                int i = lastSequence + 41;
                sequence = i % 128;
                // Counter parity picks between two reads of the sender extra, each under its own
                // unscrambled key.
                sender = (UserIdentity) intent.getParcelableExtra((i % 2 == 0
                        ? unscramble(new char[]{}, 69 << ViewConfiguration.getScrollDefaultDelay() - 53)
                        : unscramble(new char[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 25)).intern());
            } else {
                sender = null;
            }
            // An absent or empty list does nothing; the counter update that follows touches only
            // the shared counters.
            if (messages != null && messages.size() > 0) {
                int i = sequence + 103;
                lastSequence = i % 128;
                int i1 = i % 2;
                // A job needs at least one target: with neither a receiver nor a group chat it
                // returns before any copy is made or anything is stored.
                if (receiver == null) {
                    int i2 = sequence + 117;
                    lastSequence = i2 % 128;
                    int i3 = i2 % 2;
                    if (groupChat == null) {
                        return;
                    }
                }
                // An explicit iterator is used so an original whose copy could not be made can be
                // removed in place, which keeps messages and copies index-aligned for the send
                // loop.
                Iterator iterator = messages.iterator();
                while (iterator.hasNext()) {
                    int i2 = lastSequence + 97;
                    sequence = i2 % 128;
                    int i3 = i2 % 2;
                    ChatMessageInfo message = (ChatMessageInfo) iterator.next();
                    ChatMessageInfo copy;
                    if (receiver != null) {
                        int i4 = lastSequence + 83;
                        sequence = i4 % 128;
                        int i5 = i4 % 2;
                        // The receiver path is not wrapped in a catch, so an exception from
                        // getCopy here aborts the whole job through the outer handler.
                        copy = message.getCopy(receiver, sender);
                    } else {
                        try {
                            // On the group path a failed copy is reported through the reflective
                            // Throwable handler below and turned into a null copy, which then
                            // drops the original instead of failing the job.
                            copy = message.getCopy(groupChat, sender);
                        } catch (Exception e) {
                            try {
                                Object[] args = {e};
                                ((Class) fromCustomAction.cancelAll(10635 - Color.green(0),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 42,
                                        (char) (26296 - ExpandableListView.getPackedPositionType(0L))))
                                        .getMethod("cancel", Throwable.class).invoke(null, args);
                                copy = null;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                    }
                    // Whatever happens inside the two labelled blocks, control reaches copies.add
                    // below: both labels end at the same place, and a failed payload step is
                    // reported and then falls through. The labels only decide whether the mode
                    // payload step runs.
                    if (copy != null) {
                        int i4 = lastSequence + 119;
                        sequence = i4 % 128;
                        addCopy: {
                            skipModePayload: {
                                // Counter parity picks one of two branches that each look up a
                                // flag: a settings object from a static call with the context,
                                // then a boolean from a no-argument method on that object. A false
                                // flag skips the payload step.
                                if (i4 % 2 == 0) {
                                    Object settings;
                                    try {
                                        Object[] args = {context};
                                        settings = ((Class) fromCustomAction.cancelAll((ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16) + 6762, 21 - Gravity.getAbsoluteGravity(0, 0),
                                                (char) (View.MeasureSpec.getMode(0) + 52674)))
                                                .getMethod("cancelAll", Context.class).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    boolean enabled;
                                    try {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        enabled = (Boolean) ((Class) fromCustomAction.cancelAll((complexToFraction
                                                > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6762,
                                                TextUtils.indexOf("", '0', 0) + 22,
                                                (char) (52673 - TextUtils.indexOf("", '0', 0))))
                                                .getMethod("", null)
                                                .invoke(settings, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    int marker;
                                    try {
                                        int i6 = 74 / 0;
                                        marker = enabled ? 75 : 46;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (marker == 46) {
                                        break skipModePayload;
                                    }
                                } else {
                                    // A false flag breaks out of skipModePayload, so the copy is
                                    // added without a payload.
                                    Object settings;
                                    try {
                                        Object[] args = {context};
                                        settings = ((Class) fromCustomAction.cancelAll(6762
                                                - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                21 - (ViewConfiguration.getTapTimeout() >> 16),
                                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 52674)))
                                                .getMethod("cancelAll", Context.class).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    boolean enabled;
                                    try {
                                        enabled = (Boolean) ((Class) fromCustomAction.cancelAll(6762
                                                - ExpandableListView.getPackedPositionGroup(0L),
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21,
                                                (char) (Color.red(0) + 52674)))
                                                .getMethod("", null)
                                                .invoke(settings, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // Only an enabled flag continues on to the message type checks
                                    // below.
                                    if (!enabled) {
                                        break skipModePayload;
                                    }
                                }
                                // Counter parity again picks between two equivalent type checks;
                                // the copy's own type decides the outcome, not the original's.
                                int i5 = lastSequence + 91;
                                sequence = i5 % 128;
                                if (i5 % 2 == 0) {
                                    ChatMessageInfo.ChatMessageType messageType = copy.getMessageType();
                                    ChatMessageInfo.ChatMessageType type = ChatMessageInfo.ChatMessageType.INotificationSideChannel;
                                    int marker;
                                    try {
                                        ((ForwardChatMessagesJobIntentService) null).superHashCode();
                                        marker = messageType != type ? 72 : 66;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (marker == 66) {
                                        break skipModePayload;
                                    }
                                } else if (copy.getMessageType()
                                        == ChatMessageInfo.ChatMessageType.INotificationSideChannel) {
                                    break skipModePayload;
                                }
                                // The 7 versus 44 comparison holds only for types other than
                                // getDefaultImpl, so copies of that type also skip the payload
                                // step.
                                if ((copy.getMessageType() != ChatMessageInfo.ChatMessageType.getDefaultImpl ? 7 : 44)
                                        == 7) {
                                    // A helper object comes from a static call with the context,
                                    // and a store comes from calling the no-argument asInterface
                                    // method on that helper; the same two-step lookup is repeated
                                    // before each store access below.
                                    Object helper;
                                    try {
                                        Object[] args = {context};
                                        helper = ((Class) fromCustomAction.cancelAll((android.os.Process.myPid() >> 22)
                                                + 5549, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15,
                                                (char) (-1 - MotionEvent.axisFromString(""))))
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
                                        store = ((Class) fromCustomAction.cancelAll(5549
                                                - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                15 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                (char) Drawable.resolveOpacity(0, 0))).getMethod("asInterface", null)
                                                .invoke(helper, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // The chat overview is built from the copy, so it describes
                                    // the new target chat rather than the source chat.
                                    ChatOverviewInfo chatOverviewInfoFromChatMessage = ChatOverviewInfo.getChatOverviewInfoFromChatMessage(copy);
                                    long overviewId;
                                    try {
                                        Object[] args = {chatOverviewInfoFromChatMessage};
                                        int i6 = (android.os.Process.myPid() >> 22) + 4966;
                                        int i7 = (KeyEvent.getMaxKeyCode() >> 16) + 46;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        // The store method taking the overview returns a long,
                                        // which is used as the overview id for the payload.
                                        overviewId = (Long) ((Class) fromCustomAction.cancelAll(i6, i7,
                                                (char) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 1)))
                                                .getMethod("cancel", ChatOverviewInfo.class).invoke(store, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // Only a positive id leads to a payload; zero or a negative
                                    // value leaves the copy without one, but it is still added to
                                    // copies.
                                    if (overviewId > 0L) {
                                        int i6 = sequence + 87;
                                        lastSequence = i6 % 128;
                                        Exception e;
                                        payloadFailed: {
                                            if (i6 % 2 != 0) {
                                                try {
                                                    // On success this branch leaves addCopy; a failure
                                                    // in createObject or addMessagePayload is kept in e
                                                    // for reporting.
                                                    copy.addMessagePayload(MessageModeMessagePayload.createObject(overviewId));
                                                } catch (Exception e1) {
                                                    e = e1;
                                                    break payloadFailed;
                                                }
                                                try {
                                                    try {
                                                        ((ForwardChatMessagesJobIntentService) null).superHashCode();
                                                        break addCopy;
                                                    } catch (Exception e1) {
                                                        e = e1;
                                                    }
                                                } catch (Throwable e1) {
                                                    throw e1;
                                                }
                                            } else {
                                                try {
                                                    // Success leaves addCopy right away; a failure is
                                                    // kept in e and reported below, after which the copy
                                                    // is still added without the payload.
                                                    copy.addMessagePayload(MessageModeMessagePayload.createObject(overviewId));
                                                    break addCopy;
                                                } catch (Exception e1) {
                                                    e = e1;
                                                }
                                            }
                                        }
                                        try {
                                            // The captured payload exception goes to a static
                                            // reflective handler taking a Throwable; the copy is
                                            // still forwarded afterwards.
                                            Object[] args = {e};
                                            ((Class) fromCustomAction.cancelAll(10635
                                                    - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                    42 - (ViewConfiguration.getTapTimeout() >> 16),
                                                    (char) (26296 - View.MeasureSpec.getMode(0))))
                                                    .getMethod("cancel", Throwable.class).invoke(null, args);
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
                        }
                        // Reached for every non-null copy, with or without a payload.
                        copies.add(copy);
                    } else {
                        // no copy was made: drop the original too, so the originals stay paired with their copies
                        iterator.remove();
                    }
                }
                // When every copy failed there is nothing to store, send or broadcast, so the job
                // ends here.
                if (copies.isEmpty()) {
                    return;
                }
                Object helper;
                try {
                    Object[] args = {context};
                    int i2 = -16771667 - Color.rgb(0, 0, 0);
                    int i3 = 15 - TextUtils.indexOf("", "");
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    helper = ((Class) fromCustomAction.cancelAll(i2, i3,
                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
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
                    float minVolume = AudioTrack.getMinVolume();
                    store = ((Class) fromCustomAction.cancelAll((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5549,
                            15 - Gravity.getAbsoluteGravity(0, 0), (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                            .getMethod("asInterface", null).invoke(helper, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The whole batch of copies is passed with the sender to a store method taking a
                // List and a UserIdentity, before any single copy is sent.
                try {
                    Object[] args = new Object[2];
                    args[1] = sender;
                    args[0] = copies;
                    ((Class) fromCustomAction.cancelAll(4966 - ExpandableListView.getPackedPositionType(0L),
                            TextUtils.getCapsMode("", 0, 0) + 46,
                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                            .getMethod("cancelAll", List.class, UserIdentity.class).invoke(store, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object lastHelper;
                try {
                    Object[] args = {context};
                    lastHelper = ((Class) fromCustomAction.cancelAll((android.os.Process.myTid() >> 22) + 5549,
                            15 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (char) (ImageFormat.getBitsPerPixel(0) + 1))).getMethod("cancel", Context.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object lastStore;
                try {
                    lastStore = ((Class) fromCustomAction.cancelAll(5549 - View.combineMeasuredStates(0, 0),
                            15 - TextUtils.indexOf("", ""), (char) Color.blue(0))).getMethod("asInterface", null)
                            .invoke(lastHelper, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // copies is not empty here, so size minus one is a valid index; the last copy is
                // passed with the sender to a store method whose boolean result is read but not
                // used.
                ChatMessageInfo lastCopy = (ChatMessageInfo) copies.get(copies.size() - 1);
                int index;
                try {
                    Object[] args = new Object[2];
                    args[1] = sender;
                    args[0] = lastCopy;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    ((Boolean) ((Class) fromCustomAction.cancelAll((packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1) + 4966, 46 - Color.argb(0, 0, 0, 0),
                            (char) (AndroidCharacter.getMirror('0') - 48)))
                            .getMethod("INotificationSideChannel", ChatMessageInfo.class, UserIdentity.class)
                            .invoke(lastStore, args)).booleanValue();
                    // index is set inside the try so the send loop starts only after the last
                    // store call returned normally.
                    index = 0;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // messages.get(index) and copies.get(index) refer to an original and its copy
                // because each original whose copy failed was removed from messages in the copy
                // loop.
                for (; index < messages.size(); index++) {
                    int i3 = sequence + 119;
                    lastSequence = i3 % 128;
                    int i4 = i3 % 2;
                    ChatMessageInfo original = (ChatMessageInfo) messages.get(index);
                    ChatMessageInfo forwarded = (ChatMessageInfo) copies.get(index);
                    // Every forwarded copy is marked read before it is sent, whatever its type.
                    forwarded.setRead(true);
                    // The switch uses the original's type, and the original's file paths are the
                    // copy sources; the copy's paths give the copy targets.
                    switch (original.getMessageType()) {
                        case AUDIO:
                        case DOCUMENT:
                        case VIDEO:
                        case IMAGE:
                            {
                                // copy the attached files before sending
                                Throwable failure;
                                // A failure in any main file step, or in reporting an auxiliary
                                // failure, leaves fileFailed. That skips the send for this message
                                // and reports the failure through the handler below the block.
                                fileFailed: {
                                    File auxSource;
                                    copyMainFile: {
                                        File source;
                                        File target;
                                        try {
                                            // Both source files are built before checking either,
                                            // so a failure building the auxiliary path also counts
                                            // as a main file failure.
                                            source = new File(original.getFilePath(context));
                                            auxSource = new File(original.getAuxiliaryFilePath(context));
                                            // A missing main source skips only the main copy; the
                                            // auxiliary copy and the send still happen.
                                            if (!source.exists()) {
                                                break copyMainFile;
                                            }
                                            target = new File(forwarded.getFilePath(context));
                                        } catch (Throwable e1) {
                                            failure = e1;
                                            break fileFailed;
                                        }
                                        try {
                                            // A static method is called with the target file
                                            // before any stream is opened on it.
                                            Object[] args = {target};
                                            int i5 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10498;
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            ((Class) fromCustomAction.cancelAll(i5,
                                                    31 - (currentThreadTimeMillis < -1L ? -1
                                                    : currentThreadTimeMillis == -1L ? 0 : 1), (char) Color.alpha(0)))
                                                    .getMethod("notify", java.io.File.class).invoke(null, args);
                                        } catch (Throwable e1) {
                                            try {
                                                Throwable cause = e1.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e1;
                                            } catch (Throwable e2) {
                                                failure = e2;
                                                break fileFailed;
                                            }
                                        }
                                        FileInputStream in;
                                        FileOutputStream out;
                                        try {
                                            in = new FileInputStream(source);
                                            out = new FileOutputStream(target);
                                        } catch (Throwable e1) {
                                            failure = e1;
                                            break fileFailed;
                                        }
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = out;
                                            args[0] = in;
                                            ((Class) fromCustomAction.cancelAll(ExpandableListView.getPackedPositionChild(0L)
                                                    + 10499,
                                                    30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                    (char) ExpandableListView.getPackedPositionType(0L)))
                                                    .getMethod("cancel", InputStream.class, OutputStream.class)
                                                    .invoke(null, args);
                                        } catch (Throwable e1) {
                                            try {
                                                Throwable cause = e1.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e1;
                                            } catch (Throwable e2) {
                                                failure = e2;
                                                break fileFailed;
                                            }
                                        }
                                        try {
                                            // The flag is set only when the target exists after
                                            // the copy step, so a copy that produced no file
                                            // leaves the flag unset.
                                            if (target.exists()) {
                                                forwarded.setSecureFileExists(true);
                                            }
                                        } catch (Throwable e1) {
                                            failure = e1;
                                            break fileFailed;
                                        }
                                    }
                                    copyAuxFile: {
                                        boolean exists;
                                        try {
                                            // The auxiliary copy runs only for the asInterface and
                                            // getInterfaceDescriptor types: the first test holds
                                            // when the type is not asInterface and the second when
                                            // it is not getInterfaceDescriptor, and only both
                                            // together skip the step.
                                            if ((original.getMessageType() != ChatMessageInfo.ChatMessageType.asInterface
                                                    ? 0 : 1) != 1 && (original.getMessageType()
                                                    == ChatMessageInfo.ChatMessageType.getInterfaceDescriptor ? 0 : 1)
                                                    != 0) {
                                                break copyAuxFile;
                                            }
                                            exists = auxSource.exists();
                                        } catch (Throwable e1) {
                                            failure = e1;
                                            break fileFailed;
                                        }
                                        // A missing auxiliary source skips the auxiliary copy
                                        // without reporting anything.
                                        if (exists) {
                                            Throwable auxFailure;
                                            // Auxiliary failures are kept apart from main
                                            // failures: they are reported by the handler after
                                            // this block, and the message is still sent
                                            // afterwards.
                                            auxFailed: {
                                                File auxTarget;
                                                try {
                                                    // A failure resolving the auxiliary target path is
                                                    // reported by the same handler as a failed copy.
                                                    auxTarget = new File(forwarded.getAuxiliaryFilePath(context));
                                                } catch (Throwable e2) {
                                                    auxFailure = e2;
                                                    break auxFailed;
                                                }
                                                auxCopyFailed: {
                                                    try {
                                                        Object[] args = {auxTarget};
                                                        int i5 = 10498 - Drawable.resolveOpacity(0, 0);
                                                        float length = PointF.length(0.0F, 0.0F);
                                                        ((Class) fromCustomAction.cancelAll(i5,
                                                                30 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                                                (char) Color.blue(0)))
                                                                .getMethod("notify", java.io.File.class)
                                                                .invoke(null, args);
                                                    } catch (Throwable e2) {
                                                        try {
                                                            Throwable cause = e2.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e2;
                                                        } catch (Throwable e3) {
                                                            auxFailure = e3;
                                                            break auxCopyFailed;
                                                        }
                                                    }
                                                    FileInputStream in;
                                                    FileOutputStream out;
                                                    try {
                                                        in = new FileInputStream(auxSource);
                                                        out = new FileOutputStream(auxTarget);
                                                    } catch (Throwable e2) {
                                                        auxFailure = e2;
                                                        break auxFailed;
                                                    }
                                                    try {
                                                        Object[] args = new Object[2];
                                                        args[1] = out;
                                                        args[0] = in;
                                                        int i5 = TextUtils.getCapsMode("", 0, 0) + 10498;
                                                        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                                                        ((Class) fromCustomAction.cancelAll(i5,
                                                                31 - (elapsedCpuTime1 < 0L ? -1
                                                                : elapsedCpuTime1 == 0L ? 0 : 1), (char) Color.green(0)))
                                                                .getMethod("cancel", InputStream.class,
                                                                OutputStream.class).invoke(null, args);
                                                    } catch (Throwable e2) {
                                                        try {
                                                            Throwable cause = e2.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e2;
                                                        } catch (Throwable e3) {
                                                            auxFailure = e3;
                                                            break auxCopyFailed;
                                                        }
                                                    }
                                                    try {
                                                        // As with the main file, the auxiliary flag follows
                                                        // the real presence of the target; a normal finish
                                                        // leaves copyAuxFile and skips the failure report.
                                                        if (auxTarget.exists()) {
                                                            forwarded.setSecureAuxiliaryFileExists(true);
                                                        }
                                                        break copyAuxFile;
                                                    } catch (Throwable e2) {
                                                        auxFailure = e2;
                                                    }
                                                }
                                            }
                                            try {
                                                // Reports the auxiliary failure. If reporting itself
                                                // fails, that failure goes to fileFailed, so the
                                                // send for this message is skipped as well.
                                                Object[] args = {auxFailure};
                                                int i5 = 10635 - View.resolveSize(0, 0);
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                ((Class) fromCustomAction.cancelAll(i5,
                                                        43 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 26296)))
                                                        .getMethod("cancel", Throwable.class).invoke(null, args);
                                            } catch (Throwable e2) {
                                                try {
                                                    Throwable cause = e2.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e2;
                                                } catch (Throwable e3) {
                                                    failure = e3;
                                                    break fileFailed;
                                                }
                                            }
                                        }
                                    }
                                    try {
                                        // isLast is true only for the final copy; for example,
                                        // with three copies, index 2 gives true and indexes 0 and
                                        // 1 give false. The break leaves the switch so the
                                        // broadcast below still runs.
                                        SendMessageJobIntentService.sendMessage(forwarded,
                                                sender, index >= copies.size() - 1, context);
                                        break;
                                    } catch (Throwable e1) {
                                        failure = e1;
                                    }
                                }
                                try {
                                    // The main file failure, or a failed send, is reported and the
                                    // loop goes on to the broadcast for this message; a failure of
                                    // the report itself aborts the job.
                                    Object[] args = {failure};
                                    ((Class) fromCustomAction.cancelAll(10635 - Color.argb(0, 0, 0, 0),
                                            TextUtils.indexOf("", '0') + 43,
                                            (char) (TextUtils.indexOf("", '0', 0) + 26297)))
                                            .getMethod("cancel", Throwable.class).invoke(null, args);
                                    break;
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                            }
                        case TEXT:
                        case GPS:
                        case CONTACT:
                            {
                                boolean isLast;
                                // For three copies, index 0 or 1 gives 18 and so false, and index
                                // 2 gives 95 and so true; only the final copy is sent as the last
                                // one.
                                if ((index < copies.size() - 1 ? 18 : 95) != 95) {
                                    int i5 = lastSequence + 85;
                                    sequence = i5 % 128;
                                    int i6 = i5 % 2;
                                    isLast = false;
                                } else {
                                    isLast = true;
                                }
                                SendMessageJobIntentService.sendMessage(forwarded, sender, isLast,
                                        context);
                                break;
                            }
                        // Other message types are neither copied nor sent here, but they are still
                        // broadcast below like any forwarded copy.
                        default:
                            break;
                    }
                    // One broadcast per message, whichever case ran, and also after a reported
                    // media failure. It carries the copy, the sender and the target, using the
                    // same extra keys the cancel overloads use for the target.
                    Intent broadcast = new Intent(unscramble(new char[]{}, 35 - Color.alpha(0)).intern());
                    char[] copyKey = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    broadcast.putExtra(unscramble(copyKey, 28 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                            forwarded);
                    char[] senderKey = {};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    broadcast.putExtra(unscramble(senderKey,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 25).intern(),
                            sender);
                    // The parity of the receiver check decides the target extra: with no receiver
                    // the group chat is attached, otherwise the receiver, matching the copy loop's
                    // precedence.
                    if ((receiver != null ? 1 : 0) != 1) {
                        char[] targetKey = {};
                        float length = PointF.length(0.0F, 0.0F);
                        broadcast.putExtra(unscramble(targetKey, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 36).intern(),
                                groupChat);
                    } else {
                        char[] targetKey = {};
                        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                        broadcast.putExtra(unscramble(targetKey, 31 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1))
                                .intern(), receiver);
                    }
                    // LocalBroadcastManager delivers only inside this process, to receivers
                    // registered with the same application context.
                    LocalBroadcastManager.getInstance(CnxComBaseApp.cancelAll()).sendBroadcast(broadcast);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Entry point for forwarding to one user. It puts the list, the receiver and the sender into
     * an Intent and enqueues it under job id 3000; JobIntentService expects one fixed id for a
     * given service class, and the group overload uses the same one.
     */
    public static void cancel(ArrayList<ChatMessageInfo> messages, UserIdentity receiver,
            UserIdentity sender, Context context) {
        try {
            Intent intent = new Intent();
            char[] encoded = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            intent.putParcelableArrayListExtra(unscramble(encoded,
                    33 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), messages);
            intent.putExtra(unscramble(new char[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30).intern(),
                    receiver);
            intent.putExtra(unscramble(new char[]{},
                    25 - Gravity.getAbsoluteGravity(0, 0)).intern(), sender);
            int i = 1;
            try {
                // If enqueueing throws, the exception is reported and the same intent is run on
                // the shared executor instead, so the work still happens outside the caller's
                // thread.
                enqueueWork(context, ForwardChatMessagesJobIntentService.class, 3000, intent);
            } catch (Exception e) {
                try {
                    Object[] args = {e};
                    int i1 = 10635 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int i2 = 41 - TextUtils.indexOf("", '0', 0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class) fromCustomAction.cancelAll(i1, i2,
                            (char) (26296 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                            .getMethod("cancel", Throwable.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                // fall back to running the work on a background thread
                if (executor == null) {
                    // Created on first fallback only and reused afterwards by both overloads.
                    executor = Executors.newSingleThreadExecutor();
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // runWork handles the intent the way onHandleWork does, through
                        // processWork, without a service instance.
                        ForwardChatMessagesJobIntentService.runWork(intent);
                    }
                });
            }
            int i1 = lastSequence + 125;
            sequence = i1 % 128;
            if ((i1 % 2 == 0 ? 0 : i) != 0) {
                return;
            }
            try {
                int i2 = 49 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Group variant of the overload above: the group chat replaces the receiver extra, so
     * processWork takes its group branch.
     */
    public static void cancel(ArrayList<ChatMessageInfo> messages, GroupChatInfo groupChat, UserIdentity sender,
            Context context) {
        try {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(unscramble(new char[]{},
                    android.os.Process.getGidForName("") + 33).intern(), messages);
            intent.putExtra(unscramble(new char[]{},
                    TextUtils.getOffsetAfter("", 0) + 36).intern(), groupChat);
            intent.putExtra(unscramble(new char[]{},
                    25 - Color.argb(0, 0, 0, 0)).intern(), sender);
            try {
                // Same job id and same fallback as the receiver overload; the return after queuing
                // on the executor skips the counter update that follows.
                enqueueWork(context, ForwardChatMessagesJobIntentService.class, 3000, intent);
            } catch (Exception e) {
                try {
                    Object[] args = {e};
                    ((Class) fromCustomAction.cancelAll(10635 - Drawable.resolveOpacity(0, 0),
                            42 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (char) (TextUtils.indexOf("", '0') + 26297))).getMethod("cancel", Throwable.class)
                            .invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                // fall back to running the work on a background thread
                if (executor == null) {
                    // Lazy creation of the single shared executor, plus a counter update that
                    // happens only on this first creation.
                    executor = Executors.newSingleThreadExecutor();
                    int i = lastSequence + 115;
                    sequence = i % 128;
                    int i1 = i % 2;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ForwardChatMessagesJobIntentService.runWork(intent);
                    }
                });
                return;
            }
            int i = sequence + 99;
            lastSequence = i % 128;
            int i1 = i % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // decodes an obfuscated string
    private static String unscramble(char[] encoded, int length) {
        // Turns an encoded char array into a string of the given length. Chars are processed in
        // pairs through sixteen rounds mixing in the four static keys, and the result is usually
        // interned by the caller, so equal keys share one String instance.
        String s;
        // The running index is the static field getGravity.cancel, shared by every caller, so
        // decoding holds the shared lock; two threads decoding at once would otherwise move each
        // other's index.
        synchronized (getGravity.INotificationSideChannel) {
            char[] decoded = new char[encoded.length];
            getGravity.cancel = 0;
            char[] block = new char[2];
            // Two chars are read per step, so the encoded array needs an even length; an odd
            // length would read past its end.
            while (getGravity.cancel < encoded.length) {
                block[0] = encoded[getGravity.cancel];
                block[1] = encoded[getGravity.cancel + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; char
                // arithmetic wraps modulo 65536, so sum never goes negative.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each compound assignment to a char truncates its int result to 16 bits,
                    // which keeps the arithmetic within the range of a char.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyC ^ (block[0] >>> 5) + keyD;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyA ^ (block[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                decoded[getGravity.cancel] = block[0];
                decoded[getGravity.cancel + 1] = block[1];
                getGravity.cancel += 2;
            }
            // Only the first length chars are kept, so length must not exceed the encoded array's
            // length or the String constructor throws.
            s = new String(decoded, 0, length);
        }
        return s;
    }

    /**
     * Fallback path used by the executor in both cancel overloads. It advances the counters and
     * then calls processWork on whichever branch the parity picks, propagating any failure through
     * sneakyThrow.
     */
    static void runWork(Intent intent) {
        try {
            int counter;
            Exception e;
            try {
                // The counter is read into a local first, so the value used for the parity is not
                // changed by a concurrent write between the read and the addition.
                counter = ForwardChatMessagesJobIntentService.sequence;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i = counter + 121;
            int i1 = i % 128;
            int i2;
            try {
                lastSequence = i1;
                i2 = i % 2 != 0 ? 90 : 53;
            } catch (Exception e1) {
                throw e1;
            }
            if (i2 != 53) {
                processWork(intent);
                try {
                    ((ForwardChatMessagesJobIntentService) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
                return;
            }
            try {
                // Any exception from processWork is kept in e and thrown after the try, so it
                // still reaches the outer handler.
                processWork(intent);
                return;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Resources getResources() {
        int i = sequence + 105;
        lastSequence = i % 128;
        Resources resources;
        if ((i % 2 != 0 ? 96 : 72) != 96) {
            resources = ResourcesWrapper.wrap(super.getResources());
        } else {
            resources = ResourcesWrapper.wrap(super.getResources());
            try {
                ((ForwardChatMessagesJobIntentService) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = lastSequence + 23;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        return resources;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and does nothing at run time, so the
        // original throwable is thrown unchanged, checked or not. Callers write throw
        // sneakyThrow(...) only to satisfy Java's rules about completing a method; the method
        // itself never returns.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash code, skipping any override in subclasses.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
