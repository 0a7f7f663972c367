package app.telemetry

data class Waypoint(
    val id: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    val label: String
)
