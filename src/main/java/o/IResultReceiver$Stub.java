/*
 * Converts a Bitmap resource into a BitmapDrawable resource by passing the Resources kept from
 * construction to getErrorMessage.cancel. The options argument is not used.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class IResultReceiver$Stub implements IResultReceiver<Bitmap, BitmapDrawable> {
	private final Resources resources;

	public IResultReceiver$Stub(final Resources resources) {
		this.resources = onBackPressed.asBinder(resources);
	}

	@Override
	public onSetRepeatMode<BitmapDrawable> asBinder(
			final onSetRepeatMode<Bitmap> toTranscode,
			final getRemoteControlClient options) {
		return getErrorMessage.cancel(resources, toTranscode);
	}

}
