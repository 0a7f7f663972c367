// Stand-in for FlutterFire messaging's plugin.
package io.flutter.plugins.firebase.messaging;

import appsupport.AppHandle;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FlutterFirebaseMessagingPlugin {
    public static void k(AppHandle app, TaskCompletionSource source) {}
}
