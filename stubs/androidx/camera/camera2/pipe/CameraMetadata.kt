// Stand-in for CameraX camera-pipe's CameraMetadata: the camera's characteristics by key.
package androidx.camera.camera2.pipe

import android.hardware.camera2.CameraCharacteristics

class CameraMetadata(private val values: Map<CameraCharacteristics.Key<*>, Any?>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: CameraCharacteristics.Key<T>): T? = values[key] as T?
}
