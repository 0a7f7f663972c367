package app.telemetry;

import ai.elrodor.pocket.LiveTelemetryService;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public abstract class TelemetryNotifications {

    public static NotificationChannel createLiveTelemetryChannel() {
        // Importance 3 is IMPORTANCE_DEFAULT. The id "live_telemetry" must match the one
        // getLiveTelemetryChannel looks up.
        return new NotificationChannel("live_telemetry", "Live telemetry", 3);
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
        // 4 = Context.RECEIVER_NOT_EXPORTED
        service.registerReceiver(receiver, filter, 4);
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void beforeSetLockscreenVisibility() {
        // Intentionally empty.
    }

    public static void showOnLockscreen(NotificationChannel channel) {
        // 1 is Notification.VISIBILITY_PUBLIC, so the full content shows on the lock screen.
        channel.setLockscreenVisibility(1);
    }
}
