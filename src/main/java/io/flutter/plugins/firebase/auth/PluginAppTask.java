/*
 * Defers a call that hands one app handle and one task completion source to a static plugin
 * method. The method is chosen by an integer tag fixed at construction, and the call can be posted
 * to any executor as a Runnable.
 */
package io.flutter.plugins.firebase.auth;

import appsupport.AppHandle;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

public final class PluginAppTask implements Runnable {
    // Selects which plugin receives the app and completion source.
    public final int a;
    public final AppHandle b;
    public final TaskCompletionSource c;

    public PluginAppTask(AppHandle appHandle, TaskCompletionSource taskCompletionSource, int i) {
        this.a = i;
        this.b = appHandle;
        this.c = taskCompletionSource;
    }

    @Override
    public final void run() {
        // Tag 0 goes to the auth plugin and tag 1 to the plugin registry. Every other value,
        // including negatives, goes to the messaging plugin.
        switch (this.a) {
            case 0:
                FlutterFirebaseAuthPlugin.h(this.b, this.c);
                return;
            case 1:
                FlutterFirebasePluginRegistry.b(this.b, this.c);
                return;
            default:
                FlutterFirebaseMessagingPlugin.k(this.b, this.c);
                return;
        }
    }
}
