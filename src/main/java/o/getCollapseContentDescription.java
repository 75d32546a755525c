/*
 * Holds one measureContentWidth and returns it from cancel. Preconditions.checkNotNull rejects
 * null at construction.
 */
package o;

import com.google.android.gms.common.internal.Preconditions;

public final class getCollapseContentDescription {
	private final measureContentWidth width;

	public getCollapseContentDescription(measureContentWidth value) {
		this.width = Preconditions.checkNotNull(value);
	}

	public final measureContentWidth cancel() {
		return this.width;
	}
}
