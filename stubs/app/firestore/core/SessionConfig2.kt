package app.firestore.core

import remote.Serializer

// Stand-in for Firestore's Datastore: the serializer and credentials its RPC callbacks use.
class SessionConfig2(val serializer: Serializer, val credentials: Credentials = Credentials()) {
    /** Credentials provider: an invalidated token is refreshed before its next use. */
    class Credentials {
        var forceRefresh = false
            private set

        fun invalidateToken() {
            forceRefresh = true
        }
    }
}
