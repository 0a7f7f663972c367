// Stands in for CameraX's ScreenFlashWrapper; its completion step is CameraX's internals.
package androidx.camera.core.internal;

public class ScreenFlashWrapper {
    public static void a(ScreenFlashWrapper wrapper) {
    }
}
