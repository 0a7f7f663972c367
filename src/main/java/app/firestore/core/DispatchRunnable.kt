/*
 * Runs one deferred action chosen by kind: a stream message, a buffered or delivered activity
 * result, a cancelled intent-sender result, or a forwarded event. Each branch casts target to a
 * different type, so the kind given at construction must match the object supplied. The meaning of
 * code and payload also changes from branch to branch.
 */
package app.firestore.core

import android.app.Activity
import android.content.Intent
import android.content.IntentSender

/** Runs one of several deferred callbacks, chosen by [kind]. */
class DispatchRunnable(
    val target: Any,
    val code: Int,
    val kind: Int,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val listener = target as streams.StreamListener
                val stream = listener.stream as ManagedStream
                if (util.Logger.isDebugEnabled()) {
                    util.Logger.debug(
                        stream.javaClass.simpleName,
                        "(%x) Stream received (%s): %s",
                        System.identityHashCode(stream),
                        code,
                        payload
                    )
                }
                // Code 1 sends the payload to onFirst, and any other code sends it to onNext.
                if (code == 1) {
                    stream.onFirst(payload)
                } else {
                    stream.onNext(payload)
                }
            }
            1 -> {
                val receiver = target as activity.ActivityRegistry
                val callback = (payload as sync.SynchronousResult).value
                // If no key is registered for this request code, the result is dropped and nothing
                // else runs.
                val requestKey = receiver.requestCodeToKey[code] as String? ?: return
                val record = receiver.keyToCallback[requestKey] as results.CallbackEntry?
                if (record?.callback == null) {
                    // The caller has not begun listening for the result yet, so buffer it for them.
                    receiver.pendingResults.remove(requestKey)
                    // The pendingResults entry for this key is removed first, and the buffered
                    // value replaces any earlier one under the same key.
                    receiver.parsedPendingResults[requestKey] = callback
                } else {
                    val registry = record.callback
                    // The remove call returns true only while the key is still marked as launched,
                    // so a second delivery for the same key does not reach onResult.
                    if (receiver.launchedKeys.remove(requestKey)) {
                        registry.onResult(callback)
                    }
                }
            }
            // A failed intent-sender launch is reported as a cancelled result that carries the
            // SendIntentException as an extra.
            2 -> {
                (target as activity.ActivityRegistry).dispatchResult(
                    code,
                    Activity.RESULT_CANCELED,
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            payload as IntentSender.SendIntentException
                        )
                )
            }
            else -> ((target as dispatch.DelegateHolder).delegate as events.EventReceiver).receive(code, payload)
        }
    }
}
