/*
 * Writes one data object as JSON to a stream, declaring application/json; charset=UTF-8 to its
 * superclass. The writer comes from the stored factory with the charset from cancel().
 */
package o;

import java.io.OutputStream;

public class AsyncLayoutInflater extends getIOThreadExecutor {

    private final Object data;

    private final AsyncLayoutInflater$BasicInflater jsonFactory;

    private String callback;

    public AsyncLayoutInflater(AsyncLayoutInflater$BasicInflater jsonFactory, Object data) {
        super("application/json; charset=UTF-8");
        this.jsonFactory = getSupportedVersions.onTransact(jsonFactory);
        this.data = getSupportedVersions.onTransact(data);
    }

    /**
     * With a callback set, data becomes the value of a single field named by it, giving {callback:
     * data}; otherwise it is written bare. flush pushes buffered output to the stream.
     */
    @Override
    public void INotificationSideChannel(OutputStream outputStream) {
        AsyncLayoutInflater$1 generator = jsonFactory.onTransact(outputStream, cancel());
        String callback = this.callback;
        if (callback != null) {
            generator.INotificationSideChannel$Default();
            generator.cancel(callback);
        }
        generator.onTransact(data);
        if (callback != null) {
            generator.onTransact();
        }
        generator.flush();
    }

    public AsyncLayoutInflater onTransact(String callback) {
        this.callback = callback;
        return this;
    }
}
