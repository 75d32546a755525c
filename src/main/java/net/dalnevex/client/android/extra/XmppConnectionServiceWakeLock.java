/*
 * Wraps two Android wake locks, one held until it is released and one that times out, behind
 * synchronized methods that create each lock lazily from the PowerManager given to the
 * constructor. acquire() takes the untimed lock and acquire(long) the timed one, each only when it
 * is not already held. release() drops whichever of the two is held, and reset() first calls
 * release() and then keeps releasing the untimed lock until it is no longer held. Every method
 * logs a debug message through LogUtil with text built by decodeString, and two static counters
 * shared by all instances steer which branches run.
 */
package net.dalnevex.client.android.extra;

import android.os.PowerManager;

import net.dalnevex.client.android.utils.LogUtil;

public class XmppConnectionServiceWakeLock {

	private static final String THIS_FILE = XmppConnectionServiceWakeLock.class.getSimpleName();
	
	/**
	 * Untimed lock: created on the first acquire() call and null before it, so release() and
	 * reset() check for null first.
	 */
	private PowerManager.WakeLock mWakeLock = null;
	/**
	 * Timed lock: made non-reference-counted on creation, so one release() ends it however often
	 * it was acquired.
	 */
	private PowerManager.WakeLock mTimerWakeLock = null;
	private PowerManager mPowerManager = null;
	
	/**
	 * The PowerManager is kept for lazy lock creation; acquire() and acquire(long) dereference it,
	 * so it must be non-null by then.
	 */
	public XmppConnectionServiceWakeLock(PowerManager pManager) {
        mPowerManager = pManager;
	}
	
	public synchronized void reset() {
        int counter = recentIndex + 31;
        nextIndex = counter % 128;
        if (counter % 2 == 0) {
            release();
            PowerManager.WakeLock wakeLock = mWakeLock;
            int length = ((Object[]) null).length;
            if (wakeLock == null) {
                return;
            }
        } else {
            release();
            if (mWakeLock == null) {
                return;
            }
        }
        // With reference counting, several acquisitions need as many releases, so this loop
        // releases until isHeld() turns false.
        while (mWakeLock.isHeld()) {
            int releaseCounter = nextIndex + 89;
            recentIndex = releaseCounter % 128;
            if (releaseCounter % 2 != 0) {
                mWakeLock.release();
                int quotient = 6 / 0;
                continue;
            }
            mWakeLock.release();
        }
        LogUtil.logD(decodeString(0, '\0', 29).intern(), decodeString(29, '\0', 7).intern());
    }
	
