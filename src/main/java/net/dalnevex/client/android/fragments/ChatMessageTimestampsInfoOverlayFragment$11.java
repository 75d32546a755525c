package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class ChatMessageTimestampsInfoOverlayFragment$11 implements Runnable {
    final ChatMessageTimestampsInfoOverlayFragment this$0;
    /**
     * Message captured when the task is created; only its GUID is read, at the moment run
     * executes.
     */
    final ChatMessageInfo val$chatMessage;

    ChatMessageTimestampsInfoOverlayFragment$11(ChatMessageTimestampsInfoOverlayFragment chatMessageTimestampsInfoOverlayFragment, ChatMessageInfo chatMessageInfo) {
        this.this$0 = chatMessageTimestampsInfoOverlayFragment;
        this.val$chatMessage = chatMessageInfo;
    }

    @Override
    public void run() {
        try {
            Context context = CnxComBaseApp.asInterface();
            Object instance;
            try {
                Object[] args = {context};
                // MotionEvent.axisFromString("") finds no axis and returns -1, so the first lookup
                // argument is 5196. View.combineMeasuredStates(0, 0) is 0 and
                // TextUtils.indexOf("", "", 0) is 0, so the other two are 14 and 9606.
                instance = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(MotionEvent.axisFromString("") + 5197, View.combineMeasuredStates(0, 0) + 14, (char) (9606 - TextUtils.indexOf("", "", 0)))).getMethod("asInterface", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // The invoked method's own exception is unwrapped from the reflection wrapper and
                // rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object delegate;
            try {
                // The lookup is called with 5196 and 14 again; the no-arg method is invoked on the
                // instance from the previous step.
                delegate = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196 - View.MeasureSpec.getSize(0), TextUtils.indexOf("", "", 0) + 14, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 9606))).getMethod("INotificationSideChannel$Default", null).invoke(instance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String gUID = this.val$chatMessage.getGUID();
            try {
                Object[] args = new Object[2];
                // The array ends as (GUID, true), matching the (String, boolean) signature
                // requested from getMethod.
                args[1] = true;
                args[0] = gUID;
                // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the first
                // lookup argument stays 4703. getPackedPositionChild(0L) is -1 for a group
                // position, so the second is 17 - (-1) = 18.
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4703, 17 - ExpandableListView.getPackedPositionChild(0L), (char) (TextUtils.indexOf("", '0', 0, 0) + 42271))).getMethod("INotificationSideChannel", String.class, boolean.class).invoke(delegate, args);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from the reflective calls leave run without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
