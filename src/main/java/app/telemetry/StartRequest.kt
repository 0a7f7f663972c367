package app.telemetry

/**
 * Start values of a live telemetry session, in the order the service passes them.
 */
data class StartRequest(
    val sessionId: String,
    val title: String,
    val fieldName: String,
    val appId: String,
    val formId: String,
    val configJson: String,
    val sessionLabel: String,
    val stringsJson: String
)
