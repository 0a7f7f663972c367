/*
 * Keeps live-telemetry sessions and queued events in a local SQLite file and builds the JSON fix
 * payloads. withWriteTransaction opens the database, creates both tables if they are missing, runs
 * the caller's block inside one transaction, and then closes the database. The companion's
 * insertSession and insertQueueEvent take that open database, so they belong inside the block. An
 * exception thrown by the block is logged and swallowed, and every write the block made is rolled
 * back.
 */
package app.telemetry

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import org.json.JSONObject
import java.time.Instant

class TelemetryStore(private val context: Context) {
    /**
     * The path is resolved once, on the first write, and reused afterwards.
     */
    private val databaseFile = lazy {
        context.getDatabasePath("live_telemetry.db")
    }

    fun withWriteTransaction(block: (SQLiteDatabase) -> Unit) {
        val file = databaseFile.value
        // A missing parent directory is created before openOrCreateDatabase needs it.
        file.parentFile?.takeIf { !it.exists() }?.mkdirs()
        val database = SQLiteDatabase.openOrCreateDatabase(file, null)
        try {
            @Suppress("SqlNoDataSourceInspection")
            database.execSQL(TABLE_SQL)
            database.execSQL(QUEUE_TABLE_SQL)
            database.beginTransaction()
            // If the block throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the whole block back.
            block(database)
            database.setTransactionSuccessful()
            Log.d("LiveTelemetry", "db write transaction committed file=${database.path}")
        } catch (error: Exception) {
            Log.d("LiveTelemetry", "db write failed: ${error.message}")
        } finally {
            // This guard is needed because a failure in the CREATE statements leaves no
            // transaction open, and endTransaction must not be called then.
            if (database.inTransaction()) {
                database.endTransaction()
            }
            database.close()
        }
    }

    /**
     * Produces the payload for one fix. Null fields are omitted; location is present only when
     * both coordinates are given.
     */
    fun buildFixJson(
        epochMillis: Long,
        latitude: Double?,
        longitude: Double?,
        speed: Double?,
        accuracy: Double?,
        reason: String? = null,
        waypointLabel: String? = null,
    ): String {
        val root = JSONObject()
        // The timestamp is stored in fractional seconds, e.g. 1500 ms → 1.5.
        root.put("tstamp", epochMillis / 1000.0)
        if (latitude != null && longitude != null) {
            root.put(
                "location",
                JSONObject(
                    mapOf(
                        "latitude" to latitude,
                        "longitude" to longitude,
                    ),
                ),
            )
        }
        speed?.let { root.put("speed", it) }
        accuracy?.let { root.put("accuracy", it) }
        // A blank reason is dropped, but a blank waypoint label is still written.
        reason?.takeIf { it.isNotBlank() }?.let { root.put("reason", it) }
        waypointLabel?.let { root.put("waypoint_label", it) }
        return root.toString()
    }

    companion object {
        private val TABLE_SQL = """
            CREATE TABLE IF NOT EXISTS telemetry_sessions (
              session_id TEXT NOT NULL PRIMARY KEY,
              app_id TEXT NOT NULL DEFAULT '',
              form_id TEXT NOT NULL DEFAULT '',
              field_name TEXT NOT NULL DEFAULT '',
              config_json TEXT NOT NULL,
              state TEXT NOT NULL DEFAULT 'idle',
              created_at TEXT NOT NULL
            )
        """.trimIndent()

        private val QUEUE_TABLE_SQL = """
            CREATE TABLE IF NOT EXISTS telemetry_queue (
              queue_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
              session_id TEXT NOT NULL,
              event_type TEXT NOT NULL,
              payload_json TEXT NOT NULL,
              created_at_ms INTEGER NOT NULL,
              queued_at_ms INTEGER NOT NULL,
              sync_status TEXT NOT NULL DEFAULT 'pending',
              error_message TEXT
            )
        """.trimIndent()

        fun insertSession(
            database: SQLiteDatabase,
            sessionId: String,
            config: SessionMeta?,
            createdAtMillis: Long,
        ) {
            // A null config writes nothing. CONFLICT_IGNORE keeps the first row for a session id
            // and silently drops later inserts for it.
            if (config == null) return
            val values = ContentValues().apply {
                put("session_id", sessionId)
                put("app_id", config.appId)
                put("form_id", config.formId)
                // When fieldName is blank, title is stored in its place.
                put("field_name", config.fieldName.ifBlank { config.title })
                put("config_json", normalizeConfigJson(config.configJson))
                put("state", "active")
                // Stored as an ISO-8601 UTC string, e.g. 0 → "1970-01-01T00:00:00Z".
                put("created_at", Instant.ofEpochMilli(createdAtMillis).toString())
            }
            database.insertWithOnConflict("telemetry_sessions", null, values, SQLiteDatabase.CONFLICT_IGNORE)
        }

        fun insertQueueEvent(
            database: SQLiteDatabase,
            sessionId: String,
            eventType: String,
            payloadJson: String,
            createdAtMillis: Long,
        ) {
            val values = ContentValues().apply {
                put("session_id", sessionId)
                put("event_type", eventType)
                put("payload_json", payloadJson)
                put("created_at_ms", createdAtMillis)
                // queued_at_ms records when the row was written, while created_at_ms keeps the
                // caller's event time.
                put("queued_at_ms", System.currentTimeMillis())
                put("sync_status", "pending")
            }
            // insert returns -1 on failure instead of throwing, so the logged rowId is the only
            // sign of the failure.
            val rowId = database.insert("telemetry_queue", null, values)
            Log.d(
                "LiveTelemetry",
                "db queue insert rowId=$rowId sessionId=$sessionId type=$eventType createdAtMs=$createdAtMillis",
            )
        }

        /**
         * Keeps only processing_function (when present) and the sync interval, which defaults to
         * 90. For example, {"live_sync_interval_seconds":"30","x":1} gives
         * {"live_sync_interval_seconds":30}.
         */
        fun normalizeConfigJson(raw: String): String {
            return try {
                val source = JSONObject(raw)
                JSONObject().apply {
                    if (source.has("processing_function")) {
                        put("processing_function", source.optString("processing_function"))
                    }
                    put(
                        "live_sync_interval_seconds",
                        source.optInt("live_sync_interval_seconds", 90),
                    )
                }.toString()
            } catch (e: Exception) {
                // Unparseable input still yields a valid config that holds only the default
                // interval.
                JSONObject(mapOf("live_sync_interval_seconds" to 90)).toString()
            }
        }
    }
}
