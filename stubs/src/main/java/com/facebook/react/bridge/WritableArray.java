// Stand-in for React Native's WritableArray (the React Native engine is not part of this build): an array built for
// JavaScript.
package com.facebook.react.bridge;

public interface WritableArray {
    void pushNull();

    void pushBoolean(boolean value);

    void pushDouble(double value);

    void pushString(String value);

    void pushArray(WritableArray array);

    void pushMap(WritableMap map);
}
