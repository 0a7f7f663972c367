/*
 * Runs a foreground service that records one GPS session at a time. onStartCommand takes the
 * session fields from intent extras or, when they are absent, from saved preferences, then saves
 * them back, promotes the service to the foreground and requests fused location updates delivered
 * to a LocationUpdateCallback on the main looper. That callback is built with the service itself,
 * and recordFix writes each fix in a TelemetryDb write transaction and adds up haversine distance.
 * titleWithEta and formatDistance fill the session's text templates. A start for a different
 * session writes a stop row for the old one before the shared fields are reset, and onDestroy
 * removes updates and writes the last stop row.
 */
package ai.elrodor.pocket

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import app.common.NotificationChannels
import app.route.RouteParser

import app.telemetry.DeviationConfig
import app.telemetry.LocationEventWrite
import app.telemetry.LocationUpdateCallback
import app.telemetry.RoutePoint
import app.telemetry.SessionMeta
import app.telemetry.SessionStopWrite
import app.telemetry.SessionStrings
import app.telemetry.StartRequest
import app.telemetry.StatusFormat
import app.telemetry.TelemetryDb
import app.telemetry.TelemetryEvent
import app.telemetry.TelemetryNotifications
import app.telemetry.TelemetryReceiver
import app.telemetry.Waypoint
import app.telemetry.WaypointConfig

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import java.util.Locale
import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

