/*
 * Glide Target whose size is fixed at construction and checked once. Each listener passed to
 * cancel receives that size, asInterface stores one touchY value for onTransact() to return, and
 * the other callbacks do nothing.
 */
package o

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target

abstract class ComponentActivity<T>(
    private val width: Int = Int.MIN_VALUE,
    private val height: Int = Int.MIN_VALUE
) : Target<T> {
    /**
     * Stays null until asInterface stores a value; onTransact() returns the latest one.
     */
    private var pendingTouch: touchY? = null

    init {
        // The default MIN_VALUE pair equals Glide's SIZE_ORIGINAL, and any pair that
        // onActivityResult.cancel rejects throws IllegalArgumentException.
        require(onActivityResult.cancel(width, height)) {
            "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ${width} and height: ${height}"
        }
    }

    final override fun cancel(listener: addOnPictureInPictureModeChangedListener) {
        listener.cancel(width, height)
    }

    final override fun asInterface(value: touchY?) {
        pendingTouch = value
    }

    final override fun onTransact(): touchY? = pendingTouch

    override fun `INotificationSideChannel$Stub$Proxy`() = Unit

    override fun `INotificationSideChannel$Stub`() = Unit

    override fun cancel(drawable: Drawable?) = Unit

    override fun asBinder(drawable: Drawable?) = Unit

    override fun cancelAll() = Unit

    final override fun onTransact(listener: addOnPictureInPictureModeChangedListener) = Unit
}
