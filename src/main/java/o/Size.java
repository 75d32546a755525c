/*
 * Builds a SchedulerConfig by passing the given setHomeActionContentDescription to
 * SchedulerConfig.asInterface and returning the result.
 */
package o;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class Size {
    static SchedulerConfig create(setHomeActionContentDescription description) {
        return SchedulerConfig.asInterface(description);
    }
}
