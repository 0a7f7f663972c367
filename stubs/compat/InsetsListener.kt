package compat

import android.view.View

// Stands in for androidx.core's OnApplyWindowInsetsListener.
interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot
}
