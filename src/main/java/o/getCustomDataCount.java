/*
 * Declares two accessors: one returns a String, one a Position.
 */
package o;

import kotlin.reflect.jvm.internal.impl.incremental.components.Position;

public interface getCustomDataCount {
    String INotificationSideChannel();

    Position asInterface();
}
