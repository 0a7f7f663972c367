/*
 * Checks that orientationName gives each Flutter DeviceOrientation, in values() order, its
 * upper-case underscored name.
 */
package platform.orientation

import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation
import org.junit.Assert.assertEquals
import org.junit.Test

class OrientationNamesTest {
    @Test
    fun namesEachOrientation() {
        assertEquals(
            listOf("PORTRAIT_UP", "PORTRAIT_DOWN", "LANDSCAPE_LEFT", "LANDSCAPE_RIGHT"),
            DeviceOrientation.values().map { it.orientationName() },
        )
    }
}
