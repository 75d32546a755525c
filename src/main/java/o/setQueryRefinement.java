package o;

import com.google.android.gms.internal.play_billing.zzba;

import java.util.List;

/**
 * Declares a field writer in which each method takes a field number, then one of these: a scalar,
 * a String, a zzba value, a message object paired with a setActivityChooserPolicyIfNeeded schema,
 * or a list. Most list methods also take a boolean named packed. Method names do not follow value
 * types: six methods take (int, int) and five take (int, long). Each is told apart only by its
 * name, so a caller must pick the exact method and cannot rely on overload resolution.
 */
interface setQueryRefinement {
    /**
     * This overload and the List<Long> one below take no packed flag, unlike the other list
     * writers.
     */
    void INotificationSideChannel(int fieldNumber, long value);

    void INotificationSideChannel(int fieldNumber, List<Long> list);

    /**
     * Takes a raw List, so the element type is not checked at compile time; callers must pass the
     * type the implementation expects.
     */
    void INotificationSideChannel(int fieldNumber, List list, boolean packed);

    void INotificationSideChannel$Default(int fieldNumber, List<Integer> list, boolean packed);

    void INotificationSideChannel$Stub(int fieldNumber, List<Boolean> list, boolean packed);

    void INotificationSideChannel$Stub$Proxy(int fieldNumber, List<String> list, boolean packed);

    void INotificationSideChannel$Stub(int fieldNumber, int value);

    @Deprecated
    void cancel(int fieldNumber, Object value, setActivityChooserPolicyIfNeeded schema);

    /**
     * This deprecated method, like onTransact(int), takes only a field number and no value.
     */
    @Deprecated
    void cancel(int fieldNumber);

    void cancel(int fieldNumber, List list, boolean packed);

    void cancel(int fieldNumber, float value);

    void cancel(int fieldNumber, int value);

    void cancel(int fieldNumber, long value);

    void _access$000(int fieldNumber, List<Boolean> list, boolean packed);

    void _access$100(int fieldNumber, List<String> list, boolean packed);

    void readTypedObject(int fieldNumber, List<Integer> list, boolean packed);

    @Deprecated
    void onTransact(int fieldNumber);

    void onTransact(int fieldNumber, long value);

    void onTransact(int fieldNumber, int value);

    void onTransact(int fieldNumber, List<Integer> list, boolean packed);

    void notify(int fieldNumber, List list, boolean packed);

    void cancelAll(int fieldNumber, List<Long> list, boolean packed);

    void getInterfaceDescriptor(int fieldNumber, List<Float> list, boolean packed);

    void asInterface(int fieldNumber, List<Long> list, boolean packed);

    /**
     * The only other list writer without a packed flag, and its List is raw.
     */
    void asBinder(int fieldNumber, List list);

    void asInterface(int fieldNumber, int value);

    void asInterface(int fieldNumber, boolean value);

    void asInterface(int fieldNumber, long value);

    void asBinder(int fieldNumber, zzba value);

    void asBinder(int fieldNumber, int value);

    void asBinder(int fieldNumber, double value);

    void asBinder(int fieldNumber, long value);

    void asBinder(int fieldNumber, List list, boolean packed);

    void INotificationSideChannel(int fieldNumber, int value);

    void asBinder(int fieldNumber, String value);

    /**
     * The non-deprecated form of cancel(int, Object, setActivityChooserPolicyIfNeeded), writing a
     * message object with the schema that handles it.
     */
    void asInterface(int fieldNumber, Object value, setActivityChooserPolicyIfNeeded schema);
}
