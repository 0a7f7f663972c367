package insets

import android.graphics.Insets

// Stands in for a consumer of keyboard insets: it holds the insets it was given.
open class InsetsConsumer {
    @JvmField
    var insets: Insets? = null
    @JvmField
    var stableInsets: Insets? = null

    open fun applyInsets() {}
}
