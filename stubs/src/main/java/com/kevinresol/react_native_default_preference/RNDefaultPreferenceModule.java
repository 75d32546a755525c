// Stand-in for react-native-default-preference's native module (a React Native package, not
// served by the Maven registry): string values in the app's default shared preferences, for
// JavaScript.
package com.kevinresol.react_native_default_preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNDefaultPreferenceModule extends ReactContextBaseJavaModule {

    public RNDefaultPreferenceModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(getReactApplicationContext());
    }

    @Override
    public String getName() {
        return "RNDefaultPreference";
    }

    /**
     * Answers through a Callback; the library's get and set resolve a Promise instead.
     */
    @ReactMethod
    public void get(String key, Callback callback) {
        callback.invoke(preferences().getString(key, null));
    }

    @ReactMethod
    public void set(String key, String value, Callback callback) {
        preferences().edit().putString(key, value).apply();
        callback.invoke();
    }
}
