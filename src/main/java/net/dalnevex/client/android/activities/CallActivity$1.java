/*
 * Click handler for the audio-route control. It reads the current call session and the set of
 * available audio devices from CallActivity, then does one of three things: it toggles between
 * speaker and earpiece, routes straight to the only available device, or opens a list dialog whose
 * selection is handled by CallActivity$1$1. Route codes passed to onAction are 4 for speaker, 5
 * for earpiece, 6 for wired headset and 7 for Bluetooth. Nothing happens while no call session is
 * stored.
 */
package net.dalnevex.client.android.activities;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.webrtc.AppRTCAudioManager;

class CallActivity$1 implements View.OnClickListener {
    final /* synthetic */ CallActivity this$0;

    CallActivity$1(CallActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (CallActivity.access$100(this.this$0) != null) {
            int targetDevice;
            // A null device set falls through to the plain speaker/earpiece toggle in the outer
            // else.
            if (CallActivity.access$200(this.this$0) != null) {
                // With exactly earpiece and speaker available, a tap flips the stored speaker flag
                // and applies the new state, so two taps return to the starting route.
                if (CallActivity.access$200(this.this$0).size() == 2 && CallActivity.access$200(this.this$0).contains(AppRTCAudioManager.AudioDevice.EARPIECE) && CallActivity.access$200(this.this$0).contains(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)) {
                    CallActivity.access$302(this.this$0, !CallActivity.access$300(this.this$0));
                    if (CallActivity.access$300(this.this$0)) {
                        this.this$0.onAction(4, CallActivity.access$100(this.this$0));
                    } else {
                        this.this$0.onAction(5, CallActivity.access$100(this.this$0));
                    }
                } else if (CallActivity.access$200(this.this$0).size() == 1) {
                    if (CallActivity.access$200(this.this$0).contains(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)) {
                        targetDevice = 4;
                    } else if (CallActivity.access$200(this.this$0).contains(AppRTCAudioManager.AudioDevice.BLUETOOTH)) {
                        targetDevice = 7;
                    } else if (CallActivity.access$200(this.this$0).contains(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)) {
                        targetDevice = 6;
                    } else {
                        targetDevice = 5;
                    }
                    this.this$0.onAction(targetDevice, CallActivity.access$100(this.this$0));
                } else {
                    // Any other set gets a dialog, for example three devices, or two that are not
                    // the earpiece/speaker pair. Earpiece is never offered, so {earpiece, speaker,
                    // Bluetooth} lists only speaker and Bluetooth, and an empty set gives an empty
                    // list.
                    ArrayList<String> deviceOptions = new ArrayList();
                    Iterator it = CallActivity.access$200(this.this$0).iterator();
                    while (it.hasNext()) {
                        AppRTCAudioManager.AudioDevice device = (AppRTCAudioManager.AudioDevice) it.next();
                        if (AppRTCAudioManager.AudioDevice.SPEAKER_PHONE == device) {
                            deviceOptions.add(this.this$0.getString(R.string.speaker));
                        } else if (AppRTCAudioManager.AudioDevice.BLUETOOTH == device) {
                            deviceOptions.add(this.this$0.getString(R.string.bluetooth));
                        } else if (AppRTCAudioManager.AudioDevice.WIRED_HEADSET == device) {
                            deviceOptions.add(this.this$0.getString(R.string.wired_headset));
                        }
                    }
                    // The list callback keeps a reference to this listener, which it uses to reach
                    // the activity.
                    UserInterfaceManager.showListDialog(this.this$0.getString(R.string.select_option), null, deviceOptions, new CallActivity$1$1(this), this.this$0);
                }
            } else {
                CallActivity.access$302(this.this$0, !CallActivity.access$300(this.this$0));
                if (CallActivity.access$300(this.this$0)) {
                    this.this$0.onAction(4, CallActivity.access$100(this.this$0));
                } else {
                    this.this$0.onAction(5, CallActivity.access$100(this.this$0));
                }
            }
        }
    }
}
