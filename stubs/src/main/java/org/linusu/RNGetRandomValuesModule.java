// Stand-in for react-native-get-random-values' native module (a React Native package, not served
// by the Maven registry): random bytes for JavaScript's crypto.getRandomValues, base64-encoded.
package org.linusu;

import android.util.Base64;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.security.SecureRandom;

public class RNGetRandomValuesModule extends ReactContextBaseJavaModule {
    private final SecureRandom random = new SecureRandom();

    public RNGetRandomValuesModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNGetRandomValues";
    }

    /**
     * Not marked isBlockingSynchronousMethod = true, as the package's method is.
     */
    @ReactMethod
    public String getRandomBase64(int byteLength) {
        byte[] data = new byte[byteLength];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
