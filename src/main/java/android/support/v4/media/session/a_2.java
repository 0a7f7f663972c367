package android.support.v4.media.session;

import ai.elrodor.pocket.Constants;
import ai.elrodor.pocket.LiveTelemetryService;

import android.content.Context;
import android.content.Intent;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

public final class a_2 {
    private a_2() {}

    /** Lays the window out edge to edge when decorFits is false. */
    public static void H(Window window, boolean decorFits) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFits);
    }

    /** Resumes the persisted live telemetry session, if one was active. */
    public static void F(Context context) {
        if (context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("active", false)) {
            ContextCompat.startForegroundService(context, new Intent(context, LiveTelemetryService.class));
        }
    }

    public static void v(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
