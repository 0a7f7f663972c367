// Stands in for androidx.core's ViewCompat.performReceiveContent: returns the part the view did not take.
package compat

import android.view.View
import app.content.compat.ContentInfoWrapper
import app.contentinfo.ContentInfoValue

object ViewContent {
    @JvmStatic
    fun performReceiveContent(view: View, payload: ContentInfoValue): ContentInfoValue? {
        // Content without a platform ContentInfo (below API 31) has no platform receiver to take it.
        val info = payload.compat.getContentInfo() ?: return payload
        val remaining = view.performReceiveContent(info) ?: return null
        return ContentInfoValue(ContentInfoWrapper(remaining))
    }
}
