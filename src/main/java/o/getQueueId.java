/*
 * Adapts string models to a Uri-keyed onVolumeChanged loader. Each string is turned into a Uri
 * and, when the wrapped loader accepts it, the request is forwarded with the same width, height
 * and options. The three nested onActiveChanged factories build instances whose wrapped loader
 * comes from command.asBinder. Each takes Uri input and produces InputStream, AssetFileDescriptor
 * or ParcelFileDescriptor output.
 */
package o;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class getQueueId<Data> implements onVolumeChanged {
    /**
     * Does the actual loading. This class only converts the model to a Uri and forwards the
     * request.
     */
    private final onVolumeChanged<Uri, Data> uriLoader;

    private static Uri fileToUri(String str) {
        return Uri.fromFile(new File(str));
    }

    @Override // o.onVolumeChanged
    public boolean INotificationSideChannel(Object model) {
        return cancel((String) model);
    }

    @Override // o.onVolumeChanged
    public onVolumeChanged.onTransact asInterface(Object model, int i, int i2, getRemoteControlClient options) {
        return cancel((String) model, i, i2, options);
    }

    public onVolumeChanged.onTransact<Data> cancel(String str, int i, int i2, getRemoteControlClient options) {
        Uri uri = toUri(str);
        // A null result, from an empty string or from a Uri the wrapped loader rejects, means this
        // loader cannot serve the model.
        if (uri == null || !this.uriLoader.INotificationSideChannel(uri)) {
            return null;
        }
        return this.uriLoader.asInterface(uri, i, i2, options);
    }

    public boolean cancel(String str) {
        // Accepts every string, so the real check happens only in the forwarding method above.
        return true;
    }

    public static class asInterface implements onActiveChanged<String, InputStream> {
        @Override // o.onActiveChanged
        public onVolumeChanged<String, InputStream> onTransact(MediaSessionCompat$MediaSessionImplBase$Command command) {
            return new getQueueId(command.asBinder(Uri.class, InputStream.class));
        }

        @Override // o.onActiveChanged
        public void onTransact() {
        }
    }

    public getQueueId(onVolumeChanged<Uri, Data> onvolumechanged) {
        this.uriLoader = onvolumechanged;
    }

    private static Uri toUri(String str) {
        Uri parse;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.charAt(0) == '/') {
            parse = fileToUri(str);
        } else {
            parse = Uri.parse(str);
            if (parse.getScheme() == null) {
                parse = fileToUri(str);
            }
        }
        return parse;
    }

    public static final class asBinder implements onActiveChanged<String, AssetFileDescriptor> {
        @Override // o.onActiveChanged
        public onVolumeChanged<String, AssetFileDescriptor> onTransact(MediaSessionCompat$MediaSessionImplBase$Command command) {
            return new getQueueId(command.asBinder(Uri.class, AssetFileDescriptor.class));
        }

        @Override // o.onActiveChanged
        public void onTransact() {
        }
    }

    public static class cancel implements onActiveChanged<String, ParcelFileDescriptor> {
        @Override // o.onActiveChanged
        public onVolumeChanged<String, ParcelFileDescriptor> onTransact(MediaSessionCompat$MediaSessionImplBase$Command command) {
            return new getQueueId(command.asBinder(Uri.class, ParcelFileDescriptor.class));
        }

        @Override // o.onActiveChanged
        public void onTransact() {
        }
    }
}
