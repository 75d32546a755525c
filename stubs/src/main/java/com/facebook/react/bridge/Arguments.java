// Stand-in for React Native's Arguments (the React Native engine is not part of this build): makes maps for JavaScript.
package com.facebook.react.bridge;

public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }
}
