package app.telemetry

/**
 * One queued event type, with the waypoint label for waypoint events.
 */
data class TelemetryEvent(val type: String, val waypointLabel: String?)
