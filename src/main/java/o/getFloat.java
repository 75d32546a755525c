/*
 * Holds one measureContentWidth, which Preconditions.checkNotNull rejects at construction if null,
 * and returns it unchanged from cancel().
 */
package o;

import com.google.android.gms.common.internal.Preconditions;

public final class getFloat
{
    private final measureContentWidth value;

    getFloat(measureContentWidth source)
        {
        value = Preconditions.checkNotNull(source);
        }

    public final measureContentWidth cancel()
        {
        return value;
        }
}
