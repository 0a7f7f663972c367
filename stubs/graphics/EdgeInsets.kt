// Stands in for androidx.core's Insets: the larger of two insets on each side.
package graphics

import android.graphics.Insets

object EdgeInsets {
    @JvmStatic
    fun combine(a: Insets, b: Insets): Insets = Insets.max(a, b)
}
