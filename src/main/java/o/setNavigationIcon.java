/*
 * String-typed variant that passes the source name "mimeType" and the value 4100000 to its
 * superclass.
 */
package o;

public final class setNavigationIcon extends ActivityChooserView$1 implements ActivityChooserModel$OnChooseActivityListener<String> {
    public setNavigationIcon(int id) {
        super("mimeType", 4100000);
    }
}
