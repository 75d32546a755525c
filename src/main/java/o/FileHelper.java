/*
 * Routes file existence checks, length lookups and File creation through overridable instance
 * methods.
 */
package o;

import java.io.File;

class FileHelper
{
    public boolean exists(final File file) {
        return file.exists();
    }
    
    public long length(final File t) {
        return t.length();
    }
    
    public File newFile(final String s) {
        return new File(s);
    }
}
