/*
 * Tests BarcodeImageAnalyzer, which hands each camera frame to a ScanController. The controller
 * scans at most one frame per 500 ms window and sends either the media image or a reoriented
 * bitmap to the ML Kit scanner. It reports barcodes or error messages through its two callbacks.
 * In every path, including throttling, a missing image, a failed scan and a missing scanner, the
 * frame is closed exactly once. analyze() idles the main looper after each frame so that posted
 * results arrive before the assertions.
 */
package barcode.scanner.callbacks

import android.graphics.Bitmap
import android.media.Image
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import java.time.Duration
import objects.CameraMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarcodeImageAnalyzerTest {
    /**
     * Fake frame with a rotation of 90, an optional media image and a bitmap supplier that throws
     * by default; it counts how many times it is closed.
     */
    class Frame(private val media: Image? = FakeImage(), val bitmap: () -> Bitmap = { error("no bitmap") }) : ImageProxy {
        var closes = 0
        override fun getImage() = media
        override fun getImageInfo() = ImageInfo { 90 }
        override fun toBitmap() = bitmap()
        override fun close() { closes++ }
    }

    class FakeImage : Image() {
        override fun getFormat() = 0
        override fun getWidth() = 1
        override fun getHeight() = 1
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = arrayOf<Plane>()
        override fun close() {}
    }

    val scanned = mutableListOf<Pair<List<Any>, InputImage>>()
    val errors = mutableListOf<String>()
    /**
     * The supplier can be swapped so that tests choose between a successful task, a failed task
     * and a throw from process itself.
     */
    var result: () -> Task<List<Any>> = { Tasks.forResult(listOf("code")) }
    val mlKit = object : BarcodeScanner {
        override fun process(image: InputImage) = result()
        override fun close() {}
    }

    fun analyze(scanner: ScanController, frame: Frame): Frame {
        BarcodeImageAnalyzer(scanner).analyze(frame)
        shadowOf(Looper.getMainLooper()).idle()
        return frame
    }

    /**
     * Builds a controller with a 500 ms delay whose success callback records the barcodes with the
     * input image and whose error callback records the message.
     */
    fun controller(useBitmap: Boolean = false, mlKit: BarcodeScanner? = this.mlKit) =
        ScanController(mlKit, CameraMode.NORMAL, 500, useBitmap, { b, i -> scanned.add(b to i) }, { errors.add(it) })

    @Test
    fun scansOneFramePerDelayWindowAndClosesEachOnce() {
        val scanner = controller()
        val first = analyze(scanner, Frame())
        assertEquals(listOf<Any>("code"), scanned.single().first)
        assertEquals(first.image, scanned.single().second.mediaImage)
        // The frame's rotation of 90 is carried into the InputImage.
        assertEquals(90, scanned.single().second.rotationDegrees)
        val throttled = analyze(scanner, Frame())
        // Both frames come within the first 500 ms window, and neither produces a scan.
        val noImage = analyze(scanner, Frame(media = null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Once the window has passed, the next frame is scanned, which brings the total to 2.
        val next = analyze(scanner, Frame())
        assertEquals(2, scanned.size)
        assertEquals(listOf(1, 1, 1, 1), listOf(first, throttled, noImage, next).map { it.closes })
    }

    @Test
    fun bitmapFramesAreReorientedAndRecycled() {
        val raw = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val frame = analyze(controller(useBitmap = true), Frame(bitmap = { raw }))
        val kept = scanned.single().second.bitmap
        // The bitmap from the frame and the distinct reoriented copy given to the scanner are both
        // recycled after the scan.
        assertTrue(raw.isRecycled && kept.isRecycled && raw !== kept)
        assertEquals(1, frame.closes)
    }

    @Test
    fun failuresAreReportedAndTheFrameClosed() {
        result = { Tasks.forException(IllegalStateException("scan failed")) }
        val failed = analyze(controller(), Frame())
        // A throw from toBitmap is reported through the error callback with its message.
        val badBitmap = analyze(controller(useBitmap = true), Frame(bitmap = { throw RuntimeException("no pixels") }))
        // Here process itself throws instead of returning a failed task, and that message is
        // reported as well.
        result = { throw IllegalArgumentException("bad image") }
        val thrown = analyze(controller(), Frame())
        // With no scanner, nothing is reported as an error, yet the frame is still closed.
        val noScanner = analyze(controller(mlKit = null), Frame())
        assertEquals(listOf("scan failed", "no pixels", "bad image"), errors)
        assertEquals(listOf(1, 1, 1, 1), listOf(failed, badBitmap, thrown, noScanner).map { it.closes })
        assertTrue(scanned.isEmpty())
    }
}
