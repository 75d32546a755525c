/*
 * Interface that fixes getCanceledFrom's second type parameter to getFingerprintDialogState and
 * adds no members.
 */
package o;

public interface getClientExecutor<T> extends getCanceledFrom<T, getFingerprintDialogState> {
}
