// Stands in for the scanner that owns ML Kit's barcode scanner and the analysis settings.
package barcode.scanner.callbacks

import android.media.Image
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import objects.CameraMode

class ScanController(
    val barcodeScanner: BarcodeScanner?,
    val cameraMode: CameraMode,
    val delayMs: Long,
    val useBitmap: Boolean,
    val onBarcodesScanned: (List<Any>, InputImage) -> Unit,
    val errorReporter: (String) -> Unit
) {
    var delayStarted = false

    fun createInputImage(image: Image, rotationDegrees: Int): InputImage =
        InputImage.fromMediaImage(image, rotationDegrees)
}
