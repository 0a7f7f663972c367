// Stands in for CameraX's ComboRequestListener; listener dispatch is the library's internals.
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.Request;

public class ComboRequestListener {
    public static void d(Request.Listener listener, Request request) {
    }
}
