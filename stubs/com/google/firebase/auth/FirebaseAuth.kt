// Stands in for FirebaseAuth (one per app) and its backend, which keeps the requests it is sent.
package com.google.firebase.auth

import app.auth.ActionSettings
import app.platform.PlatformApp
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor(@JvmField val a: PlatformApp) {
    @JvmField
    val e = AuthBackend()

    @JvmField
    var i: String? = null

    companion object {
        private val instances = HashMap<PlatformApp, FirebaseAuth>()

        @JvmStatic
        fun getInstance(app: PlatformApp): FirebaseAuth = synchronized(instances) { instances.getOrPut(app) { FirebaseAuth(app) } }
    }
}

class AuthBackend {
    @JvmField
    val requests = ArrayList<List<Any?>>()

    /**
     * Records the request and succeeds at once, with no call to the Auth backend.
     */
    fun zza(app: PlatformApp, settings: ActionSettings?, token: String): Task<Void?> {
        requests.add(listOf(app, settings, token))
        return Tasks.forResult(null)
    }
}
