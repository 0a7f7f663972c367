/*
 * Scans camera frames for barcodes. Each frame may be throttled first. It is then turned into an
 * InputImage, either through a reoriented bitmap or straight from the media image, and handed to
 * the scanner's barcode detector. ScanController supplies the mode, the throttle flag and its
 * delay, the conversion choice, the detector and the result and error callbacks. Every exit path
 * closes the frame, and the asynchronous paths close it through one guarded closer.
 */
package barcode.scanner.callbacks

import android.annotation.SuppressLint
import android.graphics.Bitmap

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.common.InputImage

import imaging.reorient

import java.util.concurrent.atomic.AtomicBoolean

import objects.CameraMode

class BarcodeImageAnalyzer(val scanner: ScanController) : ImageAnalysis.Analyzer {
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // A proxy with no underlying image has nothing to scan, so it is closed and skipped at
        // once.
        val mediaImage = imageProxy.image ?: return imageProxy.close()
        // If throttled (normal mode), skip frames until debounce resets the flag.
        if (scanner.cameraMode == CameraMode.NORMAL && scanner.delayStarted) {
            return imageProxy.close()
        }
        // The frame that sets the flag is still scanned. The main-thread reset after delayMs
        // reopens the gate, so with a delayMs of 500 about one frame per half second gets through.
        if (scanner.cameraMode == CameraMode.NORMAL) {
            scanner.delayStarted = true
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                scanner.delayStarted = false
            }, scanner.delayMs)
        }
        // The synchronous error paths and the success, failure and cancel listeners can all reach
        // closeOnce, and the flag keeps the frame from being closed or the bitmap recycled twice.
        val closed = AtomicBoolean(false)
        var bitmap: Bitmap? = null
        // Closes the frame and recycles the converted bitmap at most once.
        val closeOnce = {
            if (closed.compareAndSet(false, true)) {
                imageProxy.close()
                bitmap?.recycle()
            }
        }

        val image: InputImage = try {
            if (scanner.useBitmap) {
                val proxyBitmap = imageProxy.toBitmap()
                try {
                    bitmap = proxyBitmap.reorient()
                } finally {
                    // The intermediate bitmap is recycled even if reorient throws. The result of
                    // reorient is kept in bitmap so that closeOnce can recycle it later.
                    proxyBitmap.recycle()
                }
                InputImage.fromBitmap(bitmap!!, imageProxy.imageInfo.rotationDegrees)
            } else {
                scanner.createInputImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            }
        } catch (e: Exception) {
            closeOnce()
            return scanner.errorReporter((e.localizedMessage ?: e.toString()))
        }

        // Without a detector the frame is released and nothing is reported.
        val barcodeScanner = scanner.barcodeScanner ?: return closeOnce()

        // The frame stays open until one of the task's listeners fires. On success the close sits
        // in finally, so a throwing onBarcodesScanned still releases the frame.
        try {
            barcodeScanner.process(image).addOnSuccessListener { barcodes ->
                try {
                    scanner.onBarcodesScanned(barcodes, image)
                } finally {
                    closeOnce()
                }
            }.addOnFailureListener {
                closeOnce()
                scanner.errorReporter(it.localizedMessage ?: it.toString())
            }.addOnCanceledListener {
                closeOnce()
            }
        } catch (e: Exception) {
            closeOnce()
            return scanner.errorReporter((e.localizedMessage ?: e.toString()))
        }
    }
}
