/*
 * Reads required int and string values from a React Native ReadableMap. A missing key becomes a
 * JSApplicationCausedNativeException carrying the caller's message.
 */
package o;

import com.facebook.react.bridge.JSApplicationCausedNativeException;
import com.facebook.react.bridge.NoSuchKeyException;
import com.facebook.react.bridge.ReadableMap;

public class initializeStorage {
    public static int INotificationSideChannel(ReadableMap map, String key, String errorMessage) {
        try {
            return map.getInt(key);
        } catch (NoSuchKeyException e) {
            throw new JSApplicationCausedNativeException(errorMessage);
        }
    }

    public static String asInterface(ReadableMap map, String key, String errorMessage) {
        try {
            return map.getString(key);
        } catch (NoSuchKeyException e) {
            throw new JSApplicationCausedNativeException(errorMessage);
        }
    }
}
