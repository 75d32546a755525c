package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class ChatMessageTimestampsInfoOverlayFragment$8$4 implements Runnable {
    final ChatMessageTimestampsInfoOverlayFragment$8 this$1;

    ChatMessageTimestampsInfoOverlayFragment$8$4(ChatMessageTimestampsInfoOverlayFragment$8 chatMessageTimestampsInfoOverlayFragment$8) {
        this.this$1 = chatMessageTimestampsInfoOverlayFragment$8;
    }

    @Override
    public void run() {
        try {
            Context context = CnxComBaseApp.asInterface();
            Object instance;
            try {
                Object[] args = {context};
                // Color.argb(0, 0, 0, 0) and Color.alpha(0) are 0, so the second and third lookup
                // arguments are 14 and 9606.
                instance = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 14 - Color.argb(0, 0, 0, 0), (char) (9606 - Color.alpha(0)))).getMethod("asInterface", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // The invoked method's own exception is unwrapped and rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object delegate;
            try {
                int lookupStart = 5196 - (android.os.Process.myTid() >> 22);
                // TextUtils.indexOf("", '0', 0, 0) returns -1, so the second argument is 15 - 1 =
                // 14.
                int lookupLength = TextUtils.indexOf("", '0', 0, 0) + 15;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // convertQuartSecToDecDegrees(0) is 0.0, so its sign term is 0 and the third
                // argument is 9606.
                delegate = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupStart, lookupLength, (char) (9606 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))).getMethod("INotificationSideChannel$Default", null).invoke(instance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The message is read when run executes, so it is whatever the fragment holds at that
            // time.
            ChatMessageInfo chatMessage = this.this$1.this$0.asBinder;
            try {
                Object[] args = {chatMessage};
                // getOffsetBefore("", 0) is 0, so the first argument is 4703.
                int lookupStart = TextUtils.getOffsetBefore("", 0) + 4703;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float minVolume = AudioTrack.getMinVolume();
                ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupStart, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17, (char) (42270 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))).getMethod("onTransact", ChatMessageInfo.class).invoke(delegate, args)).booleanValue();
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from reflection leave run without a throws clause.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
