/*
 * Generic contract keyed by setWavePeriod: returns a T or strings, accepts a calcStagger with a
 * key, and produces a calcStagger from one value or a collection.
 */
package o;

import java.util.Collection;

public interface StopLogicEngine<T> {

    T onTransact(setWavePeriod key);

    void onTransact(calcStagger type, setWavePeriod key);

    String cancel(setWavePeriod key);

    String INotificationSideChannel(setWavePeriod key);

    calcStagger INotificationSideChannel(Collection<calcStagger> collection);

    calcStagger onTransact(calcStagger value);
}
