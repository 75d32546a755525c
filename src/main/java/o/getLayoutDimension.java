package o;

public class getLayoutDimension {
    private final getWrappedTypeArray delegate;

    public getLayoutDimension(getWrappedTypeArray delegate) {
        // The delegate passes through initTitle.asBinder under the label "delegate", and that
        // result is stored.
        this.delegate = initTitle.asBinder(delegate, "delegate");
    }
}
