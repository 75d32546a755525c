/*
 * Wraps an InputStream in a RecyclableBufferedInputStream that draws on an array pool, and marks
 * its start. Each asInterface call resets to that mark, so the same stream can be read again from
 * the beginning. The nested onTransact factory builds one setQueue per stream, sharing its single
 * pool. asBinder calls cancel on the buffered stream, and onTransact calls asBinder on it.
 */
package o;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class setQueue implements setMediaButtonReceiver<InputStream> {
    private final RecyclableBufferedInputStream bufferedStream;

    @Override
    public void asBinder() {
        this.bufferedStream.cancel();
    }

    /**
     * The factory's asInterface() reports InputStream as the handled type, and onTransact wraps
     * each stream it is given.
     */
    public static final class onTransact implements setMediaButtonReceiver.asBinder {
        private final getSessionImplIfCallbackIsSet arrayPool;

        public onTransact(getSessionImplIfCallbackIsSet arrayPool) {
            this.arrayPool = arrayPool;
        }

        @Override
        public Class<InputStream> asInterface() {
            return InputStream.class;
        }

        @Override
        public setMediaButtonReceiver onTransact(Object data) {
            return asInterface((InputStream) data);
        }

        public setMediaButtonReceiver<InputStream> asInterface(InputStream inputStream) {
            return new setQueue(inputStream, this.arrayPool);
        }
    }

    public setQueue(InputStream inputStream, getSessionImplIfCallbackIsSet arrayPool) {
        this.bufferedStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        // Marks the start with a read limit of 5242880 bytes. reset then rewinds to the start,
        // provided no more than that many bytes were read since the mark.
        this.bufferedStream.mark(5242880);
    }

    @Override
    public InputStream asInterface() throws IOException {
        return cancel();
    }

    // Rewinds the stream to the marked start before handing it out again.
    public InputStream cancel() throws IOException {
        this.bufferedStream.reset();
        return this.bufferedStream;
    }

    public void onTransact() {
        this.bufferedStream.asBinder();
    }
}
