/*
 * Abstract holder of a flagMapping list. One factory wraps a given list in toInclusive, and the
 * other builds a getCancellationSignalProvider through a chained builder.
 */
package o;

import java.util.List;

public abstract class IdRes {

	public static IdRes INotificationSideChannel(final List<flagMapping> attributes) {
		return new toInclusive(attributes);
	}

	public static getCancellationSignalProvider INotificationSideChannel() {
		return new isAuthenticationFailurePending()
				.asInterface(FractionRes.asBinder_3)
				.asBinder(true).onTransact();
	}

	public abstract List<flagMapping> asBinder();

}
