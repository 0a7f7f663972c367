/*
 * Maps each Flutter DeviceOrientation value to the name of its constant as a string. The when is
 * exhaustive and has no else branch.
 */
package platform.orientation

import io.flutter.embedding.engine.systemchannels.PlatformChannel

fun PlatformChannel.DeviceOrientation.orientationName(): String {
    return when (this) {
        PlatformChannel.DeviceOrientation.PORTRAIT_UP -> "PORTRAIT_UP"
        PlatformChannel.DeviceOrientation.PORTRAIT_DOWN -> "PORTRAIT_DOWN"
        PlatformChannel.DeviceOrientation.LANDSCAPE_LEFT -> "LANDSCAPE_LEFT"
        PlatformChannel.DeviceOrientation.LANDSCAPE_RIGHT -> "LANDSCAPE_RIGHT"
    }
}
