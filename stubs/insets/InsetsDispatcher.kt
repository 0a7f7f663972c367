// Stands in for the keyboard insets dispatcher: the last insets seen and who gets them.
package insets

import android.graphics.Insets

class InsetsDispatcher {
    @JvmField
    var insets: Insets? = null
    @JvmField
    var stableInsets: Insets? = null
    @JvmField
    val consumers = ArrayList<Any?>()
}
