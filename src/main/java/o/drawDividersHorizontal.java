/*
 * Holds a value that can sit in parsed form, as a layoutHorizontal, or in byte form, as a zzjc.
 * The byte form is built lazily from the value and cached. Both fields are volatile and filled
 * under double-checked locking on this. Setting a new value clears both cached byte fields so they
 * are rebuilt from it. equals can compare an instance holding only bytes with one holding a value.
 */
package o;

import com.google.android.gms.internal.drive.zzjc;

public class drawDividersHorizontal {
    private static final FitWindowsFrameLayout extensionRegistry = FitWindowsFrameLayout.asBinder();
    private volatile zzjc memoizedBytes;
    private volatile layoutHorizontal value;
    private zzjc delayedBytes;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof drawDividersHorizontal)) {
            return false;
        }
        drawDividersHorizontal other = (drawDividersHorizontal) obj;
        layoutHorizontal value1 = this.value;
        layoutHorizontal value2 = other.value;
        if (value1 == null && value2 == null) {
            // With neither side parsed, equality falls back to comparing the byte forms.
            return onTransact().equals(other.onTransact());
        }
        if (value1 != null && value2 != null) {
            return value1.equals(value2);
        }
        if (value1 != null) {
            // The parsed side's writeTypedObject() result fills in the other side's value before
            // comparing.
            return value1.equals(other.ensureValue(value1.writeTypedObject()));
        }
        return ensureValue(value2.writeTypedObject()).equals(value2);
    }

    // Sets the value once, from the given default instance.
    private final layoutHorizontal ensureValue(layoutHorizontal defaultInstance) {
        // The check runs once without the lock and again inside it, so only one thread assigns,
        // and the volatile write makes it visible to others.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        this.value = defaultInstance;
                        this.memoizedBytes = zzjc.onTransact;
                    } catch (Exception e) {
                        this.value = defaultInstance;
                        this.memoizedBytes = zzjc.onTransact;
                    }
                }
            }
        }
        return this.value;
    }

    public final layoutHorizontal asBinder(layoutHorizontal newValue) {
        layoutHorizontal oldValue = this.value;
        // Clearing the caches makes the next onTransact() rebuild bytes from newValue instead of
        // returning stale ones.
        this.delayedBytes = null;
        this.memoizedBytes = null;
        this.value = newValue;
        return oldValue;
    }

    /**
     * Prefers cached bytes, then the parsed value, and returns 0 when neither is set.
     */
    public final int INotificationSideChannel() {
        if (this.memoizedBytes != null) {
            return this.memoizedBytes.asBinder();
        }
        if (this.value != null) {
            return this.value.getInterfaceDescriptor();
        }
        return 0;
    }

    public final zzjc onTransact() {
        if (this.memoizedBytes != null) {
            return this.memoizedBytes;
        }
        synchronized (this) {
            if (this.memoizedBytes != null) {
                return this.memoizedBytes;
            }
            if (this.value == null) {
                // An instance with no value caches zzjc.onTransact as its bytes.
                this.memoizedBytes = zzjc.onTransact;
            } else {
                this.memoizedBytes = this.value.INotificationSideChannel$Stub$Proxy();
            }
            return this.memoizedBytes;
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which can match instances that hold
        // different forms.
        return 1;
    }
}
