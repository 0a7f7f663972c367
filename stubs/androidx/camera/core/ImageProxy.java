// Stands in for CameraX's ImageProxy, the frame that CameraX hands to an analyzer.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    Bitmap toBitmap();

    @Override
    void close();
}
