package o;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens an HTTP connection for an URL.
 */
public interface ConnectionOpener {

    /**
     * Opens and returns an {@link HttpURLConnection} object linked with the {@link URL}.
     * The instance may or may not be already connected.
     */
    HttpURLConnection onTransact(URL url) throws IOException;
}
