/*
 * Supplies a cached android.graphics.Path for one Lottie shape and rebuilds it from the shape's
 * animation value after that animation changes. The constructor registers the animation with the
 * layer and subscribes this object to it. Each value change then reaches cancel(), which marks the
 * path stale and asks the drawable to redraw. cancel(list, list2) collects simultaneous trim paths
 * into pathContents and hands the remaining dump contents to the animation. onTransact rebuilds
 * the path lazily and reuses it until the next invalidation.
 */
package o;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class isCurrent implements MediaBrowserCompat$MediaBrowserImplApi23, getStateLabel.onTransact {
    private final LottieDrawable drawable;
    private final boolean isHidden;
    /**
     * False until a path has been built, and set back to false on every animation change.
     */
    private boolean isPathValid;
    private final String name;
    private final Path path = new Path();
    private final onItemLoaded pathContents = new onItemLoaded();
    private final fromMediaItemList shape;

    public isCurrent(LottieDrawable lottieDrawable, getMediaUri getmediauri, MediaDescriptionCompat$1 mediaDescriptionCompat$1) {
        this.name = mediaDescriptionCompat$1.asBinder();
        this.isHidden = mediaDescriptionCompat$1.onTransact();
        this.drawable = lottieDrawable;
        fromMediaItemList shapeAnimation = mediaDescriptionCompat$1.INotificationSideChannel().asInterface();
        this.shape = shapeAnimation;
        getmediauri.INotificationSideChannel(shapeAnimation);
        shapeAnimation.asBinder(this);
    }

    @Override // o.getStateLabel.onTransact
    public void cancel() {
        invalidate();
    }

    private void invalidate() {
        this.isPathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override // o.MediaBrowserCompat$MediaBrowserImplApi23
    public void cancel(List<MediaBrowserCompat$MediaBrowserImpl> list, List<MediaBrowserCompat$MediaBrowserImpl> list2) {
        // Stays null when no dump contents appear, and the animation then receives null.
        List<dump> arrayList = null;
        int i = 0;
        while (i < list.size()) {
            MediaBrowserCompat$MediaBrowserImpl mediaBrowserCompat$MediaBrowserImpl = list.get(i);
            if (mediaBrowserCompat$MediaBrowserImpl instanceof MediaBrowserCompat$MediaBrowserImplBase) {
                MediaBrowserCompat$MediaBrowserImplBase mediaBrowserCompat$MediaBrowserImplBase = (MediaBrowserCompat$MediaBrowserImplBase) mediaBrowserCompat$MediaBrowserImpl;
                // Only trim paths of the simultaneous type are kept and subscribed to, so their
                // changes also invalidate this path; continue keeps them out of the dump list.
                if (mediaBrowserCompat$MediaBrowserImplBase.INotificationSideChannel$Default() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.pathContents.cancel(mediaBrowserCompat$MediaBrowserImplBase);
                    mediaBrowserCompat$MediaBrowserImplBase.cancel(this);
                    i++;
                    continue;
                }
            }
            if (mediaBrowserCompat$MediaBrowserImpl instanceof dump) {
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                arrayList.add((dump) mediaBrowserCompat$MediaBrowserImpl);
            }
            i++;
        }
        this.shape.onTransact(arrayList);
    }

    @Override // o.MediaBrowserCompat$MediaBrowserImplApi23
    public Path onTransact() {
        if (this.isPathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, which is still cached as valid.
        if (this.isHidden) {
            this.isPathValid = true;
            return this.path;
        }
        Path path = (Path) this.shape.INotificationSideChannel$Default();
        // When there is no value yet, the empty path is returned without being marked valid, so
        // the next call tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        // Even-odd fill is set on the copy before pathContents is given the path.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.pathContents.asBinder(this.path);
        this.isPathValid = true;
        return this.path;
    }

    @Override // o.MediaBrowserCompat$MediaBrowserImplApi23
    public String INotificationSideChannel() {
        return this.name;
    }
}
