package o;

import com.google.android.gms.common.internal.Preconditions;

public class getLayoutDimension {
    private final getWrappedTypeArray delegate;

    public getLayoutDimension(getWrappedTypeArray delegate) {
        // The delegate passes through Preconditions.checkNotNull under the label "delegate", and that
        // result is stored.
        this.delegate = Preconditions.checkNotNull(delegate, "delegate");
    }
}
