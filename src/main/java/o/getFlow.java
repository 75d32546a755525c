/*
 * No-op guideline whose two methods do nothing. The private constructor leaves onTransact as its
 * single shared instance.
 */
package o;

public final class getFlow
        implements guideline
    {
    public static final getFlow onTransact;

    public void asBinder() { }

    @Override
    public void cancel() { }

    private getFlow() { }

    static
        {
        getFlow noopguideline = new getFlow();
        onTransact = noopguideline;
        }
}
