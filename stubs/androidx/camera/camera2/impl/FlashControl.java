// Stands in for CameraX's camera2 flash control; its completion step is CameraX's internals.
package androidx.camera.camera2.impl;

import flash.FlashRequest;

public class FlashControl {
    public static void b(FlashRequest request) {
    }
}
