// Stands in for androidx.core's ContentInfoCompat builder below API 31: the content is held as plain fields.
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import app.contentinfo.ContentInfoBuilder
import app.contentinfo.ContentInfoValue
import app.contentinfo.ContentInfoView

class LegacyContentBuilder : ContentInfoBuilder, ContentInfoView {
    @JvmField
    var clip: ClipData? = null
    @JvmField
    var source = 0
    @JvmField
    var flags = 0
    @JvmField
    var linkUri: Uri? = null
    @JvmField
    var extras: Bundle? = null

    override fun setLinkUri(linkUri: Uri?) {
        this.linkUri = linkUri
    }

    override fun setSource(source: Int) {
        this.source = source
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun build() = ContentInfoValue(this)

    override fun getContentInfo(): ContentInfo? = null
    override fun getSource() = source
    override fun getClip() = clip
    override fun getFlags() = flags
}
