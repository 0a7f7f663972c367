/*
 * Ends a session. It records the session row, marks it completed and queues a session_stopped
 * event with the last known fix. Any of that fix's coordinates, speed or accuracy may be null.
 */
package app.telemetry

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log

class SessionStopWrite(
    private val recorder: TelemetryStore,
    private val sessionId: String,
    private val sessionMeta: SessionMeta?,
    private val timestampMs: Long,
    private val latitude: Double?,
    private val longitude: Double?,
    private val speed: Double?,
    private val accuracy: Double?
) : (SQLiteDatabase) -> Unit {
  override fun invoke(db: SQLiteDatabase) {
    TelemetryStore.insertSession(db, sessionId, sessionMeta, timestampMs)
    val values = ContentValues()
    values.put("state", "completed")
    // The update changes only rows whose session_id matches. With none, it changes nothing and the
    // stop event is still queued.
    db.update("telemetry_sessions", values, "session_id = ?", arrayOf(sessionId))
    val fixJson =
        recorder.buildFixJson(timestampMs, latitude, longitude, speed, accuracy, null)
    TelemetryStore.insertQueueEvent(
        db,
        sessionId = sessionId,
        eventType = "session_stopped",
        payloadJson = fixJson,
        createdAtMillis = timestampMs)
    Log.d(
        "LiveTelemetry",
        "db event written type=session_stopped sessionId=$sessionId reason=service_destroyed")
  }
}
