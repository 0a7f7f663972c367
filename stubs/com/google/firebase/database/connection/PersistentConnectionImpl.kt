// Stands in for Firebase Realtime Database's connection: with no server, requests go to outgoing.
package com.google.firebase.database.connection

import com.google.firebase.database.logging.LogWrapper

class PersistentConnectionImpl {
    val logger = LogWrapper("PersistentConnection")
    var authToken: String? = null
    var appCheckToken: String? = null
    var connected = false
    val outgoing = mutableListOf<Map<String, Any?>>()

    fun isConnected() = connected

    fun sendAuth(restoreState: Boolean) = sendAction("auth", true, mapOf("cred" to authToken), null)

    fun sendAppCheck(restoreState: Boolean) = sendAction("appcheck", true, mapOf("token" to appCheckToken), null)

    /**
     * onComplete is never called, and isSensitive is ignored.
     */
    fun sendAction(action: String, isSensitive: Boolean, data: Map<*, *>, onComplete: Any?) {
        outgoing.add(mapOf("a" to action, "b" to data))
    }
}
