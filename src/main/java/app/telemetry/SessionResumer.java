package app.telemetry;

import ai.elrodor.pocket.Constants;
import ai.elrodor.pocket.LiveTelemetryService;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public final class SessionResumer {
    private SessionResumer() {}

    /** Resumes the persisted live telemetry session, if one was active. */
    public static void resumeIfActive(Context context) {
        if (context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("active", false)) {
            ContextCompat.startForegroundService(context, new Intent(context, LiveTelemetryService.class));
        }
    }
}
