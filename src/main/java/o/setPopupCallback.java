/*
 * Stateless marker type whose instances are all equal and share one hash code derived from the
 * class.
 */
package o;

public final class setPopupCallback implements findItem {
    public final int hashCode() {
        return generateLayoutParams.onTransact(setPopupCallback.class);
    }

    public final boolean equals(Object obj) {
        return obj instanceof setPopupCallback;
    }
}
