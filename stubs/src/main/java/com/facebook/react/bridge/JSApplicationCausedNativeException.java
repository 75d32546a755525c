// Stand-in for React Native's JSApplicationCausedNativeException (the React Native engine is not part of this build):
// a native failure caused by what the JavaScript side passed.
package com.facebook.react.bridge;

public class JSApplicationCausedNativeException extends RuntimeException {
    public JSApplicationCausedNativeException(String detailMessage) {
        super(detailMessage);
    }
}
