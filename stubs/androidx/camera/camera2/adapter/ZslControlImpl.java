// Stands in for CameraX's zero-shutter-lag control; what it does with a frame is CameraX's internals.
package androidx.camera.camera2.adapter;

import androidx.camera.core.impl.ImageReaderProxy;

public class ZslControlImpl {
    public static void b(ZslControlImpl control, ImageReaderProxy reader) {
    }
}
