package compat

import android.view.WindowInsets

// Stands in for androidx.core's WindowInsetsCompat over the platform's insets.
class WindowInsetsSnapshot(@JvmField val impl: WindowInsets)
