/*
 * Tests ListenStreamCallback, which collects pipeline responses from a stream and settles the
 * run's task when the stream closes. onChanges can be called any number of times and adds each
 * response's documents, while onClose with OK completes the task with a snapshot. Any other close
 * code fails the task with that code, and only UNAUTHENTICATED also forces the credentials to
 * refresh.
 */
package app.firestore.core

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Pipeline
import com.google.firebase.firestore.b0_2
import java.time.Instant
import model.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Test
import proto.PipelineResponse
import proto.PipelineResponse.Document
import remote.Serializer
import transport.RpcStatus

class ListenStreamCallbackTest {
    private val db = "projects/p/databases/d"

    /**
     * Each document has field n = 1, an update time of 5 s and no create time.
     */
    private fun doc(name: String) = Document(name, mapOf("n" to 1), Instant.ofEpochSecond(5), null)

    @Test
    fun collectsDocumentsWithLastExecutionTimeAndCompletesOnOk() {
        val run = b0_2("fs", Pipeline("fs"))
        val callback = ListenStreamCallback(SessionConfig2(Serializer(db)), run)
        callback.onChanges(PipelineResponse(Instant.ofEpochSecond(1), listOf(doc("$db/documents/rooms/a"), doc(""))))
        // The later time (3 s, 4 ns) replaces the first one, and the following response with a
        // null time does not clear it, so the snapshot keeps the latest non-null time.
        callback.onChanges(PipelineResponse(Instant.ofEpochSecond(3, 4), emptyList()))
        callback.onChanges(PipelineResponse(null, emptyList()))
        callback.onClose(RpcStatus(FirebaseFirestoreException.Code.OK))

        val snapshot = run.b.task.result
        assertEquals(Timestamp(3, 4), snapshot.executionTime)
        // A full name such as "$db/documents/rooms/a" becomes the key "rooms/a", made relative to
        // the database's documents path; the second document gets no ref at all.
        assertEquals(listOf("rooms/a", null), snapshot.results.map { it.ref?.key })
        val first = snapshot.results[0]
        // The Instant of 5 s becomes Timestamp(5, 0); the null create time stays null.
        assertEquals(listOf(mapOf("n" to 1), Timestamp(5, 0), null), listOf(first.fields, first.updateTime, first.createTime))
    }

    @Test
    fun failsAndInvalidatesTokenOnlyWhenUnauthenticated() {
        // UNAVAILABLE fails the task without a refresh, and UNAUTHENTICATED fails it and sets
        // forceRefresh.
        for ((code, invalidated) in listOf(FirebaseFirestoreException.Code.UNAVAILABLE to false, FirebaseFirestoreException.Code.UNAUTHENTICATED to true)) {
            val owner = SessionConfig2(Serializer(db))
            val run = b0_2(null, Pipeline(null))
            ListenStreamCallback(owner, run).onClose(RpcStatus(code, "denied"))
            assertEquals(code, (run.b.task.exception as FirebaseFirestoreException).code)
            assertEquals(invalidated, owner.credentials.forceRefresh)
        }
    }
}
