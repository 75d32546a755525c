/*
 * Immutable value pairing a Context with an overrides object and exposing both through accessors.
 * equals, hashCode and toString are each derived from exactly these two fields, so equal instances
 * always hash alike.
 */
package o;

import android.content.Context;

final class setImageURI extends AppCompatRadioButton$InspectionCompanion {
    private final Context context;
    private final AppCompatReceiveContentHelper$OnDropApi24Impl hermeticFileOverrides;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the parent type's accessors, so any implementation with an equal
        // context and equal overrides counts as equal.
        if (obj instanceof AppCompatRadioButton$InspectionCompanion) {
            AppCompatRadioButton$InspectionCompanion other = (AppCompatRadioButton$InspectionCompanion) obj;
            if (this.context.equals(other.onTransact())) {
                AppCompatReceiveContentHelper$OnDropApi24Impl overrides = this.hermeticFileOverrides;
                AppCompatReceiveContentHelper$OnDropApi24Impl otherOverrides = other.cancel();
                if (overrides.equals(otherOverrides)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the context hash with 1000003 and then XORs in the overrides hash, covering the
        // same two fields that equals compares.
        return (((this.context.hashCode() ^ 1000003) * 1000003) ^ this.hermeticFileOverrides.hashCode());
    }

    @Override
    public final String toString() {
        String context = this.context.toString();
        String obj = this.hermeticFileOverrides.toString();
        StringBuilder sb = new StringBuilder("FlagsContext{context=");
        sb.append(context);
        sb.append(", hermeticFileOverrides=");
        sb.append(obj);
        sb.append("}");
        return sb.toString();
    }

    @Override
    final AppCompatReceiveContentHelper$OnDropApi24Impl cancel() {
        return this.hermeticFileOverrides;
    }

    @Override
    final Context onTransact() {
        return this.context;
    }

    /**
     * Neither argument is null-checked, and a null would make equals, hashCode and toString throw.
     */
    setImageURI(Context context, AppCompatReceiveContentHelper$OnDropApi24Impl hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }
}
