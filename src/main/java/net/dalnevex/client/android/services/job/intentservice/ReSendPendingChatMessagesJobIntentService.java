/*
 * Sends stored chat messages and certified receipts again from background work. onTransact queues
 * the work under job id 5000. If queueing throws, the exception goes to a static asBinder handler
 * found by reflection, and the same processing then runs on a single-thread executor. Both routes
 * end in processPending, which calls a static onTransact found by reflection and loads a message
 * list and a receipt list through manager and store objects. It passes each receipt, with the
 * message its GUID names, to GenerateCertifiedReceiptJobIntentService, then hands messages of
 * listed types to SendMessageJobIntentService.
 */
package net.dalnevex.client.android.services.job.intentservice;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.SafeJobIntentService;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.CertifiedReceiptInfo;
import net.dalnevex.client.android.models.ChatMessageInfo;

import o.ResourcesWrapper;
import o.ReflectionHelper;

public class ReSendPendingChatMessagesJobIntentService extends SafeJobIntentService {
    /**
     * Used only when enqueueWork fails. It is created on the first such failure and reused
     * afterwards, so fallback runs execute one at a time in the order they were submitted.
     */
    private static ExecutorService executor;

    @Override
    public void onHandleWork(Intent intent) {
        // Runs on the job's worker thread. The intent is passed along, but processPending never
        // reads it.
        processPending(intent);
    }

