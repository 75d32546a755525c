/*
 * Immutable value holding a report level before, an optional setCancelled named sinceVersion, and
 * a report level after. Equality and hashing cover all three fields. A shared DEFAULT instance is
 * reached through the static INotificationSideChannel() or the companion onTransact.
 */
package o;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;

public final class getWidgetFrame {
    private final ReportLevel reportLevelBefore;
    private final setCancelled sinceVersion;
    private final ReportLevel reportLevelAfter;
    public static final asInterface onTransact = new asInterface((DefaultConstructorMarker) null);
    /**
     * Mask 6 sets bits 2 and 4, so DEFAULT gets new setCancelled(1, 0) as sinceVersion and STRICT
     * as its after level.
     */
    private static final getWidgetFrame DEFAULT = new getWidgetFrame(ReportLevel.STRICT, (setCancelled) null, (ReportLevel) null, 6, (DefaultConstructorMarker) null);

    public getWidgetFrame(ReportLevel reportLevelBefore, setCancelled sinceVersion, ReportLevel reportLevelAfter) {
        // sinceVersion is not checked here and may be null.
        displayHash.cancel(reportLevelBefore, "reportLevelBefore");
        displayHash.cancel(reportLevelAfter, "reportLevelAfter");
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    public getWidgetFrame(ReportLevel reportLevelBefore, setCancelled sinceVersion, ReportLevel reportLevelAfter, int i, DefaultConstructorMarker marker) {
        // Bit 2 replaces sinceVersion with setCancelled(1, 0), and bit 4 copies the before level
        // into the after slot; for example, mask 4 keeps the given sinceVersion.
        this(reportLevelBefore, (i & 2) != 0 ? new setCancelled(1, 0) : sinceVersion, (i & 4) != 0 ? reportLevelBefore : reportLevelAfter);
    }

    public final ReportLevel cancel() {
        return this.reportLevelBefore;
    }

    public final setCancelled asInterface() {
        return this.sinceVersion;
    }

    public final ReportLevel onTransact() {
        return this.reportLevelAfter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof getWidgetFrame)) {
            return false;
        }
        getWidgetFrame nullabilityAnnotationsStatus = (getWidgetFrame) obj;
        // Report levels are enum constants, so identity comparison is enough; sinceVersion, which
        // may be null, is compared through displayHash.INotificationSideChannel.
        if (this.reportLevelBefore != nullabilityAnnotationsStatus.reportLevelBefore) {
            return false;
        }
        if (!displayHash.INotificationSideChannel(this.sinceVersion, nullabilityAnnotationsStatus.sinceVersion)) {
            return false;
        }
        return this.reportLevelAfter == nullabilityAnnotationsStatus.reportLevelAfter;
    }

    public int hashCode() {
        int iHashCode = this.reportLevelBefore.hashCode() * 31;
        setCancelled setcancelled = this.sinceVersion;
        // A null sinceVersion contributes 0, so this hash stays consistent with equals when that
        // field is null.
        return ((iHashCode + (setcancelled == null ? 0 : setcancelled.hashCode())) * 31) + this.reportLevelAfter.hashCode();
    }

    public String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ")";
    }

    /**
     * Holder exposed as onTransact whose asInterface() returns the shared DEFAULT instance.
     */
    public static final class asInterface {
        private asInterface() {
        }

        public final getWidgetFrame asInterface() {
            return getWidgetFrame.INotificationSideChannel();
        }

        public asInterface(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final getWidgetFrame INotificationSideChannel() {
        return DEFAULT;
    }
}
