package android.support.v4.media.session;

import ai.elrodor.pocket.Constants;
import ai.elrodor.pocket.LiveTelemetryService;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {}

    /** Resumes the persisted live telemetry session, if one was active. */
    public static void F(Context context) {
        if (context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("active", false)) {
            ContextCompat.startForegroundService(context, new Intent(context, LiveTelemetryService.class));
        }
    }
}
