package o;

import info.briletia.iocipher.File;

import net.dalnevex.client.android.iocipher.media.streamer.HttpMediaStreamer;

/**
 * Local HTTP streamer of an encrypted-store file ({@link HttpMediaStreamer}) under the name some
 * screens use; {@link #cancel()} stops it.
 */
public class NotificationCompatExtras extends HttpMediaStreamer {
    public NotificationCompatExtras(File fileStream, String mimeType) {
        super(fileStream, mimeType);
    }

    public void cancel() {
        destroy();
    }
}
