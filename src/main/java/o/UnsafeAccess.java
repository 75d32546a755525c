/*
 * Wraps a sun.misc.Unsafe instance whose subclasses read and write boolean, byte, float and double
 * values at an object plus offset.
 */
package o;

import sun.misc.Unsafe;

abstract class UnsafeAccess {
    /**
     * Set once by the constructor, and package-visible so subclasses can use it.
     */
    final Unsafe unsafe;

    UnsafeAccess(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract void putBoolean(Object p0, long p1, boolean p2);

    public abstract float getFloat(Object p0, long p1);

    public abstract void putFloat(Object p0, long p1, float p2);

    public abstract double getDouble(Object p0, long p1);

    public abstract void putByte(Object p0, long p1, byte p2);

    public abstract void putDouble(Object p0, long p1, double p2);

    public abstract boolean getBoolean(Object p0, long p1);
}
