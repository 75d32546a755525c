/*
 * Passes setFirstBaselineToTopHeight.zzb to its superclass. The package-level constructor ignores
 * its argument and delegates to the private one.
 */
package o;

public final class setCompoundDrawablesWithIntrinsicBounds extends AppCompatSpinner$Api23Impl {

    private setCompoundDrawablesWithIntrinsicBounds() {
        super(setFirstBaselineToTopHeight.zzb);
    }

    setCompoundDrawablesWithIntrinsicBounds(setCompoundDrawablesRelativeWithIntrinsicBounds bounds) {
        this();
    }
}
