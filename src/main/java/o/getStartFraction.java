/*
 * Declares one lookup from a path string to an interpolatePathDataNode.
 */
package o;

public interface getStartFraction {
    interpolatePathDataNode INotificationSideChannel(String path);
}
