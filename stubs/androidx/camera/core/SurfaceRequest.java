// Stands in for CameraX's SurfaceRequest.
package androidx.camera.core;

public class SurfaceRequest {
}
