// Stands in for CameraX's MeteringRepeating: b() releases the dropped surface and its texture.
package androidx.camera.camera2.impl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class MeteringRepeating {
    public static void b(Surface surface, SurfaceTexture surfaceTexture) {
        surface.release();
        surfaceTexture.release();
    }
}
