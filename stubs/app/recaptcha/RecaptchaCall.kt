// Stands in for Firebase Auth's call that goes on with a reCAPTCHA token; its caller hands it in.
package app.recaptcha

import com.google.android.gms.tasks.Task

fun interface RecaptchaCall {
    fun proceed(token: String): Task<*>
}
