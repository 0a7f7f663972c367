/*
 * Robolectric tests for MultiCallbackAdapter, which wraps a target object together with an integer
 * kind and, through each of its callback entry points, runs the behaviour chosen by that pair. The
 * entry points covered are method-channel calls, insets, IME content commits, task completion,
 * success and failure, zoom, task continuations and setValue. Each test builds a real or fake
 * target, wraps it, calls one entry point and asserts on the target's visible state or on the
 * replies recorded. The same target can behave differently under different kinds, as the setValue
 * test shows with kinds 1, 19 and 20 on one holder.
 */
package app.dispatch

import android.content.ClipDescription
import android.graphics.Insets
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.net.Uri
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsets
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import app.content.compat.ContentInfoWrapper
import authapi.AuthProvider
import authcredentials.CredentialsHolder
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import compat.WindowInsetsSnapshot
import errors.ErrorCode
import inputcontent.InputContentPayload
import insets.InsetsConsumer
import insets.InsetsDispatcher
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import locationsettings.LocationRequester
import locationsettings.ServiceCheckCallback
import model.DocumentRecord
import model.DocumentRecord.Type.FOUND
import model.DocumentRecord.Type.MISSING
import model.DocumentRecord.Type.UNKNOWN
import model.Version
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import positioning.PositionReceiver
import proto.LookupResponse
import remote.LookupClient
import remote.TokenCredentials
import scanner.CameraSession
import scanner.ScannerController
import sensors.SensorStreamHandler
import sensors.SensorsPlugin

@RunWith(RobolectricTestRunner::class)
class MultiCallbackAdapterTest {
    /**
     * Records each MethodChannel reply as one string in arrival order, so a whole exchange can be
     * compared as a list; errorDetails is dropped, so two errors that differ only in their details
     * look the same.
     */
    private class Replies : MethodChannel.Result {
        val calls = ArrayList<String>()
        override fun success(result: Any?) { calls.add("success:$result") }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { calls.add("error:$errorCode:$errorMessage") }
        override fun notImplemented() { calls.add("notImplemented") }
    }

    @Test
    fun samplingPeriodReregistersTheHandlersListener() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        // The handler starts with a sampling period of 200000, which the gyroscope call below
        // replaces with 20000.
        val handler = SensorStreamHandler(manager, sensor, 200000)
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {}
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        // The listener is set directly so the test can check that this same object is registered
        // with the manager again after the period changes.
        handler.sensorEventListener = listener
        // Only the gyroscope handler is set on the plugin, and the adapter gets kind 0.
        val adapter = MultiCallbackAdapter(SensorsPlugin().apply { gyroscopeStreamHandler = handler }, 0)
        val replies = Replies()

        adapter.onMethodCall(MethodCall("setGyroscopeSamplingPeriod", 20000), replies)
        // The gyroscope call is answered with success and a null value, while the compass call is
        // answered with notImplemented, as the last assertion expects.
        adapter.onMethodCall(MethodCall("setCompassSamplingPeriod", 20000), replies)

