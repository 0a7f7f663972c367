// Stands in for CameraX's Threads: a() is the main-thread step that runs a task and releases the waiter.
package androidx.camera.core.impl.utils;

import java.util.concurrent.CountDownLatch;

public final class Threads {
    public static void a(Runnable task, CountDownLatch latch) {
        task.run();
        latch.countDown();
    }
}
