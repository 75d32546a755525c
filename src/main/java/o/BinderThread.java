/*
 * Exposes the RealtimeBlurView styleable array and fixed positions of its blur radius, downsample
 * factor and overlay color entries.
 */
package o;

public final class BinderThread {
    public static final class asInterface {
        public static final int[] RealtimeBlurView;
        public static final int RealtimeBlurView_realtimeBlurRadius = 0;
        public static final int RealtimeBlurView_realtimeDownsampleFactor = 1;
        public static final int RealtimeBlurView_realtimeOverlayColor = 2;

        static {
            RealtimeBlurView = net.dalnevex.client.android.R.styleable.RealtimeBlurView;
        }
    }
}
