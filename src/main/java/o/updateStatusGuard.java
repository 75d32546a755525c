/*
 * Contract for a receiver of data. It can read a given length from an input, take data from a
 * target, accept a provider, and record a long value with three ints and optional byte data. Its
 * default methods forward with offset 0.
 */
package o;

import java.io.EOFException;
import java.util.Arrays;

public interface updateStatusGuard {

    /**
     * Value class. Equality covers the three ints and the byte contents.
     */
    final class onTransact {
        public final int onTransact;
        public final byte[] cancel;
        public final int INotificationSideChannel;
        public final int asBinder;

        public onTransact(int first, byte[] bytes, int second, int third) {
            this.INotificationSideChannel = first;
            this.cancel = bytes;
            this.onTransact = second;
            this.asBinder = third;
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            if (obj != null) {
                if (getClass() == obj.getClass()) {
                    onTransact other = (onTransact) obj;
                    // Arrays.equals compares contents, so separate arrays with equal bytes still
                    // match.
                    if (!(this.INotificationSideChannel == other.INotificationSideChannel && this.onTransact == other.onTransact && this.asBinder == other.asBinder && Arrays.equals(this.cancel, other.cancel))) {
                        z = false;
                    }
                    return z;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the fields with multiplier 31 in the order first, bytes, second, third,
            // matching equals.
            return (((((this.INotificationSideChannel * 31) + Arrays.hashCode(this.cancel)) * 31) + this.onTransact) * 31) + this.asBinder;
        }
    }

    /**
     * Forwards with offset 0.
     */
    default void INotificationSideChannel(onWindowFocusChanged target, int i) {
        asBinder(target, i, 0);
    }

    int cancel(indexOfStateSet input, int length, boolean allowEndOfInput, int offset) throws EOFException;

    void INotificationSideChannel(ActionBarDrawerToggle$DelegateProvider provider);

    /**
     * Forwards with offset 0.
     */
    default int onTransact(indexOfStateSet input, int length, boolean allowEndOfInput) throws EOFException {
        return cancel(input, length, allowEndOfInput, 0);
    }

    void onTransact(long value, int first, int second, int third, onTransact data);

    void asBinder(onWindowFocusChanged target, int i, int offset);
}
