// Stands in for the geolocator plugin's location client: its request and how it starts updates.
package locationsettings

interface LocationRequester {
    val request: Any?
    fun requestUpdates(request: Any?)
}
