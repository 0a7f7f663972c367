package androidx.camera.camera2.compat.quirk

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.pipe.CameraMetadata
import androidx.camera.core.impl.Quirk

/**
 * Some Samsung devices below API 33 need to flip the auto-focus region horizontally.
 */
public class AfRegionFlipHorizontallyQuirk : Quirk {
    public companion object {
        public fun isEnabled(cameraMetadata: CameraMetadata): Boolean {
            // Only Samsung devices below API 33 (TIRAMISU) are checked further.
            if (
                    Device.isSamsungDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            ) {
                // Always flip auto-focus region for front facing camera.
                if (cameraMetadata[CameraCharacteristics.LENS_FACING] ==
                                CameraCharacteristics.LENS_FACING_FRONT
                ) {
                    return true
                }
            }
            // Reached for other devices, API 33 and later, and any lens that isn't front-facing,
            // including an absent LENS_FACING value.
            return false
        }
    }
}
