// Stands in for CameraX's LifecycleCameraProvider; its initialisation steps are CameraX's internals.
package androidx.camera.lifecycle

import cameraprovider.ProviderStep

class LifecycleCameraProvider {
    companion object {
        fun b(step: ProviderStep, scheduler: Any?): Any? = null
    }
}
