// Stands in for CameraX's camera presence source; how it completes is CameraX's internals.
package androidx.camera.camera2.adapter;

import concurrent.FutureCompleter;

public class PipeCameraPresenceSource {
    public static Object b(PipeCameraPresenceSource source, FutureCompleter completer) {
        return null;
    }
}
