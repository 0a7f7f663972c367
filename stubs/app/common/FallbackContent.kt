// Stands in for androidx.core's input content info below API 25.
package app.common

import android.content.ClipDescription
import android.net.Uri
import inputcontent.InputContentPayload

class FallbackContent(
    @JvmField val contentUri: Uri?,
    @JvmField val description: ClipDescription?,
    @JvmField val linkUri: Uri?,
    @JvmField val kind: Int
) : InputContentPayload {
    /**
     * A null content URI or description throws here, where androidx.core's base implementation
     * returns the stored value.
     */
    override fun contentUri(): Uri = contentUri!!
    override fun getDescription(): ClipDescription = description!!
    override fun linkUri(): Uri? = linkUri
    override fun unwrap(): Any? = null
    override fun requestPermission() {}
}
