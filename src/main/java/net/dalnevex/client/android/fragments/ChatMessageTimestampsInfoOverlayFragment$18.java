package net.dalnevex.client.android.fragments;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.SeekBar;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class ChatMessageTimestampsInfoOverlayFragment$18 implements SeekBar.OnSeekBarChangeListener {
    final ChatMessageTimestampsInfoOverlayFragment this$0;

    ChatMessageTimestampsInfoOverlayFragment$18(ChatMessageTimestampsInfoOverlayFragment chatMessageTimestampsInfoOverlayFragment) {
        this.this$0 = chatMessageTimestampsInfoOverlayFragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Changes made by code arrive with fromUser false and are ignored, so they never reach
            // setAudioProgress or seekTo.
            if (fromUser) {
                // Progress is stored even while audio is not playing; only the seek needs a
                // running player.
                this.this$0.asBinder.setAudioProgress(progress);
                if (this.this$0.asBinder.isAudioPlaying() && this.this$0.AudioAttributesImplBaseParcelizer != null) {
                    try {
                        // An IllegalStateException from seekTo does not escape; it goes to the
                        // same static asBinder(Throwable) error method used by the click handler.
                        this.this$0.AudioAttributesImplBaseParcelizer.seekTo(progress);
                    } catch (IllegalStateException e) {
                        try {
                            // indexOf("", '0') returns -1 and getCapsMode("", 0, 0) returns 0, so
                            // the first two lookup arguments are 12209 and 42.
                            Object[] args = {e};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208 - TextUtils.indexOf("", '0'), TextUtils.getCapsMode("", 0, 0) + 42, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("asBinder", Throwable.class).invoke(null, args);
                        } catch (Throwable th) {
                            // The invoked method's own exception is unwrapped and rethrown.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from the reflective call leave onProgressChanged
            // without a throws clause.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
