// Stand-in for React Native's ReactContextBaseJavaModule (the React Native engine is not part of this build): a native
// module bound to the application's React context.
package com.facebook.react.bridge;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    /** Constants exported to JavaScript; none unless a module adds some. */
    public Map<String, Object> getConstants() {
        return null;
    }
}
