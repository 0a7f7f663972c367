package app.telemetry

/**
 * Display templates of a session; "{}" in each is replaced with the value when shown.
 */
data class SessionStrings(
    val waypoint: String = "waypoint",
    val atTemplate: String = "At {}",
    val nextTemplate: String = "Next: {}",
    val destination: String = "Destination",
    val minutesTemplate: String = "{} min",
    val kmTemplate: String = "{} km",
    val metresTemplate: String = "{} m",
    val travelledTemplate: String = "{} travelled"
)
