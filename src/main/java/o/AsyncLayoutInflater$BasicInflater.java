package o;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Factory for JSON parsers and writers. The string helpers below are built only on
 * onTransact(OutputStream, Charset).
 */
public abstract class AsyncLayoutInflater$BasicInflater {

    public abstract obtainRequest asInterface(InputStream in);

    public abstract obtainRequest INotificationSideChannel(String value);

    public abstract obtainRequest cancel(InputStream in, Charset charset);

    /** Creates a JSON writer for the given stream and charset. */
    public abstract AsyncLayoutInflater$1 onTransact(OutputStream out, Charset enc);

    /** Returns the pretty JSON text serialization of a given object. */
    public final String asInterface(Object value) {
        return serialize(value, /*prettyPrint=*/ true);
    }

    private String serialize(Object value, boolean prettyPrint) {
        try {
            // Decodes as UTF-8, matching the charset the writer is given in writeToStream.
            return writeToStream(value, prettyPrint).toString("UTF-8");
        } catch (Throwable e) {
            // rethrown unchanged without declaring it
            throw sneakyThrow(e);
        }
    }

    /** Returns the JSON text serialization of a given object. */
    public final String INotificationSideChannel(Object value) {
        return serialize(value, /*prettyPrint=*/ false);
    }

    private ByteArrayOutputStream writeToStream(Object value, boolean prettyPrint) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        AsyncLayoutInflater$1 writer = onTransact(outStream, StandardCharsets.UTF_8);
        if (prettyPrint) {
            // The hook must run before any value is written so that it applies to the whole
            // output.
            writer.INotificationSideChannel();
        }
        writer.onTransact(value);
        // Without the flush, buffered output could be missing from the bytes that are returned.
        writer.flush();
        return outStream;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so checked exceptions leave without being declared. The return
        // type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
