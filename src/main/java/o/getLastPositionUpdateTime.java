/*
 * Puts Bitmap decoding and header inspection behind one interface over three image sources: an
 * InputStream, a ByteBuffer and a ParcelFileDescriptor. Each implementation decodes with
 * BitmapFactory using the caller's options. Each answers cancel() and asBinder() by passing its
 * parser list and source to getStateWithUpdatedPosition. onTransact() lets the stream-backed
 * source act on its provider; the other two do nothing there.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

interface getLastPositionUpdateTime {
    int asBinder() throws IOException;

    Bitmap asBinder(BitmapFactory.Options options);

    ImageHeaderParser.ImageType cancel() throws IOException;

    void onTransact();

    final class asInterface implements getLastPositionUpdateTime {
        private final getSessionImplIfCallbackIsSet pool;
        private final List<ImageHeaderParser> parsers;
        private final setQueue streamProvider;

        asInterface(InputStream inputStream, List<ImageHeaderParser> list, getSessionImplIfCallbackIsSet byteArrayPool) {
            // Pool and parser list pass through onBackPressed.asBinder and the returned values are
            // kept; the ByteBuffer variant stores its arguments as given.
            this.pool = onBackPressed.asBinder(byteArrayPool);
            this.parsers = onBackPressed.asBinder(list);
            // The raw stream is wrapped once in setQueue with the pool, and every read below goes
            // through streamProvider.cancel() rather than the InputStream itself.
            this.streamProvider = new setQueue(inputStream, byteArrayPool);
        }

        public Bitmap asBinder(BitmapFactory.Options options) {
            // BitmapFactory.decodeStream returns null when the data cannot be decoded, so callers
            // can receive null here.
            return BitmapFactory.decodeStream(this.streamProvider.cancel(), null, options);
        }

        public ImageHeaderParser.ImageType cancel() throws IOException {
            return getStateWithUpdatedPosition.onTransact(this.parsers, this.streamProvider.cancel(), this.pool);
        }

        public int asBinder() throws IOException {
            return getStateWithUpdatedPosition.asBinder(this.parsers, this.streamProvider.cancel(), this.pool);
        }

        public void onTransact() {
            this.streamProvider.onTransact();
        }
    }

    final class cancel implements getLastPositionUpdateTime {
        private final ByteBuffer buffer;
        private final List<ImageHeaderParser> parsers;
        private final getSessionImplIfCallbackIsSet byteArrayPool;

        cancel(ByteBuffer byteBuffer, List<ImageHeaderParser> list, getSessionImplIfCallbackIsSet arrayPool) {
            this.buffer = byteBuffer;
            this.parsers = list;
            this.byteArrayPool = arrayPool;
        }

        public Bitmap asBinder(BitmapFactory.Options options) {
            return BitmapFactory.decodeStream(asInterface(), null, options);
        }

        public ImageHeaderParser.ImageType cancel() throws IOException {
            // The image type is looked up here without the array pool, while the int query below
            // still passes it.
            return getStateWithUpdatedPosition.INotificationSideChannel(this.parsers, getLastCustomNonConfigurationInstance.INotificationSideChannel(this.buffer));
        }

        public int asBinder() throws IOException {
            return getStateWithUpdatedPosition.asBinder(this.parsers, getLastCustomNonConfigurationInstance.INotificationSideChannel(this.buffer), this.byteArrayPool);
        }

        private InputStream asInterface() {
            // Each decode builds its stream from what
            // getLastCustomNonConfigurationInstance.INotificationSideChannel returns for the
            // buffer at that call, not from the stored buffer directly.
            return getLastCustomNonConfigurationInstance.asInterface(getLastCustomNonConfigurationInstance.INotificationSideChannel(this.buffer));
        }

        public void onTransact() {
        }
    }

    final class onTransact implements getLastPositionUpdateTime {
        private final getSessionImplIfCallbackIsSet pool;
        private final List<ImageHeaderParser> parsers;
        private final ParcelFileDescriptorRewinder rewinder;

        onTransact(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> list, getSessionImplIfCallbackIsSet pool) {
            this.pool = onBackPressed.asBinder(pool);
            this.parsers = onBackPressed.asBinder(list);
            // The descriptor is wrapped in Glide's ParcelFileDescriptorRewinder, and each decode
            // asks rewinder.cancel() for the descriptor before reading its FileDescriptor.
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        public Bitmap asBinder(BitmapFactory.Options options) {
            return BitmapFactory.decodeFileDescriptor(this.rewinder.cancel().getFileDescriptor(), null, options);
        }

        public ImageHeaderParser.ImageType cancel() throws IOException {
            // Both header queries hand the rewinder itself, not a stream, to
            // getStateWithUpdatedPosition along with the parsers and pool.
            return getStateWithUpdatedPosition.INotificationSideChannel(this.parsers, this.rewinder, this.pool);
        }

        public int asBinder() throws IOException {
            return getStateWithUpdatedPosition.asInterface(this.parsers, this.rewinder, this.pool);
        }

        public void onTransact() {
        }
    }
}
