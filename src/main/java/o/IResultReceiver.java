/*
 * Generic contract that turns an onSetRepeatMode of Z into one of R, given options.
 */
package o;

public interface IResultReceiver<Z, R> {

	public onSetRepeatMode<R> asBinder(onSetRepeatMode<Z> onSetRepeatMode,
			getRemoteControlClient options);

}
