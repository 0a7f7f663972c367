// Stands in for CameraX's ThreadConfigModule; its thread setup is the library's internals.
package androidx.camera.camera2.pipe.config;

import kotlin.jvm.internal.Ref;

public class ThreadConfigModule {
    public static void e(Ref.ObjectRef<?> cameraGraph, Ref.ObjectRef<?> event) {
    }
}
