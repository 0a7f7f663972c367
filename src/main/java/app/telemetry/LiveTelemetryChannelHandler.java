package app.telemetry;

import ai.elrodor.pocket.Constants;
import ai.elrodor.pocket.LiveTelemetryService;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handler of the live_telemetry channel: starts and stops LiveTelemetryService.
 */
public final class LiveTelemetryChannelHandler implements MethodChannel.MethodCallHandler {
    private static final String[] START_EXTRAS = {
        "session_id", "title", "field_name", "app_id", "form_id", "config_json", "session_label", "strings_json"
    };

    public final LiveTelemetryPlugin plugin;
    public final int kind;

    public LiveTelemetryChannelHandler(LiveTelemetryPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Context context = plugin.context;
        Intent intent = new Intent(context, LiveTelemetryService.class);
        switch (call.method) {
            case "start":
                for (String key : START_EXTRAS) {
                    Object value = call.argument(key);
                    if (value != null) {
                        intent.putExtra(key, value.toString());
                    }
                }
                ContextCompat.startForegroundService(context, intent);
                result.success(true);
                break;
            case "stop":
                context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit().remove("active").apply();
                context.stopService(intent);
                result.success(true);
                break;
            default:
                result.notImplemented();
        }
    }
}
