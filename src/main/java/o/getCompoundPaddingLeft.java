/*
 * Singleton onEditorAction, held in INotificationSideChannel, whose cancel accepts only the value
 * 0.
 */
package o;

final class getCompoundPaddingLeft implements onEditorAction {
	static final onEditorAction INotificationSideChannel = new getCompoundPaddingLeft();

	private getCompoundPaddingLeft() {
	}

	@Override // o.onEditorAction
	public final boolean cancel(int i) {
		return i == 0;
	}
}