class LiveTelemetryService : Service() {
    val logTag = "LiveTelemetry"
    val prefs: SharedPreferences by lazy {
        getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE)
    }
    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }
    /**
     * Opened lazily on first use; every session stop row and location row goes through
     * withWriteTransaction on this instance.
     */
    val recorder by lazy { TelemetryDb.getInstance(this) }
    /**
     * Set when updates are requested and cleared when they are removed; onStartCommand uses it to
     * tell a repeated start of the running session from a new one.
     */
    var locationCallback: LocationUpdateCallback? = null
    /**
     * Blank until the first start, and onDestroy writes a stop row only when it is not blank.
     */
    var sessionId: String = ""
    var sessionStartMs: Long = 0L
    var sessionLabel: String = ""
    var strings: SessionStrings = SessionStrings()
    /**
     * Sum of haversine steps between consecutive fixes passed to recordFix; every start that is
     * not a repeat of the running session sets it back to zero.
     */
    var totalDistanceMeters: Double = 0.0
    /**
     * Previous fix used as the start of the next distance step; while it is null, the next fix
     * adds no distance.
     */
    var lastLocation: Location? = null
    var statusLine: String = ""
    var lastTitle: String = ""
    var lastFixTimeMs: Long = 0L
    var lastStatusUpdateMs: Long = 0L
    var waypointRoute: WaypointConfig? = null
    var routeGeometry: List<RoutePoint> = emptyList()
    var trackingPaused: Boolean = false
    var hasPendingDeviation: Boolean = false
    var lastWaypoint: Waypoint? = null
    /**
     * Registered in onCreate for the action that the notification's delete intent broadcasts, and
     * unregistered in onDestroy.
     */
    val dismissReceiver = TelemetryReceiver(this, 0)
    var sessionConfig: StartRequest? = null
    var sessionStartWritten: Boolean = false
    /**
     * Stop rows take their coordinates, speed and accuracy from this; while it is null, all four
     * are written as null.
     */
    var finalLocation: Location? = null

    override fun onCreate() {
        super.onCreate()
        // Same action string as the delete intent in buildNotification, so dismissing the
        // notification reaches dismissReceiver.
        val filter = IntentFilter("ai.elrodor.pocket.live_telemetry.NOTIFICATION_DISMISSED")
        // From Android 13 on, registration goes through TelemetryNotifications; older releases use
        // the plain call, and its lint warning about missing receiver flags is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TelemetryNotifications.registerTelemetryReceiver(this, dismissReceiver, filter)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(dismissReceiver, filter)
        }
    }

    override fun onDestroy() {
        // The exception is caught so that teardown still removes location updates and writes the
        // stop row.
        try {
            unregisterReceiver(dismissReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver was never registered
        }
        // Updates are removed and the callback is cleared before the final stop row is written.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        locationCallback = null
        if (sessionId.isNotBlank()) {
            val location = finalLocation
            // Session metadata comes from the last accepted start; without one, the row gets null
            // metadata.
            recorder.withWriteTransaction(
                SessionStopWrite(
                    recorder = recorder,
                    sessionId = sessionId,
                    sessionMeta =
                    sessionConfig?.let {
                        SessionMeta(it.appId, it.formId, it.fieldName, it.title, it.configJson)
                    },
                    timestampMs = System.currentTimeMillis(),
                    latitude = location?.latitude,
                    longitude = location?.longitude,
                    speed = location?.speed?.toDouble(),
                    accuracy = location?.accuracy?.toDouble(),
                ),
            )
        }
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // Each field uses its intent extra first and falls back to its saved preference, with a
        // missing preference read as an empty string. A sticky restart delivers a null intent, so
        // it resumes the saved session.
        val sessionId = intent?.getStringExtra("session_id")
            ?: prefs.getString("session_id", "").orEmpty()
        val title = intent?.getStringExtra("title")
            ?: prefs.getString("title", "").orEmpty()
        val fieldName = intent?.getStringExtra("field_name")
            ?: prefs.getString("field_name", "").orEmpty()
        val appId = intent?.getStringExtra("app_id")
            ?: prefs.getString("app_id", "").orEmpty()
        val formId = intent?.getStringExtra("form_id")
            ?: prefs.getString("form_id", "").orEmpty()
        val configJson = intent?.getStringExtra("config_json")
            ?: prefs.getString("config_json", "").orEmpty()
        val sessionLabel = intent?.getStringExtra("session_label")
            ?: prefs.getString("session_label", "").orEmpty()
        val stringsJson = intent?.getStringExtra("strings_json")
            ?: prefs.getString("strings_json", "").orEmpty()
        // When neither source has an id, a random UUID is used, so that start is always treated as
        // a new session.
        val resolvedSessionId =
            if (sessionId.isBlank()) {
                UUID.randomUUID().toString()
            } else {
                sessionId
            }
        // A repeated start for the session already being tracked only refreshes the foreground
        // notification, and its distance and other state are kept.
        if (resolvedSessionId == this.sessionId && locationCallback != null) {
            Log.d(logTag, "start ignored, already tracking session=$resolvedSessionId")
            promoteToForeground(
                StartRequest(
                    resolvedSessionId,
                    title,
                    fieldName,
                    appId,
                    formId,
                    configJson,
                    sessionLabel,
                    stringsJson,
                ),
            )
            return START_STICKY
        }
        // A start for another session ends the one being tracked: its updates are removed and its
        // stop row is written, so the callback below is built for the new session.
        locationCallback?.let { callback ->
            fusedLocationClient.removeLocationUpdates(callback)
            locationCallback = null
            val location = finalLocation
            recorder.withWriteTransaction(
                SessionStopWrite(
                    recorder = recorder,
                    sessionId = this.sessionId,
                    sessionMeta =
                    sessionConfig?.let {
                        SessionMeta(it.appId, it.formId, it.fieldName, it.title, it.configJson)
                    },
                    timestampMs = System.currentTimeMillis(),
                    latitude = location?.latitude,
                    longitude = location?.longitude,
                    speed = location?.speed?.toDouble(),
                    accuracy = location?.accuracy?.toDouble(),
                ),
            )
            // Cleared so that the new session's stop row cannot reuse the old session's final
            // position.
            finalLocation = null
        }
        // The saved start time is kept only when the resolved id matches the saved id. For
        // example, a restart for the saved session with started_at_ms 5000 keeps 5000, so the
        // chronometer continues; any other id, or a saved value of 0, takes the current time.
        val persistedActiveSessionId =
            prefs.getString("session_id", "").orEmpty()
        val persistedStartedAt = prefs.getLong("started_at_ms", 0L)
        sessionStartMs = if (persistedStartedAt > 0L && resolvedSessionId == persistedActiveSessionId) {
            persistedStartedAt
        } else {
            System.currentTimeMillis()
        }
        // Each template is read separately through StatusFormat.nonBlankString with the default
        // shown. Blank or unparsable JSON gives SessionStrings() instead, and "{}" in each
        // template is later replaced by a number.
        strings =
            if (stringsJson.isBlank()) {
                SessionStrings()
            } else {
                try {
                    val json = JSONObject(stringsJson)
                    SessionStrings(
                        StatusFormat.nonBlankString(json, "waypoint", "waypoint"),
                        StatusFormat.nonBlankString(json, "at", "At {}"),
                        StatusFormat.nonBlankString(json, "next", "Next: {}"),
                        StatusFormat.nonBlankString(json, "destination", "Destination"),
                        StatusFormat.nonBlankString(json, "minutes", "{} min"),
                        StatusFormat.nonBlankString(json, "km", "{} km"),
                        StatusFormat.nonBlankString(json, "metres", "{} m"),
                        StatusFormat.nonBlankString(json, "travelled", "{} travelled"),
                    )
                } catch (e: Exception) {
                    SessionStrings()
                }
            }
        // Per-session state is reset so distance and the status update throttle start from zero
        // for the resolved session.
        statusLine = ""
        lastStatusUpdateMs = 0L
        totalDistanceMeters = 0.0
        lastLocation = null
        this.sessionId = resolvedSessionId
        sessionConfig =
            StartRequest(
                resolvedSessionId,
                title,
                fieldName,
                appId,
                formId,
                configJson,
                sessionLabel,
                stringsJson,
            )
        sessionStartWritten = false
        trackingPaused = false
        lastFixTimeMs = 0L
        hasPendingDeviation = false
        lastWaypoint = null
        Log.d(logTag, "start requested session=$resolvedSessionId title=$title")
        Log.d(logTag, "onStartCommand flags=$flags startId=$startId")
        this.sessionLabel = sessionLabel
        // These keys are the fallback read at the top of this method after a restart. apply()
        // writes them asynchronously, and promoteToForeground removes "active" if going to the
        // foreground fails.
        prefs
            .edit()
            .putBoolean("active", true)
            .putString("session_id", resolvedSessionId)
            .putString("title", title)
            .putString("field_name", fieldName)
            .putString("app_id", appId)
            .putString("form_id", formId)
            .putString("config_json", configJson)
            .putString("session_label", sessionLabel)
            .putString("strings_json", stringsJson)
            .putLong("started_at_ms", sessionStartMs)
            .apply()
        // Foreground promotion comes before the location request; on failure it clears "active"
        // and calls stopSelf.
        promoteToForeground(
            StartRequest(
                resolvedSessionId,
                title,
                fieldName,
                appId,
                formId,
                configJson,
                sessionLabel,
                stringsJson,
            ),
        )

        val startRequest =
            StartRequest(
                resolvedSessionId,
                title,
                fieldName,
                appId,
                formId,
                configJson,
                sessionLabel,
                stringsJson,
            )
        // Location updates are set up only when no callback exists; a callback of an earlier
        // session was removed above.
        if (locationCallback == null) {
            // A blank or invalid config_json becomes an empty object, so every setting below falls
            // back to its default.
            val configObj =
                try {
                    JSONObject(startRequest.configJson)
                } catch (e: Exception) {
                    JSONObject()
                }
            // Values below 1 are raised to 1. For example, 0 gives 1 second, that is intervalMs
            // 1000, and a missing key gives 10 seconds, that is 10000.
            val intervalSeconds = configObj.optInt("tracking_interval_seconds", 10).let { if (it < 1) 1 else it }
            val intervalMs = intervalSeconds * 1000L
            // Deviation checks need a finite, non-negative max_deviation_meters and a
            // route_geometry that RouteParser turns into at least two points; if any of these is
            // missing, the result is null and the checks are off.
            val deviationConfig =
                if (configObj.has("max_deviation_meters") && !configObj.isNull("max_deviation_meters")) {
                    val maxDeviation = configObj.optDouble("max_deviation_meters", Double.NaN)
                    if (maxDeviation.isFinite() && maxDeviation >= 0) {
                        val routeGeometry = configObj.optString("route_geometry", "").trim()
                        if (routeGeometry.isNotEmpty()) {
                            val route = RouteParser.parse(routeGeometry)
                            if (route.size >= 2) {
                                DeviationConfig(route, maxDeviation)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            // Waypoint checks need a finite, non-negative waypoint_radius_meters and a JSON array
            // of waypoints, of which at least one must be usable.
            val waypointConfig =
                if (configObj.has("waypoint_radius_meters") && !configObj.isNull("waypoint_radius_meters")) {
                    val waypointRadiusMeters = configObj.optDouble("waypoint_radius_meters", Double.NaN)
                    if (waypointRadiusMeters.isFinite() && waypointRadiusMeters >= 0) {
                        val waypoints = configObj.opt("waypoints") as? JSONArray
                        if (waypoints != null) {
                            val list =
                                buildList {
                                    for (i in 0 until waypoints.length()) {
                                        // Entries that are not JSON objects are skipped.
                                        val item = waypoints.optJSONObject(i) ?: continue
                                        val latitude = item.optDouble("latitude", Double.NaN)
                                        val longitude = item.optDouble("longitude", Double.NaN)
                                        // Entries whose latitude or longitude is missing or not
                                        // finite are dropped.
                                        if (latitude.isFinite() && longitude.isFinite()) {
                                            val label = item.optString("label", "")
                                            // The id is built from the coordinates and the label,
                                            // for example "52.5:13.4:Gate", so two entries with
                                            // the same position and label share an id.
                                            val id = "$latitude:$longitude:$label"
                                            add(Waypoint(id, latitude, longitude, label))
                                        }
                                    }
                                }
                            if (list.isNotEmpty()) {
                                WaypointConfig(waypointRadiusMeters, ArrayList(list))
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            waypointRoute = waypointConfig
            // The route is parsed again here, separately from the deviation settings, so the
            // geometry is kept whenever route_geometry is non-empty, even with fewer than two
            // points or no deviation limit.
            val routeGeometryRaw = configObj.optString("route_geometry", "").trim()
            routeGeometry = if (routeGeometryRaw.isEmpty()) emptyList() else RouteParser.parse(routeGeometryRaw)
            val useGeofence = deviationConfig != null || waypointConfig != null
            // With geofencing the interval is capped at 5 s and the delay equals it. For example,
            // 10000 ms gives 5000 ms for both, while without geofencing it gives 10000 ms and a
            // maximum delay of 20000 ms.
            val minUpdateIntervalMs =
                if (useGeofence) minOf(5000L, intervalMs) else intervalMs
            val maxUpdateDelayMs = if (useGeofence) minUpdateIntervalMs else intervalMs * 2L
            // The request uses the same value for its interval and its minimum interval.
            val request =
                LocationRequest
                    .Builder(Priority.PRIORITY_HIGH_ACCURACY, minUpdateIntervalMs)
                    .setMinUpdateIntervalMillis(minUpdateIntervalMs)
                    .setMaxUpdateDelayMillis(maxUpdateDelayMs)
                    .build()
            Log.d(
                logTag,
                "tracking interval configured intervalMs=$intervalMs locationIntervalMs=$minUpdateIntervalMs minMs=$minUpdateIntervalMs maxDelayMs=$maxUpdateDelayMs deviation=${deviationConfig != null} waypoints=${waypointConfig != null}",
            )
            // The callback gets the configured intervalMs, not the interval used in the request,
            // which may be shorter.
            locationCallback =
                LocationUpdateCallback(
                    service = this,
                    session = startRequest,
                    minIntervalMs = intervalMs,
                    route = deviationConfig,
                    waypoints = waypointConfig,
                )
            // A missing location permission raises SecurityException, and the service then stops
            // itself instead of running without updates.
            try {
                fusedLocationClient.requestLocationUpdates(
                    request,
                    locationCallback!!,
                    mainLooper,
                )
                Log.d(logTag, "session started session=${startRequest.sessionId}")
            } catch (e: SecurityException) {
                Log.d(logTag, "location permission/security rejected for session=${startRequest.sessionId}")
                stopSelf()
            }
        }
        // Sticky, so the system may restart the service with a null intent, and the saved
        // preferences then restore the session.
        return START_STICKY
    }

    /**
     * Binding is not supported; clients interact only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    fun promoteToForeground(request: StartRequest) {
        try {
            // A blank title falls back to a fixed English default, and it is stored in lastTitle.
            val title = request.title.ifBlank { "Live telemetry active" }
            lastTitle = title
            val notification = buildNotification(title)
            // From Q on, the location foreground service type is passed. Below Q, ServiceCompat
            // makes the plain startForeground(7124, ...) call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(
                    this,
                    7124,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION,
                )
            } else {
                ServiceCompat.startForeground(this, 7124, notification, 0)
            }
            Log.d(logTag, "foreground started session=${request.sessionId}")
        } catch (e: Exception) {
            // Any failure here removes the "active" flag and stops the service.
            Log.d(logTag, "foreground start failed: ${e.message}")
            prefs.edit().remove("active").apply()
            stopSelf()
        }
    }

    fun buildNotification(title: String): Notification {
        val openIntent =
            Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        // Request codes 0 and 1 keep the two pending intents separate. FLAG_UPDATE_CURRENT makes a
        // rebuild replace the existing intent instead of creating another.
        val contentIntent =
            PendingIntent.getActivity(
                this,
                0,
                openIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        // setPackage limits the dismiss broadcast to this app's own receivers.
        val deleteIntent =
            PendingIntent.getBroadcast(
                this,
                1,
                Intent("ai.elrodor.pocket.live_telemetry.NOTIFICATION_DISMISSED")
                    .setPackage(packageName),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        // The channel is ensured before the builder refers to the "live_telemetry" channel id.
        NotificationChannels.ensureNotificationChannel(this)
        val builder = NotificationCompat.Builder(this, "live_telemetry")
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle(title)
        builder.setSubText(sessionLabel)
        builder.setOngoing(true)
        // The notification is rebuilt for status changes, and this flag keeps those rebuilds from
        // alerting again.
        builder.setOnlyAlertOnce(true)
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setColor(-13869174)
        builder.setColorized(true)
        builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        // The status line is shown only when it is not blank; otherwise the notification has just
        // the title and the session label.
        if (!statusLine.isBlank()) {
            builder.setContentText(statusLine)
        }
        // The chronometer counts up from the session start; a value of 0 leaves the time hidden.
        if (sessionStartMs > 0L) {
            builder.setWhen(sessionStartMs)
            builder.setShowWhen(true)
            builder.setUsesChronometer(true)
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent)
        }
        return builder.build()
    }

    /**
     * Appends an ETA in minutes when the speed is at least 1 m/s, and otherwise the remaining
     * distance. For example, 1500 m at 5 m/s is 300 s, that is 5 min, and the result is "Base · 5
     * min" with the default template; an ETA that rounds below 1 is shown as 1.
     */
    fun titleWithEta(
        baseTitle: String,
        remainingMeters: Double,
        speedMps: Float,
    ): String {
        val detail =
            if (speedMps >= 1f) {
                val minutes = StatusFormat.roundHalfUp((remainingMeters / speedMps) / 60.0)
                val eta = if (minutes < 1) 1 else minutes
                strings.minutesTemplate.replace("{}", eta.toString())
            } else {
                formatDistance(remainingMeters)
            }
        return "$baseTitle · $detail"
    }

    /**
     * Locale.US keeps the decimal point fixed, so 1234 m gives "1.2 km". Below 1000, metres are
     * rounded by StatusFormat.roundHalfUp and put into the metres template.
     */
    fun formatDistance(meters: Double): String =
        if (meters >= 1000) {
            strings.kmTemplate.replace("{}", "%.1f".format(Locale.US, meters / 1000))
        } else {
            strings.metresTemplate.replace("{}", StatusFormat.roundHalfUp(meters).toString())
        }

    /**
     * Writes one location row, then updates lastFixTimeMs and the distance total; if the write
     * throws, the rest of the method does not run.
     */
    fun recordFix(
        sessionId: String,
        location: Location,
        timestamp: Long,
        event: TelemetryEvent,
    ) {
        Log.d(
            logTag,
            "gps fix lat=${location.latitude} lng=${location.longitude} session=$sessionId event=${event.type}",
        )
        recorder.withWriteTransaction(
            LocationEventWrite(
                recorder = recorder,
                sessionId = sessionId,
                sessionMeta =
                sessionConfig?.let {
                    SessionMeta(it.appId, it.formId, it.fieldName, it.title, it.configJson)
                },
                timestampMs = timestamp,
                eventType = event.type,
                latitude = location.latitude,
                longitude = location.longitude,
                speed = location.speed.toDouble(),
                accuracy = location.accuracy.toDouble(),
                waypointLabel = event.waypointLabel,
            ),
        )
        lastFixTimeMs = timestamp
        // Only a fix that has a previous fix adds distance, so a session's first fix only sets
        // lastLocation.
        lastLocation?.let {
            val deltaLat = Math.toRadians(location.latitude - it.latitude)
            val deltaLng = Math.toRadians(location.longitude - it.longitude)
            val fromLat = Math.toRadians(it.latitude)
            val toLat = Math.toRadians(location.latitude)
            val haversine =
                Math.pow(Math.sin(deltaLng / 2), 2.0) * (Math.cos(toLat) * Math.cos(fromLat)) +
                    Math.pow(Math.sin(deltaLat / 2), 2.0)
            // Haversine distance; 1.2756274E7 is twice the earth's equatorial radius in metres
            val distance = Math.asin(Math.sqrt(haversine)) * 1.2756274E7
            totalDistanceMeters += distance
        }
        // Stored after the step is added, so the next fix measures from this one.
        lastLocation = location
    }
}
