// Stand-in for FlutterFire core's plugin registry.
package io.flutter.plugins.firebase.core;

import appsupport.AppHandle;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FlutterFirebasePluginRegistry {
    public static void b(AppHandle app, TaskCompletionSource source) {}
}
