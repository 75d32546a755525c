/*
 * Holds a partial wake lock for a PowerManager and reports through a reflectively found static
 * onTransact(String, String) method. acquire creates a non-reference-counted lock on first use,
 * takes it with a timeout unless it is already held, and then always reports. release frees
 * pendingLock and then acquiredLock, reporting after each lock it frees. Both methods run under
 * the instance lock, and the report strings come from decode, which needs initTables to have set
 * its table. Any Throwable, including one unwrapped from the reflective call, leaves unchecked
 * through sneakyThrow.
 */
package o;

import android.os.PowerManager;

public class WakeLockHolder {

    private PowerManager powerManager;
    /**
     * Released before acquiredLock in release, and only when it is non-null and held.
     */
    private PowerManager.WakeLock pendingLock;
    /**
     * Created on the first acquire and reused by every later call.
     */
    private PowerManager.WakeLock acquiredLock;
    private static char cipherA;
    private static char[] charTable;

    public WakeLockHolder(PowerManager powerManager) {
        this.powerManager = powerManager;
    }

    public void acquire(long timeoutMs) {
        try {
            synchronized (this) {
                if (acquiredLock == null) {
                    acquiredLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, decode(35, new char[]{}, (byte) 6).intern());
                    // Without reference counting, a single release undoes any number of acquires.
                    acquiredLock.setReferenceCounted(false);
                }

                // Skipping a held lock means a repeat acquire does not renew the timeout.
                if (!acquiredLock.isHeld()) {
                    acquiredLock.acquire(timeoutMs);
                }
                String first = decode(29, new char[]{}, (byte) 106).intern();
                String second = decode(22, new char[]{}, (byte) 22).intern();
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                            .getMethod("onTransact", String.class, String.class)
                            .invoke(null, first, second);
                } catch (Throwable e) {
                    // Method.invoke wraps whatever onTransact throws in an
                    // InvocationTargetException, so rethrowing its cause surfaces the real error;
                    // other failures that have no cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void release() {
        try {
            synchronized (this) {
                if (pendingLock != null && pendingLock.isHeld()) {
                    pendingLock.release();

                    String first = decode(29, new char[]{}, (byte) 106).intern();
                    String second = decode(16, new char[]{}, (byte) 56).intern();
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                                .getMethod("onTransact", String.class, String.class)
                                .invoke(null, first, second);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                // Checked separately, so a held acquiredLock is released even when pendingLock was
                // null or not held.
                if (acquiredLock != null && acquiredLock.isHeld()) {
                    acquiredLock.release();

                    String first = decode(29, new char[]{}, (byte) 106).intern();
                    String second = decode(22, new char[]{}, (byte) 112).intern();
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                                .getMethod("onTransact", String.class, String.class)
                                .invoke(null, first, second);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    static void initTables() {
        cipherA = 5;
        charTable = new char[]{};
    }

    // Decodes an obfuscated string constant through the substitution table, then XOR-masks it
    private static String decode(int length, char[] input, byte shift) {
        // Locks on a shared object because the pair index and the row and column scratch values
        // are static fields of getContentPaddingRight.
        synchronized (getContentPaddingRight.notify) {
            char[] table = charTable;
            char tableSize = cipherA;
            char[] output = new char[length];
            int len = length;

            // An odd length leaves a last char with no partner, so that char is only shifted and
            // len drops to the even part.
            if (len % 2 != 0) {
                output[len - 1] = (char) (input[len - 1] - shift);
                len--;
            }

            if (len > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < len) {
                    getContentPaddingRight.INotificationSideChannel = input[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = input[getContentPaddingRight.asInterface + 1];

                    // A pair of equal chars skips the table, and both chars are shifted.
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        output[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - shift);
                        output[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - shift);
                    } else {
                        // Each char is split into a row (c / tableSize) and a column (c %
                        // tableSize) of a square table; with tableSize 5, the char 7 gives row 1,
                        // column 2, and the char 12 gives row 2, column 2.
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / tableSize;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % tableSize;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / tableSize;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % tableSize;

                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            // Same column: both rows step back one with wraparound. In the
                            // example, rows 1 and 2 become 0 and 1, so indices 0*5+2=2 and 1*5+2=7
                            // are read.
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + tableSize - 1) % tableSize;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + tableSize - 1) % tableSize;
                            int idx1 = getContentPaddingRight.onTransact * tableSize + getContentPaddingRight.INotificationSideChannel$Stub;
                            int idx2 = getContentPaddingRight.cancel * tableSize + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = table[idx1];
                            output[getContentPaddingRight.asInterface + 1] = table[idx2];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            // Same row: both columns step back one with wraparound, and adding
                            // tableSize - 1 keeps the value non-negative.
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + tableSize - 1) % tableSize;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + tableSize - 1) % tableSize;
                            int idx1 = getContentPaddingRight.onTransact * tableSize + getContentPaddingRight.INotificationSideChannel$Stub;
                            int idx2 = getContentPaddingRight.cancel * tableSize + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = table[idx1];
                            output[getContentPaddingRight.asInterface + 1] = table[idx2];
                        } else {
                            // Different row and column: each char keeps its own row and takes the
                            // other char's column.
                            int idx1 = getContentPaddingRight.onTransact * tableSize + getContentPaddingRight.INotificationSideChannel$Default;
                            int idx2 = getContentPaddingRight.cancel * tableSize + getContentPaddingRight.INotificationSideChannel$Stub;
                            output[getContentPaddingRight.asInterface] = table[idx1];
                            output[getContentPaddingRight.asInterface + 1] = table[idx2];
                        }
                    }

                    getContentPaddingRight.asInterface += 2;
                }
            }

            // The XOR mask applies to every output char, whichever path produced it.
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }

            return new String(output);
        }
    }

    /**
     * The unchecked cast to T is erased, so the Throwable is thrown unchanged; callers infer T as
     * RuntimeException, which lets checked exceptions pass undeclared, and the return type lets
     * them write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String tag;

    static {
        // initTables must run before decode, since decode reads charTable and cipherA.
        initTables();
        // tag uses the same arguments as the first string that each report passes.
        tag = decode(29, new char[]{}, (byte) 106).intern();
    }
}
