/*
 * Handles a choice from a list dialog of expiry periods. onSelection updates a text view held by
 * the fragment and maps the chosen label to a number of seconds. It then builds a Runnable and
 * hands it, through reflection, to an object returned by a static asInterface call. When that
 * Runnable runs, it reaches a service object through two more reflective lookups and stores the
 * expiry for the fragment's chat overview. It then builds a system message carrying the same value
 * and passes it to another object held by the fragment. Each reflective call unwraps the cause of
 * a failure, and rethrow lets checked throwables escape without wrapping.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.ChatOverviewInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.systemmsg.MessageModeSystemMessage;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

/**
 * Callback for the expiry list dialog. The held fragment supplies the label strings that are
 * compared against the selection, and every overview, identity and helper object that the Runnable
 * uses.
 */
public class ChatInfoNewFragment$2 implements MaterialDialog.ListCallback {
    final ChatInfoNewFragment fragment;

    ChatInfoNewFragment$2(ChatInfoNewFragment chatInfoNewFragment) {
        this.fragment = chatInfoNewFragment;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        try {
            // Stays 0 when the label matches none of the five periods, including the don't-save
            // option, so those choices store and announce an expiry of 0.
            long expirySeconds = 0;
            if (ChatInfoNewFragment.asInterface(this.fragment) != null) {
                ChatInfoNewFragment.asInterface(this.fragment).setText(charSequence);
            }
            // Labels are matched by exact equality between the resource string and the selected
            // text. Values are in seconds: 10 minutes is 10 × 60 = 600, one day is 24 × 3600 =
            // 86400, and one week is 7 × 86400 = 604800.
            if (this.fragment.getString(R.string.seconds_30).equals(charSequence.toString())) {
                expirySeconds = 30;
            } else if (this.fragment.getString(R.string.minutes_10).equals(charSequence.toString())) {
                expirySeconds = 600;
            } else if (this.fragment.getString(R.string.hour_1).equals(charSequence.toString())) {
                expirySeconds = 3600;
            } else if (this.fragment.getString(R.string.day_1).equals(charSequence.toString())) {
                expirySeconds = 86400;
            } else if (this.fragment.getString(R.string.week_1).equals(charSequence.toString())) {
                expirySeconds = 604800;
            } else if (this.fragment.getString(R.string.options_dont_save).equals(charSequence.toString()) && ChatInfoNewFragment.asInterface(this.fragment) != null) {
                ChatInfoNewFragment.asInterface(this.fragment).setText(this.fragment.getString(R.string.options_opt_hide_hint));
            }
            // Obtain the executor that runs the background work
            Object executor;
            // The Class is found by passing three arguments, computed from platform calls, to the
            // cancel method of PipHintTrackerKt$trackPipAnimationHintView$flow$1. The result of
            // its static no-argument asInterface method becomes the object that receives the
            // Runnable below.
            try {
                int classIndex = Color.alpha(0) + 8188;
                int classLength = 11 - (byte) KeyEvent.getModifierMetaStateMask();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                        (char) (9218 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                        .getMethod("asInterface", null).invoke(null, null);
            } catch (Throwable e) {
                // A reflective invoke wraps a thrown exception, so its cause is rethrown when
                // present to surface the real failure; otherwise the throwable itself propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // This copy is needed because expirySeconds is reassigned, and a reassigned local
            // cannot be captured by the anonymous Runnable.
            final long selectedExpiry = expirySeconds;
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Nothing here runs until the receiving object calls run, so the
                        // fragment's overview and identities are read at that time, not at
                        // selection time.
                        ChatOverviewInfo overviewInfo = ChatInfoNewFragment.access$5800(ChatInfoNewFragment$2.this.fragment);
                        Context context = CnxComBaseApp.asInterface();
                        Object helper;
                        try {
                            Object[] args = {context};
                            // A static asInterface(Context) method, given the application context,
                            // yields a helper. The helper's no-argument
                            // INotificationSideChannel$Default method then returns the object that
                            // stores the expiry.
                            helper = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.MeasureSpec.getMode(0)
                                    + 5196, 14 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (9606 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                    .getMethod("asInterface", Context.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object chatService;
                        try {
                            chatService = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.alpha(0) + 5196,
                                    TextUtils.getTrimmedLength("") + 14, (char) (-16767610 - Color.rgb(0, 0, 0))))
                                    .getMethod("INotificationSideChannel$Default", null).invoke(helper, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Store the new expiry for the chat
                        try {
                            // Array slots follow the parameter order (ChatOverviewInfo, long), and
                            // reflection unboxes the boxed Long to match long.class. The returned
                            // Long is unboxed and discarded, so a null return would raise a
                            // NullPointerException here.
                            Object[] args = new Object[2];
                            args[1] = selectedExpiry;
                            args[0] = overviewInfo;
                            int classIndex = 4703 - ExpandableListView.getPackedPositionType(0L);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            ((Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19,
                                    (char) (42271 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                    .getMethod("cancel", ChatOverviewInfo.class, long.class).invoke(chatService, args)).longValue();
                        } catch (Throwable e) {
                            // A failure in this step is not handled by the Exception catch below,
                            // so it leaves run through rethrow and no system message is built.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Send a system message announcing the new message mode
                        try {
                            ChatMessageInfo.ChatMessageType messageType = ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE;
                            UserIdentity ownIdentity = ChatInfoNewFragment.onTransact(ChatInfoNewFragment$2.this.fragment);
                            UserIdentity chatIdentity = ChatInfoNewFragment.access$5900(ChatInfoNewFragment$2.this.fragment).getIdentity();
                            ChatMessageInfo systemMessage;
                            try {
                                Object[] args = new Object[4];
                                args[3] = chatIdentity;
                                args[2] = ownIdentity;
                                args[1] = messageType;
                                args[0] = "";
                                // Built by a static factory that takes an empty text, the
                                // SYSTEM_MESSAGE type, the identity from onTransact and the chat's
                                // identity, in that parameter order.
                                systemMessage = (ChatMessageInfo) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10901
                                        - View.MeasureSpec.makeMeasureSpec(0, 0), 51 - TextUtils.indexOf("", '0', 0),
                                        (char) (51325 - Drawable.resolveOpacity(0, 0))))
                                        .getMethod("asInterface", String.class, ChatMessageInfo.ChatMessageType.class,
                                        UserIdentity.class, UserIdentity.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The message carries the same seconds value that was stored above,
                            // and the keep flag is set before the message is passed on.
                            systemMessage.setSystemMessage(MessageModeSystemMessage.createObject(selectedExpiry));
                            systemMessage.setKeepSystemMessage(true);
                            // onTransact is called again here instead of reusing ownIdentity; the
                            // trailing null and true are passed through unchanged.
                            ChatInfoNewFragment.cancel(ChatInfoNewFragment$2.this.fragment)
                                    .INotificationSideChannel(systemMessage, ChatInfoNewFragment.onTransact(ChatInfoNewFragment$2.this.fragment), null, true);
                        } catch (Exception e) {
                            // Only Exception is caught here. Any Exception from building or
                            // passing on the system message goes to a static asBinder(Throwable)
                            // method instead of escaping, while Errors reach the outer catch.
                            try {
                                Object[] args = {e};
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getTapTimeout()
                                        >> 16) + 12209, 42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1)))
                                        .getMethod("asBinder", Throwable.class).invoke(null, args);
                            } catch (Throwable e2) {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                        }
                    } catch (Throwable t) {
                        // Lets checked throwables from the reflective calls leave run, which
                        // cannot declare them.
                        throw rethrow(t);
                    }
                }
            };
            // The Runnable is handed to the target's INotificationSideChannel(Runnable) method, so
            // that object decides when and on which thread it runs.
            try {
                Object[] args = {task};
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188 - Color.argb(0, 0, 0, 0),
                        11 - TextUtils.lastIndexOf("", '0', 0), (char) (TextUtils.getOffsetBefore("", 0) + 9217)))
                        .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw rethrow(t), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
