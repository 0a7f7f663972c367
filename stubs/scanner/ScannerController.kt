// Stands in for the barcode scanner plugin's controller: its camera session while one is open.
package scanner

import androidx.camera.core.Camera

class ScannerController {
    @JvmField
    var cameraSession: CameraSession? = null
}

// The bound camera of a session, null when no camera was found.
class CameraSession(@JvmField val camera: Camera?)