        assertEquals(20000, handler.samplingPeriod)
        // After the new period is applied, the shadow manager still holds the listener for the
        // gyroscope sensor, so the handler registers again rather than just dropping its
        // registration.
        assertTrue(shadowOf(manager).hasListener(listener, sensor))
        assertEquals(listOf("success:null", "notImplemented"), replies.calls)
    }

    @Test
    fun changedInsetsReachTheConsumersLastToFirstOnce() {
        val dispatcher = InsetsDispatcher()
        val order = ArrayList<Int>()
        // Two consumers record their index (0..1 is inclusive), so the list shows the order in
        // which they were applied.
        for (i in 0..1) {
            dispatcher.consumers.add(object : InsetsConsumer() {
                override fun applyInsets() { order.add(i) }
            })
        }
        // The status bar inset is 24 at the top and the tappable element inset is 48 at the
        // bottom; the dispatcher is expected to end with their union, Insets.of(0, 24, 0, 48).
        val platform = WindowInsets.Builder()
            .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
            .setInsets(WindowInsets.Type.tappableElement(), Insets.of(0, 0, 0, 48))
            .build()
        val snapshot = WindowInsetsSnapshot(platform)
        val adapter = MultiCallbackAdapter(dispatcher, 0)
        val view = View(RuntimeEnvironment.getApplication())

        // The adapter returns the snapshot it was given, the same instance, to the caller.
        assertSame(snapshot, adapter.onApplyInsets(view, snapshot))
        // This is a new snapshot with equal content; the order list stays [1, 0], so the consumers
        // are not applied again when the insets have not changed.
        adapter.onApplyInsets(view, WindowInsetsSnapshot(platform))

        // Index 1 comes before 0, so the consumers are applied from last to first.
        assertEquals(listOf(1, 0), order)
        assertEquals(Insets.of(0, 24, 0, 48), dispatcher.insets)
        assertEquals(Insets.of(0, 24, 0, 48), (dispatcher.consumers[0] as InsetsConsumer).insets)
    }

    /**
     * Fake IME payload whose requestPermission marks itself as requested and then, when fails is
     * set, throws SecurityException to stand for a denied grant.
     */
    private class Payload(val fails: Boolean) : InputContentPayload {
        var requested = false
        override fun contentUri(): Uri = Uri.parse("content://media/1")
        override fun getDescription() = ClipDescription("photo", arrayOf("image/png"))
        override fun linkUri(): Uri? = Uri.parse("https://example.org/1")
        override fun unwrap(): Any? = Uri.parse("content://media/info")
        override fun requestPermission() {
            requested = true
            if (fails) throw SecurityException("no grant")
        }
    }

    @Test
    fun imeContentIsGrantedBuiltWithSourceTwoAndReceived() {
        val received = ArrayList<ContentInfo>()
        var takeAll = true
        val view = View(RuntimeEnvironment.getApplication())
        // Under the platform contract, a receive listener returns null to consume everything or
        // returns the content to leave it unconsumed; takeAll switches between the two cases.
        view.setOnReceiveContentListener(arrayOf("image/*")) { _, info -> received.add(info); if (takeAll) null else info }
        val adapter = MultiCallbackAdapter(view, 0)
        val payload = Payload(false)

        // With flag 1 and the listener consuming the content, the commit reports true.
        assertTrue(adapter.commitContent(ContentInfoWrapper(payload, 17), 1, null))
        takeAll = false
        // With flags 0 and the listener returning the content unconsumed, the commit reports
        // false; the same payload is reused, so its requested flag was already set by the first
        // commit.
        assertFalse(adapter.commitContent(ContentInfoWrapper(payload, 17), 0, null))
        val refused = Payload(true)
        // The permission request throws, so the commit reports false, and received stays at 2,
        // which shows the listener is never reached.
        assertFalse(adapter.commitContent(ContentInfoWrapper(refused, 17), 1, null))

        assertTrue(payload.requested && refused.requested)
        assertEquals(2, received.size)
        val info = received[0]
        // The content is built with the input-method source, which has the value two in the
        // platform's ContentInfo constants.
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, info.source)
        assertEquals(Uri.parse("content://media/1"), info.clip.getItemAt(0).uri)
        assertEquals(Uri.parse("https://example.org/1"), info.linkUri)
        // The first commit, made with flag 1, carries the payload's unwrap() value under the
        // androidx input-content extra key.
        assertEquals(Uri.parse("content://media/info"),
            info.extras!!.getParcelable<Uri>("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        // The second commit used flags 0 and carries no extras at all.
        assertNull(received[1].extras)
    }

    @Test
    fun locationSettingsReplyFromUsableSourcesElseServicesDisabled() {
        val replies = Replies()
        // The callback wraps the Replies recorder and uses kind 10.
        val adapter = MultiCallbackAdapter(ServiceCheckCallback(replies), 10)
        val disabled = "error:locationServicesDisabled:Location services are disabled."

        // With one of the two state flags true the reply is success:true, and the next call gives
        // the same reply with the other flag true; with both false, or with a response that has
        // null states, the reply is success:false.
        adapter.onComplete(Tasks.forResult<Any?>(LocationSettingsResponse(LocationSettingsStates(false, true))))
        adapter.onComplete(Tasks.forResult<Any?>(LocationSettingsResponse(LocationSettingsStates(true, false))))
        adapter.onComplete(Tasks.forResult<Any?>(LocationSettingsResponse(LocationSettingsStates(false, false))))
        adapter.onComplete(Tasks.forResult<Any?>(LocationSettingsResponse(null)))
        // A null task result and a failed task both produce the locationServicesDisabled error
        // instead of a boolean.
        adapter.onComplete(Tasks.forResult<Any?>(null))
        adapter.onComplete(Tasks.forException<Any?>(Exception("off")))
        var closed = 0
        // Under kind 3 with a BarcodeScanner target, a failed task closes the scanner, and does so
        // exactly once.
        MultiCallbackAdapter(object : BarcodeScanner {
            override fun process(image: InputImage) = Tasks.forResult(listOf<Any>())
            override fun close() { closed++ }
        }, 3).onComplete(Tasks.forException<Any?>(Exception("scan")))

        assertEquals(listOf("success:true", "success:true", "success:false", "success:false", disabled, disabled), replies.calls)
        assertEquals(1, closed)
    }

    @Test
    fun successRoutesByKindAndFailureReportsThePositionError() {
        val seen = ArrayList<Any?>()
        // Records its argument and returns the Boolean from add; kinds 15, 7 and 0 all pass the
        // success value straight into it.
        val function: (Any?) -> Any? = { seen.add(it) }
        val receiver = object : PositionReceiver {
            override fun onLocation(location: Location?) { seen.add(location) }
            override fun onError(code: ErrorCode) { seen.add(code) }
        }
        val requester = object : LocationRequester {
            override val request = "request"
            override fun requestUpdates(request: Any?) { seen.add(request) }
        }
        val location = Location("gps")

        // Under kind 11 the success value (null here) is ignored and requestUpdates is called with
        // the requester's own request, which is why "request" is recorded.
        MultiCallbackAdapter(requester, 11).onSuccess(null)
        MultiCallbackAdapter(receiver, 12).onSuccess(location)
        MultiCallbackAdapter(function, 15).onSuccess("handler")
        MultiCallbackAdapter(function, 7).onSuccess("result")
        MultiCallbackAdapter(function, 0).onSuccess("callback")
        // Under kind 12 any failure becomes errorWhileAcquiringPosition, whatever the exception's
        // message says.
        MultiCallbackAdapter(receiver, 12).onFailure(Exception("no fix"))

        assertEquals(listOf("request", location, "handler", "result", "callback", ErrorCode.errorWhileAcquiringPosition), seen)
    }

    @Test
    fun zoomIsSetOnTheCameraAndFalseWithoutOne() {
        var zoom = 0f
        // Camera and CameraControl are built as lambda-based implementations; the control records
        // the requested ratio and returns null.
        val camera = Camera { CameraControl { ratio -> zoom = ratio; null } }
        val controller = ScannerController().apply { cameraSession = CameraSession(camera) }
        val adapter = MultiCallbackAdapter(controller, 0)

        assertTrue(adapter.setZoom(2.5f))
        assertEquals(2.5f, zoom)
        // With a session that holds no camera, setZoom reports false and does not touch the
        // control.
        controller.cameraSession = CameraSession(null)
        assertFalse(adapter.setZoom(1f))
    }

    @Test
    fun transactionRecordsReadVersionsAndAbortsOnAChange() {
        val tracker = ReadVersionTracker()
        val adapter = MultiCallbackAdapter(tracker, 0)
        // Record "a" is FOUND at version 3; record "b" is MISSING, so it is tracked as
        // Version.MISSING and not as Version(9).
        val found = DocumentRecord("a", Version(3), FOUND)
        val task = Tasks.forResult<Any?>(listOf(found, DocumentRecord("b", Version(9), MISSING)))

        // The continuation hands back the same task it was given.
        assertSame(task, adapter.then(task))
        // Reading "a" again at the same version 3 is accepted and changes nothing.
        adapter.then(Tasks.forResult<Any?>(listOf(found)))

        assertEquals(mapOf<Any?, Any?>("a" to Version(3), "b" to Version.MISSING), tracker.readVersions)
        val changed = assertThrows(FirebaseFirestoreException::class.java) {
            // "a" now comes back at version 4, which differs from the recorded 3, so the
            // transaction fails with ABORTED.
            adapter.then(Tasks.forResult<Any?>(listOf(DocumentRecord("a", Version(4), FOUND))))
        }
        assertEquals(FirebaseFirestoreException.Code.ABORTED, changed.code)
        assertThrows(AssertionError::class.java) {
            // A record of UNKNOWN type is rejected with an AssertionError instead of being
            // recorded.
            adapter.then(Tasks.forResult<Any?>(listOf(DocumentRecord("c", Version(1), UNKNOWN))))
        }
    }

    @Test
    fun lookupDecodesTheResponseOrInvalidatesTheTokenAndRethrows() {
        val credentials = TokenCredentials()
        val adapter = MultiCallbackAdapter(LookupClient(null, credentials), 1)
        // The response carries 7 alongside entries "a" with 5 and "b" with null; "a" decodes as
        // found at Version(5), and "b" decodes as missing at the response-level Version(7).
        val response = LookupResponse(7, listOf(LookupResponse.Entry("a", 5), LookupResponse.Entry("b", null)))

        @Suppress("UNCHECKED_CAST")
        val documents = adapter.then(Tasks.forResult<Any?>(response)) as List<DocumentRecord>
        assertEquals(listOf("a", "b"), documents.map { it.key })
        assertEquals(listOf(Version(5), Version(7)), documents.map { it.version })
        assertTrue(documents[0].isFound() && documents[1].isMissing())

        val other = Exception("unavailable")
        // A failure that is not an authentication error is rethrown as the same instance and
        // leaves forceRefresh false.
        assertSame(other, assertThrows(Exception::class.java) { adapter.then(Tasks.forException<Any?>(other)) })
        assertFalse(credentials.forceRefresh)
        val unauthenticated = FirebaseFirestoreException("token", FirebaseFirestoreException.Code.UNAUTHENTICATED)
        // An UNAUTHENTICATED failure is also rethrown unchanged, and it additionally sets
        // forceRefresh on the credentials.
        assertSame(unauthenticated, assertThrows(Exception::class.java) { adapter.then(Tasks.forException<Any?>(unauthenticated)) })
        assertTrue(credentials.forceRefresh)
    }

    @Test
    fun setValueStoresClearsOrRejectsByKind() {
        val holder = CredentialsHolder()
        val provider = object : AuthProvider {}

        // Kind 1 stores the provider; kind 19 accepts only null, which clears the reference, and
        // throws ClassCastException for a provider; kind 20 accepts neither value, throwing
        // NullPointerException for null and ClassCastException for a provider.
        MultiCallbackAdapter(holder, 1).setValue { provider }
        assertSame(provider, holder.providerRef.get())
        MultiCallbackAdapter(holder, 19).setValue { null }
        assertNull(holder.providerRef.get())
        assertThrows(ClassCastException::class.java) { MultiCallbackAdapter(holder, 19).setValue { provider } }
        assertThrows(NullPointerException::class.java) { MultiCallbackAdapter(holder, 20).setValue { null } }
        assertThrows(ClassCastException::class.java) { MultiCallbackAdapter(holder, 20).setValue { provider } }
    }
}
