/*
 * Writes the start of a session. It upserts the session row as active, then queues a
 * session_started event whose payload is fix JSON built from the start time and the optional
 * coordinates. LocationUpdateCallback runs it on its first fix. created_at is that fix time as an
 * ISO-8601 UTC instant.
 */
package app.telemetry

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import java.time.Instant

class SessionStartWrite(
    private val store: TelemetryStore,
    private val startedAtMs: Long,
    private val sessionId: String,
    private val fieldName: String,
    private val appId: String,
    private val formId: String,
    private val latitude: Double?,
    private val longitude: Double?,
    private val speed: Double?,
    private val accuracy: Double?,
    private val configJson: String,
    private val title: String
) : (SQLiteDatabase) -> Unit {
  override fun invoke(db: SQLiteDatabase) {
    val startedAtIso = Instant.ofEpochMilli(startedAtMs).toString()
    val values =
        ContentValues().apply {
          put("session_id", sessionId)
          put("app_id", appId)
          put("form_id", formId)
          // A blank field name falls back to the session title.
          put("field_name", if (fieldName.isBlank()) title else fieldName)
          put("config_json", TelemetryStore.normalizeConfigJson(configJson))
          put("state", "active")
          put("created_at", startedAtIso)
        }
    // CONFLICT_REPLACE deletes any conflicting row and inserts this one, so a repeated start
    // resets the row to active with fresh values.
    db.insertWithOnConflict(
        "telemetry_sessions", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    Log.d(
        "LiveTelemetry",
        "db session upserted sessionId=$sessionId field=$fieldName appId=$appId formId=$formId")
    val fixJson =
        store.buildFixJson(startedAtMs, latitude, longitude, speed, accuracy, null)
    TelemetryStore.insertQueueEvent(
        db,
        sessionId = sessionId,
        eventType = "session_started",
        payloadJson = fixJson,
        createdAtMillis = startedAtMs)
    Log.d("LiveTelemetry", "db event written type=session_started sessionId=$sessionId queue=1")
  }
}
