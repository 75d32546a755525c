/*
 * Abstract description of a readable resource: subclasses report name, description, MIME type,
 * URL, length and type, open its content as an InputStream, and answer indexed getHeader and
 * getName lookups alongside getCount.
 */
package o;

import java.io.InputStream;

public abstract class ResourceSource {

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getMimeType();

    /**
     * Does nothing by default, so subclasses holding resources must override it.
     */
    public void close() {
    }

    public abstract String getUrl();

    public abstract int getCount();

    public abstract InputStream openStream();

    public abstract long getLength();

    public abstract String getHeader(int index);

    public abstract String getName(int index);

    public abstract int getType();
}
