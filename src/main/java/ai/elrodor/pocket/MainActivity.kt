/*
 * Hosts the Flutter UI, attaches native handlers to named method and event channels on the
 * engine's binary messenger, and reports the device clock state to Dart. onCreate records a
 * baseline that pairs the wall clock with elapsed realtime. collectTimeInfo then moves that
 * baseline forward by the elapsed realtime since it was taken and compares the result with the
 * current wall clock to flag a manual clock change. The event sink, the receiver flag and the
 * receiver are public mutable fields, and onDestroy unregisters the receiver only when the flag is
 * set.
 */
package ai.elrodor.pocket

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import androidx.core.view.WindowCompat
import app.telemetry.LiveTelemetryPlugin
import app.telemetry.MemoryAndSoundsHandler
import app.telemetry.PlatformChannelHandler
import app.telemetry.SessionResumer
import app.telemetry.TelemetryReceiver
import app.telemetry.TimeChangeStreamHandler
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import java.util.TimeZone
import kotlin.math.abs

/**
 * Main Flutter activity that registers the platform channels and tracks device time changes.
 */
class MainActivity : FlutterActivity() {
    
    /**
     * Registers the platform channels on the Flutter engine.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The superclass call must come first so plugin registration on the engine runs before the
        // channels below are bound.
        super.configureFlutterEngine(flutterEngine)
        
        val appContext = applicationContext
        
        // Initialize LiveTelemetryPlugin with the engine
        LiveTelemetryPlugin(appContext, flutterEngine)
        
        // Memory usage channel
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            MEMORY_CHANNEL,
        ).setMethodCallHandler(MemoryAndSoundsHandler(7))

        // Device time channels
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            DEVICE_TIME_CHANNEL
        ).setMethodCallHandler(PlatformChannelHandler(this, 0))
        
        // Unlike the method channels, this is a stream: TimeChangeStreamHandler receives the
        // activity itself, so it can reach the public sink and receiver fields.
        EventChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            DEVICE_TIME_EVENTS_CHANNEL
        ).setStreamHandler(TimeChangeStreamHandler(this))
        
        // Maps configuration channel
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            MAPS_CONFIG_CHANNEL
        ).setMethodCallHandler(PlatformChannelHandler(this, 1))
        
        // Live telemetry UI channel
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            LIVE_TELEMETRY_UI_CHANNEL
        ).setMethodCallHandler(PlatformChannelHandler(this, 2))

        // Sounds channel
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            SOUNDS_CHANNEL,
        ).setMethodCallHandler(MemoryAndSoundsHandler(8))

        // File opener channel
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            FILE_OPENER_CHANNEL,
        ).setMethodCallHandler(PlatformChannelHandler(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window layout setup
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        // Initialize time tracking for drift detection
        startWallTimeMs = System.currentTimeMillis()
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock edits, so it
        // serves as the reference that the wall clock is checked against.
        startUptimeMs = SystemClock.elapsedRealtime()
        
        // Live telemetry service setup
        SessionResumer.resumeIfActive(applicationContext)
    }

    /**
     * Relies on onCreate having set the baseline; while both fields are still 0, expectedTime
     * equals the raw uptime.
     */
    fun collectTimeInfo(): Map<String, Any?> {
        // Check auto time settings
        val autoTimeEnabled = Settings.Global.getInt(
            contentResolver,
            Settings.Global.AUTO_TIME,
            DEFAULT_FLAGS
        ) == DEFAULT_FLAGS + 1

        // A missing setting falls back to DEFAULT_FLAGS (0), and only a stored value of 1 counts
        // as enabled, so both flags read false when the setting is absent.
        val autoTimezoneEnabled = Settings.Global.getInt(
            contentResolver,
            Settings.Global.AUTO_TIME_ZONE,
            DEFAULT_FLAGS
        ) == DEFAULT_FLAGS + 1

        val currentTime = System.currentTimeMillis()
        val deviceUptime = SystemClock.elapsedRealtime()
        
        // Expected time: wall time at start plus the uptime elapsed since then
        val expectedTime = startWallTimeMs + (deviceUptime - startUptimeMs)
        // With baseline wall 1,000,000 and uptime 10,000, a later uptime of 70,000 gives
        // expectedTime 1,060,000; a current time of 1,070,000 then gives a difference of 10,000.
        val timeDifference = abs(currentTime - expectedTime)
        // Continuing the example, 10,000 is greater than 5,000, so the change is reported; drift
        // of 5,000 ms or less is treated as normal clock jitter.
        val hasManualChange = timeDifference > TIME_DRIFT_TOLERANCE_MS

        // Both support flags are reported as true unconditionally, whatever the settings values
        // are.
        return mapOf(
            "autoTimeSupported" to true,
            "autoTimezoneSupported" to true,
            "autoTime" to autoTimeEnabled,
            "autoTimezone" to autoTimezoneEnabled,
            "hasManualChange" to hasManualChange,
            "currentTime" to currentTime,
            "expectedTime" to expectedTime,
            "timeDifferenceMs" to timeDifference,
            "deviceUptimeMs" to deviceUptime,
            "timezone" to TimeZone.getDefault().id
        )
    }

    var startWallTimeMs = 0L
    var startUptimeMs = 0L
    @JvmField var eventSink: EventChannel.EventSink? = null
    @JvmField var receiverRegistered = false
    @JvmField var timeChangeReceiver: TelemetryReceiver? = null
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        // Clean up broadcast receiver to prevent memory leak
        if (receiverRegistered) {
            // The flag is cleared before unregistering, so a second pass through onDestroy skips
            // this block even if unregistering throws.
            receiverRegistered = false
            try {
                unregisterReceiver(timeChangeReceiver)
            } catch (e: Exception) {
                // Receiver already unregistered
            }
            // The reference is dropped even after a failed unregister, so the activity no longer
            // holds the receiver.
            timeChangeReceiver = null
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return this newest intent
        // instead of the one that launched the activity.
        setIntent(intent)
    }

    companion object {
        // Platform channel names
        private const val DEVICE_TIME_CHANNEL = "ai.elrodor.pocket/device_time"
        private const val DEVICE_TIME_EVENTS_CHANNEL = "ai.elrodor.pocket/device_time/events"
        private const val SOUNDS_CHANNEL = "ai.elrodor.pocket/sounds"
        private const val FILE_OPENER_CHANNEL = "ai.elrodor.pocket/file_opener"
        private const val MAPS_CONFIG_CHANNEL = "ai.elrodor.pocket/maps_config"
        private const val LIVE_TELEMETRY_UI_CHANNEL = "ai.elrodor.pocket/live_telemetry_ui"
        private const val MEMORY_CHANNEL = "ai.elrodor.pocket/memory"
        
        private const val DEFAULT_FLAGS = 0
        /**
         * Sets the threshold that hasManualChange tests against; differences equal to it do not
         * count.
         */
        private const val TIME_DRIFT_TOLERANCE_MS = 5000L  // 5 seconds
    }
}
