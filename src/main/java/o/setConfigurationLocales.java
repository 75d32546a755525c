/*
 * Immutable pair of a time in microseconds and a position, with a shared all-zero instance.
 */
package o;

public final class setConfigurationLocales {

    public static final setConfigurationLocales asInterface;
    public final long onTransact;
    public final long asBinder;

    static {
        asInterface = new setConfigurationLocales(0L, 0L);
    }

    public setConfigurationLocales(long timeUs, long position) {
        this.onTransact = timeUs;
        this.asBinder = position;
    }

    public String toString() {
        long timeUs = this.onTransact;
        long position = this.asBinder;
        // 60 characters covers the fixed text plus two long values without the builder growing.
        StringBuilder builder = new StringBuilder(60);
        builder.append("[timeUs=");
        builder.append(timeUs);
        builder.append(", position=");
        builder.append(position);
        builder.append("]");
        return builder.toString();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        setConfigurationLocales other = (setConfigurationLocales) o;
        return this.onTransact == other.onTransact && this.asBinder == other.asBinder;
    }

    public int hashCode() {
        // Each long is cut to its low 32 bits. For example, (1, 2) hashes to 31 + 2 = 33, and
        // values that differ only in their high bits collide.
        return 31 * (int) this.onTransact + (int) this.asBinder;
    }
}
