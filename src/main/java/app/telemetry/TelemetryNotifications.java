package app.telemetry;

import ai.elrodor.pocket.LiveTelemetryService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class TelemetryNotifications {

    public static NotificationChannel createLiveTelemetryChannel() {
        // The id "live_telemetry" must match the one getLiveTelemetryChannel looks up.
        return new NotificationChannel("live_telemetry", "Live telemetry", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createChannel(int importance, CharSequence name, String id) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannel getLiveTelemetryChannel(NotificationManager manager) {
        // Returns null until a channel with this id has been created.
        return manager.getNotificationChannel("live_telemetry");
    }

    public static NotificationChannelGroup createChannelGroup(String id, String name) {
        return new NotificationChannelGroup(id, name);
    }

    public static void beforeRegisterReceiver() {
        // Intentionally empty.
    }

    /**
     * Registers only for this app's own broadcasts, so other apps cannot deliver to this receiver.
     */
    public static void registerTelemetryReceiver(LiveTelemetryService service, BroadcastReceiver receiver, IntentFilter filter) {
        service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void beforeSetLockscreenVisibility() {
        // Intentionally empty.
    }

    public static void showOnLockscreen(NotificationChannel channel) {
        // VISIBILITY_PUBLIC shows the full content on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
