/*
 * Registers RNDefaultPreferenceModule with React Native. createNativeModules returns a one-element
 * list holding a new module bound to the given context, and createViewManagers returns an empty
 * list because no views are supplied.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.kevinresol.react_native_default_preference.RNDefaultPreferenceModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Package definition for the RnDefaultPreference native module.
 */
public class RNDefaultPreferencePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list, and each call builds a new module.
        return Arrays.asList(
                new RNDefaultPreferenceModule(reactContext)
        );
    }
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
