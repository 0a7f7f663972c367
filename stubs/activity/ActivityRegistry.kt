package activity

import android.app.Instrumentation.ActivityResult
import android.content.Intent
import results.CallbackEntry

// Stand-in for androidx.activity's ActivityResultRegistry: request keys, callbacks, pending results.
class ActivityRegistry {
    val requestCodeToKey = HashMap<Int, String>()
    val keyToCallback = HashMap<String, CallbackEntry>()
    val launchedKeys = HashSet<String>()
    val pendingResults = HashMap<String, ActivityResult>()
    val parsedPendingResults = HashMap<String, Any?>()

    /** Delivers a raw result to a launched callback, or keeps it until someone listens. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = requestCodeToKey[requestCode] ?: return false
        val result = ActivityResult(resultCode, data)
        val callback = keyToCallback[key]?.callback
        if (callback != null && launchedKeys.remove(key)) {
            callback.onResult(result)
        } else {
            parsedPendingResults.remove(key)
            pendingResults[key] = result
        }
        return true
    }
}
