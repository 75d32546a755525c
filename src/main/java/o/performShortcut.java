/*
 * Holds one listener and delivers notifications to it through an executor built on a given looper,
 * so each notifier runs on that looper's thread rather than the caller's. The listener and its key
 * are volatile fields, and asBinder() clears them together. A notifier that runs after that gets
 * its own asBinder() callback instead of the listener. The nested key identifies a listener by
 * object identity plus a type string, for use in hash-based lookups.
 */
package o;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

public final class performShortcut<L> {
    private final Executor executor;
    private volatile Object listener;
    private volatile cancel<L> listenerKey;

    public interface asBinder<L> {
        void asBinder();

        void asInterface(L listener);
    }

    /**
     * Preconditions throws at once for a null listener or an empty type string. The key captures
     * the same listener object and string.
     */
    performShortcut(Looper looper, L listener, String listenerType) {
        this.executor = new setOverflowReserved(looper);
        this.listener = Preconditions.checkNotNull(listener, "Listener must not be null");
        this.listenerKey = new cancel<>(listener, Preconditions.checkNotEmpty(listenerType));
    }

    /**
     * Only the null check runs on the caller's thread. The call to the listener is queued and
     * happens later on the looper thread, so it may find the listener already cleared.
     */
    public void INotificationSideChannel(asBinder<? super L> notifier) {
        Preconditions.checkNotNull(notifier, "Notifier must not be null");
        Runnable runnable = () -> onTransact(notifier);
        this.executor.execute(runnable);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    final void onTransact(asBinder notifier) {
        Object obj = this.listener;
        if (obj == null) {
            notifier.asBinder();
            return;
        }
        try {
            notifier.asInterface(obj);
        } catch (RuntimeException e) {
            notifier.asBinder();
            throw e;
        }
    }

    /**
     * After this call every queued or future notification falls through to the notifier's
     * asBinder() callback, and cancel() returns null.
     */
    public void asBinder() {
        this.listener = null;
        this.listenerKey = null;
    }

    public cancel<L> cancel() {
        return this.listenerKey;
    }

    /**
     * Key for a registered listener. It stores the listener object itself, so comparisons are by
     * reference identity, together with the type string.
     */
    public static final class cancel<L> {
        private static char keyB = '\ubdb2';
        private static int counterA;
        private static char keyD = '\ufbb7';
        private static char keyC = '\ue0b1';
        private static int counterB = 1;
        private static char keyA = '\u2f06';
        private final Object listener;
        private final String listenerId;

        /**
         * The result is the type string, then a separator returned by decode, then the listener's
         * identity hash.
         */
        public String asBinder() {
            int identityHashCode = System.identityHashCode(this.listener);
            StringBuilder sb = new StringBuilder();
            sb.append(this.listenerId);
            sb.append(decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, new char[]{}).intern());
            sb.append(identityHashCode);
            String obj = sb.toString();
            int i = counterB + 65;
            counterA = i % 128;
            int i2 = i % 2;
            return obj;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            int i = counterA + 19;
            counterB = i % 128;
            int i2 = i % 2;
            boolean z = true;
            if (this == obj) {
                int i3 = counterA + 113;
                counterB = i3 % 128;
                return i3 % 2 != 0;
            }
            if (!(obj instanceof cancel)) {
                int i3 = counterB + 83;
                counterA = i3 % 128;
                return (i3 % 2 != 0 ? 79 : 82) != 82;
            }
            // Requires the very same listener object, not an equal one, and equal type strings.
            cancel other = (cancel) obj;
            if (this.listener == other.listener
                    && (this.listenerId.equals(other.listenerId) ? 86 : 89) != 89) {
                try {
                    int i3 = counterB + 37;
                    counterA = i3 % 128;
                    return (i3 % 2 != 0 ? 67 : 93) != 93 ? false : z;
                } catch (Exception e) {
                    throw e;
                }
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            try {
                int i = counterB + 5;
                counterA = i % 128;
                int i2 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            // Combines identity hash times 31 with the string hash. For example, identity hash 7
            // and string hash 100 give 7*31+100 = 317. Overflow wraps as normal int arithmetic.
            int result = (System.identityHashCode(this.listener) * 31) + this.listenerId.hashCode();
            int i3 = counterA + 125;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }

        cancel(L listener, String listenerId) {
            this.listener = listener;
            this.listenerId = listenerId;
        }

        /**
         * Works on the array two chars at a time. Each pair goes through sixteen rounds that
         * subtract a mix of shifts, XOR, the four static key chars and a running sum from each
         * half. The sum starts at 58224 and drops by 40503 per round, and compound assignment
         * narrows each result back to a 16-bit char. Only the first length chars are returned. The
         * shared index is a static field of getContentPaddingLeft, so the whole loop holds that
         * class's lock.
         */
        private static String decode(int length, char[] encoded) {
            String str;
            synchronized (getContentPaddingLeft.cancel) {
                char[] decoded = new char[encoded.length];
                getContentPaddingLeft.onTransact = 0;
                char[] block = new char[2];
                while (getContentPaddingLeft.onTransact < encoded.length) {
                    block[0] = encoded[getContentPaddingLeft.onTransact];
                    block[1] = encoded[getContentPaddingLeft.onTransact + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= (block[0] + sum) ^ ((block[0] << 4) + keyA) ^ ((block[0] >>> 5) + keyB);
                        block[0] -= (block[1] + sum) ^ ((block[1] << 4) + keyC) ^ ((block[1] >>> 5) + keyD);
                        sum -= 40503;
                    }
                    decoded[getContentPaddingLeft.onTransact] = block[0];
                    decoded[getContentPaddingLeft.onTransact + 1] = block[1];
                    getContentPaddingLeft.onTransact += 2;
                }
                str = new String(decoded, 0, length);
            }
            return str;
        }
    }
}
