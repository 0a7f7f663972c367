// Stands in for CameraX's ImageAnalysis: the analyzer it hands each frame to.
package androidx.camera.core;

public final class ImageAnalysis {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
