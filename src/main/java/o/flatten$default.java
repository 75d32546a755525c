/*
 * Resolves a host name and turns the checked UnknownHostException into an undeclared throw, so
 * callers need not catch or declare it.
 */
package o;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Host name look-up ({@link InetAddress#getByName(String)}) under the name the code calls.
 */
public final class flatten$default {
    public static InetAddress asBinder(String host) {
        try {
            return InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            // rethrow never returns normally; the throw statement marks this branch as ending, so
            // no return follows it.
            throw flatten$default.<RuntimeException>rethrow(e);
        }
    }

    // Rethrows the checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private flatten$default() {
    }
}
