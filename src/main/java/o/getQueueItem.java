/*
 * Copies an InputStream into a File using a buffer borrowed from a getSessionImplIfCallbackIsSet
 * pool, and reports whether the whole copy completed.
 */
package o;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class getQueueItem implements addOnActiveChangeListener<InputStream> {
    private final getSessionImplIfCallbackIsSet byteArrayPool;

    public getQueueItem(getSessionImplIfCallbackIsSet byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override // o.addOnActiveChangeListener
    public boolean INotificationSideChannel(InputStream inputStream, File file, getRemoteControlClient options) {
        // Takes a 65536-byte buffer from the pool. The finally block hands it back on every exit.
        byte[] buffer = this.byteArrayPool.asInterface(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream. Each chunk writes only the count actually
                // read, since the last read usually fills the buffer only partly.
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    // Closes again on every path so the file is released after a failure. Errors
                    // from this close are ignored.
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            this.byteArrayPool.cancel(buffer);
        }
        return success;
    }
}
