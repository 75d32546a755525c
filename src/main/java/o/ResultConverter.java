/*
 * An abstract converter that builds getActionViewStatesKey<S> from an R; preprocessStatus returns
 * its status unchanged unless overridden.
 */
package o;

import com.google.android.gms.common.api.Status;

public abstract class ResultConverter<R extends getExpandedItem, S extends getExpandedItem> {
    public abstract getActionViewStatesKey<S> buildRequest(R r);

    public Status preprocessStatus(Status status) {
        return status;
    }
}
