// Stands in for CameraX's lifecycle camera provider; its initialisation steps are CameraX's internals.
package androidx.camera.lifecycle;

import camerasetup.CameraSetupStep;
import cameraprovider.ProviderStep;
import futures.PendingResult;

public class LifecycleCameraProviderImpl {
    public static PendingResult<Object> a(ProviderStep step, Object input) {
        // The step's work is CameraX's; its result stays pending.
        return new PendingResult<Object>() {
        };
    }

    public static Object e(CameraSetupStep step, Object scheduler) {
        return null;
    }
}
