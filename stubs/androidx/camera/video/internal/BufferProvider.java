// Stands in for CameraX's BufferProvider.
package androidx.camera.video.internal;

public interface BufferProvider<T> {
}
