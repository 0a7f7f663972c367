// Stands in for Firebase Realtime Database's server connection: with no server here, each
// request goes to the outgoing list in place of the wire.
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

    fun sendAction(action: String, isSensitive: Boolean, data: Map<*, *>, onComplete: Any?) {
        outgoing.add(mapOf("a" to action, "b" to data))
    }
}
