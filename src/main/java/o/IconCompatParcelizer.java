package o;

import android.graphics.Bitmap;

/**
 * Produces a Bitmap from a setInternalConnectionCallback source.
 */
public interface IconCompatParcelizer {
	
	/** @return {@link android.graphics.Bitmap} representation of the image. */
	public Bitmap cancel(final setInternalConnectionCallback source);

}
