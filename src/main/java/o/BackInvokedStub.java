/*
 * Stub type built from an original type variable and a flag, carrying a constructor object and
 * caching a properties value read from the original at construction.
 */
package o;

public final class BackInvokedStub extends map implements getHorizontalGap
{

	private final Transition$$ExternalSyntheticLambda3 factory;

	private final parseMotionProperties props;

	/**
	 * Both references go through displayHash.cancel with their parameter names before the
	 * superclass constructor runs.
	 */
	public BackInvokedStub(final containsCustom originalTypeVariable, final boolean b, final Transition$$ExternalSyntheticLambda3 constructor) {
		displayHash.cancel(originalTypeVariable, "originalTypeVariable");
		displayHash.cancel(constructor, "constructor");
		super(originalTypeVariable, b);
		this.factory = constructor;
		this.props = originalTypeVariable.A_().INotificationSideChannel().asBinder();
	}

	@Override
	public Transition$$ExternalSyntheticLambda3 INotificationSideChannel$Stub$Proxy() {
		return this.factory;
	}

	@Override
	public map asBinder(final boolean b) {
		// Makes a new stub that keeps the original and constructor but takes the given flag,
		// leaving this one as it was.
		return new BackInvokedStub(INotificationSideChannel$Default(), b, INotificationSideChannel$Stub$Proxy());
	}

	@Override
	public parseMotionProperties asBinder() {
		return this.props;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Stub (BI): ");
		sb.append(INotificationSideChannel$Default());
		// A question mark is added only when the inherited flag check returns true.
		sb.append(INotificationSideChannel() ? "?" : "");
		return sb.toString();
	}
}
