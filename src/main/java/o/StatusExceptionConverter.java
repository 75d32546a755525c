/*
 * Converts a Google Play services Status into an Exception.
 */
package o;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionConverter {
    Exception toException(Status status);
}
