/*
 * Converts a parameters object to and from a Bundle by reflection. cancel reads each annotated
 * public field and stores it by its type. asInterface creates a fresh instance of the given class
 * and sets each annotated field whose key is present. A round trip restores every non-null value
 * of a supported type.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Base of a fragment's parameters: the public fields marked {@link ShareCompat} go into an
 * arguments bundle under the annotation's key ({@link #cancel()}) and are read back from it
 * ({@link #asInterface(Bundle, Class)}).
 */
public class migrateExtraStreamToClipData {

    public Bundle cancel() {
        Bundle bundle = new Bundle();
        // getFields lists public fields only, inherited ones included, so private or protected
        // annotated fields are never stored.
        for (Field field : getClass().getFields()) {
            ShareCompat key = field.getAnnotation(ShareCompat.class);
            if (key == null) {
                continue;
            }
            Object value;
            try {
                value = field.get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // The checks run in this order because one value can match several: a Parcelable that
            // is also Serializable is stored as Parcelable, and a String, though Serializable,
            // goes through putString. A null value adds no key, so reading back leaves that field
            // at its default, and any other type throws IllegalArgumentException.
            if (value instanceof Parcelable) {
                bundle.putParcelable(key.asInterface(), (Parcelable) value);
            } else if (value instanceof String) {
                bundle.putString(key.asInterface(), (String) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key.asInterface(), (Serializable) value);
            } else if (value != null) {
                throw new IllegalArgumentException("Unsupported parameter type: " + field);
            }
        }
        return bundle;
    }

    public static <T extends migrateExtraStreamToClipData> T asInterface(Bundle bundle, Class<T> type) {
        try {
            // Needs a no-argument constructor that reflection can reach; without one, the
            // ReflectiveOperationException is rethrown as IllegalStateException.
            T params = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                ShareCompat key = field.getAnnotation(ShareCompat.class);
                // A key missing from the bundle leaves the field as the constructor set it.
                if (key != null && bundle.containsKey(key.asInterface())) {
                    // A stored value of a type the field cannot take throws
                    // IllegalArgumentException, which the catch below does not handle.
                    field.set(params, bundle.get(key.asInterface()));
                }
            }
            return params;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
