// Stands in for CameraX's AudioSource; its recording steps are the library's internals.
package androidx.camera.video.internal.audio;

import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.encoder.InputBuffer;
import audio.AudioPacket;

public class AudioSource {
    public interface AudioSourceCallback {
    }

    public static void d(AudioSource source, BufferProvider<InputBuffer> provider) {
    }

    public static void c(AudioSourceCallback callback, Throwable error) {
    }

    public static void f(AudioSource source, AudioPacket packet) {
    }

    public static void i(AudioSource source, AudioSourceCallback callback) {
    }
}
