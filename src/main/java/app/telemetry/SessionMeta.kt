/*
 * Holds the descriptive fields of a telemetry session.
 */
package app.telemetry

data class SessionMeta(
    val appId: String,
    val formId: String,
    val fieldName: String,
    val title: String,
    val configJson: String
)
