package ai.elrodor.pocket

object Constants {
    /**
     * SharedPreferences file holding the active live telemetry session.
     */
    const val PREFS_NAME = "live_telemetry"
}
