// Stand-in for React Native's ViewManager (the React Native engine is not part of this build): a named factory of
// native views.
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();
}
