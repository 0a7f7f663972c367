package positioning

import android.location.Location
import errors.ErrorCode

// Stands in for the geolocator plugin's position and error callbacks.
interface PositionReceiver {
    fun onLocation(location: Location?)
    fun onError(code: ErrorCode)
}
