package o;

import info.briletia.iocipher.File;

import net.dalnevex.client.android.iocipher.media.streamer.IOCipherMediaDataSource;

/**
 * Media source reading an encrypted-store file ({@link IOCipherMediaDataSource}) under the name
 * some screens use.
 */
public class NotificationCompatJellybean extends IOCipherMediaDataSource {
    public NotificationCompatJellybean(File file) {
        super(file);
    }
}
