/*
 * A mutable pair of float width and height, defaulting to 1 by 1, with getters, a joint setter, an
 * exact equality check and a string form.
 */
package o;

public class getDefaultImpl {
    private float height;
    private float width;

    public getDefaultImpl(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public getDefaultImpl() {
        this(1.0f, 1.0f);
    }

    public float cancel() {
        return this.width;
    }

    public float asBinder() {
        return this.height;
    }

    public void asInterface(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean asBinder(float width, float height) {
        // Uses `==`, so a NaN value never matches, while 0.0f and -0.0f do match.
        return this.width == width && this.height == height;
    }

    @Override // java.lang.Object
    public String toString() {
        // Concatenates without a separator. For example, width 2.0 and height 3.0 give "2.03.0".
        return cancel() + "" + asBinder();
    }
}
