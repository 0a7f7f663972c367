package app.telemetry

import ai.elrodor.pocket.LiveTelemetryService
import ai.elrodor.pocket.MainActivity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import barcode.scanner.callbacks.CallbackRunnable

/**
 * Kind 0 posts the service's notification again when it is dismissed during a session. Kind 1
 * sends the device time status to the activity's event sink on a time change.
 */
class TelemetryReceiver(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                val service = target as LiveTelemetryService
                if (service.sessionId.isBlank()) return
                val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.notify(7124, service.buildNotification(service.lastTitle))
            }
            else -> {
                val activity = target as MainActivity
                activity.mainHandler.post(CallbackRunnable(20, activity, activity.collectTimeInfo()))
            }
        }
    }
}
