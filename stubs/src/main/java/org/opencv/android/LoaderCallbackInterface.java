// Stand-in for OpenCV for Android's loader callback (the Android part of OpenCV; the core classes
// come from the served OpenCV Java package, which loads its native library on this JVM).
package org.opencv.android;

public interface LoaderCallbackInterface {
    /** OpenCV initialization finished successfully. */
    int SUCCESS = 0;
    /** OpenCV library initialization has failed. */
    int INIT_FAILED = 0xff;

    /**
     * Lacks OpenCV's onPackageInstall method and its other status codes.
     */
    void onManagerConnected(int status);
}
