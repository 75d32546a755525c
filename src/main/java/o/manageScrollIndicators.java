/*
 * Declares operations on long values, including a float from two longs.
 */
package o;

public interface manageScrollIndicators {
    void asBinder();

    float asBinder(long first, long second);

    long cancel();

    void cancel(long value);

    void onTransact(setupCustomContent.Stub stub);
}
