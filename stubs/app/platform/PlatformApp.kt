// Stands in for FirebaseApp (one instance a name) and FirebaseException.
package app.platform

class PlatformApp private constructor(@JvmField val name: String) {
    companion object {
        private val apps = HashMap<String, PlatformApp>()

        @JvmStatic
        fun getInstance(name: String): PlatformApp = synchronized(apps) { apps.getOrPut(name) { PlatformApp(name) } }
    }
}

open class ServiceException(message: String?) : Exception(message)
