// Stand-in for FlutterFire core's plugin.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class FlutterFirebaseCorePlugin {
    public static void d(TaskCompletionSource source, String packageName) {}
}
