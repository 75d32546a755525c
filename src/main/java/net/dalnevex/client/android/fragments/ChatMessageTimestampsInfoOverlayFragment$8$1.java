package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class ChatMessageTimestampsInfoOverlayFragment$8$1 implements Runnable {
    final ChatMessageTimestampsInfoOverlayFragment$8 this$1;

    ChatMessageTimestampsInfoOverlayFragment$8$1(ChatMessageTimestampsInfoOverlayFragment$8 chatMessageTimestampsInfoOverlayFragment$8) {
        this.this$1 = chatMessageTimestampsInfoOverlayFragment$8;
    }

    @Override
    public void run() {
        try {
            Context context = CnxComBaseApp.asInterface();
            Object instance;
            try {
                Object[] args = {context};
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack.getMaxVolume() is positive, so its sign term is 1 and the first
                // lookup argument is 5197 - 1 = 5196.
                int lookupStart = 5197 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                // KeyEvent.keyCodeFromString("") yields 0, so the second argument is 14.
                int lookupLength = 14 - KeyEvent.keyCodeFromString("");
                float maxVolume2 = AudioTrack.getMaxVolume();
                // The same positive max volume makes the third argument 1 + 9605 = 9606.
                instance = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupStart, lookupLength, (char) ((maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 9605))).getMethod("asInterface", Context.class).invoke(null, args);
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
                // complexToFraction(0, 0, 0) is 0.0, so the first argument stays 5196.
                // getPackedPositionChild(0L) is -1 for a group position, so the second is 13 -
                // (-1) = 14.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                delegate = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5196, 13 - ExpandableListView.getPackedPositionChild(0L), (char) (9606 - View.getDefaultSize(0, 0)))).getMethod("INotificationSideChannel$Default", null).invoke(instance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The message is read from the fragment when run executes, not when the task was
            // created, so it is whichever message the fragment holds at that moment.
            ChatMessageInfo chatMessage = this.this$1.this$0.asBinder;
            try {
                // Color.red(0) and Color.green(0) are 0, so the lookup starts 4703 and 18. A null
                // result would throw NullPointerException when unboxed.
                Object[] args = {chatMessage};
                ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703 - Color.green(0), 18 - Color.red(0), (char) ((ViewConfiguration.getTapTimeout() >> 16) + 42270))).getMethod("onTransact", ChatMessageInfo.class).invoke(delegate, args)).booleanValue();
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
