/*
 * Implements RegionKt by returning objects built once per instance, so repeated calls get the same
 * objects; onTransact and cancel share one RectKt.
 */
package o;

public class toXfermode implements RegionKt {
    private final PathSegment pathSegment = new toPointF();
    private final RectKt rect = new RectKt();
    private final RegionKt$iterator$1 regionIterator = new PointKt();

    @Override
    public RegionKt$iterator$1 INotificationSideChannel() {
        return regionIterator;
    }

    @Override
    public String asBinder() {
        // No string is available here, so every call fails.
        throw new UnsupportedOperationException();
    }

    @Override
    public void asInterface() {
    }

    @Override
    public getStartFraction onTransact() {
        return rect;
    }

    public RectKt cancel() {
        return rect;
    }
}
