/*
 * Class with a shared INSTANCE that registers itself with SearchView$8 when the class loads;
 * cancel answers requests chosen by an int code.
 */
package o;

public final class getCompoundPaddingRight extends SearchView$8 {
	static final getCompoundPaddingRight INSTANCE;
	private int count;
	private int size;
	private String label = "";

	private getCompoundPaddingRight() {
	}

	@Override // o.SearchView$8
	protected final Object cancel(int i, Object obj, Object obj2) {
		// Codes are shifted down by one. 1 yields the byte 1, 3 builds a result from INSTANCE and
		// an array, 4 a new instance, 5 a new setTextOnInternal, and 6 INSTANCE. Code 2 and any
		// other code yield null.
		int i2 = i - 1;
		if (i2 != 0) {
			if (i2 != 2) {
				if (i2 != 3) {
					if (i2 != 4) {
						if (i2 != 5) {
							return null;
						}
						return INSTANCE;
					}
					return new setTextOnInternal(null);
				}
				return new getCompoundPaddingRight();
			}
			Object[] objArr = {"", "", getCompoundPaddingLeft.INotificationSideChannel, ""};
			return onTransact(INSTANCE, "", objArr);
		}
		return (byte) 1;
	}

	static {
		getCompoundPaddingRight compoundPaddingRight = new getCompoundPaddingRight();
		INSTANCE = compoundPaddingRight;
		// INSTANCE is assigned before this call, so it is already set while registration runs.
		SearchView$8.cancel(getCompoundPaddingRight.class, compoundPaddingRight);
	}
}
