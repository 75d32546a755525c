/*
 * Concatenates two arrays of the same runtime kind into a new array.
 */
package o;

import java.lang.reflect.Array;

public class scale$default {
    public static <T> T INotificationSideChannel(T arr1, T arr2) {
        if (arr1.getClass().isArray() && arr2.getClass().isArray()) {
            int arr1Length = Array.getLength(arr1);
            int arr2Length = Array.getLength(arr2);

            @SuppressWarnings("unchecked")
            T result = (T) Array.newInstance(arr1.getClass().getComponentType(), arr1Length + arr2Length);

            System.arraycopy(arr1, 0, result, 0, arr1Length);
            System.arraycopy(arr2, 0, result, arr1Length, arr2Length);

            return result;
        }
        throw new IllegalArgumentException();
    }
}
