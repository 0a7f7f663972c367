// Stands in for Firebase Auth's ActionCodeSettings (and builder), collision exception and GetTokenResult.
package app.auth

class ActionSettingsBuilder

class ActionSettings(builder: ActionSettingsBuilder) {
    @JvmField
    var localeTag: String? = null
}

open class AuthFailure(message: String?) : Exception(message) {
    @JvmField
    var credential: Any? = null
}

class TokenResult(@JvmField val token: String?)
