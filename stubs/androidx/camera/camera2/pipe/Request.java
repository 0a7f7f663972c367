// Stands in for CameraX's camera-pipe Request.
package androidx.camera.camera2.pipe;

public class Request {
    public interface Listener {
    }
}
