package org.slf4j.helpers;

import org.json.JSONObject;

public final class i_2 {
    private i_2() {}

    /** Rounds to the nearest Int, halves up. */
    public static int Q(double value) {
        return (int) Math.round(value);
    }

    /** The string under key, or fallback when it is missing, null or blank. */
    public static String x(JSONObject json, String key, String fallback) {
        if (!json.has(key) || json.isNull(key)) {
            return fallback;
        }
        String value = json.optString(key, fallback);
        return value.trim().isEmpty() ? fallback : value;
    }
}
