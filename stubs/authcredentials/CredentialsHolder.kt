// Stands in for Firebase's auth credentials provider: it keeps the auth provider once it is available.
package authcredentials

import authapi.AuthProvider
import java.util.concurrent.atomic.AtomicReference

class CredentialsHolder {
    @JvmField
    val providerRef = AtomicReference<AuthProvider?>()
}
