/*
 * Holds a path string and a public read/write position for one open file, and decodes its fixed
 * strings at run time with an XOR routine that shares state under one lock. A new descriptor
 * starts at position zero. valid compares the path with a decoded marker, sync passes the
 * descriptor to Libcore.os.fsync, and toString puts the path between two decoded pieces.
 */
package info.briletia.iocipher;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import info.briletia.libcore.io.ErrnoException;
import info.briletia.libcore.io.Libcore;

import java.io.SyncFailedException;

import o.XorState;

public final class FileDescriptor {
    private static int cursor;
    private static long key = 502504366832234370L;
    private static int seed = 1;
    /**
     * Decoded with base 40009, the same base valid compares the path against.
     */
    private final String invalid = decode(TextUtils.getTrimmedLength("") + 40009, new char[]{}).intern();
    private String path;
    public long position;

    public FileDescriptor() {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The signum of elapsedRealtimeNanos is 1 on a running device, so the base becomes 1 +
        // 40008 = 40009, the value valid decodes.
        this.path = decode((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 40008, new char[]{}).intern();
        this.position = 0L;
    }

    public void sync() {
        int i = seed + 67;
        cursor = i % 128;
        int branch = i % 2 != 0 ? 40 : 85;
        try {
            if (branch != 40) {
                Libcore.os.fsync(this);
                return;
            }
            Libcore.os.fsync(this);
            int unused = 88 / 0;
        } catch (ErrnoException e) {
            // The errno failure becomes a SyncFailedException with the original as its cause, and
            // sneakyThrow raises it although sync declares no checked exception.
            SyncFailedException failure = new SyncFailedException(e.getMessage());
            failure.initCause(e);
            throw FileDescriptor.<RuntimeException>sneakyThrow(failure);
        }
    }

    public boolean valid() {
        int i = seed + 95;
        cursor = i % 128;
        int branch = i % 2 != 0 ? 46 : 43;
        // Both branches decode base 40009, since any fling velocity below 32768 shifts to zero.
        boolean z = !this.path.equals((branch != 43 ? decode(40009 >>> (ViewConfiguration.getMinimumFlingVelocity() >>> 15), new char[]{}) : decode(40009 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[]{})).intern());
        int j = seed + 33;
        cursor = j % 128;
        int unused = j % 2;
        return z;
    }

    @Override
    public String toString() {
        String sb = new StringBuilder(decode(29983 - Color.green(0), new char[]{}).intern()).append(this.path).append(decode(6689 - View.resolveSize(0, 0), new char[]{}).intern()).toString();
        int i = cursor + 25;
        seed = i % 128;
        int unused = i % 2;
        return sb;
    }

    /** Decodes a string by XOR-ing each char with its index times base and with the static key. */
    private static String decode(int base, char[] chars) {
        String result;
        synchronized (XorState.lock) {
            XorState.key = base;
            char[] charArray = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                // Each char is XORed with index times base and the low bits of key. Casting to
                // char keeps 16 bits, so at index 2 with base 40009 the mask is 80018.
                charArray[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.key ^ key);
                XorState.index++;
            }
            result = new String(charArray);
        }
        return result;
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the checked exception passes through
        // unchanged.
        throw (T) thrown;
    }
}
