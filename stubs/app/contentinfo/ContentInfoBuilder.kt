// Stands in for androidx.core's ContentInfoCompat, its builder and its wrapped form.
package app.contentinfo

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

interface ContentInfoBuilder {
    fun setLinkUri(linkUri: Uri?)

    fun setSource(source: Int)

    fun setExtras(extras: Bundle?)

    fun build(): ContentInfoValue
}

interface ContentInfoView {
    fun getContentInfo(): ContentInfo?

    fun getSource(): Int

    fun getClip(): ClipData?

    fun getFlags(): Int
}

class ContentInfoValue(@JvmField val compat: ContentInfoView)
