/*
 * Wraps a list of protobuf version requirements. Companion.fromTable returns the shared EMPTY
 * instance when the table's asBinder() gives 0 and otherwise wraps the table's requirement list,
 * so callers get one immutable holder per table.
 */
package o;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class CLArray {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared instance built once at class load and handed out for every table whose asBinder() is
     * 0, so no new object is made in that case.
     */
    private static final CLArray EMPTY = new CLArray(createRowCentering.INotificationSideChannel());
    private final List<ProtoBuf.VersionRequirement> requirements;

    public static final CLArray empty() {
        return EMPTY;
    }

    private CLArray(List<ProtoBuf.VersionRequirement> list) {
        this.requirements = list;
    }

    /**
     * The marker argument is ignored; this overload lets the companion reach the private
     * constructor.
     */
    public CLArray(List list, DefaultConstructorMarker marker) {
        this(list);
    }

    public static final class Companion {
        private Companion() {
        }

        public final CLArray empty() {
            return CLArray.empty();
        }

        public final CLArray fromTable(ProtoBuf.VersionRequirementTable versionRequirementTable) {
            displayHash.cancel(versionRequirementTable, "table");
            // Returns before reading the requirement list, so such tables never allocate a new
            // CLArray.
            if (versionRequirementTable.asBinder() == 0) {
                return empty();
            }
            List<ProtoBuf.VersionRequirement> list = versionRequirementTable.INotificationSideChannel();
            displayHash.onTransact(list, "table.requirementList");
            return new CLArray(list, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
