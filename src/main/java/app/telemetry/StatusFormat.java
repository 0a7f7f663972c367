package app.telemetry;

import org.json.JSONObject;

public final class StatusFormat {
    private StatusFormat() {}

    /** Rounds to the nearest Int, halves up. */
    public static int roundHalfUp(double value) {
        return (int) Math.round(value);
    }

    /** The string under key, or fallback when it is missing, null or blank. */
    public static String nonBlankString(JSONObject json, String key, String fallback) {
        if (!json.has(key) || json.isNull(key)) {
            return fallback;
        }
        String value = json.optString(key, fallback);
        return value.trim().isEmpty() ? fallback : value;
    }
}
