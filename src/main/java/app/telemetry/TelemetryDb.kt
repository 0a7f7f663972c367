package app.telemetry

import android.content.Context

/**
 * Holds the app's one TelemetryStore.
 */
object TelemetryDb {
    @Volatile
    private var instance: TelemetryStore? = null

    fun getInstance(context: Context): TelemetryStore =
        instance ?: synchronized(this) {
            instance ?: TelemetryStore(context.applicationContext).also { instance = it }
        }
}
