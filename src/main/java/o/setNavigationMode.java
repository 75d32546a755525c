/*
 * Implements setHomeActionContentDescription's onTransact as the wall-clock time in milliseconds
 * since the epoch.
 */
package o;

public class setNavigationMode implements setHomeActionContentDescription {
    @Override
    public long onTransact() {
        return System.currentTimeMillis();
    }
}
