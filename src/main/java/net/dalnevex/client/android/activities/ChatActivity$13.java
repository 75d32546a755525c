/*
 * Imports a picked document into the chat, then queues a UI update. It takes the content Uri from
 * the intent, resolves a display name, and reads sender, recipient and group from the Bundle
 * stored under the document-pick request code. It creates a DOCUMENT message, copies the content
 * into a file at the message's path and records the file size. It then posts ChatActivity$13$3 to
 * the UI thread. The helper classes are looked up by
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel and their static methods are invoked
 * reflectively; any failure goes to a reflective handler, and sneakyThrow rethrows whatever
 * escapes.
 */
package net.dalnevex.client.android.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileOutputStream;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.dalnevex.client.android.fragments.FooterChatDocumentAttachmentFragment;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.notifyMessageChannelReady;

class ChatActivity$13 implements Runnable {
    final ChatActivity chatActivity;                           //inner class instance
    /**
     * The result intent whose data Uri names the chosen document.
     */
    final Intent intent;

    ChatActivity$13(ChatActivity activity, Intent intent) {
        chatActivity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // This outer catch exists only so that checked throwables rethrown by the error handler
        // can leave run, which cannot declare them.
        try {
            try {
                Uri uri = intent.getData();
                String documentName;
                try {
                    Object[] args = {uri, chatActivity};
                    // A class is resolved from three computed numbers, and its static
                    // asBinder(Uri, Context) is called with a null receiver; the result may be
                    // null.
                    documentName = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((android.os.Process.myPid()
                            >> 22) + 12477, 32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (35593 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                            .getMethod("asBinder", Uri.class, Context.class).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps the target's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the original error, and a throwable with no
                    // cause is rethrown unchanged.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // A missing entry yields a null bundle, and the next line then throws
                // NullPointerException, which the catch below handles.
                Bundle bundle = (Bundle) ChatActivity.asBinder(chatActivity).get(FooterChatDocumentAttachmentFragment.DOCUMENT_PICK_REQUEST_CODE);
                UserIdentity sender = (UserIdentity) bundle.getParcelable(decode(true,
                        TextUtils.indexOf("", '0', 0) + 244, ExpandableListView.getPackedPositionGroup(0L) + 22,
                        new char[]{},
                        25 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
                UserIdentity recipient = (UserIdentity) bundle.getParcelable(decode(true,
                        243 - (android.os.Process.myTid() >> 22), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18,
                        new char[]{},
                        Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 25).intern());
                ChatMessageInfo message;
                try {
                    // The message starts with empty text and DOCUMENT type. The name, size and
                    // file flag are filled in later.
                    Object[] args = {"", ChatMessageInfo.ChatMessageType.DOCUMENT, sender, recipient};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    message = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((scrollFriction
                            > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10900,
                            TextUtils.indexOf("", '0', 0, 0) + 53,
                            (char) (KeyEvent.keyCodeFromString("") + 51325)))
                            .getMethod("asInterface", String.class, ChatMessageInfo.ChatMessageType.class,
                                    UserIdentity.class, UserIdentity.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The name is set only when it is non-null and non-empty; otherwise the message
                // keeps whatever the factory gave it.
                if (documentName != null) {
                    int next = counterD + 63;
                    counterC = next % 128;
                    if (documentName.length() > 0) {
                        int nextC = counterC + 65;
                        counterD = nextC % 128;
                        message.setDocumentName(documentName);
                    }
                }

                // The stream is cast to FileInputStream, so a provider returning another
                // InputStream type throws ClassCastException, which the catch below handles.
                FileInputStream in = (FileInputStream) chatActivity.getBaseContext().getContentResolver().openInputStream(uri);
                File internalFile = new File(message.getFilePath(chatActivity.getBaseContext()));
                try {
                    // The target file is passed to a static method taking java.io.File before the
                    // output stream is opened on it.
                    Object[] args = {internalFile};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(ExpandableListView.getPackedPositionType(0L) + 11313,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51,
                            (char) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) - 1)))
                            .getMethod("asInterface", java.io.File.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                OutputStream out = new FileOutputStream(internalFile);
                try {
                    // The whole copy from in to out is done by the reflectively invoked
                    // onTransact.
                    Object[] args = {in, out};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMaximumFlingVelocity()
                            >> 16) + 11313, 51 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("onTransact", InputStream.class, OutputStream.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (internalFile.exists()) {
                    // length() is a long cast to int, so sizes above 2,147,483,647 bytes wrap.
                    message.setDocumentSize((int) internalFile.length());
                    message.setSecureFileExists(true);
                }
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // The group is read with a plain get and cast, so a missing key leaves group null.
                GroupChatInfo group = (GroupChatInfo) bundle.get(decode(false,
                        TextUtils.getOffsetAfter("", 0) + 242,
                        5 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                        new char[]{}, MotionEvent.axisFromString("") + 22).intern());

                // This check avoids queuing work for a closing activity; the runnable checks again
                // when it runs.
                if (!chatActivity.isFinishing() && !chatActivity.isDestroyed()) {
                    chatActivity.runOnUiThread(new ChatActivity$13$3(
                                            this,
                                            message,
                                            sender,
                                            recipient,
                                            group));
                }
            } catch (Throwable e) {
                // Every failure above, including reflective, I/O and cast errors, is passed to a
                // static asBinder(Throwable) on a reflectively resolved class.
                try {
                    Object[] args = {e};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.alpha(0) + 12209,
                            42 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static int seedC = 136;
    private static int counterD = 1;
    private static int counterC = 0;

    // Decodes an obfuscated string constant.
    private static String decode(boolean reverse, int shift, int rotation, char[] text, int length) {
        // The index and the current char are static fields of notifyMessageChannelReady, so they
        // are shared under its lock.
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] tmp = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = text[notifyMessageChannelReady.onTransact];
                // The sum is computed as an int and cast to char, so it wraps modulo 65536.
                tmp[notifyMessageChannelReady.onTransact] = (char) ((notifyMessageChannelReady.INotificationSideChannel + shift));
                tmp[notifyMessageChannelReady.onTransact] -= seedC;
                notifyMessageChannelReady.onTransact++;
            }
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[length];
                System.arraycopy(tmp, 0, copy, 0, length);
                // Rotates left: with length 5 and rotation 2, [a,b,c,d,e] becomes [c,d,e,a,b], and
                // the reverse step would then give [b,a,e,d,c].
                System.arraycopy(copy, 0, tmp, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, tmp, 0, length - notifyMessageChannelReady.asBinder);
            }
            if (reverse) {
                char[] copy = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    copy[notifyMessageChannelReady.onTransact] = tmp[length - notifyMessageChannelReady.onTransact - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                return new String(copy);
            }

            return new String(tmp);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
