/*
 * Presents a resource holding a Bitmap as one holding a BitmapDrawable. Each get wraps the Bitmap
 * from the wrapped resource in a new BitmapDrawable using the stored Resources. The int query and
 * INotificationSideChannel$Stub$Proxy pass straight through to the wrapped resource. asInterface
 * is forwarded only when the wrapped resource also implements onSetRating.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class getErrorMessage implements onSetRepeatMode<BitmapDrawable>, onSetRating {
    private final Resources resources;
    private final onSetRepeatMode<Bitmap> mode;

    @Override
    public BitmapDrawable asBinder() {
        return cancel();
    }

    public static onSetRepeatMode<BitmapDrawable> cancel(Resources resources, onSetRepeatMode<Bitmap> onsetrepeatmode) {
        // A null input yields null rather than a wrapper, so callers of this factory must handle a
        // null result.
        if (onsetrepeatmode == null) {
            return null;
        }
        return new getErrorMessage(resources, onsetrepeatmode);
    }

    private getErrorMessage(Resources resources, onSetRepeatMode<Bitmap> onsetrepeatmode) {
        this.resources = onBackPressed.asBinder(resources);
        this.mode = onBackPressed.asBinder(onsetrepeatmode);
    }

    @Override
    public Class<BitmapDrawable> INotificationSideChannel() {
        return BitmapDrawable.class;
    }

    @Override
    public int onTransact() {
        return this.mode.onTransact();
    }

    @Override
    public void INotificationSideChannel$Stub$Proxy() {
        this.mode.INotificationSideChannel$Stub$Proxy();
    }

    @Override
    public void asInterface() {
        onSetRepeatMode<Bitmap> onsetrepeatmode = this.mode;
        // A wrapped resource that does not implement onSetRating is left untouched.
        if (onsetrepeatmode instanceof onSetRating) {
            ((onSetRating) onsetrepeatmode).asInterface();
        }
    }

    public BitmapDrawable cancel() {
        // Every call builds a fresh drawable and asks the wrapped resource for its Bitmap again.
        return new BitmapDrawable(this.resources, this.mode.asBinder());
    }
}
