/*
 * Holds no state and cannot be instantiated; its one static method unboxes the Long returned by
 * the hidden class table.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

/** The app's clock for wallet requests, found in the hidden class table (see HiddenClasses). */
final class TimeProvider {
    private TimeProvider() {
    }

    static long cancelAll() {
        return (Long) HiddenClasses.call(5437, 28, (char) 0, "cancelAll", null, new Class<?>[0]);
    }
}
