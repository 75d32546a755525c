/*
 * Builds a getContainer from JVM protobuf string table types and a string array, passing the
 * superclass the strings, a set derived from the types' integer list and a conversion of the
 * record list.
 */
package o;

import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;

public final class CLElement extends getContainer {
    private final JvmProtoBuf.StringTableTypes types;

    /**
     * Static because it must run while the super constructor's arguments are evaluated, before the
     * instance exists.
     */
    private static List<JvmProtoBuf.StringTableTypes.Record> toRecords(JvmProtoBuf.StringTableTypes stringTableTypes) {
        List<JvmProtoBuf.StringTableTypes.Record> recordList = stringTableTypes.onTransact();
        displayHash.onTransact(recordList, "types.recordList");
        return recordList;
    }

    public CLElement(JvmProtoBuf.StringTableTypes stringTableTypes, String[] strArr) {
        // toSet runs before toRecords, since Java evaluates arguments left to right.
        super(strArr, toSet(stringTableTypes, strArr), putNumber.asBinder(toRecords(stringTableTypes)));
        this.types = stringTableTypes;
    }

    private static Set toSet(JvmProtoBuf.StringTableTypes stringTableTypes, String[] strArr) {
        displayHash.cancel(stringTableTypes, "types");
        displayHash.cancel(strArr, "strings");
        List<Integer> asInterface = stringTableTypes.asInterface();
        // An empty integer list takes the computeValues result instead of converting the list.
        if (asInterface.isEmpty()) {
            return computeValues.INotificationSideChannel();
        }
        displayHash.onTransact(asInterface, "_init_$lambda$0");
        return createRowCentering.writeTypedObject((Iterable) asInterface);
    }
}
