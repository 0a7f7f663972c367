package app.telemetry;

import android.os.Debug;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Kind 7 serves the memory channel, kind 8 the sounds channel.
 */
public final class MemoryAndSoundsHandler implements MethodChannel.MethodCallHandler {
    public final int kind;

    public MemoryAndSoundsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (kind == 7 && call.method.equals("getMemoryInfo")) {
            Runtime runtime = Runtime.getRuntime();
            HashMap<String, Object> info = new HashMap<>();
            info.put("heapUsedBytes", runtime.totalMemory() - runtime.freeMemory());
            info.put("heapMaxBytes", runtime.maxMemory());
            info.put("nativeHeapBytes", Debug.getNativeHeapAllocatedSize());
            result.success(info);
        } else if (kind == 8 && call.method.equals("beep")) {
            Integer durationMs = call.argument("durationMs");
            ToneBeepLambda beep = new ToneBeepLambda(durationMs != null ? durationMs : 200, null);
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, beep);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
