package o;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;

import java.io.Closeable;
import java.io.Flushable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

/**
 * Abstract JSON writer: subclasses supply the token writes, and onTransact(Object) picks one of
 * them by the runtime type of the value.
 */
public abstract class AsyncLayoutInflater$1 implements Closeable, Flushable {

    /**
     * Writes the given value as the next element of the current array, or as the value for a field.
     *
     * <ul>
     *   <li>If value is {@code null}, nothing is written; a null marker value is written with
     *       {@link #asBinder()}.
     *   <li>If value is a {@link String} type, then {@link #onTransact(String)} is called.
     *   <li>If value is a {@link Number} type, then the matching number write method is called, or
     *       the number is written as a string when inlined.
     *   <li>If value is a {@link Boolean} type, then {@link #INotificationSideChannel(boolean)} is
     *       called.
     *   <li>If value is a {@link DateTime} type, then its string form is written.
     *   <li>If value is an {@link java.lang.Iterable} or an array type that is neither a {@link Map}
     *       nor a {@link GenericData}, then {@link #cancel()}, the items, and {@link #asInterface()}
     *       are written in that order.
     *   <li>If value is an {@code enum} type, then its name is written as a string, or null if it has
     *       none.
     *   <li>Otherwise, {@link #INotificationSideChannel$Default()}, each non-null entry as {@link
     *       #cancel(String)} followed by its value, and {@link #onTransact()} are written in that
     *       order.
     * </ul>
     */
    public final void onTransact(Object value) {
        writeValue(false, value);
    }

    private void writeValue(boolean inline, Object value) {
        // A Java null writes nothing at all. The object branch skips null fields so that no field
        // name is left without a value.
        if (value == null) {
            return;
        }
        Class<?> valueClass = value.getClass();
        // This check runs before every type test, so matching values are written as null whatever
        // their class.
        if (Renderer.INotificationSideChannel(value)) {
            asBinder();
        } else if (value instanceof String) {
            onTransact((String) value);
        } else if (value instanceof Number) {
            // In inline mode every number is written as its toString text, e.g. Long 12 becomes
            // "12". The flag reaches elements of arrays and of plain maps.
            if (inline) {
                onTransact(value.toString());
            } else if (value instanceof BigDecimal) {
                cancel((BigDecimal) value);
            } else if (value instanceof BigInteger) {
                asBinder((BigInteger) value);
            } else if (value instanceof Long) {
                asBinder(((Long) value).longValue());
            } else if (value instanceof Float) {
                float floatValue = ((Number) value).floatValue();
                // The value is passed to getSupportedVersions.cancel as false when it is NaN or
                // infinite, because JSON has no literal for those values.
                getSupportedVersions.cancel(!Float.isInfinite(floatValue) && !Float.isNaN(floatValue));
                asInterface(floatValue);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                // Short and Byte are widened to int.
                INotificationSideChannel(((Number) value).intValue());
            } else {
                // Every other Number type is written through doubleValue, after the same
                // finiteness check.
                double doubleValue = ((Number) value).doubleValue();
                getSupportedVersions.cancel(!Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue));
                cancel(doubleValue);
            }
        } else if (value instanceof Boolean) {
            INotificationSideChannel(((Boolean) value).booleanValue());
        } else if (value instanceof DateTime) {
            onTransact(((DateTime) value).cancel());
        } else if ((value instanceof Iterable<?> || valueClass.isArray())
                && !(value instanceof Map<?, ?>) && !(value instanceof GenericData)) {
            // iterable or array
            cancel();
            // Elements keep the enclosing inline flag; null elements are skipped rather than
            // written as null.
            for (Object element : writeSupportedVersions.onTransact(value)) {
                writeValue(inline, element);
            }
            asInterface();
        } else if (valueClass.isEnum()) {
            // An enum constant with no name is written as null, not skipped.
            String name = getVersions.asInterface((Enum<?>) value).INotificationSideChannel();
            if (name == null) {
                asBinder();
            } else {
                onTransact(name);
            }
        } else {
            // map or object
            INotificationSideChannel$Default();
            // GenericData is a Map but is handled as an object, so that its declared fields can be
            // checked for the annotation.
            boolean isMap = value instanceof Map<?, ?> && !(value instanceof GenericData);
            @SuppressWarnings({"unchecked", "rawtypes"})
            getAttributionIntent classInfo =
                    isMap ? null : getAttributionIntent.cancel((Class) valueClass);
            // Entries with null values are dropped entirely, their names included.
            for (Map.Entry<String, Object> entry : Renderer.cancel(value).entrySet()) {
                Object fieldValue = entry.getValue();
                if (fieldValue != null) {
                    String fieldName = entry.getKey();
                    boolean subInline;
                    if (isMap) {
                        subInline = inline;
                    } else {
                        // Only a declared field with the annotation turns on inline. Names with no
                        // matching field are never inline.
                        Field field = classInfo.asInterface(fieldName);
                        subInline = (field != null
                                && field.getAnnotation(AsyncLayoutInflater$InflateRequest.class) != null);
                    }
                    cancel(fieldName);
                    writeValue(subInline, fieldValue);
                }
            }
            onTransact();
        }
    }

    /** Hook called before pretty-printed output is written; does nothing by default. */
    public void INotificationSideChannel() {}

    /** Writes a null value. */
    public abstract void asBinder();

    /** Writes an int number. */
    public abstract void INotificationSideChannel(int value);

    /** Writes a long number. */
    public abstract void asBinder(long value);

    /** Writes a big integer number. */
    public abstract void asBinder(BigInteger value);

    /** Writes a float number. */
    public abstract void asInterface(float value);

    /** Writes a double number. */
    public abstract void cancel(double value);

    /** Writes a big decimal number. */
    public abstract void cancel(BigDecimal value);

    /** Writes a boolean value. */
    public abstract void INotificationSideChannel(boolean value);

    /** Writes a string value. */
    public abstract void onTransact(String value);

    /** Starts an array. */
    public abstract void cancel();

    /** Ends an array. */
    public abstract void asInterface();

    /** Starts an object. */
    public abstract void INotificationSideChannel$Default();

    /** Writes a field name. */
    public abstract void cancel(String name);

    /** Ends an object. */
    public abstract void onTransact();

    @Override
    public abstract void flush();
}
