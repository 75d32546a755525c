// Stand-in for React Native's ReactContext (the React Native engine is not part of this build): the Android context
// React Native code runs in.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }
}
