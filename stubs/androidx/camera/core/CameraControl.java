// Stands in for CameraX's CameraControl.
package androidx.camera.core;

import futures.PendingResult;

public interface CameraControl {
    PendingResult<Void> setZoomRatio(float ratio);
}
