// Stands in for a consumer of keyboard insets: it holds the insets it was given.
package insets

import android.graphics.Insets

open class InsetsConsumer {
    @JvmField
    var insets: Insets? = null
    @JvmField
    var stableInsets: Insets? = null

    open fun applyInsets() {}
}
