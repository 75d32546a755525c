// Stand-in for React Native's bridge Callback (the React Native engine is not part of this build): a JavaScript
// callback a native module answers through.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
