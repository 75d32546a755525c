/*
 * Subclass of getContentInsetRight that only passes its updateVoiceButton to the parent
 * constructor.
 */
package o;

public class getCollapseIcon extends getContentInsetRight {
	public getCollapseIcon(updateVoiceButton button) {
		super(button);
	}
}
