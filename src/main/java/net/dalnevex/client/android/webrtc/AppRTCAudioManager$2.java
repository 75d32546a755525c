/*
 * Logs audio focus changes for an AppRTCAudioManager. Each focus code selects one stored message,
 * which is decoded from a shared character table and logged after a fixed prefix. The listener and
 * the decoder share static counters that every call advances.
 */
package net.dalnevex.client.android.webrtc;

import android.media.AudioManager;

import net.dalnevex.client.android.utils.LogUtil;

class AppRTCAudioManager$2 implements AudioManager.OnAudioFocusChangeListener
{
    // state counters used by the string decoder
    private static int counter;
    private static int seed = 1;
    private static long decodeKey = -6922820754427004594L;
    private static char[] encodedChars = {};
    /**
     * The owning manager is stored here by the constructor and is not read anywhere else in this
     * class.
     */
    final AppRTCAudioManager manager;
    
    AppRTCAudioManager$2(final AppRTCAudioManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void onAudioFocusChange(final int n) {
        decode(0, '\u0109', 22).intern();
        String lowerCase;
        // Codes -3 to -1 match AudioManager's focus losses (transient can-duck, transient,
        // permanent) and 1 to 4 match its gains, and any other value falls to the default message.
        switch (n) {
            case -3: {
                lowerCase = decode(171, '\ub196', 34).intern();
                break;
            }
            case -2: {
                lowerCase = decode(146, '\0', 25).intern();
                break;
            }
            case -1: {
                lowerCase = decode(131, '\ubb69', 15).intern();
                break;
            }
            case 1: {
                lowerCase = decode(22, '\ueef6', 15).intern();
                break;
            }
            case 2: {
                lowerCase = decode(37, '\0', 25).intern();
                break;
            }
            case 3: {
                lowerCase = decode(97, '\0', 34).intern();
                break;
            }
            case 4: {
                lowerCase = decode(62, '\u63fe', 35).intern();
                break;
            }
            default: {
                lowerCase = decode(205, '\0', 18).intern();
                int next = seed + 65;
                counter = next % 128;
                break;
            }
        }
        // The tag and the prefix are decoded again on every call, and the chosen message is
        // appended to the prefix.
        LogUtil.logD(decode(223, '\0', 18).intern(), decode(241, '\0', 20).intern() + lowerCase);
        int next = seed + 33;
        counter = next % 128;
    }
    
    /**
     * Fills length characters by XOR-ing each table entry from offset onward with its index times
     * decodeKey and with mask, and keeps only the low 16 bits through the char cast.
     */
    private static String decode(final int offset, final char mask, final int length) {
        int next = seed + 25;
        counter = next % 128;
        final char[] array = new char[length];
        // an odd step leaves the first character unset
        int index = (next % 2 != 0) ? 1 : 0;
        while (index < length) {
            int step = seed + 63;
            counter = step % 128;
            long value = encodedChars[offset + index];
            long position = index;
            array[index] = (char) (int) (value ^ position * decodeKey ^ mask);
            index++;
        }
        String s = new String(array);
        next = counter + 71;
        // seed is recomputed from counter after each decode, so later parity checks depend on the
        // calls made before.
        seed = next % 128;
        if (next % 2 == 0) {
            ((AppRTCAudioManager$2) null).superHashCode();
            return s;
        }
        return s;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
