/*
 * Handles a click on the audio-output control of the one-to-one call screen by picking an action
 * code from the audio device set and the stored boolean flag. When the call object from access$600
 * is present, the device set from access$900 decides what happens. With no set, or with exactly
 * earpiece plus speaker, the flag is flipped and action 4 (flag true) or 5 (false) goes to the
 * access$700 listener. A one-device set sends a code for that device, and any other set opens a
 * list dialog. When access$600 is null, the session from access$400 gets trigger 9 or 10 instead,
 * and the button from access$1100 is updated. The static seed and state counters are rewritten on
 * most steps, by onClick and decodeString alike.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.webrtc.AppRTCAudioManager;

import codec.BlockCipher;

class OneToOneCallFragment$4
        implements View.OnClickListener {
    /**
     * state and seed are shared counters, each set to another counter plus a constant modulo 128,
     * so they stay in 0..127; their parity picks which branch runs.
     */
    private static int state;
    private static int seed = 1;
    /**
     * Key table; decodeString passes BlockCipher.mix a copy of it, never the array itself.
     */
    private static int[] cipherKeys = {};
    /**
     * The enclosing fragment; all call, session, flag and view state is reached through its
     * access$ methods.
     */
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$4(OneToOneCallFragment fragment) {
        try {
            this.this$0 = fragment;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    // Switches the audio output: toggles the speaker, or lets the user pick a device when several are present.
    @Override
    public void onClick(View view) {
        // Both parity branches log through decodeString and then test access$600; only the
        // decodeString arguments differ.
        int next = seed + 85;
        state = next % 128;
        int parity = next % 2;
        boolean toggled = false;
        outgoing: {
            if (parity != 0) {
                LogUtil.logD(OneToOneCallFragment.access$200(this.this$0), decodeString(112, new int[]{}).intern());
                // Without a call object control jumps past the device logic to the session-based
                // toggle at the end.
                if (OneToOneCallFragment.access$600(this.this$0) == null) {
                    break outgoing;
                }
            } else {
                LogUtil.logD(OneToOneCallFragment.access$200(this.this$0), decodeString(21, new int[]{}).intern());
                if (OneToOneCallFragment.access$600(this.this$0) == null) {
                    break outgoing;
                }
            }
            // A null set means no routing information, so the code skips the device choice and
            // just flips the flag further down.
            HashSet devices = OneToOneCallFragment.access$900(this.this$0);
            int action = 4;
            if (devices != null) {
                earpieceAndSpeaker: {
                    // Exactly earpiece plus speaker is treated as a two-way toggle rather than a
                    // choice from a list.
                    if (OneToOneCallFragment.access$900(this.this$0).size() == 2) {
                        int step = state + 123;
                        seed = step % 128;
                        if (step % 2 == 0) {
                            boolean hasEarpiece = OneToOneCallFragment.access$900(this.this$0)
                                    .contains(AppRTCAudioManager.AudioDevice.EARPIECE);
                            try {
                                int crash = 18 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (!hasEarpiece) {
                                break earpieceAndSpeaker;
                            }
                        } else if (!OneToOneCallFragment.access$900(this.this$0)
                                .contains(AppRTCAudioManager.AudioDevice.EARPIECE)) {
                            break earpieceAndSpeaker;
                        }
                        if (OneToOneCallFragment.access$900(this.this$0)
                                .contains(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)) {
                            OneToOneCallFragment fragment = this.this$0;
                            // toggled becomes true only when the flag was false, so storing it
                            // flips the flag: false gives true, true gives false.
                            if (!OneToOneCallFragment.access$1000(fragment)) {
                                int toggleStep = state + 69;
                                seed = toggleStep % 128;
                                int ignored = toggleStep % 2;
                                toggled = true;
                            }
                            OneToOneCallFragment.access$1002(fragment, toggled);
                            // Action 4 when the flag is now true, 5 when it is false; both return
                            // before the one-device and list cases.
                            if (OneToOneCallFragment.access$1000(this.this$0)) {
                                OneToOneCallFragment.access$700(this.this$0).onAction(4, OneToOneCallFragment.access$600(this.this$0));
                                return;
                            }
                            OneToOneCallFragment.access$700(this.this$0).onAction(5, OneToOneCallFragment.access$600(this.this$0));
                            return;
                        }
                    }
                }
                // toggled is still false here, because the only place that sets it returns, so
                // only a one-device set enters.
                if (OneToOneCallFragment.access$900(this.this$0).size() == 1 ? true : toggled) {
                    int step = seed + 67;
                    state = step % 128;
                    // Without a speaker, the even path presets action 5 and the odd path keeps 4;
                    // that value is sent when neither Bluetooth nor a wired headset matches.
                    if (step % 2 == 0) {
                        if (OneToOneCallFragment.access$900(this.this$0)
                                .contains(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)) {
                            OneToOneCallFragment.access$700(this.this$0).onAction(action, OneToOneCallFragment.access$600(this.this$0));
                            return;
                        }
                        action = 5;
                    } else if (OneToOneCallFragment.access$900(this.this$0)
                            .contains(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)) {
                        OneToOneCallFragment.access$700(this.this$0).onAction(action, OneToOneCallFragment.access$600(this.this$0));
                        return;
                    }
                    // Bluetooth (7) is checked before a wired headset (6).
                    if (OneToOneCallFragment.access$900(this.this$0).contains(AppRTCAudioManager.AudioDevice.BLUETOOTH)) {
                        action = 7;
                    } else if (OneToOneCallFragment.access$900(this.this$0)
                            .contains(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)) {
                        int wiredStep = seed + 39;
                        state = wiredStep % 128;
                        int ignored = wiredStep % 2;
                        action = 6;
                    }
                    OneToOneCallFragment.access$700(this.this$0).onAction(action, OneToOneCallFragment.access$600(this.this$0));
                    return;
                }
                // Every other set lands here, including an empty set and two devices that are not
                // earpiece plus speaker; only speaker, Bluetooth and wired headset add a label, so
                // {EARPIECE, BLUETOOTH} lists just the Bluetooth label.
                ArrayList list = new ArrayList<>();
                Iterator iterator = OneToOneCallFragment.access$900(this.this$0).iterator();
                while (iterator.hasNext()) {
                    int step = seed + 79;
                    state = step % 128;
                    int ignored = step % 2;
                    AppRTCAudioManager.AudioDevice device = (AppRTCAudioManager.AudioDevice) iterator.next();
                    if (AppRTCAudioManager.AudioDevice.SPEAKER_PHONE == device) {
                        list.add(this.this$0.getString(R.string.speaker));
                        continue;
                    }
                    if (AppRTCAudioManager.AudioDevice.BLUETOOTH == device) {
                        list.add(this.this$0.getString(R.string.bluetooth));
                        continue;
                    }
                    if (AppRTCAudioManager.AudioDevice.WIRED_HEADSET == device) {
                        list.add(this.this$0.getString(R.string.wired_headset));
                        int wiredStep = seed + 11;
                        state = wiredStep % 128;
                        int wiredParity = wiredStep % 2;
                    }
                }
                // The picked entry is handled by OneToOneCallFragment$4$1, which gets this
                // listener and so the fragment.
                UserInterfaceManager.showListDialog(this.this$0.getString(R.string.select_option), null, list,
                        new OneToOneCallFragment$4$1(this), this.this$0.getActivity());
                return;
            }
            OneToOneCallFragment fragment = this.this$0;
            // toggled is false here, so the flag simply becomes its negation; 4 is sent for true,
            // 5 for false.
            OneToOneCallFragment.access$1002(fragment, !OneToOneCallFragment.access$1000(fragment) ? true : toggled);
            if (OneToOneCallFragment.access$1000(this.this$0)) {
                OneToOneCallFragment.access$700(this.this$0).onAction(4, OneToOneCallFragment.access$600(this.this$0));
                return;
            }
            OneToOneCallFragment.access$700(this.this$0).onAction(5, OneToOneCallFragment.access$600(this.this$0));
            return;
        }
        // With neither call object nor session the click does nothing beyond the log.
        if (OneToOneCallFragment.access$400(this.this$0) != null) {
            OneToOneCallFragment fragment = this.this$0;
            // Flip the flag; true sends trigger 9 and selects the button, false sends 10 and
            // deselects it, with the same icon text either way.
            OneToOneCallFragment.access$1002(fragment, !OneToOneCallFragment.access$1000(fragment));
            if (OneToOneCallFragment.access$1000(this.this$0)) {
                int step = state + 37;
                seed = step % 128;
                int ignored = step % 2;
                OneToOneCallFragment.access$500(this.this$0).onTrigger(9, OneToOneCallFragment.access$400(this.this$0));
                OneToOneCallFragment.access$1100(this.this$0).setSelected(true);
                OneToOneCallFragment.access$1100(this.this$0).setText(this.this$0.getString(R.string.icon_filled_speaker));
            } else {
                OneToOneCallFragment.access$500(this.this$0).onTrigger(10, OneToOneCallFragment.access$400(this.this$0));
                OneToOneCallFragment.access$1100(this.this$0).setSelected(false);
                OneToOneCallFragment.access$1100(this.this$0).setText(this.this$0.getString(R.string.icon_filled_speaker));
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int length, int[] packed) {
        try {
            int next = seed + 25;
            state = next % 128;
            char[] decoded;
            int[] keys;
            char[] block;
            int index;
            if (next % 2 == 0) {
                block = new char[4];
                // On the even path each packed int holds two chars, so the buffer is twice the int
                // count.
                decoded = new char[packed.length << 1];
                // mix gets its own copy, so the static cipherKeys table is the same on every call.
                keys = (int[]) cipherKeys.clone();
                index = 0;
            } else {
                block = new char[4];
                decoded = new char[packed.length >> 0];
                keys = (int[]) cipherKeys.clone();
                index = 1;
            }
            while (index < packed.length) {
                int step = seed + 119;
                state = step % 128;
                int ignored = step % 2;
                // The high 16 bits give the first char of each int and the low 16 bits the second.
                block[0] = (char) (packed[index] >> 16);
                block[1] = (char) packed[index];
                int nextIndex = index + 1;
                block[2] = (char) (packed[nextIndex] >> 16);
                block[3] = (char) packed[nextIndex];
                BlockCipher.mix(block, keys, false);
                // Ints index and index+1 fill chars 2*index to 2*index+3; for example index 2
                // fills positions 4 to 7.
                int offset = index << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
                index += 2;
            }
            // length cuts off padding from the last block; a length larger than the buffer makes
            // the String constructor throw IndexOutOfBoundsException.
            String result = new String(decoded, 0, length);
            int step = state + 81;
            seed = step % 128;
            int ignored = step % 2;
            return result;
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
