/*
 * Copies an http or https resource into a caller-set file on the calling thread, reporting start,
 * progress, completion or failure to a listener. Callers build with INotificationSideChannel(url),
 * set the target with asInterface(name, file), then call onTransact(listener), which blocks until
 * the copy ends. Stopping works across threads: asInterface(id) marks the id in a shared set that
 * the copy loop checks on each chunk.
 */
package o;

import android.content.Context;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The updater's downloader for http(s) addresses (getUriForFile): names the package after its address, downloads
 * it under an id on the calling thread, tells a listener the id, the progress and the end, and stops by id.
 */
public class allowIdentifier {

    /** What a download tells its listener. */
    public interface Listener {
        void onStarted(int id);

        void onProgress(int percent);

        void onCompleted();

        void onFailed(Exception e);
    }

    /**
     * Ids start at 1 and are shared by all instances; getAndIncrement gives each download a
     * distinct number even from parallel threads.
     */
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Set<Integer> stopped = ConcurrentHashMap.newKeySet();

    private final String url;
    private File file;

    private allowIdentifier(String url) {
        this.url = url;
    }

    /** Whether this downloader takes the address. */
    public static boolean asInterface(Context context, String url) {
        return URLUtil.isNetworkUrl(url);
    }

    public static allowIdentifier INotificationSideChannel(String url) {
        return new allowIdentifier(url);
    }

    /** The name the package is saved under. */
    public String onTransact(Context context, String url) {
        return URLUtil.guessFileName(url, null, null);
    }

    public allowIdentifier INotificationSideChannel(Context context) {
        return this;
    }

    /** Stops the download with the id. */
    public void asInterface(int id) {
        stopped.add(id);
    }

    /** Sets the file the package is saved to. */
    public allowIdentifier asInterface(String fileName, File file) {
        this.file = file;
        return this;
    }

    /** Downloads the package into the file. */
    public void onTransact(Listener listener) {
        int id = nextId.getAndIncrement();
        listener.onStarted(id);
        try {
            URLConnection connection = new java.net.URL(url).openConnection();
            // getContentLength gives -1 when the server sends no length, and progress is then
            // never reported.
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // remove both checks and clears the mark, so a stop is consumed once; it is
                    // checked after each read, before that chunk is written.
                    if (stopped.remove(id)) {
                        throw new CancellationException(url);
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Example: 4096 of 16384 bytes done gives 4096 * 100 / 16384 = 25;
                        // multiplying in long before dividing keeps the percentage exact.
                        listener.onProgress((int) (done * 100 / total));
                    }
                }
            }
            listener.onCompleted();
        } catch (Exception e) {
            // Every failure, a stop included, removes the partly written file before the listener
            // hears of it.
            file.delete();
            listener.onFailed(e);
        }
    }
}
