// Stands in for CameraX's camera2 control adapter; its request chain is CameraX's internals.
package androidx.camera.camera2.adapter;

import futures.PendingResult;

public class CameraControlAdapter {
    public static PendingResult<Object> b(a_2 state, Object input) {
        // The step's work is CameraX's; its result stays pending.
        return new PendingResult<Object>() {
        };
    }
}
