package scanner

import androidx.camera.core.Camera

// Stands in for the barcode scanner plugin's controller: its camera session while one is open.
class ScannerController {
    @JvmField
    var cameraSession: CameraSession? = null
}

// The bound camera of a session, null when no camera was found.
class CameraSession(@JvmField val camera: Camera?)
