/*
 * Touch listener that switches the access$1100 video view between full screen and a small
 * draggable box. A tap-up within threshHold (250 ms) of the previous one toggles the size. A
 * single tap in full screen slides the in-call controls in or out. While small, move events drag
 * the view so its centre follows the finger. lastTap, shownFullScreen and videoCallControlsVisible
 * carry state between events, starting at full screen with controls hidden.
 */
package net.dalnevex.client.android.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

import support.CharCipher;

class CallActivity$8 implements View.OnTouchListener {
    private static long stringKey = 1724259660314925036L;
    final /* synthetic */ CallActivity this$0;
    /**
     * Window bounds given at creation; move coordinates are capped at them from above only.
     */
    final /* synthetic */ int val$windowHeight;
    final /* synthetic */ int val$windowWidth;
    /**
     * Time of the last tap-up in ms; starting at 0 makes the first tap count as a single tap.
     */
    long lastTap = 0;
    boolean shownFullScreen = true;
    boolean videoCallControlsVisible = false;
    /**
     * Double-tap window in ms, compared with the gap since lastTap.
     */
    long threshHold = 250;

    CallActivity$8(CallActivity this$0, int i, int i2) {
        this.this$0 = this$0;
        this.val$windowWidth = i;
        this.val$windowHeight = i2;
    }

    public boolean onTouch(View v, MotionEvent event) {
        String str = decode(new char[]{}).intern();
        // Events arriving once the activity is finishing or destroyed are consumed without effect.
        if (this.this$0.isFinishing() || this.this$0.isDestroyed()) {
            return true;
        }
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // Masking with 255 strips the pointer-index bits, so 0 is down, 1 is up and 2 is move.
        // Down and all other actions return true unchanged, which keeps the following move and up
        // events coming here.
        switch (event.getAction() & 255) {
            case 0:
            default:
                return true;
            case 1:
                LogUtil.logD(str, decode(new char[]{}).intern());
                if (this.shownFullScreen) {
                    LogUtil.logD(str, decode(new char[]{}).intern());
                    // For example, tap-ups at 1000 ms and 1200 ms differ by 200 ms, under 250, so
                    // the second one shrinks the view. At 1300 ms the 300 ms gap counts as a
                    // single tap.
                    if (System.currentTimeMillis() - this.lastTap < this.threshHold) {
                        // Double tap while full screen: shrink to the small floating view.
                        LogUtil.logD(str, decode(new char[]{}).intern());
                        // The small box is 135 x 185 dp with 5 dp padding and a bordered
                        // background, with sizes converted to pixels for the screen's density.
                        parms.height = (int) ScreenUtil.dpToPx(this.this$0.getResources(), 185.0F);
                        parms.width = (int) ScreenUtil.dpToPx(this.this$0.getResources(), 135.0F);
                        CallActivity.access$1100(this.this$0).setLayoutParams(parms);
                        int padding = (int) ScreenUtil.dpToPx(this.this$0.getResources(), 5.0F);
                        CallActivity.access$1100(this.this$0).setPadding(padding, padding, padding, padding);
                        CallActivity.access$1100(this.this$0).setBackgroundResource(R.drawable.surface_view_border);
                        this.this$0.slideVideoInCallControlsOut();
                        this.videoCallControlsVisible = false;
                        this.shownFullScreen = false;
                    } else {
                        LogUtil.logD(str, decode(new char[]{}).intern());
                        // A single tap in full screen slides the controls the opposite way to
                        // their current state and flips the flag to match.
                        if (this.videoCallControlsVisible) {
                            this.this$0.slideVideoInCallControlsOut();
                        } else {
                            this.this$0.slideVideoInCallControlsIn();
                        }
                        this.videoCallControlsVisible = !this.videoCallControlsVisible;
                    }
                } else {
                    LogUtil.logD(str, decode(new char[]{}).intern());
                    // While small, only a double tap has effect. It restores full size, removes
                    // padding and border, and brings the controls in.
                    if (System.currentTimeMillis() - this.lastTap < this.threshHold) {
                        LogUtil.logD(str, decode(new char[]{}).intern());
                        // New params (-1, -1) are used rather than the edited ones, so margins
                        // left by dragging are discarded.
                        parms = new RelativeLayout.LayoutParams(-1, -1);
                        CallActivity.access$1100(this.this$0).setLayoutParams(parms);
                        CallActivity.access$1100(this.this$0).setPadding(0, 0, 0, 0);
                        CallActivity.access$1100(this.this$0).setBackgroundResource(0);
                        this.this$0.slideVideoInCallControlsIn();
                        this.videoCallControlsVisible = true;
                        this.shownFullScreen = true;
                    }
                }
                // Updated after every tap-up, including one that toggled, so a third quick tap
                // toggles again.
                this.lastTap = System.currentTimeMillis();
                return true;
            case 2:
                // Dragging applies only to the small box.
                if (!this.shownFullScreen) {
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    if (x > this.val$windowWidth) {
                        x = this.val$windowWidth;
                    }
                    if (y > this.val$windowHeight) {
                        y = this.val$windowHeight;
                    }
                    // The margins centre the view on the touch point. For example, a touch at
                    // (400, 900) on a 270 x 370 px view gives margins of 265 and 715.
                    parms.leftMargin = x - (v.getWidth() / 2);
                    parms.topMargin = y - (v.getHeight() / 2);
                    CallActivity.access$1100(this.this$0).setLayoutParams(parms);
                }
                return true;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(char[] encoded) {
        // Works the same way as the decode in CallActivity$24: CharCipher with stringKey, then XOR
        // from index 4 with the first four chars and (i - 4) times stringKey, returning only the
        // chars after those four.
        char[] decoded = CharCipher.decode(stringKey, encoded);
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * stringKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}
