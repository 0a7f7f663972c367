// Stands in for androidx.core's input content info from API 25, which holds the platform InputContentInfo.
package app.inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import inputcontent.InputContentPayload

class PlatformInputContent(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) : InputContentPayload {
    @JvmField
    val info = InputContentInfo(contentUri!!, description!!, linkUri)

    override fun contentUri(): Uri = info.contentUri
    override fun getDescription(): ClipDescription = info.description
    override fun linkUri(): Uri? = info.linkUri
    override fun unwrap(): Any = info
    override fun requestPermission() = info.requestPermission()
}
