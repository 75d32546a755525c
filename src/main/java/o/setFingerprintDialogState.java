/*
 * User-agent string paired with its date strings; asBinder and cancel feed the header's "agent"
 * and "dates".
 */
package o;

import java.util.List;

public abstract class setFingerprintDialogState {

    public abstract String asBinder();

    public abstract List<String> cancel();

    public static setFingerprintDialogState asInterface(String userAgent, List<String> usedDates) {
        return new setAwaitingResult(userAgent, usedDates);
    }

}
