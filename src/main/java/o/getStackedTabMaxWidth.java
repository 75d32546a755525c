/*
 * Sets the retry policy for loads: how many attempts a data type gets, and how long to wait before
 * retrying after an error. Some error kinds return a fixed sentinel instead of a delay.
 */
package o;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

public class getStackedTabMaxWidth implements ActionMode {
    private final int minLoadableRetryCount;
    public getStackedTabMaxWidth() {
        // -1 means no fixed count, so cancel chooses one by data type.
        this(-1);
    }

    public getStackedTabMaxWidth(int minLoadableRetryCount) {
        this.minLoadableRetryCount = minLoadableRetryCount;
    }

    @Override
    public int cancel(int dataType) {
        // With the default, data type 7 gets 6 and any other type 3; a value passed to the
        // constructor overrides both.
        int minLoadableRetryCount =
                this.minLoadableRetryCount == -1
                        ? (dataType == 7 ? 6 : 3)
                        : this.minLoadableRetryCount;
        return minLoadableRetryCount;
    }

    @Override
    public long asBinder(ActionMode.INotificationSideChannel loadErrorInfo) {
        IOException exception = loadErrorInfo.INotificationSideChannel;
        // Parser, missing-file, cleartext-refused and unexpected-loader errors, and those
        // DataSourceException.asInterface accepts, return -9223372036854775807L. Otherwise the
        // delay is (asBinder - 1) * 1000 capped at 5000: a count of 1 gives 0, 3 gives 2000 and 10
        // gives 9000, capped to 5000.
        return exception instanceof ParserException
                || exception instanceof FileNotFoundException
                || exception instanceof HttpDataSource.CleartextNotPermittedException
                || exception instanceof Loader.UnexpectedLoaderException
                || DataSourceException.asInterface(exception)
                ? -9223372036854775807L
                : Math.min((loadErrorInfo.asBinder - 1) * 1000, 5000);
    }
}
