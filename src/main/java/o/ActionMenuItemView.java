/*
 * Holds static singletons for the "Auth.PROXY_API" entry. The initializer builds serializer and
 * asInterface before INotificationSideChannel, because that changeMenuMode needs both of them.
 */
package o;

public final class ActionMenuItemView {

    public static final changeMenuMode.Default asInterface;

    private static final changeMenuMode.cancel serializer;

    public static final changeMenuMode<updateTextButtonVisibility> INotificationSideChannel;

    public static final getPopup cancel;

    static {
        asInterface = new changeMenuMode.Default<>();
        serializer = new setVerticalOffset();
        INotificationSideChannel = new changeMenuMode<>("Auth.PROXY_API", ActionMenuItemView.serializer, ActionMenuItemView.asInterface);
        cancel = new setImageBitmap();
    }
}
