// Stands in for CameraX's CameraStateAdapter; state delivery is the library's internals.
package androidx.camera.camera2.adapter;

import androidx.camera.core.CameraState;
import state.CameraStateObserver;

public class CameraStateAdapter {
    public static void a(CameraStateObserver observer, CameraState state) {
    }
}
