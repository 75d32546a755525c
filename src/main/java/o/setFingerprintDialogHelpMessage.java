/*
 * Marker interface with no members; a set of these gates cancel().
 */
package o;

public interface setFingerprintDialogHelpMessage {
}
