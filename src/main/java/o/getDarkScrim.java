package o;

/**
 * The callback that PingbackSender.send hands the PingbackResponse to; the code calls none of its members.
 */
public interface getDarkScrim<T> {
}
