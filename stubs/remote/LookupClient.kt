// Stands in for Firestore's datastore: its serializer and credentials.
package remote

class LookupClient(@JvmField val serializer: Any?, @JvmField val credentials: TokenCredentials)

// Stands in for Firestore's credentials provider: an invalidated token is refreshed on its next use.
class TokenCredentials {
    @JvmField
    var forceRefresh = false

    fun invalidateToken() {
        forceRefresh = true
    }
}
