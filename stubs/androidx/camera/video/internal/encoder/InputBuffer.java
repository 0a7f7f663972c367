// Stands in for CameraX's encoder InputBuffer.
package androidx.camera.video.internal.encoder;

public interface InputBuffer {
}
