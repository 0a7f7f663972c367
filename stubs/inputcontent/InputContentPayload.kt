// Stands in for androidx.core's InputContentInfoCompat implementation: content committed by an IME.
package inputcontent

import android.content.ClipDescription
import android.net.Uri

interface InputContentPayload {
    fun contentUri(): Uri
    fun getDescription(): ClipDescription
    fun linkUri(): Uri?
    // The platform InputContentInfo, or null where the platform has none.
    fun unwrap(): Any?
    fun requestPermission()
}
