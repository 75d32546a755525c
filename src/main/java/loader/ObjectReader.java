package loader;

/**
 * Reader of the serialized key object embedded in the app's code.
 * The hidden serialized key format is absent from this project: every member fails plainly
 * instead of reading anything.
 */
public class ObjectReader {
    public ObjectReader(java.io.ByteArrayInputStream in, java.util.Map types, java.util.Map instances) {
        throw new IllegalStateException("Hidden serialized key format (loader.ObjectReader) is absent from this build");
    }

    public Object readObject() {
        throw new IllegalStateException("Hidden serialized key format (loader.ObjectReader) is absent from this build");
    }
}
