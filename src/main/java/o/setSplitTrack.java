/*
 * Adapts a zzu list to setSwitchPadding, passing its size and i to the superclass and returning
 * elements by position.
 */
package o;

import com.google.android.gms.internal.play_billing.zzu;

public final class setSplitTrack extends setSwitchPadding {
    private final zzu values;

    public setSplitTrack(zzu list, int i) {
        super(list.size(), i);
        this.values = list;
    }

    @Override // o.setSwitchPadding
    protected final Object onTransact(int i) {
        return this.values.get(i);
    }
}