	/**
	 * Acquires the timed lock for aDuration milliseconds; a call while the lock is still held
	 * neither restarts nor extends the timeout.
	 */
	synchronized public void acquire (long aDuration) {
        int counter = recentIndex + 93;
        nextIndex = counter % 128;
        if (counter % 2 == 0) {
            PowerManager.WakeLock timerWakeLock = mTimerWakeLock;
            int length = ((Object[]) null).length;
            if (timerWakeLock == null) {
                mTimerWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, decodeString(36, '\ua290', 35).intern());
                mTimerWakeLock.setReferenceCounted(false);
            }
        } else if (mTimerWakeLock == null) {
            mTimerWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, decodeString(36, '\ua290', 35).intern());
            mTimerWakeLock.setReferenceCounted(false);
        }
        // Acquires only when not held, so a running timeout is left as it is.
        if ((!mTimerWakeLock.isHeld())){
            mTimerWakeLock.acquire(aDuration);
            int acquireCounter = nextIndex + 99;
            recentIndex = acquireCounter % 128;
        }
        LogUtil.logD(decodeString(0, '\0', 29).intern(), decodeString(71, '\ub8bd', 22).intern());

        int endCounter = recentIndex + 107;
        nextIndex = endCounter % 128;
    }
	
	
	/**
	 * Creates the untimed lock on first use and acquires it only when it is not held, so repeated
	 * calls keep its count at one.
	 */
	synchronized public void acquire() {
        int counter = recentIndex + 27;
        nextIndex = counter % 128;
        if (mWakeLock == null) {
            int createCounter = nextIndex + 7;
            recentIndex = createCounter % 128;
            // Lock level depends on counter parity: if this is the first call after class load,
            // 0+27 gives 27 and 27+7 gives 34, which is even, so PARTIAL_WAKE_LOCK is used.
            if (createCounter % 2 != 0)
                mWakeLock = mPowerManager.newWakeLock(0, decodeString(123, '\0', 12).intern());
            else
                mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, decodeString(93, '\0', 36).intern());
        }

        if(!mWakeLock.isHeld()) {
            mWakeLock.acquire();
            int acquireCounter = nextIndex + 125;
            recentIndex = acquireCounter % 128;
        }
        LogUtil.logD(decodeString(0, '\0', 29).intern(), decodeString(129, '\0', 16).intern());
        int endCounter = nextIndex + 73;
        recentIndex = endCounter % 128;
        if (endCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
	
	/**
	 * Releases the untimed lock first and then the timed lock, each only when it exists and is
	 * held, so calling this with nothing held does nothing.
	 */
	synchronized public void release() {
        if (mWakeLock != null) {
            int counter = nextIndex + 77;
            recentIndex = counter % 128;
            boolean held;
            if (counter % 2 != 0) {
                held = mWakeLock.isHeld();
                int quotient = 91 / 0;
            } else {
                held = mWakeLock.isHeld();
            }
            if (held) {
                int releaseCounter = recentIndex + 115;
                nextIndex = releaseCounter % 128;
                if (releaseCounter % 2 == 0) {
                    mWakeLock.release();
                    LogUtil.logD(decodeString(0, '\0', 125).intern(), decodeString(25973, '\ue4f1', 59).intern());
                } else {
                    mWakeLock.release();
                    LogUtil.logD(decodeString(0, '\0', 29).intern(), decodeString(145, '\ue4f1', 16).intern());
                }
            }
        }
        // Proceeds only when the timed lock has been created; it stays null until the first
        // acquire(long).
        if ( (mTimerWakeLock != null ? 31 : 23) == 31) {
            if (mTimerWakeLock.isHeld()){
                int timerCounter = nextIndex + 53;
                recentIndex = timerCounter % 128;
                mTimerWakeLock.release();
                LogUtil.logD(decodeString(0, '\0', 29).intern(), decodeString(161, '\u4ebe', 22).intern());
                int endCounter = nextIndex + 125;
                recentIndex = endCounter % 128;
            }
        }
	}
	/*
	 * Auxiliary Function for String Decoding
	 * 
	 */
	private static String decodeString(int startCharIndex, char keyCode, int stringLength) {
        int counter = nextIndex + 67;
        recentIndex = counter % 128;
        // Builds the output one char per position: each entry is read from encodedChars starting
        // at startCharIndex and combined with decodeKey and keyCode, and the result is turned into
        // a String of stringLength chars.
        char[] outputArray = new char[stringLength];
        int x = 0;
        while (x < stringLength) {
            int stepCounter = recentIndex + 95;
            nextIndex = stepCounter % 128;
            if (stepCounter % 2 == 0) {
                outputArray[x] = (char) (int) ((encodedChars[startCharIndex * x] + x % decodeKey) / keyCode);
                x += 36;
            } else {
                outputArray[x] = (char) (int) (encodedChars[startCharIndex + x] ^ x * decodeKey ^ keyCode);
                x++;
            }
        }
        String result = new String(outputArray);
        int endCounter = recentIndex + 15;
        nextIndex = endCounter % 128;
        return result;
    }
	private static char[] encodedChars = {};
	private static long decodeKey = 9007229913487240185L;
	// Counters that steer the branches taken in this class
	private static int nextIndex = 1;
	/**
	 * Static, so calls on any instance change these counters and thereby the branches later calls
	 * take.
	 */
	private static int recentIndex = 0;
}
