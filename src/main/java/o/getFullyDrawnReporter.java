/*
 * Wraps another InputStream, forwards every call to it, and remembers the last IOException thrown
 * by any read or skip, which asInterface returns. Instances are recycled. The static
 * INotificationSideChannel takes one from a shared queue, or makes a new one, and attaches the
 * stream. The instance method of the same name detaches the stream and returns the wrapper to the
 * queue. Access to the queue is guarded by locking on it. After release the wrapper has no stream,
 * so it must not be used until it is acquired again.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class getFullyDrawnReporter extends InputStream {
    private static final Queue<getFullyDrawnReporter> POOL = onActivityResult.onTransact(0);
    /**
     * Stays set after later successful reads, and only release clears it.
     */
    private IOException exception;
    private InputStream in;


    public static getFullyDrawnReporter INotificationSideChannel(InputStream in)
        {
        getFullyDrawnReporter instance;
        synchronized (POOL)
            {
            instance = POOL.poll();
            }
        if (instance == null)
            {
            instance = new getFullyDrawnReporter();
            }
        // A reused instance arrives with its exception already null, because release clears it
        // before offering the instance back.
        instance.setStream(in);
        return instance;
        }

    getFullyDrawnReporter()
        {
        }

    void setStream(InputStream in)
        {
        this.in = in;
        }


    public int available()
        throws IOException
        {
        // available, close, mark and reset forward without recording exceptions, so failures there
        // do not show up in asInterface.
        return in.available();
        }

    public void close()
        throws IOException
        {
        in.close();
        }

    public void mark(int readlimit)
        {
        in.mark(readlimit);
        }

    public boolean markSupported()
        {
        return in.markSupported();
        }

    public int read()
        throws IOException
        {
        int value;
        try
            {
            value = in.read();
            }
        catch (IOException e)
            {
            exception = e;
            // The exception is rethrown after being recorded, so callers still see it directly.
            throw e;
            }
        return value;
        }

    public int read(byte abyte0[])
        throws IOException
        {
        int value;
        try
            {
            value = in.read(abyte0);
            }
        catch (IOException e)
            {
            exception = e;
            throw e;
            }
        return value;
        }

    public int read(byte abyte0[], int offset, int byteCount)
        throws IOException
        {
        int value;
        try
            {
            value = in.read(abyte0, offset, byteCount);
            }
        catch (IOException e)
            {
            exception = e;
            throw e;
            }
        return value;
        }

    public void reset()
        throws IOException
        {
        synchronized (this)
            {
            in.reset();
            }
        }

    public long skip(long byteCount)
        throws IOException
        {
        long value;
        try
            {
            value = in.skip(byteCount);
            }
        catch (IOException e)
            {
            exception = e;
            throw e;
            }
        return value;
        }

    public IOException asInterface()
        {
        return exception;
        }

    public void INotificationSideChannel()
        {
        // Clearing in before pooling drops the reference to the wrapped stream. The stream is not
        // closed here.
        exception = null;
        in = null;
        synchronized (POOL)
            {
            POOL.offer(this);
            return;
            }
        }
}
