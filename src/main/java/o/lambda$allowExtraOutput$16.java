/*
 * Serves only as a holder for a nested listener type; the private constructor prevents instances.
 */
package o;

import net.dalnevex.client.android.shotwatch.ScreenshotData;

/**
 * Holds the listener a screenshot watcher reports to (PDFViewActivity implements it).
 */
public final class lambda$allowExtraOutput$16 {

    private lambda$allowExtraOutput$16() {
    }

    /**
     * Receives the ScreenshotData of each screenshot taken.
     */
    public interface asBinder {
        /** A screenshot was taken. */
        void onTransact(ScreenshotData data);
    }
}
