package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class ChatMessageTimestampsInfoOverlayFragment$8$2 implements Runnable {
    final ChatMessageTimestampsInfoOverlayFragment$8 this$1;

    ChatMessageTimestampsInfoOverlayFragment$8$2(ChatMessageTimestampsInfoOverlayFragment$8 chatMessageTimestampsInfoOverlayFragment$8) {
        this.this$1 = chatMessageTimestampsInfoOverlayFragment$8;
    }

    @Override
    public void run() {
        try {
            Context context = CnxComBaseApp.asInterface();
            Object instance;
            try {
                Object[] args = {context};
                // getPackedPositionType(0L) is 0 and keyCodeFromString("") is 0, so the first two
                // arguments are 5196 and 14. lastIndexOf("", '0', 0, 0) returns -1, so the third
                // is 9606.
                instance = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(ExpandableListView.getPackedPositionType(0L) + 5196, 14 - KeyEvent.keyCodeFromString(""), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 9607))).getMethod("asInterface", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // The invoked method's own exception is unwrapped and rethrown so callers see it
                // directly.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object delegate;
            try {
                // The no-arg method is invoked on the instance from the step above, not
                // statically.
                delegate = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196 - (ViewConfiguration.getPressedStateDuration() >> 16), 14 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9606))).getMethod("INotificationSideChannel$Default", null).invoke(instance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The message is taken from the fragment at run time, so it reflects the fragment's
            // state when the task executes.
            ChatMessageInfo chatMessage = this.this$1.this$0.asBinder;
            try {
                Object[] args = {chatMessage};
                // getTrimmedLength("") and Color.red(0) are 0, so the first two arguments are 4703
                // and 18. complexToFraction(0, 0, 0) is 0.0, so the third is 42270.
                int lookupStart = TextUtils.getTrimmedLength("") + 4703;
                int lookupLength = 18 - Color.red(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupStart, lookupLength, (char) (42270 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))).getMethod("onTransact", ChatMessageInfo.class).invoke(delegate, args)).booleanValue();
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
