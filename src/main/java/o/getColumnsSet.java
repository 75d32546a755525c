/*
 * Throwable helpers. asBinder rethrows any Throwable, checked or not, from a method whose declared
 * return type is RuntimeException. asInterface reports whether a throwable's class or any
 * superclass has the canonical name com.intellij.openapi.progress.ProcessCanceledException.
 */
package o;

public final class getColumnsSet {
	public static final RuntimeException asBinder(Throwable th) {
		try {
			displayHash.cancel(th, "");
			// The throwable is caught at once, so rethrowUnchecked can throw it again without a
			// checked declaration.
			throw th;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public static final boolean asInterface(Throwable th) {
		displayHash.cancel(th, "<this>");
		Class<?> cls = th.getClass();
		// The superclass chain is checked so subclasses also match; the loop stops after Object,
		// whose superclass is null.
		do {
			if (displayHash.INotificationSideChannel(cls.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
				return true;
			}
			cls = cls.getSuperclass();
		} while (cls != null);
		return false;
	}

	// Rethrows any throwable without declaring it as a checked exception.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
		throw (T) th;
	}
}
