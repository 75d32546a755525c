/*
 * Manages two PowerManager wake locks for a service: an untimed one taken by acquire() and a
 * timed, non-reference-counted one taken by acquire(long). Both are created on first use from the
 * PowerManager given to the constructor. release drops whichever of the two is held, and reset
 * also drains the untimed lock until isHeld turns false. All public methods are synchronized on
 * the instance, so the lazy creation and each isHeld-then-acquire check do not interleave across
 * threads. Log tags and messages come from decodeString, which shares the static counters.
 */
package net.dalnevex.client.android.extra;

import android.os.PowerManager;

import net.dalnevex.client.android.utils.LogUtil;

import codec.BlockCipher;

public class ServiceWakeLock
{
    private static final String THIS_FILE = "ServiceWakeLock";
    private static int opCounter;
    private static int opIndex;
    /**
     * Key table for BlockCipher.transform; decodeString clones it on each call, so changes
     * transform makes never reach this array.
     */
    private static int[] keyTable;
    private PowerManager mPowerManager;
    /**
     * mTimerWakeLock and mWakeLock stay null until acquire(long) or acquire() first runs; release
     * and reset check for that.
     */
    private PowerManager.WakeLock mTimerWakeLock;
    private PowerManager.WakeLock mWakeLock;
    
    static {
        ServiceWakeLock.opCounter = 1;
        ServiceWakeLock.keyTable = new int[0];
    }
    
    public ServiceWakeLock(final PowerManager mPowerManager) {
        this.mPowerManager = mPowerManager;
    }
    
    /**
     * Calls release first, then keeps releasing the untimed lock while isHeld is true; it is
     * reference counted by default, so this clears any count above one.
     */
    public synchronized void reset() {
        ServiceWakeLock.opCounter = (ServiceWakeLock.opIndex + 39) % 128;
        this.release();
        if (this.mWakeLock != null) {
            while (this.mWakeLock.isHeld()) {
                this.mWakeLock.release();
            }
            LogUtil.logD(decodeString(15, new int[0]).intern(), decodeString(7, new int[0]).intern());
        }
        ServiceWakeLock.opIndex = (ServiceWakeLock.opCounter + 63) % 128;
    }
    
    /**
     * Keeps the CPU on for n milliseconds; while the timed lock is held the call leaves it alone,
     * so a second call does not extend the earlier timeout.
     */
    public synchronized void acquire(final long n) {
        ServiceWakeLock.opIndex = (ServiceWakeLock.opCounter + 65) % 128;
        if (this.mTimerWakeLock == null) {
            // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the
            // screen may turn off.
            this.mTimerWakeLock = this.mPowerManager.newWakeLock(1, decodeString(21, new int[0]).intern());
            // Not reference counted, so one release undoes any number of acquires.
            this.mTimerWakeLock.setReferenceCounted(false);
        }
        if (!this.mTimerWakeLock.isHeld()) {
            final int counter = ServiceWakeLock.opIndex + 61;
            ServiceWakeLock.opCounter = counter % 128;
            if (counter % 2 == 0) {
                this.mTimerWakeLock.acquire(n);
                // Deliberately throws NullPointerException on this path
                ((ServiceWakeLock) null).superHashCode();
            } else {
                this.mTimerWakeLock.acquire(n);
            }
        }
        LogUtil.logD(decodeString(15, new int[0]).intern(), decodeString(22, new int[0]).intern());
        ServiceWakeLock.opCounter = (ServiceWakeLock.opIndex + 41) % 128;
    }
    
