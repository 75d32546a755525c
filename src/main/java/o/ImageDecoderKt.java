package o;

/**
 * Two string-to-string conversions defined by each implementation.
 */
public interface ImageDecoderKt {

    public String INotificationSideChannel(String string);

    public String onTransact(String string);

}
