package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Channel handler that passes each incoming message and its reply to one of four
 * ImageAnalysisHostApi static methods, chosen by the index.
 */
public final class ImageAnalysisMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects which host API handler receives the message.
    public final int a;
    public final GeneratedCameraXLibrary.ImageAnalysisHostApi b;

    public ImageAnalysisMessageHandler(GeneratedCameraXLibrary.ImageAnalysisHostApi imageAnalysisHostApi, int i) {
        this.a = i;
        this.b = imageAnalysisHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.a) {
            case 0:
                GeneratedCameraXLibrary.ImageAnalysisHostApi.b(this.b, obj, reply);
                return;
            case 1:
                GeneratedCameraXLibrary.ImageAnalysisHostApi.c(this.b, obj, reply);
                return;
            case 2:
                GeneratedCameraXLibrary.ImageAnalysisHostApi.a(this.b, obj, reply);
                return;
            // Taken for index 3 and for any value outside 0 to 2.
            default:
                GeneratedCameraXLibrary.ImageAnalysisHostApi.d(this.b, obj, reply);
                return;
        }
    }
}
