/*
 * Seek-bar listener for one audio message: a user drag stores the new position on the message. It
 * then passes the position and the message to the asBinder method of whatever removeAngle's static
 * INotificationSideChannel$Stub$Proxy accessor returns, when that is not null.
 */
package o;

import android.widget.SeekBar;

import net.dalnevex.client.android.models.ChatMessageInfo;

class removeAngle$7 implements SeekBar.OnSeekBarChangeListener {
    final removeAngle this$0;
    final ChatMessageInfo val$info;

    removeAngle$7(removeAngle removeangle, ChatMessageInfo chatMessageInfo) {
        this.this$0 = removeangle;
        this.val$info = chatMessageInfo;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls arrive with fromUser false and are ignored, so position
        // updates pushed into the bar are not written back to the message.
        if (fromUser) {
            this.val$info.setAudioProgress(progress);
            if (removeAngle.INotificationSideChannel$Stub$Proxy(this.this$0) != null) {
                removeAngle.INotificationSideChannel$Stub$Proxy(this.this$0).asBinder(progress, this.val$info);
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
