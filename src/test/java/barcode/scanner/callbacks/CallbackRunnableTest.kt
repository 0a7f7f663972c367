/*
 * Runs CallbackRunnable one integer kind at a time, giving each kind the target and argument it
 * reads, and checks the effect. The effects are a map sent to a Flutter reply, a pending result
 * answered once, exceptions turned into error codes, tokens stored or sent, a supplier run on
 * failure, and tasks completed. Each call builds and runs a fresh runnable at once, so its effect
 * can be asserted right after.
 */
package barcode.scanner.callbacks

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.database.connection.PersistentConnectionImpl
import com.google.firebase.database.core.Repo
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.messaging.q_2
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.IOException
import java.util.concurrent.CompletableFuture
import objects.PreviewInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import results.PendingResult
import sync.TokenChangeEvent
import tokens.AuthTokenHolder

@RunWith(RobolectricTestRunner::class)
class CallbackRunnableTest {
    /**
     * Records success as a one-item list and error as its code and message only.
     */
    class Reply : MethodChannel.Result {
        val calls = mutableListOf<List<Any?>>()
        override fun success(result: Any?) { calls.add(listOf(result)) }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { calls.add(listOf(errorCode, errorMessage)) }
        override fun notImplemented() {}
    }

    fun run(type: Int, target: Any?, argument: Any?) = CallbackRunnable(type, target, argument).run()

    @Test
    fun kind1RepliesTheStartMap() {
        val reply = Reply()
        // After 7 as textureId, 640 and 480 form the nested size map, and the remaining six values
        // fill naturalDeviceOrientation through cameraDirection in order.
        run(1, reply, PreviewInfo(7L, 640.0, 480.0, "portraitUp", false, 90, 0, 2, 1))
        assertEquals(mapOf("textureId" to 7L, "size" to mapOf("width" to 640.0, "height" to 480.0),
            "naturalDeviceOrientation" to "portraitUp", "handlesCropAndRotation" to false, "sensorOrientation" to 90,
            "currentTorchState" to 0, "numberOfCameras" to 2, "cameraDirection" to 1), reply.calls.single()[0])
    }

    @Test
    fun kinds2And4AnswerThePendingResultOnce() {
        val sink = BarcodeEventSink()
        val first = Reply().also { sink.pendingResult = it }
        // The barcode list answers and clears pendingResult, so the later kind 4 error reaches no
        // reply.
        run(2, sink, listOf("a", "b"))
        run(4, sink, "late")
        assertEquals(listOf(listOf(mapOf("name" to "barcode", "data" to listOf("a", "b")))), first.calls)
        val second = Reply().also { sink.pendingResult = it }
        // Here the order is reversed: the error answers with its fixed code and the given message,
        // and the later barcode run is dropped.
        run(4, sink, "unreadable")
        run(2, sink, listOf("c"))
        assertEquals(listOf(listOf("MOBILE_SCANNER_BARCODE_ERROR", "unreadable")), second.calls)
        assertNull(sink.pendingResult)
    }

    @Test
    fun kind3MapsEachExceptionToItsCode() {
        // Kind 3 takes the exception as target and the reply as argument; IOException is none of
        // the three specific types, so it gets the generic code.
        val codes = listOf(AlreadyStartedException(), CameraOpenException(), NoCameraException(), IOException())
            .map { e -> Reply().also { run(3, e, it) }.calls.single()[0] }
        assertEquals(listOf("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "MOBILE_SCANNER_CAMERA_ERROR",
            "MOBILE_SCANNER_NO_CAMERA_ERROR", "MOBILE_SCANNER_GENERIC_ERROR"), codes)
    }

    @Test
    fun kind5StoresTheTokenAndSendsItOnlyWhileConnected() {
        val connection = PersistentConnectionImpl()
        // TokenChangeEvent's first argument picks the token: 0 for auth and 1 for app check, both
        // reaching one connection through their Repo.
        val auth = TokenChangeEvent(0, Repo(connection))
        val appCheck = TokenChangeEvent(1, Repo(connection))
        run(5, auth, AuthTokenHolder("offline"))
        assertEquals("offline", connection.authToken)
        assertTrue(connection.outgoing.isEmpty())
        connection.connected = true
        run(5, auth, AuthTokenHolder("t1"))
        run(5, auth, AuthTokenHolder(null))
        run(5, appCheck, AuthTokenHolder("c1"))
        run(5, appCheck, AuthTokenHolder(null))
        // Each sent message holds its action under a and its body under b; a null token sends
        // unauth or unappcheck with an empty body and clears the stored token.
        assertEquals(listOf("auth" to mapOf("cred" to "t1"), "unauth" to emptyMap<String, Any>(),
            "appcheck" to mapOf("token" to "c1"), "unappcheck" to emptyMap()),
            connection.outgoing.map { it["a"] to it["b"] })
        assertNull(connection.authToken)
        assertNull(connection.appCheckToken)
    }

    @Test
    fun kind0RunsTheSupplierOnlyWhenTheFutureFails() {
        var runs = 0
        // Only the failed future runs the supplier, so the count ends at 1.
        run(0, CompletableFuture.completedFuture("ok"), { runs++ })
        run(0, CompletableFuture.failedFuture<String>(IOException()), { runs++ })
        assertEquals(1, runs)
    }

    @Test
    fun kinds21And26CompleteTheirTaskWithTheResultOrTheException() {
        val context = RuntimeEnvironment.getApplication()
        val cleared = TaskCompletionSource<Void>()
        run(21, FirebaseFirestore(context, "(default)", "app"), cleared)
        assertTrue(cleared.task.isSuccessful)
        // A file in the database directory named for the locked instance makes that instance's
        // task fail; the folder is made first because createNewFile throws without it.
        File(context.getDatabasePath("firestore.locked.(default)"), "busy").apply { parentFile!!.mkdirs(); createNewFile() }
        val locked = TaskCompletionSource<Void>()
        run(21, FirebaseFirestore(context, "(default)", "locked"), locked)
        assertTrue(locked.task.exception is FirebaseFirestoreException)

        val fetcher = q_2()
        // With no token set, kind 26 fails the task with an IOException; after token is assigned,
        // a new task gets that value.
        val failed = TaskCompletionSource<Any?>().also { run(26, fetcher, it) }
        assertTrue(failed.task.exception is IOException)
        fetcher.token = "fcm"
        assertEquals("fcm", TaskCompletionSource<Any?>().also { run(26, fetcher, it) }.task.result)
    }

    @Test
    fun kind28CompletesTheTaskOnce() {
        val source = TaskCompletionSource<Any>()
        val first = PendingResult<String>()
        run(28, source, first)
        // A second run on the same source neither throws nor replaces the result, so the task
        // keeps the first object by identity.
        run(28, source, PendingResult<String>())
        assertTrue(source.task.result === first)
    }
}
