package app.telemetry;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public final class LiveTelemetryPlugin {
    public final Context context;

    public LiveTelemetryPlugin(Context context, FlutterEngine flutterEngine) {
        this.context = context;
        // The channel name must match the Dart side exactly, or calls from Dart find no handler.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "ai.elrodor.pocket/live_telemetry")
                .setMethodCallHandler(new LiveTelemetryChannelHandler(this, 2));
    }
}
