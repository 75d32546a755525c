/*
 * Wraps another readStyleByVersion so that everything it writes passes through a getVersion stream
 * built from the given logger, level and byte limit before reaching the real stream.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class getSlice implements readStyleByVersion {
    private final readStyleByVersion delegate;
    private final Logger logger;
    private final Level level;
    private final int limit;

    public getSlice(
            final readStyleByVersion delegate, final Logger logger, final Level level, final int limit) {
        this.delegate = delegate;
        this.logger = logger;
        this.level = level;
        this.limit = limit;
    }

    @Override // o.readStyleByVersion
    public void INotificationSideChannel(final OutputStream outputStream)
            throws IOException {
        // A fresh wrapper per call, so log output is not shared between writes.
        getVersion loggingOutputStream = new getVersion(outputStream, logger, level, limit);
        try {
            delegate.INotificationSideChannel(loggingOutputStream);
        } finally {
            // In finally, so the object returned by the wrapper is closed even when the delegate
            // throws.
            loggingOutputStream.INotificationSideChannel().close();
        }
        // Runs only when the delegate succeeded, since an exception leaves through the finally
        // block first.
        outputStream.flush();
    }
}
