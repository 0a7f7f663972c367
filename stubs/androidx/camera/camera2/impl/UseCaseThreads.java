// Stands in for CameraX's UseCaseThreads; its scheduling is the library's internals.
package androidx.camera.camera2.impl;

public class UseCaseThreads {
    public static void a(UseCaseThreads threads, Runnable task) {
    }
}
