/*
 * Wraps a multipart HTTP entity so that writing its body reports progress to an optional listener.
 * writeTo puts a counting filter around the caller's stream. The filter forwards bytes before it
 * counts them, so any count a listener sees has already been handed to the underlying stream. The
 * listener gets the running byte count and the content length read when writing began.
 */
package net.dalnevex.client.android.extra;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class MultiPartEntityWithProgress extends MultipartEntity {

    private final ProgressListener listener;

    public MultiPartEntityWithProgress()
    {
        listener = null;
    }

    public MultiPartEntityWithProgress(ProgressListener progressListener)
    {
        listener = progressListener;
    }

    public MultiPartEntityWithProgress(final HttpMultipartMode mode, ProgressListener progressListener)
    {
        super(mode);
        listener = progressListener;
    }

    public MultiPartEntityWithProgress(final HttpMultipartMode mode, final String boundary, final Charset charset, ProgressListener progressListener)
    {
        super(mode, boundary, charset);
        listener = progressListener;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException
    {
        // The total is read once per write-out, so every report from one call to writeTo carries
        // the same total.
        super.writeTo(new CountingOutputStream(outstream, listener, getContentLength()));
    }

    public static class CountingOutputStream
        extends FilterOutputStream
    {

        private final ProgressListener listener;
        private long transferred;
        private long total;

        public CountingOutputStream(final OutputStream out, final ProgressListener listener, long total)
        {
            super(out);
            this.listener = listener;
            this.transferred = 0;
            this.total = total;
        }

        /**
         * Overriding the array form forwards the whole slice in one call instead of
         * FilterOutputStream's default of one write(int) per byte. If the write throws, the count
         * and the listener are left unchanged.
         */
        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException
        {
            out.write(buffer, offset, length);
            transferred += length;
            if (listener != null)
                listener.transferred(transferred, total);
        }

        @Override
        public void write(int b) throws IOException
        {
            out.write(b);
            transferred++;
            if (listener != null)
                listener.transferred(transferred, total);
        }
    }

    public interface ProgressListener
    {

        /**
         * transfered is cumulative: writes of 100 bytes and then 50 bytes report 100 and then 150,
         * each with the same total.
         */
        void transferred(long transfered, long total);
    }

}
