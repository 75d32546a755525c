/*
 * Immutable value holding ten flags and three per-variance substitutes of its own type, built
 * through a bitmask constructor that fills in defaults. The shared constants are combinations made
 * that way, and several point at INotificationSideChannel as their substitute. cancel(Variance,
 * boolean) picks the substitute for a variance position, and INotificationSideChannel$Stub$Proxy
 * derives a copy with two flags changed.
 */
package o;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class StopLogicEngine$Decelerate {
    /**
     * Holds an instance of the nested cancel class, made through its marker constructor.
     */
    public static final cancel asBinder = new cancel(null);
    /**
     * Mask 1023 sets all ten bits, so every argument is replaced: nullable, definitelyNotNull and
     * markedNullable become true, the other flags false and all substitutes null. The no-argument
     * constructor yields the same values.
     */
    public static final StopLogicEngine$Decelerate INotificationSideChannel = new StopLogicEngine$Decelerate(false, false, false, false, false, null, false, null, null, false, 1023, null);
    /**
     * Mask 511 defaults every field except enhanced, so this matches INotificationSideChannel but
     * with enhanced true.
     */
    public static final StopLogicEngine$Decelerate cancelAll = new StopLogicEngine$Decelerate(false, false, false, false, false, null, false, null, null, true, 511, null);
    public static final StopLogicEngine$Decelerate INotificationSideChannel$Stub = new StopLogicEngine$Decelerate(false, true, false, false, false, null, false, null, null, false, 1021, null);
    /**
     * Mask 988 leaves bits 1, 2 and 0x20 clear, so nullable and definitelyNotNull stay false and
     * outVariance stays INotificationSideChannel. Bits 0x80 and 0x100 then copy that value into
     * inVariance and invariant, and markedNullable defaults to true.
     */
    public static final StopLogicEngine$Decelerate cancel = new StopLogicEngine$Decelerate(false, false, false, false, false, StopLogicEngine$Decelerate.INotificationSideChannel, false, null, null, false, 988, null);
    public static final StopLogicEngine$Decelerate asInterface = new StopLogicEngine$Decelerate(false, false, false, false, false, StopLogicEngine$Decelerate.cancelAll, false, null, null, true, 476, null);
    public static final StopLogicEngine$Decelerate onTransact_3 = new StopLogicEngine$Decelerate(false, true, false, false, false, StopLogicEngine$Decelerate.INotificationSideChannel, false, null, null, false, 988, null);
    public static final StopLogicEngine$Decelerate notify = new StopLogicEngine$Decelerate(false, false, false, true, false, StopLogicEngine$Decelerate.INotificationSideChannel, false, null, null, false, 983, null);
    public static final StopLogicEngine$Decelerate INotificationSideChannel$Default = new StopLogicEngine$Decelerate(false, false, false, true, false, StopLogicEngine$Decelerate.INotificationSideChannel, false, null, null, false, 919, null);
    public static final StopLogicEngine$Decelerate INotificationSideChannel$Stub$Proxy = new StopLogicEngine$Decelerate(false, false, true, false, false, StopLogicEngine$Decelerate.INotificationSideChannel, false, null, null, false, 984, null);

    private final boolean definitelyNotNull;
    private final boolean enhanced;
    /**
     * Substitutes returned by cancel for each variance; null means there is no substitute and
     * cancel returns this object.
     */
    private final StopLogicEngine$Decelerate inVariance;
    private final StopLogicEngine$Decelerate invariant;
    private final StopLogicEngine$Decelerate outVariance;
    private final boolean annotated;
    private final boolean readOnly;
    private final boolean flexible;
    private final boolean markedNullable;
    private final boolean nullable;

    public StopLogicEngine$Decelerate(boolean nullable, boolean definitelyNotNull, boolean flexible, boolean readOnly, boolean annotated, StopLogicEngine$Decelerate outVariance, boolean markedNullable, StopLogicEngine$Decelerate inVariance, StopLogicEngine$Decelerate invariant, boolean enhanced) {
        this.nullable = nullable;
        this.definitelyNotNull = definitelyNotNull;
        this.flexible = flexible;
        this.readOnly = readOnly;
        this.annotated = annotated;
        this.outVariance = outVariance;
        this.markedNullable = markedNullable;
        this.inVariance = inVariance;
        this.invariant = invariant;
        this.enhanced = enhanced;
    }

    // Each set bit in "defaults" replaces the matching argument with its default value;
    // the in-variance and invariant modes default to the (possibly defaulted) out-variance mode.
    public StopLogicEngine$Decelerate(boolean nullable, boolean definitelyNotNull, boolean flexible, boolean readOnly, boolean annotated, StopLogicEngine$Decelerate outVariance, boolean markedNullable, StopLogicEngine$Decelerate inVariance, StopLogicEngine$Decelerate invariant, boolean enhanced, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? true : nullable,
                (defaults & 2) != 0 ? true : definitelyNotNull,
                (defaults & 4) != 0 ? false : flexible,
                (defaults & 8) != 0 ? false : readOnly,
                (defaults & 0x10) != 0 ? false : annotated,
                (defaults & 0x20) != 0 ? null : outVariance,
                (defaults & 0x40) != 0 ? true : markedNullable,
                (defaults & 0x80) != 0 ? ((defaults & 0x20) != 0 ? null : outVariance) : inVariance,
                (defaults & 0x100) != 0 ? ((defaults & 0x20) != 0 ? null : outVariance) : invariant,
                (defaults & 0x200) != 0 ? false : enhanced);
    }

    public final boolean onTransact() {
        return this.nullable;
    }

    public final boolean asBinder() {
        return this.definitelyNotNull;
    }

    public final boolean cancel() {
        return this.flexible;
    }

    public final boolean asInterface() {
        return this.markedNullable;
    }

    public final boolean INotificationSideChannel() {
        return this.enhanced;
    }

    /**
     * A flexible object used for an argument is returned unchanged. Otherwise the substitute
     * matching the variance is chosen, with any value other than INVARIANT or IN_VARIANCE using
     * outVariance, and a null substitute falls back to this. E.g. the constant cancel with
     * INVARIANT returns INotificationSideChannel, while INotificationSideChannel itself has no
     * substitutes and returns itself.
     */
    public final StopLogicEngine$Decelerate cancel(final Variance effectiveVariance, final boolean ofArgument) {
        StopLogicEngine$Decelerate decelerate = this;
        displayHash.cancel(effectiveVariance, "effectiveVariance");
        if (!ofArgument || !this.flexible) {
            StopLogicEngine$Decelerate selected = null;
            switch (effectiveVariance) {
                default: {
                    selected = this.outVariance;
                    break;
                }
                case INVARIANT: {
                    selected = this.invariant;
                    break;
                }
                case IN_VARIANCE: {
                    selected = this.inVariance;
                    break;
                }
            }
            if (selected == null) {
                return this;
            }
            decelerate = selected;
        }
        return decelerate;
    }

    public final StopLogicEngine$Decelerate INotificationSideChannel$Stub$Proxy() {
        // Mask 512 defaults only enhanced, to false, so the copy keeps every other field from this
        // object and forces definitelyNotNull to true.
        return new StopLogicEngine$Decelerate(this.nullable, true, this.flexible, this.readOnly, this.annotated, this.outVariance, this.markedNullable, this.inVariance, this.invariant, false, 512, null);
    }

    public StopLogicEngine$Decelerate() {
        this(false, false, false, false, false, null, false, null, null, false, 1023, null);
    }

    /**
     * Nested class with no state; the public constructor takes the marker and delegates to the
     * private one.
     */
    public static final class cancel {
        private cancel() {
        }

        public cancel(DefaultConstructorMarker marker) {
            this();
        }
    }
}
