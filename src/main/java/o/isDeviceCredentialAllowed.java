/*
 * Null checks for array elements; the first null element found raises a NullPointerException
 * naming its index, e.g. "at index 2".
 */
package o;

public final class isDeviceCredentialAllowed {
    static Object cancel(Object obj, int i) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException("at index ".concat(String.valueOf(i)));
    }

    public static <T> T[] asBinder(T[] tArr, int i) {
        return AuthenticatorUtils.asInterface(tArr, i);
    }

    /**
     * Checks every element of the varargs array and returns the same array.
     */
    public static Object[] asBinder(Object... objArr) {
        return asInterface(objArr, objArr.length);
    }

    static Object[] asInterface(Object[] objArr, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            cancel(objArr[i2], i2);
        }
        return objArr;
    }
}
