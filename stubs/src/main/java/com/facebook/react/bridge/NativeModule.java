// Stand-in for React Native's NativeModule (the React Native engine is not part of this build).
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
