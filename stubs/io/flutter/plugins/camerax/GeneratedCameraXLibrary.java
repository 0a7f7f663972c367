// Stand-in for the CameraX plugin's Pigeon API.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

public final class GeneratedCameraXLibrary {
    public interface ImageAnalysisHostApi {
        static void a(ImageAnalysisHostApi api, Object msg, Reply reply) {}
        static void b(ImageAnalysisHostApi api, Object msg, Reply reply) {}
        static void c(ImageAnalysisHostApi api, Object msg, Reply reply) {}
        static void d(ImageAnalysisHostApi api, Object msg, Reply reply) {}
    }
}
