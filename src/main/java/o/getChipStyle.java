/*
 * Static argument and state checks that throw exceptions with descriptive messages.
 */
package o;

import com.google.common.base.Preconditions;

public final class getChipStyle {
	getChipStyle() {
	}

	/**
	 * A null key is reported before a null value, so an entry with both null gives "null key in
	 * entry: null=null".
	 */
	public static void INotificationSideChannel(Object obj, Object obj2) {
		if (obj == null) {
			StringBuilder sb = new StringBuilder("null key in entry: null=");
			sb.append(obj2);
			throw new NullPointerException(sb.toString());
		} else if (obj2 == null) {
			StringBuilder sb2 = new StringBuilder("null value in entry: ");
			sb2.append(obj);
			sb2.append("=null");
			throw new NullPointerException(sb2.toString());
		}
	}

	/**
	 * Returns i unchanged when it is 0 or more. For example, cancel(-2, "size") throws "size
	 * cannot be negative but was: -2".
	 */
	public static int cancel(int i, String str) {
		if (i >= 0) {
			return i;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(str);
		sb.append(" cannot be negative but was: ");
		sb.append(i);
		throw new IllegalArgumentException(sb.toString());
	}

	/**
	 * Throws IllegalStateException through Guava's checkState when z is false.
	 */
	public static void INotificationSideChannel(boolean z) {
		Preconditions.checkState(z, "no calls to next() since the last call to remove()");
	}
}
