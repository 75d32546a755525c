/*
 * Boolean-typed ActivityChooserView variant that passes the given source and the fixed value
 * 4100000 to its superclass.
 */
package o;

public final class setNavigationContentDescription extends ActivityChooserView implements ActivityChooserModel$OnChooseActivityListener<Boolean> {
    public setNavigationContentDescription(String source, int id) {
        super(source, 4100000);
    }
}
