package o;

/**
 * The name passes through unchanged, but every instance gets the same weight.
 */
public final class getOpticalBounds extends ActivityChooserView implements ActivityChooserModel$OnChooseActivityListener<Boolean> {
    public getOpticalBounds(String name, int weight) {
        // The weight argument is not used; a fixed value is passed on instead.
        super(name, 4100000);
    }
}
