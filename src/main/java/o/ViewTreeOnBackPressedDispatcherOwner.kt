/*
 * Supplies colors and solid-color drawables from a fixed four-entry palette, chosen by a wrapping
 * index or at random.
 */
package o

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import java.util.Random

object ViewTreeOnBackPressedDispatcherOwner {
    private val colors: List<Int> =
        listOf(4293281462.toInt(), 4288230399.toInt(), 4278249164.toInt(), 4278242559.toInt())

    fun colorAt(i: Int): Int {
        // Nonnegative indexes wrap around, so 5 % 4 selects the entry at index 1.
        return colors[i % colors.size]
    }

    fun drawableAt(i: Int): Drawable {
        return ColorDrawable(colorAt(i))
    }

    fun randomColor(): Int {
        return colors[Random().nextInt(colors.size - 1)]
    }
}
