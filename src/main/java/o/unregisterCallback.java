/*
 * Implements setCaptioningEnabled by turning a path string into a File object; creating the object
 * does not touch the disk.
 */
package o;

import java.io.File;

public class unregisterCallback implements setCaptioningEnabled {
    
    @Override
    public Object asBinder(final String s) {
        return this.INotificationSideChannel(s);
    }
    
    public File INotificationSideChannel(final String pathname) {
        return new File(pathname);
    }
}
