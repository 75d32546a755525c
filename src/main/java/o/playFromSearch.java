/*
 * Declares three ways to turn a stack trace element into a string, one of them taking two boolean
 * flags.
 */
package o;

public interface playFromSearch {
    String INotificationSideChannel(StackTraceElement element);

    String asInterface(StackTraceElement element);

    String asInterface(StackTraceElement element, boolean firstFlag, boolean secondFlag);
}
