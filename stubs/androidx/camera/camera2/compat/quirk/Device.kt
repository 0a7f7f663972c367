// Stand-in for CameraX's device checks used by its quirks.
package androidx.camera.camera2.compat.quirk

import android.os.Build

object Device {
    fun isSamsungDevice(): Boolean = "samsung".equals(Build.MANUFACTURER, ignoreCase = true)
}
