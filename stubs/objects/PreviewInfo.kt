// Stands in for the scanner's camera preview description that the start reply is built from.
package objects

data class PreviewInfo(
    val textureId: Long,
    val width: Double,
    val height: Double,
    val naturalDeviceOrientation: String?,
    val handlesCropAndRotation: Boolean,
    val sensorOrientation: Int,
    val currentTorchState: Int,
    val numberOfCameras: Int,
    val cameraDirection: Int
)
