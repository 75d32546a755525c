/*
 * Makes list values read-only before the base class finalizes the map.
 */
package o;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class setCompoundDrawableTintList extends setTextLocales {

    setCompoundDrawableTintList(int size) {
        super(size, null);
    }

    public final void asInterface() {
        // Wrap list values in unmodifiable lists before the map is made immutable
        if (!this.INotificationSideChannel()) {
            // The first cancel() entries are reached by index. Entries past them are then walked
            // through the onTransact() iterable.
            for(int i = 0; i < this.cancel(); ++i) {
                Map.Entry entry = this.INotificationSideChannel(i);
                // Only entries whose key's asInterface() is true hold List values, so only those
                // values are wrapped.
                if (((setPopupBackgroundResource)entry.getKey()).asInterface()) {
                    entry.setValue(Collections.unmodifiableList((List)entry.getValue()));
                }
            }

            Iterator overflow = this.onTransact().iterator();

            while(overflow.hasNext()) {
                Map.Entry entry = (Map.Entry)overflow.next();
                if (((setPopupBackgroundResource)entry.getKey()).asInterface()) {
                    entry.setValue(Collections.unmodifiableList((List)entry.getValue()));
                }
            }
        }

        // This runs whether or not the wrapping was skipped, so the base class step always
        // happens.
        super.asInterface();
    }
}
