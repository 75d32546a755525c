/*
 * Holds a package resolver and a class resolver, registers a registerCallbackListener with play
 * when loaded, and forwards strings and throwable snapshots to play.
 */
package o;

public class prepareFromUri {
    static playFromMediaId cancel = new previous();
    static pause INotificationSideChannel = new prepareFromSearch();

    static {
        play.asBinder(new registerCallbackListener());
    }

    public static void onTransact(String str) {
        play.INotificationSideChannel(str);
    }

    public static String asBinder(Throwable th) {
        return play.INotificationSideChannel(new prepare(th));
    }
}
