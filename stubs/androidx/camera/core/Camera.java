// Stands in for CameraX's Camera.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
