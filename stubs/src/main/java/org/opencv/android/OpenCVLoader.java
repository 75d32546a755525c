// Stand-in for OpenCV for Android's loader (the Android part of OpenCV): it loads the native
// library of the served OpenCV Java package (org.openpnp:opencv), which has builds for desktop
// JVMs. There is no OpenCV Manager app to bind to, so the asynchronous path reports failure.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class OpenCVLoader {
    private static final String TAG = "OpenCV/OpenCVLoader";
    private static boolean loaded;

    /** Loads the OpenCV native library packaged with the Java classes; false when it cannot. */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable t) {
                Log.d(TAG, "OpenCV native library not loaded: " + t);
            }
        }
        return loaded;
    }

    /** Asks the OpenCV Manager service for the library; without one the callback hears INIT_FAILED. */
    public static boolean initAsync(String version, Context appContext, LoaderCallbackInterface callback) {
        Log.e(TAG, "No OpenCV Manager is available for version " + version);
        callback.onManagerConnected(LoaderCallbackInterface.INIT_FAILED);
        return false;
    }
}
