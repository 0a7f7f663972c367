package app.common

import android.app.NotificationManager
import android.content.Context
import app.telemetry.TelemetryNotifications

object NotificationChannels {
    /**
     * Creates the live_telemetry notification channel unless it exists already.
     */
    fun ensureNotificationChannel(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (TelemetryNotifications.getLiveTelemetryChannel(manager) != null) return
        val channel = TelemetryNotifications.createLiveTelemetryChannel()
        TelemetryNotifications.hideBadge(channel)
        TelemetryNotifications.showOnLockscreen(channel)
        manager.createNotificationChannel(channel)
    }
}
