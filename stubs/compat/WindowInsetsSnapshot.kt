// Stands in for androidx.core's WindowInsetsCompat over the platform's insets.
package compat

import android.view.WindowInsets

class WindowInsetsSnapshot(@JvmField val impl: WindowInsets)
