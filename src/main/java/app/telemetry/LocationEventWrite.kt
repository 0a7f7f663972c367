/*
 * Records one location fix against an open database. It first writes the session row, then queues
 * an event of the given type whose payload is the fix JSON, which carries the optional waypoint
 * label. It finishes by logging the type and coordinates.
 */
package app.telemetry

import android.database.sqlite.SQLiteDatabase
import android.util.Log

/**
 * Unlike start and stop writes, coordinates are non-null and the waypoint label goes into the fix
 * payload.
 */
class LocationEventWrite(
    private val recorder: TelemetryStore,
    private val sessionId: String,
    private val sessionMeta: SessionMeta?,
    private val timestampMs: Long,
    private val eventType: String,
    private val latitude: Double,
    private val longitude: Double,
    private val speed: Double,
    private val accuracy: Double,
    private val waypointLabel: String?
) : (SQLiteDatabase) -> Unit {
  override fun invoke(db: SQLiteDatabase) {
    // The session row is written before the event is queued, in the same call on the same db
    // handle.
    TelemetryStore.insertSession(db, sessionId, sessionMeta, timestampMs)
    val fixJson =
        recorder.buildFixJson(
            timestampMs, latitude, longitude, speed, accuracy, waypointLabel = waypointLabel)
    TelemetryStore.insertQueueEvent(
        db,
        sessionId = sessionId,
        eventType = eventType,
        payloadJson = fixJson,
        createdAtMillis = timestampMs)
    Log.d(
        "LiveTelemetry",
        "db event written type=$eventType sessionId=$sessionId lat=$latitude lng=$longitude")
  }
}
