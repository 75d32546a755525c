/*
 * Forwards a throwable to a static asBinder method resolved through HiddenClasses; a failure of
 * that call propagates to the caller.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

/** The app's error report, found in the hidden class table (see HiddenClasses). */
final class ErrorReporter {
    private ErrorReporter() {
    }

    static void asBinder(Throwable throwable) {
        HiddenClasses.call(12209, 42, (char) 0, "asBinder", null, new Class<?>[]{Throwable.class}, throwable);
    }
}
