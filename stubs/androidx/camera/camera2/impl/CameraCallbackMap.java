// Stands in for CameraX's CameraCallbackMap; callback dispatch is the library's internals.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import androidx.camera.core.impl.CameraCaptureCallback;

public class CameraCallbackMap {
    public static void n(CameraCaptureCallback callback, CameraCaptureSession session) {
    }
}
