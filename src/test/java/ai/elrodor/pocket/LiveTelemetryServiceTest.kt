/*
 * Drives LiveTelemetryService under Robolectric through its start intent, location fixes and
 * destroy. It then checks what the service left behind: rows in the telemetry_queue and
 * telemetry_sessions tables of live_telemetry.db, keys in the shared preferences, and its
 * foreground notification. Most tests go through start(), which creates the service and calls
 * onStartCommand itself, and through fix(), which hands a fix straight to the service's location
 * callback. query() opens the database file on its own to read rows back. setUp rebuilds the
 * static store and grants fine location before each test.
 */
package ai.elrodor.pocket

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.route.RouteParser
import app.telemetry.RoutePoint
import app.telemetry.TelemetryDb
import com.google.android.gms.location.LocationResult
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LiveTelemetryServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the preferences file named by Constants.PREFS_NAME afresh.
     */
    private val prefs get() = app.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Set by start(); destroying through it runs onDestroy as the lifecycle would.
     */
    private lateinit var controller: ServiceController<LiveTelemetryService>

    // Encoded polyline of (38.5, -120.2), (40.7, -120.95), (43.252, -126.453).
    private val route = "_p~iF~ps|U_ulLnnqC_mqNvxq`@"

    @Before
    fun setUp() {
        // The app's one store outlives a test; a new test has new folders.
        ReflectionHelpers.setStaticField(TelemetryDb::class.java, "instance", null)
        // aMissingLocationPermissionStopsTheService denies this again to show the service stopping
        // without it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Building the service with Robolectric does not deliver the intent, so start() calls
     * onStartCommand by hand with start id 1 and requires START_STICKY, also for a null intent.
     * The default intent names session s1 titled Walk; "{}" as config sets no key.
     */
    private fun start(config: String = "{}", intent: Intent? = Intent(app, LiveTelemetryService::class.java)
        .putExtra("session_id", "s1").putExtra("title", "Walk").putExtra("config_json", config)): LiveTelemetryService {
        controller = Robolectric.buildService(LiveTelemetryService::class.java, intent).create()
        assertEquals(Service.START_STICKY, controller.get().onStartCommand(intent, 0, 1))
        return controller.get()
    }

    /**
     * Every fix reports 5 m accuracy. Time is in milliseconds: the payload check turns 1_000 into
     * a tstamp of 1.0.
     */
    private fun location(latitude: Double, longitude: Double, time: Long, speed: Float = 0f) =
        Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            this.time = time
            this.speed = speed
            accuracy = 5f
        }

    /**
     * Skips the LocationManager and main looper, so rows exist as soon as the call returns; the !!
     * throws NullPointerException if the service has set up no callback yet.
     */
    private fun LiveTelemetryService.fix(latitude: Double, longitude: Double, time: Long, speed: Float = 0f) =
        locationCallback!!.onLocationResult(LocationResult(listOf(location(latitude, longitude, time, speed))))

    /**
     * Opens the file by path beside the service's own connection and returns every row with each
     * column read as a string, null kept as null; the cursor closes through use, then the
     * database.
     */
    private fun query(sql: String): List<List<String?>> {
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("live_telemetry.db").path, null, 0)
        return db.rawQuery(sql, null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }.also { db.close() }
    }

    /**
     * Event types in queue_id order, the order the event assertions compare against.
     */
    private fun events() = query("SELECT event_type FROM telemetry_queue ORDER BY queue_id").map { it[0] }

    @Test
    fun trackingRecordsTheSessionFromFirstFixToStop() {
        val service = start()
        assertEquals(7124, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Walk", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        // session_id is among the keys a sticky restart reads back, as the next test relies on.
        assertTrue(prefs.getBoolean("active", false))
        assertEquals("s1", prefs.getString("session_id", null))

        val manager = app.getSystemService(LocationManager::class.java)
        // Only this test takes the platform path: the shadow LocationManager hands the fix to the
        // registered listener, and idling the main looper delivers it.
        shadowOf(manager).simulateLocation(location(51.5, -0.1, 1_000L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("session_started", "breadcrumb"), events())
        assertEquals(listOf(listOf("s1", "active")), query("SELECT session_id, state FROM telemetry_sessions"))
        val payload = JSONObject(query("SELECT payload_json FROM telemetry_queue")[1][0]!!)
        assertEquals(1.0, payload.getDouble("tstamp"), 0.0)
        assertEquals(51.5, payload.getJSONObject("location").getDouble("latitude"), 0.0)

        // Destroy ends the session: session_stopped is queued, the session row turns completed and
        // the GPS listener is removed.
        controller.destroy()
        assertEquals(listOf("session_started", "breadcrumb", "session_stopped"), events())
        assertEquals("completed", query("SELECT state FROM telemetry_sessions")[0][0])
        assertTrue(shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun stickyRestartWithANullIntentResumesThePersistedSessionAndStartTime() {
        // A null intent is what a sticky restart delivers, so the session, title and start time
        // must come from these seeded keys.
        prefs.edit().putString("session_id", "s9").putString("title", "Ride").putLong("started_at_ms", 42L).apply()
        val service = start(intent = null)
        assertEquals("s9", service.sessionId)
        assertEquals(42L, service.sessionStartMs)
        assertEquals("Ride", service.lastTitle)
    }

    @Test
    fun aMissingLocationPermissionStopsTheService() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(shadowOf(start()).isStoppedBySelf)
    }

    @Test
    fun aStartForAnotherSessionStopsTheFirstAndTracksTheNewOne() {
        val service = start()
        service.fix(51.5, -0.1, 1_000L)
        // A second start naming s2, with no config_json: s1 is stopped and completed before s2
        // starts, and s2's fix one second later still gets its own breadcrumb.
        service.onStartCommand(Intent(app, LiveTelemetryService::class.java).putExtra("session_id", "s2"), 0, 2)
        service.fix(51.6, -0.1, 2_000L)
        assertEquals(listOf(listOf("s1", "session_started"), listOf("s1", "breadcrumb"), listOf("s1", "session_stopped"),
            listOf("s2", "session_started"), listOf("s2", "breadcrumb")),
            query("SELECT session_id, event_type FROM telemetry_queue ORDER BY queue_id"))
        assertEquals(listOf(listOf("s1", "completed"), listOf("s2", "active")),
            query("SELECT session_id, state FROM telemetry_sessions ORDER BY session_id"))
    }

    @Test
    fun breadcrumbsFollowTheIntervalAndBackwardsTime() {
        // Fixes at 1, 8, 11 and 5 s with a 10 s interval give the following: 1 s is the first
        // breadcrumb; 8 s is only 7 s later and is skipped; 11 s is exactly 10 s later and counts;
        // 5 s runs backwards from the last breadcrumb and counts too.
        val service = start("""{"tracking_interval_seconds": 10}""")
        for (time in listOf(1_000L, 8_000L, 11_000L, 5_000L)) service.fix(51.5, -0.1, time)
        assertEquals(listOf("session_started", "breadcrumb", "breadcrumb", "breadcrumb"), events())
    }

    @Test
    fun deviationIsWrittenOnceOnEnteringAndClearedOnReturn() {
        // The 60 s interval keeps later breadcrumbs out, so only deviation changes show. At 2 s
        // the fix is 1.2 degrees of longitude east of the first route point, far past 50 m, and
        // writes a deviation. The same spot at 3 s writes nothing. Returning at 4 s clears the
        // state without a row, and leaving again at 5 s writes the second deviation.
        val service = start("""{"max_deviation_meters": 50, "route_geometry": "$route", "tracking_interval_seconds": 60}""")
        service.fix(38.5, -120.2, 1_000L)
        service.fix(38.5, -119.0, 2_000L)
        service.fix(38.5, -119.0, 3_000L)
        service.fix(38.5, -120.2, 4_000L)
        service.fix(38.5, -119.0, 5_000L)
        assertEquals(listOf("session_started", "breadcrumb", "deviation", "deviation"), events())
    }

    @Test
    fun waypointsArriveRemainAndDepart() {
        // The bare string entry in waypoints yields no row; only Gate appears in the labels.
        val service = start("""{"waypoint_radius_meters": 50, "tracking_interval_seconds": 10,
            "waypoints": [{"latitude": 51.5, "longitude": -0.1, "label": "Gate"}, "skipped"]}""")
        // The 1 s fix is the first breadcrumb, 0.1 degrees north of the gate. At 2 s the fix
        // reaches the gate and arrives. At 3 s nothing is written. At 13 s, 11 s after arriving,
        // waypoint_remain is written and no breadcrumb. At 14 s, back north, the fix departs.
        service.fix(51.6, -0.1, 1_000L)
        service.fix(51.5, -0.1, 2_000L)
        service.fix(51.5, -0.1, 3_000L)
        service.fix(51.5, -0.1, 13_000L)
        service.fix(51.6, -0.1, 14_000L)
        assertEquals(listOf("session_started", "breadcrumb", "waypoint_arrive", "waypoint_remain", "waypoint_depart"), events())
        // drop(2) skips the session_started and breadcrumb rows.
        val labels = query("SELECT payload_json FROM telemetry_queue").drop(2).map { JSONObject(it[0]!!).getString("waypoint_label") }
        assertEquals(listOf("Gate", "Gate", "Gate"), labels)
    }

    @Test
    @Config(instrumentedPackages = ["app.telemetry"]) // holds System.currentTimeMillis to the shadow clock
    fun notificationUpdatesAreThrottledToOneEveryFiveSeconds() {
        val service = start()
        // With the clock 5 s past the start, the first fix may update the status, which reads 0 m.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        service.fix(51.5, -0.1, 1_000L)
        assertEquals("0 m travelled", service.statusLine)
        // The fix is 11 s later by fix time, but the wall clock has not moved, so the status is
        // held.
        service.fix(51.501, -0.1, 12_000L)
        assertEquals("0 m travelled", service.statusLine)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        service.fix(51.502, -0.1, 23_000L)
        // 223 m is the sum of both 0.001-degree latitude steps, about 111 m each, so the held-back
        // fix still added its distance.
        assertEquals("223 m travelled", service.statusLine)
        assertEquals("223 m travelled", notifications.getNotification(7124).extras.getString("android.text"))
    }

    @Test
    fun statusShowsTheEtaWhenMovingAndTheDistanceWhenSlow() {
        val service = start()
        // Distance in metres, speed in metres per second. 1500 m at 5 m/s is 300 s, or 5 min; 10 m
        // at 5 m/s is 2 s, still shown as 1 min.
        assertEquals("Next: A · 5 min", service.titleWithEta("Next: A", 1500.0, 5f))
        assertEquals("Next: A · 1 min", service.titleWithEta("Next: A", 10.0, 5f))
        // At 0.5 m/s the distance replaces the time: 1500 m as 1.5 km, 999 m kept in metres.
        assertEquals("Next: A · 1.5 km", service.titleWithEta("Next: A", 1500.0, 0.5f))
        assertEquals("Next: A · 999 m", service.titleWithEta("Next: A", 999.0, 0.5f))
    }

    @Test
    fun routeParsingStopsWhereAMalformedStringBreaks() {
        assertEquals(listOf(RoutePoint(38.5, -120.2), RoutePoint(40.7, -120.95), RoutePoint(43.252, -126.453)),
            RouteParser.parse(route))
        // Points decoded before the string breaks off or hits a bad character are kept; too little
        // for one whole point gives an empty list.
        assertEquals(listOf(RoutePoint(38.5, -120.2)), RouteParser.parse("_p~iF~ps|U_ulL"))
        assertEquals(listOf(RoutePoint(38.5, -120.2)), RouteParser.parse("_p~iF~ps|U \u0000"))
        assertTrue(RouteParser.parse("_p~iF").isEmpty())
    }

    @Test
    fun aDismissedNotificationIsPostedAgainDuringASession() {
        start()
        // The package is set so the broadcast reaches this app; idling runs the receiver, which
        // posts 7124 again.
        app.sendBroadcast(Intent("ai.elrodor.pocket.live_telemetry.NOTIFICATION_DISMISSED").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(notifications.getNotification(7124))
    }

    @Test
    fun stopWritesNoRowWithoutASession() {
        // Created and destroyed with no onStartCommand, so no session exists: no database file
        // appears and nothing is posted.
        Robolectric.buildService(LiveTelemetryService::class.java).create().destroy()
        assertFalse(app.getDatabasePath("live_telemetry.db").exists())
        assertNull(notifications.getNotification(7124))
    }
}
