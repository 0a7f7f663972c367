/*
 * Launches MainActivity under Robolectric and checks its startup work and the Flutter channels it
 * registers on the engine's binary messenger. The call() helper acts as the Dart side: it fetches
 * the method handler for a channel name, invokes it, and folds success, error and notImplemented
 * into one returned value. Startup checks cover edge-to-edge layout, restarting
 * LiveTelemetryService when the preferences mark a session active, and the exact channel set.
 * Further tests follow each channel in turn: device time and its events, maps config, screen-on,
 * file opening, memory, beeps, and telemetry start and stop.
 */
package ai.elrodor.pocket

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.WindowManager
import androidx.core.content.FileProvider
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToneGenerator
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * setup() drives the activity through create, start and resume, so the channels are registered
     * when this returns.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Plays the Dart side: calls the handler registered for the channel and returns its reply. */
    private fun MainActivity.call(channel: String, method: String, args: Any? = null): Any? {
        // Kept when the handler never answers, which sets a silent handler apart from a null
        // success.
        var reply: Any? = "no reply"
        // Only method handlers fit this cast; the event channel is read as a StreamHandler in its
        // own test.
        val handler = flutterEngine.dartExecutor.binaryMessenger.handlers[channel] as MethodChannel.MethodCallHandler
        handler.onMethodCall(MethodCall(method, args), object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            // The error message is dropped, so only the code can be asserted.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = "error:$errorCode" }
            override fun notImplemented() { reply = "notImplemented" }
        })
        return reply
    }

    @Test
    fun startLaysOutEdgeToEdgeResumesTheActiveSessionAndRegistersTheChannels() {
        // The active flag alone makes launch start LiveTelemetryService, and that intent carries
        // no extras at all.
        app.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("active", true).apply()
        val activity = launch()

        // false means content is laid out edge to edge behind the system bars.
        assertFalse(ReflectionHelpers.getField<Boolean>(activity.window, "mDecorFitsSystemWindows"))
        val resumed = shadowOf(app).nextStartedService
        assertEquals(LiveTelemetryService::class.java.name, resumed.component?.className)
        assertNull(resumed.extras)
        // Equality of sets requires exactly these eight names, none more.
        val names = listOf("device_time", "device_time/events", "maps_config", "live_telemetry_ui", "file_opener",
            "memory", "sounds", "live_telemetry").map { "ai.elrodor.pocket/$it" }
        assertEquals(names.toSet(), activity.flutterEngine.dartExecutor.binaryMessenger.handlers.keys)
    }

    @Test
    fun startWithoutAnActiveSessionStartsNoService() {
        launch()
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun deviceTimeChannelReportsStatusSettingsAndOpensTheDateSettings() {
        // AUTO_TIME_ZONE is left unset and reads as false.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        val activity = launch()
        val channel = "ai.elrodor.pocket/device_time"

        val status = activity.call(channel, "getDeviceTimeStatus") as Map<*, *>
        assertEquals(true, status["autoTime"])
        assertEquals(false, status["autoTimezone"])
        // No manual clock change is seen right after launch.
        assertEquals(false, status["hasManualChange"])
        assertEquals(mapOf("autoTime" to true, "autoTimezone" to false), activity.call(channel, "getAutoTimeSettings"))
        // Replies with a null success after starting the date settings screen. Once the shadow
        // checks for a resolving activity, none is found and the reply becomes UNAVAILABLE.
        assertNull(activity.call(channel, "openDateTimeSettings"))
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        shadowOf(app).checkActivities(true)
        assertEquals("error:UNAVAILABLE", activity.call(channel, "openDateTimeSettings"))
        assertEquals("notImplemented", activity.call(channel, "other"))
    }

    @Test
    @Config(instrumentedPackages = ["ai.elrodor.pocket"]) // holds System.currentTimeMillis still
    fun driftIsFlaggedOnlyAboveFiveSecondsEitherWay() {
        val activity = launch()
        // Uptime since start is now zero while wall time since start equals offset, so the drift
        // is exactly offset: 5000 ms either way passes, 5001 ms is flagged.
        activity.startUptimeMs = SystemClock.elapsedRealtime()
        for ((offset, flagged) in listOf(5000L to false, -5000L to false, 5001L to true, -5001L to true)) {
            activity.startWallTimeMs = activity.collectTimeInfo()["currentTime"] as Long - offset
            assertEquals("offset $offset", flagged, activity.collectTimeInfo()["hasManualChange"])
        }
    }

    @Test
    fun timeChangeBroadcastsSendTheStatusWhileListened() {
        val activity = launch()
        val handler = activity.flutterEngine.dartExecutor.binaryMessenger
            .handlers["ai.elrodor.pocket/device_time/events"] as EventChannel.StreamHandler
        val events = mutableListOf<Any?>()
        // Events are added only between onListen and onCancel.
        handler.onListen(null) { events.add(it) }
        for (action in listOf(Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED)) {
            app.sendBroadcast(Intent(action))
        }
        // Broadcasts run on the main looper, so idling comes before counting; each action sends
        // one status map.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, events.size)
        assertEquals(true, (events[0] as Map<*, *>)["autoTimeSupported"])

        // Cancelling unregisters the receiver, so the later time change adds nothing.
        handler.onCancel(null)
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, events.size)
        assertFalse(activity.receiverRegistered)
    }

    @Test
    fun mapsConfigGivesTheTrimmedKeyAndThePackageHeader() {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // The key carries a space on each side, which the reply trims.
        info.applicationInfo!!.metaData = Bundle().apply { putString("com.google.android.geo.API_KEY", " key1 ") }
        val activity = launch()

        assertEquals("key1", activity.call("ai.elrodor.pocket/maps_config", "getGoogleMapsApiKey"))
        val headers = activity.call("ai.elrodor.pocket/maps_config", "getMapsAuthHeaders") as Map<*, *>
        assertEquals("ai.elrodor.pocket", headers["X-Android-Package"])
    }

    @Test
    fun keepScreenOnSetsAndClearsTheWindowFlag() {
        val activity = launch()
        val flags = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }

        activity.call("ai.elrodor.pocket/live_telemetry_ui", "setKeepScreenOn", mapOf("enabled" to true))
        assertTrue(flags() != 0)
        // Only a true Boolean keeps the flag; the string "yes" clears it.
        activity.call("ai.elrodor.pocket/live_telemetry_ui", "setKeepScreenOn", mapOf("enabled" to "yes"))
        assertEquals(0, flags())
    }

    @Test
    fun openFileCopiesToTheCacheAndViewsItThroughTheFileProvider() {
        // FileProvider keeps its roots in a static cache, which would still name an earlier test's folders.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        val activity = launch()
        val file = File(app.filesDir, "report.pdf").apply { writeText("pdf") }

        // Copies the file into the cache directory under its own name. It then starts a view of it
        // through the app's file provider, with the given MIME type and read permission granted,
        // and replies true.
        assertEquals(true, activity.call("ai.elrodor.pocket/file_opener", "openFile",
            mapOf("path" to file.path, "mimeType" to "application/pdf")))
        assertEquals("pdf", File(app.cacheDir, "report.pdf").readText())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content://ai.elrodor.pocket.fileprovider/cache/report.pdf", intent.data.toString())
        assertEquals("application/pdf", intent.type)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun openFileAnswersFalseForABlankPathAMissingFileAndNoViewer() {
        val activity = launch()
        val file = File(app.filesDir, "a.txt").apply { writeText("a") }
        val call = { path: String? -> activity.call("ai.elrodor.pocket/file_opener", "openFile", mapOf("path" to path)) }

        // A null path, a blank path and a missing file each answer false.
        assertEquals(false, call(null))
        assertEquals(false, call(" "))
        assertEquals(false, call(File(app.filesDir, "missing.txt").path))
        shadowOf(app).checkActivities(true)
        // With activity checks on and no viewer, even an existing file answers false.
        assertEquals(false, call(file.path))
    }

    @Test
    fun memoryChannelGivesTheHeapFigures() {
        val info = launch().call("ai.elrodor.pocket/memory", "getMemoryInfo") as Map<*, *>
        assertEquals(setOf("heapUsedBytes", "heapMaxBytes", "nativeHeapBytes"), info.keys)
        assertTrue((info["heapMaxBytes"] as Long) >= (info["heapUsedBytes"] as Long))
    }

    @Test
    fun soundsChannelBeepsOffTheMainThread() {
        val activity = launch()
        // The reply comes before the tone plays, so the test polls every 20 ms for up to 5 s.
        assertNull(activity.call("ai.elrodor.pocket/sounds", "beep", mapOf("durationMs" to 120)))
        val deadline = System.nanoTime() + 5_000_000_000L
        while (ShadowToneGenerator.getPlayedTones().isEmpty() && System.nanoTime() < deadline) Thread.sleep(20)
        val tone = ShadowToneGenerator.getPlayedTones().single()
        assertEquals(ToneGenerator.TONE_PROP_BEEP, tone.type())
        // The tone lasts the durationMs that was passed in.
        assertEquals(120, tone.duration().toMillis().toInt())
        assertEquals("notImplemented", activity.call("ai.elrodor.pocket/sounds", "other"))
    }

    @Test
    fun liveTelemetryChannelStartsAndStopsTheService() {
        val activity = launch()
        val channel = "ai.elrodor.pocket/live_telemetry"

        // start forwards session_id and title as extras and adds no config_json when the call
        // gives none.
        assertEquals(true, activity.call(channel, "start", mapOf("session_id" to "s1", "title" to "Walk")))
        val start = shadowOf(app).nextStartedService
        assertEquals(LiveTelemetryService::class.java.name, start.component?.className)
        assertEquals("s1", start.getStringExtra("session_id"))
        assertEquals("Walk", start.getStringExtra("title"))
        assertFalse(start.hasExtra("config_json"))

        val prefs = app.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putBoolean("active", true).apply()
        assertEquals(true, activity.call(channel, "stop"))
        // stop removes the active key rather than writing false, then stops the service.
        assertFalse(prefs.contains("active"))
        assertEquals(LiveTelemetryService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // pause is not a handled method.
        assertEquals("notImplemented", activity.call(channel, "pause"))
    }
}
