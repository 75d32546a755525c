/*
 * Implements getSearchViewTextMinWidthDp; none of its three methods returns a value, and each one
 * throws.
 */
package o;

final class getColumnString implements getSearchViewTextMinWidthDp {
	@Override // o.getSearchViewTextMinWidthDp
	public final boolean asInterface() {
		throw null;
	}

	@Override // o.getSearchViewTextMinWidthDp
	public final setSearchView asBinder() {
		throw null;
	}

	@Override // o.getSearchViewTextMinWidthDp
	public final int onTransact() {
		throw null;
	}
}
