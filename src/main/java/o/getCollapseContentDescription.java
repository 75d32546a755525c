package o;

public final class getCollapseContentDescription {
	private final measureContentWidth width;

	public getCollapseContentDescription(measureContentWidth value) {
		this.width = initTitle.asInterface(value);
	}

	public final measureContentWidth cancel() {
		return this.width;
	}
}
