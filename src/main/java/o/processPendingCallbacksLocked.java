/*
 * Implements sendCommand with an asInterface that ignores both strings.
 */
package o;

public class processPendingCallbacksLocked implements sendCommand {
    @Override // o.sendCommand
    public void asInterface(String str, String str2) {
    }
}
