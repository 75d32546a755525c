// Stand-in for React Native's WritableNativeMap (the React Native engine is not part of this build): the map lives in
// Java, in insertion order, instead of in the engine.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class WritableNativeMap implements WritableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Object value(String name) {
        if (!values.containsKey(name)) {
            throw new NoSuchKeyException(name);
        }
        return values.get(name);
    }

    @Override public double getDouble(String name) { return ((Number) value(name)).doubleValue(); }
    @Override public int getInt(String name) { return ((Number) value(name)).intValue(); }
    @Override public String getString(String name) { return (String) value(name); }
    @Override public void putNull(String key) { values.put(key, null); }
    @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
    @Override public void putDouble(String key, double value) { values.put(key, value); }
    @Override public void putString(String key, String value) { values.put(key, value); }
    @Override public void putArray(String key, WritableArray value) { values.put(key, value); }
    @Override public void putMap(String key, WritableMap value) { values.put(key, value); }

    @Override
    public String toString() {
        return values.toString();
    }
}