    // The collaborating classes are resolved at runtime through ReflectionHelper and called by method name.
    private static void processPending(Intent intent) {
        // Every throwable raised below, checked ones included, reaches the outer catch and leaves
        // through rethrow, so no throws clause is needed.
        try {
            // The single application context from CnxComBaseApp is reused for every reflective
            // call that takes a Context, including those inside the receipt loop.
            Context context = CnxComBaseApp.asInterface();
            try {
                Object[] args = {context};
                // The class key passed to ReflectionHelper.cancel is computed from platform calls
                // with fixed inputs. The resolved class's static onTransact(Context) runs before
                // anything is loaded, so whatever it does comes first.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                ((Class) ReflectionHelper.cancel((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 11314,
                        52 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) (-16777216 - Color.rgb(0, 0, 0)))).getMethod("onTransact", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps errors from the called method in an
                // InvocationTargetException. Throwing its cause surfaces the real error, while
                // lookup errors that have no cause are thrown as they are. Every reflective block
                // below follows this pattern.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object messageManager;
            try {
                Object[] args = {context};
                // A static asInterface(Context) yields a manager. Its store is then read through
                // the no-argument INotificationSideChannel$Default on that instance.
                messageManager = ((Class) ReflectionHelper.cancel(TextUtils.lastIndexOf("", '0')
                        + 5197, 14 - View.resolveSize(0, 0), (char) (9606 - KeyEvent.getDeadChar(0, 0))))
                        .getMethod("asInterface", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object messageStore;
            try {
                messageStore = ((Class) ReflectionHelper.cancel(5196 - View.resolveSize(0, 0),
                        14 - ExpandableListView.getPackedPositionGroup(0L), (char) (9606 - Color.red(0))))
                        .getMethod("INotificationSideChannel$Default", null).invoke(messageManager, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ArrayList messages;
            try {
                int classId = 4703 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int classLength = 18 - Color.red(0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The store's INotificationSideChannel$Stub returns the message list. A null list
                // skips the sending loop at the end.
                messages = (ArrayList) ((Class) ReflectionHelper.cancel(classId, classLength,
                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42271)))
                        .getMethod("INotificationSideChannel$Stub", null).invoke(messageStore, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object receiptManager;
            try {
                Object[] args = {context};
                int classId = View.MeasureSpec.getSize(0) + 5196;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // This is a second lookup with the same method names but a different class key. It
                // yields the receipt manager, its store, and then the receipt list through
                // INotificationSideChannel$Stub$Proxy.
                receiptManager = ((Class) ReflectionHelper.cancel(classId,
                        14 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (char) (9606 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                        .getMethod("asInterface", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object receiptStore;
            try {
                int classId = 5196 - Color.alpha(0);
                int classLength = 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                receiptStore = ((Class) ReflectionHelper.cancel(classId, classLength,
                        (char) (9607 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                        .getMethod("INotificationSideChannel$Default", null).invoke(receiptManager, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ArrayList receipts;
            try {
                int classId = 4702 - android.os.Process.getGidForName("");
                int classLength = ExpandableListView.getPackedPositionGroup(0L) + 18;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                receipts = (ArrayList) ((Class) ReflectionHelper.cancel(classId, classLength,
                        (char) (42269 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                        .getMethod("INotificationSideChannel$Stub$Proxy", null).invoke(receiptStore, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Receipts are handled before messages, and a null receipt list skips this loop.
            if (receipts != null) {
                for (CertifiedReceiptInfo receipt : (ArrayList<CertifiedReceiptInfo>) receipts) {
                    Object chatManager;
                    try {
                        Object[] args = {context};
                        // The chat manager and store are looked up again on every iteration, so
                        // each receipt gets a fresh lookup instead of a cached one.
                        chatManager = ((Class) ReflectionHelper.cancel(5195
                                - MotionEvent.axisFromString(""), 13 - MotionEvent.axisFromString(""),
                                (char) (Color.blue(0) + 9606))).getMethod("asInterface", Context.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object chatStore;
                    try {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        chatStore = ((Class) ReflectionHelper.cancel(5195
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                Color.alpha(0) + 14, (char) (9606 - (ViewConfiguration.getScrollBarSize() >> 8))))
                                .getMethod("INotificationSideChannel$Default", null).invoke(chatManager, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The receipt's message GUID is the only argument to
                    // INotificationSideChannel$Stub(String), which returns the matching chat
                    // message.
                    String messageGuid = receipt.getMessageGuid();
                    ChatMessageInfo chatMessage;
                    try {
                        Object[] args = {messageGuid};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        chatMessage = (ChatMessageInfo) ((Class) ReflectionHelper.cancel((packedPositionForGroup
                                < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4703,
                                View.MeasureSpec.getSize(0) + 18,
                                (char) (42270 - (ViewConfiguration.getScrollBarSize() >> 8))))
                                .getMethod("INotificationSideChannel$Stub", String.class).invoke(chatStore, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // If this call throws, the loop stops, and the remaining receipts and all
                    // messages are skipped for this run.
                    GenerateCertifiedReceiptJobIntentService.generateAndSend(chatMessage, receipt);
                }
            }


            if (messages != null) {
                for (ChatMessageInfo message : (ArrayList<ChatMessageInfo>) messages) {
                    // Every message is marked read before its type is checked. Types not listed
                    // below are therefore marked read but never sent.
                    message.setRead(true);

                    // The listed types are sent with the message's own sender identity and a false
                    // flag. Any other type matches no case and is left unsent.
                    switch (message.getMessageType()) {
                        case TEXT:
                        case IMAGE:
                        case AUDIO:
                        case VIDEO:
                        case DOCUMENT:
                        case GPS:
                        case CONTACT:
                        case GROUP_CHAT_SERVICE:
                        case SYSTEM_MESSAGE:
                            SendMessageJobIntentService.sendMessage(message, message.getSenderIdentity(), false
                                    , context
                            );
                            break;
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Schedules the work. The fallback path does the same processing, but on a plain thread
     * outside the job system.
     */
    public static void onTransact(Context context) {
        try {
            try{
                // The job id must stay the same for this service class. Each call queues another
                // run with an empty intent.
                enqueueWork(
                        context,
                        ReSendPendingChatMessagesJobIntentService.class,
                        5000,
                        new Intent()
                );
            } catch (Exception ex) {
                // Only Exception is caught here. The exception is first given to a static
                // asBinder(Throwable) found by reflection. If that call throws, the executor
                // fallback is skipped and the error escapes through rethrow.
                try {
                    Object[] args = {ex};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ((Class) ReflectionHelper.cancel((currentThreadTimeMillis < -1L
                            ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12208, 42 - Drawable.resolveOpacity(0, 0),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The executor is created on the first fallback and kept in the static field for
                // later calls.
                if (executor == null) executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> processOnExecutor(new Intent()));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The executor lambda calls this bridge, which runs the same processing a queued job would.
     */
    static void processOnExecutor(Intent intent) {
        processPending(intent);
    }

    @Override
    public Resources getResources() {
        // Resources are routed through ResourcesWrapper.asBinder, so the service sees whatever
        // that wrapper returns rather than the base resources.
        return ResourcesWrapper.asBinder(super.getResources());
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...), which
        // the compiler treats as the end of the path.
        throw (T) thrown;
    }
}
