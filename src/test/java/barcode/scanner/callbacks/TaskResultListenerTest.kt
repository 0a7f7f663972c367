/*
 * Checks that TaskResultListener hands its consumer a failure's message, or the exception's class
 * name when the message is null, and a completed task's result under kinds 0 and 4.
 */
package barcode.scanner.callbacks

import android.os.Looper
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskResultListenerTest {
    @Test
    fun failureHandsTheMessageOnAndCompletionRoutesByKind() {
        val got = mutableListOf<Any?>()
        val listener = TaskResultListener(0) { got.add(it) }
        listener.onFailure(IllegalStateException("denied"))
        listener.onFailure(IllegalStateException())
        Tasks.forResult<Any?>("done").addOnCompleteListener(listener)
        Tasks.forResult<Any?>("user").addOnCompleteListener(TaskResultListener(4) { got.add(it) })
        // Completion listeners run on the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("denied", "java.lang.IllegalStateException", "done", "user"), got)
    }
}
