/*
 * Checks which devices AfRegionFlipHorizontallyQuirk.isEnabled picks. It fakes the manufacturer
 * and Build.VERSION.SDK_INT by reflection and passes camera metadata holding one lens facing.
 */
package androidx.camera.camera2.compat.quirk

import android.hardware.camera2.CameraCharacteristics.LENS_FACING
import android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK
import android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT
import android.os.Build
import androidx.camera.camera2.pipe.CameraMetadata
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AfRegionFlipHorizontallyQuirkTest {
    /**
     * Read when the test instance is built, before enabled() changes it, so restoreSdk can put the
     * real level back after each test.
     */
    private val sdk = Build.VERSION.SDK_INT

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    private fun enabled(maker: String, api: Int, facing: Int?): Boolean {
        ShadowBuild.setManufacturer(maker)
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", api)
        return AfRegionFlipHorizontallyQuirk.isEnabled(CameraMetadata(mapOf(LENS_FACING to facing)))
    }

    @Test
    fun enabledOnlyForSamsungFrontLensBelowApi33() {
        assertEquals(
            listOf(true, false, false, false, false),
            listOf(
                enabled("samsung", 32, LENS_FACING_FRONT),
                enabled("samsung", 33, LENS_FACING_FRONT),
                enabled("samsung", 32, LENS_FACING_BACK),
                enabled("samsung", 32, null),
                enabled("Google", 32, LENS_FACING_FRONT),
            ),
        )
    }
}
