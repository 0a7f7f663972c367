// Stand-in for FlutterFire messaging's background service.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundService {
    public static void a(Intent intent, CountDownLatch latch) {}
}
