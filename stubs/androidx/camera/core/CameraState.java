// Stands in for CameraX's CameraState.
package androidx.camera.core;

public class CameraState {
}
