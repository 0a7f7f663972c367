/*
 * Tests DispatchRunnable, which takes a target, a code, a kind and a payload and, when run, routes
 * the payload to that target. With a StreamListener, code 1 goes to the first-response path and
 * other codes go to the next-response path. With an ActivityRegistry, kind 1 delivers a result for
 * a request code and kind 2 turns a failed IntentSender launch into a cancelled result. Every
 * delivery lands in the shared delivered list.
 */
package app.firestore.core

import activity.ActivityRegistry
import android.app.Activity
import android.app.Instrumentation.ActivityResult
import android.content.IntentSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.CallbackEntry
import streams.StreamListener
import sync.SynchronousResult

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val delivered = mutableListOf<Any?>()

    /**
     * Maps request code 7 to key "k", gives that key a callback that appends to delivered, and
     * marks the key as launched; all three are needed for a result to reach the callback directly.
     */
    private fun launchedRegistry() = ActivityRegistry().apply {
        requestCodeToKey[7] = "k"
        keyToCallback["k"] = CallbackEntry { delivered += it }
        launchedKeys += "k"
    }

    @Test
    fun streamCodeOneGoesToOnFirstOthersToOnNext() {
        // The stream records each response paired with the flag saying whether it came through the
        // first-response path.
        val listener = StreamListener(ManagedStream { first, response -> delivered += first to response })
        DispatchRunnable(listener, 1, 0, "a").run()
        DispatchRunnable(listener, 2, 0, "b").run()
        assertEquals(listOf(true to "a", false to "b"), delivered)
    }

    @Test
    fun activityResultIsDeliveredOnceBufferedOrDropped() {
        val registry = launchedRegistry()
        DispatchRunnable(registry, 7, 1, SynchronousResult("r")).run()
        // A second result for the same code is not delivered, so each launch gets its result only
        // once.
        DispatchRunnable(registry, 7, 1, SynchronousResult("again")).run()
        assertEquals(listOf("r"), delivered)

        // With a callback that has no handler and a raw pending result present, the new result is
        // buffered in parsedPendingResults under "k", and the raw entry is removed.
        registry.keyToCallback["k"] = CallbackEntry(null)
        registry.pendingResults["k"] = ActivityResult(Activity.RESULT_OK, null)
        DispatchRunnable(registry, 7, 1, SynchronousResult("later")).run()
        assertEquals(mapOf("k" to "later"), registry.parsedPendingResults)
        assertEquals(emptyMap<String, Any>(), registry.pendingResults)

        // Code 8 maps to no key, so its result is dropped and neither the buffer nor delivered
        // changes.
        DispatchRunnable(registry, 8, 1, SynchronousResult("unknown")).run()
        assertEquals(mapOf("k" to "later"), registry.parsedPendingResults)
        assertEquals(listOf("r"), delivered)
    }

    @Test
    fun failedIntentSenderLaunchIsCancelledResultWithException() {
        val failure = IntentSender.SendIntentException("gone")
        // Kind 2 turns the SendIntentException into a RESULT_CANCELED result whose intent carries
        // the exception, and delivers it to the launched callback.
        DispatchRunnable(launchedRegistry(), 7, 2, failure).run()
        val result = delivered.single() as ActivityResult
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", result.resultData.action)
        assertSame(
            failure,
            result.resultData.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION")
        )
    }
}
