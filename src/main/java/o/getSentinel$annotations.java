/*
 * Wraps a YubiKit Version built from three numbers, exposes its major number as a field, and
 * leaves ordering and text to the wrapped object.
 */
package o;

import com.yubico.yubikit.core.Version;

/**
 * YubiKit's Version (final in the library) under its obfuscated names, over a real Version:
 * onTransact is the major number, INotificationSideChannel compareTo.
 */
public final class getSentinel$annotations {
    public final byte onTransact;
    private final Version version;

    public getSentinel$annotations(int major, int minor, int micro) {
        // Both methods below go through this Version, so two wrappers compare exactly as their
        // YubiKit versions do.
        this.version = new Version(major, minor, micro);
        this.onTransact = version.major;
    }

    /**
     * Returns a negative, zero or positive value as this version is below, equal to or above
     * other, e.g. 5.2.0 against 5.4.3 gives a negative value; a null other throws
     * NullPointerException.
     */
    public int INotificationSideChannel(getSentinel$annotations other) {
        return version.compareTo(other.version);
    }

    @Override
    public String toString() {
        return version.toString();
    }
}
