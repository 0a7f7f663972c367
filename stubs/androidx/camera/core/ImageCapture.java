// Stands in for CameraX's ImageCapture.
package androidx.camera.core;

public class ImageCapture {
    public interface ScreenFlashListener {
        void onCompleted();
    }
}
