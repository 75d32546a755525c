/*
 * Reads a point from a Lottie JsonReader and multiplies its coordinates by the given scale. Arrays
 * and objects are handed to fromRating.onTransact. A bare number is read with the one after it as
 * x and y. The single shared instance is exposed through the interface method asInterface.
 */
package o;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class getStarRating implements onCaptioningEnabledChanged {
    /**
     * The only instance, since the constructor is private; it holds no state, so sharing it is
     * harmless.
     */
    public static final getStarRating cancel = new getStarRating();

    @Override // o.onCaptioningEnabledChanged
    public Object asInterface(final JsonReader jsonReader, final float n) {
        return this.onTransact(jsonReader, n);
    }

    private getStarRating() {
    }

    public PointF onTransact(final JsonReader jsonReader, final float n) {
        final JsonReader.Token token = jsonReader._access$000();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return fromRating.onTransact(jsonReader, n);
        }
        if (token == JsonReader.Token.BEGIN_OBJECT) {
            return fromRating.onTransact(jsonReader, n);
        }
        if (token == JsonReader.Token.NUMBER) {
            // Java evaluates arguments left to right, so the first number becomes x and the second
            // y, each scaled by n.
            final PointF pointF = new PointF((float)jsonReader.INotificationSideChannel$Default() * n, (float)jsonReader.INotificationSideChannel$Default() * n);
            // Keeps calling getInterfaceDescriptor while cancelAll returns true, consuming
            // whatever the reader still reports after the two numbers.
            while (jsonReader.cancelAll()) {
                jsonReader.getInterfaceDescriptor();
            }
            return pointF;
        }
        // Any other token, such as a string or null, is rejected with the token named in the
        // message.
        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
}
