// Stands in for the geolocator plugin's position and error callbacks.
package positioning

import android.location.Location
import errors.ErrorCode

interface PositionReceiver {
    fun onLocation(location: Location?)
    fun onError(code: ErrorCode)
}
