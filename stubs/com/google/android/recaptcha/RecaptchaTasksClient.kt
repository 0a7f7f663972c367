// Stands in for the reCAPTCHA client API (the client itself is handed in by the reCAPTCHA library).
package com.google.android.recaptcha

import com.google.android.gms.tasks.Task

class RecaptchaAction(@JvmField val action: String)

interface RecaptchaTasksClient {
    fun executeTask(action: RecaptchaAction): Task<String>
}
