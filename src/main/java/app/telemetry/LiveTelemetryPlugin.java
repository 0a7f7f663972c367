package app.telemetry;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public final class LiveTelemetryPlugin {
    public final Context context;

    public LiveTelemetryPlugin(Context context, FlutterEngine plugin) {
        super();
        this.context = context;
        // The channel name must match the Dart side exactly, or calls from Dart find no handler.
        MethodChannel plugin2 = new MethodChannel(plugin.getDartExecutor().getBinaryMessenger(), "ai.elrodor.pocket/live_telemetry");
        plugin2.setMethodCallHandler(new LiveTelemetryChannelHandler(this, 2));
    }
}
