// Stands in for Firebase Auth's internal user, session, result and token refresher types.
package app.auth.internal

import android.os.Handler
import com.google.android.gms.common.logging.Logger
import com.google.firebase.auth.FirebaseAuth

class AccountUserImpl(@JvmField val appName: String)

class UserMultiFactor(@JvmField val user: AccountUserImpl?)

class MultiFactorSession {
    @JvmField
    var token: String? = null

    @JvmField
    var user: AccountUserImpl? = null
}

class CredentialCarrier(@JvmField val credential: Any?)

class SignInResultData(@JvmField val user: AccountUserImpl?, @JvmField val details: Any?, @JvmField val credential: Any?)

class RecaptchaConfigException(message: String?) : Exception(message)

class TotpSecretInfo(
    @JvmField val sharedSecretKey: String,
    @JvmField val hashAlgorithm: String,
    @JvmField val codeLength: Int,
    @JvmField val codeIntervalSeconds: Int,
    @JvmField val enrollmentDeadline: Long,
    @JvmField val sessionInfo: String,
    @JvmField val auth: FirebaseAuth
)

/**
 * In this stub the refresher only holds the handler and task it is given and schedules nothing,
 * whereas Firebase Auth's token refresher posts refreshes on its own handler thread.
 */
class TokenRefresher(@JvmField val handler: Handler, @JvmField val refreshTask: Runnable) {
    @JvmField
    var delaySeconds = 0L

    @JvmField
    var nextRefreshAtMillis = 0L

    companion object {
        @JvmField
        val LOGGER = Logger("TokenRefresher", "FirebaseAuth:")
    }
}
