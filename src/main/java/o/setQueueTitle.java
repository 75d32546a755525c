/*
 * Opens a content Uri read-only as a ParcelFileDescriptor through a ContentResolver, and closes it
 * again. The overridden asInterface(Uri, ContentResolver) and onTransact(Object) route to the
 * protected open and close methods. INotificationSideChannel() names ParcelFileDescriptor as the
 * result type.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class setQueueTitle extends MediaSessionCompat$1 {
    @Override
    protected Object asInterface(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        return onTransact(uri, contentResolver);
    }

    @Override
    protected void onTransact(Object data) throws IOException {
        // data must be the ParcelFileDescriptor produced by onTransact(Uri, ContentResolver), or
        // the cast fails.
        cancel((ParcelFileDescriptor) data);
    }

    public setQueueTitle(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    protected ParcelFileDescriptor onTransact(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Mode "r" opens read-only. A null result is turned into FileNotFoundException naming the
        // uri, so every open failure reaches callers as that exception type.
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            // Only the underlying descriptor is returned; the start offset and length held by the
            // AssetFileDescriptor are not passed on.
            return openAssetFileDescriptor.getParcelFileDescriptor();
        }
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }

    protected void cancel(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        parcelFileDescriptor.close();
    }

    @Override
    public Class<ParcelFileDescriptor> INotificationSideChannel() {
        return ParcelFileDescriptor.class;
    }
}
