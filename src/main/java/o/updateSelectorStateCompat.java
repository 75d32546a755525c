/*
 * Generic holder whose only member is a static default instance.
 */
package o;

public class updateSelectorStateCompat<MessageType extends layoutHorizontal> {
    private static final FitWindowsFrameLayout defaultInstance = FitWindowsFrameLayout.asBinder();
}