    /**
     * Acquires only when not held, so repeated calls add at most one count to this
     * reference-counted lock.
     */
    public synchronized void acquire() {
        if (this.mWakeLock == null) {
            this.mWakeLock = this.mPowerManager.newWakeLock(1, decodeString(22, new int[0]).intern());
        }
        if (!this.mWakeLock.isHeld()) {
            final int counter = ServiceWakeLock.opIndex + 117;
            ServiceWakeLock.opCounter = counter % 128;
            if (counter % 2 == 0) {
                this.mWakeLock.acquire();
                // Deliberately throws ArithmeticException on this path
                final int trap = 44 / 0;
            } else {
                this.mWakeLock.acquire();
            }
        }
        LogUtil.logD(decodeString(15, new int[0]).intern(), decodeString(16, new int[0]).intern());
        final int counter = ServiceWakeLock.opCounter + 113;
        ServiceWakeLock.opIndex = counter % 128;
        if (counter % 2 != 0) {
            // Deliberately throws NullPointerException on this path
            final int length = ((Object[]) null).length;
        }
    }
    
    /**
     * Releases the untimed lock once if held, then the timed lock if held; both null checks come
     * before any use, so it also runs before either lock exists.
     */
    public synchronized void release() {
        final int counter = ServiceWakeLock.opIndex + 109;
        ServiceWakeLock.opCounter = counter % 128;
        final boolean hasWakeLock;
        if (counter % 2 == 0) {
            final PowerManager.WakeLock wakeLock = this.mWakeLock;
            // Deliberately throws NullPointerException on this path
            ((ServiceWakeLock) null).superHashCode();
            hasWakeLock = wakeLock != null;
        } else {
            hasWakeLock = this.mWakeLock != null;
        }
        if (hasWakeLock) {
            ServiceWakeLock.opIndex = (ServiceWakeLock.opCounter + 101) % 128;
            if (this.mWakeLock.isHeld()) {
                final int releaseCounter = ServiceWakeLock.opIndex + 113;
                ServiceWakeLock.opCounter = releaseCounter % 128;
                final String tag;
                final String msg;
                if (releaseCounter % 2 == 0) {
                    this.mWakeLock.release();
                    tag = decodeString(11, new int[0]).intern();
                    msg = decodeString(22, new int[0]).intern();
                } else {
                    this.mWakeLock.release();
                    tag = decodeString(15, new int[0]).intern();
                    msg = decodeString(16, new int[0]).intern();
                }
                LogUtil.logD(tag, msg);
                ServiceWakeLock.opCounter = (ServiceWakeLock.opIndex + 29) % 128;
            }
        }
        if (this.mTimerWakeLock != null && this.mTimerWakeLock.isHeld()) {
            this.mTimerWakeLock.release();
            LogUtil.logD(decodeString(15, new int[0]).intern(), decodeString(22, new int[0]).intern());
        }
    }
    
    /**
     * Unpacks array into chars, transforms them four at a time with BlockCipher and returns the
     * first n chars. array must have even length, since each step reads array[i + 1], and n must
     * not exceed twice its length.
     */
    private static String decodeString(final int n, final int[] array) {
        ServiceWakeLock.opCounter = (ServiceWakeLock.opIndex + 33) % 128;
        final char[] array2 = new char[4];
        final char[] array3 = new char[array.length << 1];
        final int[] array4 = ServiceWakeLock.keyTable.clone();
        for (int i = 0; i < array.length; i += 2) {
            // Each int gives two chars, high 16 bits first: 0x00410042 yields 'A' then 'B'.
            array2[0] = (char)(array[i] >> 16);
            array2[1] = (char)array[i];
            array2[2] = (char)(array[i + 1] >> 16);
            array2[3] = (char)array[i + 1];
            // transform works on array2 in place with the cloned key, and the four results are
            // copied out to positions 2i..2i+3.
            BlockCipher.transform(array2, array4, false);
            array3[i << 1] = array2[0];
            array3[(i << 1) + 1] = array2[1];
            array3[(i << 1) + 2] = array2[2];
            array3[(i << 1) + 3] = array2[3];
        }
        final String s = new String(array3, 0, n);
        ServiceWakeLock.opCounter = (ServiceWakeLock.opIndex + 79) % 128;
        return s;
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
