/*
 * Subclass of isGroupDividerEnabled whose asInterface returns the given Status unchanged as the
 * result.
 */
package o;

import com.google.android.gms.common.api.Status;

public class savePresenterStates extends isGroupDividerEnabled {
    public savePresenterStates(close client) {
        super(client);
    }

    @Override
    protected final getExpandedItem asInterface(Status status) {
        return status;
    }
}
