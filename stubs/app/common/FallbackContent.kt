// Stands in for androidx.core's input content info below API 25.
package app.common

import android.content.ClipDescription
import android.net.Uri

class FallbackContent(
    @JvmField val contentUri: Uri?,
    @JvmField val description: ClipDescription?,
    @JvmField val linkUri: Uri?,
    @JvmField val kind: Int
)
