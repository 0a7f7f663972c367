package util;

import android.util.Log;

// Stand-in for Firestore's Logger: debug lines go to Android's log.
public final class Logger {
    private Logger() {}

    public static boolean isDebugEnabled() {
        return Log.isLoggable("Firestore", Log.DEBUG);
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d("Firestore", tag + ": " + String.format(format, args));
    }
}
