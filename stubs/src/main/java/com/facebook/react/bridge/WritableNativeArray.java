// Stand-in for React Native's WritableNativeArray (the React Native engine is not part of this build): the array lives
// in Java instead of in the engine.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {
    private final List<Object> values = new ArrayList<>();

    @Override public void pushNull() { values.add(null); }
    @Override public void pushBoolean(boolean value) { values.add(value); }
    @Override public void pushDouble(double value) { values.add(value); }
    @Override public void pushString(String value) { values.add(value); }
    @Override public void pushArray(WritableArray array) { values.add(array); }
    @Override public void pushMap(WritableMap map) { values.add(map); }

    @Override
    public String toString() {
        return values.toString();
    }
}
