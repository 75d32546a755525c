// Stand-in for React Native's ReadableMap (the React Native engine is not part of this build): a map handed over from
// JavaScript.
package com.facebook.react.bridge;

public interface ReadableMap {
    double getDouble(String name);

    int getInt(String name);

    String getString(String name);
}
