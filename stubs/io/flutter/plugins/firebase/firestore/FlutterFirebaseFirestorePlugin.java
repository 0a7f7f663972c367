// Stand-in for FlutterFire Firestore's plugin.
package io.flutter.plugins.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class FlutterFirebaseFirestorePlugin {
    public static void D(FlutterFirebaseFirestorePlugin plugin, TaskCompletionSource source) {}
    public static void E(Boolean enabled, GeneratedAndroidFirebaseFirestore.VoidResult result) {}
}
