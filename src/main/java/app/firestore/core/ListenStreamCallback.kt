/*
 * Gathers the results of a streamed pipeline response and completes a pending task when the stream
 * closes. onChanges may run several times, and each call appends its results to pending.c and
 * records the latest execution time. onClose then either builds the snapshot from that accumulated
 * list or fails the task with an exception built from the RPC status.
 */
package app.firestore.core

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.PipelineResult
import com.google.firebase.firestore.PipelineSnapshot
import com.google.firebase.firestore.b0_2
import model.Timestamp
import proto.PipelineResponse
import remote.Serializer
import rpc.ResponseListener
import text.Strings
import transport.RpcStatus
import util.Exceptions

/**
 * Collects the documents of a streamed response into [pending] and completes its task
 * when the stream closes.
 */
class ListenStreamCallback(
    val owner: SessionConfig2,
    val pending: b0_2,
) : ResponseListener() {
    /**
     * This stays null until a response carries an execution time, and each later response that has
     * one overwrites it.
     */
    var executionTime: Timestamp? = null
    override fun onChanges(changes: Any?) {
        val response = changes as PipelineResponse
        if (response.hasExecutionTime()) {
            executionTime = Serializer.decodeTimestamp(response.executionTime())
        }
        for (document in response.results()) {
            val name = document.name()
            // A result with an empty name is still added, but without a document reference.
            val delete = Strings.isEmpty(name)
            val key = if (delete) null else owner.serializer.decodeKey(name)
            val fields = document.fields()
            val updateTime =
                if (document.hasUpdateTime()) Serializer.decodeTimestamp(document.updateTime()) else null
            val createTime =
                if (document.hasCreateTime()) Serializer.decodeTimestamp(document.createTime()) else null
            val snap = if (key != null) DocumentReference(key, pending.d.a) else null
            pending.c.add(
                PipelineResult(
                    pending.a,
                    snap,
                    fields,
                    updateTime,
                    createTime,
                )
            )
        }
    }

    override fun onClose(status: RpcStatus) {
        val completion = pending.b
        if (status.isOk()) {
            // A successful close requires that some response set executionTime, otherwise the !!
            // throws a NullPointerException.
            completion.setResult(PipelineSnapshot(executionTime!!, pending.c))
        } else {
            val failure = Exceptions.fromStatus(status)
            // An UNAUTHENTICATED failure invalidates the credentials token before the task is
            // failed.
            if (failure.code == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                owner.credentials.invalidateToken()
            }
            completion.setException(failure)
        }
    }
}
