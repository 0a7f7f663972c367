// Stands in for androidx.core's OnApplyWindowInsetsListener.
package compat

import android.view.View

interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot
}
